/*
 * Shows a list of AnkiData records in an AdapterView, one list_item_plan row per record, with the
 * word in the first text view and the creation time, formatted as a Chinese date, in the second.
 * setPlanList replaces the whole backing list and asks the view to redraw. getView reuses recycled
 * rows through the ViewHolder kept in each row's tag, so the view lookups happen once per inflated
 * row.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.review.AnkiData;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class AnkiDataAdapter extends BaseAdapter {
    public final List<AnkiData> items = new ArrayList<>();

    /**
     * A null list is ignored and keeps the current items on screen; an empty list clears them.
     */
    public void setPlanList(List<AnkiData> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_plan, null);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag is what lets the else branch recover it when the same
            // row view comes back for reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AnkiData plan = items.get(position);
        holder.textView1.setText(plan.getWord());
        holder.textView2.setText(TimeUtils.formatChineseDate(plan.getCreate_time()));
        // The fifth text view is hidden on every bind, and the third and fourth are never set
        // here, so they show whatever the layout gives them.
        holder.textView5.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public AnkiData getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so equal items share an id, and two different items can
        // collide.
        return items.get(position).hashCode();
    }

    public static class ViewHolder {
        @BindView(R.id.text_1)
        public TextView textView1;

        @BindView(R.id.text_2)
        public TextView textView2;

        @BindView(R.id.text_3)
        public TextView textView3;

        @BindView(R.id.text_4)
        public TextView textView4;

        @BindView(R.id.text_5)
        public TextView textView5;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

}
