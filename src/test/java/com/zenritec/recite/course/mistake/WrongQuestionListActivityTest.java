package com.zenritec.recite.course.mistake;

import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.course.lessonreport.WrongReportActivity;
import com.zenritec.recite.course.question.SpokenQuestionActivity;
import com.zenritec.recite.course.syllabus.CourseSyllabusActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The course's wrong-question book, opened from the syllabus: the lesson's questions answered wrong, each with how often
 * it was answered; its review asks them again, a right answer takes a question out of the book, a wrong one keeps it
 * there, and the review's report gives the share answered right.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WrongQuestionListActivityTest extends StandInTestBase {

    @Test
    public void theBooksReviewTakesOutWhatIsAnsweredRight() {
        SignInSteps.signIn("13900031321"); // a new phone: its profile first
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900031321"));
        pick(3010112, 2); // 再见: friend, as the lesson's key-word questions send a pick
        pick(3010113, 1); // 朋友: goodbye
        CourseSyllabusActivity.Companion.start(tabs, 3001L, null); // as the course page's link opens it
        CourseSyllabusActivity syllabus = PlanSteps.open(CourseSyllabusActivity.class, PracticeSteps.next(CourseSyllabusActivity.class));
        PlanSteps.tap(syllabus, R.id.tv_wrong_book);
        WrongQuestionListActivity book = PlanSteps.open(WrongQuestionListActivity.class, PlanSteps.next());
        List<String> shown = PracticeSteps.shown(book, List.of("int.再见", "n.朋友", "选择题 做过1次 正确率：0%"));
        assertFalse(shown.toString(), shown.contains("int.你好"));

        PlanSteps.tap(book, R.id.btn_learn);
        SpokenQuestionActivity review = PlanSteps.open(SpokenQuestionActivity.class, PlanSteps.next());
        PracticeSteps.tapOnPage(review, R.id.question_vp, "int.再见", "goodbye"); // right
        PracticeSteps.tapOnPage(review, R.id.question_vp, "int.再见", "Continue");
        PracticeSteps.tapOnPage(review, R.id.question_vp, "n.朋友", "hello"); // wrong again
        PracticeSteps.tapOnPage(review, R.id.question_vp, "n.朋友", "Continue");
        WrongReportActivity report = PlanSteps.open(WrongReportActivity.class, PlanSteps.next());
        PracticeSteps.shown(report, List.of("50"));

        PlanSteps.tap(syllabus, R.id.tv_wrong_book);
        book = PlanSteps.open(WrongQuestionListActivity.class, PlanSteps.next());
        shown = PracticeSteps.shown(book, List.of("n.朋友", "选择题 做过2次 正确率：0%"));
        assertFalse(shown.toString(), shown.contains("int.再见"));
    }

    /** The signed-in user's pick (the option's index) in a key-word question of the course, sent as the app sends it. */
    private static void pick(long unitId, int option) {
        PlanSteps.post("api/course/save-answer-purely", "application/json; charset=UTF-8", "{\"courseId\":3001,\"lessonId\":" + unitId / 100
                + ",\"partId\":" + unitId / 10 + ",\"unitId\":" + unitId + ",\"answer\":\"{\\\"answeredIndex\\\":" + option
                + "}\",\"answerScore\":0,\"talkNum\":0}");
    }
}
