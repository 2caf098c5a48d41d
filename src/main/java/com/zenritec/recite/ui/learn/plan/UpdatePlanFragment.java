/*
 * Shows and edits the current study plan for one source type, read from the "belong_type"
 * argument, where 1 means word book and 3 means collection. loadPlan runs on every resume. It
 * fetches the plan and its book overview off the main thread, then either shows the empty state or
 * renders the header, daily count and order choices. Confirm, reset and detail taps pass through
 * viewModel.checkVipOrNext, and the LiveData observers set in initView lead on to handleAction or
 * the renewal dialog. Saving, resetting and renewal report back through the syncCallback,
 * resetCallback and planSuccessListener fields; the sync and payment listeners are unregistered in
 * onDestroyView and onDestroy.
 */
package com.zenritec.recite.ui.learn.plan;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.event.PlanFlags;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.PaymentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.PlanSubscriber;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepositoryKt;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.mode.LearnModelExplanationActivity;
import com.zenritec.recite.ui.tabmain.Param;
import com.zenritec.recite.ui.teaching.fragment.PrimarySchoolPlanFragment;
import com.zenritec.recite.ui.teaching.viewmodel.CreateAndUpdatePlanViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.PlanResetDialog;
import com.zenritec.recite.widget.dialog.PlanResetSuccessDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.navigation.ActivityLauncher;
import app.lesson.QuestionLimit;
import app.lifecycle.AutoDisposeUtils;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.requestcache.RequestCacheProxy;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.analytics.TrackingHelper;
import task.callback.TaskCallbackAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import throttle.ClickThrottle;

public class UpdatePlanFragment extends BaseFragment {

    @BindView(R.id.icon)
    public SimpleDraweeView icon;
    /**
     * 默认图，适用于单词书、单词集（收藏）
     */
    public int emptyIconRes = 0;


    @BindView(R.id.tv_title)
    public TextView titleTv;

