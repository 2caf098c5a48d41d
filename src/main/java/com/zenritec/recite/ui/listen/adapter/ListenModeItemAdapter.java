/*
 * A list adapter for listen-mode settings, where each row shows a mode name, a delete icon and a
 * nested horizontal list of pause intervals. Each bind builds a fresh SecondsAdapter for that row
 * and highlights the interval already stored in the row's PlayDataSettings. Tapping an interval
 * converts the tapped position to milliseconds and writes it into that same model object. It then
 * moves the highlight and uploads a click event chosen by modeType.
 */
package com.zenritec.recite.ui.listen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.analytics.TrackingHelper;

import playdata.PlayDataSettings;

import java.util.LinkedList;
import java.util.List;

public final class ListenModeItemAdapter extends BGARecyclerViewAdapter<PlayDataSettings> {

    /**
     * Values 1 to 4 each select a tracking event name; any other value sends no event on interval
     * clicks.
     */
    public int modeType;

    public ListenModeItemAdapter(RecyclerView recyclerView) {
        super(recyclerView);

    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlayDataSettings model) {
        helper.getTextView(R.id.txt_mode_name).setText(model.getName());

        // Taps on the delete icon go to the adapter's item-child click listener, which the owner
        // of this adapter sets.
        helper.setItemChildClickListener(R.id.icon_delete_mode);

        RecyclerView recyclerView = helper.getView(R.id.list_seconds);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // row's selection.
        final SecondsAdapter second = new SecondsAdapter(recyclerView);
        second.selectInterval(model.getInterval());

        recyclerView.setAdapter(second);
        // The lambda captures this row's model and inner adapter, so a tap updates only the row it
        // belongs to.
        second.setOnItemChildClickListener((parent, view, position1) -> onIntervalClicked(second, model, parent, view, position1));

    }

    private void onIntervalClicked(SecondsAdapter second, PlayDataSettings model, ViewGroup parent, View view, int position1) {
        // For example, a tap at position 5 gives 4000 ms. That value is stored in the model, and
        // the same row is then highlighted again.
        final long interval = second.getIntervalForPosition(position1);
        model.setInterval(interval);
        second.selectInterval(interval);
        //点击间隔
        if (1 == modeType) {
            TrackingHelper.uploadEvent3("listen_standard_detail_interval_click");
        } else if (2 == modeType) {
            TrackingHelper.uploadEvent3("listen_jogging_detail_interval_click");
        } else if (3 == modeType) {
            TrackingHelper.uploadEvent3("listen_dictation_detail_interval_click");
        } else if (4 == modeType) {
            TrackingHelper.uploadEvent3("listen_listening_detail_interval_click");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.list_item_listen_mode;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    /**
     * Holds 62 options: positions 0 to 2 are the half-second steps, and positions 3 to 61 hold
     * whole seconds 2 to 60.
     */
    public static class SecondsAdapter extends BGARecyclerViewAdapter<String> {

        public final List<String> secondOptions = new LinkedList<>();
        /**
         * -1 means no row is highlighted until selectInterval runs.
         */
        public int selectedIndex = -1;

        public SecondsAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.list_item_second);
            // 0.5秒, 1秒, 1.5秒
            secondOptions.add("");
            secondOptions.add("");
            secondOptions.add("");

            for (int i = 2; i <= 60; i++) {
                secondOptions.add(i + "");
            }
            this.setData(secondOptions);
        }

        @Override
        public void fillData(BGAViewHolderHelper helper, int position, String model) {
            final TextView txtSecond = helper.getTextView(R.id.txt_seconds);
            txtSecond.setText(model);
            helper.setItemChildClickListener(R.id.txt_seconds);
            if (selectedIndex == position) {
                txtSecond.setTextColor(ContextCompat.getColor(txtSecond.getContext(), R.color.color_6060e8));
                txtSecond.setBackgroundResource(R.drawable.bg_rectangle_7dp_solid_fff1db);
            } else {
                txtSecond.setTextColor(ContextCompat.getColor(txtSecond.getContext(), R.color.color_text_grey_lv1));
                txtSecond.setBackgroundColor(ContextCompat.getColor(txtSecond.getContext(), R.color.transparent));
            }
        }

        /**
         * Beyond the first three, a position maps to (position - 1) seconds, so position 3 gives
         * 2000 ms and position 61 gives 60000 ms.
         */
        public final long getIntervalForPosition(int position) {
            if (position == 0) {
                return 500L;
            }
            if (position == 1) {
                return 1000L;
            }
            if (position == 2) {
                return 1500L;
            }
            return (position - 1) * 1000;
        }

        public final void selectInterval(long interval) {
            if (interval == 500L) {
                this.selectedIndex = 0;
            } else if (interval == 1000L) {
                this.selectedIndex = 1;
            } else if (interval == 1500L) {
                this.selectedIndex = 2;
            } else {
                // The inverse of getIntervalForPosition for whole seconds: 4000 gives index 5.
                // Partial seconds truncate, so 2500 gives index 3, the 2-second row. Above 60000
                // the index passes the last row and nothing is highlighted.
                this.selectedIndex = Math.max(0, (int) (interval / 1000L) + 1);
            }
            this.notifyDataSetChanged();

            // Scrolls to one row before the selection, clamped to the list, so the chosen chip
            // shows with its left neighbour. For example, a selection of 5 scrolls to 4.
            int target = Math.min(Math.max(0, this.selectedIndex - 1), this.secondOptions.size() - 1);
            this.mRecyclerView.scrollToPosition(target);
        }
    }
}
