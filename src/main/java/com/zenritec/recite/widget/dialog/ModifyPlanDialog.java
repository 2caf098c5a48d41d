/*
 * Lets the user edit an existing learning plan's daily word count, word order and ability mode,
 * then sends only the changed values to the plan API. The plan arrives as a serialized argument
 * through newInstance, and onCreateView fills the three setting widgets from it. For plans with
 * belong_type 1, the order choices wait on a background check of whether the book is downloaded.
 * The dialog's plan field is the baseline for every comparison, while the widgets hold the edited
 * values. On confirm, an unchanged form simply closes; otherwise a confirmation dialog leads to
 * submitUpdate, which rewrites the local plan and word tables on an OK reply before the result is
 * shown and a PlanRefreshEvent is posted.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.PlanRefreshEvent;
import app.api.ApiHolder;
import com.zenritec.recite.utils.BookDialogs;
import com.zenritec.recite.ui.learn.plan.LearnPlanManager;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.WindowUtils;

import io.reactivex.disposables.Disposable;
import app.lifecycle.AutoDisposeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.net.bean.BaseHeader;
import com.zenritec.recite.net.bean.PlanRequest;
import callback.ValueCallback2;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanModeSettingView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zenritec.recite.net.bean.BaseResponse;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyPlanDialog extends BaseDialog {

    /**
     * Baseline read from the arguments in onCreateView and kept as loaded, so onViewClicked,
     * submitUpdate and getChangedAbilityMode can tell which widget values differ from it.
     */
    public Plan plan;
    /**
     * Set to true once onCreateView has inflated and bound the layout.
     */
    public boolean viewCreated;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.reciteCount)
    public ReciteCountLayout mReciteCount;
    @BindView(R.id.planModeSetting)
    public PlanModeSettingView mPlanModeSetting;
    @BindView(R.id.layoutOrder)
    public OrderLayout mLayoutOrder;
    @BindView(R.id.confirm)
    public BtnTextView mConfirm;

    /**
     * Puts the plan in the arguments bundle under the "plan" key, which onCreateView reads back;
     * fragment arguments are kept across recreation, unlike constructor parameters.
     */
    public static ModifyPlanDialog newInstance(Plan plan) {
        ModifyPlanDialog dialog = new ModifyPlanDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("plan", plan);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_layout_modify_plan, container, false);
        // Binding must happen before any m* widget is touched below, because those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, root);
        viewCreated = true;
        if (getArguments() != null) {
            plan = (Plan) getArguments().getSerializable("plan");
        }
        mTitleBar.titleText.setText("修改计划");
        mTitleBar.titleText.setVisibility(View.VISIBLE);
        // Top padding is the status bar height plus 12dp converted to pixels, because setDisplay
        // makes the status bar transparent and the title bar is drawn beneath it.
        mTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()) + ScreenUtils2.dp2pxWithContext(getContext(), 12), 0, 0);
        mTitleBar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyPlanDialog.this.dismissSelf();
            }
        });
        viewCreated = true;
        // The host is cast to BaseActivity, so opening this dialog from any other activity type
        // throws a ClassCastException here.
        mPlanModeSetting.setActivity((BaseActivity) getActivity());
        mPlanModeSetting.setDisplay(false);
        mPlanModeSetting.setCurrentSelect(plan.getAbilitySetting());
        mReciteCount.setReciteCount(plan.getDaily_count());
        // The remaining count is word_count minus learnt_count; for example, a 500-word plan with
        // 120 learnt passes 380.
        mReciteCount.setData(plan.getWord_count() - plan.getLearnt_count());
        // Holds the order type codes offered by mLayoutOrder, in display order; for belong_type 1
        // it is only filled inside the async callbacks.
        ArrayList<Integer> list = new ArrayList<>();
        // The download check runs off the main thread, and AutoDispose ties the subscription to
        // this dialog's lifecycle so neither callback touches widgets after teardown.
        if (1 == plan.getBelong_type()) {
            Single.fromCallable(() -> DalviRixManager.checkBookDownloaded(plan.getBelong_id()))
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean hasCache) throws Exception {
                            // Code 0 is offered only when the book is downloaded or the plan
                            // already uses order 0, so a current selection always stays in the
                            // list; for example, not downloaded with order 3 gives [5, 4, 3],
                            // while downloaded gives [0, 5, 4, 3].
                            if (hasCache || plan.getOrder_type() == 0) {
                                list.add(0);
                            }
                            list.add(5);
                            list.add(4);
                            list.add(3);
                            mLayoutOrder.setOrderData(plan.getOrder_type(), list, null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed check falls back to [5, 4, 3], leaving out 0 even when the
                            // plan's order is 0.
                            list.add(5);
                            list.add(4);
                            list.add(3);
                            mLayoutOrder.setOrderData(plan.getOrder_type(), list, null);
                        }
                    });
        } else {
            // All other plans get five fixed codes in this order, and never 0.
            list.add(5);
            list.add(2);
            list.add(1);
            list.add(4);
            list.add(3);
            mLayoutOrder.setOrderData(plan.getOrder_type(), list, null);
        }
        return root;
    }

    @Override
    public int getStyle() {
        return R.style.zenritec_dialog_bottom_tran;
    }

    @Override
    public int getAnimId() {
        return R.style.dialogBottomAnimClosed;
    }

    @Override
    public void setDisplay() {
        // Makes the status bar transparent with dark icons, and clears translucent navigation so
        // the navigation bar is not drawn over the bottom of the dialog.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @OnClick({R.id.confirm, R.id.tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The early close needs all three settings to match; the ability setting is
                // compared with equals, so the result depends on AbilityMode's equality, and
                // getAbilitySetting must not return null here.
                if (plan.getOrder_type() == mLayoutOrder.getOrderType() && plan.getDaily_count() == mReciteCount.getReciteCount()
                        && plan.getAbilitySetting().equals(mPlanModeSetting.getCurrentSelect())) { //什么也没改变
                    dismiss();
                    break;
                }
                // Without a host activity the confirmation dialog cannot be shown, so the click is
                // ignored.
                if (getActivity() == null) {
                    break;
                }
                // Confirm runs submitUpdate; cancel closes this dialog without saving anything.
                BookDialogs.createConfirmDialog(getContext(), "修改计划将重置今日学习进度，确认修改？", "确认", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitUpdate(ModifyPlanDialog.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModifyPlanDialog.this.dismiss();
                    }
                }).show();
                // The event is tracked as soon as the confirmation appears, whichever button the
                // user then picks.
                TrackingHelper.trackEvent("plan_createplansave_click", new HashMap<String, String>());
                break;
            case R.id.tip:
                // Shown through the child fragment manager, so the tip dialog belongs to this
                // dialog rather than to the activity.
                PlanModeTipDialog dialog = new PlanModeTipDialog();
                dialog.show(this.getChildFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Each of daily count, order and ability mode is sent as null when it equals the plan's value;
     * for example, changing the count from 20 to 30 and nothing else sends count 30, order null
     * and ability null. The raw reply is converted to NetResponseBean with Gson before the local
     * rewrite in the next map.
     */
    public static void submitUpdate(final ModifyPlanDialog dialog) {
        ApiHolder.getPlanApi().updatePlan(PlanRequest.formUpdate(dialog.plan.getPlan_id(),
                dialog.plan.getDaily_count() == dialog.mReciteCount.getReciteCount() ? null : dialog.mReciteCount.getReciteCount(),
                dialog.plan.getOrder_type() == dialog.mLayoutOrder.getOrderType() ? null : dialog.mLayoutOrder.getOrderType(),
                dialog.getChangedAbilityMode()), new BaseHeader(0).build())
                .map(response -> (NetResponseBean<BaseResponse>) GsonUtils.convert(NetResponseBean.class, response))
                .compose(RxSchedulers.subscribeOnIo())
                .map(new Function<NetResponseBean<BaseResponse>, NetResponseBean<BaseResponse>>() {
                    @Override
                    public NetResponseBean<BaseResponse> apply(NetResponseBean<BaseResponse> baseResponseNetResponseBean) throws Exception {
                        // This local rewrite runs before the subscriber sees the response, and
                        // only for an OK one.
                        if (!baseResponseNetResponseBean.isStatusOK()) {
                            return baseResponseNetResponseBean;
                        }
                        // The row is read again from PlanDaoProxy instead of reusing dialog.plan,
                        // and every current widget value is written along with a fresh update
                        // time, so the stored row matches the form even for fields that were sent
                        // as null.
                        final Plan plan = PlanDaoProxy.getPlan(dialog.plan.getPlan_id());
                        plan.setDaily_count(dialog.mReciteCount.getReciteCount());
                        plan.setOrder_type(dialog.mLayoutOrder.getOrderType());
                        plan.setUpdateTime(TimeUtils.getNowMillis());
                        plan.setAbilitySetting(dialog.mPlanModeSetting.getCurrentSelect());
                        PlanDaoProxy.update(plan);
                        // The review table is changed only when the ability mode changed and the
                        // new mode's applyScope is 1; in that case master words are also deleted.
                        if (dialog.getChangedAbilityMode() != null && dialog.mPlanModeSetting.getCurrentSelect().applyScope == 1) {
                            ReviewWordDaoProxy.updateAbilityMode(plan.getPlan_id(), dialog.mPlanModeSetting.getCurrentSelect().mode); //更新下复习表中的能力模式
                            ReviewWordDaoProxy.deleteAllMasterWords();
                        }
                        // These two learning-table updates run on every OK save, even when only
                        // the count or the order changed.
                        LearningWordDaoProxy.checkLearntOnSingleMode(plan.getPlan_id(), dialog.mPlanModeSetting.getCurrentSelect().mode); //对学习表中的进行更新
                        LearningWordDaoProxy.clearWordsByLabel(1);

                        return baseResponseNetResponseBean;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, so loading appears before any
                        // network work starts.
                        dialog.showLoading(disposable);
                    }
                })
                .compose(RxSchedulers.observeOnMain())
                .subscribe(new DefaultSubscriber<NetResponseBean<BaseResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog stays open after an error, so the user can press confirm
                        // again.
                        if (dialog.getActivity() instanceof BaseActivity) {
                            ((BaseActivity) dialog.getActivity()).hiddenLoadingDialog();
                        }
                        ToastHelper.showMessage(dialog.getContext(), "网络连接异常，请检查后重试");
                    }

                    @Override
                    public void onNext(NetResponseBean<BaseResponse> baseResponseNetResponseBean) {
                        super.onNext(baseResponseNetResponseBean);
                        // On success, the PlanRefreshEvent on RxBus lets other screens reload the
                        // plan after this dialog has written the local row.
                        if (baseResponseNetResponseBean != null && baseResponseNetResponseBean.isStatusOK()) {
                            if (dialog.getActivity() instanceof BaseActivity) {
                                ((BaseActivity) dialog.getActivity()).hiddenLoadingDialog();
                            }
                            ToastHelper.showMessage(dialog.getContext(), "修改成功");
                            RxBus.getDefault().subject.onNext(new PlanRefreshEvent());
                            dialog.dismiss();
                        } else if (baseResponseNetResponseBean != null && baseResponseNetResponseBean.getCode() == 210) {
                            DataAccess.INSTANCE.addResetListener(new ValueCallback2<Boolean>() {
                                @Override
                                public void accept(Boolean success) {
                                    if (dialog.getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) dialog.getActivity()).hiddenLoadingDialog();
                                    }
                                    DataAccess.INSTANCE.removeResetListener(this);
                                }
                            });
                            // The listener is already registered when this runs, so a reset
                            // started by clearing the cache still reaches it.
                            LearnPlanManager.clearPlanCache();
                        } else {
                            // Loading is hidden, and the server's message is shown when it sent
                            // one, otherwise a generic failure message.
                            if (dialog.getActivity() instanceof BaseActivity) {
                                ((BaseActivity) dialog.getActivity()).hiddenLoadingDialog();
                            }
                            if (!TextUtils.isEmpty(baseResponseNetResponseBean.getMsg())) {
                                ToastHelper.showMessage(dialog.getContext(), baseResponseNetResponseBean.getMsg());
                            } else {
                                ToastHelper.showMessage(dialog.getContext(), "修改失败");
                            }
                        }
                    }
                });
    }

    /**
     * Takes the disposable handed over by doOnSubscribe; loading appears only when the host is a
     * BaseActivity, the same check submitUpdate uses before hiding it.
     */
    private void showLoading(Disposable disposable) throws Exception {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * Returns null when the selection equals the plan's setting, so callers read null as
     * unchanged; submitUpdate uses this both as the request value and as the trigger for
     * review-table updates.
     */
    public final AbilityMode getChangedAbilityMode() {
        if (plan.getAbilitySetting().equals(this.mPlanModeSetting.getCurrentSelect())) {
            return null;
        }
        return this.mPlanModeSetting.getCurrentSelect();
    }
}
