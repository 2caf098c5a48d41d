/*
 * Turns a stream of MotionEvents into click callbacks. DOWN records the position and time and
 * starts tracking. A MOVE or UP that goes past the touch slop on either axis stops tracking. An UP
 * that arrives while still tracking and within the long-press timeout calls the listener.
 * onTouchEvent returns true for every event, so the view keeps receiving the rest of the gesture
 * after DOWN. The listener's boolean result is ignored.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.common.internal.DoNotStrip;

/*
 * 点击事件检测器
 */
public class ClickDetector {

    public interface ClickListener {
        /**
         * 点击回调
         */
        boolean onClick();
    }

    @DoNotStrip
    public boolean pressed;
    @DoNotStrip
    public float downX;
    @DoNotStrip
    public float downY;
    @DoNotStrip
    public long downTime;
    @DoNotStrip
    public final float touchSlop;
    @DoNotStrip
    public boolean tracking;
    @DoNotStrip
    public ClickListener clickListener;

    public ClickDetector(Context context) {
        // Distance in scaled pixels a finger may drift before a touch no longer counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    /**
     * 重置之前的监听
     */
    public void reset() {
        // Drops the listener as well as the touch state; set a new listener after calling this.
        this.clickListener = null;
        clearState();
    }

    /**
     * 核心的分发事件的方法
     * 主要是完成点击事件的分发
     *
     * @param ev 触摸事件
     * @return 总是返回 true
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                tracking = true;
                downTime = ev.getEventTime();
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Once tracking stops, it stays off until the next DOWN. Example: with a slop of
                // 24, a move of 30 on x cancels the click even if the finger comes back.
                if (Math.abs(ev.getX() - downX) > touchSlop
                        || Math.abs(ev.getY() - downY) > touchSlop) {
                    tracking = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                pressed = false;
                if (Math.abs(ev.getX() - downX) > touchSlop
                        || Math.abs(ev.getY() - downY) > touchSlop) {
                    tracking = false;
                }

                // Example: with a long-press timeout of 500 ms, an UP 300 ms after DOWN fires the
                // click, but one 600 ms after does not.
                if (tracking && (ev.getEventTime() - downTime)
                        <= ViewConfiguration.getLongPressTimeout()) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
                // Cleared after every UP, so a repeated UP without a new DOWN cannot fire twice.
                tracking = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // A cancelled gesture never produces a click.
                tracking = false;
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * 清理状态
     */
    public void clearState() {
        // The recorded position and time are kept; they are overwritten at the next DOWN.
        pressed = false;
        tracking = false;
    }

    /**
     * 设置点击事件的监听
     *
     * @param clickListener 点击监听
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 是否处于按下状态
     */
    public boolean isPressed() {
        return pressed;
    }

    /**
     * Creates a new {@code ClickDetector} for the given context.
     *
     * @param context any context
     * @return the new click detection logic
     */
    public static ClickDetector create(Context context) {
        return new ClickDetector(context);
    }
}
