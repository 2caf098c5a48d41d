/*
 * Shows ReadHelperItem tabs, inflating each one as a ReadHelperTabItemView and binding the shared
 * click listener to it. The first item gets a left margin, the last a right margin, and the rest
 * are reset, so a recycled view does not keep an edge margin. refresh() refills the constructor's
 * list in place from ReadHelperItem.getNeedBean() and redraws every item.
 */
package com.zenritec.recite.ui.helper.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.learn3.ReadHelperItem;
import app.ui.urls.ViewInflater;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.ReadHelperTabItemView;
import com.zenritec.recite.ui.mine.adapter.RAdapter;

import java.util.List;

/**
 * @Description : 阅读学霸tab适配器
 */
public class ReadHelperTabAdapter extends RAdapter<ReadHelperItem> {


    /**
     * The caller's list, held by reference, so refresh() changes it in place and needs it to be
     * non-null.
     */
    public List<ReadHelperItem> items;
    public OnItemClickListener itemClickListener;

    public ReadHelperTabAdapter(List<ReadHelperItem> items) {
        this.items = items;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate2(parent, R.layout.add_read_resource_tab_item, parent, false);
    }

    @Override
    public void bindItemView(View itemView, ReadHelperItem item, int viewType, int position) {
        ReadHelperTabItemView readHelperTabItemView = (ReadHelperTabItemView) itemView;
        // The listener is read at bind time, so setting it after binding affects only rows bound
        // later.
        readHelperTabItemView.bind(item, itemClickListener);
        // With a single item, position 0 is also the last position, but only the left margin is
        // applied.
        if (position==0)
            readHelperTabItemView.applyLeftMargin();
       else if (position==getDataSize()-1) readHelperTabItemView.applyRightMargin();
       else    readHelperTabItemView.reset();
    }

    public void refresh() {
        List<ReadHelperItem> needBean = ReadHelperItem.getNeedBean();
        items.clear();
        items.addAll(needBean);
        notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ReadHelperItem getItem(int position) {
        // No bounds check; an invalid position throws from the list.
        return items.get(position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ReadHelperItem item);
    }
}
