// Stand-in for the iFlytek MSC speech SDK (not served by the registry): only what this app calls.
package com.iflytek.cloud;

import android.os.Bundle;

/** Progress and result of one evaluation (SpeechEvaluator.startEvaluating). */
public interface EvaluatorListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
