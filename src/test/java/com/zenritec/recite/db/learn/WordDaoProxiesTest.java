package com.zenritec.recite.db.learn;

import static org.junit.Assert.assertEquals;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.db.learn.status.DayStatus;
import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import app.plan.StudyPlan;
import app.review.PlanWord;

/**
 * The word database's rules as the learn and review sessions read them: the day's new words of a plan, the plan's
 * progress counts, the remaining words of a learn round and the words due for review. Rows are stored through the
 * database's own DAOs, as the plan download and the learn session write them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordDaoProxiesTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    // Room refuses queries on the main thread; the app runs them on a worker as well.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The word database is a signed-in user's (one file per uuid). */
    @Before
    public void signedIn() {
        RxJavaPlugins.setErrorHandler(e -> { });
        UserSession.getInstance().userInfo.uuid = "testdata";
    }

    @After
    public void freshInstallAgain() throws Exception {
        onWorker(() -> { AbstractWordDatabase.destroyInstance(); return null; });
        UserSession.getInstance().userInfo.uuid = null;
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    private static AbstractWordDatabase db() {
        return AbstractWordDatabase.getInstance(LearnApp.instance);
    }

    private static PlanWord word(String text, String planId, int order, int learnState) {
        PlanWord word = new PlanWord();
        word.setWord(text);
        word.setPlan_id(planId);
        word.setOrder(order);
        word.setLearnState(learnState);
        return word;
    }

    private void storePlanWords(PlanWord... words) throws Exception {
        onWorker(() -> db().planWordDao().insertAll(Arrays.asList(words)));
    }

    private static List<String> texts(List<? extends BaseWord> words) {
        List<String> texts = new ArrayList<>();
        for (BaseWord word : words) texts.add(word.getWord());
        return texts;
    }

    /** The day's new words: the plan's first ones by order, below know mastery (2052), as many as are left today. */
    @Test
    public void newWordsAreThePlansFirstUnknownOnesUpToTheRestOfTheDay() throws Exception {
        storePlanWords(word("cat", "p1", 3, 0), word("ant", "p1", 0, 2052), word("bee", "p1", 1, 0),
                word("cow", "p1", 2, 4), word("dog", "p2", 0, 0));
        List<BaseWord> words = onWorker(() -> PlanWordDaoProxy.createLearningWords("p1", 2, 0, null));
        assertEquals(Arrays.asList("bee", "cow"), texts(words));
    }

    /** Ability mode 4 learns every dimension: a word only known (2052) is still to learn; a learnt one (16384) not. */
    @Test
    public void inAllDimensionsModeAKnownWordIsStillNew() throws Exception {
        storePlanWords(word("ant", "p1", 0, 2052), word("bee", "p1", 1, 16384), word("cat", "p1", 2, 0));
        List<BaseWord> words = onWorker(() -> PlanWordDaoProxy.createLearningWords("p1", 5, 0, new AbilityMode(4, 0)));
        assertEquals(Arrays.asList("ant", "cat"), texts(words));
    }

    /** The plan's progress: its words split into learnt (16384 set) and still to learn; another plan's words apart. */
    @Test
    public void planProgressCountsLearntAndToLearnWords() throws Exception {
        storePlanWords(word("ant", "p1", 0, 2052 | 16384), word("bee", "p1", 1, 16384), word("cat", "p1", 2, 2052),
                word("ant", "p2", 0, 0));
        assertEquals(3, (int) onWorker(() -> PlanWordDaoProxy.getCount("p1")));
        assertEquals(2, (int) onWorker(() -> PlanWordDaoProxy.getLearntCountInPlan("p1")));
        assertEquals(1, (int) onWorker(() -> PlanWordDaoProxy.getTolearnCount("p1")));
        assertEquals(1, (int) onWorker(() -> PlanWordDaoProxy.getTolearnCount("p2")));
    }

    /**
     * A round's remaining words: the plan's unlearnt words of the label, furthest along first; the spiral method
     * (type 2) also leaves out words whose spiral rounds are done (spiral state 5).
     */
    @Test
    public void remainingRoundWordsFollowTheLearnMethod() throws Exception {
        StudyPlan plan = new StudyPlan();
        plan.setPlan_id("p1");
        plan.setName("book");
        plan.setStatus(3);
        plan.setIs_current(1);
        onWorker(() -> db().studyPlanDao().insert(plan));
        List<app.review.LearningWord> rows = new ArrayList<>();
        for (PlanWord w : Arrays.asList(word("ant", "p1", 0, 4), word("bee", "p1", 1, 0), word("cat", "p1", 2, 16384),
                word("dog", "p2", 3, 0))) {
            w.setSpiralLearnState("ant".equals(w.getWord()) ? 5 : 1);
            rows.add(new app.review.LearningWord(w));
        }
        onWorker(() -> db().learningWordDao().insertAll(rows));
        int label = BaseWord.Label.IN_PLAN_LEARN;
        assertEquals(Arrays.asList("ant", "bee"),
                texts(onWorker(() -> LearningWordDaoProxy.findRemainingRoundWords(1, "p1", label, 10).blockingGet())));
        assertEquals(Arrays.asList("bee"),
                texts(onWorker(() -> LearningWordDaoProxy.findRemainingRoundWords(2, "p1", label, 10).blockingGet())));
    }

    /** Due for review: words whose next review falls before the end of today's business day, mastered ones (>100 days) not. */
    @Test
    public void wordsDueByTheEndOfTodayAreReviewed() throws Exception {
        long now = TimeUtils.getNowMillis();
        long dayEnd = TimeUtils.getBusinessDayEnd(now);
        List<app.review.ReviewWord> rows = new ArrayList<>();
        for (String text : Arrays.asList("ant", "bee", "cat", "dog")) {
            rows.add(new app.review.ReviewWord(word(text, "p1", 0, 16384)));
        }
        onWorker(() -> db().reviewWordDao().insertAll(rows));
        onWorker(() -> db().ankiDataDao().insertAll(Arrays.asList(anki("ant", now - DAY, 2), anki("bee", dayEnd - 1, 4),
                anki("cat", dayEnd + 1, 4), anki("dog", now - DAY, 200))));
        List<String> due = texts(onWorker(() -> ReviewWordDaoProxy.getNeedReviewWords(now)));
        due.sort(null);
        assertEquals(Arrays.asList("ant", "bee"), due);
    }

    /** A learn session marks words learnt through the proxy (re-writing the rows): the plan's learnt count follows. */
    @Test
    public void wordsMarkedLearntCountAsLearntInThePlan() throws Exception {
        storePlanWords(word("ant", "p1", 0, 4), word("bee", "p1", 1, 0), word("cat", "p1", 2, 0));
        onWorker(() -> { PlanWordDaoProxy.updateLearnt(Arrays.asList("ant", "bee"), "p1"); return null; });
        assertEquals(2, (int) onWorker(() -> PlanWordDaoProxy.getLearntCountInPlan("p1")));
        assertEquals(1, (int) onWorker(() -> PlanWordDaoProxy.getTolearnCount("p1")));
    }

    /** Today's counters: the first record makes the day's row, later ones add to it (a cancel takes one off). */
    @Test
    public void todaysCountsAddUpFromAFreshDay() throws Exception {
        DayStatus today = onWorker(() -> {
            DayStatusDaoProxy.recordPlanLearn();
            DayStatusDaoProxy.recordPlanLearn(2);
            DayStatusDaoProxy.recordPlanLearnCanceled();
            DayStatusDaoProxy.recordPlanReview();
            return DayStatusDaoProxy.todayStatus();
        });
        assertEquals(2, today.getPlanLearnt());
        assertEquals(1, today.getPlanReviewed());
    }

    @Test
    public void theReplacedReadMainPageIsReadBack() throws Exception {
        app.readmain.ReadMainPage page = new app.readmain.ReadMainPage();
        page.setId(3);
        page.setTopicList("[\"topic\"]");
        app.readmain.ReadMainPage first = onWorker(() -> { app.readmain.ReadMainPageHelper.replace(page); return app.readmain.ReadMainPageHelper.getFirst(); });
        assertEquals(3, first.getId());
        assertEquals("[\"topic\"]", first.getTopicList());
    }

    /** Removing a word by its id takes out that word only, not the words of a learn flow with that number. */
    @Test
    public void removingAWordByIdTakesOutThatWordOnly() throws Exception {
        List<app.db.word.ResourceWord> rows = new ArrayList<>();
        for (String text : Arrays.asList("ant", "bee")) {
            app.db.word.ResourceWord row = new app.db.word.ResourceWord();
            row.setWord(text);
            row.setId("ant".equals(text) ? 1 : 7);
            row.setLearnFlow(7);
            rows.add(row);
        }
        onWorker(() -> app.db.word.LearnWordRepo.saveWords(rows));
        onWorker(() -> app.db.word.LearnWordRepo.removeWord(7));
        List<app.db.word.ResourceWord> left = onWorker(() -> db().resourceWordDao().getAllWords());
        assertEquals(1, left.size());
        assertEquals("ant", left.get(0).getWord());
    }

    private static app.review.AnkiData anki(String text, long nextReview, double intervalDays) {
        app.review.AnkiData data = new app.review.AnkiData(text);
        data.setNextReviewTime_know(nextReview);
        data.setD_know(intervalDays);
        return data;
    }
}
