/*
 * Shows a purchase web page in a bottom-sheet dialog and, once the page reports a paid order,
 * swaps it for a native status panel that confirms the order and refreshes the user's rights. The
 * static show helpers build the page URL and the arguments, and initView reads them, wires the
 * page's native calls and the pay callback, then loads the page. A paid result leads to
 * startOrderCheck, which shows the loading panel and starts checkUserRight to poll the order up to
 * three times, one second apart. A completed order triggers refreshUserRight, which ends in
 * showSuccess or showFailure. Polling state lives in orderNo, retryCount, refreshing, the timer
 * fields and disposables, and clearListenerOnDismiss decides whether dismissal clears the global
 * purchase listener.
 */
package com.zenritec.recite.ui.vip;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import app.payment.PaymentManager;
import app.payment.PaySuccessListener;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.StringKt;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.service.RefreshUserRightIntentService;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.webview.bridge.nativemethod.common.CommonNativeMethod;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import pay.PayResult;
import app.net.model.VipSaleInfo;

import io.reactivex.Observable;

import app.api.ApiHolder;

import app.base2.ApiResponse;

import app.navigation.ActivityLauncher;

import app.bridge.WebBridge;

import webjs.JsBridgeCaller;

import com.zenritec.recite.base.rx.RxSchedulers;

import pay.BasePayCallback;
import pay.PayManager;

import pay2.PayInfo;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 单词购买弹层
 **/
public class PurchaseDialog extends BaseBottomDialog {
    /**
     * The view fields below are assigned by PurchaseDialog_ViewBinding and set back to null by its
     * unbind, so they are null outside that window.
     */
    @BindView(R.id.cl_root_view)
    public ConstraintLayout clRootView;

