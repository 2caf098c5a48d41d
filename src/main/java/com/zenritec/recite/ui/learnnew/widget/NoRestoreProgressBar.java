/*
 * A ProgressBar that lets the normal state restore run, then resets both progress values to zero.
 * A recreated bar therefore starts empty instead of showing the saved progress.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 进度条状态不恢复
 */

public class NoRestoreProgressBar extends ProgressBar {

    public NoRestoreProgressBar(Context context) {
        super(context);
    }

    public NoRestoreProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRestoreProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Runs after super, so the restored values are overwritten.
        setProgress(0);
        setSecondaryProgress(0);
    }
}
