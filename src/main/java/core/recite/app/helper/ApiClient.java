package core.recite.app.helper;

import android.content.Context;

import com.iflytek.cloud.SpeechEvaluator;

import core.recite.app.ui.speech.SpeechEvaluateListener;
import core.recite.app.ui.speech.evaluate.result.EvaluationResult;

/**
 * Speech evaluation of the older question pages, over the vendor's SpeechEvaluator. The vendor
 * service is not part of this build (see stubs/): an evaluator never runs, so starting one
 * reports failure and no result ever arrives.
 */
public final class ApiClient {

    /**
     * Returned by startEvaluating when no evaluation could be started.
     */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public interface InitListener {
        void onInit(int code);
    }

    private ApiClient() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            listener.onInit(0);
        }
        return evaluator;
    }

    /**
     * 0 when the evaluation of text started; the result then comes to listener.
     */
    public static int startEvaluating(Context context, SpeechEvaluator evaluator, String text,
                                      SpeechEvaluateListener listener, int type) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int getScore(EvaluationResult result) {
        return result == null ? 0 : result.score;
    }

    public static void releaseEvaluator(SpeechEvaluator evaluator) {
        if (evaluator != null) {
            evaluator.cancel();
        }
    }
}
