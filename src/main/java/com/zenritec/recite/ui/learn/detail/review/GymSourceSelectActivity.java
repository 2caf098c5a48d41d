/*
 * Shows the practice resource currently chosen, lets the user open a filter dialog for it, and
 * hosts three tabbed book lists. initData takes the resource from the intent or, failing that,
 * loads the last saved scope off the main thread, then calls updateSourceViews, which fills the
 * header and sets up the tabs and pager. A filter choice is posted on RxBus as
 * GymSourceSelectEvent with a loading dialog shown. The CurrentSourceUpdateEvent reply either
 * adopts the new bean and closes the screen, or reopens the stored dialog. The gymSource field is
 * shared by the header, the dialog and finish, which posts GymBookEvent if no resource was ever
 * set.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.event.CurrentSourceUpdateEvent;
import com.zenritec.recite.event.GymBookEvent;
import com.zenritec.recite.event.GymSourceChangedEvent;
import com.zenritec.recite.event.GymSourceSelectEvent;
import com.zenritec.recite.event.ResourceRefreshEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymBookListPagerAdapter;
import com.zenritec.recite.ui.learn.detail.widget.RYGScopeIndicator;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DeepCopyUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * describe: 学习资源选择界面
 **/
public class GymSourceSelectActivity extends BaseActivity {

