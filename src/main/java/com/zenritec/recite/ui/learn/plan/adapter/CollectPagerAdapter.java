/*
 * Shows a collected word book as five ViewPager tabs: all collected words, not learned, in review,
 * mastered and marked. initData reads the book's collected words from the collect cache and splits
 * them into a PageData inside the stream's map step. onNext copies the result into the five list
 * fields and renders each tab. instantiateItem builds one tab page, picking its adapter,
 * sticky-header decoration, index bar and sort buttons by the tab's type 0 to 4. Loading and page
 * creation can finish in either order, because each render method returns early while its adapter
 * is still null and instantiateItem calls render again once it has built the page. The sort-order
 * fields are shared by the sort buttons and the render methods, so a tab that is rebuilt keeps the
 * order last chosen.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.TabInfo;
import com.zenritec.recite.ui.learn.plan.view.WordEmptyView;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.DalviRixItem;
import com.zenritec.recite.widget.indexbar.IndexBarView;
import com.zenritec.recite.widget.indexbar.PlaceHolderDecoration;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Fields and helpers used here but not declared here come from the base class: plan, detailBean,
 * activity, viewPager, tabInfoList, emptyView0 to emptyView4, the per-tab order types,
 * hasLoadData, loadDataError, currentWordAdapter, sort, showErrorView, calculatePercent and
 * translateOrderToStr. Tab type 0 is all words, 1 not learned, 2 reviewing, 3 mastered and 4
 * marked.
 */
public class CollectPagerAdapter extends  BaseDalviRixBookDetailPagerAdapter{

    /**
     * Result holder filled inside the map step, so the adapter's own list fields are only touched
     * in onNext. A fresh instance is made on every load, and its lists start empty, which is what
     * an empty book leaves them as.
     */
    class PageData {
        /**
         * Every collected word of the book, in the order the cache returned them.
         */
        public List<Word> allWords = new ArrayList<>();
        public List<Word> notLearnWords = new ArrayList<>();
        public List<BaseWord> reviewWords = new ArrayList<>();
        public List<Word> masterWords = new ArrayList<>();
        /**
         * Marked entries come from a separate query, so they are LifeWord objects and not the
         * collected Word objects.
         */
        public List<LifeWord> markWords = new ArrayList<>();
    }

    /**
     * Extra sort buttons for the master, mark and review tabs. Each stays null until
     * instantiateItem builds that tab's page.
     */
    private TextView masterSortSecond;
    private TextView markSortSecond;
    private TextView markSortFirst;
    private TextView markSortThird;
    private TextView reviewSortFourth;
    private TextView reviewSortThird;

    /**
     * Passes everything through to the base class. Nothing is loaded until initData is called.
     */
    public CollectPagerAdapter(List<TabInfo> tabInfoList, BookDetailBean detailBean, BaseActivity activity, ViewPager viewPager) {
        super(tabInfoList, detailBean, activity, viewPager);
    }
    /**
     * Each tab's adapter and list are used as a pair. Adapters are null until instantiateItem
     * builds their page, which is why every method here checks for null before using one.
     */
    protected DalviRixDetailAdapter<Word> allWordAdapter;
    /**
     * These list instances are never replaced. onNext clears and refills them, and the render
     * methods hand these same lists to the adapters through setData.
     */
    protected List<Word> allWords = new ArrayList<>();
    protected DalviRixDetailAdapter<Word> notLearnAdapter;
    protected List<Word> notLearnWords = new ArrayList<>();
    protected DalviRixDetailAdapter<BaseWord> reviewAdapter;
    protected List<BaseWord> reviewWords = new ArrayList<>();
    protected DalviRixDetailAdapter<Word> masterAdapter;
    protected List<Word> masterWords = new ArrayList<>();
    protected DalviRixDetailAdapter<LifeWord> markAdapter;
    protected List<LifeWord> markWords = new ArrayList<>();

    private TextView allSortFirst;  // 按字母顺序排列
    private TextView allSortSecond;  // 按收藏时间排列

    private TextView notLearnSortFirst;  // 按字母顺序排列
    private TextView notLearnSortSecond;  // 按收藏时间排列

    private TextView reviewSortFirst;  // 按复习时间排列
    private TextView reviewSortSecond;  // 按字母顺序排列

    private TextView masterSortFirst;

    /**
     * One sticky-header decoration per tab. It receives the tab's order type through setOrderType,
     * so the group titles follow the current sort.
     */
    private SuspensionDecoration allWordDecoration;
    private SuspensionDecoration  notLearnDecoration;
    private SuspensionDecoration  reviewDecoration;
    private SuspensionDecoration  masterDecoration;
    private SuspensionDecoration  markDecoration;

    /**
     * Fast-scroll index bars, made visible only by showIndexBar and only for order type 3 or 4.
     */
    private IndexBarView allIndexBar;
    private IndexBarView notLearnIndexBar;
    private IndexBarView reviewIndexBar;
    private IndexBarView masterIndexBar;
    private IndexBarView markIndexBar;

    /**
     * Layout managers are kept per tab so showIndexBar can hand the bar the manager of the list it
     * controls.
     */
    private LinearLayoutManager allLayoutManager;
    private LinearLayoutManager notLearnLayoutManager;
    private LinearLayoutManager reviewLayoutManager;
    private LinearLayoutManager masterLayoutManager;
    private LinearLayoutManager markLayoutManager;

    /**
     * Returns the live list, not a copy. Changing it changes what the all-words tab shows on its
     * next render.
     */
    public List<Word> getAllWords() {
        return allWords;
    }

    /**
     * Returns null until the all-words page has been instantiated.
     */
    @Override
    public DalviRixDetailAdapter getAllWordAdapter() {
        if (allWordAdapter != null) {
            return allWordAdapter;
        }
        return null;
    }

    /**
     * Counts the adapter's data, not allWords. This gives 0 until the page exists and
     * renderAllWordData has called setData, even if loading has already filled allWords.
     */
    @Override
    public int getAllWordSize() {
        if (allWordAdapter != null && !CollectionUtils.isEmpty(allWordAdapter.getData())) {
            return allWordAdapter.getData().size();
        }
        return 0;
    }

    /**
     * The "mark master" adapter is the marked-words tab (type 4).
     */
    @Override
    public DalviRixDetailAdapter getMarkMasterAdapter() {
        if (markAdapter != null) {
            return markAdapter;
        }
        return null;
    }

    @Override
    public DalviRixDetailAdapter getMasterAdapter() {
        if (masterAdapter != null) {
            return masterAdapter;
        }
        return null;
    }


    @Override
    public DalviRixDetailAdapter getNotLearnAdapter() {
        if (notLearnAdapter != null) {
            return notLearnAdapter;
        }
        return null;
    }


