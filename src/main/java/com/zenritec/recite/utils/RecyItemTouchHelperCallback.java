/*
 * ItemTouchHelper callback that reorders a BGARecyclerViewAdapter's data list as items are dragged
 * and drops the entry when one is swiped away. Grid layouts may drag in four directions and never
 * swipe; other layouts drag vertically and swipe sideways, though a swipe only happens when
 * swipeEnabled is true. A held item is shown at alpha or in light grey depending on
 * selectTransparent, and clearView restores alpha 1 or a white background. firstDragDisabled both
 * blocks moves onto position 0 and turns off long-press dragging.
 */
package com.zenritec.recite.utils;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGARecyclerViewHolder;

import java.util.Collections;

/**
 * Description : ItemTouchHelper的回调接口
 */

public class RecyItemTouchHelperCallback extends
        ItemTouchHelper.Callback {
    /**
     * 是否可以滑动删除
     */
    public boolean swipeEnabled;

    /**
     * 是否禁止拖动第一个item（同时禁用长按拖动）
     */
    public boolean firstDragDisabled;

    /**
     * 透明度
     */
    public float alpha = 0.5f;

    /**
     * onMove and onSwiped change the list returned by adapter.getData() in place.
     */
    public BGARecyclerViewAdapter adapter;

    /**
     * Chooses the held-item highlight: true dims the view to alpha, false paints it light grey.
     */
    public boolean selectTransparent;

    public RecyItemTouchHelperCallback(BGARecyclerViewAdapter adapter) {
        this.adapter = adapter;
        this.swipeEnabled = false;
        this.firstDragDisabled = false;
    }

    /**
     * @param adapter           adapter
     * @param isSwipeEnable     是否可以滑动删除
     * @param isFirstDragUnable 是否禁止拖动第一个item
     */
    public RecyItemTouchHelperCallback(BGARecyclerViewAdapter adapter, boolean isSwipeEnable,
                                       boolean isFirstDragUnable) {
        this.adapter = adapter;
        this.swipeEnabled = isSwipeEnable;
        this.firstDragDisabled = isFirstDragUnable;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isSelectTransparent() {
        return selectTransparent;
    }

    public void setSelectTransparent(boolean selectStateTransparent) {
        this.selectTransparent = selectStateTransparent;
    }

    public void setAlpha(float transAlpha) {
        this.alpha = transAlpha;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // ItemTouchHelper asks this before a swipe, so with swipeEnabled false the swipe flags
        // from getMovementFlags are never used.
        return swipeEnabled;
    }

    /**
     * 指定长按拖动的时候需要表示的状态
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type get no flags, so they can be neither dragged nor swiped.
        if (!(viewHolder instanceof BGARecyclerViewHolder)) {
            return 0;
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 如果是GridView布局的
            // 支持上下左右
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper
                    .LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            // 如果是ListView布局的
            // 支持上下
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // 支持左右滑动
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * 当拖动被移动到时调用。
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        //对第一个item进行判断。如果是拖动的第一个就是不能动，返回false。
        if (firstDragDisabled && toPosition == 0) {
            return false;
        }
        //先确定你的viewHolder是所在你的adapter
        if (!(target instanceof BGARecyclerViewHolder)) {
            return false;
        }
        // 更新数据
        if (fromPosition < toPosition) {
            for (int posi = fromPosition; posi < toPosition; posi++) {
                Collections.swap(adapter.getData(), posi, posi + 1);
            }
        } else {
            for (int posi = fromPosition; posi > toPosition; posi--) {
                Collections.swap(adapter.getData(), posi, posi - 1);
            }
        }
        adapter.notifyItemMovedWrapper(fromPosition, toPosition);
        return true;
    }

    /**
     * 是否可以长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // 禁止拖动第一个item时，同时关闭长按拖动
        return !firstDragDisabled;
    }

    /**
     * 当拖动或侧滑滑动完成时被调用。
     */
    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
        // Runs at the end of every drag or swipe, so the held-state change from onSelectedChanged
        // is undone; the background becomes white whatever it was before.
        super.clearView(recyclerView, viewHolder);
        // 重置透明度
        if (selectTransparent) {
            viewHolder.itemView.setAlpha(1.0f);
        } else {
            // 恢复白色背景
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 当滑动开始或拖动item移动时调用。
     *
     * @param viewHolder 可能为空。
     * @param actionState 其中之一:{@link ItemTouchHelper#ACTION_STATE_IDLE}，{@link ItemTouchHelper#ACTION_STATE_SWIPE}或{@link ItemTouchHelper#ACTION_STATE_DRAG}。
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On ACTION_STATE_IDLE the viewHolder may be null, which is why it is only touched for a
        // swipe or a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // 改变透明度
            if (selectTransparent) {
                viewHolder.itemView.setAlpha(alpha);
            } else {
                // 改变背景颜色
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 当item被滑动删除掉的时候，在这里通知adapter
     *
     * @param viewHolder viewHolder
     * @param direction  滑动方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRemovedWrapper(position);
        adapter.getData().remove(position);
    }
}
