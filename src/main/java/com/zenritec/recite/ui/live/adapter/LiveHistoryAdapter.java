/*
 * Binds each VideoInfo row of a RecyclerView list to an item layout, showing the class title and a
 * learned marker. It also registers the row container for item-child clicks so the host can react
 * to taps.
 */
package com.zenritec.recite.ui.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import livedata.VideoInfo;

public class LiveHistoryAdapter extends BGARecyclerViewAdapter<VideoInfo> {

    public LiveHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_live_history_item);
    }

    public LiveHistoryAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, VideoInfo model) {
        // A null entry returns early, so the recycled row keeps whatever a previous item bound
        // into it.
        if (model == null) {
            return;
        }
        helper.setText(R.id.tv_class_title, model.getClassTitle());
        if (model.isLearned()) {
            helper.getView(R.id.tv_learned).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_learned).setVisibility(View.GONE);
        }

    }



    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on item_layout are reported through the base adapter's item-child click listener
        // rather than as a plain row click.
        helper.setItemChildClickListener(R.id.item_layout);
    }
}