    @Override
    public DalviRixDetailAdapter getReviewingAdapter() {
        if (reviewAdapter != null) {
            return reviewAdapter;
        }
        return null;
    }

    /**
     * Stores the plan in the inherited field and pushes it to every adapter that already exists.
     * Adapters built later get the same field through setPlan(plan) in instantiateItem.
     */
    public void updatePlan(Plan planRec) {
        this.plan = planRec;
        if (allWordAdapter != null) {
            allWordAdapter.setPlan(plan);
        }
        if (notLearnAdapter != null) {
            notLearnAdapter.setPlan(plan);
        }
        if (reviewAdapter != null) {
            reviewAdapter.setPlan(plan);
        }
        if (masterAdapter != null) {
            masterAdapter.setPlan(plan);
        }
        if (markAdapter != null) {
            markAdapter.setPlan(plan);
        }
    }



    /**
     * The flag is stored on the word objects themselves, so tabs not built yet also pick it up
     * when they first render. Built tabs are redrawn right away.
     */
    @Override
    public void freshWordMeaningOn(boolean isOn) {
        applyTranslationOn(isOn);
        if (allWordAdapter != null) {
            allWordAdapter.notifyDataSetChangedWrapper();
        }
        if (notLearnAdapter != null) {
            notLearnAdapter.notifyDataSetChangedWrapper();
        }
        if (reviewAdapter != null) {
            reviewAdapter.notifyDataSetChangedWrapper();
        }
        if (masterAdapter != null) {
            masterAdapter.notifyDataSetChangedWrapper();
        }
        if (markAdapter != null) {
            markAdapter.notifyDataSetChangedWrapper();
        }
    }

    /**
     * Same pattern as freshWordMeaningOn, but for whether the word itself is shown.
     */
    @Override
    public void freshWordOn(boolean isOn) {
        applyWordOn(isOn);
        if (allWordAdapter != null) {
            allWordAdapter.notifyDataSetChangedWrapper();
        }
        if (notLearnAdapter != null) {
            notLearnAdapter.notifyDataSetChangedWrapper();
        }
        if (reviewAdapter != null) {
            reviewAdapter.notifyDataSetChangedWrapper();
        }
        if (masterAdapter != null) {
            masterAdapter.notifyDataSetChangedWrapper();
        }
        if (markAdapter != null) {
            markAdapter.notifyDataSetChangedWrapper();
        }
    }

