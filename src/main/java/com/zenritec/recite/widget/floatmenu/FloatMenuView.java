/*
 * Hosts a draggable floating menu inside an inflated container and snaps it to an edge when it is
 * released. A caller supplies the menu through setMenuView, which attaches MenuTouchListener and,
 * after the first layout, places the menu at the bottom-right corner inset by edgeMargin. The
 * listener moves the menu by changing its translation while the previous point stays inside the
 * container, and it reports drag and release to the FloatStatusListener. A release without
 * movement past touchSlop counts as a click. Every release then calls computePosition, which lets
 * the current BoundaryStrategy move the view and stores the returned edge in position;
 * HorizontalSnapStrategy is the default.
 */
package com.zenritec.recite.widget.floatmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import wg.BoundaryStrategy;
import wg.FloatStatusListener;

public class FloatMenuView extends FrameLayout {

    public Context context;
    public BoundaryStrategy boundaryStrategy;
    public View inflatedView;
    public View menuView;

    /**
     * Holds the last edge the boundary strategy returned, as one of the FloatMenuPosition.POSITION
     * values. It stays RIGHT until the first release.
     */
    public int position = FloatMenuPosition.POSITION.RIGHT;

    public int edgeMargin;
    public int touchSlop;

    public FloatStatusListener floatStatus;
    public OnFloatMenuClickListener menuClickListener;


