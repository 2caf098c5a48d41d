/*
 * Loads every word of a word book and sorts the words into the lists the detail screen shows: all
 * words, mastered, Anki-mastered, still to learn, and review. loadWordBook first checks whether
 * the book cache is ready. It then shows a loading dialog with progress, loads the book's words,
 * and calls loadPlanWords when a plan is given or loadLifeWords when it is not. Both paths run
 * their database lookups on an io thread. Back on the main thread they clear and refill the public
 * lists in place, copy book order onto some entries and report through the callback from
 * setCallback.
 */
package com.zenritec.recite.ui.learn.plan.words;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.BookCacheDataManager;
import app.review.model.Quadruple;
import com.zenritec.recite.db.cedict.WordBookDetail;
import app.wordbook.WordBookOverview;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.plan.adapter.UnDeleteList;
import com.zenritec.recite.utils.TimeUtils;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.util.ResponseCallback;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DalviRixManager {

    /**
     * Every word of the loaded book, in book order. It is an UnDeleteList, and it is cleared and
     * refilled in place on each load, so this class never reassigns it.
     */
    public List<Word> words = new UnDeleteList<>();
    /**
     * LifeWord objects from the mastered lookup, not the book's own Word instances, so
     * applyWordOrders copies book order onto them.
     */
    public List<LifeWord> masteredWords = new ArrayList<>();
    /**
     * Book words whose text is in the Anki-mastered set. The entries are the same instances held
     * in words.
     */
    public ArrayList<Word> ankiWords = new ArrayList<>();
    /**
     * In the plan path, book words the plan still lists as not learned. In the no-plan path, book
     * words that are in none of the Anki, mastered or review groups.
     */
    public ArrayList<Word> unlearnedWords = new ArrayList<>();
    /**
     * Review words fetched by book id with the argument 1, taken as returned and not filtered
     * against the book list.
     */
    public ArrayList<BaseWord> reviewWords = new ArrayList<>();

    /**
     * May be null until setCallback runs. Every success and failure path checks for null and skips
     * reporting in that case.
     */
    private ResponseCallback<Object> callback;
    /**
     * Maps word text to its position in the book and is rebuilt from each loaded book list. A word
     * text that occurs twice keeps the order of its last occurrence.
     */
    private Map<String, Integer> wordOrders = new HashMap<>();

    /**
     * Carries the io-thread lookup results of loadPlanWords to the main-thread consumer, which is
     * the only code that touches the public lists.
     */
    private class LoadResult {
        public LoadResult(List<WordBookDetail> words, Set<LifeWord> masteredWords, Set<String> ankiWords, Set<String> planWords, List<BaseWord> reviewWords) {
            this.words = words;
            this.masteredWords = masteredWords;
            this.ankiWords = ankiWords;
            this.planWords = planWords;
            this.reviewWords = reviewWords;
        }

        public List<WordBookDetail> words;
        public Set<LifeWord> masteredWords;
        public Set<String> ankiWords;
        public Set<String> planWords;
        public List<BaseWord> reviewWords;

    }

    /**
     * Plan path. Membership in unlearnedWords comes only from the plan's not-learned set and is
     * independent of the Anki check, so a word can appear in both unlearnedWords and ankiWords.
     */
    private void loadPlanWords(BaseActivity activity, String bookId, String planId, List<WordBookDetail> bookWords) {
        LogUtil.debug("DalviRixManager__ getWordListHasPlan:time" + TimeUtils.getNowMillis());
        Observable.just(new ArrayList<>(bookWords)).map(new Function<List<WordBookDetail>, LoadResult>() {
            @Override
            public LoadResult apply(List<WordBookDetail> words) throws Exception {
                // Word texts are gathered once and shared by the Anki and mastered lookups.
                ArrayList<String> wordStrings = new ArrayList<>();
                for (Word word : words) {
                    wordStrings.add(word.getWord());
                }
                // Uses the plan id, while the review words below are fetched by book id.
                Set<String> planWord = PlanWordDao2.getNotLearnWordInPlan(planId);
                LogUtil.debug("DalviRixManager__ getNotLearnWordInPlan:time" + TimeUtils.getNowMillis());
                List<BaseWord> reviewWords = ReviewWordDaoProxy.getReviewWordsById(bookId, 1);
                LogUtil.debug("DalviRixManager__ getReviewWordByPlan:time" + TimeUtils.getNowMillis());
                Set<String> ankiWords = AnkiDataDaoProxy.findAnyMasterInList(wordStrings);
                LogUtil.debug("DalviRixManager__ getAnyStateMasteredWord:time" + TimeUtils.getNowMillis());
                Set<LifeWord> masteredWordSet = LearnDataManager.getMasteredWordInList(wordStrings);
                LogUtil.debug("DalviRixManager__ getMasteredWordInList:time" + TimeUtils.getNowMillis());
                return new LoadResult(bookWords, masteredWordSet, ankiWords, planWord, reviewWords);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new Consumer<LoadResult>() {
            @Override
            public void accept(LoadResult loadResult) throws Exception {
                // Runs on the main thread. All five lists are emptied first, so a reload never
                // keeps entries from an earlier book.
                words.clear();
                unlearnedWords.clear();
                reviewWords.clear();
                ankiWords.clear();
                masteredWords.clear();
                words.addAll(loadResult.words);
                // Iterating over words keeps unlearnedWords in book order, whatever order the plan
                // set has.
                for (Word word : words) {
                    if (loadResult.planWords.contains(word.getWord())) {
                        unlearnedWords.add(word);
                    }
                }
                reviewWords.addAll(loadResult.reviewWords);
                Set<String> ankiStrings = loadResult.ankiWords;
                for (Word word : words) {
                    if (ankiStrings.contains(word.getWord()))
                        ankiWords.add(word);
                }
                masteredWords.addAll(loadResult.masteredWords);
                // Runs after every list is filled, because it only updates entries that are
                // already present.
                applyWordOrders();
                ResponseCallback<Object> callback1 = callback;
                if (callback1 != null) {
                    callback1.onSuccess(null);
                }
            }
        }, throwable -> {
            // Any failed lookup ends here with code -1 and no message. The public lists keep
            // whatever they held before.
            ResponseCallback<Object> callback1 = callback;
            if (callback1 != null) {
                callback1.onFail(-1, null, throwable);
            }
        });
    }

    /**
     * No-plan path. A word goes to ankiWords when Anki marks it mastered; otherwise it goes to
     * unlearnedWords only if it is neither mastered nor in review. Example: for book words a, b, c
     * with Anki {a}, mastered {b} and no review words, ankiWords is [a], unlearnedWords is [c],
     * and b appears only in masteredWords.
     */
    private void loadLifeWords(BaseActivity activity, String bookId, List<WordBookDetail> bookWords) {
        Observable.just(new ArrayList<>(bookWords)).map(new Function<List<WordBookDetail>, Quadruple<Set<LifeWord>, Set<String>, List<BaseWord>, List<WordBookDetail>>>() {
            @Override
            public Quadruple<Set<LifeWord>, Set<String>, List<BaseWord>, List<WordBookDetail>> apply(List<WordBookDetail> words) throws Exception {
                ArrayList<String> wordStrings = new ArrayList<>();
                for (Word word : words) {
                    wordStrings.add(word.getWord());
                }
                // The three lookups are independent, so their order here does not change the
                // result.
                Set<LifeWord> masteredWordSet = LearnDataManager.getMasteredWordInList(wordStrings);
                Set<String> ankiWords = AnkiDataDaoProxy.findAnyMasterInList(wordStrings);
                List<BaseWord> reviewWords = ReviewWordDaoProxy.getReviewWordsById(bookId, 1);
                return new Quadruple<>(masteredWordSet, ankiWords, reviewWords, words);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<Quadruple<Set<LifeWord>, Set<String>, List<BaseWord>, List<WordBookDetail>>>() {
            @Override
            public void accept(Quadruple<Set<LifeWord>, Set<String>, List<BaseWord>, List<WordBookDetail>> masterLifeInfoWrapper) throws Exception {
                words.clear();
                masteredWords.clear();
                ankiWords.clear();
                reviewWords.clear();
                unlearnedWords.clear();
                words.addAll(masterLifeInfoWrapper.getFourth());
                Set<LifeWord> masterLifeWordSet = masterLifeInfoWrapper.getFirst();
                masteredWords.addAll(masterLifeWordSet);
                Set<String> ankiWordSet = masterLifeInfoWrapper.getSecond();
                List<BaseWord> reviewWordList = masterLifeInfoWrapper.getThird();
                reviewWords.addAll(reviewWordList);
                // Review and mastered words are reduced to text sets, so each book word is checked
                // with a hash lookup instead of a scan of the lists.
                Set<String> reviewWordStrings = new HashSet<>();
                for (BaseWord learnWord : reviewWordList) {
                    reviewWordStrings.add(learnWord.getWord());
                }
                Set<String> masterWordStrings = new HashSet<>();

                for (LifeWord lifeWord : masteredWords) {
                    masterWordStrings.add(lifeWord.getWord());
                }
                // The Anki check comes first, so a word Anki marks as mastered is never counted as
                // unlearned, whatever the other lookups say.
                for (Word word : words) {
                    if (ankiWordSet.contains(word.getWord()))
                        ankiWords.add(word);
                    else if (!masterWordStrings.contains(word.getWord()) && !reviewWordStrings.contains(word.getWord())) {
                        unlearnedWords.add(word);
                    }
                }
                applyWordOrders();
                ResponseCallback<Object> callback1 = callback;
                if (callback1 != null) {
                    callback1.onSuccess(null);
                }
            }
        }, throwable -> {
            ResponseCallback<Object> callback1 = callback;
            if (callback1 != null) {
                callback1.onFail(-1, null, throwable);
            }
            // Unlike loadPlanWords, this path also logs the error after reporting it.
            LogUtil.debug("getWordListInLifeWord throwable=" + throwable.toString());
        });
    }

    /**
     * Copies book order onto the review, mastered and Anki entries by matching word text. Entries
     * with no match in wordOrders keep their current order. words and unlearnedWords are not
     * touched here.
     */
    private void applyWordOrders() {
        for (Word word : reviewWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }
        for (Word word : masteredWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }
        for (Word word : ankiWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }
    }

    /**
     * Entry point. Results arrive only through the callback, so setCallback must run before the
     * load reports for the result to be seen.
     */
    public void loadWordBook(BaseActivity mActivity, com.zenritec.recite.db.cedict.WordBook book, Plan plan) {
        LogUtil.debug("DalviRixManager__ loadWordBook:time" + TimeUtils.getNowMillis());
        BookCacheDataManager.getInstance().isBookReady(book.getId()).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed readiness check is reported with code -1, and no words are loaded.
                if (callback != null) {
                    callback.onFail(-1, null, e);
                }
            }

            @Override
            public void onNext(Boolean info) {
                // The ready flag chooses the dialog argument: true gives 1, false gives 0.
                mActivity.showLoadingDialog(info ? 1 : 0);
                LogUtil.debug("DalviRixManager__ checkShouldUpdate:time" + TimeUtils.getNowMillis());
                BookCacheDataManager.getInstance().loadBookWords(book.getId(), new BiConsumer<Long, Long>() {
                    @Override
                    public void accept(Long aLong, Long aLong2) throws Exception {
                        // Whole-number percent. For 250 of 1000 items, 250 * 100.0 / 1000 = 25. A
                        // total of 0 gives 0 instead of dividing by zero.
                        int progress = aLong2 != 0 ? (int) (aLong * 100.0 / aLong2) : 0;
                        mActivity.setDialogProgress(progress);
                    }
                }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(mActivity)).subscribe(new DefaultSubscriber<List<WordBookDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug("DalviRixManager__ loadBookWord:error");
                        super.onError(e);
                        if (e != null)
                            e.printStackTrace();
                        if (callback != null) {
                            callback.onFail(-1, null, e);
                        }
                    }

                    @Override
                    public void onNext(List<WordBookDetail> bookWords) {
                        super.onNext(bookWords);
                        // Orders are rebuilt before the split starts, so applyWordOrders sees only
                        // this book's positions.
                        wordOrders.clear();
                        LogUtil.debug("DalviRixManager__ loadBookWord:size" + bookWords.size());
                        if (!bookWords.isEmpty()) {
                            for (Word word : bookWords) {
                                wordOrders.put(word.getWord(), word.getOrder());
                            }
                            // A non-null plan chooses the plan path; otherwise membership is
                            // worked out from the lifetime learning data.
                            if (plan != null) {
                                loadPlanWords(mActivity, book.getId(), plan.getPlan_id(), bookWords);
                            } else {
                                loadLifeWords(mActivity, book.getId(), bookWords);
                            }
                        } else {
                            // An empty book is reported as a failure with a null error, and the
                            // public lists are left as they were.
                            if (callback != null) {
                                callback.onFail(-1, null, null);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces any earlier callback. The load paths read the field only when they report, so a
     * callback set during a load receives that load's result.
     */
    public void setCallback(@NonNull ResponseCallback<Object> callback) {
        this.callback = callback;
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next successful load.
     */
    public List<Word> getWords() {
        return words;
    }
}
