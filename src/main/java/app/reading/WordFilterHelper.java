/*
 * Intersects a list of candidate words with the user's vocabulary book, the plan word list, or
 * both, and reports the matches through WordResultCallback. Each method reads its sources on
 * Schedulers.io() and switches to the main or IO thread for the callback according to
 * back2MainThread. The subscription is bound to the owner's lifecycle, so it is disposed at
 * ON_DESTROY and the callback does not run after that. A null argument in onResult marks a source
 * the method did not search: filterLifeWords passes null for the plan-word result, and
 * filterWordsFromDb passes null for the vocabulary result.
 */
package app.reading;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.question.PlanWord;
import app.review.LifeWord;
import app.review.ReviewWordManager;
import app.review.WordRepository3;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.uber.autodispose.AutoDispose;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤单词--辅助类
 */
public class WordFilterHelper {


    /**
     * 在生词本中过滤单词
     *
     * @param lifecycleOwner        管理生命周期，防止内存泄露
     * @param words                 要过滤的单词列表
     * @param onResultCallback      过滤完成后处理过滤结果的回调接口
     * @param back2MainThread       回到的线程
     */
    public static void filterLifeWords(LifecycleOwner lifecycleOwner,
                                       List<String> words,
                                       WordResultCallback onResultCallback,
                                       boolean back2MainThread) {

        // Allocated once per call, filled inside accept, then handed to the callback as is.
        final List<String> lifeCycleMatchWords = new ArrayList<>();
        // A null or empty input returns before subscribing, so the callback is never invoked for
        // it.
        if (words == null || words.size() == 0) {
            return;
        }
        // Copied into final locals so the anonymous consumer can capture them.
        final List<String> words1 = words;
        final WordResultCallback callback = onResultCallback;

        // back2MainThread only picks the scheduler that runs accept. The vocabulary is always read
        // on Schedulers.io().
        Scheduler scheduler = null;
        if (back2MainThread) {
            scheduler = AndroidSchedulers.mainThread();
        } else {
            scheduler = Schedulers.io();
        }

        // If the owner reaches ON_DESTROY before the vocabulary arrives, the subscription is
        // disposed and the callback never runs.
        WordRepository3.observeAllWords()  // 在生词本中过滤
                .subscribeOn(Schedulers.io())   // 在IO线程进行订阅操作
                .observeOn(scheduler) // 观察者在指定线程观察
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<List<LifeWord>>() {
                    @Override
                    public void accept(List<LifeWord> lifeWords) throws Exception {
                        // 获得一个List<String>（生词本）
                        if (lifeWords != null && lifeWords.size() > 0) {
                            List<String> allWord = new ArrayList<>();
                            for (int i = 0; i < lifeWords.size(); i++) {
                                allWord.add(lifeWords.get(i).getWord());
                            }
                            // Matches follow vocabulary order, not input order, and use String
                            // equality. For example, input [b, a] against vocabulary [a, c, b]
                            // gives [a, b]. A word listed twice in the vocabulary is added twice.
                            for (int i = 0; i < allWord.size(); i++) {
                                if (words1.contains(allWord.get(i))) {  // 生词本和文章都有的就放到生词本
                                    lifeCycleMatchWords.add(allWord.get(i));
                                }
                            }
                        }
                        // 得到在生词本匹配过的lifeCycleMatchWords在回调中进行后续处理
                        if (callback != null) {
                            // Reached even when the vocabulary is null or empty, in which case the
                            // list passed is empty. The plan-word result is null because this
                            // method does not search the plan list.
                            callback.onResult(lifeCycleMatchWords, null);
                        }
                    }
                });
    }


    /**
     * 在生词本和总词库中过滤单词
     *
     * @param lifecycleOwner        管理生命周期，防止内存泄露
     * @param allWords                 要过滤的单词列表
     * @param onResultCallback      过滤完成后处理过滤结果的回调接口
     * @param back2MainThread       回到的线程
     */
    public static void filterAllWords(LifecycleOwner lifecycleOwner,
                                      List<String> allWords,
                                      WordResultCallback onResultCallback,
                                      boolean back2MainThread) {
        // 生词本
        final List<String> lifeCycleMatchWords = new ArrayList<>();
        // DB
        final List<String> overAllMatchWords = new ArrayList<>();


        // A null or empty input returns without subscribing and without calling back.
        if (allWords == null || allWords.size() == 0) {
            return;
        }
        final List<String> allWords_ = allWords;
        final WordResultCallback callback = onResultCallback;

        Scheduler scheduler = null;
        if (back2MainThread) {
            scheduler = AndroidSchedulers.mainThread();
        } else {
            scheduler = Schedulers.io();
        }

        // 在生词本中过滤单词
        WordRepository3.observeAllWords()
                .flatMap(lifeWords -> {
                    // 获得一个List<String>（生词本）
                    if (lifeWords != null && lifeWords.size() > 0) {
                        // Both lookups run inside this flatMap, on the thread that delivers the
                        // vocabulary, which subscribeOn(Schedulers.io()) requests.
                        // ReviewWordManager.getWordList is therefore also called off the main
                        // thread. Vocabulary matches keep vocabulary order, as in filterLifeWords.
                        List<String> allWord = new ArrayList<>();
                        for (int i = 0; i < lifeWords.size(); i++) {
                            allWord.add(lifeWords.get(i).getWord());
                        }
                        for (int i = 0; i < allWord.size(); i++) {
                            if (allWords_.contains(allWord.get(i))) {  // 生词本和文章都有的就放到生词本
                                lifeCycleMatchWords.add(allWord.get(i));
                            }
                        }
                    }

                    // 在总词库中过滤单词
                    List<PlanWord> planWordList = ReviewWordManager.getWordList();
                    // A null or empty plan list leaves overAllMatchWords empty, while the
                    // vocabulary matches are still reported.
                    if (planWordList != null && planWordList.size() > 0) {
                        List<String> allWord2 = new ArrayList<>();
                        for (int i = 0; i < planWordList.size(); i++) {
                            allWord2.add(planWordList.get(i).getWord());
                        }
                        for (int i = 0; i < allWord2.size(); i++) {
                            // Same String-equality intersection as above, in plan-list order, with
                            // duplicates kept.
                            if (allWords_.contains(allWord2.get(i))) {  // 总词库和文章都有的就放到总词库结果
                                overAllMatchWords.add(allWord2.get(i));
                            }
                        }
                    }

                    // The emitted value is ignored; it only signals that both lists are filled, so
                    // the callback runs after both lookups finish.
                    return Single.just(1);
                })
                .subscribeOn(Schedulers.io())   // 在IO线程进行订阅操作
                .observeOn(scheduler) // 观察者在指定线程观察
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (callback != null) {
                            // Both lists are non-null here, though either may be empty.
                            callback.onResult(lifeCycleMatchWords, overAllMatchWords);
                        }
                    }
                });
    }


    /**
     * 在总词库中过滤单词
     * @param lifecycleOwner 管理生命周期，防止内存泄露
     * @param words 要过滤的单词列表
     * @param wordOperationCallback 匹配后执行具体操作的回调
     * @param back2MainThread 回到的线程
     */
    public static void filterWordsFromDb(LifecycleOwner lifecycleOwner,
                                         List<String> words,
                                         WordResultCallback wordOperationCallback,
                                         boolean back2MainThread){
        // A null or empty input returns early, as in the other methods, and no callback is made.
        final List<String> matchedWords = new ArrayList<>();
        if (words == null || words.size() == 0) {
            return;
        }
        final List<String> words1 = words;
        final WordResultCallback callback = wordOperationCallback;

        Scheduler scheduler = null;
        if (back2MainThread) {
            scheduler = AndroidSchedulers.mainThread();
        } else {
            scheduler = Schedulers.io();
        }

        // 创建一个新的被观察者，在里面进行非ui线程操作
        Observable.create(new ObservableOnSubscribe<Object>(){
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Runs on Schedulers.io() because of subscribeOn, so the plan list is read off the
                // main thread once per subscription.
                List<PlanWord> planWordList = ReviewWordManager.getWordList();
                if (planWordList != null && planWordList.size() > 0) {
                    List<String> allWord2 = new ArrayList<>();
                    for (int i = 0; i < planWordList.size(); i++) {
                        allWord2.add(planWordList.get(i).getWord());
                    }
                    for (int i = 0; i < allWord2.size(); i++) {
                        if (words1.contains(allWord2.get(i))) {  // 总词库和文章都有的就放到匹配结果
                            matchedWords.add(allWord2.get(i));
                        }
                    }
                }
                // One item is emitted after matching, so accept runs once with the filled list;
                // the emitted object itself carries no data.
                emitter.onNext(new Object());
            }
        })
                .subscribeOn(Schedulers.io())   // 在IO线程进行订阅操作
                .observeOn(scheduler) // 观察者在指定线程观察
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))) // 与生命周期绑定
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object lifeWords) throws Exception {
                                // 回调，进行后续处理
                                if (callback != null) {
                                    // The vocabulary result is null because this method searches
                                    // only the plan list.
                                    callback.onResult(null, matchedWords);
                                }

                            }

                        });
    }

    /**
     * 通过回调函数onResult做后续处理
     */
    public interface WordResultCallback {
        /**
         * Each list holds the matched words from one source; a null list means the calling method
         * did not search that source.
         */
        void onResult(List<String> lifeCycleMatchWords, List<String> overAllMatchWords);
    }



}