    @BindView(R.id.web_view)
    public BridgeWebView webView;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.btn_text_view)
    public BtnTextView btnTextView;
    @BindView(R.id.img_right)
    public ImageView imageView;
    @BindView(R.id.view_bg)
    public ConstraintLayout viewBg;

    /**
     * Page address read from the "url" argument in initView; stays empty when there are no
     * arguments.
     */
    public String pageUrl;
    /**
     * Sends pause and resume notices to the page; created only when webView is bound.
     */
    public JsBridgeCaller jsBridgeCaller;
    public WebBridge vipBridge;
    /**
     * Answers calls made by the page and carries the pay callback that initPurchaseVip registers,
     * so it must exist before that method runs.
     */
    public CommonNativeMethod webNativeMethod;

    /**
     * Polling timer for the current round; checkUserRight replaces it and stopTimer cancels it.
     */
    public Timer timer;
    /**
     * Order being confirmed, kept so the retry button can poll the same order again.
     */
    public String orderNo;
    public TimerTask timerTask;

    /**
     * Polls fired in the current round, incremented on the timer thread; the response callbacks
     * show failure only when they see it at 3.
     */
    public int retryCount;
    /**
     * Set when refreshUserRight starts, after which successful poll responses are ignored, so the
     * rights refresh runs at most once per round.
     */
    public boolean refreshing;
    /**
     * Source tag and book id from the arguments, combined by buildBusinessSource when the page
     * asks to open the VIP sale page.
     */
    public String pageFrom;
    public String bookId = "";
    /**
     * Lets onResume skip its first call, so the page hears resume only after it has heard pause.
     */
    public boolean firstResume = true;
    @BindView(R.id.loading_layout)
    public ConstraintLayout loadingContainer;
    @BindView(R.id.icon_loading)
    public LottieAnimationView mIconLoading;
    /**
     * Holds every Rx subscription made here; once it is disposed in onDestroyView, any
     * subscription added later is disposed as soon as it is added.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Arguments are attached only for a non-null bundle; without them initView skips its early
     * return and loads an empty URL.
     */
    public static PurchaseDialog newInstance(Bundle bundle) {
        PurchaseDialog dialog = new PurchaseDialog();
        if (bundle != null) {
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    /**
     * 弹出购买单词权益的dialog
     *
     * @param url             购买地址
     * @param pageFrom        来源
     * @param fragmentManager fragmentManager
     */
    public static PurchaseDialog showVipDialog(String url, String pageFrom, String bookIdDefault, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        // Adds business_source unless the literal text "&business_source" is already in the URL;
        // for example pageFrom "root" yields business_source=ciyika-zhihuicigen through
        // buildBusinessSource.
        if (!url.contains("&business_source")) {
            url = StringKt.addParamToUrl(url, "business_source", buildBusinessSource(pageFrom, bookIdDefault));
        }
        bundle.putString("url", url);
        bundle.putString("key_page_from", pageFrom);
        bundle.putString("key_book_id", bookIdDefault);

        PurchaseDialog purchaseWordDialog = newInstance(bundle);
        // Offline, a retry toast appears and the instance is returned without being shown.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return purchaseWordDialog;
        }
        purchaseWordDialog.show(fragmentManager);
        return purchaseWordDialog;
    }


    /**
     * Maps tabType to a tab on one shared purchase page: "collins" to tabId 0, "smart_root" to 1,
     * "derive_word" to 2; any other value leaves the URL empty, so initView returns before wiring
     * the web view. pageFrom goes into business_source as given, without buildBusinessSource.
     */
    public static PurchaseDialog showPurchaseDialogForTab(String tabType, String pageFrom, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        String businessSourceParam = "&business_source=" + pageFrom;

        String uri;

        switch (tabType) {
            case "derive_word":
                uri = LearnApp.AppUrls.PURCHASE_COLLINS_SMART_DERIVATIVE + "?time = " + TimeUtils.getNowMillis()
                        + businessSourceParam + "&type=mean&tabId=2#/";
                break;
            case "collins":
                uri = LearnApp.AppUrls.PURCHASE_COLLINS_SMART_DERIVATIVE + "?time = " + TimeUtils.getNowMillis() +
                        businessSourceParam + "&type=mean&tabId=0#/";
                break;
            case "smart_root":
                uri = LearnApp.AppUrls.PURCHASE_COLLINS_SMART_DERIVATIVE + "?time = " + TimeUtils.getNowMillis() +
                        businessSourceParam + "&type=mean&tabId=1#/";
                break;
            default:
                uri = "";
        }
        bundle.putString("url", uri);
        bundle.putString("key_page_from", pageFrom);

        PurchaseDialog purchaseWordDialog = newInstance(bundle);
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return purchaseWordDialog;
        }
        // Three fifths of the screen height, divided first so truncation happens before
        // multiplying: 2340 pixels gives 468 * 3 = 1404.
        int heightBottomSheet = ScreenUtils.getScreenHeight() / 5 * 3;
        purchaseWordDialog.setHeight(heightBottomSheet);
        purchaseWordDialog.show(fragmentManager);
        return purchaseWordDialog;
    }

    public PurchaseDialog() {

    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.purchase_dialog_layout;
    }

    /**
     * 构造渠道来源
     */
    public static String buildBusinessSource(String pageFrom, String bookIdDefault) {
        // Known pageFrom values become channel tags and unknown ones come back unchanged; four
        // cases append the book id, so "choosebook" with book id 42 gives
        // "choose_book_buy_book-42", and a null book id gives a "-null" suffix. A null pageFrom
        // throws NullPointerException, as any switch on a null String does.
        switch (pageFrom) {
            case "root":
                pageFrom = "ciyika-zhihuicigen";
                return pageFrom;
            case "derivate":
                pageFrom = "ciyika-paishengci";
                return pageFrom;
            case "intocontext":
            case "collins_alldefinitions":
                pageFrom = "ciyika-kelinsi";
                return pageFrom;
            case "settings_question_type":
                pageFrom = "klsying";
                return pageFrom;
            case "shorthand_root_more":
                pageFrom = "shorthand_root";
                return pageFrom;
            case "shorthand_collins_more":
                pageFrom = "shorthand_collins";
                return pageFrom;
            case "shorthand_derivative_more":
                pageFrom = "shorthand_derivative";
                return pageFrom;
            case "lifestorage_familiar":
                pageFrom = "cishu-" + bookIdDefault;//记录词书的
                return pageFrom;
            case "dictionary_exam_phrase":
                pageFrom = "dictionary_exam_phrase-" + bookIdDefault;//记录词书的
                return pageFrom;
            case "new_user_lead":
                pageFrom = "new_user_lead_buy_book-" + bookIdDefault;//记录词书的
                return pageFrom;
            case "choosebook":
                pageFrom = "choose_book_buy_book-" + bookIdDefault;//记录词书的
                return pageFrom;
            default:
                return pageFrom;
        }
    }

    public static void reportStart(String pageFrom) {
    }

    public static void reportEnd(String pageFrom) {
    }

    /**
     * Acts only on tablets: resizes the background to four fifths of the screen height, caps its
     * width at the content width, then sets the sheet's peek height and expands it. getDialog() is
     * cast to BottomSheetDialog, so the base dialog must be one.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ContextKt.isPad()) {
            viewBg.getLayoutParams().height = ScreenUtils.getScreenHeight(getContext()) / 5 * 4;

            if (ScreenUtils.getScreenWidth(LearnApp.getContext()) > ScreenUtil.getContentWidth()) {
                viewBg.getLayoutParams().width = ScreenUtil.getContentWidth();
            }
            int deviceHeight = ScreenUtils.getScreenHeight(getContext());
            int dialogHeight = deviceHeight / 5 * 4;
            // Peek height is the full screen height; the four-fifths value is used only when the
            // height reads -1.
            int peekHeight = deviceHeight == -1 ? dialogHeight : deviceHeight;
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(peekHeight);
            ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void initView() {
        // Four fifths of the screen height, e.g. 2000 pixels gives 1600; set before the arguments
        // are read, so it applies even when no page loads.
        viewBg.getLayoutParams().height = ScreenUtils.getScreenHeight(getContext()) / 5 * 4;

        // The animation runs until the page finishes or fails to load, when the callbacks set in
        // loadPurchaseUrl hide it.
        showLoadingAnimation();

        pageUrl = "";
        if (getArguments() != null) {
            pageUrl = getArguments().getString("url");
            pageFrom = getArguments().getString("key_page_from");
            bookId = getArguments().getString("key_book_id");
            // An empty URL ends setup here, leaving the loading animation running and no page
            // handlers wired.
            if (TextUtils.isEmpty(pageUrl)) return;
        }
        if (webView != null) {
            jsBridgeCaller = new JsBridgeCaller();
            // Overrides two of the calls the page can make through the bridge.
            webNativeMethod = new CommonNativeMethod(webView, (BaseActivity) getActivity()) {
                @Override
                public void openVipSalePage(String data, CallBackFunction function) {
                    // 打开VIP售卖页并关闭弹窗
                    if (PurchaseDialog.this.getContext() != null) {
                        // The sale page opens only when a context exists and the page data parses;
                        // the dialog is dismissed in every case.
                        VipSaleInfo vipSaleInfo = GsonUtils.parseObject(VipSaleInfo.class, data);
                        if (vipSaleInfo != null) {
                            String pageFromTemp = buildBusinessSource(pageFrom, bookId);
                            ActivityLauncher.openWebViewPurchase(PurchaseDialog.this.getContext(), vipSaleInfo.getVIPSaleUrl(), pageFromTemp, false, false, false);
                        }
                    }
                    // Keeps onDismiss from clearing the global purchase listener when this dialog
                    // closes for the sale page.
                    clearListenerOnDismiss = false;
                    PurchaseDialog.this.dismissSelf();
                }

                @Override
                public void refreshUserRightWithCheckId(String data, CallBackFunction function) {
                    PayInfo payInfo = GsonUtils.parseObject(PayInfo.class, data);
                    // Ignored without an order number, or while a check is already showing, since
                    // the visible loading panel marks a running check.
                    if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderNo())) return;
                    if (loadingContainer.getVisibility() == View.VISIBLE) return;
                    // The page decides through this flag whether a native check starts at all.
                    if (payInfo.isShowCheckUserRightLoading()) {
                        startOrderCheck(payInfo.getOrderNo());
                    }
                }
            };
            vipBridge = new WebBridge(webView, (BaseActivity) getActivity());
            // Must follow the creation of webNativeMethod, which it dereferences.
            initPurchaseVip();
        }
        loadPurchaseUrl(pageUrl);

        // Dark background only inside a BaseLearnActivity whose learn mode is 1.
        if (getActivity() instanceof BaseLearnActivity && ReciteSettings.getInstance().getLearnMode() == 1) {
            viewBg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_purchase_bg_dialog_dark));
        }
    }

    /**
     * Results are dropped when the host activity is gone, when the data does not parse or when the
     * result is not a success.
     */
    public final void initPurchaseVip() {
        // 支付回调
        webNativeMethod.setPayResultCallback(new BasePayCallback() {
            @Override
            public void onCallBack(String data) {
                if (!ActivityLauncher.isActivityAlive(PurchaseDialog.this.getActivity())) {
                    return;
                }
                final PayResult param = GsonUtils.parseObject(PayResult.class, data);
                if (param == null || !param.isResult()) {
                    return;
                }
                // Same guard as refreshUserRightWithCheckId: only the first successful pay result starts the
                // order check.
                if (loadingContainer.getVisibility() == View.VISIBLE) return;
                // The order number comes from the PayManager singleton, not from the callback
                // data, and the check starts only if PayManager also records a success.
                if (PayManager.getInstance().isPaySuccess()) {
                    startOrderCheck(PayManager.getInstance().getOrderNo());
                }
            }
        });
    }

    private void onPaymentError(Throwable throwable) throws Exception {
        showFailure();
    }

    public final void hideLoading() {
        mIconLoading.setVisibility(View.GONE);
        if (mIconLoading != null && mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
    }

    /**
     * A running animation is cancelled before the asset is swapped, and the night asset is used
     * when night mode is enabled.
     */
    public final void showLoadingAnimation() {
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        mIconLoading.setVisibility(View.VISIBLE);
        String animPath = "lottie/load/load.json";
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            animPath = "lottie/load/load_night.json";
        }
        mIconLoading.setRepeatMode(ValueAnimator.RESTART);
        mIconLoading.setAnimation(animPath);
        mIconLoading.setSpeed(1);
        mIconLoading.playAnimation(); //开始播放动画
    }

    public final void loadPurchaseUrl(String pageUrl) {
        // Without a bound web view nothing loads. The page gets a transparent background so viewBg
        // shows through, and both a finished load and a load error hide the loading animation.
        if (webView == null) return;

        webView.setBackgroundColor(0); //背景透明
        webView.getBackground().setAlpha(0);
        BridgeWebUtil.createNoCacheWebView(getActivity(), webView, new BridgeWebUtil.WebStateAdapter() {
            @Override
            public void onPageStarted2(String url) {

            }

            @Override
            public void onPageFinished2(String url) {
                hideLoading();
            }

            @Override
            public void onError() {
                hideLoading();
            }

            @Override
            public void onProgress(int newProgress) {

            }
        });
        webView.loadUrl(pageUrl);
    }

    public boolean pendingCheck;
    /**
     * While true, onDismiss clears the global purchase listener; set false when the sale page
     * opens or the rights refresh succeeds.
     */
    public boolean clearListenerOnDismiss = true;

    /**
     * With no dialog window it hands the order to RefreshUserRightIntentService, or, lacking a
     * context, to a delayed VIP refresh, and shows no panel. Otherwise it widens the window to
     * full width and 220dp high (660 pixels at density 3) before showing the loading panel and
     * polling. Any exception is reported to CrashReport instead of propagating.
     */
    public final void startOrderCheck(String orderNo) {
        try {
            this.orderNo = orderNo;
            if (this.getDialog() == null) {
                if (getContext() != null) {
                    RefreshUserRightIntentService.startRefresh(getContext(), orderNo);
                } else {
                    UserRightProvider.getInstance().refreshVipInfoDelayed()
                            .subscribe();
                }
                return;
            }
            WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            int bec_loading_height = ScreenUtils2.dp2px(220.0F);
            params.height = bec_loading_height;
            this.getDialog().getWindow().setAttributes(params);
            showLoadingState();
            checkUserRight(orderNo);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception("PurchaseDialog loading ", e));
        }
    }

    /**
     * Lets the user dismiss the dialog again and turns the button into a retry that starts a fresh
     * polling round for the same order.
     */
    public void showFailure() {
        setCancelable(true);
        tvContent.setText("装备开通失败");
        btnTextView.setText("点击重试");
        btnTextView.setSelectedStyle();
        btnTextView.setEnabled(true);
        imageView.setImageResource(R.drawable.purchaseimg_fail);
        btnTextView.setOnClickListener(this::onRetryClicked);
    }

    // 每秒查询一次订单是否完成，最多查询3次
    public final void checkUserRight(String orderNo) {
        // A cancelled Timer cannot schedule again, so each round stops the old one and builds a
        // new Timer and task with both counters reset.
        stopTimer();
        timer = new Timer();
        refreshing = false;
        retryCount = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Offline ends the round at once without counting a poll; failure is posted to the
                // main thread because views cannot be touched from the Timer's thread.
                if (!NetworkUtils2.isConnected()) {
                    stopTimer();
                    io.reactivex.disposables.Disposable disposable = Observable.just(true)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onDelayElapsed, this::ignoreError);
                    disposables.add(disposable);
                    return;
                }

                retryCount++;
                // Each tick sends one order request; its callbacks read retryCount when the
                // response arrives, not the count at the time of sending.
                io.reactivex.disposables.Disposable disposable = ApiHolder.getUserApi().checkOrderFinish(orderNo).compose(RxSchedulers.ioToMain())
                        .subscribe(this::handleOrderStatus, this::handleOrderError);
                disposables.add(disposable);
                // The third tick cancels the timer, so no fourth request is sent.
                if (retryCount == 3) {
                    stopTimer();
                }
            }

            private void onDelayElapsed(Boolean aBoolean) throws Exception {
                showFailure();
            }

            private void handleOrderStatus(ApiResponse response) throws Exception {
                // A non-OK status, like a request error, counts as failure only once the count has
                // reached 3.
                if (response.isStatusOK()) {
                    // Null or false data means the order is not complete yet.
                    Boolean isOrderCompleted = (Boolean) response.getData();
                    // Once the refresh has started, later OK responses change nothing.
                    if (refreshing) return;
                    if (isOrderCompleted != null && isOrderCompleted) {
                        stopTimer();
                        refreshUserRight();
                    } else if (retryCount == 3) {
                        showFailure();
                    }
                } else {
                    if (retryCount == 3) {
                        showFailure();
                    }
                }
            }

            private void handleOrderError(Throwable throwable) throws Exception {
                if (retryCount == 3) {
                    showFailure();
                }
            }

            private void ignoreError(Throwable throwable) throws Exception {
                //DoNothing
            }
        };
        // First poll after one second, then every second: requests go out at 1s, 2s and 3s, and
        // the run method executes on the Timer's own thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Replaces the web page with the native status panel; the visible loadingContainer is what the
     * pay callbacks check to avoid starting a second round, and the dialog cannot be cancelled
     * while the button is disabled.
     */
    public void showLoadingState() {
        loadingContainer.setVisibility(View.VISIBLE);
        viewBg.setBackground(null);
        webView.setVisibility(View.GONE);
        setCancelable(false);
        tvContent.setText("装备开通中…");
        btnTextView.setText("...");
        btnTextView.setUnselectedStyle();
        btnTextView.setEnabled(false);
        imageView.setImageResource(R.drawable.purchase_img_loading);
    }

    /**
     * Stays non-cancelable so the dialog closes only through the confirm button.
     */
    public void showSuccess() {
        setCancelable(false);
        tvContent.setText("装备开通成功");
        btnTextView.setText("好的");
        btnTextView.setSelectedStyle();
        btnTextView.setEnabled(true);
        imageView.setImageResource(R.drawable.purchase_img_success);
        btnTextView.setOnClickListener(this::onSuccessConfirmClicked);
    }

    /**
     * Polls the stored orderNo again with a fresh count of three.
     */
    private void onRetryClicked(View view) {
        showLoadingState();
        checkUserRight(orderNo);
    }

    /**
     * Notifies the global purchase listener once, clears it, then dismisses.
     */
    private void onSuccessConfirmClicked(View view) {
        if (PaymentManager.getInstance().getPurchaseListener() != null) {
            PaymentManager.getInstance().getPurchaseListener().onSuccess();
        }
        PaymentManager.getInstance().setPurchaseListener(null);
        dismissSelf();
    }

    public void setOnPurchaseResultListener(PaySuccessListener listener) {
    }

    @Override
    public void onDestroy() {
        // Detaches the web view from its parent before the fragment is destroyed.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // Disposal may already have happened in onDestroyView; the isDisposed check skips a second
        // call.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops polling before the views go away, so no further ticks send requests.
        stopTimer();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideLoading();
        // Skipped after the sale page opens or the rights refresh succeeds, leaving the listener
        // in place.
        if (clearListenerOnDismiss) {
            PaymentManager.getInstance().setPurchaseListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the page it is paused with a map of data to true serialized by GsonUtils; any
        // reply is ignored.
        if (webView != null && jsBridgeCaller != null) {
            Map<String, Boolean> map = new HashMap<>();
            map.put("data", true);
            jsBridgeCaller.notifyPause(webView, GsonUtils.toJsonSafe(map), data -> {

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; later ones send the same payload as onPause.
        if (!firstResume) {
            if (webView != null && jsBridgeCaller != null) {
                Map<String, Boolean> map = new HashMap<>();
                map.put("data", true);
                jsBridgeCaller.notifyResume(webView, GsonUtils.toJsonSafe(map), data -> {

                });
            }
        }
        firstResume = false;
    }

    public final void refreshUserRight() {
        // Set before subscribing, so poll responses arriving during the refresh are ignored.
        refreshing = true;
        io.reactivex.disposables.Disposable disposable = UserRightProvider.getInstance().refreshVipInfo()
                .subscribe(this::handleUserRightResult, throwable -> showFailure());
        disposables.add(disposable);
    }

    /**
     * A present result shows success and keeps the listener on dismissal; an empty one, like an
     * error, shows failure.
     */
    private void handleUserRightResult(Optional result) throws Exception {
        if (result.isPresent()) {
            showSuccess();
            clearListenerOnDismiss = false;
        } else {
            showFailure();
        }
    }

    /**
     * Either field may be null before the first round, and cancelling an already cancelled Timer
     * or TimerTask has no effect, so repeated calls are harmless.
     */
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
