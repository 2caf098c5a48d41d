package app.review;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;
import app.review.model.AnkiWord;

/** The review due counts: words in the review store whose spelling falls due, by plan and by day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReviewWordManagerTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    // Room refuses queries on the main thread; the app runs them on a worker as well.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final long now = System.currentTimeMillis();
    private final long dayEnd = TimeUtils.getBusinessDayEnd(now);

    /** The word store is the signed-in user's: a user id opens it. */
    @Before
    public void signedIn() {
        UserSession.getInstance().userInfo.uuid = "testanki";
    }

    /** A fresh install again: no user, no open store, default settings. */
    @After
    public void freshInstallAgain() throws Exception {
        onWorker(() -> { AbstractWordDatabase.destroyInstance(); return null; });
        worker.shutdown();
        UserSession.getInstance().userInfo.uuid = null;
        ReciteSettings.getInstance().getPrefs().clear();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    /** A review word of a book (belong type 1) or collection (3), its spelling due at a time. */
    private void word(String text, String belongId, int belongType, long due, double d) throws Exception {
        PlanWord word = new PlanWord();
        word.setWord(text);
        word.setBelong_id(belongId);
        word.setBelong_type(belongType);
        AnkiData data = new AnkiData();
        data.setWord(text);
        data.setEf_know(2.5);
        data.setD_know(d);
        data.setNextReviewTime_know(due);
        onWorker(() -> ReviewWordManager.insert(word) + WordRepository.insertWord(data));
    }

    /** A current plan on a book (belong type 1) or a collection (3). */
    private void plan(String id, String belongId, int belongType) throws Exception {
        StudyPlan plan = new StudyPlan();
        plan.setPlan_id(id);
        plan.setName(id);
        plan.setBelong_id(belongId);
        plan.setBelong_type(belongType);
        plan.setIs_current(1);
        onWorker(() -> StudyPlanRepository.insertPlan(plan));
    }

    /**
     * In review-learning-only mode (the default), the day's count holds the current plan's book and
     * collection words due by the business day's end, overdue ones included; not another book's,
     * not one due later, not a mastered one (D over 100 days).
     */
    @Test
    public void theDayCountHoldsThePlansWordsDueByTheDaysEnd() throws Exception {
        plan("p1", "b1", 1);
        plan("p2", "c1", 3);
        word("overdue", "b1", 1, now - 3 * DAY, 5);
        word("collected", "c1", 3, dayEnd - 1, 5);
        word("other", "b2", 1, now - 3 * DAY, 5);
        word("later", "b1", 1, dayEnd + DAY / 2, 5);
        word("mastered", "b1", 1, now - DAY, 150);
        assertEquals(2, (int) onWorker(() -> ReviewWordManager.getDayCount(now)));
    }

    /** Outside that mode, each of the five days counts its own words, today's also the overdue ones. */
    @Test
    public void theFiveDayCountsSplitTheDueWordsByDay() throws Exception {
        ReciteSettings.getInstance().setReviewLearningOnly(false);
        word("overdue", "b1", 1, now - 3 * DAY, 5);
        word("tomorrow", "b2", 1, dayEnd + DAY / 2, 5);
        word("tomorrow2", "c1", 3, dayEnd + DAY / 2, 5);
        word("in3days", "b1", 1, dayEnd + 2 * DAY + DAY / 2, 5);
        assertEquals(Arrays.asList(1, 2, 0, 1, 0), onWorker(ReviewWordManager::getFiveDayCounts));
    }

    /** A stored word turned into a plan word keeps its listening and speaking wrong counts apart. */
    @Test
    public void aPlanWordKeepsItsListeningAndSpeakingWrongCounts() {
        AnkiWord stored = new AnkiWord();
        stored.last_review_wrong_count_listen = 1;
        stored.last_review_wrong_count_speak = 3;
        AnkiData data = ReviewWordManager.toBaseWords(Collections.singletonList(stored)).get(0).getAnkiData();
        assertEquals(1, data.getLastReviewWrongCount_listen());
        assertEquals(3, data.getLastReviewWrongCount_speak());
    }
}