    /**
     * planRec is a raw Optional whose content, when present, is cast to Plan. With a plan, the
     * not-learned tab comes from the plan's own not-learned set. Without one, it is whatever is
     * neither mastered, marked nor in review. Only onNext changes the list fields, and it first
     * clears all five lists, so a second call replaces the earlier result instead of adding to it.
     */
    @Override
    public void initData(BaseActivity activity, Optional planRec) {
        // Runs before the query is set up, so adapters that already exist hold the plan before
        // data arrives.
        planRec.ifPresent(plan -> updatePlan((Plan) plan));
        // All database work (plan, review, mastered and mark queries) happens inside map, which
        // sits upstream of the RxSchedulers.ioToMain() transformer.
        CollectCacheDataManager.getInstance().getBookWords(detailBean.id)
                .map(words -> {
                    PageData pageData =new PageData();
                    // Null or empty collections skip all queries and return empty lists. onNext
                    // then clears every tab, so each built tab shows its empty view.
                    if (!CollectionUtils.isEmpty(words)) {
                        pageData.allWords.addAll(words);
                        // Plan branch: the tabs are filled independently, so one word can be in
                        // not-learned, review and mastered at the same time.
                        if (planRec.isPresent()) {
                            Set<String> notLearnWordSet = PlanWordDao2.queryNotLearnWords(((Plan) planRec.get()).getPlan_id());
                            // wordStrList collects the plain word strings for the mastered and
                            // mark lookups further down.
                            List<String> wordStrList = new ArrayList<>();
                            for (Word word : words) {
                                wordStrList.add(word.getWord());
                                // Membership is by word text, so a collected word appears in
                                // not-learned only if its string is in the plan's not-learned set.
                                if (notLearnWordSet.contains(word.getWord())) {
                                    pageData.notLearnWords.add(word);
                                }
                            }
                            // 加载 复习队列数据
                            List<BaseWord> tempReviewWords = ReviewWordDaoProxy.getReviewWordsById(detailBean.id, 3);
                            // Review entries come from a separate query by book id. Entries whose
                            // word is not among the collected words are dropped. Removing through
                            // the iterator avoids a ConcurrentModificationException on the list
                            // being walked.
                            Iterator<BaseWord> iterator = tempReviewWords.iterator();
                            while (iterator.hasNext()) {
                                BaseWord loop= iterator.next();
                                // anyMatch also has a side effect: on a match it copies the
                                // collected word's create time onto the review entry, which the
                                // collect-time order (21) sorts by.
                                boolean isFind = CollectionUtils.anyMatch(words,
                                        collectWord -> {
                                            if (TextUtils.equals(loop.getWord(), collectWord.getWord())) {
                                                loop.setCollect_time(collectWord.getCreate_time());
                                                return true;
                                            }
                                            return false;
                                        });
                                if (!isFind) {
                                    iterator.remove();
                                }
                            }
                            pageData.reviewWords.addAll(tempReviewWords);

                            // Both lookups take the whole word list at once. The mastered result
                            // is a set of strings, while marks come back as LifeWord objects.
                            Set<String> anyMastered = AnkiDataDaoProxy.findAnyMasterInList(wordStrList);
                            Set<LifeWord> lifeWords = LearnDataManager.queryMarkWords(wordStrList);
                            // The cache yields CollectDetailBean elements, which are also Word, so
                            // the same list feeds the Word loops and this one.
                            for (CollectDetailBean word : words) {
                                if (anyMastered.contains(word.getWord())) {
                                    pageData.masterWords.add(word);
                                }
                                // findFirst is a linear search of the mark set for each collected
                                // word. Only mark entries that match a collected word get their
                                // collect time set.
                                LifeWord targetLifeWord = CollectionUtils.findFirst(lifeWords, lifeWord -> TextUtils.equals(word.getWord(), lifeWord.getWord()));
                                if (targetLifeWord != null) {
                                    targetLifeWord.setCollectTime(word.getCreate_time());
                                }
                            }
                            pageData.markWords.addAll(lifeWords);
                        } else {
                            // No-plan branch: not-learned is worked out by elimination further
                            // down, so this branch needs the mark and review sets built first.
                            List<String> wordList = new ArrayList<>();
                            for (Word word: words) {
                                wordList.add(word.getWord());
                            }

                            // 标熟的单词，带出收藏时间
                            Set<LifeWord> lifeWords = LearnDataManager.queryMarkWords(wordList);
                            // Keeps the marked words' strings so the final loop can exclude them
                            // from not-learned.
                            Set<String> removeDuplicateMarkCollectWordSet = new HashSet<>();
                            for (LifeWord lifeWord : lifeWords) {
                                removeDuplicateMarkCollectWordSet.add(lifeWord.getWord());
                                // Takes the collect time from the first collected word whose text
                                // equals the mark entry's word.
                                CollectDetailBean collectWord = CollectionUtils.findFirst(words, word -> TextUtils.equals(word.getWord(), lifeWord.getWord()));
                                lifeWord.setCollectTime(collectWord.getCreate_time());
                            }
                            pageData.markWords.addAll(lifeWords);
                            // Queried after the mark lookup but used only in the final
                            // classification loop.
                            Set<String> anyMastered = AnkiDataDaoProxy.findAnyMasterInList(wordList);

                            // 复习中
                            List<BaseWord> tempReviewWords = ReviewWordDaoProxy.getReviewWordsById(detailBean.id, 3);
                            // 复习队列中的单词
                            Set<String> reviewQueueWordSet = new HashSet<>();

                            // Same filtering and collect-time stamping as the plan branch. In
                            // addition, each kept word is recorded in reviewQueueWordSet for the
                            // exclusion test below.
                            Iterator<BaseWord> iterator = tempReviewWords.iterator();
                            while (iterator.hasNext()) {
                                BaseWord loop = iterator.next();
                                // Besides the match test, this copies the collected word's create
                                // time onto the review entry so the collect-time order has a value.
                                boolean isFind = CollectionUtils.anyMatch(words, collectWord -> {
                                    if (TextUtils.equals(loop.getWord(), collectWord.getWord())) {
                                        loop.setCollect_time(collectWord.getCreate_time());
                                        return true;
                                    }
                                    return false;
                                });
                                if (isFind) {
                                    reviewQueueWordSet.add(loop.getWord());
                                } else {
                                    iterator.remove();
                                }
                            }
                            pageData.reviewWords.addAll(tempReviewWords);

                            // Mastered takes priority over the other checks. Example: words a, b,
                            // c, d with mastered {a}, marked {b} and review {c} give masterWords
                            // [a] and notLearnWords [d]. b still appears in the mark tab and c in
                            // the review tab, which were filled above.
                            for (Word loop : words) {
                                if (anyMastered.contains(loop.getWord())) {
                                    pageData.masterWords.add(loop);
                                } else if (!removeDuplicateMarkCollectWordSet.contains(loop.getWord())
                                        && !reviewQueueWordSet.contains(loop.getWord())) {
                                    // 既未标熟也不在复习中的单词归为未学
                                    pageData.notLearnWords.add(loop);
                                }
                            }

                        }
                    }

                    // An empty PageData is still returned for an empty book, so onNext runs and
                    // clears out any earlier lists.
                    return pageData;
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> activity.showLoadingDialog())
                .doFinally(activity::hiddenLoadingDialog)
                .subscribe(new DefaultSubscriber<PageData>() {
                    // On failure the list fields keep their earlier content, and hasLoadData stays
                    // as it was.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Set before showErrorView so that render methods called later, for
                        // example by instantiateItem on a tab with an empty list, also show the
                        // error view instead of the empty view.
                        loadDataError = true;
                        showErrorView();
                    }

                    @Override
                    public void onNext(@NotNull PageData pageData) {
                        // Must be set before the render calls below, because renderAllWordData
                        // returns early while hasLoadData is false.
                        hasLoadData = true;
                        loadDataError = false;
                        // The lists are cleared and refilled rather than reassigned, because the
                        // adapters and index bars may already hold these instances.
                        if (!CollectionUtils.isEmpty(allWords)) {
                            allWords.clear();
                        }
                        if (!CollectionUtils.isEmpty(notLearnWords)) {
                            notLearnWords.clear();
                        }
                        if (!CollectionUtils.isEmpty(reviewWords)) {
                            reviewWords.clear();
                        }
                        if (!CollectionUtils.isEmpty(masterWords)) {
                            masterWords.clear();
                        }
                        if (!CollectionUtils.isEmpty(markWords)) {
                            markWords.clear();
                        }
                        allWords.addAll(pageData.allWords);
                        notLearnWords.addAll(pageData.notLearnWords);
                        reviewWords.addAll(pageData.reviewWords);
                        masterWords.addAll(pageData.masterWords);
                        markWords.addAll(pageData.markWords);
                        // Receives the marked count and the total, for example 5 marked out of 20
                        // collected.
                        calculatePercent(markWords.size(), allWords.size());
                        // The word count and the English/Chinese toggles are only synced when
                        // hosted by DalviRixBookDetailActivity. Review and mark entries are newly
                        // queried objects and would otherwise carry default flags.
                        if (activity instanceof DalviRixBookDetailActivity) {
                            ((DalviRixBookDetailActivity) activity).setWordCount(allWords.size());
                            applyWordOn(((DalviRixBookDetailActivity) activity).isEnglishShown());
                            applyTranslationOn(((DalviRixBookDetailActivity) activity).isChineseShown());
                        }
                        // Each render call does nothing for a tab whose page has not been built.
                        // That tab is rendered later by instantiateItem.
                        renderAllWordData();
                        renderNotLearnData();
                        renderReviewData();
                        renderMasterData();
                        renderMarkData();
                    }
                });
    }




