/*
 * Shows one word book's words, which DalviRixManager sorts into mastered, other-mastered,
 * unlearned and reviewing groups, and builds mList from the groups the filter selects. initData
 * creates the manager, registers this holder for its word-list and response callbacks, and starts
 * loadBookWords. The results flow through BookWordsObserver into the manager and come back here
 * via accept and onSuccess or onFail. notifyDataSet sorts mList by mOrderType, applies the
 * language flags, refreshes the adapter and updates the word count when the host is a
 * DalviRixBookDetailActivity. Opening either the filter or the order menu closes the other.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.recite.app.api.ApiClient;
import app.analytics.TrackingHelper;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.BookCacheDataManager;
import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.ui.learn.plan.adapter.DalviRixBookListAdapter;
import callback.ValueCallback2;
import com.zenritec.recite.utils.ComparatorUtils;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.ModifyPlanDialog;
import com.zenritec.recite.widget.dialog.ScreenWordsLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.util.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * DalviRixManager delivers word lists through accept, and the load result through onSuccess or
 * onFail.
 */
public class BookWordListHolderImpl extends AbsWordHolder implements ValueCallback2<List<Word>>, ResponseCallback<Object> {

    /**
     * Created in initData, so reloadData, calculateSize, createPlan, remove and checkMasterStatus
     * all require initData to have run.
     */
    public DalviRixManager mDalviRixManager;

    public BookWordListHolderImpl(BaseActivity context, RecyclerView recyclerView, @NonNull DetailBean detailBean) {
        super(context, recyclerView, detailBean);
    }


    @Override
    public void initData() {
        // The base step needs the adapter that initView creates when none was set.
        super.initData();
        mDalviRixManager = new DalviRixManager();
        // Both callbacks are registered before loadData starts, so no result arrives before a
        // listener exists.
        mDalviRixManager.wordListCallbacks.add(this);
        mDalviRixManager.responseCallback = this;
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        WordBook book = DetailBean.convert2WordBook(mDetailBean);
        // Set on every load; checkMasterStatus later reads it to reach a live activity.
        mDalviRixManager.hostActivity = mContext;
        // BookWordsObserver feeds mDalviRixManager, which reports back through the callbacks
        // registered in initData.
        BookCacheDataManager.getInstance().loadBookWords(book.getId()).compose(RxSchedulers.ioToMain())
                .subscribe(new DalviRixManager.BookWordsObserver(mDalviRixManager, mContext, book));
    }


    @Override
    public void accept(List<Word> list) {
        // Appends the delivered batch; notifyDataSet below then applies the flags to all of mList
        // and sorts it.
        mList.addAll(list);
        for (Word word : mDalviRixManager.reviewingWords) {
            word.setTranslationOn(isCnOn);
            word.setWordOn(isEnOn);
        }
        notifyDataSet();
        mContext.hiddenLoadingDialog();
    }

    @Override
    public void createOrderMenu(ViewGroup decorView, TopOrderLayout.OnItemClickedListener callback1) {
        // Closes the filter menu first so only one menu shows at a time.
        if (mScreenWordsLayout != null && mScreenWordsLayout.isShowing()) {
            mScreenWordsLayout.dismiss();
        }
        // The unchecked cast below requires the host to be DalviRixBookDetailActivity.
        if (mOrderLayout == null) {
            mOrderLayout = new TopOrderLayout(mContext);
        }
        ((DalviRixBookDetailActivity) mContext).setOrderMenuShowing(true);
        Bundle bundle = new Bundle();
        // The current order goes under word_order_type and is skipped when null.
        if (mOrderType != null) {
            bundle.putInt("word_order_type", mOrderType);
        }
        bundle.putString("word_show_type", "3");
        mOrderLayout.setArguments(bundle);
        mOrderLayout.setOnItemClickedListener(callback1);
        mOrderLayout.show(decorView);
    }

    @Override
    public void createPlan() {
        // Reviewing and unlearned words together form the list passed first; both mastered groups
        // are passed separately.
        ArrayList<Word> list = new ArrayList<>();
        list.addAll(mDalviRixManager.reviewingWords);
        list.addAll(mDalviRixManager.unlearnedWords);
        ApiClient.startCreatePlan(mContext, mDetailBean, list, mDalviRixManager.masteredWords, mDalviRixManager.otherMasteredWords);
    }

