package com.zenritec.recite.ui.learn.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.utils.UserSettings;

import answer.QuestionStrategy;
import answer.QuestionTypeFlags;
import app.question.PlanWord;
import app.question.Question;

/**
 * The rules one answered word goes through in a learn or review session: the spiral review's
 * steps (setNextState, as the spiral review process calls it before asking isWordFinishedLearn),
 * when a word counts as finished in each flow, and the mastery-cancel checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearnCacheTest {

    private static final int SPIRAL_REVIEW = 16384; // the flow ReviewActivity gives the spiral review process

    @After
    public void freshInstallAgain() {
        UserSettings.getInstance().commonSettings.clear();
        UserSettings.getInstance().reviewSettings.clear();
    }

    @Test
    public void vagueWordAnsweredRightClimbsToDoneAndFinishesTheReview() {
        LearnCache cache = cache(SPIRAL_REVIEW);
        cache.setNextState(7, false);   // chosen "vague" (select state 7)
        assertEquals(100, word(cache).getSpiralReviewState());
        assertEquals(0, cache.getLastReviewState());
        assertFalse(cache.isWordFinishedLearn());
        cache.setNextState(null, true);
        assertEquals(250, word(cache).getSpiralReviewState());
        cache.setNextState(null, true);
        assertEquals(300, word(cache).getSpiralReviewState());
        assertTrue(cache.isWordFinishedLearn());
    }

    @Test
    public void wrongAnswerInTheSpiralFallsBackToForgotten() {
        LearnCache cache = cache(SPIRAL_REVIEW);
        cache.setNextState(4, false);   // chosen "forgotten" (select state 4)
        assertEquals(150, word(cache).getSpiralReviewState());
        cache.setNextState(null, true);
        assertEquals(200, word(cache).getSpiralReviewState());
        cache.setNextState(null, false);
        assertEquals(150, word(cache).getSpiralReviewState());
        assertEquals(200, cache.getLastReviewState());
        assertFalse(cache.isWordFinishedLearn());
    }

    /** Review flow 16384 asks the review-mode types: all of them by default, any one in random mode. */
    @Test
    public void reviewFlowAsksTheReviewTypesNeedingAllOrOneByStrategy() {
        UserSettings.getInstance().setQuestionOpenState("chinese_into_english", true, true);
        LearnCache review = cache(SPIRAL_REVIEW);
        word(review).setQuestionDoneState(QuestionTypeFlags.QUESTION_TYPE_1);
        assertFalse(review.isWordFinishedLearn());
        word(review).setQuestionDoneState(QuestionTypeFlags.QUESTION_TYPE_1 | QuestionTypeFlags.QUESTION_TYPE_2);
        assertTrue(review.isWordFinishedLearn());

        UserSettings.getInstance().setQuestionStrategy(QuestionStrategy.STRATEGY_RANDOM, true);
        word(review).setQuestionDoneState(QuestionTypeFlags.QUESTION_TYPE_2);
        assertTrue(review.isWordFinishedLearn());
    }

    /** Flow 32768 goes by the answer alone; a word the user marks known is finished even when answered wrong. */
    @Test
    public void answerFlowFollowsTheAnswerUnlessTheUserMarkedTheWord() {
        LearnCache cache = cache(32768);
        word(cache).setQuestionDoneState(QuestionTypeFlags.QUESTION_TYPE_1);
        assertFalse(cache.isWordFinishedLearn());
        cache.setAnswerCorrect(true);
        assertTrue(cache.isWordFinishedLearn());

        cache.setAnswerCorrect(false);
        cache.setIsUserOperate(true);
        cache.setFamiliarState(1);
        assertTrue(cache.isWordFinishedLearn());
    }

    @Test
    public void cancelChecksTellAKnownWordFromAMasteredOneAndTheUsersOwnCancel() {
        LearnCache known = cache(32);
        word(known).setSourceFamiliarState(1);
        known.setFamiliarState(0);
        assertTrue(known.isCanceledKnowMaster());
        assertFalse(known.isCanceledMaster());
        assertFalse(known.isOperateCanceledMaster());

        LearnCache mastered = cache(32);
        word(mastered).setSourceFamiliarState(4);
        mastered.setIsUserOperate(true);
        mastered.setFamiliarState(0);
        assertTrue(mastered.isCanceledMaster());
        assertFalse(mastered.isCanceledKnowMaster());
        assertTrue(mastered.isOperateCanceledMaster());
    }

    private static LearnCache cache(int flow) {
        PlanWord word = new PlanWord();
        word.setWord("apple");
        return new LearnCache(new Question(word, QuestionTypeFlags.QUESTION_TYPE_1), flow);
    }

    private static PlanWord word(LearnCache cache) {
        return cache.getLearnWord();
    }
}
