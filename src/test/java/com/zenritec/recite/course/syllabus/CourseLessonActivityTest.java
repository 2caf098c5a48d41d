/*
 * Walks one course lesson through the UI, from the syllabus to the lesson report, and then checks
 * the wrong-question book. The microphone gets either a voice or silence for each reading. The
 * screens list keeps every activity opened, so screen can destroy the finished ones before opening
 * the next. read, inDialog and levels wait for views that appear asynchronously; inDialog uses
 * find's depth-first search of shown views. The before and after hooks grant recording and storage
 * permissions and clear the audio source, so no voice carries over from one test to another.
 */
package com.zenritec.recite.course.syllabus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import com.zenritec.recite.HostAudio;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.course.facetoface.FakeFaceToFaceActivity;
import com.zenritec.recite.course.lessonreport.LessonReportActivity;
import com.zenritec.recite.course.mistake.WrongQuestionListActivity;
import com.zenritec.recite.course.question.SpokenQuestionActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * A course lesson's parts in the order its page leads through them: the key words' questions, the sentence practice
 * (each reading scored by the scoring engine), the 1:1 talk and the lesson report. A wrong pick and a silent reading
 * go into the course's wrong-question book, which the syllabus opens.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CourseLessonActivityTest extends StandInTestBase {
    /**
     * Every activity opened through screen, in the order opened; finished ones stay in the list,
     * and the isDestroyed check stops them from being torn down twice.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void microphoneAndStorageAllowed() {
        // Granted before any screen opens, so the reading and talk steps are not held up on
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void quiet() {
        // Clears any voice left on the shadow microphone, so the next test starts silent.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aLessonsPartsLeadToItsReportAndItsMistakesToTheBook() {
        SignInSteps.signIn("13900031201"); // a new phone: its profile first
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900031201"));
        CourseSyllabusActivity.Companion.start(tabs, 3001L, null); // as the course page's link opens it
        CourseSyllabusActivity syllabus = screen(CourseSyllabusActivity.class, PracticeSteps.next(CourseSyllabusActivity.class));
        PlanSteps.tap(syllabus, "Hello!");
        CourseLessonActivity lesson = screen(CourseLessonActivity.class, PlanSteps.next());

        PlanSteps.tap(lesson, "核心词汇");
        PlanSteps.tap(screen(CourseWordListActivity.class, PlanSteps.next()), R.id.btn_go_on);
        SpokenQuestionActivity words = screen(SpokenQuestionActivity.class, PlanSteps.next());
        // Each pair is a question's meaning, which selects its pager page, and the option picked;
        // Continue moves on after each pick. Only the middle pair does not match.
        for (String[] meaningAndPick : new String[][] {{"int.你好", "hello"}, {"int.再见", "friend"}, {"n.朋友", "friend"}}) {
            PracticeSteps.tapOnPage(words, R.id.question_vp, meaningAndPick[0], meaningAndPick[1]); // 再见 is not friend: wrong
            PracticeSteps.tapOnPage(words, R.id.question_vp, meaningAndPick[0], "Continue");
        }
        // tapInDialog returns whether it tapped the button, so the test fails if the part's
        // closing dialog never offered it.
        assertTrue(PracticeSteps.tapInDialog("继续学习"));

        SpokenQuestionActivity sentences = screen(SpokenQuestionActivity.class, PlanSteps.next());
        // A voice for the first sentence and silence for the second, so one reading scores and the
        // other goes into the book.
        voice(true);
        int spoken = read(sentences, "Hello, my name is Tom.");
        // The score from the scoring engine is kept, because the report checks below are derived
        // from it.
        assertTrue(spoken >= 80);
        PlanSteps.tap(inDialog(v -> v.getId() == R.id.tv_dialog_continue));
        voice(false);
        // With the audio source cleared, the reading scores 0.
        assertEquals(0, read(sentences, "Goodbye, see you tomorrow."));
        inDialog(v -> v instanceof TextView && "不要紧，再接再励~".contentEquals(((TextView) v).getText())); // below the app's mark
        PlanSteps.tap(inDialog(v -> v.getId() == R.id.tv_dialog_continue));
        assertTrue(PracticeSteps.tapInDialog("继续学习"));

        FakeFaceToFaceActivity talk = screen(FakeFaceToFaceActivity.class, PlanSteps.next());
        PlanSteps.text(talk, "Emma");
        PlanSteps.tap(talk, R.id.dial_lottie_answer);
        View record = talk.findViewById(R.id.iv_record);
        for (String note : new String[] {"告诉外教你的名字", "说说你的朋友", "和外教说再见"}) {
            SignInSteps.await(() -> record.getVisibility() == View.VISIBLE ? "" : null); // the teacher's line is said
            assertEquals(note, ((TextView) talk.findViewById(R.id.tv_guide)).getText().toString());
            // Only the first prompt is answered with a voice; the other two takes are recorded
            // silent.
            voice(note.equals("告诉外教你的名字"));
            PlanSteps.tap(talk, R.id.iv_record);
            // The recording runs for 2.5 s of real time between the start tap and the stop tap.
            PracticeSteps.realTime(Duration.ofMillis(2500));
            PlanSteps.tap(talk, R.id.iv_record);
            SignInSteps.await(() -> record.getVisibility() != View.VISIBLE ? "" : null); // scored
        }
        SignInSteps.await(() -> record.getVisibility() == View.VISIBLE ? "" : null); // the hang-up button
        PlanSteps.tap(talk, R.id.iv_record);
        PlanSteps.text(talk, "一起来回顾下完整对话吧~");
        // Three takes were recorded, so three level icons are expected; the list is newest first,
        // so index 2 is the voiced first prompt and index 0 is the silent last one.
        List<Integer> levels = levels(talk.findViewById(R.id.rv_result));
        assertEquals(levels.toString(), 3, levels.size());
        assertTrue(levels.toString(), levels.get(2) != R.drawable.icon_fake_im_come_on); // the first line, spoken
        assertEquals(R.drawable.icon_fake_im_come_on, (int) levels.get(0));
        PlanSteps.tap(talk, R.id.tv_check_report);

        LessonReportActivity report = screen(LessonReportActivity.class, PlanSteps.next());
        // The two readings scored spoken and 0, so the average is spoken / 2 in integer division;
        // a score of 85, for example, gives 42.
        List<String> shown = PracticeSteps.shown(report, List.of(String.valueOf(spoken / 2))); // the readings' average
        assertTrue(shown.toString(), shown.contains(String.valueOf(spoken / 2)));
        PracticeSteps.idle(Duration.ofSeconds(3)); // its parts come in below the score
        RecyclerView parts = report.findViewById(R.id.rv_report);
        // The sentence rows sit at the end of the list, so scrolling there binds them before their
        // texts are looked for.
        parts.scrollToPosition(parts.getAdapter().getItemCount() - 1);
        shown = PracticeSteps.shown(report, List.of("1.Hello, my name is Tom.", "2.Goodbye, see you tomorrow."));
        // Each sentence row shows its score as the text just before the sentence, so the score is
        // at the sentence's index minus one.
        assertEquals(shown.toString(), String.valueOf(spoken), shown.get(shown.indexOf("1.Hello, my name is Tom.") - 1));
        assertEquals(shown.toString(), "0", shown.get(shown.indexOf("2.Goodbye, see you tomorrow.") - 1));

        // The syllabus is still open under the report, so its wrong-book button can be tapped
        // directly.
        PlanSteps.tap(syllabus, R.id.tv_wrong_book);
        WrongQuestionListActivity book = screen(WrongQuestionListActivity.class, PlanSteps.next());
        shown = PracticeSteps.shown(book, List.of("int.再见", "Goodbye, see you tomorrow."));
        // The right pick and the voiced sentence must stay out of the book.
        assertTrue(shown.toString(), !shown.contains("int.你好") && !shown.contains("Hello, my name is Tom."));
    }

    /** The screen the intent names, as the system opens it: the screens that finished are closed first (their dialogs go). */
    private <T extends Activity> T screen(Class<T> cls, Intent intent) {
        // Finished screens are driven through pause, stop and destroy as the system would, which
        // also removes their dialogs; screens already destroyed are skipped.
        for (Activity a : screens) {
            if (a.isFinishing() && !a.isDestroyed()) PlanSteps.controller(a).pause().stop().destroy();
        }
        T activity = PracticeSteps.open(cls, intent);
        screens.add(activity);
        return activity;
    }

    /** One reading of the sentence: recorded for two and a half seconds, scored; its score, once the dialog after it shows. */
    private static int read(SpokenQuestionActivity questions, String sentence) {
        // The pager page whose text matches the sentence; its center button first starts and then
        // stops the recording.
        View page = PracticeSteps.page(questions, R.id.question_vp, sentence);
        PlanSteps.tap(page.findViewById(R.id.btn_center));
        PracticeSteps.realTime(Duration.ofMillis(2500));
        PlanSteps.tap(page.findViewById(R.id.btn_center));
        // Waits until the score view shows digits only, so a placeholder or partial text is never
        // parsed.
        TextView score = SignInSteps.await(() -> {
            TextView t = page.findViewById(R.id.result_score);
            return t != null && t.isShown() && t.getText().toString().matches("\\d+") ? t : null;
        });
        PlanSteps.tap(page.findViewById(R.id.btn_right)); // 继续
        // Waits for the continue dialog that follows the reading, so the caller can tap it; the
        // score was already captured above.
        inDialog(v -> v.getId() == R.id.tv_dialog_continue);
        return Integer.parseInt(score.getText().toString());
    }

    /** The first view in a shown dialog that is the one looked for (waited for). */
    private static View inDialog(java.util.function.Predicate<View> which) {
        // Searches every dialog ShadowDialog lists but only those still showing, and returns the
        // first match found.
        View shown = SignInSteps.await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View found = d.isShowing() ? find(d.getWindow().getDecorView(), which) : null;
                if (found != null) return found;
            }
            return null;
        });
        assertTrue("no dialog shows it", shown != null);
        return shown;
    }

    /**
     * Depth-first, parent before children. A hidden subtree is still walked, but isShown is false
     * for every view in it, so none of them can match.
     */
    private static View find(View view, java.util.function.Predicate<View> which) {
        if (view.isShown() && which.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    /** A voice on the microphone, or none. */
    private static void voice(boolean on) {
        // Off clears the shadow microphone's source; on hands the source to HostAudio.voice.
        if (!on) {
            ShadowAudioRecord.clearSource();
            return;
        }
        HostAudio.voice();
    }

    /** The level icons of the talk's takes the result lists, newest first. */
    private static List<Integer> levels(View list) {
        // Each position is scrolled to and the looper idled for 100 ms so that its holder is
        // bound. Positions with no holder or no icon drawable are left out, so the result can be
        // shorter than the adapter.
        RecyclerView rv = (RecyclerView) list;
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            ImageView level = holder == null ? null : holder.itemView.findViewById(R.id.iv_audio_answer_level);
            // The level is identified by the resource id its drawable was created from.
            if (level != null && level.getDrawable() != null) out.add(shadowOf(level.getDrawable()).getCreatedFromResId());
        }
        return out;
    }
}
