/*
 * Watches the touch stream on a card and reports the first qualifying horizontal or vertical swipe
 * through interceptCallback, with 0 for horizontal and 1 for vertical, taking the moves away from
 * the children. dispatchTouchEvent follows one active pointer, fixes the direction once movement
 * passes touchSlop, and asks shouldIntercept whether that direction is enabled, unlocked and past
 * its 64dp threshold. When the finger lifts during an interception, the children first get a
 * cancel, then lockIntercept locks that direction and saves the lock in AppSettings, which each
 * new instance reads in its constructor. cannotTouchCallback is checked at each down, and its
 * result blocks horizontal interception and all callbacks.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.utils.ScreenUtils2;

import callback.ValueCallback2;

import form.BaseForm;

/**
 * 拦截卡片上的左右或上下滑动，并通过回调通知，每个方向拦截一次后锁定。
 */
public class InterceptEventView extends ConstraintLayout {
    /**
     * Called at most once per direction for each instance, because the sent flags are never reset.
     */
    public ValueCallback2<Integer> interceptCallback;
    /**
     * The platform touch slop in pixels, which movement must exceed before a direction is chosen.
     */
    public int touchSlop;
    /**
     * Distance from the down point, 64dp for each, that a swipe must pass in its own direction
     * before interception starts.
     */
    public float horizontalThreshold, verticalThreshold;
    /**
     * Set from outside; a direction whose flag is false never starts an interception.
     */
    public boolean interceptHorizontal, interceptVertical;
    // 上下滑动或者左右滑动方向 0 左右，1上下
    public int orientation;
    /**
     * Queried at each down; if check throws, including when no callback is set, the exception is
     * printed and cannotTouch keeps its earlier value.
     */
    public BaseForm cannotTouchCallback;
    // 是否无法响应触摸
    public boolean cannotTouch;
    /**
     * 按下时的坐标
     */
    public int downX = 0;

    /**
     * downX and downY are rounded pixel positions used as the reference for dx and dy, and they
     * move when the tracked pointer changes.
     */
    public int downY = 0;
    /**
     * Id of the pointer whose movement is measured.
     */
    public int pointerId = 0;
    private static final String TAG = "dev123";
    /**
     * 拦截是否已经发出回调
     */
    public boolean horizontalCallbackSent, verticalCallbackSent;


    /**
     * True while the current gesture is being intercepted in that direction; cleared at each down
     * and by lockIntercept.
     */
    public boolean horizontalIntercepting, verticalIntercepting;

    /**
     * Loaded from AppSettings at construction; once true, that direction is never intercepted or
     * reported again.
     */
    public boolean horizontalLocked, verticalLocked;

    public InterceptEventView(@NonNull Context context) {
        this(context, null, 0);
    }