    /**
     * ViewPager calls this for each tab page. Every page inflates the same layout, and the tab
     * type decides which set of fields is wired. Calling it again for the same type replaces that
     * type's view, adapter and decoration fields with the new page's.
     */
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.store_word_pager_view, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (tabInfoList.get(position).type == 0) {
            allIndexBar = view.findViewById(R.id.index_bar);
            allSortFirst = view.findViewById(R.id.tv_sort_1);
            allSortSecond = view.findViewById(R.id.tv_sort_2);
            emptyView0 = view.findViewById(R.id.store_empty_view);
            allWordAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            allWordAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            // Adds the divider and the bottom placeholder decorations first, so they sit ahead of
            // the sticky-header decoration added below.
            initAdapterAndDecoration(allWordAdapter, recyclerView);
            // Title height (30dp) and title font size (12dp) are converted to pixels with
            // TypedValue.applyDimension. The initial order type is replaced right after by
            // renderAllWordOrderType.
            allWordDecoration =  new SuspensionDecoration(activity, DictionaryHelper.asQuestionWords(allWords), DensityUtils.dp2px(20.0F))
                    .setHeaderEnabled(false)
                    .setOrderType(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            allLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(allLayoutManager);
            // 0 means no order has been chosen yet, so the tab starts in order 4, which is the
            // alphabet button. After the user picks collect time (21), a rebuilt page stays on 21
            // because the field is not reset here.
            if (allWordOrderType == 0) {
                allWordOrderType = 4;
            }
            // Runs after the decoration and sort buttons exist, so it can push the order type into
            // the decoration and wire the buttons.
            renderAllWordOrderType(allWordOrderType);
            recyclerView.addItemDecoration(allWordDecoration);
            recyclerView.setAdapter(allWordAdapter);
            // Returns early if loading has not finished yet. In that case onNext renders this tab
            // once the data arrives.
            renderAllWordData();
            allWordAdapter.setPlan(plan);
            allWordAdapter.setChildClick();

        } else if (tabInfoList.get(position).type == 1) {
            notLearnIndexBar = view.findViewById(R.id.index_bar);
            notLearnSortFirst = view.findViewById(R.id.tv_sort_1);
            notLearnSortSecond = view.findViewById(R.id.tv_sort_2);
            emptyView1 = view.findViewById(R.id.store_empty_view);

            // The new adapter is assigned to the field inside the call, so the field is set before
            // initAdapterAndDecoration casts it.
            initAdapterAndDecoration(notLearnAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean), recyclerView);
            notLearnDecoration =  new SuspensionDecoration(activity, DictionaryHelper.asQuestionWords(notLearnWords), DensityUtils.dp2px(20.0F))
                    .setHeaderEnabled(false)
                    .setOrderType(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            notLearnLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(notLearnLayoutManager);
            if (notLearnOrderType == 0) {
                notLearnOrderType = 4;
            }
            renderNotLearnOrderType(notLearnOrderType);
            recyclerView.addItemDecoration(notLearnDecoration);
            recyclerView.setAdapter(notLearnAdapter);
            // Unlike renderAllWordData, this render has no hasLoadData check. With an empty list
            // and no error it shows the empty view straight away.
            renderNotLearnData();
            notLearnAdapter.setPlan(plan);
            notLearnAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 2) {
            reviewIndexBar = view.findViewById(R.id.index_bar);

            emptyView2 = view.findViewById(R.id.store_empty_view);


            reviewSortFirst = view.findViewById(R.id.tv_sort_1);  // 按复习时间排列
            reviewSortSecond = view.findViewById(R.id.tv_sort_2);  // 按字母顺序排列
            reviewSortThird = view.findViewById(R.id.tv_sort_3);  // 按错误次数排列
            reviewSortFourth = view.findViewById(R.id.tv_sort_4);  // 按收藏时间排列

            initAdapterAndDecoration(reviewAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean), recyclerView);
            // Same decoration setup as the other tabs, built on the review entries instead of
            // collected words.
            reviewDecoration =  new SuspensionDecoration(activity, DictionaryHelper.asQuestionWords(reviewWords), DensityUtils.dp2px(20.0F))
                    .setHeaderEnabled(false)
                    .setOrderType(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            reviewLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(reviewLayoutManager);
            // The review tab defaults to order 12, which is the review-time button, not
            // alphabetical order.
            if (reviewOrderType == 0) {
                reviewOrderType = 12;
            }
            renderReviewOrderType(reviewOrderType);
            recyclerView.addItemDecoration(reviewDecoration);
            recyclerView.setAdapter(reviewAdapter);
            renderReviewData();

            reviewAdapter.setPlan(plan);
            reviewAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 3) {
            // The mastered tab has two sort buttons, alphabet (4) and collect time (21).
            masterIndexBar = view.findViewById(R.id.index_bar);

            emptyView3 = view.findViewById(R.id.store_empty_view);


            masterSortFirst = view.findViewById(R.id.tv_sort_1);
            masterSortSecond = view.findViewById(R.id.tv_sort_2);

            initAdapterAndDecoration(masterAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean), recyclerView);
            masterDecoration =  new SuspensionDecoration(activity, DictionaryHelper.asQuestionWords(masterWords), DensityUtils.dp2px(20.0F))
                    .setHeaderEnabled(false)
                    .setOrderType(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            masterLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(masterLayoutManager);
            // Mastered words default to alphabetical order (4), like the all and not-learned tabs.
            if (masterOrderType == 0) {
                masterOrderType = 4;
            }
            renderMasterOrderType(masterOrderType);
            recyclerView.addItemDecoration(masterDecoration);
            recyclerView.setAdapter(masterAdapter);
            renderMasterData();

            masterAdapter.setPlan(plan);
            masterAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 4) {
            // The marked tab has three sort buttons: alphabet (4), mark time (1) and collect time
            // (21).
            markIndexBar = view.findViewById(R.id.index_bar);
            emptyView4 = view.findViewById(R.id.store_empty_view);


            markSortFirst = view.findViewById(R.id.tv_sort_1);
            markSortSecond = view.findViewById(R.id.tv_sort_2);
            markSortThird = view.findViewById(R.id.tv_sort_3);

            initAdapterAndDecoration(markAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean), recyclerView);
            markDecoration =  new SuspensionDecoration(activity, DictionaryHelper.asQuestionWords(markWords), DensityUtils.dp2px(20.0F))
                    .setHeaderEnabled(false)
                    .setOrderType(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            markLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(markLayoutManager);
            // Marked words default to order 1, which is the mark-time button.
            if (markOrderType == 0) {
                markOrderType = 1;
            }
            renderMarkOrderType(markOrderType);
            recyclerView.addItemDecoration(markDecoration);
            recyclerView.setAdapter(markAdapter);
            renderMarkData();

            markAdapter.setPlan(plan);
            markAdapter.setChildClick();
        }
        // The page must be added to the container by this method. The view itself is returned as
        // the page key that ViewPager passes back later.
        container.addView(view);

        return view;
    }

    /**
     * Only this render checks hasLoadData, so the all-words tab never shows its empty view before
     * the first load has finished.
     */
    @Override
    protected void renderAllWordData() {
        if (!hasLoadData) {
            return;
        }
        if (allWordAdapter != null) {
            // Every render resets the page status to -1 before drawing. This undoes any status set
            // earlier through setPageStatus.
            allWordAdapter.setPageStatus(-1);
            if (CollectionUtils.isEmpty(allWords)) {
                // A zero addWordCount on the activity is replaced with 10000 before being passed
                // to showCollectEmpty. The new value is kept in the static field, so later calls
                // see 10000.
                if (DalviRixBookDetailActivity.addWordCount == 0) {
                    DalviRixBookDetailActivity.addWordCount = 10000;
                }
                // An empty list after a failed load shows the error view instead of the collect
                // empty view.
                if (loadDataError) {
                    showErrorView();
                } else {
                    if (emptyView0 != null) {
                        emptyView0.showCollectEmpty(detailBean.id, DalviRixBookDetailActivity.addWordCount);
                    }
                }
            } else {
                if (emptyView0 != null) {
                    emptyView0.hideEmpty();
                }
                // Sorts allWords in place by the current order and then hands that same list to
                // the adapter.
                sort(allWordDecoration, allWordOrderType, allWords);
                allWordAdapter.setData(allWords);
                allWordAdapter.notifyDataSetChangedWrapper();
                // The index bar appears only when the current order is 3 or 4.
                showIndexBar(allWordOrderType, allIndexBar, allWords, allLayoutManager);
            }
        }
    }

