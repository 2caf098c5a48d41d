/*
 * Two static hooks that take an OptionTextQuestionView selection listener with an answer count or
 * correct-option index; each returns without using its arguments or calling the listener.
 */
package exam;

import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;

public final class OptionTextHelper {
    public static void onAnswered(OptionTextQuestionView.OptionSelectListener callback, int answeredTimes, int rightIndex) {
    }

    public static void showRightAnswer(OptionTextQuestionView.OptionSelectListener callback, int rightIndex) {
    }
}
