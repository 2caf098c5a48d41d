package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The name the speech and media-detail layouts use for InterceptFrameLayout2: a FrameLayout that
 * tells its listener (setListener) whenever a touch reaches its intercept check.
 */
public class InterceptFrameLayout extends InterceptFrameLayout2 {

    public InterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