    // 全部单词页的排序按钮：字母顺序、收藏时间
    public void renderAllWordOrderType(int orderType) {
        // Can be called before the page exists. The order is then only stored, and the decoration
        // and buttons pick it up when instantiateItem calls this again.
        allWordOrderType = orderType;
        if (allWordDecoration != null) {
            allWordDecoration.setOrderType(allWordOrderType);
        }
        if (allSortFirst != null && allSortSecond != null) {
            allSortFirst.setText(translateOrderToStr(orderType));

            // Only orders 4 and 21 change the highlight. Any other value leaves the buttons styled
            // as they were.
            if (4 == orderType) {
                // 选中
                selectBgChange(allSortFirst, allSortSecond, true, false);

            } else if (21 == orderType) {
                // 选中
                selectBgChange(allSortFirst, allSortSecond, false, true);
            }
            allSortFirst.setVisibility(View.VISIBLE);
            allSortSecond.setVisibility(View.VISIBLE);
            allSortFirst.setText(ResourceUtils.getString(R.string.alphabet_order));
            allSortSecond.setText("收藏时间");
            // Click handlers are set again on every call. They sort the list the adapter currently
            // holds and redraw it, without going through renderAllWordData.
            allSortFirst.setOnClickListener(view -> {
                allWordOrderType = 4;
                sort(allWordDecoration, allWordOrderType, allWordAdapter.getData());
                allWordAdapter.notifyDataSetChangedWrapper();
                showIndexBar(4, allIndexBar, allWordAdapter.getData(), allLayoutManager);
                selectBgChange(allSortFirst, allSortSecond, true, false);

                TrackingHelper.trackEvent("order_click", "order", "a_z", "position", "all", "type", "list");
            });
            // 收藏时间
            allSortSecond.setOnClickListener(view -> {
                // Collect-time order hides the index bar directly, since only orders 3 and 4 use
                // it.
                allWordOrderType = 21;
                sort(allWordDecoration, allWordOrderType, allWordAdapter.getData());
                allWordAdapter.notifyDataSetChangedWrapper();
                if (allIndexBar != null) {
                    allIndexBar.setVisibility(View.GONE);
                }
                selectBgChange(allSortFirst, allSortSecond, false, true);

                TrackingHelper.trackEvent("order_click", "order", "collect_time", "position", "all", "type", "list");
            });
        }
    }

    /**
     * Same flow as renderAllWordData but with no hasLoadData check. An empty list shows the error
     * view after a failed load, and a guidance message otherwise.
     */
    @Override
    protected void renderMarkData() {
        if (markAdapter != null) {
            markAdapter.setPageStatus(-1);
            if (CollectionUtils.isEmpty(markWords)) {
                if (loadDataError) {
                    showErrorView();
                } else {
                    if (emptyView4 != null) {
                        emptyView4.showCommonEmpty("这里只展示你标熟的单词",
                                "标熟的单词不会再安排复习计划");
                    }
                }
            } else {
                if (emptyView4 != null) {
                    emptyView4.hideEmpty();
                }
                // Sorts markWords in place, so the adapter and the index bar see the new order.
                sort(markDecoration, markOrderType, markWords);
                markAdapter.setData(markWords);
                markAdapter.notifyDataSetChangedWrapper();
                showIndexBar(markOrderType, markIndexBar, markWords, markLayoutManager);
            }
        }
    }

    /**
     * Maps order 4 to the first button, 1 to the second and 21 to the third. Only markSortFirst is
     * null-checked, because all three buttons are found together in instantiateItem.
     */
    public void renderMarkOrderType(int orderType) {
        markOrderType = orderType;
        if (markDecoration != null) {
            markDecoration.setOrderType(orderType);
        }
        if (markSortFirst != null) {
            if (markOrderType == 4) {
                selectBgChange(markSortFirst, markSortSecond, markSortThird, true, false, false);
            } else if (markOrderType == 1) {
                selectBgChange(markSortFirst, markSortSecond, markSortThird, false, true, false);
            } else if (markOrderType == 21) {
                selectBgChange(markSortFirst, markSortSecond, markSortThird, false, false, true);
            }
            markSortFirst.setVisibility(View.VISIBLE);
            markSortSecond.setVisibility(View.VISIBLE);
            markSortThird.setVisibility(View.VISIBLE);
            markSortFirst.setText(ResourceUtils.getString(R.string.alphabet_order));
            markSortSecond.setText(ResourceUtils.getString(R.string.master_time));
            markSortThird.setText(ResourceUtils.getString(R.string.collect_time));
            // Alphabetical order is the only mark sort that shows the index bar. The other two
            // hide it directly.
            markSortFirst.setOnClickListener(view -> {
                markOrderType = 4;
                sort(markDecoration, markOrderType, markAdapter.getData());
                markAdapter.notifyDataSetChangedWrapper();
                showIndexBar(4, markIndexBar, markAdapter.getData(), markLayoutManager);
                selectBgChange(markSortFirst, markSortSecond, markSortThird, true, false, false);

                TrackingHelper.trackEvent("order_click", "order", "a_z", "position", "familiar", "type", "list");
            });
            // 标熟时间排列
            markSortSecond.setOnClickListener(view -> {
                // Order 1 is the mark-time sort, matching the tab's default set in
                // instantiateItem.
                markOrderType = 1;
                sort(markDecoration, markOrderType, markAdapter.getData());
                markAdapter.notifyDataSetChangedWrapper();
                if (markIndexBar != null) {
                    markIndexBar.setVisibility(View.GONE);
                }
                selectBgChange(markSortFirst, markSortSecond, markSortThird, false, true, false);

                TrackingHelper.trackEvent("order_click", "order", "familiar_time", "position", "familiar", "type", "list");
            });
            // 收藏时间排列
            markSortThird.setOnClickListener(view -> {
                markOrderType = 21;
                sort(markDecoration, markOrderType, markAdapter.getData());
                markAdapter.notifyDataSetChangedWrapper();
                if (markIndexBar != null) {
                    markIndexBar.setVisibility(View.GONE);
                }
                selectBgChange(markSortFirst, markSortSecond, markSortThird, false, false, true);

                TrackingHelper.trackEvent("order_click", "order", "collect_time", "position", "familiar", "type", "list");
            });
        }
    }

