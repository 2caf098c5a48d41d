// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/** Drag to reorder (long press) and swipe to remove, through an ItemTouchHelper on the adapter's RecyclerView. */
public class BaseDraggableModule {
    protected final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private ItemTouchHelper itemTouchHelper;
    private DragAndSwipeCallback itemTouchHelperCallback;
    private OnItemDragListener onItemDragListener;

    public BaseDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        itemTouchHelperCallback = new DragAndSwipeCallback(this);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @NonNull
    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    public void setItemTouchHelper(@NonNull ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @NonNull
    public DragAndSwipeCallback getItemTouchHelperCallback() {
        return itemTouchHelperCallback;
    }

    public void setItemTouchHelperCallback(@NonNull DragAndSwipeCallback callback) {
        this.itemTouchHelperCallback = callback;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        this.onItemDragListener = listener;
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    protected int getViewHolderPosition(@NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - baseQuickAdapter.getHeaderLayoutCount();
    }

    public void onItemDragStart(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) onItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
    }

    /** Moves the dragged item in the data, one step at a time, and tells the listener. */
    public void onItemDragMoving(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source), to = getViewHolderPosition(target);
        List<?> data = baseQuickAdapter.getData();
        if (from >= 0 && to >= 0 && from < data.size() && to < data.size()) {
            if (from < to) for (int i = from; i < to; i++) Collections.swap(data, i, i + 1);
            else for (int i = from; i > to; i--) Collections.swap(data, i, i - 1);
            baseQuickAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (onItemDragListener != null) onItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) onItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
    }

    /**
     * A swiped row is only removed from the data through removeAt when its position lies within
     * the data. No swipe listener is told here, unlike the library, which also reports the swipe
     * to its OnItemSwipeListener.
     */
    public void onItemSwiped(@NonNull RecyclerView.ViewHolder viewHolder) {
        int pos = getViewHolderPosition(viewHolder);
        if (pos >= 0 && pos < baseQuickAdapter.getData().size()) baseQuickAdapter.removeAt(pos);
    }
}
