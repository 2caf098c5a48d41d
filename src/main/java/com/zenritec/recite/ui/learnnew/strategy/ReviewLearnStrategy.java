/*
 * Handles one answered question during plan review. If the answer was confirmed by master, the
 * question's misses are added to the word's counts, the word is saved, and a copy is posted.
 * Otherwise a correct answer or a subjective review updates wrong counts, advances and uploads
 * AnkiData, sends finished words to the server, and puts the word back in the review queue. Wrong
 * answers that are not subjective review send an event with the unchanged AnkiData. The cache's
 * learn word is changed in place and copied into ReviewingWord or PlanWord snapshots when it is
 * saved or posted, so the order of the setters matters.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;

import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.review2.ActionRecord;
import app.api.ApiHolder;
import com.torlalin.enviornment.rxbus.RxBus;
import app.daystatus.DayStatusManager;
import app.recite.model2.WordList;
import learning.LearnStrategy;
import learning.WordStamper;
import app.recite.model.AuthHeader;
import app.recite.model.ReviewRequests;
import app.question.PlanWord;
import io.reactivex.Observable;
import requestcache.RequestCache;
import app.requestcache.RequestCacheProxy;
import app.base2.ApiResponse;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.welnorex.WelnoRexUploader;
import app.db.word.RecordWordRepo;
import app.review.AnkiData;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.ReviewingWord;
import app.review.WordRepository;

import java.util.Map;

public class ReviewLearnStrategy implements LearnStrategy {
    public ReviewLearnStrategy() {
    }

    @Override
    public void handleLearnCache(LearnCache learnCache) {
        if (learnCache == null) {
            return;
        }
        // 重新设置词的选择状态
        if (learnCache.getLastReviewState() == 50) {
            learnCache.getLearnWord().setSelectState(learnCache.getKnowState());
        }
        // A subjective review goes into the update block below even when answered wrong.
        boolean isReview = learnCache.getQuestion().isReviewSubjective();
        // Snapshot taken before any counts change; only the fields set on it later reach
        // ReviewWords and the final post.
        ReviewingWord finalWord = new ReviewingWord(learnCache.getLearnWord());
        // Master-confirmed path: the learn word's wrong_count and period count both grow by the
        // question's full wrong count, so 2 stored plus 3 gives 5. The posted copy carries flag
        // 1114112.
        if (learnCache.isCorrectByMaster()) {
            finalWord.setQuestionDoneState(learnCache.getLearnWord().getQuestionDoneState());
            int wrongCount = learnCache.getLearnWord().getWrong_count() + learnCache.getQuestion().getWrongCount();
            learnCache.getLearnWord().setWrong_count(wrongCount);


            int currentPeriodWrongCount = learnCache.getLearnWord().getCurrent_period_wrong_count() + learnCache.getQuestion().getWrongCount();
            learnCache.getLearnWord().setCurrent_period_wrong_count(currentPeriodWrongCount);
            finalWord.setCurrent_period_wrong_count(currentPeriodWrongCount);
            ReviewWords.updateWord(finalWord);
            MasterWordManager.Companion.resolveMasterWord(learnCache);

            PlanWord wordList = new ReviewingWord(finalWord);
            wordList.setHasReviewedOnce(true);
            WordUtils.addLearnState(wordList, 1114112);
            RxBus.getDefault()
                    .post(new WordList(wordList));
        } else {
            if (learnCache.isAnswerCorrect() || isReview) {
                // Only a finished word counts toward the day's plan-reviewed total and gets flag
                // 1048576.
                if (learnCache.isWordFinishedLearn()) {
                    DayStatusManager.incrementPlanReviewed();
                    WordUtils.addLearnState(finalWord, 1048576);
                }
                finalWord.setQuestionDoneState(learnCache.getLearnWord().getQuestionDoneState());

                int errorCount = 0;
                // Subjective reviews take only the misses since lastWrongBased, stored once on the
                // cache and reused after that: 4 misses with a base of 1 gives 3. A wrong
                // subjective answer with nothing stored adds 0.
                if (isReview) {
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

                // The snapshot takes the new total only for correct answers, but the cache's learn
                // word gets it in every case, after the snapshot is saved.
                int wrongCount = learnCache.getLearnWord().getWrong_count() + errorCount;
                if (learnCache.isAnswerCorrect()) {
                    finalWord.setWrong_count(wrongCount);
                }

                int currentPeriodWrongCount = learnCache.getLearnWord().getCurrent_period_wrong_count() + errorCount;
                learnCache.getLearnWord().setCurrent_period_wrong_count(currentPeriodWrongCount);

                finalWord.setCurrent_period_wrong_count(currentPeriodWrongCount);

                ReviewWords.updateWord(finalWord);

                learnCache.getLearnWord().setWrong_count(wrongCount);

                // Correct answers advance AnkiData with the answer duration and this question's
                // misses, keep the result on the snapshot and in the repository, and upload it
                // unless the question type is 512 or 1024. The event's last argument is 1 only
                // when the word has finished learning.
                if (learnCache.isAnswerCorrect()) {
                    ActionRecord.Builder builder = new ActionRecord.Builder();
                    builder.startTime = learnCache.getLearnWord().getAnswerDurationTimeMillis();
                    builder.position = errorCount;
                    ActionRecord actionRecord = new ActionRecord(builder.setSequence(learnCache.getQuestionType()));
                    AnkiData ankiData = WordRepository.findWord(learnCache.getLearnWord().getWord());
                    ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().advance(actionRecord, ankiData, learnCache.getLearnWord().getWord(),false);
                    finalWord.setAnkiData(ankiData);
                    WordRepository.insertWord(ankiData);
                    if (learnCache.getQuestionType() != 512 && learnCache.getQuestionType() != 1024) {
                        WordEvent wordEvent = WordEvent.generateAnkiWord(learnCache.getLearnWord().getWord(), ActionType.getActionEnumByType(learnCache.getQuestionType(), false,
                                learnCache.getKnowState()).code, ankiData, learnCache.isWordFinishedLearn() ? 1 : 0);
                        WelnoRexUploader.uploadLog2(wordEvent);
                    }
                } else if (learnCache.getQuestionType() == 262144) {
                    AnkiData ankiData = WordRepository.findWord(learnCache.getLearnWord().getWord());
                    if (learnCache.getQuestionType() != 512 && learnCache.getQuestionType() != 1024) {
                        WordEvent wordEvent = WordEvent.generateAnkiWord(learnCache.getLearnWord().getWord(), ActionType.getActionEnumByType(learnCache.getQuestionType(), false,
                                learnCache.getKnowState()).code, ankiData);
                        WelnoRexUploader.uploadLog2(wordEvent);
                    }
                }
                learnCache.getLearnWord().setReport_time(learnCache.getLearnWord().getUpdate_time());


                // A finished word sends its review to the server. The request is registered with
                // RequestCacheProxy before the call, and only an OK response passes that cached
                // request to sendRequestAsync; errors are ignored.
                if (learnCache.isWordFinishedLearn()) {
                    // Meaning text is set before the request parameters are built from the word.
                    learnCache.getLearnWord().setMeanning_cn(WordUtils.getMeaningOptionText(learnCache.getLearnWord()));
                    Map<String, Object> param = ReviewRequests.requestPostReview(learnCache.getLearnWord());
                    Map<String, Object> header = new AuthHeader(1).build();
                    final RequestCache requestCache = RequestCacheProxy.addRequest(ReciteApi.class, "uploadReview", Observable.class, param, header);
                    ApiHolder.getReciteApi().uploadReview(param, header)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(response -> onReviewUploaded(requestCache, response), IgnoreErrorConsumer.INSTANCE);
                }


                WordStamper.stampAnswer(learnCache);


                // 学完的词清理学习状态的标志位
                if (learnCache.isWordFinishedLearn()) {
                    int learnState = WordUtils.clearLearningFlags(learnCache.getLearnWord().getLearnState());
                    learnCache.getLearnWord().setLearnState(learnState);
                }

                // 拷贝一份数据
                PlanWord word = new PlanWord(learnCache.getLearnWord());
                // Correct answers not mastered by mode go back to the review queue as a reset copy
                // with learn state 16384; the cache's word is left as it is.
                if (learnCache.isAnswerCorrect()) {
                    if (!learnCache.isMasteredByMode()) {
                        word.setQuestionDoneState(0);
                        word.setSelectState(null);
                        word.setSpiralReviewState(0);
                        word.setLearnState(16384);
                        ReviewWordManager.insert(word);
                    }
                }

                if (learnCache.isWordFinishedLearn()) {
                    // Finished words in flow 16384 are also saved as record words with that flow.
                    if (learnCache.getLearnFlow() == 16384) {
                        RecordWordRepo.insertRecordWord(word, learnCache.getLearnFlow());
                    }
                }
            }
            // A wrong answer uploads the stored AnkiData when the question is not subjective
            // review, or is of type 8192, and the type is neither 512 nor 1024.
            if (!learnCache.isAnswerCorrect() && (!isReview || learnCache.getQuestionType() == 8192) && learnCache.getQuestionType() != 512 && learnCache.getQuestionType() != 1024) {
                AnkiData ankiData = WordRepository.findWord(learnCache.getLearnWord().getWord());
                WordEvent wordEvent = WordEvent.generateAnkiWord(learnCache.getLearnWord().getWord(), ActionType.getActionEnumByType(learnCache.getQuestionType(), false,
                        learnCache.getKnowState()).code, ankiData);
                WelnoRexUploader.uploadLog2(wordEvent);
            }


            // Runs for every answer that was not confirmed by master, correct or wrong.
            WordStamper.stampReview(learnCache);
            // 更新上报状态
            finalWord.setHasReviewedOnce(true);
            // 发送更新事件
            RxBus.getDefault()
                    .post(new WordList(finalWord));
        }
    }

    /**
     * Called with the server's response; only an OK status passes the cached request on.
     */
    private static void onReviewUploaded(final RequestCache requestCache, ApiResponse response) {
        if (response.isStatusOK()) {
            RequestCacheProxy.sendRequestAsync(requestCache);
        }
    }
}
