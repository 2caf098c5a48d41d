package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;

import answer.QuestionListBuilder;
import answer.QuestionTypeFlags;
import app.question.PlanWord;
import app.question.Question;

/**
 * The consolidation phase of a learn session, driven as LearnActivity drives it: the queue is built
 * from the phase's words (prepareConsolidation), its head is shown (showConsolidationQuestion), and
 * each answer is resolved and recorded (afterItemLearned: resolveMasterCache, then onRecordAnswer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CustomizeLearnProcessImplTest {

    private final CustomizeLearnProcessImpl process = new CustomizeLearnProcessImpl(
            Robolectric.buildActivity(LearnActivity.class).get(), 32, 0, false);

    @After
    public void freshInstallAgain() {
        UserSettings.getInstance().commonSettings.clear();
        UserSettings.getInstance().reviewSettings.clear();
    }

    /** A done word gets no question, a wrong answer in a short queue comes back last, and all right ends the session. */
    @Test
    public void wrongAnswerComesBackLastAndAllRightEndsTheSession() {
        PlanWord done = word("done");
        done.setLearnState(16384);
        List<PlanWord> words = words("a", "b");
        words.add(done);
        words.addAll(words("c", "d"));
        consolidate(words);
        List<Question> queue = process.getMConsolidationQuestionList();
        assertEquals(4, queue.size());
        assertTrue(isAOrB(queue.get(0)) && isAOrB(queue.get(1))); // the first half of the words is asked first

        Question wrong = queue.get(0);
        record(answer(false));
        assertSame(wrong, queue.get(queue.size() - 1));
        assertTrue(process.getMConsolidationList().contains(wrong.mBaseWord));
        while (!queue.isEmpty()) {
            assertFalse(process.isFinished());
            record(answer(true));
        }
        assertTrue(process.isFinished());
        assertEquals(4, process.getMConsolidationCompleteList().size());
        assertTrue(process.getMConsolidationList().isEmpty());
        assertTrue(wrong.mBaseWord.getLearnState() >= 16384);
    }

    /** With more than ten questions left, a wrong one goes back among questions 11 to 50, never last. */
    @Test
    public void wrongAnswerInALongQueueComesBackAfterTenOthers() {
        String[] names = new String[16];
        for (int i = 0; i < names.length; i++) {
            names[i] = "w" + i;
        }
        consolidate(words(names));
        List<Question> queue = process.getMConsolidationQuestionList();
        Question wrong = queue.get(0);
        record(answer(false));
        int at = queue.indexOf(wrong);
        assertEquals(16, queue.size());
        assertTrue("at " + at, at >= 10 && at < 15);
        assertFalse(process.getMConsolidationCompleteList().contains(wrong.mBaseWord));
    }

    /** Tapping "familiar" masters the word: its other questions leave the queue and the word is finished. */
    @Test
    public void markingAWordFamiliarDropsItsOtherQuestionsAndFinishesIt() {
        UserSettings.getInstance().setQuestionOpenState("chinese_into_english", true, false);
        List<PlanWord> words = words("a", "b");
        PlanWord a = words.get(0);
        consolidate(words);
        List<Question> queue = process.getMConsolidationQuestionList();
        assertEquals(4, queue.size()); // two enabled types: two questions a word, a's first

        LearnCache cache = answer(false);
        assertSame(a, cache.getLearnWord());
        cache.setIsUserOperate(true); // as ConsolidationFragment2's familiar tap records it
        LearnCache.changeWordMasterStateToMaster(cache, 4);
        record(cache);

        assertEquals(2, queue.size());
        for (Question q : queue) {
            assertEquals("b", q.mBaseWord.getWord());
        }
        assertTrue(a.isMaster());
        assertTrue(a.getLearnState() >= 16384);
        assertEquals(QuestionTypeFlags.QUESTION_TYPE_1 | QuestionTypeFlags.QUESTION_TYPE_2, a.getQuestionDoneState());
        assertTrue(process.getMConsolidationCompleteList().contains(a));
        assertFalse(process.getMConsolidationList().contains(a));
    }

    /** A word that finishes consolidation also counts as finished in the separately loaded source list. */
    @Test
    public void finishedWordsCountInTheSourceList() {
        process.setMSourceWordList(words("a", "b")); // as initGroupList loads them: other objects, same words
        consolidate(words("a", "b"));
        while (!process.getMConsolidationQuestionList().isEmpty()) {
            record(answer(true));
        }
        assertEquals(2, process.getFinishedWordCount());
    }

    /** prepareConsolidation's flags and loadConsolidationQuestions' queue, as LearnActivity builds them. */
    private void consolidate(List<PlanWord> words) {
        for (PlanWord w : words) {
            if (w.getLearnState() < 16384) {
                process.getMConsolidationList().add(w);
                WordUtils.addLearnState(w, 32);
                WordUtils.addLearnState(w, 64);
            }
        }
        process.getMConsolidationQuestionList().addAll(QuestionListBuilder.buildQuestions(words, false));
    }

    /** The queue's head shown and answered, as showConsolidationQuestion and submitAnswer record it. */
    private LearnCache answer(boolean correct) {
        Question question = process.getMConsolidationQuestionList().remove(0);
        process.setMCurrentLearning(question);
        LearnCache cache = new LearnCache(question, 32);
        cache.setAnswerCorrect(correct);
        cache.setQuestionType(question.getQuestionType());
        return cache;
    }

    private void record(LearnCache cache) {
        process.resolveMasterCache(cache);
        process.onRecordAnswer(cache);
    }

    private static boolean isAOrB(Question q) {
        return q.mBaseWord.getWord().equals("a") || q.mBaseWord.getWord().equals("b");
    }

    private static List<PlanWord> words(String... names) {
        List<PlanWord> list = new ArrayList<>();
        for (String name : names) {
            list.add(word(name));
        }
        return list;
    }

    private static PlanWord word(String name) {
        PlanWord w = new PlanWord();
        w.setWord(name);
        w.setLearnState(2);
        return w;
    }
}