    /**
     * 学习资源
     */
    @BindView(R.id.img_book)
    SimpleDraweeView mImgBookCurrent;
    @BindView(R.id.layout_current_learning)
    ViewGroup mCurrentLayout;
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.tv_book_name)
    TextView mTvBookName;
    @BindView(R.id.tv_filter_labal)
    TextView mTvCount;
    @BindView(R.id.tv_master_state)
    TextView mTvMasterState;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.layout_familiar)
    ViewGroup familiarLayout;
    @BindView(R.id.tv_scope_label)
    TextView mTvReviewScope;
    @BindView(R.id.ryg_layout)
    RYGScopeIndicator mRYGIndicator;
    /**
     * tab这一块
     */
    @BindView(R.id.tab)
    SmartTabLayout mTab;
    @BindView(R.id.book_viewpager)
    FixedViewPager mBookViewPager;
    /**
     * Tab order matters: onTabClicked maps positions 0, 1 and 2 to recommend, history and
     * notebook, and switchHistory selects index 1.
     */
    String[] tabTitles = new String[]{"推荐", "练习历史", "单词本"};
    /**
     * Its size drives the tab label and style loops, and it is handed to the pager adapter.
     */
    List<String> tabTitleList = new ArrayList<>(Arrays.asList(tabTitles));
    /**
     * 筛选弹窗
     */
    GymSourceFilterDialog filterDialog;
    /**
     * 当前选择的练习资源
     */
    GymScopeBean gymSource;
    /**
     * A new adapter is created each time setupTabListeners runs initViewPager.
     */
    GymBookListPagerAdapter pagerAdapter;

    /**
     * Rebuilt from gymSource on every header update that has a non-null source.
     */
    private BookDetailBean detailBean;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {

            GymScopeBean source = (GymScopeBean) intent.getSerializableExtra("gymSource");
            // Keeps the result of DeepCopyUtils.deepCopy rather than the intent extra itself.
            gymSource = DeepCopyUtils.deepCopy(source);
        }
        if (gymSource != null) {
            updateSourceViews(true);
        } else {
            // Fallback when the intent gave no source: the scope is read on an IO thread and the
            // header is updated on the main thread. Success and error both call
            // updateSourceViews(true), so the tabs get set up either way. AutoDispose drops the
            // callback once ON_DESTROY is reached.
            Single.create((SingleOnSubscribe<Object>) emitter -> {
                gymSource = ResourceScopeManager.getLastGymScope();
                emitter.onSuccess(RxSchedulers.EMPTY);
            }).compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .doFinally(() -> hiddenLoadingDialog())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                            GymSourceSelectActivity.this
                            , Lifecycle.Event.ON_DESTROY)))
                    .subscribe(o -> updateSourceViews(true), throwable -> updateSourceViews(true));
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_gym_source_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
    }

    /**
     * 更新资源范围的信息显示
     */
    private void updateSourceViews(boolean refresh) {
        // With no source the header is hidden and a toast asks the user to choose, but tabs are
        // still set up when refresh is true.
        if (gymSource == null) {
            mCurrentLayout.setVisibility(View.GONE);
            ToastHelper.showSafely("请选择今日练习资源");
        } else {
            int type = gymSource.getFilterType();
            // The filter type picks which header rows show; values other than 0, 4, 5, 6 and 7
            // leave visibilities as they were. Type 0 hides the filter button, which matches
            // showFilterDialog never showing a dialog for type 0.
            switch (type) {
                case 0:
                    mTvReviewScope.setVisibility(View.GONE);
                    familiarLayout.setVisibility(View.GONE);
                    mTvMasterState.setVisibility(View.GONE);
                    mTvFilter.setVisibility(View.GONE);
                    break;
                case 4:
                    mTvReviewScope.setVisibility(View.VISIBLE);
                    familiarLayout.setVisibility(View.VISIBLE);
                    mTvMasterState.setVisibility(View.GONE);
                    mTvFilter.setVisibility(View.VISIBLE);
                    mRYGIndicator.setGreyEnabled(false);
                    break;
                case 5:
                    mTvReviewScope.setVisibility(View.GONE);
                    familiarLayout.setVisibility(View.GONE);
                    mTvMasterState.setVisibility(View.VISIBLE);
                    mTvFilter.setVisibility(View.VISIBLE);
                    break;
                case 6:
                case 7:
                    mTvReviewScope.setVisibility(View.GONE);
                    familiarLayout.setVisibility(View.VISIBLE);
                    mTvMasterState.setVisibility(View.GONE);
                    mTvFilter.setVisibility(View.VISIBLE);
                    break;
            }
            detailBean = GymScopeBean.convert2DetailBean(gymSource);
            // 当前学习本信息  统计信息
            mCurrentLayout.setVisibility(View.VISIBLE);
            LogUtil.debug("devtag---url->" + detailBean.coverUrl);
            // Cover choice: a network URL loads remotely, and an empty value uses the
            // random-review cover. Any other value is mapped to a local drawable by WordUtils.
            if (URLUtil.isNetworkUrl(detailBean.coverUrl)) {
                mImgBookCurrent.setImageURI(detailBean.coverUrl);
            } else {
                if (TextUtils.isEmpty(detailBean.coverUrl)) {
                    mImgBookCurrent.setActualImageResource(R.drawable.icon_random_review_default_cover);
                } else {
                    // When the mapped drawable is the generic book cover, the book name picks a
                    // special icon, falling back to the random-review cover.
                    if (WordUtils.getCoverResId(detailBean.coverUrl) == R.drawable.default_book_cover) {
                        // 如果是默认图片
                        int resId = R.drawable.icon_random_review_default_cover;
                        switch (detailBean.name) {
                            case "复习中":
                                resId = R.drawable.ic_book_reviewing;
                                break;
                            case "已掌握":
                                resId = R.drawable.ic_book_familiar;
                                break;
                            case "今日学习回顾":
                                resId = R.drawable.ic_book_today;
                                break;
                            default:
                                break;
                        }
                        mImgBookCurrent.setActualImageResource(resId);
                    } else {
                        mImgBookCurrent.setActualImageResource(WordUtils.getCoverResId(detailBean.coverUrl));
                    }

                }
            }
            mTvBookName.setText(detailBean.name);
            // For example, a wordCount of 120 gives "已筛选到：120词".
            mTvCount.setText(new StringBuilder("已筛选到：").append(detailBean.wordCount).append("词").toString());

            String reviewScope = detailBean.reviewScope;
            // An empty review scope hides the label even for type 4, overriding the switch above.
            if (TextUtils.isEmpty(reviewScope)) {
                mTvReviewScope.setVisibility(View.GONE);
            } else {
                mTvReviewScope.setText("复习范围：" + reviewScope);
            }

            mTvMasterState.setText(new StringBuilder("单词状态：").append(detailBean.familiarScope).toString());
            int rygScope = detailBean.rygScope;
            // rygScope is a bitmask: bit 4 sets lg3, bit 3 lg2, bit 2 lg1, bit 1 lg5 and bit 0
            // lg4. For example 21 (binary 10101) turns on lg3, lg1 and lg4. A value of 0 hides the
            // indicator.
            if (rygScope == 0) {
                mRYGIndicator.setVisibility(View.GONE);
            } else {
                mRYGIndicator.setVisibility(View.VISIBLE);
                boolean lg3 = (rygScope & 1 << 4) != 0;
                boolean lg2 = (rygScope & 1 << 3) != 0;
                boolean lg1 = (rygScope & 1 << 2) != 0;
                boolean lg5 = (rygScope & 1 << 1) != 0;
                boolean lg4 = (rygScope & 1) != 0;
                mRYGIndicator.updateLights(lg3, lg2, lg1, lg5, lg4);
            }
        }
        // Only initData passes true; the event handlers pass false so the tabs and pager are not
        // rebuilt.
        if (refresh) {
            setupTabListeners();
        }
    }

    private void initTabs() {
        initViewPager();
        // Runs after initViewPager has attached the pager, so the custom tab views exist; missing
        // tabs are skipped.
        for (int i = 0; i < tabTitleList.size(); i++) {
            if (mTab.getTabAt(i) != null) {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.setText(tabTitleList.get(i));
            }
        }
        updateTabStyles();
    }

    private void setupTabListeners() {
        // Set before initTabs attaches the pager, so each tab is built from this layout, whose
        // R.id.title view is later given its text and style.
        mTab.setCustomTabView((container, position, adapter1) -> {
            return LayoutInflater.from(this).inflate(R.layout.layout_item_gym_book_type, container, false);
        });

        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                HashMap<String, Object> map = new HashMap<>();
                if (position == 0) {
                    map.put("type", "recommend");
                } else if (position == 1) {
                    map.put("type", "history");

                } else if (position == 2) {
                    map.put("type", "notebook");
                }
                TrackingHelper.uploadEventWithParams("change_resource_choose_click", map);
            }
        });

        initTabs();

        // Restyles every tab whenever the page changes; a further listener is added each time this
        // method runs.
        mBookViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
    }

    private void initTitle() {
        mTitle.setTitle("选择练习内容");
    }

    private void initViewPager() {
        pagerAdapter = new GymBookListPagerAdapter(getSupportFragmentManager(), tabTitleList);
        mBookViewPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mBookViewPager);
    }

    @OnClick({R.id.tv_filter})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_filter) {
            showFilterDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", "filtrate");
            TrackingHelper.uploadEventWithParams("change_resource_click", map);
        }
    }

    /**
     * The current page gets bold purple text on the selected background, and the others get grey
     * text on the unselected one. The loop stops at the first missing tab, leaving later tabs
     * unstyled.
     */
    private void updateTabStyles() {

        int count = tabTitleList.size();
        int currentItem = mBookViewPager.getCurrentItem();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (mTab.getTabAt(i) == null) {
                return;
            }
            if (i == currentItem) {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_6060e8));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gym_book_type_select));
            } else {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gym_book_type_unselect));
            }
        }
    }

    public GymScopeBean getGymSource() {
        return gymSource;
    }

    public void setGymSource(GymScopeBean gymSource) {
        this.gymSource = gymSource;
    }

    /**
     * 弹出筛选框
     */
    public void showFilterDialog() {
        // gymSource may still be null while the async load in initData is running.
        if (gymSource == null) {
            //说明此时还没同步下来数据
            ToastHelper.showSafely("数据还未同步完，请稍后再试~");
            return;
        }
        filterDialog = new GymSourceFilterDialog();
        filterDialog.setGymSource(gymSource);
        int type = gymSource.getFilterType();
        // For type 0 the dialog is created and stored in filterDialog but not shown here.
        if (type != 0) {
            filterDialog.setFilterType(type);
            filterDialog.setOnFilterSelectedListener(new GymSourceFilterDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(GymScopeBean gymScope) {
                    // The loading dialog shown next stays up until updateCurrentSource hides it.
                    GymSourceSelectEvent event = new GymSourceSelectEvent();
                    event.bean = gymScope;
                    RxBus.getDefault().post(event);
                    showLoadingDialog();
                }
            });
            filterDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 接收筛选变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterSource(GymSourceChangedEvent changedEvent) {
        // Replaces the source with the changed one and reopens the filter dialog for it.
        gymSource = changedEvent.getScopeBean();
        showFilterDialog();
    }

    /**
     * 关闭时若仍没有练习资源，发出通知事件
     */
    @Override
    public void finish() {
        super.finish();
        // Checked after super.finish so listeners learn that the screen closed without a resource.
        if (gymSource == null) {
            GymBookEvent gymBookEvent = new GymBookEvent();
            RxBus.getDefault().post(gymBookEvent);
        }
    }

    /**
     * 确认了最新的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCurrentSource(CurrentSourceUpdateEvent event) {
        // A non-null bean is adopted, the header is refreshed without rebuilding tabs, and the
        // screen closes. A null bean dismisses and re-shows the stored dialog and redraws the
        // header from the current source.
        if (event.getBean() != null) {
            gymSource = event.getBean();
            updateSourceViews(false);
            hiddenLoadingDialog();
            finish();
        } else {
            if (filterDialog != null) {
                filterDialog.dismissSelf();
                filterDialog.show(getSupportFragmentManager());
            }
            updateSourceViews(false);
            hiddenLoadingDialog();
        }

    }

    /**
     * 切换到练习历史页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchHistory(ResourceRefreshEvent event) {
        if (event != null) {
            if (mBookViewPager != null) {
                // Index 1 is the practice history tab in tabTitles.
                mBookViewPager.setCurrentItem(1);
            }
        }
    }

}
