/*
 * A RecyclerView whose touch handling can be switched off at runtime through setTouchEnabled.
 * While it is off, touch events are refused before they reach the list or any of its children.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CanDisableRecyclerView extends RecyclerView {
    public CanDisableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CanDisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanDisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts true, so the view behaves like a plain RecyclerView until a caller disables it.
     */
    private boolean touchEnabled = true;

    public void setTouchEnabled(boolean touchEnable){
        touchEnabled = touchEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the event. If that happens on ACTION_DOWN, the framework treats
        // the gesture as unhandled and stops sending its later events to this view.
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