    @Override
    public void createScreenMenu(ViewGroup decorView, WordToolsLayout onBatch) {
        if (mOrderLayout != null && mOrderLayout.isShowing()) {
            mOrderLayout.dismiss();
        }
        if (mScreenWordsLayout == null) {
            mScreenWordsLayout = new ScreenWordsLayout(mContext);
        }
        ((DalviRixBookDetailActivity) mContext).setScreenMenuShowing(true);
        // The menu starts from the current selection. Confirming replaces mSelectMap and reloads,
        // while the pre-load callback only recounts with the pending map and leaves mSelectMap
        // untouched.
        Bundle bundle = ScreenWordsLayout.buildArguments(mSelectMap, 1);
        mScreenWordsLayout.setArguments(bundle);
        mScreenWordsLayout.setOnFilterListener(new ValueCallback2<HashMap<String, Boolean>>() {
            @Override
            public void accept(HashMap<String, Boolean> it) {
                TrackingHelper.trackEvent("word_book_detail_sift_confirm_click");
                // Clearing before putAll keeps keys absent from the new selection from lingering.
                mSelectMap.clear();
                mSelectMap.putAll(it);
                reloadData();
            }
        });
        mScreenWordsLayout.setOnPreLoadListener(new ValueCallback2<HashMap<String, Boolean>>() {

            @Override
            public void accept(HashMap<String, Boolean> array) {
                TrackingHelper.trackEvent("word_book_detail_sift_reset_click");
                calculateSize(array);
            }
        });
        mScreenWordsLayout.setOnDismissListener(new ScreenWordsLayout.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mContext instanceof DalviRixBookDetailActivity) {
                    ((DalviRixBookDetailActivity) mContext).setScreenMenuShowing(false);
                }
                // The tool bar's filter indicator is recomputed against the defaults each time the
                // menu closes.
                onBatch.setFilterUpdated(isFilterUpdate());
            }
        });
        mScreenWordsLayout.show(decorView);
    }

    @Override
    public void calculateSize(HashMap<String, Boolean> array) {
        // Counts whole groups and ignores star levels. Example: 已掌握 and 未学习 ticked with 10
        // mastered, 2 other-mastered and 30 unlearned words gives 42.
        int size = 0;
        if (getValue(array, "已掌握")) {
            size += mDalviRixManager.masteredWords.size();
            size += mDalviRixManager.otherMasteredWords.size();
        }

        if (getValue(array, "未学习")) {
            size += mDalviRixManager.unlearnedWords.size();
        }

        if (getValue(array, "复习中")) {
            size += mDalviRixManager.reviewingWords.size();
        }

        if (mContext instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) mContext).mLlTools.setWordCount2(size);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (getAdapter() == null) {
            // An adapter set before initView is kept; only otherwise is a DalviRixBookListAdapter
            // created.
            DalviRixBookListAdapter adapter = new DalviRixBookListAdapter(getRecyclerView());
            adapter.setBelongType(1);
            adapter.setPageFrom(ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
            setAdapter(adapter);
        }
    }


    /**
     * 修改计划
     */
    @Override
    public void modifyPlan(Plan plan) {
        ModifyPlanDialog dialog = ModifyPlanDialog.newInstance(plan);
        dialog.show(mContext.getSupportFragmentManager());
    }


    @Override
    public void notifyDataSet() {
        Comparator comparator;
        // Null maps to -1. Order 0 sorts by time and 3 by mastery, and any other value falls to
        // the default case whatever its position in the switch.
        switch (mOrderType == null ? -1 : mOrderType) {
            case 0:
                comparator = ComparatorUtils.TIME_COMPARATOR;
                break;
            default:
                comparator = ComparatorUtils.NORMAL_COMPARATOR;
                break;
            case 3:
                comparator = ComparatorUtils.MASTER_COMPARATOR;
                break;
        }
        // Sorts in place with a raw Comparator; the decoration shares mList, so its headers follow
        // the new order.
        Collections.sort(mList, comparator);
        for (Word word : mList) {
            word.setTranslationOn(isCnOn);
            word.setWordOn(isEnOn);
        }
        getAdapter().setData(mList);
        getAdapter().notifyDataSetChanged();
        int size = mList.size();
        if (mContext instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) mContext).mLlTools.setWordCount2(size);
        }
    }

    @Override
    public void onFail(int i, @Nullable String s, @Nullable Throwable throwable) {
        // Shows the error state and hides the loading dialog that accept would otherwise hide.
        mContext.showError();
        mContext.hiddenLoadingDialog();
    }


    @Override
    public void onSuccess(Object o) {
        // Percent mastered uses integer division, so 7 mastered of 30 gives 23; an empty book
        // gives 0.
        int sumOfDetail = mDalviRixManager.allWords.size();
        int count = mDalviRixManager.masteredWords.size();
        int count1 = mDalviRixManager.otherMasteredWords.size();
        int sum = count + count1;
        int percent = sumOfDetail > 0 ? (sum * 100 / sumOfDetail) : 0;
        if (mContext instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) mContext).bookDetail.mTvPercent.setText(percent + "%");
        }
        mContext.showSuccess();
    }


    @Override
    public void onWordOperate(int opType, List<BaseWord> operateData) {

    }


    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        // Groups are appended in this order, but the final order comes from the sort in
        // notifyDataSet.
        mList.clear();
        if (getValue("已掌握")) {
            mList.addAll(mDalviRixManager.masteredWords);
            mList.addAll(mDalviRixManager.otherMasteredWords);
        }
        if (getValue("未学习")) {
            mList.addAll(mDalviRixManager.unlearnedWords);
        }

        if (getValue("复习中")) {
            mList.addAll(mDalviRixManager.reviewingWords);
        }
        notifyDataSet();
    }

    @Override
    public void remove(List<Word> removeList) {
        // Removing from every group keeps reloadData from bringing the words back; allWords is
        // untouched, so the percent that onSuccess recomputes keeps the same denominator.
        mDalviRixManager.unlearnedWords.removeAll(removeList);
        mDalviRixManager.masteredWords.removeAll(removeList);
        mDalviRixManager.reviewingWords.removeAll(removeList);
        mDalviRixManager.otherMasteredWords.removeAll(removeList);
        mList.removeAll(removeList);
        notifyDataSet();
        onSuccess(null);
    }

    @Override
    public void checkMasterStatus() {
        // Runs only while a check is pending and the host activity is still alive.
        if (mDalviRixManager.masterCheckPending && mDalviRixManager.hostActivity != null && !mDalviRixManager.hostActivity.isFinishing()) {
            mDalviRixManager.checkMaster(mDalviRixManager.hostActivity);
        }

    }

    /**
     * The cast requires a DalviRixBookListAdapter, which initView creates when no adapter was
     * set.
     */
    @Override
    public void setPageStatus(int pageStatus) {
        ((DalviRixBookListAdapter) getAdapter()).setPageStatus(pageStatus);
        // Rebinds every row so the new status shows.
        getAdapter().notifyDataSetChanged();
    }
}
