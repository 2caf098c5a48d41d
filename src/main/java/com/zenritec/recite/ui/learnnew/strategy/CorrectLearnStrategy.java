/*
 * Applies the outcome of one answered learning question to local stores, the event bus, trace logs
 * and the server. A word marked mastered gets learn state 81920, goes to MasterWordManager, and
 * handling ends there. A correct answer updates the learn state, the AnkiData, the wrong count and
 * the result records. Once the word finishes learning, it is also counted for the day, added to
 * the review list unless familiar or mastered by mode, and reported through a cached request. A
 * wrong answer at most uploads a trace built from the stored AnkiData.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.daystatus.DayStatusManager;
import app.db.word.RecordWordRepo;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.recite.model2.WordList;
import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.requestcache.RequestCacheProxy;
import requestcache.RequestCache;
import app.review.AnkiData;
import app.review.LearnWordRepo;
import app.review.LearntWordRepository;
import app.review.LifeWord;
import app.review.WordRepository3;
import app.review.PlanWelnoRexRepo;
import app.review.ResultWord;
import app.review.WordRepository2;
import app.review.ReviewWordManager;
import app.review.WordRepository;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;

import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;

import io.reactivex.Observable;

import java.util.Map;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import learning.LearnStrategy;

import app.question.PlanWord;
import app.question.Question;

public class CorrectLearnStrategy implements LearnStrategy {
    @Override
    public void handleLearnCache(LearnCache state) {
        Question question = state.getQuestion();
        PlanWord planWord = state.getLearnWord();
        int questionType = state.getQuestionType();
        boolean isAnswerCorrect = state.isAnswerCorrect();
        //添加掌握
        if (state.isMaster() || state.isKnowMaster()) {
            planWord.setLearnState(81920);
            MasterWordManager.Companion companion = MasterWordManager.Companion;
            companion.resolveMasterWord(state);
            //更新单词的数据
            RxBus.getDefault().post(new WordList(planWord));
            return;
        }

//回答正确
        if (isAnswerCorrect) {
            // Starts from the word's current learn state. Finishing replaces it outright with
            // 16384, while the masks further down are added on top.
            int learnState = planWord.getLearnState();
            //标志单词的完成学习
            if (state.isWordFinishedLearn()) {
                learnState = 16384;
                // A learnLabel of 1 counts toward the day's learnt total. Any other label counts
                // toward the plan-learnt total.
                if (planWord.getLearnLabel() == 1) {
                    DayStatusManager.incrementLearnt();
                } else {
                    DayStatusManager.incrementPlanLearnt();
                }
                RecordWordRepo.insertRecordWord(planWord, 32);
                LearntWordRepository.insertWord(planWord, state.getLearnWord().getCurrent_period_wrong_count());

            }

            if (state.isMaster() && state.isUserOperate()) {
                learnState = WordUtils.addMask(learnState, 65536);
            } else {
                if (state.isKnowMaster() && state.isUserOperate()) {
                    learnState = WordUtils.addMask(learnState, 2052);
                }
            }

            // Answers credited by mastery skip this block, so their AnkiData is neither advanced
            // nor uploaded.
            if (!state.isCorrectByMaster()) {
                ActionRecord.Builder builder = new ActionRecord.Builder();
                builder.startTime = planWord.getAnswerDurationTimeMillis();
                builder.position = question.getWrongCount();
                ActionRecord record = new ActionRecord(builder.setSequence(questionType));

                AnkiData oldUser = WordRepository.findWord(planWord.getWord());

                // Advances the stored AnkiData with this answer. The result is saved and attached
                // to planWord, so the later steps and the posted WordList carry it.
                AnkiData currentData = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceWithFlags(record, oldUser, planWord.getWord(), true, false);
                WordRepository.insertWord(currentData);

                planWord.setAnkiData(currentData);

                // Question types 512 and 1024 never upload a trace, both here and in the
                // wrong-answer branch.
                if (questionType != 512 && questionType != 1024) {
                    ActionType actionEnumByType = ActionType.getActionEnumByType(questionType);
                    WordEvent wordEvent = WordEvent.generateAnkiWord(planWord.getWord(), actionEnumByType.code, currentData, state.isWordFinishedLearn() ? 1 : 0);
                    WelnoRexUploader.uploadLog2(wordEvent);
                }

            }

            planWord.setLearnState(learnState);
            // Adds this question's wrong count to the word's running total. For example, 2 earlier
            // plus 1 on this question stores 3.
            int wrongCount = planWord.getWrong_count() + question.getWrongCount();
            planWord.setWrong_count(wrongCount);
            // report_time is taken from the learn word's update_time.
            planWord.setReport_time(state.getLearnWord().getUpdate_time());
            LearnWordRepo.updateWrongCount(planWord);
            // Posted after the wrong count is saved, so subscribers receive the updated word.
            RxBus.getDefault().post(new WordList(planWord));

            if (state.isWordFinishedLearn()) {
                PlanWelnoRexRepo.updateWord(planWord);
            }


            ResultWord resultWord = new ResultWord(planWord, 32);
            // firstWrong is true when this question had at least one wrong attempt before this
            // correct answer.
            resultWord.setFirstWrong(question.getWrongCount() > 0);
            WordRepository2.insertWord(resultWord);

            if (state.isWordFinishedLearn()) {
                //学完后逻辑处理
                LifeWord word3 = WordRepository3.findWord(state.getLearnWord().getWord());
                boolean isFamiliar = FamiliarUtils.isFamiliar(word3);
                // An existing review entry keeps its original create_time. Otherwise the new entry
                // is stamped with the current time.
                PlanWord word = ReviewWordManager.getWordByName(planWord.getWord());
                PlanWord wordToReview = new PlanWord(planWord);
                wordToReview.setReport_time(state.getLearnWord().getUpdate_time());
                if (word == null) {
                    wordToReview.setCreate_time(TimeUtils.getNowMillis());
                } else {
                    wordToReview.setCreate_time(word.getCreate_time());
                }

                //学习掌握模式中或已经熟悉的单词都不用加到复习中
                if (!isFamiliar && !state.isMasteredByMode()) {
                    wordToReview.setQuestionDoneState(0);
                    ReviewWordManager.insert(wordToReview);
                }

                // These fields are set after the review insert and feed the report form built
                // below.
                String meaningText = WordUtils.getMeaningOptionText(wordToReview);
                wordToReview.setMeanning_cn(meaningText);
                wordToReview.setLearnStatus(1);
                // A familiar word keeps its computed familiar level unless the user acted on it.
                // In that case the familiar state from the learn cache is used.
                if (isFamiliar && !state.isUserOperate()) {
                    wordToReview.setFamiliarState(FamiliarUtils.getFamiliarLevel(word3));
                } else {
                    wordToReview.setFamiliarState(state.getFamiliarState());
                }

                // The second argument is true exactly when the word was kept out of the review
                // list above.
                Map<String, Object> form = PlanRequestForms.formMasterAndReview(wordToReview, isFamiliar || state.isMasteredByMode());
                Map<String, Object> header = new AuthHeader(1).build();

                // The request is recorded in the request cache before the call is made.
                RequestCache requestCache = RequestCacheProxy.addRequest(ReciteApi.class, "reportLearnReview", Observable.class, form, header);

                // Runs on the IO scheduler and delivers the response on the main thread. On an OK
                // status, sendRequestAsync is called with the cached entry. Errors go to
                // IgnoreErrorConsumer.
                ApiHolder.getReciteApi().reportLearnReview(form, header).compose(RxSchedulers.ioToMain())
                        .subscribe(response -> {
                            if (((ApiResponse<?>) response).isStatusOK()) {
                                RequestCacheProxy.sendRequestAsync(requestCache);
                            }
                        }, IgnoreErrorConsumer.INSTANCE);


            }


        } else {
            //回答错误

            if (questionType != 512 && questionType != 1024) {
                AnkiData oldUser = WordRepository.findWord(planWord.getWord());
                ActionType actionEnumByType = ActionType.getActionEnumByType(questionType);
                WordEvent wordEvent = WordEvent.generateAnkiWord(planWord.getWord(), actionEnumByType.code, oldUser);
                WelnoRexUploader.uploadLog2(wordEvent);
            }


        }
    }

    public static void onReportError(Throwable throwable) throws Exception {

    }

    public static void onReportFailure(Throwable throwable) {
    }
}
