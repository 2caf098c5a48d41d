/*
 * onMeasure sizes the content child to the full row width and adds up the menu children's widths
 * into menuWidth. onLayout places the children side by side from x 0, so the menu lies past the
 * right edge and shows only as the layout's scrollX grows. scrollX ranges from 0 to menuWidth.
 * Drags set scrollX directly, while open and close animate it through a Scroller that
 * computeScroll advances frame by frame. The static openedMenu is shared by every instance and is
 * cleared on close and on detach.
 */
package com.zenritec.recite.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with a menu behind it: the first child is the row's content and fills the width; the
 * other children (the menu buttons) sit in a row to its right. Swiping left reveals the menu;
 * released past half the menu width it stays open, otherwise it closes. Only one row is open at a
 * time: it is kept in openedMenu, and opening another row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** The row whose menu is open now, or null. */
    public static SwipeMenuLayout openedMenu;

    /**
     * Animates scrollX only. touchSlop is the movement needed before a gesture counts as a drag.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Sum of the visible menu children's measured widths, recomputed on each measure pass. It is
     * the largest scrollX a drag or open can reach.
     */
    private int menuWidth;
    private boolean swipeEnable = true;
    /**
     * downX and downY mark where the gesture began. lastX is the x of the previous event, used to
     * scroll by the change since that event.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the open row's menu with an animation. */
    public static void closeOpenedMenu() {
        if (openedMenu != null) {
            openedMenu.close();
        }
    }

    /** Closes the open row's menu at once, without animation (for rows about to be rebound). */
    public static void resetOpenedMenu() {
        if (openedMenu != null) {
            // The running animation is stopped first; otherwise computeScroll would keep moving
            // the row after the jump to 0.
            openedMenu.scroller.forceFinished(true);
            openedMenu.scrollTo(0, 0);
            openedMenu = null;
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling swipe while the row is partly or fully open closes it with the animation.
        if (!swipeEnable && getScrollX() != 0) {
            close();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void open() {
        // Any other open row is closed first, so openedMenu names at most one row.
        if (openedMenu != null && openedMenu != this) {
            openedMenu.close();
        }
        openedMenu = this;
        smoothScrollTo(menuWidth);
    }

    public void close() {
        // openedMenu is cleared only when it points here, so closing a row that is not registered
        // leaves another open row recorded.
        if (openedMenu == this) {
            openedMenu = null;
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // The animation starts from the current scrollX and lasts 250 ms. Example: scrollX 40 and
        // menuWidth 200 give an open that scrolls by 160.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the redraw
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            // Child 0 gets exactly the row width. Menu children size from their layout params,
            // capped at the row width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) menuWidth += child.getMeasuredWidth();
        }
        // Menu buttons take the row's height.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The second pass gives each menu child its first-pass width and the height of the tallest
        // child, so the buttons fill the row.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), heightSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Example: a row 300 wide with buttons 80 and 100 wide puts the content at 0..300 and
            // the buttons at 300..380 and 380..480, with menuWidth 180.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swipe is disabled, children receive every event.
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A new touch on another row closes the row that is open.
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.close();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The gesture is taken only once horizontal movement passes the slop and exceeds
                // the vertical movement. From then on onTouchEvent gets the gesture and parents
                // are told not to take it.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // took it.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // The drag can start here as well, for a touch that no child consumed, so it was
                // never intercepted.
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX, clamped to the range 0 to menuWidth.
                    // Example: scrollX 50, lastX 200 and x 170 give a target of 80.
                    int target = (int) (getScrollX() + lastX - x);
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Example: with menuWidth 180, a release at scrollX 91 opens the menu and one
                    // at 90 closes it. A cancel is settled the same way as a release.
                    if (getScrollX() > menuWidth / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is dropped from the static field so it is not held after leaving the
        // window.
        if (openedMenu == this) {
            openedMenu = null;
        }
        super.onDetachedFromWindow();
    }
}
