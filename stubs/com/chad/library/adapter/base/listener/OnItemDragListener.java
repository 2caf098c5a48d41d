// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