    @BindView(R.id.progress)
    public ProgressBar planProgressBar;
    @BindView(R.id.tv_progress)
    public TextView planProgressTv;
    @BindView(R.id.tv_switch)
    public TextView sourceSwitchTv;//更换单词书、单词集
    @BindView(R.id.confirm)
    public BtnTextView mConfirm;
    @BindView(R.id.fl_reset_plan)
    public FrameLayout mFlResetPlan;
    @BindView(R.id.fl_switch)
    public FrameLayout mFlSwitch;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.c_update_plan_tip)
    public LinearLayout mLLUpdatePlanTip;
    @BindView(R.id.recite_count)
    public ReciteCountLayout mReciteCount;
    @BindView(R.id.layout_order)
    public OrderLayout mLayoutOrder;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.collect_store_container)
    public ConstraintLayout mCollectContainer;
    @BindView(R.id.iv_detail_tips)
    public ImageView mDetailTipsIv;
    @BindView(R.id.container_high)
    public ConstraintLayout containerHigh;
    @BindView(R.id.container_free)
    public ConstraintLayout containerFree;
    @BindView(R.id.iv_show_high_selected)
    public ImageView ivBottomIconHighSelected;
    @BindView(R.id.iv_show_free_selected)
    public ImageView ivBottomIconFreeSelected;
    @BindView(R.id.iv_high_question)
    public ImageView ivHighQuestion;
    @BindView(R.id.iv_free_question)
    public ImageView ivFreeQuestion;

    /**
     * Plan from the last loadPlan; null until the first load succeeds, so handleAction and
     * checkVipAndProceed return early while it is null. It is replaced on each resume, and the
     * callbacks below read whatever it holds when they run.
     */
    public StudyPlan plan;
    /**
     * Created in initView; its LiveData streams drive the renewal dialog, handleAction and the
     * learn-mode cards.
     */
    public CreateAndUpdatePlanViewModel viewModel;
    /**
     * 1 for word-book plans, 3 for collection plans; any other value leaves the empty texts unset
     * and makes the switch and empty-state buttons do nothing.
     */
    public int belongType;
    /**
     * When true, the first successful load scrolls to the bottom and then clears it, so later
     * resumes keep the user's scroll position.
     */
    public boolean showBottom;
    public View contentView;

    /**
     * The fragment must be created here because initData reads both values back from getArguments.
     */
    public static UpdatePlanFragment newInstance(int belongType, boolean showBottom) {
        UpdatePlanFragment updatePlanFragment = new UpdatePlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("belong_type", belongType);
        bundle.putBoolean("show_bottom", showBottom);
        updatePlanFragment.setArguments(bundle);
        return updatePlanFragment;
    }

    /**
     * 加载计划
     */
    public final void loadPlan() {
        // The emitter sends exactly one pair: the plan with its book overview, or two nulls when
        // belongType has no current plan, so the subscriber can tell "no plan" apart from a
        // failure.
        Observable.create(new ObservableOnSubscribe<Pair<StudyPlan, WordBookOverview>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Pair<StudyPlan, WordBookOverview>> emitter) throws Exception {
                        StudyPlan plan = StudyPlanRepository.findCurrentPlan(belongType);
                        if (plan != null) {
                            // The overview is looked up by the plan's belong_id; renderPlanContent
                            // copes with a null overview by passing null order descriptions.
                            WordBookOverview wordBookOverview = WordBookRepository2.getWordBookById(plan.getBelong_id());
                            emitter.onNext(new Pair<>(plan, wordBookOverview));
                        } else {
                            emitter.onNext(new Pair<>(null, null));
                        }
                        // Completing after the single onNext triggers doFinally, which hides the
                        // loading dialog shown at subscription.
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoading3)
                .doFinally(this::hideLoading)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Pair<StudyPlan, WordBookOverview>>() {
                    @Override
                    public void accept(Pair<StudyPlan, WordBookOverview> pair) throws Exception {
                        // A finished plan is treated like no plan: both show the empty state with
                        // its add button instead of the editor.
                        if(pair.first != null){
                            plan = pair.first;
                            if (plan.isDone()) {
                                mStatusLayout.showEmpty();
                            } else {
                                mStatusLayout.hide();
                                renderPlanHeader();
                                renderPlanContent(pair.second);
                            }
                        } else {
                            mStatusLayout.showEmpty();
                        }

                        if (showBottom) {
                            // Posted so the scroll runs after the freshly rendered content is laid
                            // out; scrolling right away could stop short of the new bottom.
                            mScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            showBottom = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the lookup shows the error state, whose retry listener
                        // from setupStatusLayout calls loadPlan again.
                        mStatusLayout.showError();
                    }
                });
    }

    /**
     * Shaped as the Rx Consumer<Disposable> that doOnSubscribe expects; the disposable itself is
     * not used.
     */
    private void showLoading3(Disposable subscription) throws Exception {
        showLoadingDialog();
    }

    /**
     * Shaped as an Rx Action for doFinally, so the dialog is hidden on completion, error and
     * disposal alike.
     */
    private void hideLoading() throws Exception {
        hiddenLoadingDialog();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_update_plan;
    }

    @Override
    public void initData() {
        super.initData();
        // belongType selects the empty-state texts, the default icon, and which source the add and
        // switch buttons open.
        belongType = getArguments().getInt("belong_type");
        showBottom = getArguments().getBoolean("show_bottom");
        if (belongType == 1) {
            //单词书
            emptyIconRes = R.drawable.ic_plan_book_holder;
            mStatusLayout.setEmptyString("暂无词书计划，赶快去添加吧");
            mStatusLayout.setEmptyActionText("添加词书");
        } else if (belongType == 3) {
            //收藏
            emptyIconRes = R.drawable.ic_plan_collect_holder;
            mStatusLayout.setEmptyString("暂无单词本计划，赶快去添加吧");
            mStatusLayout.setEmptyActionText("添加单词本");
            // Collections hide the reset-plan button, so collection plans offer no reset tap.
            mFlResetPlan.setVisibility(View.GONE);
        }
        // Inflated with a null parent because StatusLayout takes it as its empty-state bottom
        // view; tapping it opens the source picker that matches belongType and records which tab
        // was used.
        View emptyBottomView = LayoutInflater.from(getContext()).inflate(R.layout.update_plan_empty_bottom_view, null);
        emptyBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (belongType == 1) {
                    TrackingHelper.trackEvent("editplan_createplan_click", "tabname", "book");
                    ActivityLauncher.openSourceSelect(getContext(), "book");
                } else if (belongType == 3) {
                    TrackingHelper.trackEvent("editplan_createplan_click", "tabname", "notebook");
                    ActivityLauncher.openSourceSelect(getContext(), "collect");
                }

            }
        });
        mStatusLayout.setEmptyBottomView(emptyBottomView);

        // One resource serves as both placeholder and failure image, so the icon shows the type's
        // default cover while loading, when a URL fails, and when renderPlanHeader finds neither a
        // URL nor a cover id.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(emptyIconRes)
                .setFailureImage(emptyIconRes)
                .build();
        icon.setHierarchy(hierarchy);
        setupStatusLayout();

        // Order taps are only tracked here; the chosen order is read back from mLayoutOrder when
        // the plan is compared or saved.
        mLayoutOrder.setOrderClickListener(new OrderLayout.OnOrderClickListener() {
            @Override
            public void onOrderClick(View view, int orderType) {
                TrackingHelper.trackEvent("editplan_wordorder_click", "order", mLayoutOrder.getOrderTypeName(orderType));
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CreateAndUpdatePlanViewModel.class);
        // buyVip carries the action that was blocked; the renewal dialog it opens can replay that
        // action after purchase.
        viewModel.getBuyVip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer action) {
                showVipExpiredDialog(action);
            }
        });
        // intentValue carries an action code, using the meanings documented on handleAction.
        viewModel.getIntentValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer action) {
                handleAction(action);
            }
        });
        // The tip starts hidden and is shown after a 500 ms delay, by which time mFlSwitch has
        // normally been laid out; this matters because showUpdatePlanTip positions its arrow from
        // the switch's width, and getWidth is 0 before layout.
        mLLUpdatePlanTip.setVisibility(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUpdatePlanTip();
            }
        },500L);
        bindListeners();
    }

    public final void bindListeners() {
        // The saved setting seeds the mode cards, and the learnModelChangedIsHigh stream keeps
        // them in step after each changeLearnMode call.
        boolean highScoreMode = UserSettingsKt.isHighScoreMode();
        updateLearnModeView(highScoreMode);
        viewModel.getLearnModelChangedIsHigh().observe(this, isHighScoreMode -> updateLearnModeView(isHighScoreMode));
        containerHigh.setOnClickListener(this::onHighModeClick);
        containerFree.setOnClickListener(this::onFreeModeClick);
        ivHighQuestion.setOnClickListener(this::onHighQuestionClick);
        ivFreeQuestion.setOnClickListener(this::onFreeQuestionClick);
    }

    private void onHighModeClick(View view) {
        viewModel.changeLearnMode(true);
    }
    private void onFreeModeClick(View view) {
        viewModel.changeLearnMode(false);
    }
    /**
     * The question icons open the explanation page; the high icon passes true and the free icon
     * false.
     */
    private void onHighQuestionClick(View view) {
        LearnModelExplanationActivity.start(getContext(), true);
    }
    private void onFreeQuestionClick(View view) {
        LearnModelExplanationActivity.start(getContext(), false);
    }

    /**
     * Exactly one card, including its children, is selected and exactly one bottom indicator is
     * visible: the high-score pair when true, the free pair otherwise.
     */
    public final void updateLearnModeView(boolean highScoreMode) {
        ViewKt.setChildrenAndSelfSelected(containerHigh, highScoreMode);
        ViewKt.setChildrenAndSelfSelected(containerFree, !highScoreMode);
        ViewKt.setVisible(ivBottomIconFreeSelected, !highScoreMode);
        ViewKt.setVisible(ivBottomIconHighSelected, highScoreMode);
    }

    /**
     * The message does not use action; it is only handed to renewAndUpdatePlan so the blocked step
     * can be replayed after payment.
     */
    public final void showVipExpiredDialog(int action) {
        int max = QuestionLimit.getMaxCount();
        final String content = "你的会员专属权益已过期，续费后享有" + "「解锁全部付费词书」等" + max + "大学习装备";
        new SelectDialog.Builder()
                .setTitle("会员过期，续费后使用")
                .setContent(content)
                .setNegativeBackground(Param.INSTANCE.getNegativeBackground())
                .setPositiveBackground(Param.INSTANCE.getPositiveBackground())
                .setPositiveWeight(Param.INSTANCE.getPositiveWeight())
                .setNegativeWeight(Param.INSTANCE.getNegativeWeight())
                .setButtonTextColors(Param.INSTANCE.getNegativeTextColor(), Param.INSTANCE.getPositiveTextColor())
                .setPositiveText(Param.INSTANCE.getPositiveText())
                .setNegativeText(Param.INSTANCE.getNegativeText())
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        // The negative button opens the rewards web page when that flag is on,
                        // otherwise the word-book picker; neither path changes the plan.
                        if (FusionRewardsRepositoryKt.getShowFusionRewards()) {
                            String url = FusionRewardsRepositoryKt.url(FusionRewardsScene.EXPIRED_DIALOG);
                            ActivityLauncher.openWebViewTitle(getBaseActivity(), url, false);
                        } else {
                            ActivityLauncher.openSourceSelect(getBaseActivity(), "book");
                        }
                    }
                })
                .setOnPositive(() -> renewAndUpdatePlan(action))
                .create()
                .show(getChildFragmentManager());
    }


    /**
     * 续费会员
     */
    private void renewAndUpdatePlan(int action) {
        // Opens the purchase page, then stores the action and registers the listener with
        // PaymentManager so a later successful purchase can call back into this fragment.
        ActivityLauncher.openWebResult(getBaseActivity(), LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua", false);
        planSuccessListener.setIntent(action);
        PaymentManager.getInstance().setPurchaseListener(planSuccessListener);
    }


    public PrimarySchoolPlanFragment.PurchaseResultListener planSuccessListener = new PrimarySchoolPlanFragment.PurchaseResultListener() {
        @Override
        public void onSuccess() {
            // Replays the stored action only if one was set (non-zero), a plan is loaded, and the
            // user now holds the right for that plan's book; otherwise a purchase leaves the
            // screen unchanged.
            if (getIntent() != 0 && plan != null && UserRightProvider.getInstance().hasWordBookRight(plan.getBelong_id())) {
                handleAction(getIntent());
            }
        }
    };

    /**
     * 保存修改后的计划
     */
    private void confirmUpdatePlan() {
        TrackingHelper.trackEvent("planconfirm_pop_click", "position", "confirm");
        // The learn mode is applied before the count and order are sent; syncCallback then reports
        // the result and closes the screen on success.
        viewModel.updateLearnModeOrNot();
        viewModel.requestPlanUpdate((BaseActivity) getActivity(), plan,
                mReciteCount.getReciteCount(), mLayoutOrder.getOrderType(), syncCallback);
    }

    /**
     * 更新计划操作
     *
     * @param clickType 操作类型
     *                  1：修改更新计划
     *                  2：查看词书详情
     *                  3：重置计划
     */
    public final void handleAction(int clickType) {
        // Actions can arrive late from LiveData or the purchase listener, so the fragment may
        // already be detached or may have no plan.
        if (getActivity() == null || plan == null) {
            return;
        }
        switch (clickType) {
            case 1:
                //只修改了学习模式(自由/高分),同步不保存
                if (plan.getOrder_type() == mLayoutOrder.getOrderType() && plan.getDaily_count() == mReciteCount.getReciteCount()) {
                    viewModel.updateLearnModeOrNot();
                    getActivity().finish();
                } else {
                    //有修改更新、需要同步并保存
                    showUpdateConfirmDialog();
                }
                break;
            case 2:
                ActivityLauncher.openWordBookDetail(getActivity(), WordBookInfo.convertByPlan(plan), Boolean.TRUE);
                break;
            case 3:
                // The reset runs only after the user confirms in PlanResetDialog. The progress
                // dialog belongs to the activity, so resetCallback's handlers update and hide it
                // through getActivity().
                PlanResetDialog.show(getFragmentManager(), new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showLoadingDialog(true, false, 0, "清空学习进度");
                        }
                        PlanRepository.getInstance().dispatchCurrentPlan(plan, resetCallback);
                    }
                });
                break;
        }
    }

    /**
     * Shared by plan updates and by the expired branch of a reset. Each handler removes itself
     * from DataAccess, so a registration made in onExpired is used for one result.
     */
    public TaskCallbackAdapter syncCallback = new TaskCallbackAdapter() {

        @Override
        public void onSuccess() {
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
            hiddenLoadingDialog();
            if(getBaseActivity()!=null){
                // The screen closes only on success, and only if the fragment is still attached
                // when the sync finishes.
                getBaseActivity().onBackPressed();
            }
        }

        @Override
        public void onError(int errorCode, @Nullable String errorMsg, @Nullable Throwable error) {
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步失败");
            hiddenLoadingDialog();
        }
    };

    public PlanSubscriber resetCallback = new PlanSubscriber() {
        @Override
        public void accept(Boolean retryFlag) {
            // Only a true flag starts the server reset; after either branch this subscriber
            // removes itself from RequestCacheProxy.
            if (retryFlag) {
                PlanRepository.getInstance().requestResetPlan(plan.getPlan_id(),
                        plan.getBelong_id(), plan.getBelong_type(), true, new PlanRepository.PlanResetCallback() {
                            @Override
                            public void onFailure(String message) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    ((BaseActivity) getActivity()).hiddenLoadingDialog();
                                }
                                ToastHelper.showSafely(message);
                            }

                            @Override
                            public void onProgress(String message) {
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && ((BaseActivity) getActivity()).getShowLoadingDialog() != null) {
                                    ((BaseActivity) getActivity()).getShowLoadingDialog().setMessage(message);
                                }
                            }

                            @Override
                            public void onExpired() {
                                // On expiry a loading dialog is shown and syncCallback is
                                // registered on DataAccess, so the next sync result hides the
                                // dialog and, on success, goes back.
                                showLoadingDialog();
                                DataAccess.INSTANCE.addListener(syncCallback);
                                PlanManager.resetPlanFlags();
                            }

                            @Override
                            public void onSuccess() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    ((BaseActivity) getActivity()).hiddenLoadingDialog();
                                    // The success dialog receives the plan object held before the
                                    // reset; the plan is reloaded on the next resume.
                                    PlanResetSuccessDialog.showWithPlan(getFragmentManager(), plan);
                                }
                            }
                        }, UpdatePlanFragment.this);
            }
            RequestCacheProxy.removeNetWorkListener(this);
        }
    };

    /**
     * The positive button runs confirmUpdatePlan and the negative one only records the cancel; the
     * show event is uploaded each time the dialog opens.
     */
    public final void showUpdateConfirmDialog() {
        new SelectDialog.Builder()

                .setContent(getString(R.string.update_plan_tip))
                .setOnPositive(() -> confirmUpdatePlan())
                .setOnNegative(() -> onCancelUpdateClick())
                .create()
                .show(getChildFragmentManager());
        TrackingHelper.uploadEvent3("planconfirm_pop_show");
    }

    public static void onCancelUpdateClick() {
        TrackingHelper.trackEvent("planconfirm_pop_click", "position", "cancel");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregisters planSuccessListener from PaymentManager, since the listener reads this
        // fragment's plan and calls handleAction.
        PaymentManager.getInstance().clearPurchaseListener(planSuccessListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // syncCallback may still be registered by onExpired when the view goes away; removing it
        // keeps a late sync result from hiding dialogs or navigating back for a view that no
        // longer exists.
        DataAccess.INSTANCE.removeListener(syncCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanStopEvent(PlanFlags event) {
        // Events can arrive after the view is gone. A stop event empties only the tab whose type
        // matches belongType; for example, a book-plan stop leaves a collection screen untouched.
        if (event == null || mStatusLayout == null) {
            return;
        }
        if (belongType == 1 && event.isBookPlan) {
            mStatusLayout.showEmpty();
        } else if (belongType == 3 && event.isCollectPlan) {
            mStatusLayout.showEmpty();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the source picker, the detail page or the
        // purchase page shows the current plan.
        loadPlan();
    }

    @OnClick({R.id.confirm, R.id.fl_switch, R.id.fl_reset_plan, R.id.collect_store_container, R.id.icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Confirm, reset and detail share one click throttle; switching source is not
                // throttled.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                checkVipAndProceed(1);
                break;
            case R.id.fl_switch:
                openWordBookSelect();
                break;
            case R.id.fl_reset_plan:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                checkVipAndProceed(3);
                // The reset event is recorded on every tap that passes the throttle, even when no
                // plan is loaded and checkVipAndProceed returns at once.
                TrackingHelper.uploadEvent3("editplan_resetPlan_click");
                break;
            case R.id.collect_store_container:
            case R.id.icon:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                checkVipAndProceed(2);
                TrackingHelper.uploadEvent3("book_detail_click");
                break;
        }
    }

    /**
     * Codes match handleAction: 1 update, 2 detail, 3 reset. The observers set in initView are
     * what lead on to handleAction or the renewal dialog.
     */
    public final void checkVipAndProceed(int action){
        if (plan == null) {
            return;
        }
        viewModel.checkVipOrNext((BaseActivity) getActivity(), plan, action);
    }
    public final void showUpdatePlanTip() {
        // The stored flag is cleared before the tip is shown, so it appears at most once, even if
        // the user never closes it.
        if (ReciteSettings.getInstance().isUpdatePlanChangeBookTip()) {
            ReciteSettings.getInstance().setUpdatePlanChangeBookTip(false);
            mLLUpdatePlanTip.setGravity(Gravity.RIGHT);
            mLLUpdatePlanTip.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLLUpdatePlanTip.findViewById(R.id.img_tip_arrow_top).getLayoutParams();
            int rightPadding = ScreenUtils2.dp2px(40.0F);
            // Places the arrow under the switch, measured from the right edge. On a 3x screen with
            // a 200 px switch the right margin is 120 + 100 - 33 = 187 px.
            layoutParams.rightMargin = rightPadding + mFlSwitch.getWidth() / 2 - ScreenUtils2.dp2px(11.0F);
            ((TextView) mLLUpdatePlanTip.findViewById(R.id.img_tip_rect_bg)).setText("👆 戳这里，可以更换词书哦～");
            mLLUpdatePlanTip.findViewById(R.id.iv_tip_in_flow_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLLUpdatePlanTip.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 更换单词书/收藏/单词集
     */
    public final void openWordBookSelect() {
        if (belongType == 1) {
            ActivityLauncher.openSourceSelect(getContext(), "book");
        } else if (belongType == 3) {
            ActivityLauncher.openSourceSelect(getContext(), "collect");
        }
    }

    /**
     * 刷新数据
     */
    public final void renderPlanHeader() {
        // Network URLs load through Fresco. Other values go to WordUtils.getCoverResId, and a
        // non-zero id is shown directly; otherwise the placeholder set in initData stays.
        if (URLUtil.isNetworkUrl(plan.getThumbnail())) {
            icon.setImageURI(plan.getThumbnail());
        } else if (WordUtils.getCoverResId(plan.getThumbnail()) != 0) {
            //兼容书本封面类型，请合理使用
            icon.setImageResource(WordUtils.getCoverResId(plan.getThumbnail()));
        }
        titleTv.setText(plan.getName());
        planProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progressbar_learning));
        //计划进度值
        int learnt, total;
        // Branches on the plan's own type, not belongType. Both branches take the total from
        // getMyWordBookCount, and the collection variant is handed that total. With total 300 and
        // learnt 120, the text is plan_count filled with 120 and 300, and the bar shows 120 of
        // 300.
        if (plan.getBelong_type() == 1) {
            total = plan.getMyWordBookCount();
            learnt = plan.calculateLearntBookWord();
        } else {
            total = plan.getMyWordBookCount();
            learnt = plan.calculateLearntCollectWord(total);
        }
        planProgressTv.setText(getString(R.string.plan_count, learnt, total));//计划总进度
        planProgressBar.setMax(total);
        planProgressBar.setProgress(learnt);//已学进度

        if (belongType == 1) {
            sourceSwitchTv.setText("更换词书");
        } else if (belongType == 3) {
            sourceSwitchTv.setText("更换单词本");
        }

    }

    public final void setupStatusLayout() {
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPlan();
            }
        });
        // Hides the status layout's back view in every state.
        mStatusLayout.setBackViewVisibility(View.GONE);
    }

    public final void renderPlanContent(WordBookOverview bookOverview) {
        LogUtil.debug("_____updatePlanContent" + plan.getDaily_count());
        // The daily count preselects the picker. The remaining words, for example 500 total minus
        // 120 learnt = 380, are passed to setData.
        mReciteCount.setReciteCount(plan.getDaily_count());
        LogUtil.debug("_____updatePlanContent" + (plan.getWord_count() - plan.getLearnt_count()));
        mReciteCount.setData(plan.getWord_count() - plan.getLearnt_count());
        // Filled inside the callbacks below. For word books the order layout is set only once
        // checkBookStatus answers, so it can appear after the rest of the content.
        List<Integer> orders = new ArrayList<>();
        if (plan.getBelong_type() == 1) {
            DalviRixManager.getInstance().checkBookStatus(plan.getBelong_id())
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean show) throws Exception {
                            // Order 0 is offered when the status check returns true or when the
                            // plan already uses order 0. For example, status false with order 0
                            // gives [0, 5, 4, 3], and status false with order 5 gives [5, 4, 3].
                            if (show || plan.getOrder_type() == 0) {
                                orders.add(0);
                            }
                            orders.add(5);
                            orders.add(4);
                            orders.add(3);
                            mLayoutOrder.setOrderData(plan.getOrder_type(), orders, bookOverview != null ? bookOverview.getBookOrderDescribes() : null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error the list is [5, 4, 3], without 0.
                            orders.add(5);
                            orders.add(4);
                            orders.add(3);
                            mLayoutOrder.setOrderData(
                                    plan.getOrder_type(),
                                    orders,
                                    bookOverview != null ? bookOverview.getBookOrderDescribes() : null);
                        }
                    });

        } else {
            orders.add(21);
            orders.add(20);
            orders.add(5);
            orders.add(4);
            orders.add(3);
            int type = plan.getOrder_type();
            // Collection plans store orders 2 and 1, which the layout lists as 20 and 21. For
            // example, a plan with order 2 opens with 20 selected; any other value passes through
            // unchanged.
            if (plan.getOrder_type() == 2) {
                type = 20;
            } else if (plan.getOrder_type() == 1) {
                type = 21;
            }
            mLayoutOrder.setOrderData(type, orders, bookOverview != null ? bookOverview.getBookOrderDescribes() : null);
        }
    }
}
