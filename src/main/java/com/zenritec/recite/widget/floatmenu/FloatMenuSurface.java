/*
 * Hosts a floating tool panel: the surface inflates its menu layout into itself, and a
 * caller-supplied draggable view is moved only through translationX/Y. After setDraggableView, the
 * view is parked at the bottom-right on the next layout pass and gets a touch listener. That
 * listener drags the view, reports a tap as a menu click, and on release hands the view to the
 * positioner, whose return value is kept in snapEdge. FloatMenuCallback hears touch start, touch
 * release and draggable attachment, and onSizeChanged lifts the view when the surface gets
 * shorter.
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
import com.torlalin.enviornment.utils.DensityUtils;

/**
 * 浮动工具面板
 */

public class FloatMenuSurface extends FrameLayout {

    /**
     * Decides where the draggable view settles after a release; defaults to
     * DefaultFloatMenuPositioner and can be swapped with setPositioner.
     */
    private FloatMenuPositioner positioner;
    protected Context context;
    /**
     * inflate with a non-null root attaches the layout and returns that root, so this field refers
     * to the surface itself.
     */
    private View menuView;//总面板
    private int touchSlop;
    protected View draggableView;//移动点
    protected int edgeMargin;
    private OnMenuClickListener menuClickListener;
    private FloatMenuCallback menuCallback;
    /**
     * Last value returned by positioner.adjustPosition, rewritten on each release; starts at 1.
     */
    private int snapEdge = 1;

    public FloatMenuSurface(@NonNull Context context) {
        this(context, null);
    }

    public FloatMenuSurface(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        positioner = new DefaultFloatMenuPositioner();
        initialize(context);
    }

    //拖拽Touch
    class DragTouchListener implements OnTouchListener {
        private int lastX;
        private int lastY;
        boolean isDragging = false;
        long downTime, upTime, clickDuration;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();

            // 获取相对于屏幕的坐标，即以屏幕左上角为原点
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();//按下的时间戳
                    isDragging = false;
                    lastX = rawX;
                    lastY = rawY;
                    if (menuCallback != null) {
                        menuCallback.onTouchActive();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Zero means no position has been recorded since the last release, so the
                    // first move takes the current point and produces no jump.
                    if (lastX == 0) lastX = rawX;
                    if (lastY == 0) lastY = rawY;
                    //移动的偏移量
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;

                    // Once a single move exceeds the touch slop, the whole press counts as a drag
                    // and its release is not a click; e.g. lastX 100 and rawX 130 give dx 30, past
                    // a slop of 8 px, and a translationX of 50 becomes 80.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        isDragging = true;
                    }

                    //x y 双向偏移移动左上角
                    int left = (int) (view.getTranslationX() + dx);
                    int top = (int) (view.getTranslationY() + dy);

                    // The previous point is checked against the surface's screen bounds; outside
                    // them the move is dropped and returns before the new point is recorded.
                    if (!isInsideMenu(lastX, lastY)) {
                        return false;
                    }
                    // View在left top bottom right四个方向移动距离发生了改变， 移动距离为offset,也就是MotionEvent类中getRawX()-lastX的差值
                    view.setTranslationX(left);
                    view.setTranslationY(top);

                    if (menuCallback != null) {
                        menuCallback.onTouchActive();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    upTime = System.currentTimeMillis();//抬起的时间戳
                    clickDuration = upTime - downTime;
                    lastX = rawX;
                    lastY = rawY;

                    if (!isDragging) {//点击事件
                        if (menuClickListener != null) {
                            menuClickListener.onMenuClick(view);
                        }
                    }
                    //移动结束后交给定位器调整位置
                    snapToEdge(view);
                    // Returning right after this keeps the zeros, so the next gesture's first move
                    // starts fresh; the positioner above runs for taps as well as drags.
                    lastX = lastY = 0;
                    if (menuCallback != null) {
                        menuCallback.onTouchRelease();
                    }
                    return true;

                // Cancel notifies release but skips the positioner, so the view stays wherever the
                // drag left it.
                case MotionEvent.ACTION_CANCEL:
                    if (menuCallback != null) {
                        menuCallback.onTouchRelease();
                    }
                    break;
            }

