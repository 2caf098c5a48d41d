/*
 * Serves as the shared base for a ViewPager adapter whose pages are word lists on a book detail
 * screen, one page per TabInfo entry. Subclasses build the pages and implement the render hooks
 * and adapter getters. This class supplies the page count, titles and page removal, and keeps the
 * detail bean, the RecyclerView currently shown with its word adapter, the per-tab sort codes and
 * the load flags. Helpers turn a numeric sort code into a comparator and a display label, push a
 * mastery percentage to the host activity, and switch every known empty view into a network-error
 * state with a retry action.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.TabInfo;
import com.zenritec.recite.ui.learn.plan.view.WordEmptyView;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import com.zenritec.recite.utils.ComparatorUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.Optional;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单词列表的viewpager adapter 的父类
 */
public abstract class BaseDalviRixBookDetailPagerAdapter extends PagerAdapter {

    /**
     * 全部词汇
     */
    public static final int all = 0;

    /**
     * 未学习词汇
     */
    public static final int notLearnType = 1;

    /**
     * 复习
     */
    public static final int reviewType = 2;

    /**
     * 熟词
     */
    public static final int masterType = 3;

    /**
     * 标记
     */
    public static final int markType = 4;


    /**
     * Final and assigned only in the constructor; subclasses reach the pager through it.
     */
    protected final ViewPager viewPager;
    //tab标题
    public List<TabInfo> tabInfoList;
    //详情数据
    protected BookDetailBean detailBean;
    //当前显示的RecyclerView
    protected RecyclerView currentRecyclerView;
    //当前显示的RecyclerView的Adapter
    protected DalviRixDetailAdapter<? extends Word> currentWordAdapter;
    /**
     * Per-tab empty-state views; any of them may be null, and showErrorView checks each one on its
     * own.
     */
    protected WordEmptyView emptyView0;
    protected WordEmptyView emptyView1;
    protected WordEmptyView emptyView2;
    protected WordEmptyView emptyView3;
    protected WordEmptyView emptyView4;
    //上下文
    protected BaseActivity activity;
    //是否请求了数据
    protected boolean hasLoadData;
    //请求后，是否加载数据失败
    protected boolean loadDataError;
    protected Plan plan;

    //全部单词的排序类型
    protected int allWordOrderType = 0;
    //待学习的排序类型
    protected int notLearnOrderType = 0;
    //待复习的排序类型
    protected int reviewOrderType = 0;
    //掌握的排序类型
    protected int masterOrderType = 0;
    //标记的排序类型
    protected int markOrderType = 0;

