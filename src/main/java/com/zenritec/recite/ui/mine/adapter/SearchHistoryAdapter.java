/*
 * Backs a ListView of search-history rows. setSearchHistories replaces the whole list and notifies
 * the view. getView fills the three text views of list_item_plan with the word, its Chinese
 * meaning and the creation time. Rows are recycled through a ViewHolder kept in each row view's
 * tag.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.review.SearchHistory;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryAdapter extends BaseAdapter {
    public final List<SearchHistory> items = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay on screen; an empty list clears them.
     */
    public void setSearchHistories(List<SearchHistory> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; on reuse, the holder stored in
        // the tag avoids repeating the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_plan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchHistory item = items.get(position);
        holder.textView1.setText(item.getWord());
        holder.textView2.setText(item.getMeaningCn());
        // The time is shown exactly as String.valueOf renders it, with no date formatting.
        holder.textView3.setText(String.valueOf(item.getCreateTime()));
        return convertView;
    }

    @Override
    public SearchHistory getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so equal items share an id.
        return items.get(position).hashCode();
    }


    public static class ViewHolder {
        public TextView textView1;

        public TextView textView2;

        public TextView textView3;

        public ViewHolder(View rootView) {
            textView1 = rootView.findViewById(R.id.text_1);
            textView2 = rootView.findViewById(R.id.text_2);
            textView3 = rootView.findViewById(R.id.text_3);
        }
    }

}
