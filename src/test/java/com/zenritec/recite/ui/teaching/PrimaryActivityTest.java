package com.zenritec.recite.ui.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.newcomer.NewComerActivity;
import com.zenritec.recite.ui.newcomer.fragment.NewComerCreatePlanFragment;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel;
import com.zenritec.recite.utils.UserSession;

import standin.MineState;

/**
 * A pupil's plan of a primary-school book (data/books.json 2001): the learn tab shows its units, the learn page the first
 * unit's word card, whose next button reports the step; the practice room asks the word by its meaning and the answer
 * picked is submitted and scored; the article reading judges the words put into each question's blanks and keeps its answers.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PrimaryActivityTest extends StandInTestBase {

    @Before
    public void signedOut() {
        freshInstall();
    }

    @Test
    public void aPupilLearnsTheFirstWordAndAnswersItInThePracticeRoom() {
        TabMainActivity tabs = pupilsPlan("13900031301");

        PlanSteps.tap(tabs, tabs.getString(R.string.start_to_study));
        Intent learn = PlanSteps.next();
        PrimaryActivity primary = PlanSteps.open(PrimaryActivity.class, learn);
        PlanSteps.text(primary, "n.猫"); // the unit's first word, cat (item 101)
        PlanSteps.tap(primary, R.id.iv_click_next);
        String key = learn.getStringExtra(PrimaryActivity.PLAN_ID) + "/1";
        assertNotNull(SignInSteps.await(() -> child(child(textbook("learn"), key), "results").get("101")));

        PlanSteps.tap(tabs, R.id.tab_video_subject);
        PlanSteps.tap(tabs, tabs.getString(R.string.chinese_select_word));
        PracticeRoomActivity room = PlanSteps.open(PracticeRoomActivity.class, PlanSteps.next());
        View question = PlanSteps.text(room, "n.猫");
        while (question.getId() != R.id.choose_root_view) question = (View) question.getParent();
        press(otherOption(question, "cat"));
        JsonElement answer = SignInSteps.await(() -> child(child(textbook("exercises"), "2001/1/7"), "answers").get("101"));
        assertEquals(0, answer.getAsInt()); // a wrong pick scored wrong
        PlanSteps.text(room, "[kæt]"); // the word's card follows a wrong answer
    }

    @Test
    public void theArticleReadingJudgesEachQuestionsWordsToItsResult() {
        TabMainActivity tabs = pupilsPlan("13900031303");
        PlanSteps.tap(tabs, R.id.tab_video_subject);
        PlanSteps.tap(tabs, tabs.getString(R.string.article_reading));
        PracticeRoomActivity room = PlanSteps.open(PracticeRoomActivity.class, PlanSteps.next());
        SignInSteps.await(() -> new ViewModelProvider(room).get(FreeTrialViewModel.class).getTrialStatus().getValue()); // its free trial offered
        PlanSteps.tap(room, R.id.confirm); // the unit's free trial (exercise/start)
        for (String[] words : new String[][] {{"cat", "dog", "bird", "fish"}, {"red", "blue", "green", "yellow"}}) {
            for (String word : words) PlanSteps.tap(room, word); // the blanks filled in the examples' order
            View submit = SignInSteps.await(() -> find(room.getWindow().getDecorView(), R.id.btn_submit_container));
            PlanSteps.tap(submit); // judged right: its check mark, then the answers
            ((LottieAnimationView) ((View) submit.getParent()).findViewById(R.id.common_lottie)).cancelAnimation(); // the check mark ends (Lottie plays none here)
            PlanSteps.tap(submit); // 下一题, then 完成
        }
        PlanSteps.text(room, "恭喜完成「」"); // the result (its title the code leaves empty)
        JsonObject answers = SignInSteps.await(() -> {
            JsonObject a = child(child(textbook("exercises"), "2001/1/11"), "answers");
            return a.size() == 2 ? a : null;
        });
        assertEquals(1, answers.get("101").getAsInt()); // each question right
        assertEquals(1, answers.get("102").getAsInt());
    }

    /** A new pupil's plan of the book, made on the newcomer screens: the learn tab that shows it. */
    static TabMainActivity pupilsPlan(String phone) {
        SignInSteps.signIn(phone);
        NewComerActivity newcomer = PlanSteps.open(NewComerActivity.class, PlanSteps.launch());
        PlanSteps.tap(newcomer, "小学生");
        PlanSteps.tap(newcomer, "小学英语三年级上册");
        SignInSteps.await(() -> newcomer.getSupportFragmentManager().getFragments().stream() // the book's plan is there to confirm
                .anyMatch(f -> f instanceof NewComerCreatePlanFragment && ((NewComerCreatePlanFragment) f).getWordCount() > 0) ? "" : null);
        PlanSteps.tap(newcomer, R.id.confirm);
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        PlanSteps.text(tabs, "0/8"); // unit 1: none of its 8 words learnt
        return tabs;
    }

    /** The user's textbook state the stand-in keeps (its part named). */
    private static JsonObject textbook(String part) {
        JsonObject user = JsonParser.parseString(MineState.user(UserSession.getInstance().getUuid())).getAsJsonObject();
        JsonObject textbook = user.has("textbook") ? user.getAsJsonObject("textbook") : new JsonObject();
        return textbook.has(part) ? textbook.getAsJsonObject(part) : new JsonObject();
    }

    private static JsonObject child(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonObject(key) : new JsonObject();
    }

    /** A choice on the question's page that is not the right one. */
    private static View otherOption(View view, String right) {
        if (view.getId() == R.id.rl_item && view.isShown()) {
            TextView name = view.findViewById(R.id.tv_name);
            return right.contentEquals(name.getText()) ? null : view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = otherOption(((ViewGroup) view).getChildAt(i), right);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown view of that id that takes taps (the question's page shown: the pages beside it hold one too). */
    private static View find(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id && view.isClickable() && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger pressing the choice and lifting (the choices take touches, not clicks). */
    private static void press(View v) {
        long t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