    /**
     * 计算进度
     */
    protected void calculatePercent(int masterSize, int totalSize) {
        // Rounds up, so any nonzero mastery shows at least 1%: masterSize 1 of totalSize 3 gives
        // 33.33 and then 34. A totalSize of 0 short-circuits to 0 instead of dividing by zero.
        int percent = totalSize > 0 ? (int) Math.ceil((masterSize * 100f) / totalSize) : 0;
        // The percentage is pushed only when the host is DalviRixBookDetailActivity; with any
        // other host it is computed and dropped.
        if (activity instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) activity).setPercent(percent + "%");
        }
    }

    public abstract void freshWordMeaningOn(boolean on);

    public abstract void freshWordOn(boolean on);

    public abstract void initData(BaseActivity activity, Optional plan);

    public abstract void setPageStatus(int showProgress);

    /**
     * Only swaps the reference; nothing is re-rendered or notified here, so pages keep showing old
     * data until a render hook runs.
     */
    public void updateDetailBean(BookDetailBean bean) {
        this.detailBean = bean;
    }

    /**
     * Stores the given references as they are; the tab list alone decides how many pages exist and
     * what they are titled.
     */
    public BaseDalviRixBookDetailPagerAdapter(List<TabInfo> standardTitle, BookDetailBean detailBean, BaseActivity activity, ViewPager viewPager) {
        this.tabInfoList = standardTitle;
        this.detailBean = detailBean;
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Page count follows the tab list; when CollectionUtils reports it empty, the pager has no
        // pages.
        return CollectionUtils.isEmpty(tabInfoList) ? 0 : tabInfoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity check, so a subclass's instantiateItem must return the page View itself;
        // destroyItem casts the same object back to View.
        return view == o;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds or null check: position must index an existing TabInfo.
        return tabInfoList.get(position).name;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public abstract int getAllWordSize();

    public abstract DalviRixDetailAdapter getMarkMasterAdapter();

    public abstract DalviRixDetailAdapter getReviewingAdapter();

    public abstract DalviRixDetailAdapter getAllWordAdapter();

    public abstract DalviRixDetailAdapter getNotLearnAdapter();

    public abstract DalviRixDetailAdapter getMasterAdapter();

    /**
     * Render hooks, one per tab constant by name; how each list is built and sorted is left to
     * subclasses.
     */
    protected abstract void renderAllWordData();

    protected abstract void renderNotLearnData();

    protected abstract void renderReviewData();

    protected abstract void renderMasterData();

    protected abstract void renderMarkData();

    /**
     * Holds whatever a subclass last assigned, and is null until one does.
     */
    public RecyclerView getCurrentRecyclerView() {
        return currentRecyclerView;
    }

    public DalviRixDetailAdapter<? extends Word> getCurrentWordAdapter() {
        return currentWordAdapter;
    }

    /**
     * 显示加载错误
     */
    protected void showErrorView() {
        // Retry reloads the whole screen through refreshAll; on any other host the tap does
        // nothing.
        View.OnClickListener onRetryListener = view -> {
            if (activity instanceof DalviRixBookDetailActivity) {
                ((DalviRixBookDetailActivity) activity).refreshAll();
            }
        };
        // Every non-null empty view is made visible and given the same retry listener, so the
        // error shows on each tab at once.
        if (emptyView0 != null) {
            emptyView0.setVisibility(View.VISIBLE);
            emptyView0.showNetError(onRetryListener);
        }
        if (emptyView1 != null) {
            emptyView1.setVisibility(View.VISIBLE);
            emptyView1.showNetError(onRetryListener);
        }
        if (emptyView2 != null) {
            emptyView2.setVisibility(View.VISIBLE);
            emptyView2.showNetError(onRetryListener);
        }
        if (emptyView3 != null) {
            emptyView3.setVisibility(View.VISIBLE);
            emptyView3.showNetError(onRetryListener);
        }
        if (emptyView4 != null) {
            emptyView4.setVisibility(View.VISIBLE);
            emptyView4.showNetError(onRetryListener);
        }
    }

    /**
     * Sorts the list in place with the comparator mapped from selectType; for example, 12 picks
     * NextReviewTimeAscending and 17 picks KnowProficiencyDescending. Codes without a case, such
     * as 5, 10, 11, 20, anything above 21 or negatives, leave the order untouched.
     */
    protected void sort(SuspensionDecoration decoration, int selectType, List<? extends Word> list) {
        int sortType = selectType;
        // The decoration receives the code before the switch, so it is updated even when no
        // comparator matches and the list keeps its order.
        decoration.setOrderType(sortType);
        // Raw Comparator because the list's element type is a wildcard; the chosen comparator has
        // to accept whatever Word subtype the list holds.
        Comparator comparator = null;
        switch (sortType) {
            case 0:
                comparator = ComparatorUtils.WordOrderAscending;
                break;
            case 1:
                comparator = ComparatorUtils.UpdateTimeDescending;
                break;
            case 2:
                comparator = ComparatorUtils.UpdateTimeAscending;
                break;
            case 3:
                comparator = ComparatorUtils.WordNameDescending;
                break;
            case 4:
                comparator = ComparatorUtils.WordNameAscending;
                break;
            case 6:
                comparator = ComparatorUtils.AccuracyAscending;
                break;
            case 7:
                comparator = ComparatorUtils.AccuracyDescending;
                break;
            case 8:
                comparator = ComparatorUtils.WrongCountAscending;
                break;
            case 9:
                comparator = ComparatorUtils.WrongCountDescending;
                break;
            case 12:
                comparator = ComparatorUtils.NextReviewTimeAscending;
                break;
            case 13:
                comparator = ComparatorUtils.NextReviewTimeDescending;
                break;
            case 14:
                comparator = ComparatorUtils.ListenProficiencyAscending;
                break;
            case 15:
                comparator = ComparatorUtils.ListenProficiencyDescending;
                break;
            case 16:
                comparator = ComparatorUtils.KnowProficiencyAscending;
                break;
            case 17:
                comparator = ComparatorUtils.KnowProficiencyDescending;
                break;
            case 18:
                comparator = ComparatorUtils.SpeechProficiencyAscending;
                break;
            case 19:
                comparator = ComparatorUtils.SpeechProficiencyDescending;
                break;
            case 21:
                comparator = ComparatorUtils.CollectWordTimeAscending;
                break;
        }
        // A null list is skipped; a non-null list must allow in-place sorting by Collections.sort.
        if (comparator != null && list != null) {
            Collections.sort(list, comparator);
        }
    }

    /**
     * 获取排序方法的名字
     *
     * @param orderType 排序类型
     * @return 方法名字
     */
    protected String translateOrderToStr(int orderType) {
        // Fallback label, kept for every code not named below; only 0, 1, 4, 9, 12 and 21 map to
        // string resources, so 13, for example, returns this text.
        String name = "默认";
        if (4 == orderType) {
            name = ResourceUtils.getString(R.string.alphabet_order);
        } else if (21 == orderType) {
            name = ResourceUtils.getString(R.string.collect_time);
        } else if (12 == orderType) {
            name = ResourceUtils.getString(R.string.review_time);
        } else if (9 == orderType) {
            name = ResourceUtils.getString(R.string.wrong_count_sort);
        } else if (1 == orderType) {
            name = ResourceUtils.getString(R.string.master_time);
        } else if (orderType == 0) {
            // Code 0 reads its label through the application instance rather than ResourceUtils.
            name = LearnApp.getInstance().getString(R.string.word_default_sort);
        }
        return name;
    }

}
