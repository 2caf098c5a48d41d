/*
 * Runs the guide screen for the brush-word feature and decides whether tapping Start opens the
 * word-brushing screen, a purchase web page or a failure toast. Membership comes synchronously
 * from UserRightProvider, while the free daily allowance comes asynchronously from
 * BrushWordPreferenceDataStore, and the result is cached in hasRemainTimes for startBrush to read.
 * initData loads the plan, refreshes the button and subscribes to membership changes. Each
 * emission goes through handleUserRight. A purchase listener is registered from startBrush and
 * removed in onDestroy.
 */
package com.zenritec.recite.ui.brushword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ToastHelper;

import app.api.ApiHolder;

import app.recite.model.Equity;
import app.recite.model.EquityResponse;
import app.recite.model.UserRightInfo;

import app.lifecycle.AutoDisposeUtils;

import app.book.Book;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import app.base2.ApiResponse;
import throttle.ClickThrottle;

public class BrushWordGuideFragment extends BaseFragment {
    @BindView(R.id.btn_start)
    public TextView btnStart;
    @BindView(R.id.cl_tip)
    public View mTip;
    // 是否是vip?
    public boolean vip;
    /**
     * Set only from the asynchronous daily-remaining lookup, or by a successful trial, so it stays
     * false until a callback runs.
     */
    public boolean hasRemainTimes;
    // 用户权益信息
    public Equity rightInfo;
    // 单词书
    public Book store;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_bursh_word_guide;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the plan before the first button refresh and subscription, so the plan is in place
        // when those callbacks fire.
        store = BrushWordManager.getInstance().loadPlanInfo();
        refreshStartButton();
        initUserRightObservable();
    }

    /**
     * 初始化用户权益监测
     */
    public final void initUserRightObservable() {
        // Binding to the fragment lifecycle disposes the subscription with the fragment, so no
        // emission reaches a destroyed view.
        UserRightProvider.getInstance().getVipInfoObservable().as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::handleUserRight, BrushWordGuideFragment::handleRightError);
    }

    /**
     * On every membership emission, members go straight to the brushing screen; others wait for
     * the daily count, which opens it when positive and shows a toast at zero. Either way the
     * loading dialog is hidden there.
     */
    private void handleUserRight(UserRightInfo userRightInfo) throws Exception {
        refreshStartButton();
        vip = UserRightProvider.getInstance().hasFastRemember();
        if (!vip) {
            BrushWordPreferenceDataStore.Companion.getInstance().getDailyRemainTimes(LifecycleOwnerKt.getLifecycleScope(BrushWordGuideFragment.this), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer remain) {
                    // For example, remain 3 gives true and opens the screen, while remain 0 gives
                    // false and shows the toast.
                    hasRemainTimes = remain > 0;
                    if (hasRemainTimes) {
                        DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
                    } else {
                        ToastHelper.showSafely("权益试用失败，请稍后再试!");
                    }

                    hiddenLoadingDialog();

                    return null;
                }
            });
        } else {
            DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
        }
    }

    public static void handleRightError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ToastHelper.showSafely("权益试用失败，请稍后再试!");
    }

    /**
     * Posts seedingType 2 and shows the loading dialog on subscribe. Branches that leave the
     * dialog open end by launching the brushing screen.
     */
    public final void requestTrial() {
        Map<String, Object> params = new HashMap<>();
        params.put("seedingType", 2);
        ApiHolder.getReciteApi().addEquity(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onLoadingShown)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<EquityResponse>>() {
                    @Override
                    public void accept(ApiResponse<EquityResponse> responseBean) throws Exception {
                        if (responseBean.isStatusOK()) {
                            // A null body or a false result counts as a failed trial even though
                            // the status is OK.
                            if (responseBean.getData() == null || !responseBean.getData().getResult()) {
                                hiddenLoadingDialog();
                                ToastHelper.showSafely("试用失败");
                            } else {
//                                试用成功
                                hasRemainTimes = true;
//                                刷新vip权益
                                UserRightProvider.getInstance().refreshVipInfo().subscribe();
                            }
                            // Runs for any OK status, whatever the result flag.
                            DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
                        } else {
                            // Code 3713 is handled like success: membership is refreshed and the
                            // screen opens, with no error toast.
                            if (responseBean.getCode() == 3713) {
                                UserRightProvider.getInstance().refreshVipInfo().subscribe();
                                DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
                            } else {
                                hiddenLoadingDialog();
                                ToastHelper.showResponseError(responseBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hiddenLoadingDialog();
                        ToastHelper.showSafely(throwable.getMessage());
                    }
                });
    }

    private void onLoadingShown(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reads rightInfo as it stands here: "buy" when an end time is set, otherwise "freetrial".
        TrackingHelper.trackEvent("speedmain_bottombtn_click", "button", rightInfo != null && rightInfo.getEndTime() != 0L ? "buy" : "freetrial");
    }

    /**
     * Disables the button while the daily count loads and re-enables it in the callback, so a tap
     * cannot act on a stale hasRemainTimes. Members' button state is left unchanged.
     */
    public final void refreshStartButton() {
        vip = UserRightProvider.getInstance().hasFastRemember();
        if (!vip) {
            btnStart.setEnabled(false);
            BrushWordPreferenceDataStore.Companion.getInstance().getDailyRemainTimes(LifecycleOwnerKt.getLifecycleScope(this), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer remain) {
                    hasRemainTimes = remain > 0;
                    btnStart.setEnabled(true);
                    return null;
                }
            });
        }
    }

    @OnClick(R.id.btn_start)
    public void startBrush(View v) {
        // Drops taps that come too soon after the previous one.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // Re-reads membership at tap time rather than trusting the value cached earlier.
        vip = UserRightProvider.getInstance().hasFastRemember();
        rightInfo = UserRightProvider.getInstance().findRight("fast_remember");
        // Stays empty on every path except the purchase page, so only "buy" is ever tracked here.
        String buttonTrack = "";
        if (!vip) {
            if (hasRemainTimes) {
                // 打开刷词中心
                DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
            } else {
                buttonTrack = "buy";
                ActivityLauncher.openWebViewTitle(getBaseActivity(), LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html", false);
                // Registered only when the purchase page opens. onDestroy removes it again.
                PaymentManager.getInstance().setPurchaseListener(successCallback);
            }
        } else {
            buttonTrack = "";
            DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
        }

        if (!TextUtils.isEmpty(buttonTrack)) {
            TrackingHelper.trackEvent("speedmain_bottombtn_click", "button", buttonTrack);
        }
    }

    public PaySuccessListener successCallback = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            // A purchase can complete after the fragment has detached. In that case there is no
            // activity to start from, so the call is skipped.
            if (getBaseActivity() == null) {
                return;
            }
//            购买成功
            DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentManager.getInstance().clearPurchaseListener(successCallback);

        // A non-member who had free uses left gets membership data refreshed on leaving.
        if (!UserRightProvider.getInstance().hasFastRemember() && hasRemainTimes) {
            UserRightProvider.getInstance().refreshVipInfo().subscribe();
        }
    }
}
