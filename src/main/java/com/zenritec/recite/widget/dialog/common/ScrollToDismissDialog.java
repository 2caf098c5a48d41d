/*
 * Base class for dialogs that close when pulled down by a handle. The root view must be a
 * VerticalAutoScrollView. Subclasses must assign contentView and dragHandle in initChildViews,
 * because the layout and touch listeners that initView attaches next dereference both. Dragging
 * the handle scrolls the root to negative scrollY. On release, the dialog closes if the drag
 * passed a third of the content height; otherwise it scrolls smoothly back to 0.
 */
package com.zenritec.recite.widget.dialog.common;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.torlalin.enviornment.utils.LogUtil;

public abstract class ScrollToDismissDialog extends BaseDialog {

    public int touchSlop;
    public float contentHeight = 0;
    public float lastTouchY = 0;
    public float currentTouchY = 0;
    public float initialRootY = 0;
    public float currentY = 0;
    public VerticalAutoScrollView scrollView;
    public View contentView;
    public View dragHandle;

    public abstract void initDialogData();

    public abstract void initChildViews();

    @Override
    public int getContentViewResourceId() {
        return 0;
    }

    @Override
    public void initView() {
        // Any other root type throws ClassCastException here.
        scrollView =  (VerticalAutoScrollView)rootView;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initChildViews();
        initDialogData();
        addLayoutListener();
        initTouchListener();
    }

    public final int getScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1]; // 屏幕上的y坐标
    }

    public final void addLayoutListener() {
        // 添加布局完成监听器
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 布局已完成，可以安全地获取视图的实际屏幕坐标和高度
                initialRootY = getScreenY(scrollView);
                // Until this first layout pass, contentHeight stays 0, so releasing the handle
                // then closes the dialog after any drag at all.
                contentHeight = contentView.getHeight();

                currentY = initialRootY;
                // 移除监听器以避免重复回调
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    public final void initTouchListener() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getRawY();
                        return true; // 表示我们处理了这个事件
                    case MotionEvent.ACTION_MOVE:
                        currentTouchY = event.getRawY();
                        scrollByDistance(currentTouchY - lastTouchY);
                        lastTouchY = currentTouchY;
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Dragging down makes scrollY negative, hence the absolute value. Example:
                        // with content 600px tall the threshold is 200; releasing at scrollY -250
                        // closes the dialog, while at -150 it scrolls back by +150.
                        float scrollY = Math.abs(scrollView.getScrollY());
                        if (scrollY > contentHeight / 3) {
                            dismissSelf();
                        } else {
                            int deltaY = 0 - scrollView.getScrollY();  // 计算初始滚动位置与当前位置的差值
                            LogUtil.error("auto scroll getScrollX() "+ scrollView.getScrollX() + " getScrollY "+  scrollView.getScrollY() +  " deltaY is->" + deltaY);
                            scrollView.getmScroller().startScroll(scrollView.getScrollX(), scrollView.getScrollY(), 0, deltaY);  // 使用Scroller进行平滑滚动
                            scrollView.postInvalidate();  // 触发视图重绘

                        }
                }
                // Reached after UP or CANCEL and for any other action, which are reported as not
                // consumed.
                return false;
            }
        });
    }

    /**
     * A finger moving down gives a positive distance and a negative dy, which pulls the content
     * down. Upward moves are ignored once scrollY reaches 0, and they are clamped so scrollY never
     * goes above 0. Example: at scrollY -30, distance -50 gives dy 50, clamped to 30, ending at 0.
     * currentY is tracked but only logged.
     */
    public final void scrollByDistance(float distance) {
        currentY += distance;
        if (currentY < initialRootY) {
            currentY = initialRootY;
        }
        LogUtil.error("rootInitPosition is -> "+ initialRootY);
        LogUtil.error("distance is -> "+ distance);
        LogUtil.error("currentY is -> "+ currentY);

        float scrollY = scrollView.getScrollY();
        LogUtil.error("scrollY is -> "+ scrollY);
        if (scrollY >= 0 && distance < 0) {
            // 到顶部了
        } else {
            // The int cast truncates, so each move event drops its fractional pixels.
            int dy = (int) -distance;
            if (distance < 0 && scrollY + dy > 0) {
                dy = (int) -scrollY;
            }
            scrollView.scrollBy(0, dy);
        }
    }
}
