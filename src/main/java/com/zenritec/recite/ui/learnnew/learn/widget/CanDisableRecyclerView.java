/*
 * A RecyclerView whose touch input can be switched off. While touchEnabled is false,
 * dispatchTouchEvent returns false before the superclass sees the event, so neither the list nor
 * its item views react to touches.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CanDisableRecyclerView extends RecyclerView {

    public boolean touchEnabled = true;

    public CanDisableRecyclerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public CanDisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanDisableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }

    }

    /**
     * Despite its name, this gates all touch dispatch, not only scrolling; scrolling requested
     * from code does not go through dispatchTouchEvent.
     */
    public void setScrollEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }


}