    /**
     * Returns early while the mastered page has not been built. Otherwise it follows the same
     * empty, error or sort-and-show steps as the other tabs.
     */
    @Override
    protected void renderMasterData() {
        if (masterAdapter != null) {
            masterAdapter.setPageStatus(-1);
            if (CollectionUtils.isEmpty(masterWords)) {
                if (loadDataError) {
                    showErrorView();
                } else {
                    if (emptyView3 != null) {
                        emptyView3.showCommonEmpty("这里只展示你完全掌握的单词",
                                "完成根据智能算法制定的复习计划视为已掌握");
                    }
                }
            } else {
                if (emptyView3 != null) {
                    emptyView3.hideEmpty();
                }
                // masterWords holds the same objects as allWords, but sorting this list does not
                // reorder allWords.
                sort(masterDecoration, masterOrderType, masterWords);
                masterAdapter.setData(masterWords);
                masterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(masterOrderType, masterIndexBar, masterWords, masterLayoutManager);
            }
        }
    }

    /**
     * Two buttons: 4 is alphabetical and 21 is collect time. Any other value leaves both
     * unhighlighted.
     */
    public void renderMasterOrderType(int orderType) {
        masterOrderType = orderType;
        if (masterDecoration != null) {
            masterDecoration.setOrderType(orderType);
        }
        if (masterSortFirst != null) {
            if (masterOrderType == 4) {
                selectBgChange(masterSortFirst, masterSortSecond, true, false);
            } else if (masterOrderType == 21) {
                selectBgChange(masterSortFirst, masterSortSecond,  false, true);
            }
            masterSortFirst.setVisibility(View.VISIBLE);
            masterSortSecond.setVisibility(View.VISIBLE);
            masterSortFirst.setText(ResourceUtils.getString(R.string.alphabet_order));
            masterSortSecond.setText(ResourceUtils.getString(R.string.collect_time));
            // Alphabetical order is the only master sort that shows the index bar.
            masterSortFirst.setOnClickListener(view -> {
                masterOrderType = 4;
                sort(masterDecoration, masterOrderType, masterAdapter.getData());

                selectBgChange(masterSortFirst, masterSortSecond, true, false);

                masterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(4, masterIndexBar, masterAdapter.getData(), masterLayoutManager);
                TrackingHelper.trackEvent("order_click", "order", "a_z", "position", "grasp", "type", "list");
            });
            masterSortSecond.setOnClickListener(view -> {
                masterOrderType = 21;
                sort(masterDecoration, masterOrderType, masterAdapter.getData());

                selectBgChange(masterSortFirst, masterSortSecond, false, true);

                masterAdapter.notifyDataSetChangedWrapper();
                if (masterIndexBar != null) {
                    masterIndexBar.setVisibility(View.GONE);
                }
                TrackingHelper.trackEvent("order_click", "order", "collect_time", "position", "grasp", "type", "list");
            });
        }
    }

    /**
     * Not-learned tab render: an empty list shows either the error view or a guidance message, and
     * a non-empty one is sorted and shown.
     */
    @Override
    protected void renderNotLearnData() {
        if (notLearnAdapter != null) {
            notLearnAdapter.setPageStatus(-1);
            if (CollectionUtils.isEmpty(notLearnWords)) {
                if (loadDataError) {
                    showErrorView();
                } else {
                    if (emptyView1 != null) {
                        emptyView1.showCommonEmpty("这里展示你未学过的单词",
                                "当前词单中的单词已全部完成学习，真棒！");
                    }
                }
            } else {
                if (emptyView1 != null) {
                    emptyView1.hideEmpty();
                }
                // Sorted in place by the tab's current order before it is handed to the adapter.
                sort(notLearnDecoration, notLearnOrderType, notLearnWords);
                notLearnAdapter.setData(notLearnWords);
                notLearnAdapter.notifyDataSetChangedWrapper();
                showIndexBar(notLearnOrderType, notLearnIndexBar, notLearnWords, notLearnLayoutManager);
            }
        }
    }

    /**
     * Same two-button scheme as the all-words tab: 4 is alphabetical and 21 is collect time.
     */
    public void renderNotLearnOrderType(int orderType) {
        notLearnOrderType = orderType;
        if (notLearnDecoration != null) {
            notLearnDecoration.setOrderType(orderType);
        }
        if (notLearnSortFirst != null && notLearnSortSecond != null) {
            if (4 == orderType) {
                // 选中
                selectBgChange(notLearnSortFirst, notLearnSortSecond, true, false);

            } else if (21 == orderType) {
                // 选中
                selectBgChange(notLearnSortFirst, notLearnSortSecond, false, true);
            }
            notLearnSortFirst.setVisibility(View.VISIBLE);
            notLearnSortSecond.setVisibility(View.VISIBLE);
            notLearnSortFirst.setText(ResourceUtils.getString(R.string.alphabet_order));
            notLearnSortSecond.setText(ResourceUtils.getString(R.string.collect_time));
            notLearnSortFirst.setOnClickListener(view -> {
                notLearnOrderType = 4;
                sort(notLearnDecoration, notLearnOrderType, notLearnAdapter.getData());
                notLearnAdapter.notifyDataSetChangedWrapper();
                showIndexBar(4, notLearnIndexBar, notLearnAdapter.getData(), notLearnLayoutManager);
                selectBgChange(notLearnSortFirst, notLearnSortSecond, true, false);

                TrackingHelper.trackEvent("order_click", "order", "a_z", "position", "unlearn", "type", "list");
            });
            // 收藏时间
            notLearnSortSecond.setOnClickListener(view -> {
                notLearnOrderType = 21;
                sort(notLearnDecoration, notLearnOrderType, notLearnAdapter.getData());
                notLearnAdapter.notifyDataSetChangedWrapper();
                if (notLearnIndexBar != null) {
                    notLearnIndexBar.setVisibility(View.GONE);
                }
                selectBgChange(notLearnSortFirst, notLearnSortSecond, false, true);

                TrackingHelper.trackEvent("order_click", "order", "collect_time", "position", "unlearn", "type", "list");
            });
        }
    }

