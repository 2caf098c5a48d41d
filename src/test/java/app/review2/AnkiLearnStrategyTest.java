package app.review2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;

import app.review.AnkiData;
import review.ReviewLevel;

/**
 * The spaced-repetition rule the learn and review sessions apply to a word's spelling data, through
 * the shared strategy the sessions take from LearnStrategyFactory.getDefault().
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AnkiLearnStrategyTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private long before;

    /** A fresh install has no strategy made yet. */
    @After
    public void freshInstallAgain() {
        LearnStrategyV5.LearnStrategyFactory.instance = null;
    }

    private LearnStrategyV5 strategy() {
        before = System.currentTimeMillis();
        return LearnStrategyV5.LearnStrategyFactory.getDefault();
    }

    /** An answer as the review session builds it: the question type and the wrong tries before it was right. */
    private static ActionRecord answer(int wrongTries) {
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.position = wrongTries;
        return new ActionRecord(builder.setSequence(1));
    }

    private static ActionRecord level(ReviewLevel level) {
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.wordInfo = level;
        return new ActionRecord(builder);
    }

    private static AnkiData known(double ef, double d, int count, long next, long last) {
        AnkiData data = new AnkiData();
        data.setWord("apple");
        data.setCreate_time(1000L);
        data.setEf_know(ef);
        data.setD_know(d);
        data.setReviewCount_know(count);
        data.setProficiencyCount_know(count);
        data.setNextReviewTime_know(next);
        data.setLastReviewTime_know(last);
        data.setMemoryCircleCount_know(3);
        return data;
    }

    /** The time lies days ahead of the call. */
    private void assertDaysAhead(double days, long time) {
        long after = System.currentTimeMillis();
        assertTrue(time + " not " + days + " days ahead",
                time >= before + (long) (days * DAY) && time <= after + (long) (days * DAY));
    }

    /** A first right answer: the one-try defaults (EF 2.2, D 0.7), then grade 5 adds 0.1 to EF and D grows by EF. */
    @Test
    public void aFirstRightAnswerStartsFromTheOneTryDefaults() {
        AnkiData data = strategy().advance(answer(0), null, "apple", false);
        assertEquals("apple", data.getWord());
        assertEquals(2.3, data.getEf_know(), 1e-9);
        assertEquals(0.7 * 2.3, data.getD_know(), 1e-9);
        assertDaysAhead(2, data.getNextReviewTime_know()); // D 1.61 rounded up
        assertEquals(1, data.getReviewCount_know());
        assertEquals(1, data.getProficiencyCount_know());
    }

    /** Two wrong tries (grade 3): EF times 0.8 (2.0 to 1.6), D times 0.6 (10 to 6). */
    @Test
    public void aWrongAnswerShrinksEaseAndInterval() {
        long now = System.currentTimeMillis();
        AnkiData data = strategy().advance(answer(2), known(2.0, 10, 3, now, now - 10 * DAY), "apple", false);
        assertEquals(1.6, data.getEf_know(), 1e-9);
        assertEquals(6, data.getD_know(), 1e-9);
        assertDaysAhead(6, data.getNextReviewTime_know());
        assertEquals(4, data.getReviewCount_know());
        assertEquals(2, data.getLastReviewWrongCount_know());
        assertEquals(1000L, data.getCreate_time());
    }

    /**
     * One wrong try (grade 4) on a word due now: EF does not grow and D grows at most 30% (10 to 13);
     * a review more than D days after the last one starts a new memory circle.
     */
    @Test
    public void aRightAnswerAfterOneWrongTryGrowsTheIntervalAtMostThirtyPercent() {
        long now = System.currentTimeMillis();
        AnkiData data = strategy().advance(answer(1), known(2.5, 10, 2, now, now - 11 * DAY), "apple", false);
        assertEquals(2.5, data.getEf_know(), 1e-9);
        assertEquals(13, data.getD_know(), 1e-9);
        assertDaysAhead(13, data.getNextReviewTime_know());
        assertEquals(4, data.getMemoryCircleCount_know());
    }

    /** Consolation rounds D down (2.5 gives 2 days, a review would give 3) and resets the circle count to 1. */
    @Test
    public void aConsolationRoundRoundsTheIntervalDown() {
        long now = System.currentTimeMillis();
        AnkiData data = strategy().advanceWithFlags(answer(0), known(2.5, 1, 0, now, now - DAY), "apple", true, false);
        assertEquals(2.5, data.getD_know(), 1e-9);
        assertDaysAhead(2, data.getNextReviewTime_know());
        assertEquals(1, data.getMemoryCircleCount_know());
    }

    /** "Don't know" on a stored word: every skill takes the unknown level (D 0.5, EF 1.8), due a full day later. */
    @Test
    public void anUnknownWordRestartsEverySkillAtTheUnknownLevel() {
        AnkiData history = known(2.5, 20, 5, 0, 0);
        history.setD_listen(8);
        history.setReviewCount_listen(2);
        AnkiData data = strategy().advanceForgotten(level(ReviewLevel.getUnknownLevel()), history, "apple");
        assertEquals(0.5, data.getD_know(), 1e-9);
        assertEquals(0.5, data.getD_listen(), 1e-9);
        assertEquals(1.8, data.getEf_speech(), 1e-9);
        assertDaysAhead(1, data.getNextReviewTime_know());
        assertDaysAhead(1, data.getNextReviewTime_speech());
        assertEquals(6, data.getReviewCount_know());
        assertEquals(3, data.getReviewCount_listen());
        assertEquals(0, data.getMemoryCircleCount_know());
        assertEquals(1000L, data.getCreate_time());
    }

    /** "Vague" on a word with no data yet: a new record at the known level (D 0.7, EF 2.2), counts at 1. */
    @Test
    public void aVagueNewWordStartsAtTheKnownLevel() {
        AnkiData data = strategy().advanceForgotten(level(ReviewLevel.getKnownLevel()), null, "apple");
        assertEquals("apple", data.getWord());
        assertEquals(0.7, data.getD_know(), 1e-9);
        assertEquals(2.2, data.getEf_listen(), 1e-9);
        assertDaysAhead(1, data.getNextReviewTime_listen());
        assertEquals(1, data.getReviewCount_speech());
        assertEquals(1, data.getProficiencyCount_know());
        assertDaysAhead(0, data.getCreate_time());
    }
}
