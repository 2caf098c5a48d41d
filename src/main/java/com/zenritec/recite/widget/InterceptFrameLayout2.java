/*
 * Frame layout that calls an optional listener each time the framework asks it whether to
 * intercept a touch event. It then returns the standard FrameLayout decision, so the callback
 * never changes which view receives the gesture.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptFrameLayout2 extends FrameLayout {
    /**
     * Optional callback. When it is null, interception checks run without any notification.
     */
    private InterceptListener listener;

    public interface InterceptListener{
        void onIntercept();
    }

    public InterceptFrameLayout2(@NonNull Context context) {
        super(context);
    }

    public InterceptFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener. Passing null stops further notifications.
     */
    public void setListener(InterceptListener listener){
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();

        if (listener != null){
            listener.onIntercept();
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