    /**
     * Review entries are separately queried objects, so sorting here does not affect the other
     * tabs.
     */
    @Override
    protected void renderReviewData() {
        if (reviewAdapter != null) {
            reviewAdapter.setPageStatus(-1);
            if (CollectionUtils.isEmpty(reviewWords)) {
                if (loadDataError) {
                    showErrorView();
                } else {
                    if (emptyView2 != null) {
                        emptyView2.showCommonEmpty("已加入复习规划的单词会在本页展示",
                                "学过的单词会自动加入复习规划，快去学习叭~");
                    }
                }
            } else {
                if (emptyView2 != null) {
                    emptyView2.hideEmpty();
                }
                sort(reviewDecoration, reviewOrderType, reviewWords);
                reviewAdapter.setData(reviewWords);
                reviewAdapter.notifyDataSetChangedWrapper();
                showIndexBar(reviewOrderType, reviewIndexBar, reviewWords, reviewLayoutManager);
            }
        }

    }

    /**
     * Four buttons: 12 review time, 4 alphabetical, 9 wrong count and 21 collect time. Only
     * reviewSortFirst is null-checked, because all four are found together in instantiateItem.
     */
    public void renderReviewOrderType(int orderType) {
        reviewOrderType = orderType;
        if (reviewDecoration != null) {
            reviewDecoration.setOrderType(orderType);
        }
        if (reviewSortFirst != null) {
            if (12 == orderType) {
                // 选中第一个
                reviewOrderSelectChange(true, false, false, false);

            } else if (4 == orderType) {
                // 选中第二个
                reviewOrderSelectChange(false, true, false, false);

            } else if (9 == orderType) {
                // 选中第三个
                reviewOrderSelectChange(false, false, true, false);

            } else if (21 == orderType) {
                // 选中第四个
                reviewOrderSelectChange(false, false, false, true);

            }
            reviewSortFirst.setVisibility(View.VISIBLE);
            reviewSortSecond.setVisibility(View.VISIBLE);
            reviewSortThird.setVisibility(View.VISIBLE);
            reviewSortFourth.setVisibility(View.VISIBLE);
            reviewSortFirst.setText(ResourceUtils.getString(R.string.review_time));
            reviewSortSecond.setText(ResourceUtils.getString(R.string.alphabet_order));
            reviewSortThird.setText(ResourceUtils.getString(R.string.wrong_count_sort));
            reviewSortFourth.setText(ResourceUtils.getString(R.string.collect_time));
            // Review-time order hides the index bar. Only the alphabetical button (4) shows it.
            reviewSortFirst.setOnClickListener(view -> {
                reviewOrderType = 12;
                sort(reviewDecoration, reviewOrderType, reviewAdapter.getData());
                reviewAdapter.notifyDataSetChangedWrapper();
                if (reviewIndexBar != null) {
                    reviewIndexBar.setVisibility(View.GONE);
                }
                reviewOrderSelectChange(true, false, false, false);

                TrackingHelper.trackEvent("order_click", "order", "review_time", "position", "review", "type", "list");
            });
            // 第二个
            reviewSortSecond.setOnClickListener(view -> {
                reviewOrderType = 4;
                sort(reviewDecoration, reviewOrderType, reviewAdapter.getData());
                reviewAdapter.notifyDataSetChangedWrapper();
                showIndexBar(4, reviewIndexBar, reviewAdapter.getData(), reviewLayoutManager);

                reviewOrderSelectChange(false, true, false, false);

                TrackingHelper.trackEvent("order_click", "order", "a_z", "position", "review", "type", "list");
            });
            // 第三个
            reviewSortThird.setOnClickListener(view -> {
                reviewOrderType = 9; // 复习错误次数
                sort(reviewDecoration, reviewOrderType, reviewAdapter.getData());
                reviewAdapter.notifyDataSetChangedWrapper();
                if (reviewIndexBar != null) {
                    reviewIndexBar.setVisibility(View.GONE);
                }
                reviewOrderSelectChange(false, false, true, false);

                TrackingHelper.trackEvent("order_click", "order", "wrong", "position", "review", "type", "list");
            });
            // Collect-time order uses the create time that initData copied onto each review entry.
            reviewSortFourth.setOnClickListener(view -> {
                reviewOrderType = 21; // 收藏时间
                sort(reviewDecoration, reviewOrderType, reviewAdapter.getData());
                reviewAdapter.notifyDataSetChangedWrapper();
                if (reviewIndexBar != null) {
                    reviewIndexBar.setVisibility(View.GONE);
                }
                reviewOrderSelectChange(false, false, false, true);
                TrackingHelper.trackEvent("order_click", "order", "collect_time", "position", "review", "type", "list");
            });
        }
    }


