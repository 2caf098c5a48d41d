/*
 * Adapts up to four Runnables to Animator.AnimatorListener; each callback runs its Runnable when
 * that Runnable is non-null and otherwise does nothing, so any subset may be given.
 * AnimUtils.createListener builds one with no repeat action.
 */
package com.zenritec.recite.utils;

import android.animation.Animator;

public class RunnableAnimatorListener implements Animator.AnimatorListener {
    private final Runnable onStart;
    private final Runnable onEnd;
    private final Runnable onCancel;
    private final Runnable onRepeat;

    public RunnableAnimatorListener(final Runnable onStart, final Runnable onEnd,
                                    final Runnable onCancel, final Runnable onRepeat) {
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onRepeat = onRepeat;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.run();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }
    }

    /**
     * A cancelled Animator calls onAnimationCancel and then onAnimationEnd, so both onCancel and
     * onEnd run.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onRepeat != null) {
            onRepeat.run();
        }
    }
}
