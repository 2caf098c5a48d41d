// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu.listener;

/** OnRecordListener with pause and timer ticks. */
public interface OnRecorderListener extends OnRecordListener {
    void onPause();

    void onTick(long millisUntilFinished, double progress);
}
