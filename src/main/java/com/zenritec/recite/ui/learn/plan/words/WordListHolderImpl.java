/*
 * Loads the words of one collection, sorts them into four status lists on the io thread, and shows
 * the words the current filter selects in a RecyclerView. loadData feeds the cached book words
 * through classifyWords. Back on the main thread it updates progress, the word total and the empty
 * view, then calls reloadData. reloadData rebuilds mList from the lists whose filter key is set.
 * notifyDataSet then sorts mList by mOrderType, applies the display flags and hands it to the
 * adapter. The order menu and the screen menu close each other. The screen menu's callbacks
 * replace mSelectMap or count a pending selection.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;
import common.recite.app.util.ApiClient;
import app.analytics.TrackingHelper;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.BaseRequest;
import com.zenritec.recite.net.bean.GetStarRequest;
import com.zenritec.recite.net.bean.StarLevelResponse;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.ui.learn.plan.adapter.DalviRixBookListAdapter;
import callback.ValueCallback2;
import com.zenritec.recite.utils.ComparatorUtils;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.ModifyPlanDialog;
import com.zenritec.recite.widget.dialog.ScreenWordsLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 列表Holder
 */

public final class WordListHolderImpl extends AbsWordHolder {

    /**
     * classifyWords replaces all four lists wholesale. onWordOperate and remove change them in
     * place, and FilterCountSource reads them when counting.
     */
    public List<Word> reviewWords = new ArrayList<>();
    public List<Word> unlearnedWords = new ArrayList<>();
    public List<Word> masteredWords = new ArrayList<>();
    public List<Word> familiarWords = new ArrayList<>();

    public WordListHolderImpl(BaseActivity context, RecyclerView recyclerView,
        @NonNull DetailBean detailBean) {
        super(context, recyclerView, detailBean);
    }

