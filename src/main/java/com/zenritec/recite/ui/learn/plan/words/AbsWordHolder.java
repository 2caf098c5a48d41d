/*
 * Holds the word list shown in a RecyclerView for a word book, together with the sort order,
 * filter selections and per-word star levels that decide which words enter it. initView creates
 * mList and its decorations. initData hands that same list to the adapter a subclass supplies
 * through setAdapter, and subclasses fill, sort and refresh it through the abstract hooks. The
 * instance registers with RxBus when built, and onDestroy unregisters it. Deleting a book runs
 * deleteWordList, then a confirmation dialog, then confirmDelete, which removes the collect record
 * off the main thread and reports through onDeleteResult.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.recite.app.event.WordBookDeletedEvent;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.StarLevelWordInfoBean;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.ScreenWordsLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.indexbar.PlaceHolderDecoration;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.DividerDecoration;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 单词本, plan 的列表包装类, 负责排序/筛选
 */
public abstract class AbsWordHolder implements WordHolder<Word> {

    public List<Word> mList;
    public DetailBean mDetailBean;
    public RecyclerView mRecyclerView;
    public BaseActivity mContext;
    public ScreenWordsLayout mScreenWordsLayout;
    public TopOrderLayout mOrderLayout;
    public LinearLayoutManager mLayoutManager;
    public SuspensionDecoration mSuspensionDecoration;
    /**
     * Starts as the default filter selection; isFilterUpdate measures changes against a fresh copy
     * of that default.
     */
    public HashMap<String, Boolean> mSelectMap = ScreenWordsLayout.getDefaultMap();
    /**
     * Starts at 4; setOrderType is the path that also copies a new value onto the suspension
     * decoration.
     */
    public Integer mOrderType = 4;
    /**
     * Keyed by word text, filled by saveStar and read by both star-filter methods;
     * ConcurrentHashMap rejects null keys, so every word text used here must be non-null.
     */
    public final Map<String, StarLevelWordInfoBean> starMap = new ConcurrentHashMap<>();

    public BGARecyclerViewAdapter mAdapter;
    /**
     * Set together by toggleCnExplain; the subclass notifyDataSet copies them onto each listed
     * word.
     */
    public boolean isCnOn = true;
    public boolean isEnOn = true;

    /**
     * Registration happens here, so every holder needs a matching onDestroy call to leave the bus.
     */
    public AbsWordHolder(BaseActivity context, RecyclerView recyclerView, @NonNull final DetailBean detailBean) {
        this.mContext = context;
        mRecyclerView = recyclerView;
        this.mDetailBean = detailBean;
        mLayoutManager = new LinearLayoutManager(mContext);
        RxBus.getDefault().register(this);
    }

    public abstract void onWordOperate(int opType, List<BaseWord> operateData);


    @Override
    public int getBelongType() {
        return mDetailBean.type;
    }

