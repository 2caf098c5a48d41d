package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 在界面内实现按压时缩小、抬起时恢复的view
 */
public class PressScaledView extends AppCompatImageView {

    public PressScaledView(@NonNull Context context) {
        super(context);
    }

    public PressScaledView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressScaledView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view shrinks to 95% on press and returns to full size on release or cancel, each over 50 ms;
        // no other action changes the scale.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                break;
        }
        // Scaling runs alongside the normal handling; the super call still decides clicks and the
        // return value.
        return super.onTouchEvent(event);
    }
}
