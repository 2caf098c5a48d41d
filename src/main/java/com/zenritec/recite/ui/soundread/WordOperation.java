/*
 * Checks a list of candidate words against stored familiar words from LifeWordDaoProxy and stored
 * review words from ReviewWordDaoProxy. It reports the matches through WordOperationCallback on
 * the main thread or a background scheduler. Each subscription is bound to the owner's ON_DESTROY
 * through AutoDispose, so no callback is delivered once it is disposed there. Each method returns
 * without any callback when words is null or empty.
 */
package com.zenritec.recite.ui.soundread;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WordOperation {
    /**
     * Each method fills only the lists it computes: findLearningWords passes null familiar words
     * and findFamiliarWords passes null learning words.
     */
    public interface WordOperationCallback {
        void onWordsResult(List<String> familiarWords, List<String> learningWords);
    }

    /**
     * 将Words分两类， 1、熟词    2、学习中的单词
     *
     * @param lifecycleOwner 用于控制观察者的销毁操作； 必传，否则可能出现错乱
     * @param words          需要检测的单词队列
     * @param callback       回调
     * @param runOnMainThread  回调是否在主线程中执行； true 在主线程执行， false 在异步线程中执行
     */
    public static void classifyWords(LifecycleOwner lifecycleOwner, List<String> words, WordOperationCallback callback, boolean runOnMainThread) {

        // On null or empty input the callback is never called, so callers must not wait on it in
        // that case.
        if (words == null || words.size() == 0) {
            return;
        }

        // The result lists are filled inside flatMap and read in the subscriber. observeOn hands
        // them over only after filling has finished, so the two never touch them at the same time.
        final List<String> familiarWords = new ArrayList<>();
        final List<String> learningWords = new ArrayList<>();

        final Scheduler subScheduler = runOnMainThread ? AndroidSchedulers.mainThread() : RxSchedulers.background();
        // The life-word lookup feeds the familiar-word scan. Its result is then replaced by a
        // placeholder Single whose value only signals that both scans are done.
        LifeWordDaoProxy.getAllLifeWordAsync().flatMap(new Function<List<LifeWord>, SingleSource<Integer>>() {
            //获取熟词
            @Override
            public SingleSource<Integer> apply(List<LifeWord> lifeWords) throws Exception {
                if (lifeWords != null && lifeWords.size() > 0) {
                    List<String> lifeWordNames = new ArrayList<>();
                    for (int j = 0; j < lifeWords.size(); j++) {
                        lifeWordNames.add(lifeWords.get(j).getWord());
                    }

                    // Results follow stored order, not the order of words, and any duplicate in
                    // storage is repeated. For example, words [a, b] with stored [b, a, b] gives
                    // [b, a, b]. Each contains call scans words linearly.
                    for (int j = 0; j < lifeWordNames.size(); j++) {
                        //成熟词单词；
                        if (words.contains(lifeWordNames.get(j))) {
                            familiarWords.add(lifeWordNames.get(j));
                        }
                    }
                }

                // The review words are read synchronously inside the same function, right after
                // the familiar words are collected.
                List<BaseWord> learnWords = ReviewWordDaoProxy.getReviewWords();
                //获取学习中的单词
                if (learnWords != null && learnWords.size() > 0){
                    List<String> learnWordNames = new ArrayList<>();
                    for(int i = 0; i < learnWords.size(); i++){
                        learnWordNames.add(learnWords.get(i).getWord());
                    }
                    for(int i = 0; i < learnWordNames.size(); i++){
                        if (words.contains(learnWordNames.get(i))){
                            learningWords.add(learnWordNames.get(i));
                        }
                    }
                }
                // The 1 is never read. The subscriber only uses its arrival to fire the callback.
                return Single.just(1);
            }
        }).subscribeOn(RxSchedulers.background())
            .observeOn(subScheduler)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // With a null callback the queries still run, but nothing is reported.
                    if (callback != null) {
                        callback.onWordsResult(familiarWords, learningWords);
                    }
                }
            });
    }


    /**
     * 查找学习中的单词
     * */
    public static void findLearningWords(LifecycleOwner lifecycleOwner, List<String> words, WordOperationCallback callback, boolean runOnMainThread){
        if (words == null || words.size() == 0) {
            return;
        }

        final List<String> learningWords = new ArrayList<>();
        final Scheduler sub = runOnMainThread ? AndroidSchedulers.mainThread() : RxSchedulers.background();
        // Emits one placeholder item once the review words have been scanned on the background
        // scheduler, and that item fires the callback.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                List<BaseWord> learnWords = ReviewWordDaoProxy.getReviewWords();
                if (learnWords != null && learnWords.size() > 0){
                    List<String> learnWordNames = new ArrayList<>();
                    for(int i = 0; i < learnWords.size(); i++){
                        learnWordNames.add(learnWords.get(i).getWord());
                    }
                    for(int i = 0; i < learnWordNames.size(); i++){
                        if (words.contains(learnWordNames.get(i))){
                            learningWords.add(learnWordNames.get(i));
                        }
                    }
                }
                emitter.onNext(new Object());
            }
        })
        .subscribeOn(RxSchedulers.background())
        .observeOn(sub)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (callback != null) {
                    // Familiar words are not computed here, so that argument is null.
                    callback.onWordsResult(null, learningWords);
                }
            }
        });
    }


    /**
     * 查找Words中是熟词的单词
     *
     * @param lifecycleOwner 用于控制观察者的销毁操作； 必传，否则可能出现错乱
     * @param words          需要检测的单词队列
     * @param callback       回调
     * @param runOnMainThread  检测的单词和逻辑是否在主线程中执行； true 在主线程执行， false 在异步线程中执行
     */
    public static void findFamiliarWords(LifecycleOwner lifecycleOwner, List<String> words, WordOperationCallback callback, boolean runOnMainThread){
        if (words == null || words.size() == 0) {
            return;
        }

        final List<String> familiarWords = new ArrayList<>();
        final Scheduler subScheduler = runOnMainThread ? AndroidSchedulers.mainThread() : RxSchedulers.background();
        // Unlike classifyWords, the matching loops run in the subscriber. With runOnMainThread
        // true, the scan itself therefore runs on the main thread.
        LifeWordDaoProxy.getAllLifeWordAsync().subscribeOn(RxSchedulers.background())
            .observeOn(subScheduler)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new Consumer<List<LifeWord>>() {
                @Override
                public void accept(List<LifeWord> lifeWords) throws Exception {
                    if (lifeWords != null && lifeWords.size() > 0) {
                        List<String> lifeWordStrs = new ArrayList<>();
                        for (int i = 0; i < lifeWords.size(); i++) {
                            lifeWordStrs.add(lifeWords.get(i).getWord());
                        }

                        for (int i = 0; i < lifeWordStrs.size(); i++) {
                            if (words.contains(lifeWordStrs.get(i))) {
                                familiarWords.add(lifeWordStrs.get(i));
                            }
                        }
                    }

                    if (callback != null) {
                        // Learning words are not computed here, so that argument is null.
                        callback.onWordsResult(familiarWords, null);
                    }
                }
            });
    }
}
