package com.zenritec.recite.ui.learn.detail;

/**
 * The learn page: moves on to the next phase of the learn flow.
 */
public interface OnNextPhaseListener {
    void onNextPhase();
}
