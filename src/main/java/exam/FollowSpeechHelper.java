/*
 * Static hook that takes a FollowSpeechView result listener and a speech-result JSON string;
 * calling it returns without touching either argument.
 */
package exam;

import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;

public final class FollowSpeechHelper {
    public static void onSpeechResult(FollowSpeechView.OnResultListener callback, String resultJson) {
    }
}