    /**
     * Holds per-gesture touch state. lastX and lastY keep the previous raw screen point, and zero
     * in them means unset.
     */
    public class MenuTouchListener implements View.OnTouchListener {
        public int lastX, lastY;
        public long downTime;
        public long upTime;
        public long pressDuration;
        // 是否已超过最小滑动距离
        public boolean moved = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    moved = false;
                    lastX = x;
                    lastY = y;
                    if (getFloatStatus() != null) {
                        getFloatStatus().onDrag();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero marks the point as unset after ACTION_UP, so the current point stands
                    // in and dx or dy becomes 0. A real touch at screen x or y 0 is handled the
                    // same way.
                    if (lastX == 0) {
                        lastX = x;

                    }
                    if (lastY == 0) {
                        lastY = y;

                    }
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // 计算位移是否超过了最小滑动距离
                    if (Math.abs(dx) > getTouchSlop() || Math.abs(dy) > touchSlop) {
                        moved = true;

                    }
                    // Translation grows by raw-pointer deltas, so the menu follows the finger
                    // pixel for pixel; for example, translation 200 plus dx 15 becomes 215.
                    int transX = (int) (v.getTranslationX() + dx);
                    int transY = (int) (v.getTranslationY() + dy);
                    // A previous point outside the container ends this move without translating.
                    // The current point is still recorded before returning.
                    if (!isTouchInside(lastX, lastY)) {
                        lastX = x;
                        lastY = y;
                        return false;
                    }
                    v.setTranslationX(transX);
                    v.setTranslationY(transY);
                    if (floatStatus != null) {
                        floatStatus.onDrag();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    upTime = System.currentTimeMillis();
                    pressDuration = upTime - downTime;
                    lastX = x;
                    lastY = y;
                    // A click fires only when no MOVE in this gesture passed the slop. The snap in
                    // updatePosition runs afterwards in both cases.
                    if (!moved && getMenuClickListener() != null) {
                        menuClickListener.onClick(v);
                    }
                    updatePosition(v);
                    // Returning below skips the shared bookkeeping at the end, so the zeroed
                    // points stay unset until the next ACTION_DOWN.
                    lastX = lastY = 0;
                    if (floatStatus != null) {
                        floatStatus.onRelease();
                    }
                    return true;
                // A cancelled gesture reports a release but does not snap. It then falls through
                // to record the point.
                case MotionEvent.ACTION_CANCEL:
                    if (getFloatStatus() != null) {
                        getFloatStatus().onRelease();
                    }
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }

    /**
     * Gives the offset of baseView's top-left from parentView's top-left as the difference of
     * their on-screen locations; for example, (340, 820) minus (0, 120) gives (340, 700).
     */
    public final int[] getRelativeOffset(View parentView, View baseView) {
        int parentPoint[] = new int[2];
        int subviewPoint[] = new int[2];
        parentView.getLocationOnScreen(parentPoint);
        baseView.getLocationOnScreen(subviewPoint);
        int[] relativeOffset = new int[2];
        relativeOffset[0] = subviewPoint[0] - parentPoint[0];
        relativeOffset[1] = subviewPoint[1] - parentPoint[1];
        return relativeOffset;
    }

    public FloatMenuView(@NonNull Context context) {
        this(context, null);
    }

    public FloatMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors. menuView is still null at this point, so setupMenuView does
     * nothing until setMenuView supplies a view.
     */
    public final void init(Context context) {
        this.context = context;
        this.boundaryStrategy = new HorizontalSnapStrategy();
        touchSlop = ViewConfiguration.getTouchSlop();
        inflatedView = LayoutInflater.from(this.context).inflate(R.layout.layout_float_menu, this);
        edgeMargin = ScreenUtils2.dp2pxWithContext(context, 10.0F);
        setupMenuView();
    }

    public final void setupMenuView() {
        if (menuView != null) {
            menuView.setOnTouchListener(new MenuTouchListener());
            // One-shot layout listener: once the container has a size, the menu moves to the
            // bottom-right corner inset by edgeMargin. For example, a 1080x1920 container, a
            // 150x150 menu and a margin of 30 give translation (900, 1740). The listener removes
            // itself so that later layouts keep the user's position.
            inflatedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (menuView != null) {
                        translateMenu(inflatedView.getWidth() - menuView.getWidth() - edgeMargin, inflatedView.getHeight() - menuView.getHeight() - edgeMargin);
                    }
                    inflatedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // onInit is sent from here and from setFloatStatus, by whichever call finds both a
            // menu and a listener present.
            if (floatStatus != null) {
                floatStatus.onInit();
            }
        }

    }

    /**
     * Checks a raw screen point against the container's on-screen rectangle, with inclusive
     * bounds.
     */
    public final boolean isTouchInside(int x, int y) {
        int[] loc = new int[2];
        int[] size = new int[2];
        inflatedView.getLocationOnScreen(loc);
        size[0] = inflatedView.getWidth();
        size[1] = inflatedView.getHeight();
        return x >= loc[0] && y >= loc[1] && x <= loc[0] + size[0] && y <= loc[1] + size[1];
    }

    public void translateMenu(int transX, int transY) {
        if (menuView == null) {
            return;
        }
        menuView.setTranslationX(transX);
        menuView.setTranslationY(transY);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrinking height matters here. If the menu's bottom now passes the new height, it
        // moves up to h minus its height minus edgeMargin, and its current x becomes the x
        // translation.
        if (h < oldh) {
            if (menuView != null && menuView.getY() + menuView.getHeight() > h) {
                translateMenu((int) menuView.getX(), h - menuView.getHeight() - edgeMargin);
            }
        }
    }

    public void setFloatStatus(FloatStatusListener floatStatus) {
        this.floatStatus = floatStatus;
        if (menuView != null && floatStatus != null) {
            floatStatus.onInit();
        }
    }

    public void setMenuView(View menuView) {
        this.menuView = menuView;
        setupMenuView();
    }

    private FloatStatusListener getFloatStatus() {
        return floatStatus;
    }

    private OnFloatMenuClickListener getMenuClickListener() {
        return menuClickListener;
    }

    private void updatePosition(View targetView) {
        computePosition(targetView);
    }

    private int getTouchSlop() {
        return touchSlop;
    }

    /**
     * Lets the strategy move the view relative to inflatedView and keeps the returned edge in
     * position.
     */
    public final void computePosition(View targetView) {
        position = boundaryStrategy.computePosition(inflatedView, targetView, context);
    }

    /**
     * 设置边界策略
     */
    public void setBoundryStrategy(BoundaryStrategy boundryStrategy) {
        boundaryStrategy = boundryStrategy;
    }

    /**
     * 设置点击事件
     */
    public void setOnFloatMenuOnClickListener(OnFloatMenuClickListener onFloatMenuOnClickListener) {
        menuClickListener = onFloatMenuOnClickListener;
    }

    public interface OnFloatMenuClickListener {
        void onClick(View view);
    }
}