    @Override
    public void initView() {
        // The decoration receives this same list reference, so its headers always follow whatever
        // mList holds; initView must run before initData and before anything that fills mList.
        mList = new ArrayList<>();
        mSuspensionDecoration = new SuspensionDecoration(mContext, mList);
        // The 30dp header height and the 12dp font size are converted to pixels for the current
        // screen density.
        mSuspensionDecoration.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f,
                mContext.getResources().getDisplayMetrics());
        mSuspensionDecoration.titleBgColor = ContextCompat.getColor(LearnApp.instance, 2131100280);
        mSuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f,
                mContext.getResources().getDisplayMetrics()));
        mSuspensionDecoration.titleFontColor = ContextCompat.getColor(LearnApp.instance, 2131099911);
        mRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#F2F2F2"),
                ScreenUtils2.dp2pxWithContext(mContext, 0.5f),
                ScreenUtils2.dp2pxWithContext(mContext, 20.0f),
                ScreenUtils2.dp2pxWithContext(mContext, 20.0f)));
        //添加占位view
        mRecyclerView.addItemDecoration(new PlaceHolderDecoration(Color.parseColor("#00000000"),
                ScreenUtils2.dp2pxWithContext(mContext, 102.0f)));
        //布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Added after the divider and placeholder, so RecyclerView draws the floating headers
        // after theirs.
        mRecyclerView.addItemDecoration(mSuspensionDecoration);

        mRecyclerView.setNestedScrollingEnabled(true);
    }


    public void onDestroy() {
        RxBus.getDefault().unregister(this);
    }


    @Override
    public void onMoreOptionMenuClicked() {

    }

    @Override
    public BGARecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public final void setAdapter(BGARecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    public void initData() {
        // Requires setAdapter and initView to have run first; the adapter gets the same list
        // instance that later sorting and filtering change in place.
        getAdapter().setData(mList);
        mRecyclerView.setAdapter(getAdapter());
    }

    public void loadData() {

    }


    /**
     * A read-only view, not a copy: later changes to mList still show through it.
     */
    public List<Word> getUnmodifiableWordList() {
        return Collections.unmodifiableList(mList);
    }


    public void setOrderType(int orderType) {
        mOrderType = orderType;
        // The decoration exists only after initView, so an earlier call just stores the value.
        if (mSuspensionDecoration != null) {
            mSuspensionDecoration.orderType = mOrderType;
        }
    }


    /**
     * 跳转修改计划的dialog
     */
    public abstract void modifyPlan(Plan plan);


    /**
     * 跳转创建计划
     */
    public abstract void createPlan();

    /**
     * 创建排序菜单
     */
    public abstract void createOrderMenu(ViewGroup decorView, TopOrderLayout.OnItemClickedListener callback1);

    /**
     * 创建筛选菜单
     */
    public abstract void createScreenMenu(ViewGroup decorView, WordToolsLayout onBatch);


    /**
     * 设置列表页面状态
     */
    public abstract void setPageStatus(int pageStatus);

    /**
     * 按当前筛选条件重新加载单词数据
     */
    public abstract void reloadData();


    /**
     * 删除单词本的结果回调
     */
    public void onDeleteResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ToastHelper.showMessage(mContext, "单词本删除成功");
            // Posts the book id so other subscribers can drop the book, then closes the screen.
            RxBus.getDefault().subject.onNext(new WordBookDeletedEvent(mDetailBean.id));
            mContext.finish();
        } else {
            ToastHelper.showOperationFailed(mContext);
        }
    }


    public void confirmDelete() {
        // The map step runs on the IO scheduler that ioToMain sets upstream, so the blocking
        // removeCollectSync stays off the main thread; any error, including a missing collect,
        // only shows the failure toast.
        CollectCacheDataManager.queryCollect(mDetailBean.id).map(new Function<Collect, Boolean>() {
            @Override
            public Boolean apply(Collect collect) throws Exception {
                return removeCollectSync(collect);
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(this::onDeleteResult, throwable -> ToastHelper.showOperationFailed(mContext));
    }


    public void deleteWordList() {
        // 计划中的单词本不允许删除,获取计划状态
        PlanDaoProxy.isLearningPlan(mDetailBean.id, mDetailBean.type).compose(RxSchedulers.ioToMain()).subscribe(aBoolean -> {
            if (aBoolean) {
                ToastHelper.showMessage(mContext, "正在学习的单词本不允许删除!");
            } else {
                secondSubmitDelete();
            }
        }, throwable -> secondSubmitDelete());
    }


    private void secondSubmitDelete() {
        SelectDialog.Builder builder = new SelectDialog.Builder();
        builder.setContent("确认删除该单词本？");
        builder.onPositive = this::confirmDelete;
        builder.create().show(mContext.getSupportFragmentManager());
    }

    /**
     * Only keys of the default map are checked, with != on Boolean objects, that is, identity; a
     * default key missing from mSelectMap reads null and counts as changed. Example: default 已掌握
     * true and selection 已掌握 false gives true.
     */
    public final boolean isFilterUpdate() {
        HashMap<String, Boolean> array = ScreenWordsLayout.getDefaultMap();
        boolean isUpdate = false;
        for (String key : array.keySet()) {
            if (array.get(key) != mSelectMap.get(key)) {
                isUpdate = true;
                break;
            }
        }
        return isUpdate;
    }


    /**
     * Wraps the callback-style deleteCollects in an Observable and blocks until it completes,
     * returning the last value emitted; if nothing is emitted, blockingLast throws and the
     * caller's error handler runs.
     */
    public static Boolean removeCollectSync(Collect collect) throws Exception {
        List<Collect> list = new LinkedList<>();
        list.add(collect);
        return Observable.<Boolean>create(it -> CollectCacheDataManager.deleteCollects(list, it)).blockingLast();
    }

    /**
     * Closes at most one menu, the filter menu first; the return value tells the caller whether
     * anything was closed.
     */
    public boolean dismissDialog() {
        boolean isShow = false;
        if (mScreenWordsLayout != null && mScreenWordsLayout.isShowing()) {
            mScreenWordsLayout.dismiss();
            isShow = true;
        } else if (mOrderLayout != null && mOrderLayout.isShowing()) {
            mOrderLayout.dismiss();
            isShow = true;
        }
        return isShow;
    }


    /**
     * A key missing from the map reads as false.
     */
    public Boolean getValue(HashMap<String, Boolean> array, String key) {
        Boolean value = array.get(key);
        return value == null ? Boolean.FALSE : value;
    }


    public Boolean getValue(String key) {
        Boolean value = mSelectMap.get(key);
        return value == null ? Boolean.FALSE : value;
    }

    /**
     * 传入筛选回调，计算结果
     */
    public abstract void calculateSize(HashMap<String, Boolean> array);

    /**
     * 筛选单词
     */
    public boolean isValuedStarFilter(StarLevelWordInfoBean info, HashMap<String, Boolean> array) {
        // Star filtering applies only to collect type 3; words of every other type pass.
        if (mDetailBean.getCollectType() != 3) {
            return true;
        }
        // When no star box is ticked, the star filter is off and every word passes.
        boolean dontAll = getValue(array, "未标星") || getValue(array, "一星") || getValue(array, "二星") || getValue(array, "三星") || getValue(array, "四星") || getValue(array, "五星");
        if (!dontAll) {
            return true;
        }

        // Unlike levels 0 to 5, any level above 5 fails while the filter is on.
        int level = readLevel(info);
        boolean isValued = false;
        // Example: level "3.0" reads as 3, so the word passes only when 三星 is ticked.
        switch (level) {
            case 0:
                isValued = getValue(array, "未标星");
                break;
            case 1:
                isValued = getValue(array, "一星");
                break;
            case 2:
                isValued = getValue(array, "二星");
                break;
            case 3:
                isValued = getValue(array, "三星");
                break;
            case 4:
                isValued = getValue(array, "四星");
                break;
            case 5:
                isValued = getValue(array, "五星");
                break;
            default:
                isValued = false;
        }
        return isValued;
    }

    /**
     * Parses as float, then truncates, so "2.7" gives 2; negatives clamp to 0. A null info or an
     * unparsable level throws inside the try and stays 0, so words without star data count as
     * unstarred.
     */
    private int readLevel(StarLevelWordInfoBean info) {
        int level = 0;
        try {
            level = (int) Float.parseFloat(info.level);
            level = Math.max(0, level);
        } catch (Exception ignore) {
        }
        return level;
    }


    /**
     * 计算星选择 单词数
     */
    public int appendWordListFilterStarSize(List<Word> list, HashMap<String, Boolean> array) {
        // Counts matches against a pending filter map without changing mList.
        int sum = 0;
        if (list != null && !list.isEmpty()) {
            for (Word word : list) {
                StarLevelWordInfoBean bean = starMap.get(word.getWord());
                if (isValuedStarFilter(bean, array)) {
                    sum++;
                }
            }
        }
        return sum;
    }


    /**
     * 拼接过滤
     */
    public void appendWordListFilterStar(List<Word> list) {
        // Appends to mList without clearing it, so callers clear it first when rebuilding.
        if (list != null && !list.isEmpty()) {
            for (Word word : list) {
                StarLevelWordInfoBean bean = starMap.get(word.getWord());
                if (bean != null) {
                    try {
                        // Integer.parseInt rejects "3.0", leaving the star count unchanged,
                        // although readLevel still files that word under level 3.
                        word.setStarCount(Integer.parseInt(bean.level));
                    } catch (Exception ignore) {
                    }
                }
                if (isValuedStarFilter(bean, mSelectMap)) {
                    mList.add(word);
                }
            }
        }
    }


    /**
     * Returns 0 before initView has created the list.
     */
    public int getWordListSize() {
        return mList == null ? 0 : mList.size();
    }

    public void saveStar(List<StarLevelWordInfoBean> data) {
        if (data != null && !data.isEmpty()) {
            for (StarLevelWordInfoBean bean : data) {
                // A later bean with the same word replaces the earlier one.
                starMap.put(bean.word, bean);
            }
        }
    }


    public abstract void checkMasterStatus();


    public void toggleCnExplain(boolean isCnShow, boolean isEnShow) {
        this.isCnOn = isCnShow;
        this.isEnOn = isEnShow;
        // Re-runs notifyDataSet so the new display flags reach the words and the adapter.
        notifyDataSet();
    }


    public abstract void remove(List<Word> mRemoveWordList);

    public abstract void notifyDataSet();

}
