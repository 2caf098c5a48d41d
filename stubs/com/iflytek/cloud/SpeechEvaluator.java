// Stand-in for the iFlytek MSC speech SDK (not served by the registry): only what this app calls.
package com.iflytek.cloud;

import com.stkouyu.HostRecording;

/**
 * The speech evaluation service is not rebuilt here: an evaluation records from the device's microphone until
 * stopEvaluating and is scored as the 17kouyu engine's stand-in scores a recording (HostRecording: each word of the
 * text by its share's loudness and length), given back on the service's 0 to 5 scale; cancel gives no result.
 */
public class SpeechEvaluator {
    private HostRecording recording;

    /** 0 when the evaluation of text started; its result comes to listener after stopEvaluating. */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        cancel();
        recording = new HostRecording(null, new HostRecording.Listener() {
            @Override
            public void onStart() {
                listener.onBeginOfSpeech();
            }

            @Override
            public void onVolume(int volume) {
                listener.onVolumeChanged(volume * 30 / 100, new byte[0]);
            }

            @Override
            public void onFail(String message) {
                listener.onError(new SpeechError(20006, message));
            }

            @Override
            public void onEnd(short[] samples) {
                listener.onEndOfSpeech();
                int[] scores = HostRecording.wordScores(samples, HostRecording.words(text).size());
                int sum = 0;
                for (int s : scores) sum += s;
                String total = String.format(java.util.Locale.US, "%.1f", scores.length == 0 ? 0 : sum / 20.0 / scores.length);
                listener.onResult(new EvaluatorResult("<?xml version=\"1.0\" ?><xml_result><read_word><rec_paper><read_word content=\""
                        + text + "\" total_score=\"" + total + "\"/></rec_paper></read_word></xml_result>"), true);
            }
        });
        recording.start();
        return 0;
    }

    public void stopEvaluating() {
        if (recording != null) recording.stop();
        recording = null;
    }

    public void cancel() {
        if (recording != null) recording.cancel();
        recording = null;
    }
}
