package com.zenritec.recite.webview.bridge;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import event.AppStateEvent;
import app.event.SuccessFlag;
import app.event.WordRectHolder;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.helper.WordSearchHelper;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.vip.PurchaseLoadingDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config5.AppConfig;
import app.jsbridge.BridgeHandler2;
import app.learn.model2.WordBox;
import app.learn.model2.WordBoxHolder;
import app.link.LinkConfigManager;
import app.link.UrlParamBinder;
import app.navigation.ActivityLauncher;
import app.net.model.ShareStatus;
import pay.PayResult;
import app.net.model.WebPageConfig;
import app.payment.PaymentManager;
import question.Word;
import app.recite.event.PageType;
import app.recite.model.OrderInfo;
import app.webview.FileChooserClient;
import pay.BasePayCallback;
import pay.PayManager;

import io.reactivex.Observable;

import com.zenritec.recite.webview.bridge.nativemethod.common.CommonNativeMethod;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment behind CommonBridgeWebViewActivity pages; the host can register a load callback, a URL
 * override listener and a progress flag through the setters at the end of the class.
 */
public class CommonWebViewFragment extends BaseFragment {

    /**
     * Consulted by the adapter's handleHttpUrl, whose return value is this listener's answer; with
     * no listener set, that method returns false.
     */
    public interface OnOpenNewPageListener {
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public interface WebViewResultListener {
        void onSuccess();

        void onError();
    }

    /**
     * Values of mStatus that onLoadComplete switches on: ERROR is set by a web view error or a
     * failed whitelist fetch, and the retry listener resets it to SUCCESS.
     */
    public static final int PAGE_STATUS_SUCCESS = 0;
    public static final int PAGE_STATUS_ERROR = 1;
    public static final String TAG = "CommonWebViewFragment";


    @BindView(R.id.webView)
    public ObservableBridgeWebView webView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Starts as the "url" argument; initPurchaseVip may append business_source to it before
     * loadUrl runs, and handleCheck checks it for VIP center paths.
     */
    public String rootUrl;
    @BindView(R.id.progress)
    public ProgressBar webProgress;
    @BindView(R.id.common_web_root)
    public ConstraintLayout mCommonWebRoot;
    /**
     * Full-screen view handed over by onShowCustomView2; it stays attached to mCommonWebRoot until
     * onHideCustomView removes it and clears this field.
     */
    private View customView;
    private int mStatus = PAGE_STATUS_SUCCESS;
    private boolean showTitle;
    /**
     * When set, onLoadComplete reports success and error to it, and the error view is shown only
     * when it is absent.
     */
    private CommonBridgeWebViewActivity.LoadCallback onWewViewResult;
    private OnOpenNewPageListener onOpenNewPage;
    /**
     * Returned by BridgeWebUtil.setupWebView; onActivityResult forwards results with request code
     * 4564 to it.
     */
    private FileChooserClient webChromeClientWithAlbumFunction;
    /**
     * Created once in initTitleView inside navigationLayout; it shows the page title and the back
     * state, and its buttons go through navigationClick.
     */
    public WebViewNavigationBar webViewNavigationBar;

    //分享按钮是否显示
    private boolean showShare;
    //标题栏文字是否显示
    private boolean showTitleText;
    //标题文字
    private String titleStr;

    //显示进度条
    private boolean showProgress = true;

    //是否使用yy://协议
    private boolean isIsEnabled = false;
    /**
     * Created by handleCheck. Besides showing progress, a non-null dialog marks that a purchase
     * check has started: the pay callback uses it to catch a second delivery, and the pollers post
     * or show failure only when it exists.
     */
    private PurchaseLoadingDialog loadingDialog;
    //vip购买成功后是否停留在web页面
    private boolean showPurchaseResult = true;
    /**
     * Lets onResume skip the first resume, which comes with the initial page load.
     */
    private boolean isFirstShow = true;
    /**
     * Value of "key_page_from"; when non-empty it is appended to rootUrl as business_source and
     * passed to nativeMethod.
     */
    private String tracePurchaseFrom;
    //是否不使用缓存
    private boolean noCache;

    //遍历请求，三次为限
    public int count;
    /**
     * Only one poll runs at a time: each poller calls stopTimer first and then installs its own
     * task and Timer here.
     */
    public TimerTask countDownTask;
    public Timer timer;

