/*
 * Forwards the end of a single-cell check-in animation to the calendar adapter's listener, then
 * marks the day with attend status 2 and shows the filled icon for the adapter's layout type.
 * Start, cancel and repeat events are ignored, so a cancelled animation leaves the day unchanged
 * here.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.animation.Animator;
import android.view.View;

import com.zenritec.recite.R;

public class AttendAnimEndListener implements Animator.AnimatorListener {

    public final AttendAnimRunnable runnable;

    public AttendAnimEndListener(AttendAnimRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (runnable.adapter.animatorListener != null) {
            runnable.adapter.animatorListener.onAnimationEnd(animation);
        }
        runnable.dayInfo.setAttendStatus(2);
        //签到成功之后重置本地颜色
        runnable.attendIcon.setImageResource(runnable.adapter.layoutType == 1 ? R.drawable.green_round_bg : R.drawable.green_round_layer_bg);

        runnable.attendIcon.setVisibility(View.VISIBLE);
        // Clearing the listener means a later end event or rebind does not notify it a second
        // time.
        runnable.adapter.animatorListener = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