    public InterceptEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptEventView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        horizontalThreshold = ScreenUtils2.dp2px(64.0f);
        verticalThreshold = ScreenUtils2.dp2px(64.0f);
        this.horizontalLocked = AppSettings.getInstance().isInterceptHorizontal();
        this.verticalLocked = AppSettings.getInstance().isInterceptVertical();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int index = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // If an unlocked direction was being intercepted, the children get a cancel first
                // so that they drop the gesture they saw begin.
                boolean canLockIntercept = (horizontalIntercepting && !horizontalLocked) || (verticalIntercepting && !verticalLocked);
                if (canLockIntercept) {
                    cancelTouch();
                }
                // The lock then consumes the up, so it is not passed on.
                if (lockIntercept()) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);

            case MotionEvent.ACTION_DOWN:
                pointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 12.6 becomes 13.
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                orientation = -1;
                horizontalIntercepting = false;
                verticalIntercepting = false;
                // cannotTouch is refreshed once per gesture, here at the down.
                checkCannotTouch();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer and the new reference point, so
                // distances restart from it.
                pointerId = ev.getPointerId(index);
                downX = (int) (ev.getX(index) + 0.5f);
                downY = (int) (ev.getY(index) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(pointerId);
                // If the tracked pointer is missing from this event, the move is consumed without
                // being dispatched.
                if (pointerIndex < 0) {
                    Log.e(TAG, "pointer id <0");
                    return true;
                }
                int x = (int) (ev.getX(pointerIndex) + 0.5f);
                int y = (int) (ev.getY(pointerIndex) + 0.5f);
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                // 判断事件所属方向
                if (orientation == -1) {
                    if (dx > touchSlop) {
                        // 横向滑动
                        orientation = 0;
                    } else if (dy > touchSlop) {
                        orientation = 1;
                    }
                }
                // Once interception starts, each later move of the gesture returns true without
                // reaching the children, because the intercepting flag bypasses the threshold.
                if (shouldIntercept(orientation, dx, dy)) {
                    notifyIntercept();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 回调父视图上下左右事件拦截回调
     */
    public final void notifyIntercept() {
        if (interceptCallback == null) {
            return;
        }
        if (cannotTouch) {
            return;
        }
        // Only one flag can be set per gesture because orientation is fixed, so at most one
        // callback fires here.
        if (horizontalIntercepting) {
            if (!horizontalLocked && !horizontalCallbackSent) {
                interceptCallback.accept(0);
                horizontalCallbackSent = true;
            }
        } else if (verticalIntercepting) {
            if (!verticalLocked && !verticalCallbackSent) {
                interceptCallback.accept(1);
                verticalCallbackSent = true;
            }
        }
    }

    /**
     * 发送取消事件，结束当前事件流
     */
    public void cancelTouch() {
        // A cancel at (0,0) sent through this view's own dispatch falls to the default branch and
        // reaches the children through super; it is recycled afterwards.
        MotionEvent cancel_event = MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis() + 20, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        dispatchTouchEvent(cancel_event);
        cancel_event.recycle();
    }

    /**
     * Returns the fresh value, or the earlier one if check threw.
     */
    public final boolean checkCannotTouch() {
        try {
            cannotTouch = cannotTouchCallback.check();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cannotTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            // Keeps pointer tracking in step for events that reach this view's own touch handling.
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerId = event.getPointerId(index);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 多指时抬起手指的处理
     */
    public final void handlePointerUp(MotionEvent event) {
        int index = event.getActionIndex();
        int removeId = event.getPointerId(index);
        if (removeId == pointerId) {
            // When the tracked finger lifts, tracking moves to index 1 if index 0 lifted and to
            // index 0 otherwise, and that pointer's position becomes the new reference point.
            int newIndex = index == 0 ? 1 : 0;
            pointerId = event.getPointerId(newIndex);

            int newDownX = (int) (event.getX(newIndex) + 0.5f);
            downX = newDownX;
            int newDownY = (int) (event.getY(newIndex) + 0.5f);
            downY = newDownY;
        }
    }

    /**
     * 锁定左右拦截或者上下拦截，当前拦截结束
     *
     * @return 如果手指抬起时，还有拦截的可能性。并且成功锁定会消耗掉这次down-move-up事件
     */

    public final boolean lockIntercept() {
        // Horizontal is checked first; the lock is saved to AppSettings so that instances created
        // later start locked.
        if (horizontalIntercepting && !horizontalLocked) {
            horizontalIntercepting = false;
            horizontalLocked = true;
            AppSettings.getInstance().setInterceptHorizontal(true);
            return true;
        } else if (verticalIntercepting && !verticalLocked) {
            verticalIntercepting = false;
            verticalLocked = true;
            AppSettings.getInstance().setInterceptVertical(true);
            return true;
        }
        return false;
    }


    /**
     * 判断当前手势是否应该被拦截
     */
    public final boolean shouldIntercept(int orientation, float offsetX, float offsetY) {
        if (orientation == 0) {
            if (cannotTouch) {
                return false;
            }
            if (horizontalLocked) {
                return false;
            }
            // Because && binds tighter than ||, an interception already under way continues
            // whatever the enable flag or the offset.
            if (horizontalIntercepting
                    || interceptHorizontal && offsetX > horizontalThreshold) {
                horizontalIntercepting = true;
                return true;
            }
        } else if (orientation == 1) {
            // Unlike the horizontal branch, the vertical one does not check cannotTouch, so
            // vertical interception still happens and only its callback is suppressed.
            if (this.verticalLocked) {
                return false;
            }
            if (verticalIntercepting
                    || interceptVertical && offsetY > verticalThreshold) {
                verticalIntercepting = true;
                return true;
            }
        }
        return false;
    }

    public void setInterceptCallback(ValueCallback2<Integer> interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    /**
     * 是否拦截左右滑动
     */
    public void setInterceptHorizontal(boolean interceptHorizontal) {
        this.interceptHorizontal = interceptHorizontal;
    }

    public void setInterceptVertical(boolean interceptVertical) {
        this.interceptVertical = interceptVertical;
    }

    public void setCannotTouchCallback(BaseForm cannotTouchCallback) {
        this.cannotTouchCallback = cannotTouchCallback;
    }
}