    /**
     * Collects the whitelist, polling and VIP subscriptions; onDestroy disposes it, so responses
     * that arrive late no longer reach destroyed views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The open word popup; showWordDetail dismisses it before showing a new one, so only one is
     * visible.
     */
    private Dialog searchDialog;
    public FrameLayout navigationLayout;

    /**
     * Reads the fragment arguments, with defaults: title and title text are shown, share is
     * hidden, the purchase result is shown and the cache is used. When there are no arguments and
     * an activity is attached, that activity is finished.
     */
    public void getDataFromIntent() {
        Bundle arguments = getArguments();
        if (arguments == null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        rootUrl = arguments.getString("url");
        showTitle = arguments.getBoolean("show_title", true);
        showShare = arguments.getBoolean("show_share", false);
        showTitleText = arguments.getBoolean("show_title_text", true);
        titleStr = arguments.getString("webview_title", "");
        showPurchaseResult = arguments.getBoolean("key_webview_purchase_vip_to_result",true);
        tracePurchaseFrom = arguments.getString("key_page_from","");
        noCache = arguments.getBoolean("key_no_cache", false);
    }

    /**
     * Called from outside; it hides the bar without changing showProgress, so the next onProgress
     * can show it again.
     */
    public void hideLoadingProgress() {
        if (webProgress != null) {
            webProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_common_web_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public ObservableBridgeWebView getWebView() {
        return webView;
    }

    public BridgeHandler2 jsMethod;
    public CommonNativeMethod nativeMethod;

    /**
     * The order of steps matters: arguments are read before anything uses them, nativeMethod must
     * exist before initPurchaseVip sets its callback, and initPurchaseVip may rewrite rootUrl, so
     * it runs before loadUrl.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        navigationLayout = rootView.findViewById(R.id.navigation_layout);
        getDataFromIntent();
        initTitleView(titleBar);
        initWeb();
        initBridge();
        initPurchaseVip();
        loadUrl();
        // Retry resets mStatus first; otherwise a stale ERROR would make the next onLoadComplete
        // show the error again even after a good load.
        statusLayout.setOnRetryListener(() -> {
            mStatus = PAGE_STATUS_SUCCESS;
            loadUrl();
        });
        // From the error view, back goes one step back in the web history and hides the error;
        // with no history, the activity is finished.
        statusLayout.setBackListener(v -> {
            if (webView.canGoBack()) {
                statusLayout.hide();
                webView.goBack();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        statusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * Forwards to nativeMethod, which exists only after initBridge, so it must not be called
     * before initView.
     */
    public void notifyScreenOn(int isScreenOn) {
        nativeMethod.notifyScreenOn(isScreenOn);
    }

    /**
     * jsMethod sends native events to the page, such as resume, pause, share and app state, while
     * nativeMethod handles calls that come from the page. The word click listener turns the tapped
     * word's box into a popup anchor.
     */
    public void initBridge() {
        jsMethod = new BridgeHandler2();
        nativeMethod = new CommonNativeMethod(webView, getBaseActivity());
        nativeMethod.getJsHandler().setWordClickListener(wordParams -> {
            try {
                Gson gson = new Gson();
                // The JSON is unwrapped through WordBoxHolder.getParams. When the word is missing
                // or empty, wordParams2 is not filled in. Any exception in parsing or in the
                // conversion below is caught and printed, so a bad payload does not crash the
                // bridge.
                WordBox word = gson.fromJson(wordParams, WordBoxHolder.class).getParams();
                WordRectHolder wordParams2 = new WordRectHolder();
                if (word != null && !TextUtils.isEmpty(word.getWord())) {
                    wordParams2.setWord(word.getWord());
                    wordParams2.setHeight(word.getHeight());
                    wordParams2.setWidth(word.getWidth());
                    wordParams2.setLeft(word.getLeft());
                    wordParams2.setTop(word.getTop());
                }

                // The page reports the box in dp relative to the web view. The right edge is
                // computed in dp (left + width) and only then converted. For example, left 100 dp
                // and width 40 dp at density 3 give left 300 px, right 420 px and centerX 360. Top
                // also gets the status bar height, plus the title bar height when showTitle is
                // set.
                Rect rect = new Rect();
                rect.left = (int) wordParams2.getLeft();
                rect.top = (int) wordParams2.getTop();
                rect.right = (int) wordParams2.getLeft() + (int) wordParams2.getWidth();
                rect.left = ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), rect.left);
                rect.top = (int) (ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), rect.top)
                        + ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext())
                        + (showTitle ? getResources().getDimension(R.dimen.title_bar_height) : 0.0F));
                rect.right = ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), rect.right);
                rect.bottom = rect.top + ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), wordParams2.getHeight());
                int screenHeight = ScreenUtils.getScreenHeight(LearnApp.instance);
                // Gravity 0 means the word's center lies in the lower half of the screen, so the
                // popup is anchored at the word's top; gravity 1 anchors it at the bottom.
                // Example: screenHeight 2000 and centerY 1200 give 2400 > 2000, so gravity is 0
                // and y is rect.top.
                int gravity = (rect.centerY() << 1) > screenHeight ? 0 : 1;
                int y = gravity == 0 ? rect.top : rect.bottom;
                // Without a title bar, the status bar height is subtracted twice. Example: a 72 px
                // status bar lowers y by 144 px, or by 72 px when the title is shown.
                int yOffset = showTitle ? ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext()) : ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext()) * 2;
                y = y - yOffset;
                int centerX = (rect.left + rect.right) / 2;
                searchWordFromDictionary(wordParams2.getWord(), gravity, centerX, y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Empty text is ignored. The shared WordSearchHelper drives the loading dialog through this
     * listener; a hit opens the popup at the computed anchor with an empty key, and a miss shows a
     * toast.
     */
    private void searchWordFromDictionary(CharSequence selectText, int gravity, int centerX, int y) {
        String str = selectText.toString();
        if (!TextUtils.isEmpty(str)) {
            WordSearchHelper.SingletonHolder.get().search(str, new WordSearchHelper.SearchWordListener() {
                @Override
                public void showLoading() {
                    showLoadingDialog();
                }

                @Override
                public void hideLoading() {
                    hiddenLoadingDialog();
                }

                @Override
                public void onResult(Word result) {
                    showWordDetail(result, gravity, centerX, y, "");
                    hiddenLoadingDialog();
                }

                @Override
                public void onNoResult() {
                    ToastHelper.showResource(R.string.search_word_failed);
                    hiddenLoadingDialog();
                }
            });
        }

    }

    /**
     * Handles the result that nativeMethod delivers after a payment, and does nothing once the
     * activity is no longer alive. Pay info with category 8 goes to handleSign. Other results
     * start handleCheck only when both the parsed result and PayManager report success; otherwise
     * VIP info is simply refreshed.
     */
    private void initPurchaseVip() {
        nativeMethod.setPayResultCallback(new BasePayCallback() {
            @Override
            public void onCallBack(String json) {
                if(!ActivityLauncher.isActivityAlive(getActivity())){
                    return;
                }
                if (getPayInfo() != null && getPayInfo().categoryId == 8) {
                    handleSign(json);
                } else {
                    PayResult signResult = GsonUtils.parseObject(PayResult.class, json);
                    if (signResult != null && signResult.isResult() && PayManager.getInstance().isPaySuccess()) {
                        try{
                            // A dialog that is already showing means this callback fired twice for
                            // one payment; the repeat is reported to the crash reporter and
                            // dropped, so only one check runs.
                            if (loadingDialog != null && loadingDialog.isShowing()){
                                CrashReport.postCatchedException(new Exception("CommonWebView CommonB 回调两次"));
                                return;
                            }
                            handleCheck();
                        }catch (Exception e){
                            CrashReport.postCatchedException(new Exception("CommonWebView CommonBri",e));
                        }

                    } else{
                        UserRightProvider.getInstance().refreshVipInfo().subscribe();
                    }
                }
            }
        });
        // Runs before loadUrl in initView, so the first request already carries business_source.
        if(!TextUtils.isEmpty(tracePurchaseFrom)){
            Uri.Builder builder = Uri.parse(rootUrl).buildUpon();
            builder.appendQueryParameter("business_source", tracePurchaseFrom);
            rootUrl = builder.build().toString();
            nativeMethod.setPageFrom(tracePurchaseFrom);
        }
    }

    /**
     * 订单状态轮询，每秒一次，最多三次
     */
    private void orderState(String orderId, CallBackFunction function, Map<String, Boolean> result) {
        stopTimer();
        timer = new Timer();
        timeFinish = false;
        count = 0;
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                // Offline: the poll stops at once, and the failure is sent to the page on the main
                // thread, because TimerTask.run executes on the Timer's own thread.
                if (!NetworkUtils2.isConnected()) {
                    stopTimer();
                    Disposable disposable = Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(flag -> {
                                if (function != null) {
                                    result.put("result", false);
                                    function.onCallBack(GsonUtils.toJsonSafe(result));
                                }
                                }, ignoreError -> {});
                    compositeDisposable.add(disposable);
                } else {
                    count++;
                    Disposable disposable = ApiHolder.getUserApi().orderState(orderId)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(listenerResult -> {
                                if (listenerResult.isStatusOK()) {
                                    OrderInfo data = listenerResult.getData();
                                    // After one response has reported success, later responses
                                    // from the same poll are ignored, so the page never gets a
                                    // second callback.
                                    if (timeFinish) {
                                        return;
                                    }
                                    // Order status 0 is treated as paid.
                                    if (data != null && data.getOrderStatus() == 0) {
                                        timeFinish = true;
                                        result.put("result", true);
                                        SuccessFlag successCode = new SuccessFlag();
                                        successCode.success = true;
                                        RxBus.getDefault().post(successCode);
                                        if (function != null) {
                                            function.onCallBack(GsonUtils.toJsonSafe(result));
                                        }
                                    } else {
                                        // Failure is reported only when count is 3 as this
                                        // response arrives, which normally means the response to
                                        // the last allowed request; earlier failures just wait for
                                        // the next tick.
                                        if (count == 3 && function != null) {
                                            SuccessFlag successCode = new SuccessFlag();
                                            successCode.success = false;
                                            RxBus.getDefault().post(successCode);
                                            result.put("result", false);
                                            function.onCallBack(GsonUtils.toJsonSafe(result));
                                        }
                                    }
                                } else {
                                    if (count == 3 && function != null) {
                                        SuccessFlag successCode = new SuccessFlag();
                                        successCode.success = false;
                                        RxBus.getDefault().post(successCode);
                                        result.put("result", false);
                                        function.onCallBack(GsonUtils.toJsonSafe(result));
                                    }
                                }
                            }, err -> {
                                if (count == 3 && function != null) {
                                    SuccessFlag successCode = new SuccessFlag();
                                    successCode.success = false;
                                    RxBus.getDefault().post(successCode);
                                    result.put("result", false);
                                    function.onCallBack(GsonUtils.toJsonSafe(result));
                                }
                            });
                    compositeDisposable.add(disposable);
                    // Stopping after the third send limits the poll to three requests; responses
                    // still in flight are handled through the subscriptions kept in
                    // compositeDisposable.
                    if (count == 3) {
                        stopTimer();
                    }
                }
            }
        };
        timer.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Set to true by a success in orderState or by refreshUserRight, and reset to false whenever a
     * poller starts; the orderState and checkUserRight handlers use it to ignore late responses.
     */
    private boolean timeFinish;

    /**
     * 轮询订单是否完成，通过事件总线通知结果，最多三次
     */
    private void checkOrder(String orderNo) {
        stopTimer();
        timer = new Timer();
        timeFinish = false;
        count = 0;
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick uses its own flag instance, shared by the offline branch and the
                // response handlers of that tick.
                SuccessFlag successFlag = new SuccessFlag();
                if (!NetworkUtils2.isConnected()) {
                    stopTimer();
                    // Offline: the flag is posted even without a dialog, but it is set to false
                    // only when loadingDialog exists.
                    Observable.just(Boolean.TRUE).observeOn(AndroidSchedulers.mainThread()).subscribe(flag -> {
                        if (loadingDialog != null) {
                            successFlag.setSuccess(false);
                        }
                        RxBus.getDefault().post(successFlag);
                    }, ignoreError -> {
                    });
                } else {
                    count++;
                    Disposable disposable = ApiHolder.getUserApi().checkOrderFinish(orderNo)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(listenerResult -> {
                                if (listenerResult.isStatusOK()) {
                                    Boolean data = listenerResult.getData();
                                    if (data != null && data) {
                                        stopTimer();
                                        successFlag.setSuccess(true);
                                        RxBus.getDefault().post(successFlag);
                                    } else {
                                        if (count == 3 && loadingDialog != null) {
                                            successFlag.setSuccess(false);
                                            RxBus.getDefault().post(successFlag);
                                        }
                                    }
                                } else {
                                    if (count == 3 && loadingDialog != null) {
                                        successFlag.setSuccess(false);
                                        RxBus.getDefault().post(successFlag);
                                    }
                                }
                            }, err -> {
                                if (count == 3 && loadingDialog != null) {
                                    successFlag.setSuccess(false);
                                    RxBus.getDefault().post(successFlag);
                                }
                            });
                    compositeDisposable.add(disposable);
                    if (count == 3) {
                        stopTimer();
                    }
                }
            }
        };
        timer.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Used for pay info with category 8: a positive result starts orderState with a null callback,
     * so the outcome is seen only as a SuccessFlag on RxBus.
     */
    private void handleSign(String json) {
        PayResult signResult = GsonUtils.parseObject(PayResult.class, json);
        if (signResult != null && signResult.isResult()) {
            Map<String, Boolean> result = new HashMap<>();
            orderState(PayManager.getInstance().getOrderNo(), null, result);
        }
    }

    /**
     * Shows the loading dialog in the child fragment manager and starts the first check right
     * away; Retry restarts checkUserRight with the current order number.
     */
    private void handleCheck() {
        loadingDialog = PurchaseLoadingDialog.createAndShow(getChildFragmentManager());
        loadingDialog.setRetryListener(() -> {
            loadingDialog.showLoadingState();
            checkUserRight(PayManager.getInstance().getOrderNo());
        });

        loadingDialog.setOkListener(() -> {
            // On a VIP center page, OK either reloads the VIP center, with the current millis as
            // "time" so each reload URL differs, or finishes the activity when showPurchaseResult
            // is false.
            if (rootUrl.contains("sale-vip-center") || rootUrl.contains("vipcenter")) {
                if(showPurchaseResult){
                    Uri.Builder builder = Uri.parse(LearnApp.AppUrls.VIP_CENTER_URL).buildUpon();
                    builder.appendQueryParameter("time", Long.toString(TimeUtils.getNowMillis()));
                    webView.loadUrl(builder.toString());
                }else if(getActivity() != null){
                    getActivity().finish();
                }

            }
            // The purchase listener fires at most once and is then cleared; the result with
            // rootUrl is posted every time OK is pressed.
            if(PaymentManager.getInstance().getPurchaseListener() != null){
                PaymentManager.getInstance().getPurchaseListener().onSuccess();
                PaymentManager.getInstance().setPurchaseListener(null);
            }
            PaymentManager.getInstance().postResult(new PaymentManager.PayResult(rootUrl, true));
        });
        loadingDialog.showLoadingState();
        checkUserRight(PayManager.getInstance().getOrderNo());
    }

    /**
     * Sets timeFinish first, so check responses still in flight do nothing. refreshVipInfo emits
     * an Optional: a present value shows the success state, and an empty value or an error shows
     * the failure state.
     */
    private void refreshUserRight() {
        timeFinish = true;
        Disposable disposable = UserRightProvider.getInstance().refreshVipInfo()
                .subscribe(vipInfoOptional -> {
                    if (vipInfoOptional.isPresent()) {
                        if (loadingDialog != null) {
                            loadingDialog.showSuccessState();
                        }
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.showFailureState();
                        }
                    }
                }, ignoreError -> {
                    if (loadingDialog != null) {
                        loadingDialog.showFailureState();
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Drives the loading dialog: the order is polled once a second, at most three times. A true
     * result stops the poll and moves on to refreshUserRight. After the third response without
     * success, or right away when offline, the dialog shows its failure state.
     */
    private void checkUserRight(String orderNo) {
        stopTimer();
        timer = new Timer();
        timeFinish = false;
        count = 0;
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                if (!NetworkUtils2.isConnected()) {
                    stopTimer();
                    // The switch to the main thread is needed because the dialog is updated from
                    // the Timer thread.
                    Observable.just(Boolean.TRUE).observeOn(AndroidSchedulers.mainThread()).subscribe(this::notifyVipChecked, ignoreError -> {
                    });
                } else {
                    count++;
                    Disposable disposable = ApiHolder.getUserApi().checkOrderFinish(orderNo)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(listenerResult -> {
                                if (listenerResult.isStatusOK()) {
                                    Boolean data = listenerResult.getData();
                                    if (timeFinish) {
                                        return;
                                    }
                                    if (data != null && data) {
                                        stopTimer();
                                        refreshUserRight();
                                    } else {
                                        if (count == 3 && loadingDialog != null) {
                                            loadingDialog.showFailureState();
                                        }
                                    }
                                } else {
                                    if (count == 3 && loadingDialog != null) {
                                        loadingDialog.showFailureState();
                                    }
                                }
                            }, err -> {
                                if (count == 3 && loadingDialog != null) {
                                    loadingDialog.showFailureState();
                                }
                            });
                    compositeDisposable.add(disposable);
                    if (count == 3) {
                        stopTimer();
                    }
                }
            }

            private void notifyVipChecked(Boolean aBoolean) throws Exception {
                if (loadingDialog != null) {
                    loadingDialog.showFailureState();
                }
            }
        };
        timer.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Cancels both the task and the timer. A cancelled java.util.Timer cannot schedule again,
     * which is why each poller creates a new Timer after calling this.
     */
    void stopTimer() {
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Makes the web view transparent and hardware-layered, then lets BridgeWebUtil set it up with
     * the cache choice from noCache. The adapter below turns page events into progress, title,
     * status and whitelist updates.
     */
    private void initWeb() {
        webView.setBackgroundColor(Color.TRANSPARENT);//webview背景透明，适配
        webView.getBackground().setAlpha(0);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        BridgeWebUtil.WebSettingArgs webSettingArgs = new BridgeWebUtil.WebSettingArgs(noCache);
        webChromeClientWithAlbumFunction = BridgeWebUtil.setupWebView(getBaseActivity(), null, webSettingArgs,
                webView, false, new BridgeWebUtil.WebStateAdapter() {
                    @Override
                    public boolean interceptUrl(WebView view, String url) {
                        //未启用时拦截yy://协议
                        if (!isIsEnabled && url.startsWith("yy://")) {
                            return true;
                        }
                        return false;
                    }

                    // onLoadComplete shows success or error for the finished page, and the
                    // whitelist state is refreshed for its URL.
                    @Override
                    public void onPageFinished2(String url) {
                        onLoadComplete();
                        setWebViewStatus(url);
                    }

                    @Override
                    public void onPageStarted2(String url) {
                        setWebViewStatus(url);
                    }

                    // A view is added only when it has no parent, since a View can belong to one
                    // parent only and a second addView would throw.
                    @Override
                    public void onShowCustomView2(View view) {
                        customView = view;
                        if (customView.getParent() == null) {
                            mCommonWebRoot.addView(view);
                        }
                    }

                    @Override
                    public void onHideCustomView() {
                        if (customView != null && customView.getParent() != null) {
                            mCommonWebRoot.removeView(customView);
                            customView = null;
                        }
                    }

                    // Only records the error; the error view appears at the next onLoadComplete,
                    // when the page finishes.
                    @Override
                    public void onError() {
                        mStatus = PAGE_STATUS_ERROR;
                    }

                    // While showProgress is set, the bar is visible below 100 and hidden at 100;
                    // otherwise it stays hidden.
                    @Override
                    public void onProgress(int progress) {
                        if (showProgress) {
                            if (webProgress != null) {
                                webProgress.setVisibility(View.VISIBLE);
                                webProgress.setProgress(progress);
                                if (progress >= 100) {
                                    webProgress.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (webProgress != null) {
                                webProgress.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Ignored when title text is off. A non-empty titleStr from the arguments
                    // overrides the page's own title, which goes to the visible navigation bar, or
                    // else to a visible titleBar.
                    @Override
                    public void onReceivedTitle2(String newTitle) {
                        if(!showTitleText){
                            return;
                        }
                        if (!TextUtils.isEmpty(titleStr)) {
                            newTitle = titleStr;
                        }
                        if (webViewNavigationBar != null && webViewNavigationBar.getVisibility() == View.VISIBLE) {
                            webViewNavigationBar.setTitle(newTitle);
                        } else {
                            if (titleBar.getVisibility() == View.VISIBLE) {
                                titleBar.setTitle(newTitle);
                            }
                        }
                    }

                    @Override
                    public boolean handleHttpUrl(WebView view, String url) {
                        return onOpenNewPage != null && onOpenNewPage.shouldOverrideUrl(view, url);
                    }
                });
    }

    private void setWebViewStatus(String url) {
        String host = UrlParamBinder.extractHost(url);
        if (LinkConfigManager.isHostAllowed(host)) {
            isIsEnabled = true;
        } else {
            isIsEnabled = false;
        }
    }

    /**
     * rootUrl is loaded only after fetchWhitelist emits; the response value is not used. On error,
     * nothing loads: the status becomes ERROR and onLoadComplete shows the error view or notifies
     * the callback.
     */
    public void loadUrl() {
        Disposable disposable = LinkConfigManager.fetchWhitelist()
                .subscribe(new Consumer<ApiResponse<AppConfig>>() {
                    @Override
                    public void accept(ApiResponse<AppConfig> appConfigApiResponse) throws Exception {
                        webView.loadUrl(rootUrl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStatus = PAGE_STATUS_ERROR;
                        onLoadComplete();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Called both when a page finishes and when the whitelist fetch fails. After the status
     * handling it hides the progress bar and refreshes the navigation bar's back button.
     */
    public void onLoadComplete() {
        switch (mStatus) {
            case PAGE_STATUS_SUCCESS:
                statusLayout.hide();
                if (onWewViewResult != null) {
                    onWewViewResult.onSuccess();
                }
                break;
            case PAGE_STATUS_ERROR:
                if (onWewViewResult != null) {
                    onWewViewResult.onError();
                } else {
                    statusLayout.showError();
                }
                break;
            default:
                statusLayout.hide();
                break;
        }
        onWebComplete();
        updateCanBack();
    }

    /**
     * Every resume after the first tells the page it is in front again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstShow && jsMethod != null && webView != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("data", true);
            jsMethod.notifyPageResume(webView, GsonUtils.toJsonSafe(param), result -> {
                //给当前web在前台
            });
        }
        isFirstShow = false;

    }

    /**
     * Unlike onResume, every pause is sent to the page, including the first.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (jsMethod != null && webView != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("data", true);
            jsMethod.notifyPagePause(webView, GsonUtils.toJsonSafe(param), result -> {
                //给当前web在后台
            });
        }
    }

    /**
     * The page can block back through nativeMethod, and back is then consumed; otherwise back goes
     * through the web history before the default handling.
     */
    @Override
    public boolean onBackPressed() {
        if (nativeMethod.isBackDisabled()) {
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }


    /**
     * Stops any poll, disposes pending subscriptions, clears the purchase listener and releases
     * the bridge. The shared search helper is released at most once, guarded by searchRelease.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        PaymentManager.getInstance().setPurchaseListener(null);
        nativeMethod.release();
        if (!searchRelease) {
            searchRelease = true;
            WordSearchHelper.SingletonHolder.get().release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for RxBus AppStateEvent and tells the page whether the app went to
     * the background (isBack) or the foreground (isForward).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent appSwitchEvent) {
        if (appSwitchEvent.isBackground() && webView != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("isBack", true);
            jsMethod.notifyAppBackground(webView, GsonUtils.toJsonSafe(params), result -> {
            });
        } else if (appSwitchEvent.isForeground()) {
            Map<String, Object> params = new HashMap<>();
            params.put("isForward", true);
            jsMethod.notifyAppForeground(webView, GsonUtils.toJsonSafe(params), result -> {
            });
        }
    }

    /**
     * Guards the WordSearchHelper release in onDestroy so it happens only once.
     */
    private boolean searchRelease = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 4564 goes to the file chooser client; super is called for every
        // request.
        if (requestCode == 4564) {
            if (webChromeClientWithAlbumFunction != null) {
                webChromeClientWithAlbumFunction.onActivityResult(requestCode, resultCode, data, getBaseActivity());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing before the navigation bar exists. The page's config chooses the normal or top
     * layout on the activity and is then applied to the bar.
     */
    public void showNavigationBar(WebPageConfig navigationBarInfo) {
        if (webViewNavigationBar == null) {
            return;
        }
        if (navigationBarInfo.isShowNavigationBar()) {
            getBaseActivity().setLayoutTypeNormal();
        } else {
            getBaseActivity().setLayoutTypeTop();
        }
        webViewNavigationBar.setNavigationBarInfo(navigationBarInfo);
    }

    public void reportShareResult(ShareStatus shareResult) {
        // shareSucceeded is copied from isShared before the status is serialised and sent to the
        // page.
        shareResult.setShareSucceeded(shareResult.isShared());
        String toJsonSafe = GsonUtils.toJsonSafe(shareResult);
        jsMethod.notifyShareResult(webView, toJsonSafe, result -> {

        });
    }

    /**
     * The navigation bar is created and attached only on the first call, while the click listener
     * is set on every call. showTitle picks normal layout with the bar visible in share mode, or
     * top layout with the bar hidden.
     */
    public void initTitleView(TitleBar titleBar) {
        if(webViewNavigationBar == null){
            webViewNavigationBar  = new WebViewNavigationBar(getContext());
            navigationLayout.addView(webViewNavigationBar);
        }
        webViewNavigationBar.setClickListener(navigationClick);
        if (showTitle) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setLayoutTypeNormal();
            }
            webViewNavigationBar.setVisibility(View.VISIBLE);
            webViewNavigationBar.setShareMode(showShare);
        } else {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setLayoutTypeTop();
            }
            webViewNavigationBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout choice as initTitleView, but it toggles the given TitleBar and leaves the
     * navigation bar alone.
     */
    public void initTitleView2(TitleBar titleBar){
        if (showTitle) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setLayoutTypeNormal();
            }
            titleBar.setVisibility(View.VISIBLE);
        } else {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setLayoutTypeTop();
            }
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the bar's back button in step with the web history after each load.
     */
    private void updateCanBack() {
        if(webViewNavigationBar != null){
            webViewNavigationBar.updateBackButton(webView.canGoBack());
        }
    }

    /**
     * Anchors the popup at (centerX, y) with the chosen gravity, and returns without showing it
     * when the activity is gone or finishing. Tapping a word inside the popup opens its word
     * learning page.
     */
    private void showWordDetail(Word word, int gravity, int centerX, int y, String key) {
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        BaseActivity baseActivity = getBaseActivity();
        if(baseActivity == null || baseActivity.isFinishing()){
            return;
        }
        searchDialog = SearchResultDialog.showWordDialog(baseActivity, PageType.PAGE_ARTICLE.code, rootView, word, false,
                clickedWord -> ActivityLauncher.openWordLearningBelong(baseActivity, clickedWord.getWord(), "", 3, -1),
                null, gravity, centerX, y, key);
        searchDialog.show();
    }

    public void onWebComplete() {
        if(webProgress != null) {
            webProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Back moves only within the web history and does nothing at its start; Close finishes the
     * activity; Share asks the page to share, with type 1.
     */
    private WebViewNavigationBar.NavigationClickListener navigationClick = new WebViewNavigationBar.NavigationClickListener() {
        @Override
        public void onBack() {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

        @Override
        public void onClose() {
            getBaseActivity().finish();
        }

        @Override
        public void onShare() {
            HashMap params = new HashMap();
            params.put("type",1);
            jsMethod.callShare(webView, GsonUtils.toJsonSafe(params), (CallBackFunction) result -> {
            });
        }
    };

    /**
     * Takes effect from the next onProgress call.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Changes how onLoadComplete reports results: with a callback set, errors go to it instead of
     * the status layout.
     */
    public void setOnWewViewResult(CommonBridgeWebViewActivity.LoadCallback onWewViewResult) {
        this.onWewViewResult = onWewViewResult;
    }

    public OnOpenNewPageListener getOnOpenNewPage() {
        return onOpenNewPage;
    }

    public void setOnOpenNewPage(OnOpenNewPageListener onOpenNewPage) {
        this.onOpenNewPage = onOpenNewPage;
    }
}
