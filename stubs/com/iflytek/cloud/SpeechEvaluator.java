// Stand-in for the iFlytek MSC speech SDK (not served by the registry): only what this app calls.
package com.iflytek.cloud;

/** The speech evaluation service is not rebuilt here; an evaluator never runs, so stopping or cancelling it does nothing. */
public class SpeechEvaluator {
    public void stopEvaluating() {
    }

    public void cancel() {
    }
}