    @Override
    public void initView() {
        super.initView();
        if (mAdapter == null) {
            // The adapter is created only once; later calls to initView keep it and its settings.
            mAdapter = new DalviRixBookListAdapter(getRecyclerView());
            ((DalviRixBookListAdapter) mAdapter).setBelongType(3);
            ((DalviRixBookListAdapter) mAdapter).setPageFrom(
                ZsLogPageEnum.PAGE_COLLECTION_DETAIL.code);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * Runs on the io thread through loadData's map, so the blocking cache and network calls below
     * are allowed here. The four lists are built fresh and replaced at the end so that a reload
     * does not duplicate words.
     */
    public List classifyWords(List words) throws Exception {
        List<Word> newUnlearnedWords = new ArrayList<>();
        List<Word> newReviewWords = new ArrayList<>();
        List<Word> newMasteredWords = new ArrayList<>();
        List<Word> newFamiliarWords = new ArrayList<>();
        if (words != null && !words.isEmpty()) {
            ArrayList<String> wordList = new ArrayList<>();

            for (Word word : (List<Word>) words) {
                String wordStr = word.getWord();
                wordList.add(wordStr);
            }
            // Each word lands in exactly one list, tested in this order: the set for 4, the set
            // for 1, the review set, and otherwise unlearned. A word found in both the set for 4
            // and the review set therefore goes to newMasteredWords only.
            Set<String> masteredWordSet = LifeWordDaoProxy.getMasteredStrInList(wordList, 4);
            Set<String> familiarWordSet = LifeWordDaoProxy.getMasteredStrInList(wordList, 1);
            Set<String> reviewWordSet = ReviewWordDaoProxy.getReviewWordSet(wordList);
            for (Word word : (List<Word>) words) {
                String wordStr = word.getWord();
                if (masteredWordSet.contains(wordStr)) {
                    newMasteredWords.add(word);
                } else if (familiarWordSet.contains(wordStr)) {
                    newFamiliarWords.add(word);
                } else if (reviewWordSet.contains(wordStr)) {
                    newReviewWords.add(word);
                } else {
                    newUnlearnedWords.add(word);
                }
            }
            if (!wordList.isEmpty()) {
                // When the cache holds the collect, it replaces mDetailBean, so the collect type
                // tested next comes from the cache.
                Collect bookDetailInfo = CollectCacheDataManager.getCollect(mDetailBean.id);
                if (bookDetailInfo != null) {
                    mDetailBean = DetailBean.convertByBookDetailInfo(bookDetailInfo);
                }
                if (mDetailBean.getCollectType() == 3) {
                    try {
                        BaseRequest request = new GetStarRequest(wordList);
                        // Blocking is acceptable on this thread. Any exception, including one
                        // raised when getData returns null, is caught and only printed, so the
                        // lists are still assigned below.
                        NetResponseBean<StarLevelResponse> response = ApiHolder.getReciteApi().getStarInfo(request.build()).blockingSingle();
                        StarLevelResponse response1 = response.getData();
                        saveStar(response1.word_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // With null or empty input, all four lists end up empty.
        unlearnedWords = newUnlearnedWords;
        reviewWords = newReviewWords;
        masteredWords = newMasteredWords;
        familiarWords = newFamiliarWords;
        return words;
    }

    @Override
    public void checkMasterStatus() {
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // The map returns its input unchanged, so onNext gets the same list the cache emitted. The
        // loading dialog appears on subscribe, and doFinally hides it on completion, error or
        // cancellation.
        CollectCacheDataManager.getInstance().getBookWords(mDetailBean.id)
            .compose(RxSchedulers.subscribeOnIo())
            .map(this::classifyWords)
            .compose(RxSchedulers.observeOnMain())
            .doOnSubscribe(subscription -> mContext.showLoadingDialog())
            .doFinally(() -> mContext.hiddenLoadingDialog())
            .subscribe(new DefaultSubscriber<List<CollectDetailBean>>() {

                @Override
                public void onNext(List<CollectDetailBean> words) {
                    // Progress counts familiar and mastered words against all four lists. For
                    // example, 3 mastered, 2 familiar, 1 review and 4 unlearned give 5 of 10,
                    // shown as 50%.
                    int totalCount =
                        masteredWords.size() + familiarWords.size() + reviewWords.size() + unlearnedWords.size();
                    int maxPercent = familiarWords.size() + masteredWords.size();
                    updateProgress(maxPercent, totalCount);
                    ((DalviRixBookListAdapter) mAdapter).setShowStar(
                        mDetailBean.getCollectType() == 3);
                    // This must come before the empty check, because it is what refills mList from
                    // the current filter.
                    reloadData();
                    if (mContext instanceof DalviRixBookDetailActivity) {
                        int unlockSize = unlearnedWords.size() + reviewWords.size()
                            + familiarWords.size() + masteredWords.size();
                        ((DalviRixBookDetailActivity) mContext).updateWordTotal(unlockSize);
                        if (mList == null || mList.isEmpty()) {
                            ((DalviRixBookDetailActivity) mContext).showEmptyView(true);
                        } else {
                            ((DalviRixBookDetailActivity) mContext).showEmptyView(false);
                        }
                    }
                    mContext.showSuccess();
                    super.onNext(words);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (t != null) {
                        t.printStackTrace();
                    }
                    // Any failure while loading or classifying switches the activity to its error
                    // state.
                    mContext.showError();
                }
            });
    }

    @Override
    public void reloadData() {
        // Clearing first keeps repeated calls from appending duplicates. The append order does not
        // last, because notifyDataSet sorts mList afterwards.
        mList.clear();
        if (getValue("\u5df2\u638c\u63e1")) {
            appendWordListFilterStar(masteredWords);
            appendWordListFilterStar(familiarWords);
        }
        if (getValue("\u672a\u5b66\u4e60")) {
            appendWordListFilterStar(unlearnedWords);
        }
        if (getValue("\u590d\u4e60\u4e2d")) {
            appendWordListFilterStar(reviewWords);
        }
        notifyDataSet();
    }

    @Override
    public void notifyDataSet() {
        // A null mOrderType, or any code other than the six listed, leaves the comparator null.
        // Collections.sort then falls back to the natural ordering of Word.
        Comparator<Word> wordComparator = null;
        switch (mOrderType == null ? 0 : mOrderType) {
            case 4:
                wordComparator = ComparatorUtils.ALPHABET_ASC;
                break;
            case 3:
                wordComparator = ComparatorUtils.ALPHABET_DESC;
                break;
            case 2:
                wordComparator = ComparatorUtils.WRONG_FIRST;
                break;
            case 1:
                wordComparator = ComparatorUtils.RIGHT_FIRST;
                break;
            case 10:
                wordComparator = ComparatorUtils.COLLECT_ORDER;
                break;
            case 11:
                wordComparator = ComparatorUtils.COLLECT_ORDER_DESC;
                break;
            default:
                break;
        }
        Collections.sort(mList, wordComparator);
        for (Word word : mList) {
            // Every word takes the holder's current isCnOn and isEnOn flags before the adapter
            // binds it.
            word.setTranslationOn(isCnOn);
            word.setWordOn(isEnOn);
        }

        getAdapter().setData(mList);
        getAdapter().notifyDataSetChanged();

        if (mContext instanceof DalviRixBookDetailActivity) {
            // The tool bar shows the filtered size of mList, which can be smaller than the total
            // passed to updateWordTotal.
            final int collectSize = mList.size();
            ((DalviRixBookDetailActivity) mContext).mLlTools.setWordCount2(collectSize);
        }
    }


    @Override
    public void setPageStatus(int pageStatus) {
        ((DalviRixBookListAdapter) mAdapter).setPageStatus(pageStatus);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 创建计划
     */
    @Override
    public void createPlan() {
        // Review and unlearned words together form the words to learn; mastered and familiar words
        // are passed separately.
        ArrayList<Word> onLearnWords = new ArrayList<>();
        onLearnWords.addAll(reviewWords);
        onLearnWords.addAll(unlearnedWords);
        ApiClient.showCreatePlan(mContext, mDetailBean, onLearnWords, masteredWords, familiarWords);
    }


    /**
     * 文字顺序
     */
    @Override
    public void createOrderMenu(ViewGroup container, final TopOrderLayout.OnItemClickedListener itemClickedListener) {
        // The screen menu is closed first so that only one panel is open. The cast below is
        // unchecked, so mContext must be a DalviRixBookDetailActivity.
        if (mScreenWordsLayout != null && mScreenWordsLayout.isShowing()) {
            mScreenWordsLayout.dismiss();
        }
        if (mOrderLayout == null) {
            mOrderLayout = new TopOrderLayout(mContext);
        }
        ((DalviRixBookDetailActivity) mContext).setOrderMenuShown(true);
        Bundle bundle = new Bundle();
        // word_order_type is only added once an order has been chosen, so until then the menu
        // receives no such key.
        if (mOrderType != null) {
            bundle.putInt("word_order_type", mOrderType);
        }
        String curPageName = mDetailBean.getCollectType() == 3 ? "6" : "4_2";
        bundle.putInt("collect_type", mDetailBean.getCollectType());
        bundle.putString("id", mDetailBean.id);
        bundle.putString("word_show_type", curPageName);
        mOrderLayout.setArguments(bundle);
        mOrderLayout.setOnItemClickedListener(itemClickedListener);
        mOrderLayout.show(container);
    }

    /**
     * 筛选
     */
    @Override
    public void createScreenMenu(ViewGroup container, final WordToolsLayout wordToolsLayout) {
        // This mirrors createOrderMenu: the order menu is closed first, and the same unchecked
        // activity cast follows.
        if (mOrderLayout != null && mOrderLayout.isShowing()) {
            mOrderLayout.dismiss();
        }
        if (mScreenWordsLayout == null) {
            mScreenWordsLayout = new ScreenWordsLayout(mContext);
        }
        ((DalviRixBookDetailActivity) mContext).setScreenMenuShown(true);
        // Filter mode is 0 for collect type 3 and 1 for any other type.
        int filterMode1 =
            mDetailBean.getCollectType() == 3 ? 0
                : 1;
        Bundle bundle = ScreenWordsLayout.buildArguments(mSelectMap, filterMode1);
        bundle.putInt("collect_type",
            mDetailBean.getCollectType());
        bundle.putString("id", mDetailBean.id);
        bundle.putSerializable("listen.wordbook.detailbean",
            mDetailBean);
        mScreenWordsLayout.setArguments(bundle);
        // On confirm, the chosen map replaces the contents of mSelectMap. The list is then rebuilt
        // and the tool bar's filter state refreshed.
        mScreenWordsLayout.setOnFilterListener(new ValueCallback2<HashMap<String, Boolean>>() {
            @Override
            public void accept(HashMap<String, Boolean> map) {
                if (DetailBean.isSystemList(mDetailBean.getCollectType())) {
                    TrackingHelper.trackEvent("list_detail_system_list_order_confirm_click");
                }
                mSelectMap.clear();
                mSelectMap.putAll(map);
                reloadData();
                wordToolsLayout.updateFilterState(isFilterUpdate());
            }
        });
        // This callback only counts: calculateSize reports how many words the map would show and
        // leaves mList unchanged.
        mScreenWordsLayout.setOnPreLoadListener(new ValueCallback2<HashMap<String, Boolean>>() {
            @Override
            public void accept(HashMap<String, Boolean> map) {
                if (DetailBean.isSystemList(mDetailBean.getCollectType())) {
                    TrackingHelper.trackEvent("list_detail_system_list_order_reset_click");
                }
                calculateSize(map);
            }
        });
        // On dismissal, the activity's screen menu flag is cleared and the filter state is
        // recomputed.
        mScreenWordsLayout.setOnDismissListener(() -> {
            if (mContext instanceof DalviRixBookDetailActivity) {
                ((DalviRixBookDetailActivity) mContext).setScreenMenuShown(false);
            }
            wordToolsLayout.updateFilterState(isFilterUpdate());
        });
        mScreenWordsLayout.show(container);
    }

    @Override
    public void calculateSize(HashMap<String, Boolean> map) {
        // Nothing keeps the subscription, so each call runs to the end and delivers its own count
        // through CountSubscriber.
        Flowable.create(new FilterCountSource(this, map), BackpressureStrategy.LATEST)
            .compose(RxSchedulers.<Integer>ioToMain())
            .subscribe(new CountSubscriber(this));
    }

    @Override
    public void onWordOperate(int operateType, List<BaseWord> wordListOutPut) {
        // A null list is ignored entirely, including the total update below.
        if (wordListOutPut == null) {
            return;
        }
        // Type 1 adds the words to unlearnedWords and type 2 removes them. Any other type changes
        // no list but still refreshes the total.
        if (operateType == 1) {
            unlearnedWords.addAll((Collection<? extends Word>) wordListOutPut);
            reloadData();
        } else if (operateType == 2) {
            unlearnedWords.removeAll((Collection<?>) wordListOutPut);
            reloadData();
        }
        if (mContext instanceof DalviRixBookDetailActivity) {
            int unlockSize = unlearnedWords.size() + reviewWords.size()
                + familiarWords.size() + masteredWords.size();
            ((DalviRixBookDetailActivity) mContext).updateWordTotal(unlockSize);
        }
    }

    /**
     * Integer division truncates: 3 of 8 gives 300 / 8 = 37, shown as 37%. A total of 0 shows 0%.
     */
    public final void updateProgress(int percent, int total) {
        int normalPercent = 0;
        if (total > 0) {
            normalPercent = percent * 100 / total;
        }
        if (mContext instanceof DalviRixBookDetailActivity) {
            String val = normalPercent + "%";
            ((DalviRixBookDetailActivity) mContext).bookDetail.mTvPercent
                .setText(val);
        }
    }

    @Override
    public void modifyPlan(Plan mPlan) {
        ModifyPlanDialog.newInstance(mPlan).show(
            mContext.getSupportFragmentManager());
    }

    @Override
    public void remove(List<Word> removeList) {
        unlearnedWords.removeAll(removeList);
        masteredWords.removeAll(removeList);
        reviewWords.removeAll(removeList);
        familiarWords.removeAll(removeList);
        mList.removeAll(removeList);
        notifyDataSet();
        int maxPercent = masteredWords.size() + familiarWords.size();
        int totalCount =
            maxPercent + unlearnedWords.size() + reviewWords.size();
        updateProgress(maxPercent, totalCount);
    }
}
