package trial;

import android.app.Activity;

/**
 * Trial check for a paid word-card tab (collins, derive_word, smart_root): onResult(true) lets the
 * caller show the trial dialog, false sends it to the purchase dialog. No file gives the service
 * that grants a trial, so none is granted: the answer is always false.
 */
public class BaseQuestionView {

    private static final BaseQuestionView INSTANCE = new BaseQuestionView();

    public static BaseQuestionView getInstance() {
        return INSTANCE;
    }

    public void checkTrial(Activity activity, String type, BaseForm callback) {
        callback.onResult(false);
    }

    public interface BaseForm {
        void onResult(boolean success);
    }
}
