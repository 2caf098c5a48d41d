package com.zenritec.recite.widget.stickyDecoration;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：悬浮头部装饰的基类
 * ItemDecorationRecyclerview keeps the last one added and asks it whether a touch fell on the
 * floating header.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set on ACTION_DOWN when the touch starts inside the floating header.
     */
    public boolean flagClick;

    /**
     * Height of the floating header in pixels; touches with 0 < y < headHeight fall on it.
     */
    public int headHeight;

    /**
     * Handles a click released on the floating header; true when the click was used.
     */
    public abstract boolean performHeaderClick(MotionEvent ev);
}
