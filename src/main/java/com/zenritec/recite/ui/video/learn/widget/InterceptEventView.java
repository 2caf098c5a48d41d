/*
 * Watches every touch headed for its children, picks the gesture's axis once movement passes the
 * touch slop, and takes the gesture over once the drag on that axis passes a 64dp threshold,
 * provided that axis is enabled. While it holds the gesture it swallows moves and tells
 * axisCallback 0 for horizontal or 1 for vertical. On release it cancels the children's touch and
 * saves a locked flag for that axis in AppSettings, so that axis is not intercepted again, and
 * later instances start locked. At each ACTION_DOWN it polls blockCondition; when that returns
 * true, horizontal interception and all callbacks are off.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ValueCallback2;
import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.utils.DensityUtils;

import io.reactivex.functions.BooleanSupplier;

/**
 * 拦截子view的滑动事件，判断方向
 */
public class InterceptEventView extends ConstraintLayout {

    public InterceptEventView(@NonNull Context context) {
        this(context, null);
    }

    public InterceptEventView(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptEventView(@NonNull Context context,
                              @Nullable AttributeSet attrs, int
                                      defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        horizontalThreshold = DensityUtils.dp2px(64.0F);
        verticalThreshold = DensityUtils.dp2px(64.0F);
        horizontalLocked = AppSettings.getInstance().isInterceptHorizontal();
        verticalLocked = AppSettings.getInstance().isInterceptVertical();
    }

    // 触碰点
    int downX = 0;
    int downY = 0;
    /**
     * activePointerId is the finger being measured, and downX/downY are its rounded reference
     * point, which is rebased whenever the tracked finger changes.
     */
    int activePointerId = 0;
    private int touchSlop;
    /**
     * -1 means undecided and is reset on every DOWN, 0 means horizontal and 1 vertical; it is
     * fixed at the first move that passes the slop.
     */
    private int interceptAxis;

    /**
     * Set on the first callback for an axis and never cleared, so each axis is reported at most
     * once per view instance.
     */
    private boolean horizontalNotified;
    private boolean verticalNotified;

    private ValueCallback2<Integer> axisCallback;
    private BooleanSupplier blockCondition;
    private float horizontalThreshold;
    private float verticalThreshold;

    /**
     * True from the move that starts an intercept until the release that locks it; cleared again
     * on every DOWN.
     */
    private boolean horizontalPending;
    private boolean verticalPending;

    /**
     * Loaded from AppSettings and only ever set to true in this class, so a locked axis stays
     * locked for the life of the view.
     */
    private boolean horizontalLocked;
    private boolean verticalLocked;

    /**
     * 是否锁定水平滑动
     */
    private boolean blocked;

    /**
     * Both default to false, so nothing is intercepted until the matching setter enables an axis.
     */
    private boolean horizontalEnabled;
    private boolean verticalEnabled;

    /**
     * Horizontal takes precedence: when horizontalPending is set, the vertical branch is never
     * tried, even if horizontal was already reported.
     */
    private void notifyListener() {
        if (axisCallback == null) {
            return;
        }
        if (blocked) {
            return;
        }
        if (horizontalPending) {
            if (!horizontalLocked && !horizontalNotified) {
                axisCallback.accept(0);
                horizontalNotified = true;
            }
        } else {
            if (verticalPending && !verticalLocked && !verticalNotified) {
                axisCallback.accept(1);
                verticalNotified = true;
            }
        }
    }

    /**
     * An exception from the supplier, including a NullPointerException when no block condition was
     * set, is printed and the previous blocked value is kept.
     */
    private boolean updateBlocked() {
        try {
            blocked = blockCondition.getAsBoolean();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return blocked;
    }

    /**
     * When the tracked finger lifts, the other of the first two pointers takes over and the
     * reference point moves to it, so dx and dy do not jump. For example, if index 0 lifts, index
     * 1 becomes the tracked pointer.
     */
    private void updatePointerAfterUp(final MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        if (ev.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newPointerIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            downX = (int) (ev.getX(newPointerIndex) + 0.5f);
            downY = (int) (ev.getY(newPointerIndex) + 0.5f);
        }
    }

    /**
     * 消费一次待定的拦截，并记录锁定状态
     */
    private boolean lockPendingIntercept() {
        // Horizontal is checked first and at most one axis is locked per call; the true result
        // tells dispatchTouchEvent to consume the release.
        if (horizontalPending && !horizontalLocked) {
            horizontalPending = false;
            horizontalLocked = true;
            AppSettings.getInstance().setInterceptHorizontal(true);
            return true;
        }
        if (verticalPending && !verticalLocked) {
            verticalPending = false;
            verticalLocked = true;
            AppSettings.getInstance().setInterceptVertical(true);
            return true;
        }
        return false;
    }

    /**
     * 当知道了滑动方向没有，确定了滑动方向，回调拦截方法
     */
    private boolean shouldIntercept(int interceptAxis, float dx, float dy) {
        // Once pending is set, it keeps returning true for the rest of the gesture even if the
        // finger drifts back under the threshold. For example, with a threshold of 192 px, a dx of
        // 150 is not enough and 200 starts the intercept. blocked affects only the horizontal
        // branch.
        if (interceptAxis == 0) {
            if (blocked) {
                return false;
            }
            if (horizontalLocked) {
                return false;
            }
            if (horizontalPending || (horizontalEnabled && dx > horizontalThreshold)) {
                horizontalPending = true;
                return true;
            }
            return false;
        } else if (interceptAxis == 1) {
            if (verticalLocked) {
                return false;
            }
            if (verticalPending || (verticalEnabled && dy > verticalThreshold)) {
                verticalPending = true;
                return true;
            }
            return false;
        }
        return false;
    }

    public void cancelTouch() {
        // A synthetic ACTION_CANCEL at (0,0) goes through this view's own dispatch, where the
        // default case hands it to super, so the children end their touch. The event is recycled
        // afterwards.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 20, MotionEvent
                .ACTION_CANCEL, 0, 0, 0);
        this.dispatchTouchEvent(event);
        event.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN starts a new gesture: it rebases the tracker, clears the axis and pending
                // flags, keeps the locked and notified flags, and polls blockCondition once.
                activePointerId = ev.getPointerId(0);
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                interceptAxis = -1;
                horizontalPending = false;
                verticalPending = false;
                // 拖动方向锁定
                // 手势方向感应
                updateBlocked();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly landed finger becomes the tracked one, and movement is measured from
                // where it touched down.
                activePointerId = ev.getPointerId(actionIndex);
                downX = (int) (ev.getX(actionIndex) + 0.5f);
                downY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                updatePointerAfterUp(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                // 获取激活点的index
                int index = ev.findPointerIndex(activePointerId);
                // If the tracked pointer has vanished from the event, the move is consumed and
                // never reaches the children.
                if (index < 0) {
                    Log.e("dev123", "pointer id <0");
                    return true;
                }
                // 计算手按下后的移动差距
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // 获取x的差值，可以通过这个拦截不同方向的滑动
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);

                // Horizontal is tested first, so if both deltas pass the slop in one event the
                // axis is horizontal; for example, with a slop of 24, dx 30 and dy 40 give axis 0.
                if (interceptAxis == -1) {
                    if (dx > touchSlop) {
                        interceptAxis = 0;
                    } else if (dy > touchSlop) {
                        interceptAxis = 1;
                    }
                }
                // Returning true without calling super keeps this and every later intercepted move
                // from the children, whose drag stalls until the cancel at release.
                if (shouldIntercept(interceptAxis, dx, dy)) {
                    notifyListener();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // These are computed before lockPendingIntercept, because that call clears the
                // pending flag that they read.
                boolean horizontalIntercepted = horizontalPending && !horizontalLocked;
                boolean verticalIntercepted = verticalPending && !verticalLocked;
                if (horizontalIntercepted || verticalIntercepted) {
                    // 放弃子view的事件
                    cancelTouch();
                }
                // When an axis was just locked, the release is consumed; the children already
                // ended their touch through the cancel above.
                if (!lockPendingIntercept()) {
                    // 没有待锁定的拦截时继续派发
                    return super.dispatchTouchEvent(ev);
                }
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBlockCondition(BooleanSupplier blockCondition) {
        this.blockCondition = blockCondition;
    }


    public void setAxisCallback(ValueCallback2<Integer> axisCallback) {
        this.axisCallback = axisCallback;
    }

    public void setHorizontalEnabled(boolean horizontalEnabled) {
        this.horizontalEnabled = horizontalEnabled;
    }

    public void setVerticalEnabled(boolean verticalEnabled) {
        this.verticalEnabled = verticalEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                updatePointerAfterUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
