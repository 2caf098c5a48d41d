// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu.listener;

/** Progress and result of one scored recording. */
public interface OnRecordListener {
    void onStartRecordFail(String message);

    void onStart();

    void onRecording(int stateCode, int volume);

    void onScore(String result);

    void onRecordEnd();
}