            //记录本次触摸位置
            lastX = rawX;
            lastY = rawY;
            return true;
        }
    }

    private int[] getRelativeOffset(View ownerView, View targetView) {
        int[] offsets = new int[2];
        int[] locations1 = new int[2];
        int[] locations2 = new int[2];

        ownerView.getLocationOnScreen(locations1);
        targetView.getLocationOnScreen(locations2);
        offsets[0] = locations2[0] - locations1[0];
        offsets[1] = locations2[1] - locations1[1];
        return offsets;
    }

    private void initialize(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.getTouchSlop();
        menuView = LayoutInflater.from(context).inflate(R.layout.layout_float_menu, this);
        edgeMargin = DensityUtils.dp2px(context, 10f);
        setupDraggable();
    }

    //每次设置 move 都走此方法定位起始位置
    private void setupDraggable() {
        // initialize calls this before any draggable view exists, so the real setup happens when
        // setDraggableView calls it again.
        if (draggableView == null) return;

        draggableView.setOnTouchListener(new DragTouchListener());

        // Sizes are known only after layout, so placement waits for the next global layout and the
        // listener then removes itself; e.g. a 1080x1920 surface, a 120x120 view and a 30px margin
        // give translation (930, 1770).
        menuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (draggableView != null) {
                    int right = menuView.getWidth() - draggableView.getWidth() - edgeMargin;
                    int bottom = menuView.getHeight() - draggableView.getHeight() - edgeMargin;
                    moveDraggableTo(right, bottom);
                }
                menuView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (menuCallback != null) {
            menuCallback.onDraggableAttached();
        }
    }

    /**
     * Inclusive test in screen coordinates, so points on the right and bottom edges count as
     * inside.
     */
    private boolean isInsideMenu(int x, int y) {
        int[] loc = new int[2];
        int[] size = new int[2];
        this.menuView.getLocationOnScreen(loc);
        size[0] = this.menuView.getWidth();
        size[1] = this.menuView.getHeight();
        return x >= loc[0] && y >= loc[1] && x <= loc[0] + size[0] && y <= loc[1] + size[1];
    }

    //移动draggableView移动到 根据x,y定位
    public void moveDraggableTo(int x, int y) {
        if (this.draggableView == null) {
            return;
        }

        this.draggableView.setTranslationX((float) x);
        this.draggableView.setTranslationY((float) y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrinking height is handled, and only when the view's bottom would fall below it;
        // X is kept and, e.g. with h 1000, view height 120 and margin 30, translationY becomes
        // 850.
        if (h < oldh && draggableView != null) {
            //当布局高度变小，例如键盘弹起来时
            float bottom = draggableView.getY() + draggableView.getHeight();
            if (bottom > h) {
                int finalX = (int) draggableView.getX();
                int finalY = h - draggableView.getHeight() - edgeMargin;
                moveDraggableTo(finalX, finalY);
            }
        }
    }

    //由定位器调整松手后的位置
    private void snapToEdge(View view) {
        this.snapEdge = this.positioner.adjustPosition(menuView, view, context);
    }

    public void setPositioner(FloatMenuPositioner positioner) {
        this.positioner = positioner;
    }

    public void setMenuCallback(FloatMenuCallback menuCallback) {
        this.menuCallback = menuCallback;

        // A callback set after the draggable view still gets the attach notification at once.
        if (this.draggableView != null) {
            menuCallback.onDraggableAttached();
        }
    }

    public void setDraggableView(View draggableView) {
        this.draggableView = draggableView;
        setupDraggable();
    }

    public void setMenuClickListener(OnMenuClickListener clickListener) {
        this.menuClickListener = clickListener;
    }

    public interface OnMenuClickListener {
        void onMenuClick(View view);
    }
}
