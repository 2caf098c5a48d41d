/*
 * Drives the plan-creation step of the newcomer flow for a word book passed in through subscribe.
 * It shows the book's word-order choices and recite count, and on confirm asks
 * CreateAndUpdatePlanViewModel to create the plan. onPlanCreated then stores the plan in the
 * review and settings helpers and opens the main tab on the learn page. Back navigation is sent as
 * a PageState on the RxBus. subscribe may run before or after the views exist, and refreshOrder
 * handles either order.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.teaching.viewmodel.CreateAndUpdatePlanViewModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.learn.flow.ReviewPlanManager;

import app.wordbook.WordBookOverview;

import app.navigation.ActivityLauncher;

import answer.data.PageState;

import app.analytics.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;
import throttle.ClickThrottle;

public class NewComerCreatePlanFragment extends BaseFragment {
    /**
     * The word book the plan is built from; it stays null until subscribe receives an event that
     * carries one.
     */
    public WordBookOverview plan;
    /**
     * The last event given to subscribe; back() reads its fromPage, so subscribe must have stored
     * a non-null event before back runs.
     */
    public PageState event;


    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.recite_count)
    public ReciteCountLayout mReciteCount;
    @BindView(R.id.layout_order)
    public OrderLayout mLayoutOrder;
    @BindView(R.id.confirm)
    public BtnTextView btnTextView;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_create_plan_2;
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(CreateAndUpdatePlanViewModel.class);
        ButterKnife.bind(this, rootView);
        mTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mTitleBar.setmCenterImg(R.drawable.progress_3);
        adjustLayout();

        mLayoutOrder.setOrderClickListener(new OrderLayout.OnOrderClickListener() {
            @Override
            public void onOrderClick(View view, int type) {
                String orderTypeName = mLayoutOrder.getOrderTypeName(type);

                TrackingHelper.trackEvent("createplan_wordorder_click",
                        "order", orderTypeName);
            }
        });
        HashMap<String, Object> data = new HashMap<>();
        data.put("source", "new_user_flow");
        TrackingHelper.uploadEventWithParams("createplan_show", data);

        // If subscribe has already set plan, this fills the order and count views now; otherwise
        // refreshOrder returns early and subscribe fills them later.
        refreshOrder();
        adjustLayout();

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        // Taps that come within the throttle interval are ignored.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.confirm) {
            int wordCount = getWordCount();
            // Zero also covers the case with no plan, because getWordCount returns 0 when plan is
            // null, so no plan is submitted without a book.
            if (wordCount <= 0) {
                ToastHelper.showMessage(LearnApp.getContext(), "待学单词为0，请重新选择");
                return;
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("source", "new_user_flow");
            TrackingHelper.uploadEventWithParams("plan_createplansave_click", data);
            submitPlan();
        }
    }

    public void subscribe(PageState event) {
        this.event = event;
        if (event != null && event.getWordBook() != null) {
            plan = event.getWordBook();
            refreshOrder();
        }
    }

    /**
     * Builds the order options from the plan. With showDefaultSort 2 the list is [0, 5, 4, 3] and
     * 0 is passed as the default; with any other value the list is [5, 4, 3] and 5 is passed. The
     * two null checks make it return quietly before the views are bound or before a plan arrives.
     */
    public void refreshOrder() {
        if (mLayoutOrder == null) {
            return;
        }
        if (plan == null) {
            return;
        }
        ArrayList<Integer> sort = new ArrayList<>();
        int showDefaultSort = plan.getShowDefaultSort();
        int defaultIndex = 0;
        if (showDefaultSort == 2) {
            sort.add(0);
        } else {
            defaultIndex = 5;
        }
        sort.add(5);
        sort.add(4);
        sort.add(3);

        mLayoutOrder.setOrderData(defaultIndex, sort, plan.getBookOrderDescribes());
        mReciteCount.setData(getWordCount());
    }

    public final int getWordCount() {
        if (plan == null) {
            return 0;
        }

        return plan.getWordCount();
    }

    public CreateAndUpdatePlanViewModel viewModel;

    /**
     * Does nothing when detached; otherwise the host activity must be a BaseActivity or the cast
     * throws ClassCastException. The chosen order type and recite count come from the two widgets.
     */
    public final void submitPlan() {
        if (getActivity() == null) {
            return;
        }
        viewModel.createPlan((BaseActivity) getActivity(), plan, mLayoutOrder.getOrderType(), mReciteCount.getReciteCount(), null);

    }


    /**
     * The posted event carries back=true, page 2 and fromPage 3, because the later setPage(2)
     * replaces the page copied from this.event; this.event must still be non-null for that copy to
     * run.
     */
    public final void back() {
        PageState event = new PageState();
        event.setBack(true);
        event.setPage(this.event.getFromPage());
        event.setFromPage(3);
        event.setPage(2);
        RxBus.getDefault().post(event);
    }

    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            nestedScrollView.setPadding(ScreenUtil.getHorizontalOffset(), 0, ScreenUtil.getHorizontalOffset(), 0);
            if (btnTextView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) btnTextView.getLayoutParams()).leftMargin = ScreenUtil.getHorizontalOffset();
                ((RelativeLayout.LayoutParams) btnTextView.getLayoutParams()).rightMargin = ScreenUtil.getHorizontalOffset();
            }
        }
    }

    /**
     * Applies the new plan to the review menu, the default learn method, the word-book state and
     * the mnemonic setting before leaving for the main tab.
     */
    public void onPlanCreated() {
        ToastHelper.showSafely("计划创建成功");
        ReviewPlanManager.updateReviewMenu(plan);
        ReviewPlanManager.updateDefaultLearnMethod(plan);
        ReviewPlanManager.applyWordBookState(plan, true);
        UserSettings.getInstance().updateMnemonicByBook(plan);
        // 停留在学习页面
        ActivityLauncher.openTabMainNewcomer(getContext(), "tag_learn");
    }


}
