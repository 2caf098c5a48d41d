/*
 * Builds a lazy observable that, when subscribed, settles finished words from two local word
 * tables and emits a single true once both passes complete. The first pass takes learning words
 * whose question-done state counts as done, marks them with learn state 16384, records stats,
 * saves them to the plan table, copies a reset version into the review table, and reports the
 * batch to the server. The second pass takes reviewing words that are done, adds flag 1048576,
 * copies a cleared version into the reviewed table, re-flags done rows already in that table, and
 * uploads the batch. In both passes a failed network call is handed to the request cache, and the
 * emitted true does not depend on the upload's outcome.
 */
package com.zenritec.recite.ui.learnnew.learnstate;

import androidx.annotation.NonNull;

import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewedWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewingWordDaoProxy;
import com.zenritec.recite.db.learn.status.LearnStatusTracker;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.BookListRequest;
import com.zenritec.recite.net.bean.PlanRequest;
import com.zenritec.recite.net.bean.ReviewRequestBuilder;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import com.zenritec.recite.ui.question.helper.QuestionDoneHelper;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LearnStateUpdate {
    /**
     * Nothing runs until subscription; zip subscribes to ob2 and then ob3, so with these
     * synchronous create blocks the learning pass finishes before the reviewing pass starts.
     */
    public  static Observable<Boolean> updateLearnState() {
        Observable<Boolean> ob2 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<Boolean> emitter) throws Exception {
                // blockingGet holds the subscribing thread until the database read returns, so the
                // whole pass runs on whatever thread subscribes.
                List<BaseWord> baseWords = LearningWordDaoProxy.selectAllDoingWords().blockingGet();
                LogUtil.debug("updateLearnState baseWords : " + baseWords.size());
                List<BaseWord> learnedWords = new LinkedList<>();
                for (BaseWord word : baseWords) {
                    LogUtil.debug("updateLearnState : " + word.getWord() + " = " + word.getQuestionDoneState());
                    // Words that are not done are left untouched in baseWords, but they are still
                    // written back by the bulk update at the end.
                    if (QuestionDoneHelper.isDone(word.getQuestionDoneState())) {
                        word.setLearnState(16384);
                        long now = TimeUtils.getNowMillis();
                        word.setUpdate_time(now);
                        word.setReport_time(now);
                        // A learn label of exactly 1 counts as a newly learned word; any other
                        // label counts as a relearned word.
                        if (word.getLearnLabel() == 1) {
                            LearnStatusTracker.recordNewLearned();
                        } else {
                            LearnStatusTracker.recordReLearned();
                        }
                        PlanWordDao2.updateWord(word);

                        // The existing review row is read only to keep its create time, so
                        // relearning a word keeps the date it first entered the review table,
                        // while a first-time word gets now as its create time.
                        BaseWord reviewWord = ReviewWordDaoProxy.getReviewWordByWord2(word.getWord());
                        BaseWord reviewNewWord = new BaseWord(word);
                        reviewNewWord.setReport_time(now);
                        reviewNewWord.setUpdate_time(now);
                        if (reviewWord == null) {
                            reviewNewWord.setCreate_time(now);
                        } else {
                            reviewNewWord.setCreate_time(reviewWord.getCreate_time());
                        }
                        // The review copy starts with the done and spiral states cleared, so it
                        // begins its review cycle from zero.
                        reviewNewWord.setQuestionDoneState(0);
                        reviewNewWord.setSpiralReviewState(0);
                        reviewNewWord.setSpiralLearnState(0);
                        ReviewWordDaoProxy.insertReviewWord(reviewNewWord);
                        // Meaning and learn status are set after the insert, and the same objects
                        // are then collected for the report built below.
                        reviewNewWord.setMeanning_cn(WordUtils.getMeaningForOption(reviewNewWord));
                        reviewNewWord.setLearnStatus(1);
                        learnedWords.add(reviewNewWord);
                    }
                }
                // 网络上传
                if (!learnedWords.isEmpty()) {
                    Map<String, Object> learnParams = PlanRequest.formReview(learnedWords);
                    Map<String, String> head = new BookListRequest(1).build();

                    ApiHolder.getReciteApi().reportLearnReview(learnParams, head)
                            .subscribe(new Consumer<NetResponseBean>() {
                                @Override
                                public void accept(NetResponseBean reportLearnReviews) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure, the method name and the same params and headers
                                    // are stored so the report can be sent again later.
                                    RequestCacheProxy.saveRequest(ReciteApi.class, "reportLearnReview", Observable.class, learnParams, head);
                                }
                            });
                }


                // 数据库更新状态
                LearningWordDaoProxy.updateAllWords(baseWords);
                // True is emitted even if the upload failed, because the failure is only cached.
                emitter.onNext(true);
                emitter.onComplete();
            }
        });


        Observable<Boolean> ob3 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<Boolean> emitter) throws Exception {
                List<BaseWord> baseWords = ReviewingWordDaoProxy.fetchDoingWords().blockingGet();

                LogUtil.debug("updateLearnState baseWords : " + baseWords.size());
                List<BaseWord> learnedWords = new LinkedList<>();
                int doneCount = 0;
                for (BaseWord word : baseWords) {
                    if (QuestionDoneHelper.isDone(word.getQuestionDoneState())) {
                        // Done reviewing words keep their row and gain flag 1048576 instead of
                        // being given a new learn state.
                        WordUtils.addLearnFlags(word, 1048576);
                        LearnStatusTracker.recordReviewed();
                        word.setMeanning_cn(WordUtils.getMeaningForOption(word));
                        learnedWords.add(word);

                        // 存入已复习库
                        BaseWord learnWord = new BaseWord(word);
                        learnWord.setLearnState(0);
                        learnWord.setWrong_count(0);
                        learnWord.setQuestionDoneState(0);
                        learnWord.setSpiralReviewState(0);
                        learnWord.setSpiralLearnState(0);
                        ReviewedWordDaoProxy.insertReviewedWord(learnWord);

                        doneCount++;
                    }
                }
                // The all-done setting is set only when at least one word was fetched and every
                // fetched word was done. For example, 5 of 5 sets it, while 4 of 5 or 0 of 0 does
                // not, and it is never cleared here.
                if (doneCount > 0 && doneCount == baseWords.size()) {
                    AppSettings.getInstance().setAllDone(true);
                }
                // Unlike the first pass, only the done words are written back to the reviewing
                // table.
                ReviewingWordDaoProxy.updateWords(learnedWords);

                // A second sweep re-flags rows already in the reviewed table whose done state
                // counts as done, and stores them again.
                List<BaseWord> reviewedList = ReviewedWordDaoProxy.getDoingWords().blockingGet();
                for (BaseWord word : reviewedList) {
                    if (QuestionDoneHelper.isDone(word.getQuestionDoneState())) {
                        WordUtils.addLearnFlags(word, 1048576);
                        ReviewedWordDaoProxy.insertReviewedWord(word);
                    }
                }
                // 网络上传
                if (!learnedWords.isEmpty()) {
                    Map<String, Object> params = ReviewRequestBuilder.requestPostReview(learnedWords);
                    Map<String, String> headMap = new BookListRequest(1).build();
                    ApiHolder.getReciteApi().uploadReview(params, headMap)
                            .subscribe(new Consumer<NetResponseBean>() {
                                @Override
                                public void accept(NetResponseBean result) throws Exception {
                                    LogUtil.info("jdoe", "upload review result : " + result.getCode() + " msg : " + result.getMsg());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // The failed upload is cached under its method name with the
                                    // same params and headers, so it can be sent again later.
                                    RequestCacheProxy.saveRequest(ReciteApi.class, "uploadReview", Observable.class, params, headMap);
                                }
                            });
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        });

        // Zip waits for one value from each pass and always yields true; an exception thrown in
        // either pass reaches the subscriber as an error instead.
        Observable<Boolean> obs2 = Observable.zip(ob2, ob3, new BiFunction<Boolean, Boolean, Boolean>() {

            @Override
            @NonNull
            public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                return true;
            }
        });
        return obs2;
    }
}
