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
import java.util.ArrayList;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.learn.SpanHighlightItem;
import com.zenritec.recite.HostAudio;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.newcomer.NewComerActivity;
import com.zenritec.recite.ui.newcomer.fragment.NewComerCreatePlanFragment;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.teaching.bean.LearnResult;
import com.zenritec.recite.ui.teaching.fragment.UnitTestingContainerFragment;
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel;
import com.zenritec.recite.utils.UserSession;

import standin.MineState;

/**
 * A pupil's plan of a primary-school book (data/books.json 2001): the learn tab shows its units, the learn page the first
 * unit's word card, whose next button reports the step; the practice room asks the word by its meaning and the answer
 * picked is submitted and scored; the article reading judges the words put into each question's blanks and keeps its answers,
 * an answer whose result list is empty among them.
 * The second book's unit 3 learnt: bicycle spelt brings its root card (-cycle-) down, and the report's "+" opens strengthen
 * practice, whose answers are reported.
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
        TabMainActivity tabs = pupilsPlan("13900031311");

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
        PracticeRoomActivity room = articleReading("13900031303");
        for (String[] words : new String[][] {{"cat", "dog", "bird", "fish"}, {"red", "blue", "green", "yellow"}}) {
            for (String word : words) PlanSteps.tap(room, word); // the blanks filled in the examples' order
            View submit = SignInSteps.await(() -> PlanSteps.find(room.getWindow().getDecorView(),
                    v -> v.getId() == R.id.btn_submit_container && v.isClickable() && v.hasOnClickListeners()));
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

    @Test
    public void anArticleAnswerWithAnEmptyResultListIsStillSubmitted() {
        PracticeRoomActivity room = articleReading("13900031307");
        UnitTestingContainerFragment questions = SignInSteps.await(() -> {
            UnitTestingContainerFragment f = (UnitTestingContainerFragment) room.getSupportFragmentManager()
                    .findFragmentByTag("UnitTestingContainerFragment");
            return f != null && f.getLearnInfos() != null ? f : null;
        });
        LearnResult answer = new LearnResult();
        answer.setLearnResult(new ArrayList<>()); // present but empty

        questions.doOnFinishQuestionClick(answer, questions.getLearnInfos().getFirst(), true, false);

        JsonElement kept = SignInSteps.await(() -> child(child(textbook("exercises"), "2001/1/11"), "answers").get("101"));
        assertEquals(1, kept.getAsInt()); // submitted, scored as the page judged it
    }

    @Test
    public void theLastWordOfARootCardSpeltBringsTheCardDown() {
        PrimaryActivity primary = spellTheTownUnit("13900031304");
        assertNotNull(SignInSteps.await(() -> LearnSteps.texts(primary).contains("-cycle-") ? "" : null)); // bicycle's card falls
        assertNotNull(SignInSteps.await(() -> String.valueOf(child(child(LearnSteps.serverUser(), "words"), "cards").get("acquired"))
                .contains("root-cycle") ? "" : null)); // and the user has it (card-fall-report)
    }

    @Test
    public void theReportsPlusOpensStrengthenPracticeAndItReports() {
        PrimaryActivity primary = spellTheTownUnit("13900031305");
        LearnSteps.tap(primary, "iv_close"); // the card closed: the unit's report (report-study)
        PlanSteps.text(primary, "Unit 3 My town");
        PlanSteps.tap(primary, R.id.ib_summary_to_plus);
        StrengthenPracticeActivity strengthen = PracticeSteps.open(StrengthenPracticeActivity.class, PracticeSteps.next(StrengthenPracticeActivity.class));
        PlanSteps.text(strengthen, "共4题    预计2分钟");
        SignInSteps.await(() -> new ViewModelProvider(strengthen).get(FreeTrialViewModel.class).getTrialStatus().getValue()); // its free trial offered
        PlanSteps.tap(strengthen, R.id.confirm); // the unit's free trial (strengthen/start)
        PlanSteps.text(strengthen, "城市"); // the questions shown: each word's meaning
        for (String[] w : TOWN) { // each meaning's word picked (the choices take touches)
            View question = PracticeSteps.page(strengthen, R.id.question_content, w[1]);
            press(PlanSteps.find(question, v -> v.getId() == R.id.rl_item && PracticeSteps.texts(v).contains(w[0])));
        }
        PlanSteps.id(strengthen, R.id.ib_summary_strength_cotinue); // its report shows
        String key = primary.getIntent().getStringExtra(PrimaryActivity.PLAN_ID) + "/3";
        JsonObject results = SignInSteps.await(() -> {
            JsonObject r = child(child(textbook("strengthen"), key), "results");
            return r.size() == 4 ? r : null;
        });
        for (String item : results.keySet()) assertEquals(1, results.get(item).getAsInt()); // each answer kept right (strengthen/report)
    }

    /** The pupil's article reading opened from the subject tab, its unit's free trial taken (exercise/start). */
    private static PracticeRoomActivity articleReading(String phone) {
        TabMainActivity tabs = pupilsPlan(phone);
        PlanSteps.tap(tabs, R.id.tab_video_subject);
        PlanSteps.tap(tabs, tabs.getString(R.string.article_reading));
        PracticeRoomActivity room = PlanSteps.open(PracticeRoomActivity.class, PlanSteps.next());
        SignInSteps.await(() -> new ViewModelProvider(room).get(FreeTrialViewModel.class).getTrialStatus().getValue()); // its free trial offered
        PlanSteps.tap(room, R.id.confirm);
        return room;
    }

    /** The second primary book's unit 3, each word with its meaning (its words' order). */
    private static final String[][] TOWN = {{"city", "城市"}, {"village", "村庄"}, {"market", "市场"}, {"bicycle", "自行车"}};

    /** A new pupil learns TOWN's unit to its last word spelt: each word's card, the words matched with their meanings, each spelt. */
    private static PrimaryActivity spellTheTownUnit(String phone) {
        HostAudio.install(); // the words' sounds the matching plays
        TabMainActivity tabs = pupilsPlan(phone, "小学英语三年级下册", "0/5");
        PlanSteps.tap(tabs, R.id.iv_plan_primary_school_next);
        PlanSteps.tap(tabs, R.id.iv_plan_primary_school_next); // unit 3
        PlanSteps.tap(tabs, tabs.getString(R.string.start_to_study));
        PrimaryActivity primary = PracticeSteps.open(PrimaryActivity.class, PlanSteps.next()); // shown: its animations run
        PlanSteps.text(primary, "n.城市"); // the learn pages shown (their pager there)
        for (String[] w : TOWN) PlanSteps.tap(PracticeSteps.page(primary, R.id.question_content, "n." + w[1]).findViewById(R.id.iv_click_next));
        onShownPage(primary, "自行车"); // the matching
        for (String[] w : TOWN) { // each word's card, then its meaning's
            PlanSteps.tap(matchingCard(primary, w[0]));
            PlanSteps.tap(matchingCard(primary, w[1]));
        }
        for (String[] w : TOWN) { // the spelling (segment 4, step 9): each word's letters picked in order
            for (char c : w[0].toCharArray()) PlanSteps.tap(onShownPage(primary, v -> option(v, String.valueOf(c))));
        }
        return primary;
    }

    /** The shown view of that text on the learn page shown (waited for; the pager lays the pages beside it out too). */
    private static View onShownPage(PrimaryActivity primary, String text) {
        return onShownPage(primary, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The matching's card showing the word or meaning (a meaning's text lies over its card). */
    private static View matchingCard(PrimaryActivity primary, String text) {
        return onShownPage(primary, v -> v.findViewById(R.id.card_container) != null && v.findViewById(R.id.card_container).getParent() == v
                && PracticeSteps.texts(v).contains(text)).findViewById(R.id.card_container);
    }

    private static View onShownPage(PrimaryActivity primary, Predicate<View> which) {
        return SignInSteps.await(() -> {
            ViewPager2 pager = primary.findViewById(R.id.question_content);
            RecyclerView.ViewHolder page = pager == null ? null
                    : ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
            return page == null ? null : PlanSteps.find(page.itemView, which);
        });
    }

    /** Whether the view is the letter's option on a spelling page, not picked yet. */
    private static boolean option(View view, String letter) {
        Object tag = view.getTag(R.id.tag_option_char_info);
        return tag instanceof SpanHighlightItem && ((SpanHighlightItem) tag).getViewType() == SpanHighlightItem.TYPE_SELECT_VIEW
                && ((SpanHighlightItem) tag).getClickable() && letter.contentEquals(((TextView) view).getText());
    }

    /** A new pupil's plan of the book, made on the newcomer screens: the learn tab that shows it. */
    static TabMainActivity pupilsPlan(String phone) {
        return pupilsPlan(phone, "小学英语三年级上册", "0/8"); // unit 1: none of its 8 words learnt
    }

    /** A new pupil's plan of that book, the learn tab showing its first unit (none of its words learnt). */
    static TabMainActivity pupilsPlan(String phone, String book, String firstUnit) {
        SignInSteps.signIn(phone);
        NewComerActivity newcomer = PlanSteps.open(NewComerActivity.class, PlanSteps.launch());
        PlanSteps.tap(newcomer, "小学生");
        PlanSteps.tap(newcomer, book);
        SignInSteps.await(() -> newcomer.getSupportFragmentManager().getFragments().stream() // the book's plan is there to confirm
                .anyMatch(f -> f instanceof NewComerCreatePlanFragment && ((NewComerCreatePlanFragment) f).getWordCount() > 0) ? "" : null);
        PlanSteps.tap(newcomer, R.id.confirm);
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, PlanSteps.next());
        PlanSteps.text(tabs, firstUnit);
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

    /** A finger pressing the choice and lifting (the choices take touches, not clicks). */
    private static void press(View v) {
        long t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