    /**
     * Every caller in this class passes a DalviRixDetailAdapter, which the casts below rely on. A
     * detailBean.type other than 1 or 3 leaves belong type, page source and cover listener unset.
     */
    private void initAdapterAndDecoration(BGARecyclerViewAdapter adapter, RecyclerView recyclerView) {
        // Every tab's RecyclerView gets the same 0.5dp divider in the divider color, plus a 150dp
        // bottom placeholder, before its sticky-header decoration.
        recyclerView.addItemDecoration(new DividerDecoration(ResourceUtils.getColor(R.color.color_divider),
                DensityUtils.dp2px(0.5f), DensityUtils.dp2px(20f), 0));

        // 列表底部的占位
        recyclerView.addItemDecoration(new PlaceHolderDecoration(ResourceUtils.getColor(R.color.color_background), DensityUtils.dp2px(150f)));
        // The belong type and page source depend on detailBean.type. Only type 3 adds the cover
        // listener, which sends a tracking event whenever the word or the translation is shown or
        // hidden.
        switch (detailBean.type) {
            case 1: {
                DalviRixDetailAdapter dalviRixDetailAdapter = (DalviRixDetailAdapter)adapter;
                dalviRixDetailAdapter.setBelongType(1);
                dalviRixDetailAdapter.setPageFrom(ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
            }
                break;
            case 3: {
                DalviRixDetailAdapter dalviRixDetailAdapter = (DalviRixDetailAdapter)adapter;
                dalviRixDetailAdapter.setBelongType(3);
                dalviRixDetailAdapter.setPageFrom(ZsLogPageEnum.PAGE_COLLECTION_DETAIL.code);
                dalviRixDetailAdapter.setCoverListener(new DalviRixItem.CoverListener() {
                    @Override
                    public void onWordHidden() {
                        TrackingHelper.trackEvent("notebook_Details_click", "position", "set_word");
                    }

                    @Override
                    public void onTranslationHidden() {
                        TrackingHelper.trackEvent("notebook_Details_click", "position", "set_paraphrase");
                    }

                    @Override
                    public void onTranslationShown() {
                        TrackingHelper.trackEvent("notebook_Details_click", "position", "set_paraphrase");
                    }

                    @Override
                    public void onWordShown() {
                        TrackingHelper.trackEvent("notebook_Details_click", "position", "set_word");
                    }
                });
            }
            break;
        }
    }

    /**
     * Applies the status only to the adapter of the tab currently selected in the ViewPager, and
     * does nothing if that tab's adapter is not built. The next render of that tab resets the
     * status to -1.
     */
    @Override
    public void setPageStatus(int pageStatus) {
        int position = viewPager.getCurrentItem();
        int type = tabInfoList.get(position).type;
        if (type == 0 && allWordAdapter != null) {
            allWordAdapter.setPageStatus(pageStatus);
            allWordAdapter.notifyDataSetChangedWrapper();
        } else if (type == 1 && notLearnAdapter != null){
            notLearnAdapter.setPageStatus(pageStatus);
            notLearnAdapter.notifyDataSetChangedWrapper();
        } else if (type == 2 && reviewAdapter != null){
            reviewAdapter.setPageStatus(pageStatus);
            reviewAdapter.notifyDataSetChangedWrapper();
        } else if (type == 3 && masterAdapter != null){
            masterAdapter.setPageStatus(pageStatus);
            masterAdapter.notifyDataSetChangedWrapper();
        } else if (type == 4 && markAdapter != null){
            markAdapter.setPageStatus(pageStatus);
            markAdapter.notifyDataSetChangedWrapper();
        }
    }

    /**
     * Records which tab's adapter is in front. The field is set to null if the front tab's page
     * has not built its adapter yet.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (tabInfoList.get(position).type == 0) {
            currentWordAdapter = allWordAdapter;
        } else  if (tabInfoList.get(position).type == 1) {
            currentWordAdapter = notLearnAdapter;
        } else if (tabInfoList.get(position).type == 2) {
            currentWordAdapter = reviewAdapter;
        } else if (tabInfoList.get(position).type == 3) {
            currentWordAdapter = masterAdapter;
        } else if (tabInfoList.get(position).type == 4) {
            currentWordAdapter = markAdapter;
        }
    }
    /**
     * masterWords and notLearnWords hold the same objects as allWords. reviewWords and markWords
     * hold separately queried BaseWord and LifeWord objects, so every list has to be walked for
     * all visible rows to change.
     */
    public void applyTranslationOn(boolean isTranslationOn) {
        // Words shared between allWords and the master or not-learned lists get the flag twice,
        // which leaves the same end value.
        for (Word loop : allWords) {
            loop.setTranslationOn(isTranslationOn);
        }
        for (Word loop : notLearnWords) {
            loop.setTranslationOn(isTranslationOn);
        }
        for (Word loop : reviewWords) {
            loop.setTranslationOn(isTranslationOn);
        }
        for (Word loop : masterWords) {
            loop.setTranslationOn(isTranslationOn);
        }
        for (Word loop : markWords) {
            loop.setTranslationOn(isTranslationOn);
        }
    }

    /**
     * Same walk as applyTranslationOn, but for the flag that shows or hides the word itself. It
     * changes only the word objects; callers redraw the adapters.
     */
    public void applyWordOn(boolean isWordOn) {

        for (Word loop : allWords) {
            loop.setWordOn(isWordOn);
        }
        for (Word loop : notLearnWords) {
            loop.setWordOn(isWordOn);
        }
        for (Word loop : reviewWords) {
            loop.setWordOn(isWordOn);
        }
        for (Word loop : masterWords) {
            loop.setWordOn(isWordOn);
        }
        for (Word loop : markWords) {
            loop.setWordOn(isWordOn);
        }
    }
    /**
     * Shows the index bar only when the order is 3 or 4, the bar exists and the data is not empty.
     * In every other case the bar is hidden. For example, order 21 hides it even when the list has
     * items.
     */
    private void showIndexBar(int orderType, IndexBarView indexBarView, List<? extends Word> data, LinearLayoutManager layoutManager) {
        // 只有排序类型为 3 或 4 时显示索引栏
        if (orderType != 3 && orderType != 4) {
            if (indexBarView != null) {
                indexBarView.setVisibility(View.GONE);
            }
            return;
        }
        if (indexBarView == null || CollectionUtils.isEmpty(data)) {
            if (indexBarView != null) {
                indexBarView.setVisibility(View.GONE);
            }
            return;
        }

        indexBarView.setVisibility(View.VISIBLE);
        // The bar gets the list's layout manager so it can scroll that list, and it is given the
        // data to build its index from.
        indexBarView.setLayoutManager(layoutManager)
                .setNeedRealIndex(true)
                .setSourceData(data)
                .invalidate();
    }

    // 复习页四个排序按钮的选中状态
    private void reviewOrderSelectChange(boolean firstSelect, boolean secondSelect, boolean thirdSelect, boolean forthSelect) {
        if (firstSelect) {
            reviewSortFirst.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewSortSecond.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortThird.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFourth.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFirst.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewSortSecond.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortThird.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortFourth.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (secondSelect){
            reviewSortFirst.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortSecond.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewSortThird.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFourth.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFirst.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortSecond.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewSortThird.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortFourth.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (thirdSelect) {
            reviewSortFirst.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortSecond.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortThird.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewSortFourth.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFirst.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortSecond.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortThird.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewSortFourth.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (forthSelect) {
            reviewSortFirst.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortSecond.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortThird.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewSortFourth.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewSortFirst.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortSecond.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortThird.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewSortFourth.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }

    /**
     * Highlights whichever of the two buttons is flagged, with the first flag winning. If both
     * flags are false, neither button is changed.
     */
    private void selectBgChange(TextView firstTop, TextView secondTop, boolean firstSelect, boolean secondSelect) {
        if (firstSelect) {
            // 选中
            firstTop.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            secondTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1) );

            firstTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            secondTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (secondSelect) {
            // 选中
            firstTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            secondTop.setTextColor(ResourceUtils.getColor(R.color.color_6060e8) );
            firstTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            secondTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }

    /**
     * Three-button version used by the mark tab. The first true flag picks the highlighted button,
     * and all false changes nothing.
     */
    private void selectBgChange(TextView firstTop, TextView secondTop, TextView thirdTop, boolean firstSelect, boolean secondSelect, boolean thirdSelect) {
        if (firstSelect) {
            // 选中
            firstTop.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            secondTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1) );
            thirdTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1) );

            firstTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            secondTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            thirdTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (secondSelect) {
            // 选中
            firstTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            secondTop.setTextColor(ResourceUtils.getColor(R.color.color_6060e8) );
            thirdTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));

            firstTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            secondTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            thirdTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (thirdSelect) {
            // 选中
            firstTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            secondTop.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1) );
            thirdTop.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));

            firstTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            secondTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            thirdTop.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }
}
