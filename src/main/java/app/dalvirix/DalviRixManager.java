/*
 * Holds the word lists of one word book and fills them in two stages. loadWordBook checks whether
 * the book is ready, and CheckUpdateObserver and BookWordsObserver then load its details and fill
 * wordOrders. Next, loadWordsWithPlan or loadWordsWithoutPlan reads marks, review words and plan
 * data on an IO thread. Back on the main thread it rewrites the public lists, applies saved orders
 * and calls listener.onSuccess. Every failure path calls listener.onFailure with code -1 when a
 * listener is set and hides the activity's loading dialog. Most lists are cleared and refilled in
 * place, so callers keep the same objects; planWords is instead replaced by each plan load.
 */
package app.dalvirix;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.LearningWordsRepository;
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.plan.StudyPlan;
import app.question.PlanWord;
import question.Word;
import app.recite.timesync.TimeSync;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.uber.autodispose.AutoDispose;
import app.review.LifeWord;
import app.review.PlanWelnoRexRepo;
import app.review.ReviewWordManager;
import app.review.ReviewingWord;
import app.review.WordRepository;
import app.review.WordRepository3;
import app.review.model.Quadruple;
import app.upload.ResultCallback;
import util.collection.WordArrayList;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookOverview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DalviRixManager {

    /**
     * Filled from ReviewWordManager.getWordsByBelong(bookId, 1) by both load paths.
     */
    public ArrayList<PlanWord> reviewWords;

    /**
     * Every word of the loaded book; created as a WordArrayList and only cleared and refilled,
     * never reassigned.
     */
    public List<Word> words;
    /**
     * Marked words returned by WordRepository3.fetchWords for the book's word names.
     */
    public List<LifeWord> markedWords;
    /**
     * Refilled only by the plan load, which keeps a review word only if its text is in words and
     * its belong id equals the book id; the no-plan load leaves it untouched.
     */
    public List<PlanWord> todayReviewWords;

    /**
     * Assigned on the IO thread inside loadPlanData and read on the main thread in applyPlanData
     * and applyWordsData; the volatile write makes the new list visible across those threads.
     */
    public volatile List<PlanWord> planWords;

    public ArrayList<Word> extraWords;
    /**
     * With a plan, the words PlanWelnoRexRepo returns for that plan; without one, the book words
     * that are neither marked nor in the review list.
     */
    public ArrayList<Word> unlearnedWords;

    /**
     * Optional; every result path checks it for null before calling.
     */
    public ResultCallback<Object> listener;

    /**
     * Word text to order, filled by BookWordsObserver before a load starts and read by
     * applyWordOrders once the lists are rebuilt.
     */
    public Map<String, Integer> wordOrders;

    public DalviRixManager() {
        words = new WordArrayList<>();
        markedWords = new ArrayList<>();
        extraWords = new ArrayList<>();
        unlearnedWords = new ArrayList<>();
        reviewWords = new ArrayList<>();
        todayReviewWords = new ArrayList<>();
        planWords = new ArrayList<>();
        wordOrders = new HashMap<>();
    }


    /**
     * Carries loadPlanData's results from the IO thread to applyPlanData on the main thread; as a
     * non-static inner class, each bundle also holds a reference to its manager.
     */
    public class PlanWordBundle {
        public List<WordBookDetail> allWords;
        public Set<LifeWord> markSet;
        public Set<String> masteredSet;
        public List<PlanWord> reviewList;
        public List<? extends PlanWord> todayReviewWords;
        public List<PlanWord> notLearnWords;

        public PlanWordBundle(List<WordBookDetail> allWords,
                              Set<LifeWord> markSet,
                              Set<String> masteredSet,
                              List<PlanWord> notLearnWords,
                              List<PlanWord> reviewList, List<ReviewingWord> todayReviewWords) {
            this.allWords = allWords;
            this.markSet = markSet;
            this.masteredSet = masteredSet;
            this.notLearnWords = notLearnWords;
            this.reviewList = reviewList;
            this.todayReviewWords = todayReviewWords;
        }
    }

    /**
     * Runs on the IO thread. allWords is the copy made in loadWordsWithPlan and is used only for
     * the names passed to WordRepository3.fetchWords; wordBookDetails goes into the bundle
     * unchanged. The today list is the first list from ReviewPlanHelper.getReviewPlanWords, which
     * uses the learning-only flag and daily limit from ReciteSettings, sorted by
     * sortBookDetailList. An empty outer list makes get(0) throw, and that error reaches
     * onPlanError.
     */
    private PlanWordBundle loadPlanData(StudyPlan studyPlan,
                                        String bookId,
                                        List wordBookDetails,
                                        ArrayList<Word> allWords) throws Exception {
        List<PlanWord> notLearnWords;
        ArrayList<String> wordNameList = new ArrayList<>();
        for (Word word : allWords) {
            wordNameList.add(word.getWord());
        }

        notLearnWords = PlanWelnoRexRepo.getWordsForPlan(studyPlan.getPlan_id());
        LogUtil.debug("DalviRixManager__ getNotLearnWordInPlan:" + "time" + TimeUtils.getNowMillis());

        //获取复习列表
        List<PlanWord> reviewList = ReviewWordManager.getWordsByBelong(bookId,1);
        LogUtil.debug("DalviRixManager__ getReviewWordByPlan:" + "time" + TimeSync.currentTime());

        LogUtil.debug("DalviRixManager__ getAnyStateMasteredWord:" + "time" + TimeSync.currentTime());
        Set<String> masteredSet = null;

        //获取标记的单词(已掌握和重点)
        Set<LifeWord> markSet = WordRepository3.fetchWords(wordNameList);
        LogUtil.debug("DalviRixManager__ getMasteredWordInList:" + "time" + TimeSync.currentTime());
        //今日待复习
        List<ReviewingWord> todayReviewWords = ReviewPlanHelper.INSTANCE.sortBookDetailList(ReviewPlanHelper.INSTANCE.getReviewPlanWords(1, ReciteSettings.getInstance().isReviewLearningOnly(), ReciteSettings.getInstance().getDailyReviewLimit(), false).get(0));
        // Assigned before the bundle is returned so that applyPlanData's marking pass sees the new
        // plan words.
        planWords = LearningWordsRepository.INSTANCE.getAllWordsForPlan(studyPlan);
        return new PlanWordBundle(wordBookDetails, markSet, masteredSet, notLearnWords, reviewList, todayReviewWords);
    }

    /**
     * Runs on the main thread: clears the lists, refills them from the bundle, marks matching
     * words, copies orders, reports success and hides the dialog; extraWords ends up empty.
     */
    private void applyPlanData(String bookId, BaseActivity activity, PlanWordBundle bundle) throws Exception {

        // 初始化数据
        words.clear();
        unlearnedWords.clear();
        reviewWords.clear();
        extraWords.clear();
        markedWords.clear();
        todayReviewWords.clear();

        // 所有单词
        words.addAll(bundle.allWords);
        // 未学习的
        unlearnedWords.addAll(bundle.notLearnWords);
        // A review word is kept only when both its text matches a book word and its belong id
        // equals bookId.
        for (PlanWord planWord : bundle.todayReviewWords) {
            for (Word word : words) {
                if (planWord.getWord().equals(word.getWord()) && bookId.equals(planWord.getBelong_id())) {
                    todayReviewWords.add(planWord);
                }
            }
        }
        // 待复习的
        reviewWords.addAll(bundle.reviewList);



        // Matching is by word text only; the first marked word that matches sets familiar state 4
        // and ends the inner search. The same pass follows for planWords and todayReviewWords so
        // all three lists agree.
        for (Word word : words) {
            // 掌握、重点单词
            for (LifeWord markSet : bundle.markSet) {

                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        for (Word word : planWords) {
            // 掌握、重点单词
            for (LifeWord markSet : bundle.markSet) {

                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        for (Word word : todayReviewWords) {
            // 掌握、重点单词
            for (LifeWord markSet : bundle.markSet) {

                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        markedWords.addAll(bundle.markSet);
        // Runs after the lists are refilled because it only updates words already in reviewWords,
        // markedWords and extraWords.
        applyWordOrders();
        if (listener != null) {
            listener.onSuccess(null);
        }
        activity.hiddenLoadingDialog();
    }

    private void onPlanError(BaseActivity activity, Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onFailure(-1, null, throwable);

        }
        activity.hiddenLoadingDialog();
    }

    /**
     * Copies wordBookDetails into a new ArrayList for loadPlanData to read names from on the IO
     * thread; the original list is what ends up in words. The subscription is tied to the activity
     * through AutoDisposeUtils.bindLifecycle.
     */
    public final void loadWordsWithPlan(BaseActivity activity, String bookId, StudyPlan studyPlan, List<WordBookDetail> wordBookDetails) {
        LogUtil.debug("DalviRixManager__ getWordListHasPlan:" + "time" + TimeUtils.getNowMillis());
        Observable.just(new ArrayList(wordBookDetails))
                .map(bookDetails -> loadPlanData( studyPlan, bookId, wordBookDetails, bookDetails))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(bundle -> applyPlanData(bookId, activity, bundle), throwable -> onPlanError(activity, throwable));
    }

    /**
     * Static and read-only, run on the IO thread. It returns marked words, learned word names, the
     * book's review list and the word copy as a Quadruple in first-to-fourth order, and
     * applyWordsData casts the values back in that same order.
     */
    private static Quadruple loadWordsData(String bookId, ArrayList<Word> allWords) throws Exception {

        ArrayList<String> wordNameList = new ArrayList<>();
        for (Word word : allWords) {
            wordNameList.add(word.getWord());
        }

        //获取标记的单词(已掌握和重点)
        Set<LifeWord> markSet = WordRepository3.fetchWords(wordNameList);
        //获取已学习的单词
        Set<String> masteredSet = WordRepository.findWordNames(wordNameList);
        //获取复习的单词
        List<PlanWord> reviewList = ReviewWordManager.getWordsByBelong(bookId,1);

        return new Quadruple<>(markSet, masteredSet, reviewList, allWords);
    }

    /**
     * Runs on the main thread. Unlike applyPlanData, it leaves todayReviewWords and planWords as
     * the last plan load left them (empty before any plan load), yet still marks them.
     */
    private void applyWordsData(BaseActivity activity, Quadruple data) throws Exception {

        words.clear();
        markedWords.clear();
        extraWords.clear();
        reviewWords.clear();
        unlearnedWords.clear();
        // 所有单词
        words.addAll((List<? extends Word>) data.getFourth());


        // 标记词（掌握、重点）
        Set<LifeWord> markedSet = (Set<LifeWord>) data.getFirst();
        markedWords.addAll(markedSet);

        // 已经学习的单词名
        Set<String> masterSet = (Set<String>) data.getSecond();

        for (Word word : words) {
            // 掌握、重点单词
            for (LifeWord markSet : markedSet) {
                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        for (Word word : planWords) {
            // 掌握、重点单词
            for (LifeWord markSet : markedSet) {
                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        for (Word word : todayReviewWords) {
            // 掌握、重点单词
            for (LifeWord markSet : markedSet) {
                if (markSet.getWord().equals(word.getWord())) {
                    word.setFamiliarState(4);
                    break;
                }
            }
        }

        // 待复习的
        List<PlanWord> reviewList = (List<PlanWord>) data.getThird();
        reviewWords.addAll(reviewList);
        //创建待复习单词名列表
        Set<String> reviewSet = new HashSet<String>();
        // Name sets make the unlearned check below a hash lookup per word instead of a scan of
        // both lists.
        for (PlanWord planWord : reviewList) {
            reviewSet.add(planWord.getWord());
        }

        Set<String> markedWordNameSet = new HashSet<String>();
        for (LifeWord planWord : markedWords) {
            markedWordNameSet.add(planWord.getWord());
        }

        //遍历所有单词，生成剩余的未学习单词列表
        for (Word word : words) {
            // Example: with words a, b, c, where a is marked and b is in the review list,
            // unlearnedWords becomes [c]; a word in both sets is still excluded only once.
            if (!markedWordNameSet.contains(word.getWord()) && !reviewSet.contains(word.getWord())) {
                unlearnedWords.add(word);
            }
        }

        applyWordOrders();

        if (listener != null) {
            listener.onSuccess(null);
        }
        activity.hiddenLoadingDialog();
    }

    private void onWordsError(BaseActivity activity, Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onFailure(-1, null, throwable);

        }
        LogUtil.debug("getWordListInLifeWord throwable=" + throwable.toString());
        activity.hiddenLoadingDialog();
    }

    /**
     * Same shape as the plan path, but the subscription is disposed directly through AutoDispose
     * on the activity's ON_DESTROY event, so a result arriving after that is not applied.
     */
    public final void loadWordsWithoutPlan(BaseActivity mActivity, String bookId, List<WordBookDetail> wordBookDetails) {

        Observable.just(new ArrayList(wordBookDetails))
                .map(o -> loadWordsData(bookId, o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> applyWordsData(mActivity, o), throwable -> onWordsError(mActivity, throwable));
    }


    /**
     * Entry point for a load; set listener beforehand to receive the outcome, otherwise the lists
     * are still filled silently. The readiness check is subscribed without a lifecycle binding,
     * and CheckUpdateObserver carries this manager, the activity, the book and the plan (null for
     * the no-plan path) through the rest of the chain.
     */
    public void loadWordBook(BaseActivity mActivity, final WordBookOverview wordBook, StudyPlan studyPlan) {
        LogUtil.debug("DalviRixManager__ loadWordBook:" + "time" + TimeUtils.getNowMillis());

        com.zenritec.recite.cache.DalviRixManager.getInstance().isBookReady(wordBook.getId())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CheckUpdateObserver(this, mActivity, wordBook, studyPlan));
    }

    /**
     * Sets an order only when wordOrders has an entry for the word's text; words without one keep
     * their current order, and words, unlearnedWords, todayReviewWords and planWords are not
     * touched. Example: with wordOrders {"apple": 3}, a review word "apple" gets order 3 and
     * "pear" stays as it was.
     */
    public final void applyWordOrders() {
        for (Word word : reviewWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }

        for (Word word : markedWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }

        for (Word word : extraWords) {
            Integer order = wordOrders.get(word.getWord());
            if (order != null) {
                word.setOrder(order);
            }
        }
    }

    public void setListener(@NonNull ResultCallback<Object> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, which later loads clear and refill in place.
     */
    public List<Word> getWords() {
        return words;
    }
}
