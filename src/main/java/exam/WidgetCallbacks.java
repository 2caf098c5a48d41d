/*
 * Three static hooks, for correct, wrong and skipped answers, each taking a BaseQuestionView
 * answer listener and question state; each returns without calling the listener.
 */
package exam;

import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;

public final class WidgetCallbacks {
    public static void onCorrectAnswer(BaseQuestionView.SelectAnswerListener callback, BaseQuestionView.QuestionState questionState) {
    }

    public static void onWrongAnswer(BaseQuestionView.SelectAnswerListener callback, BaseQuestionView.QuestionState questionState) {
    }

    public static void onSkipAnswer(BaseQuestionView.SelectAnswerListener callback, BaseQuestionView.QuestionState questionState) {
    }
}
