/*
 * Lets the first child keep gestures that run along the axis of the nearest ancestor RecyclerView,
 * and lets that RecyclerView intercept otherwise. Every event that reaches onInterceptTouchEvent
 * goes to updateParentIntercept. That method continues only when the RecyclerView uses a
 * LinearLayoutManager and the nearest NestedScrollView ancestor can scroll in at least one
 * direction along that orientation. On ACTION_DOWN it stores the touch point and blocks
 * interception. On each ACTION_MOVE past the touch slop it compares the deltas against the down
 * point to decide whether the child keeps the gesture.
 */
package ui.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedTouchInterceptLayout extends FrameLayout {

    /**
     * Movement threshold in pixels, read from ViewConfiguration in both constructors; a move must
     * exceed it on at least one axis before any decision is made.
     */
    public int touchSlop = 0;
    /**
     * Coordinates of the last ACTION_DOWN that passed the ancestor checks; each ACTION_MOVE
     * measures its delta from here.
     */
    public float downX = 0;
    public float downY = 0;

    public NestedTouchInterceptLayout(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public NestedTouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public final void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted; with no child, canChildScroll returns false, so a move
     * along the parent axis lets the RecyclerView intercept.
     */
    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        } else {
            return null;
        }
    }

    /**
     * Walks up the parent chain and returns the nearest RecyclerView ancestor, or null when there
     * is none.
     */
    private RecyclerView getParentRecycler() {
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            if (viewParent instanceof RecyclerView) {
                return (RecyclerView) viewParent;
            } else {
                // 继续看父亲
                viewParent = viewParent.getParent();
            }
        }
        return null;
    }

    /**
     * Same walk, but for the nearest NestedScrollView; this ancestor, not the RecyclerView, is the
     * one canParentScroll asks.
     */
    private NestedScrollView getParentScroll() {
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            if (viewParent instanceof NestedScrollView) {
                return (NestedScrollView) viewParent;
            } else {
                // 继续看父亲
                viewParent = viewParent.getParent();
            }
        }
        return null;
    }

    /**
     * 核心思路就是判断当前的子View是否可以滚动
     *
     * @param ori 滚动方向（横向或竖向）
     * @param dir 方向
     */
    public final boolean canChildScroll(int ori, int dir) {
        View child = getChild();
        if (child == null) {
            return false;
        }
        // Any orientation other than VERTICAL is treated as horizontal; the View scroll checks use
        // only the sign of dir.
        if (ori == RecyclerView.VERTICAL) {
            return child.canScrollVertically(dir);
        } else {
            return child.canScrollHorizontally(dir);
        }
    }

    /**
     * Answers for the nearest NestedScrollView ancestor; with none it returns false, which makes
     * updateParentIntercept stop early.
     */
    public final boolean canParentScroll(int ori, int dir) {
        View parent = getParentScroll();
        if (parent == null) {
            return false;
        }
        if (ori == RecyclerView.VERTICAL) {
            return parent.canScrollVertically(dir);
        } else {
            return parent.canScrollHorizontally(dir);
        }
    }

    /**
     * 重新更新父容器的事件拦截。
     * 根据子View能否沿父容器方向滚动，决定是否允许父容器拦截
     *
     * @param curEv 当前的事件
     */
    public final void updateParentIntercept(MotionEvent curEv) {
        // 拿出父容器
        RecyclerView parentRecycler = getParentRecycler();
        if (parentRecycler == null) {
            return;
        }
        RecyclerView.LayoutManager parentLayoutManager = parentRecycler.getLayoutManager();
        // 只处理LinearLayoutManager
        if (!(parentLayoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parentLayoutManager;
        int parentOri = linearLayoutManager.getOrientation();
        // Both directions are tested with the RecyclerView's orientation but against the
        // NestedScrollView's scroll range.
        if (!canParentScroll(parentOri, -1)) {
            if (!canParentScroll(parentOri, 1)) {
                // 外层滚动容器前后都不能滚动时，不处理
                return;
            }
        }

        switch (curEv.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = curEv.getX();
                downY = curEv.getY();
                // Claims the gesture at first touch so the RecyclerView cannot intercept before
                // the direction of the move is known.
                parentRecycler.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float movedX = curEv.getX() - downX;
                float movedY = curEv.getY() - downY;
                int otherOrien = parentOri == RecyclerView.HORIZONTAL ?
                        RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
                // True once either axis passes the slop; smaller moves return and leave the
                // current disallow state as it is.
                boolean isX = Math.abs(movedX) > touchSlop || Math.abs(movedY) > touchSlop;
                if (!isX) {
                    return;
                }
                // Example: vertical parent, touchSlop 8, down at (100, 200), move to (103, 188)
                // gives movedX 3 and movedY -12; 12 exceeds the slop and the vertical axis
                // dominates, so isOtherOri is false and the child is asked
                // canScrollVertically(12).
                boolean isOtherOri = otherOrien == ((Math.abs(movedY) > Math.abs(movedX))
                        ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
                if (isOtherOri) {
                    // 滑动方向与父容器方向垂直时，允许父容器拦截
                    parentRecycler.requestDisallowInterceptTouchEvent(false);
                } else {
                    // Negated delta along the parent's own axis (content scrolls opposite to the
                    // finger), truncated to int. For example, with a vertical parent and
                    // movedY = -12.7 this gives 12.
                    int dir = (int) -(otherOrien == RecyclerView.HORIZONTAL ? movedY : movedX);
                    // 如果能够滑动的话，父类请求不要拦截
                    if (canChildScroll(parentOri, dir)) {
                        parentRecycler.requestDisallowInterceptTouchEvent(true);
                    } else {
                        // The child is at its edge in that direction, so the RecyclerView is
                        // allowed to take the gesture and scroll itself.
                        parentRecycler.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
    }

    /**
     * Runs the intercept decision on every event that reaches this method, then returns
     * FrameLayout's default result for this layout itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        updateParentIntercept(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
