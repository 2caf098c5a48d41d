/*
 * Loads the second-level category names under one first-level category, shows them as a grid of
 * tabs and as the pages of a view pager, and keeps the two in step. initData calls getData, which
 * builds tabNames inside a Callable; setupTabs then builds the grid adapters and the pager adapter
 * from that list and applies any pending tab index. Page changes, grid taps and a bottom dialog
 * all go through viewPager's current item, which syncSelectedState copies into both grid adapters.
 * The display type from the arguments decides which tabs exist, which page fragments are built and
 * how back presses are handled.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.plan.adapter.FoldableGridAdapter;
import com.zenritec.recite.ui.learn.plan.adapter.Menu2Adapter;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.wordbook.WordBookRepository2;

import io.reactivex.Single;

import app.lifecycle.AutoDisposeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import answer.data.PageState;

import app.util.fn.ItemClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 书籍二级分类页面
 */
public class DalviRixBookMenu1ChildFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    public FixedViewPager viewPager;
    @BindView(R.id.rv_tab_layout)
    public RecyclerView mRecyclerView;
    private int displayType;//显示类型
    private String menu1;//一级分类
    private String menu2;//二级分类

    /**
     * Rebuilt by initViewPager on each load from tabNames, so its pages follow that list.
     */
    private WordBookMenu_2Adapter pagerAdapter;
    private Menu2Adapter menu2Adapter;
    private FoldableGridAdapter foldableAdapter;
    /**
     * Tab names from the menu2List argument, read only when displayType is 9; initView replaces
     * this empty list with the argument, which is null when the caller did not pass one.
     */
    private List<String> menu2List = new ArrayList<>();
    /**
     * The list the grid and the pager show; getData clears and refills it on each load, and the
     * same list is handed to every adapter.
     */
    private List<String> tabNames = new ArrayList<>();
    private DalviRixBookViewModel viewModel;
    private DalviRixBookViewModelKt viewModelKt;
    private boolean showMineBook = false;// true 显示我的词库
    /**
     * Kept so onConfigurationChanged can change the column count; it stays null until the first
     * load has built the grid.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * 待选中的选项卡下标，-1 表示没有
     */
    private int pendingIndex = -1;

    /**
     * Only the display type is stored, so initView leaves menu1 as an empty string and getData
     * asks the view model for the tabs of that empty category.
     */
    public static DalviRixBookMenu1ChildFragment newInstance(int displayType) {
        Bundle args = new Bundle();

        DalviRixBookMenu1ChildFragment fragment = new DalviRixBookMenu1ChildFragment();
        args.putInt("display_type", displayType);
        args.putBoolean("isLv3", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static DalviRixBookMenu1ChildFragment newInstance(int displayType, String menu1) {
        Bundle args = new Bundle();

        DalviRixBookMenu1ChildFragment fragment = new DalviRixBookMenu1ChildFragment();
        args.putInt("display_type", displayType);
        args.putBoolean("isLv3", true);
        args.putString("menu1", menu1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For display type 9, getData shows menu2List as given and preselects the tab whose name
     * equals menu2.
     */
    public static DalviRixBookMenu1ChildFragment newInstance(int displayType, String menu1, List<String> menu2List, String menu2, boolean isFromNewcomer) {
        Bundle args = new Bundle();

        DalviRixBookMenu1ChildFragment fragment = new DalviRixBookMenu1ChildFragment();
        args.putInt("display_type", displayType);
        args.putBoolean("isLv3", true);
        args.putString("menu1", menu1);
        args.putSerializable("menu2List", (Serializable) menu2List);
        args.putString("menu2", menu2);
        args.putBoolean("isFromNewcomer", isFromNewcomer);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No menu1 is stored, so initView falls back to an empty string for it.
     */
    public static DalviRixBookMenu1ChildFragment newInstance(int fragmentType, PageState stateEvent) {
        Bundle args = new Bundle();
        DalviRixBookMenu1ChildFragment fragment = new DalviRixBookMenu1ChildFragment();
        args.putInt("display_type", fragmentType);
        args.putSerializable("key_event", stateEvent);
        args.putBoolean("isFromNewcomer", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static DalviRixBookMenu1ChildFragment newInstance(int fragmentType, boolean hasPlan) {
        Bundle args = new Bundle();
        DalviRixBookMenu1ChildFragment fragment = new DalviRixBookMenu1ChildFragment();
        args.putInt("display_type", fragmentType);
        args.putBoolean("listen.select.hasPlan", hasPlan);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a PageState on the default EventBus with back set, page 1 and fromPage 2;
     * onBackPressed sends it for display type 9 instead of the default back handling.
     */
    private void postBackEvent() {
        PageState state = new PageState();
        state.setBack(true);
        state.setPage(1);
        state.setFromPage(2);
        EventBus.getDefault().post(state);
    }

    /**
     * 有待选中的下标时切换到对应页
     */
    private void selectPendingTab() {
        // Nothing can be selected before the tabs exist, for example when getData produced an
        // empty list.
        if (tabNames.size() <= 0) {
            return;
        }
        int index = pendingIndex;
        // Index 0 is only logged and left pending; the pager is not moved.
        if (index == 0) {
            LogUtil.error("selectNum:" + viewPager.getCurrentItem());
        } else if (index != -1) {
            viewPager.setCurrentItem(index);
            // Cleared once used, because applySelection also runs on every page change and would
            // otherwise keep forcing the pager back to this page.
            pendingIndex = -1;
            LogUtil.error("selectNum: set viewpager" + index);

        }
    }

    /**
     * 移除没有词书的选项卡
     */
    private void removeEmptyTabs(List<String> menu2Items) {
        // Removing through the iterator allows deleting while walking; the caller's list changes
        // in place, so [A, B] becomes [A] when B has no word books under menu1.
        Iterator<String> iterator = menu2Items.iterator();
        while (iterator.hasNext()) {
            String menu2 = iterator.next();
            new ArrayList<>();

            if (CollectionUtils.isEmpty(WordBookRepository2.getWordBooksByMenuAndLevel(menu1, menu2))) {
                iterator.remove();
            }
        }
    }

    /**
     * Sets pendingIndex to the first position whose name equals menu2; with no match or an empty
     * list, pendingIndex keeps its previous value.
     */
    private void findPendingIndex(List<String> menu2Items) {
        if (CollectionUtils.isEmpty(menu2Items)) {
            return;
        }
        for (int i = 0; i < menu2Items.size(); i++) {
            String s = menu2Items.get(i);
            if (s.equals(menu2)) {
                pendingIndex = i;
                break;
            }
        }
    }

    /**
     * Builds the page shown in the bottom dialog for one tab, chosen by displayType, by whether
     * menu1 starts with 我的·, and by showMineBook.
     */
    private Fragment createPageFragment(int position) {
        if (displayType == 11 && menu1.startsWith("我的·")) {
            return GymWordBookFragment.newInstance(menu1, tabNames.get(position), displayType);

        } else {
            if (displayType == 11) {
                return DalviRixBookMenu2ChildFragment.newInstance(menu1, tabNames.get(position), displayType);
            } else {
                //词库中的我的词库
                if (showMineBook) {
                    return new WordBookOfMineFragment();
                } else {
                    return DalviRixBookMenu2ChildFragment.newInstance(menu1, tabNames.get(position), displayType);

                }
            }
        }
    }

    /**
     * setupRecycler and initViewPager run before the empty check, so both adapters exist even when
     * there is nothing to show; only the grid is hidden.
     */
    private void setupTabs(List<String> menu2Items) {
        setupRecycler();
        initViewPager();

        if (CollectionUtils.isEmpty(menu2Items)) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        applySelection();
    }

    private void setupRecycler() {
        // Four columns on a landscape tablet, three otherwise; onConfigurationChanged repeats the
        // same rule.
        int spanCount = 4;
        if (!ScreenUtil.isLandscapeTablet()) {
            spanCount = 3;
        }
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //配置普通适配器
        menu2Adapter = new Menu2Adapter();
        menu2Adapter.setNewInstance(tabNames);
        menu2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                menu2Adapter.selectedPosition = position;
                menu2Adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position, false);
            }
        });
        //配置折叠适配器
        foldableAdapter = new FoldableGridAdapter(tabNames, menu1);
        // A grid tap highlights the tab, moves the pager without animation, then opens the bottom
        // dialog with a new page for that tab.
        foldableAdapter.itemClickEvent = new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer position, int pos) {
                //2 启动选中效果
                foldableAdapter.selectedPosition = pos;
                foldableAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(pos, false);
                //3 显示更多面板
                showMoreDialog(pos);
            }
        };
        mRecyclerView.setAdapter(foldableAdapter);

        // Any page change, from a swipe or from setCurrentItem, re-runs the pending selection and
        // copies the new page into both grid highlights.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                applySelection();
            }
        });
    }

    private void applySelection() {
        // The pending jump runs first so that syncSelectedState reads the page the pager lands on.
        selectPendingTab();
        syncSelectedState();
    }

    private void showMoreDialog(int pos) {
        // 创建Fragment
        Fragment fragment = createPageFragment(pos);
// 创建并显示全局浮层
        BaseBottomDialog dialog = new FragmentBottomDialog(fragment);
        // For example, a 2400 px screen at density 3 gives a dialog height of 2400 - 600 = 1800
        // px.
        dialog.height = ScreenUtils.getScreenHeight() - ScreenUtils2.dp2px(200f);// 高度减200dp
        // Shown with the parent's fragment manager, not this fragment's child manager.
        dialog.show(getParentFragmentManager());
    }

    private void syncSelectedState() {
        // The pager's current item is the single source of the selected tab; both grid adapters
        // are fully redrawn to move the highlight.
        int currentItem = viewPager.getCurrentItem();
        foldableAdapter.selectedPosition = currentItem;
        foldableAdapter.notifyDataSetChanged();
        menu2Adapter.selectedPosition = currentItem;
        menu2Adapter.notifyDataSetChanged();
    }

    private void getData() {
        // Builds the tab list and fills tabNames inside the Callable; setupTabs runs only in the
        // subscriber, after that list is ready.
        Single.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                //获得二级目录
                List<String> list = new ArrayList<>();

                // Type 9 uses the caller's menu2List and asks the view model only when that list
                // is empty.
                if (displayType == 9) {
                    List<String> pendingTabs;
                    if (!CollectionUtils.isEmpty(menu2List)) {
                        pendingTabs = menu2List;
                        findPendingIndex(pendingTabs);
                        // The index shifts by one because 全部 is put at position 0 when there are
                        // two or more tabs: menu2List [A, B, C] with menu2 B gives 1, then 2,
                        // which is B in [全部, A, B, C]. With no match it points at 全部. A single tab
                        // is replaced by 全部, so no shift is needed.
                        if (!CollectionUtils.isEmpty(menu2List) && menu2List.size() > 1) {
                            if (pendingIndex == -1) {
                                pendingIndex = 0;
                            } else {
                                pendingIndex++;
                            }
                        }
                    } else {
                        pendingTabs = viewModelKt.getMenu2ListByMenu1(menu1);
                    }
                    list = pendingTabs;
                } else {

                    // For type 11 under a 我的 category, each fixed tab appears only if its list in
                    // the shared view model is non-empty.
                    if (displayType == 11 && menu1.startsWith("我的")) {
                        if (!CollectionUtils.isEmpty(viewModel.bookList)) {
                            list.add("训练历史");
                        }
                        if (!CollectionUtils.isEmpty(viewModel.filteredBookList)) {
                            list.add("学习计划");
                        }
                        if (!CollectionUtils.isEmpty(viewModel.otherBookList)) {
                            list.add("单词本");
                        }
                    } else {
                        list = viewModelKt.getMenu2ListByMenu1(menu1);
                    }
                }
                tabNames.clear();
                tabNames.addAll(list);
                // For example, [A] becomes [全部] and [A, B] becomes [全部, A, B].
                if ((!(displayType == 11 && menu1.startsWith("我的"))) && (!CollectionUtils.isEmpty(tabNames))) {
                    // 只有一个二级分类时替换为全部，否则在首位插入全部
                    if (tabNames.size() == 1) {
                        tabNames.remove(0);
                        tabNames.add("全部");
                    } else {
                        tabNames.add(0, "全部");
                    }
                }
                return list;
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new io.reactivex.functions.Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> menu2Items) throws Exception {
                        // Passes tabNames rather than menu2Items, because only tabNames holds the
                        // 全部 tab.
                        setupTabs(tabNames);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_recycler_word_book_menu_1;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            displayType = getArguments().getInt("display_type", 0);
            menu1 = getArguments().getString("menu1", "");

            // For callers that did not pass menu2List this is null, replacing the initial empty
            // list.
            menu2List = (List<String>) getArguments().getSerializable("menu2List");
            menu2 = getArguments().getString("menu2");
        }
        // Both view models come from the activity, so they are shared with other fragments of the
        // same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModel.class);
        viewModelKt = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModelKt.class);
    }

    @Override
    public void initData() {
        getData();
    }

    private void initViewPager() {
        // getChildFragmentManager needs the fragment to be attached, so a load that finishes after
        // detaching skips building the pager.
        if (!isAdded()) {
            return;
        }
        // This check uses contains, unlike the startsWith checks elsewhere, so a 我的 anywhere in
        // the name takes this branch; outside type 11 it also passes whether
        // viewModel.selectedIndex is above 0.
        if (menu1.contains("我的")) {
            // 列表上包含了我的词库相关的数据
            if (displayType == 11) {
                pagerAdapter = new WordBookMenu_2Adapter(getChildFragmentManager(), menu1, tabNames, displayType);
            } else {
                pagerAdapter = new WordBookMenu_2Adapter(getChildFragmentManager(), menu1, tabNames, viewModel.selectedIndex > 0, displayType);
            }
        } else {
            pagerAdapter = new WordBookMenu_2Adapter(getChildFragmentManager(), menu1, tabNames, displayType);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onBackPressed() {
        // Type 9 consumes the back press and reports it as a PageState event instead.
        if (displayType == 9) {
            postBackEvent();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until the first load has built the grid.
        if (gridLayoutManager != null) {
            int spanCount = 4;
            if (!ScreenUtil.isLandscapeTablet()) {
                spanCount = 3;
            }
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloading rebuilds tabNames, both grid adapters and the pager adapter.
        getData();
    }
}
