package core.recite.app.ui.speech;

import com.iflytek.cloud.SpeechError;

import core.recite.app.ui.speech.evaluate.result.EvaluationResult;

/**
 * Callbacks of one speech evaluation, from the start of speech to its result or error.
 */
public interface SpeechEvaluateListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluationResult result, String sn);

    void onError(SpeechError error);
}
