/*
 * Handles one answered question in a familiar-word review. It restores the select state and flags
 * finished words, then adds this question's misses to the word's current-period wrong count. After
 * that it saves a copy, posts it on RxBus, and stamps the review and resolves master state from
 * the cache. The saved copy has its current-period count reset to 0, while the cache's own word
 * keeps the total it has built up.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.WordUtils;

import com.torlalin.enviornment.rxbus.RxBus;
import app.recite.model2.WordList;
import learning.LearnStrategy;
import learning.WordStamper;
import app.question.PlanWord;
import app.review.WordDbUtils;
import app.review.WordRepository3;

public class FamiliarLearnStrategy implements LearnStrategy {

    public FamiliarLearnStrategy() {
    }

    @Override
    public void handleLearnCache(LearnCache learnCache) {
        if (learnCache == null) {
            return;
        }

        // Last review state 50 means the select state is restored from the know state.
        if (learnCache.getLastReviewState() == 50) {
            learnCache.getLearnWord().setSelectState(learnCache.getKnowState());
        }

        if (learnCache.isAnswerCorrect() || learnCache.isCorrectByMaster()) {
            // Only a finished word gets flag 1048576.
            if (learnCache.isWordFinishedLearn()) {
                WordUtils.addLearnState(learnCache.getLearnWord(), 1048576);
            }
        }

        int errorCount = 0;
        // Subjective reviews count only the misses since lastWrongBased. The first correct or
        // mastered pass stores the difference and moves the base up, so 5 misses with a base of 3
        // gives 2, and later calls reuse the stored value. A wrong answer with nothing stored adds
        // 0.
        if (learnCache.getQuestion().isReviewSubjective()) {
            if (learnCache.getCurrentQuestionWrongCount() == null) {
                if (learnCache.isAnswerCorrect() || learnCache.isMaster()) {
                    learnCache.setCurrentQuestionWrongCount(learnCache.getQuestion().getWrongCount() - learnCache.getQuestion().getLastWrongBased());
                    learnCache.getQuestion().setLastWrongBased(learnCache.getQuestion().getWrongCount());
                    errorCount = learnCache.getCurrentQuestionWrongCount();
                }
            } else {
                errorCount = learnCache.getCurrentQuestionWrongCount();
            }
        } else {
            errorCount = learnCache.getQuestion().getWrongCount();
        }
        // Words mastered by mode do not add to the period count.
        if (learnCache.isAnswerCorrect() && !learnCache.isMasteredByMode()) {
            int currentPeriodWrongCount = learnCache.getLearnWord().getCurrent_period_wrong_count() + errorCount;
            learnCache.getLearnWord().setCurrent_period_wrong_count(currentPeriodWrongCount);
        }


        PlanWord planWord = new PlanWord(learnCache.getLearnWord());
        // Flag 65536 is added when the stored record is judged familiar.
        if (FamiliarUtils.isFamiliar(WordRepository3.findWord(learnCache.getLearnWord().getWord()))) {
            WordUtils.addLearnState(planWord, 65536);
        }
        planWord.setCurrent_period_wrong_count(0);
        WordDbUtils.insertWord(planWord);

        planWord.setHasReviewedOnce(true);
        RxBus.getDefault()
                .post(new WordList(planWord));
        WordStamper.stampReview(learnCache);
        MasterWordManager.Companion.resolveMasterWord(learnCache);
    }

}
