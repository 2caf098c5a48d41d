/*
 * Runs the speed brush-word entry screen, which shows either a guide fragment or a progress
 * fragment in one container. initView creates the ViewModel. initData, which uses that ViewModel,
 * then pads the container on tablets, registers both fragments, starts a sync and observes four
 * LiveData streams. Both a sync result and a sync error lead to checkFinishedBrush, and its result
 * picks the fragment and sets the title visibility. A BrushPlanUpdateEvent closes the screen.
 */
package com.zenritec.recite.ui.brushword;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ResourceUtils2;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.book.Book;
import app.recite.model.SyncBrushItem;

import planevent.BrushPlanUpdateEvent;

/**
 * 极速刷词入口进度视图.
 */
public class SpeedBrushWordEntranceActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.container_brush_word)
    public FrameLayout brushContainer;
    public SpeedBrushWordEntranceViewModel viewModel;
    /**
     * Tabs are keyed by string names, so the selectTab calls must use exactly the names given to
     * addTab.
     */
    public TabSwitcher fragmentSwitcher;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_speed_bursh_word_entrance;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * This handler only shows the dialog; false does nothing, and the dialog is hidden by the sync
     * and error handlers.
     */
    private void handleShowLoading(Boolean show) {
        if (show) {
            showLoadingDialog();
        }
    }

    /**
     * A null sync result is ignored, which leaves the loading dialog showing.
     */
    private void handleSyncBrushData(SyncBrushItem syncResult) {
        if (null != syncResult) {
            // 接着查询.
            viewModel.checkFinishedBrush();
            hiddenLoadingDialog();
        }
    }

    /**
     * An error still triggers the finished check, so a fragment is chosen even when the sync
     * fails.
     */
    private void handleError(String errorMsg) {
        if (null != errorMsg) {
            hiddenLoadingDialog();
            ToastHelper.showNetworkErrorRetry();
            viewModel.checkFinishedBrush();
        }
    }

    public final void initFragments() {
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.container_brush_word);
        fragmentSwitcher.addTab("BrushWordGuideFragment", BrushWordGuideFragment.class, new Bundle());
        fragmentSwitcher.addTab("BrushWordProgressFragment", BrushWordProgressFragment.class, new Bundle());
    }

    /**
     * For example, a loaded plan book that reports finished selects the guide page even if
     * finishBrush is false. A null plan book with finishBrush false selects the progress page.
     */
    public final void handleCheckFinishBrush(boolean finishBrush) {
        Book planBook = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
        boolean planFinish = null != planBook && planBook.isFinished();
        // 规划刷词已完成或刷词已完成时显示引导页并隐藏标题, 否则显示进度页.
        if (planFinish || finishBrush) {
            titleBar.setTitleVisibility(View.GONE);
            titleBar.setTitleRightVisibility(View.GONE);
            fragmentSwitcher.selectTab("BrushWordGuideFragment");
        } else {
            fragmentSwitcher.selectTab("BrushWordProgressFragment");
            titleBar.setTitleVisibility(View.VISIBLE);
            titleBar.setTitleRightVisibility(View.VISIBLE);
        }
    }

    /**
     * Left and right padding are both set from getVerticalOffset, and only on pad devices.
     */
    public final void adjustLayout() {
        if(ResourceUtils2.isPadDevice()) {
            brushContainer.setPadding(ResourceUtils2.getVerticalOffset(),0,
                    ResourceUtils2.getVerticalOffset(), 0);
        }
    }

    @Override
    public void initData() {
        adjustLayout();
        initFragments();
        viewModel.syncSpeedBrush();
        viewModel.getCheckFinishBrushLiveData().observe(this, this::handleCheckFinishBrush);
        viewModel.getShowLoadingLiveData().observe(this, this::handleShowLoading);
        viewModel.getSyncBrushDataLiveData().observe(this, this::handleSyncBrushData);
        viewModel.getErrorDataLiveData().observe(this, this::handleError);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置右侧入口图标.
        titleBar.setTitleRightImageResource(R.drawable.icon_avatar_vip);
        viewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BrushWordSourceSelectEvent(BrushPlanUpdateEvent event) {
        finish(); // 关闭当前页面.
    }
}
