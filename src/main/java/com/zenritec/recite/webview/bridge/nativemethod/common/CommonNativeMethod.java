/*
 * Serves calls from a bridged WebView page into the app. Each JavaScript handler name is
 * registered at construction and mapped to a method. The method parses the JSON payload with
 * GsonUtils, acts on the host activity (sharing, permissions, recording, speech evaluation,
 * payment, navigation, word lookup) and usually answers through the CallBackFunction with a small
 * JSON map. Several handlers share public fields: one permission helper with a single listener,
 * the recorder whose directory bounds uploads, the evaluate callback that stopEvaluate installs
 * for results of beginEvaluate, and one Timer-based order poller with its count and done flag. A
 * lifecycle observer cancels unfinished speech recording on pause or destroy, and release must be
 * called when the page goes away.
 */
package com.zenritec.recite.webview.bridge.nativemethod.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import abtest.AbTestManager;

import app.api.ApiHolder;

import audio.AudioPlayer;

import app.learn.bounds.Bounds;
import app.learn.bounds.BoundsHolder;

import callback.ValueCallback2;

import com.zenritec.recite.channel.ChannelManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ThirdPartySdkManager;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.share.xiaohongshu.XhsKt;
import com.zenritec.recite.ui.helper.WordSearchHelper;
import com.zenritec.recite.webview.bridge.bean.UploadFileInfo;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.tabmain.extend.entity.RecommendStatus;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.teaching.middle.question.ExtensionsKt;
import com.zenritec.recite.ui.teaching.middle.question.PaperIdBean;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.PurchaseLoadingDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TrackingUtils;
import com.zenritec.recite.utils.MiLoginManager;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.WxBindHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.webview.bridge.EmptyCallBackFunction;
import app.jsbridge2.ReciteJsHandler;
import com.torlalin.enviornment.utils.AesCrypto;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.MarketUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.stkouyu.setting.RecordSetting;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.PaySDK;
import com.wellevia.apppay.open.result.DeviceInfo;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.wordbook.WordSearcher;

import app.question.PhoneticInfo;
import question.Word;

import app.recite.model.OrderInfo;
import app.recite.model.RedeemCodeInfo;
import app.recite.model.WechatSubscribeState;

import com.wellevia.apppay.core.PaySdkState;

import com.zenritec.recite.webview.bridge.bean.AgreeEvent;
import app.event.SuccessFlag;
import app.event.WordRectHolder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.zenritec.recite.webview.bridge.bean.BookIdParams;
import eval.model.SpeechResult;

import kotlin.Pair;

import app.learn.BookItem;
import app.learn.BookPlanUnit;

import com.zenritec.recite.webview.bridge.bean.AbTestInfo;
import app.net.model.ActivityShareInfo;
import app.net.model.AgreeRequest;
import com.zenritec.recite.webview.bridge.bean.BridgeBeanUtils;
import app.net.model.InspirationResponse;
import com.zenritec.recite.webview.bridge.bean.LinkInfo;
import app.net.model.PackageNameInfo;
import app.net.model.SaleInfo;
import com.zenritec.recite.webview.bridge.bean.ScreenshotInfo;
import app.net.model.ShareContent;
import app.net.model.ShareImageInfo;
import app.net.model.ShareStatus;
import com.zenritec.recite.webview.bridge.bean.StatusBarInfo;
import app.net.model.VipSaleInfo;
import app.net.model.WebPageConfig;
import app.net.model.WebPageRequest;
import app.net.model.WordItem;
import app.net.model.WordLookupResult;

import app.navigation.ActivityLauncher;

import app.storage.DisposingObserver;

import com.zenritec.recite.webview.bridge.bean.OrderPayInfo;

import org.greenrobot.eventbus.EventBus;

import app.recite.event.PageType;

import pay.BasePayCallback;
import pay.PayManager;
import pay.PayResultDispatcher;
import pay.WxPayResultDispatcher;

import app.payment.PaymentManager;

import pay2.PayInfo;

import permission2.PermissionHelper;

import app.plan.StudyPlanRepository;

import com.zenritec.recite.utils.media.AudioRecord;

import app.base2.ApiResponse;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import ui.scroll.ScrollSettings;

import share.CrashReportingShareCallback;
import share.ImageSaver;
import share.ShareHelper;

import app.config2.SpeechRecorder;
import app.config2.QuameRoHelper;

import upload.StorageProxy;
import upload.StorageApi;


import com.zenritec.recite.webview.bridge.bean.WebUrlInfo;

import app.learn.model2.WordBox;
import app.learn.model2.WordBoxHolder;
import throttle.ClickThrottle;

/**
 * 通用JS方法交互类
 */
public class CommonNativeMethod implements NativeMethodHandler {
    /**
     * Checked by startRecord and requested by the microphone handler and beginEvaluate.
     * startRecord only checks them and shows a toast when any is missing; it never requests them
     * itself.
     */
    public static final String[] RECORD_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Requested by requestCameraPermission, whose listener tells the page isTurnOn true or false
     * depending on the outcome of the request.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * Only the storage pair, requested by snapshotAndSaveImage before it captures the page and
     * writes the picture to the camera directory.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Invoked with TRUE by wakeAudioControl and closeDialogAndOpenWebView right after they open a
     * new page, so a hosting dialog can close itself; set by setCloseCallback and nulled by
     * release.
     */
    public ValueCallback2<Boolean> closeCallback;
    /**
     * Created lazily by whichever permission flow runs first and then shared by all of them. Each
     * flow replaces the listener, so if two requests overlap only the flow that set its listener
     * last receives the outcome.
     */
    public PermissionHelper permissionHelper;
    /**
     * Host activity used for dialogs, launches, window flags and lifecycle binding. Most handlers
     * and release use it without a null check, so it must be non-null for them.
     */
    public com.zenritec.recite.base.BaseActivity activity;
    /**
     * The bridge view that registerHandlers fills; it is also the capture source for screenshots
     * and the target of callHandler notifications such as noticeWhetherSuccess and notifyScreenOn.
     */
    public com.github.lzyzsd.jsbridge.BridgeWebView webView;
    /**
     * 停留页面
     */
    public CallBackFunction pageCallback;

    /**
     * 录音器
     */
    public AudioRecord audioRecorder;
    /**
     * 支付回调
     */
    public BasePayCallback payResultCallback;

    /**
     * Created only by the lifecycle observer, on the first pause that interrupts a recording,
     * where it plays an empty source through the web view; once it exists later pauses do not
     * create another.
     */
    public AudioPlayer audioPlayer;
    /**
     * Set true by startEvaluate once the recorder has started; it is cleared only inside the
     * lifecycle observer. While it is true, the next startEvaluate cancels the running recording
     * before starting a new one.
     */
    public boolean recording;

    /**
     * Collects the poller and purchase-status subscriptions so release can dispose them together.
     * After release disposes it, RxJava disposes anything later added to it at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by setPageFrom and handed back to the page as "source" by getBusinessSource.
     */
    public String pageFrom;
    /**
     * When set, internalWordClick passes the raw payload to it and skips the built-in lookup and
     * popup.
     */
    public ReciteJsHandler.WordClickListener wordClickListener;
    /**
     * Shown by refreshUserRightWithCheckId when the page asks for a loading state; pollers and
     * queryPurchaseStatus switch it to success or failure only when their showLoading flag is
     * true.
     */
    public PurchaseLoadingDialog purchaseLoadingDialog;
    /**
     * Done flag for the current poll: reset to false when a poller starts and set true once a
     * result has been delivered or handed to queryPurchaseStatus, after which late responses
     * return early.
     */
    public boolean polling;
    /**
     * Background timer that drives the pollers. It is cancelled and replaced on every new poll,
     * since a cancelled java.util.Timer cannot schedule again.
     */
    public Timer pollTimer;
    /**
     * The repeating task of the current poll, cancelled together with the timer by cancelPolling.
     */
    public TimerTask pollTask;
    /**
     * Number of requests sent in the current poll. At 3 the timer is cancelled, and a response
     * that arrives while the count is 3 reports failure unless success came first.
     */
    public int pollCount;
    /**
     * Receives the evaluation result. stopEvaluate installs it, and the recorder listener nulls it
     * after one result or error, so each stop yields at most one answer.
     */
    public CallBackFunction evaluateCallback;
    /**
     * Last word popup; showWordCard dismisses it before showing the next, so at most one is open
     * at a time.
     */
    public Dialog wordDialog;
    /**
     * Set by beginDisabledBack and cleared by endDisabledBack; the host reads it through
     * isBackDisabled to decide whether back presses are honoured.
     */
    public boolean backDisabled;

    /**
     * Handlers are registered before the lifecycle observer is attached. A null activity only
     * skips the observer; release and most handlers still use activity directly.
     */
    public CommonNativeMethod(com.github.lzyzsd.jsbridge.BridgeWebView webView, com.zenritec.recite.base.BaseActivity activity) {
        this.webView = webView;
        this.activity = activity;
        registerHandlers();
        if (activity != null) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }

    }

    /**
     * 注册接口
     */
    @Override
    public void registerHandlers() {
        // Each string is the name the page passes to callHandler, and the method reference
        // receives the payload and the reply callback. Several names differ from their methods,
        // for example "jump2market" maps to jumpToMarket and "wechatNativeCheck" to payByWechat,
        // so trace a page call by its string.
        this.webView.registerHandler("handleShareImg", this::handleShareImg);
        this.webView.registerHandler("getStatusBarHeight", this::getStatusBarHeight);
        this.webView.registerHandler("getUserinfo", this::getUserInfo);
        this.webView.registerHandler("noticeOpenMic", this::noticeOpenMic);
        this.webView.registerHandler("noticeOpenCamera", this::noticeOpenCamera);
        // Private adapters such as startRecordHandler drop the payload and forward only the
        // callback, because the methods they call take a callback alone.
        this.webView.registerHandler("noticeStartRecord", this::startRecordHandler);
        this.webView.registerHandler("noticeStopRecord", this::stopRecordHandler);
        this.webView.registerHandler("noticeUploadFile", this::uploadFile);
        this.webView.registerHandler("beginDisabledBack", this::beginDisabledBackHandler);
        this.webView.registerHandler("endDisabledBack", this::endDisabledBackHandler);

        this.webView.registerHandler("noticeBeginLight", this::beginLight);
        this.webView.registerHandler("noticeEndLight", this::endLight);
        this.webView.registerHandler("handleShareLink", this::handleShareLink);

        this.webView.registerHandler("openHardWare", this::openHardware);
        this.webView.registerHandler("newBrowser", this::newBrowserHandler);

        // 注册服务条款勾选配置
        this.webView.registerHandler("agreeService", this::agreeServiceHandler);
        // Handlers in this block answer, if at all, only through the callback they receive;
        // handleLoadingHide and handleTokenFailed never reply.
        this.webView.registerHandler("handleLoadingHide", this::handleLoadingHide);
        this.webView.registerHandler("handleTokenFailed", this::handleTokenFailed);
        this.webView.registerHandler("openWordDetail", this::openWordDetail);
        this.webView.registerHandler("openInspirationDetail", this::openInspirationDetail);
        this.webView.registerHandler("handleShare", this::handleShare);
        this.webView.registerHandler("wechatNativeCheck", this::payByWechat);

        // Status bar, navigation bar and theme handlers act on the activity window or the
        // dedicated bridge activity and send no reply, except obtainTheme.
        this.webView.registerHandler("statusBarColor", this::setStatusBarColor);
        // 展示原生导航条
        this.webView.registerHandler("showNativeNavigationBar", this::showNativeNavigationBar);

        this.webView.registerHandler("obtainTheme", this::obtainTheme);
        // 跳转到应用市场
        this.webView.registerHandler("jump2market", this::jumpToMarket);
        // 购买VIP页面
        this.webView.registerHandler("openVIPSalePage", this::openVipSalePage);

        this.webView.registerHandler("freeTrialSuccess", this::freeTrialSuccess);
        this.webView.registerHandler("openSaleCardPage", this::openSaleCardPage);

        // getBusinessSource returns whatever the host stored through setPageFrom, so it depends on
        // the host calling that setter before the page asks.
        this.webView.registerHandler("businessSource", this::getBusinessSource);
        // 关闭对话框，打开 Web 页面
        this.webView.registerHandler("closeActDlgOpenCommenWebView", this::closeDialogAndOpenWebView);

        this.webView.registerHandler("wakeAudioControl", this::wakeAudioControl);

        this.webView.registerHandler("refreshUserRight", this::refreshUserRight);

        this.webView.registerHandler("refreshUserRightWithCheckId", this::refreshUserRightWithCheckId);

        this.webView.registerHandler("checkRedeemCode", this::checkRedeemCode);
        this.webView.registerHandler("internalWordClick", this::internalWordClick);

        this.webView.registerHandler("showBindWXDlgAndToSmallProgram", this::showBindWxDialog);

        // beginEvaluate, stopEvaluate and cancelEvaluate form one flow: begin starts recording and
        // answers at once, stop installs the callback that later receives the score, and cancel
        // discards the recording.
        this.webView.registerHandler("beginEvaluate", this::beginEvaluate);

        this.webView.registerHandler("stopEvaluate", this::stopEvaluateHandler);
        this.webView.registerHandler("cancelEvaluate", this::cancelEvaluateHandler);

        // 获取单词音标和释义
        this.webView.registerHandler("getWordDict", this::getWordDict);

        // 华为支付
        this.webView.registerHandler("payByHuawei", this::payByHuawei);
        // 小米支付
        this.webView.registerHandler("payByXiaoMi", this::payByXiaoMi);
        // 获取渠道信息
        this.webView.registerHandler("getApkChannelInfo", this::getApkChannelInfoHandler);

        // 开启关闭是否可以上下滑动
        this.webView.registerHandler("isWebViewContentScroll", this::setWebViewContentScroll);
        // 获取学习模式
        this.webView.registerHandler("getCurrentPlanBelongType", this::getCurrentPlanBelongType);

        // 打开单词卡片
        this.webView.registerHandler("openWordCard", this::openWordCard);

        // 单元测试
        this.webView.registerHandler("enterUnitTest", this::enterUnitTest);
        // The A/B handler answers only when the payload names both a test id and a default group.
        this.webView.registerHandler("obtainBranchTypeForABTestID", this::obtainBranchType);
        // 保存截图
        this.webView.registerHandler("snapshotAndSaveImage", this::snapshotAndSaveImage);
        // 获取设备信息
        this.webView.registerHandler("getDeviceInfo", this::getDeviceInfoHandler);
        // 进入小学试卷练习
        this.webView.registerHandler("enterElementryPastExamPractice", this::enterPastExamPractice);
        // 继续学习（初中）
        this.webView.registerHandler("pastPaperContinue", this::pastPaperContinue);
        // 再学一遍（初中）
        this.webView.registerHandler("pastPaperLearnAgain", this::pastPaperLearnAgain);

        // canOpenApp and the recommend-status pair are simple reads and writes with no shared
        // state.
        this.webView.registerHandler("canOpenApp", this::canOpenApp);

        this.webView.registerHandler("setRecommendStatus", this::setRecommendStatus);
        this.webView.registerHandler("getRecommendStatus", this::getRecommendStatus);
    }

    /**
     * Polling is cancelled first so the timer schedules no further ticks. Subscriptions, the page
     * and close callbacks, and the lifecycle observer are dropped afterwards. The last step uses
     * activity without a null check.
     */
    public void release() {
        cancelPolling();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        if (pageCallback != null) {
            pageCallback = null;
        }
        this.closeCallback = null;
        this.activity.getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * 回传停留页面
     *
     * @param page
     */
    public void notifyPage(int page) {
        // Sends {"from": page} through the callback stored by setPageCallback; nothing is sent
        // until the page has registered one. The callback is kept, so every notifyPage call
        // answers it again.
        if (pageCallback != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("from", page);
            pageCallback.onCallBack(GsonUtils.toJsonSafe(params));
        }
    }

    /**
     * 回执分享结果
     *
     * @param channelType
     * @param isShared
     */
    public final void notifyShareResult(int channelType, boolean isShared) {
        // Only the dedicated bridge activity can forward a share outcome; under any other host the
        // result is dropped. The channel number travels as a string, so channel 2 becomes "2".
        if (this.activity != null && this.activity instanceof CommonBridgeWebViewActivity) {
            ShareStatus shareStatus = new ShareStatus();
            shareStatus.setShared(isShared);
            shareStatus.setThirdParty("" + channelType);
            ((CommonBridgeWebViewActivity) this.activity).forwardShareResult(shareStatus);
        }
    }

    /**
     * 打开单词详情
     *
     * @param data             WordItem
     * @param callBackFunction
     */
    @Override
    public void openWordDetail(String data, CallBackFunction callBackFunction) {
        // Answers before launching, so the page hears result true while the card is still opening.
        // A payload without a non-empty word gets result false and nothing opens.
        WordItem wordItem = GsonUtils.parseObject(WordItem.class, data);
        Map<String, Object> param = new HashMap<>();
        if (wordItem != null && !TextUtils.isEmpty(wordItem.word)) {
            param.put("result", true);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
            ActivityLauncher.openSearchWordSimpleCard(activity, wordItem.word, false);
        } else {
            param.put("result", false);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        }
    }

    /**
     * 打开灵感情景详情
     *
     * @param data             InspirationResponse
     * @param callBackFunction
     */
    @Override
    public void openInspirationDetail(String data, CallBackFunction callBackFunction) {
        // Same pattern as openWordDetail: result true followed by the launch when the inspiration
        // object is present, otherwise result false and no launch.
        InspirationResponse inspirationResponse = GsonUtils.parseObject(InspirationResponse.class, data);
        Map<String, Object> param = new HashMap<>();
        if (inspirationResponse != null && inspirationResponse.inspiration != null) {
            param.put("result", true);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
            ActivityLauncher.openInspirationDetail(activity, inspirationResponse.inspiration);
        } else {
            param.put("result", false);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        }
    }


    /**
     * 再学一遍（初中词汇）
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void pastPaperLearnAgain(String data, CallBackFunction callBackFunction) {
        // On a valid paper id the success answer is sent first, then the activity finishes, then
        // the retest starts for that id. A missing id answers code -1 with an error message.
        final PaperIdBean paperIdBean = GsonUtils.parseObject(PaperIdBean.class, data);
        if (null != paperIdBean && !TextUtils.isEmpty(paperIdBean.getPaperId())) {
            Map<String, Object> param = new HashMap<>();
            param.put("code", 0);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
            activity.finish();
            ExtensionsKt.juniorHighSchoolTestAgain(paperIdBean.getPaperId());
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("code", -1);
            param.put("msg", "参数异常");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        }
    }

    /**
     * 继续学习（初中词汇）
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void pastPaperContinue(String data, CallBackFunction callBackFunction) {
        // Sends no answer to the page. The continue action starts at once, and finishing is posted
        // on the activity's handler with a 100 ms delay rather than done inline.
        ExtensionsKt.juniorHighSchoolContinue();
        activity.mHandler.postDelayed(this::finishActivity, 100L);
    }

    /**
     * 控制WebView内容是否可以上下滚动
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void setWebViewContentScroll(String data, CallBackFunction callBackFunction) {
        // Both scroll directions are set from one payload. An unparsable payload changes nothing,
        // and no call ever replies, since the callback is unused here.
        ScrollSettings scrollSettings = GsonUtils.parseObject(ScrollSettings.class, data);
        if (scrollSettings == null) {
            return;
        }
        this.webView.setEnableUpContentScrolling(scrollSettings.isEnableUpScroll());
        this.webView.setEnableDownContentScrolling(scrollSettings.isEnableDownScroll());
    }

    /**
     * 微信支付
     *
     * @param data             支付参数
     * @param callBackFunction 回调
     */
    @Override
    public void payByWechat(String data, CallBackFunction callBackFunction) {
        // The page's callback is added to WxPayResultDispatcher, and so is the host's
        // payResultCallback when set, after it receives the order, so both hear the outcome.
        // PayManager gets code 1 and no direct callback. An unparsable order is only logged and
        // the page gets no answer.
        OrderPayInfo payInfo = GsonUtils.parseObject(OrderPayInfo.class, data);
        if (payInfo == null) {
            LogUtil.error("wx pay info is invalid!");
            return;
        }
        if (payResultCallback != null) {
            this.payResultCallback.setPayInfo(payInfo);
            WxPayResultDispatcher.getInstance().addCallback(this.payResultCallback);
        }

        WxPayResultDispatcher.getInstance().addCallback(callBackFunction);
        PayManager.getInstance().pay(1, payInfo, null);
    }

    /**
     * 停止评测
     *
     * @param callBackFunction 评测结果
     */
    @Override
    public void stopEvaluate(CallBackFunction callBackFunction) {
        // Only stores the callback and stops the recorder. The answer comes later from the
        // listener built in startEvaluate, which reports to whatever evaluateCallback holds when
        // the result or error fires.
        evaluateCallback = callBackFunction;
        //停止录音
        SpeechRecorder.getInstance().stopRecording();
    }

    /**
     * 停止录音，返回录音文件
     *
     * @param callBackFunction
     */
    @Override
    public void stopRecord(CallBackFunction callBackFunction) {
        // The reply carries the recorder's file path, isStop true and the file's bytes; by default
        // Gson writes a byte array as a JSON array of numbers. An empty file leaves fileBytes
        // null. A read failure is printed and the reply goes out without bytes. With no recorder
        // nothing is sent.
        if (audioRecorder != null) {
            String audioPath = audioRecorder.getFilePath();
            Map<String, Object> params = new HashMap<>();
            params.put("audioUrl", audioPath);
            params.put("isStop", true);
            File file = new File(audioPath);
            try {
                FileInputStream fis = new FileInputStream(file);
                byte[] fileBytes = null;
                int len = fis.available();
                if (len > 0) {
                    fileBytes = new byte[len];
                    fis.read(fileBytes);
                }
                fis.close();
                params.put("fileBytes", fileBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callBackFunction.onCallBack((GsonUtils.toJsonSafe(params)));
        }
    }

    /**
     * 禁用返回键
     *
     * @param callBackFunction 回调
     */
    @Override
    public void beginDisabledBack(CallBackFunction callBackFunction) {
        // 禁用返回键
        backDisabled = true;
    }

    /**
     * 进入单元测试
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void enterUnitTest(String data, CallBackFunction callBackFunction) {
        // Rejects with code -1 when planId is empty or unitId is 0. Otherwise it answers code 0,
        // opens unit testing with the plan, unit and book ids, and finishes this page.
        BookPlanUnit bookPlanUnitInfo = GsonUtils.parseObject(BookPlanUnit.class, data);
        if (null == bookPlanUnitInfo || TextUtils.isEmpty(bookPlanUnitInfo.getPlanId()) || bookPlanUnitInfo.getUnitId() == 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("code", -1);
            param.put("msg", "参数异常,planId或者unitId无效");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        } else {
            if (null != bookPlanUnitInfo.getPlanId() && bookPlanUnitInfo.getUnitId() != 0) {
                Map<String, Object> param = new HashMap<>();
                param.put("code", 0);
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
                ActivityLauncher.openUnitTesting(activity, bookPlanUnitInfo.getPlanId(), bookPlanUnitInfo.getUnitId(), bookPlanUnitInfo.getBookId());
                activity.finish();
            }
        }
    }

    /**
     * 打开练词页
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void enterPastExamPractice(String data, CallBackFunction callBackFunction) {
        // Same validation as enterUnitTest but on bookId. After answering code 0 it opens the
        // practice room with fixed arguments 10, 0 and "", then finishes this page.
        BookPlanUnit bookPlanUnitInfo = GsonUtils.parseObject(BookPlanUnit.class, data);
        if (null == bookPlanUnitInfo || TextUtils.isEmpty(bookPlanUnitInfo.getBookId()) || bookPlanUnitInfo.getUnitId() == 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("code", -1);
            param.put("msg", "参数异常,bookId或者unitId无效");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        } else {
            if (null != bookPlanUnitInfo.getBookId() && bookPlanUnitInfo.getUnitId() != 0) {
                Map<String, Object> param = new HashMap<>();
                param.put("code", 0);
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
                ActivityLauncher.openPracticeRoom(activity, bookPlanUnitInfo.getBookId(), bookPlanUnitInfo.getUnitId(), 10, 0, "");
                activity.finish();
            }
        }
    }

    /**
     * 分享
     *
     * @param data             分享参数
     * @param callBackFunction 回调
     */
    @Override
    public void handleShare(String data, CallBackFunction callBackFunction) {
        // Blank payloads and repeat taps inside ClickThrottle's interval are ignored without an
        // answer, so a double tap opens only one dialog. Outcomes go back through
        // notifyShareResult; no branch uses the callback.
        if (TextUtils.isEmpty(data) || ClickThrottle.isWithinInterval()) {
            return;
        }
        final ShareContent shareContent = GsonUtils.parseObject(ShareContent.class, data);
        if (shareContent == null) {
            return;
        }
        // shareType picks the dialog: 0 is a link, 1 an image (captured region or given URL), 2 a
        // link with an optional image, 3 plain text. Each uses the UI style number equal to its
        // type. Any other value shows nothing.
        switch (shareContent.getShareType()) {
            case 0:
                // 分享链接
                ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(shareContent.getTitle(), shareContent.getDescription(), shareContent.getShareLinkUrl(), shareContent.getThumbUrl(), null, 0);
                CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(activity);
                if (!CollectionUtils.isEmpty(shareContent.getChannelQueue())) {
                    // A non-empty channel list switches the builder to order rule 1 with the
                    // page's channels. A present activity id names the share event
                    // "<id>_link_share".
                    builder.shareOrderRule = 1;
                    builder = builder.setShareChannels(shareContent.getChannelQueue());
                }
                if (!TextUtils.isEmpty(shareContent.getActivityId())) {
                    builder.setShareEvent(String.format("%s_link_share", shareContent.getActivityId()));
                }
                // XhsKt.handleShareXhs receives the web view, the share object and the content
                // before each dialog is built; every branch does this.
                XhsKt.handleShareXhs(webView, shareObject, shareContent);
                // All three outcomes report through notifyShareResult; failure and cancel both
                // report false.
                builder.setShareObjectAndStyle(shareObject).setShareUiStyle(0).setAdapterShareCallback(new CrashReportingShareCallback() {

                    @Override
                    public void onShareFailed2(int channelType, String msg, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareCancelled2(int channelType, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareSucceeded(int channelType, int code) {
                        notifyShareResult(channelType, true);
                    }
                }).build().show(this.activity.getSupportFragmentManager());
                break;
            case 1:
                // 分享图片
                if (shareContent.getShareImageH5() == null) {
                    return;
                }
                ShareImageInfo imageInfo = shareContent.getShareImageH5();
                if ("screenCapture".equals(imageInfo.getType())) {
                    // 视图截图
                    final Bounds bounds = shareContent.getShareImageH5().getCapturePosition();
                    if (bounds == null) {
                        return;
                    }
                    Single.fromCallable(() -> {
                        // 视图截屏
                        final Bitmap bitmap = ViewUtils.captureView(webView, ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), bounds.getLeft()),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getTop()),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getRight()),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getBottom()));

                        String localFilePath;
                        File cacheFile = CacheFileUtils.getExternalSubCacheDir(LearnApp.instance.getApplicationContext(), "img");
                        String targetFileName = "screenShot" + TimeUtils.getNowMillis();
                        localFilePath = cacheFile.getPath() + File.separator + targetFileName;
                        CacheFileUtils.saveBitmap(LearnApp.instance.getApplicationContext(), cacheFile.getPath(), targetFileName, bitmap);
                        // The bitmap is recycled after saving because only the file path is passed
                        // on to the dialog.
                        bitmap.recycle();
                        return localFilePath;
                    }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(imgPath -> {
                        // 生成网络分享对象
                        final ShareObject shareImgObject = ShareHelper.createShareObjectWithoutContent(shareContent.getTitle(), shareContent.getDescription(), shareContent.getShareLinkUrl(), shareContent.getThumbUrl(), imgPath, 1);

                        CommonShareDialog.ShareDialogBuilder imgBuilder = new CommonShareDialog.ShareDialogBuilder(activity);
                        if (!CollectionUtils.isEmpty(shareContent.getChannelQueue())) {
                            imgBuilder.shareOrderRule = 1;
                            imgBuilder = imgBuilder.setShareChannels(shareContent.getChannelQueue());
                        }
                        if (!TextUtils.isEmpty(shareContent.getActivityId())) {
                            // Captured images keep the "<id>_link_share" event name, unlike the
                            // URL branch below.
                            imgBuilder.setShareEvent(String.format("%s_link_share", shareContent.getActivityId()));
                        }
                        XhsKt.handleShareXhs(webView, shareImgObject, shareContent);
                        imgBuilder.setShareObjectAndStyle(shareImgObject).setShareUiStyle(1).setAdapterShareCallback(new CrashReportingShareCallback() {

                            @Override
                            public void onShareFailed2(int channelType, String msg, int code) {
                                notifyShareResult(channelType, false);
                            }

                            @Override
                            public void onShareCancelled2(int channelType, int code) {
                                notifyShareResult(channelType, false);
                            }

                            @Override
                            public void onShareSucceeded(int channelType, int code) {
                                notifyShareResult(channelType, true);
                            }
                        }).build().show(activity.getSupportFragmentManager());
                    }, throwable -> LogUtil.error("share img failed! reason is ->" + (throwable == null ? null : throwable.getMessage())));
                } else if ("url".equals(imageInfo.getType())) {
                    // 直接使用URL
                    String imgUrl = imageInfo.getShareImgUrl();
                    // An empty image URL shows nothing. URL shares name the event
                    // "<id>_picture_share".
                    if (TextUtils.isEmpty(imgUrl)) {
                        return;
                    }

                    // 生成网络分享对象
                    final ShareObject shareImgObject = ShareHelper.createShareObjectWithoutContent(shareContent.getTitle(), shareContent.getDescription(), shareContent.getShareLinkUrl(), shareContent.getThumbUrl(), imgUrl, 1);
                    CommonShareDialog.ShareDialogBuilder imgBuilder2 = new CommonShareDialog.ShareDialogBuilder(activity);
                    if (!CollectionUtils.isEmpty(shareContent.getChannelQueue())) {
                        imgBuilder2.shareOrderRule = 1;
                        imgBuilder2 = imgBuilder2.setShareChannels(shareContent.getChannelQueue());
                    }
                    if (!TextUtils.isEmpty(shareContent.getActivityId())) {
                        imgBuilder2.setShareEvent(String.format("%s_picture_share", shareContent.getActivityId()));
                    }
                    XhsKt.handleShareXhs(webView, shareImgObject, shareContent);
                    imgBuilder2.setShareObjectAndStyle(shareImgObject).setShareUiStyle(1).setAdapterShareCallback(new CrashReportingShareCallback() {

                        @Override
                        public void onShareFailed2(int channelType, String msg, int code) {
                            notifyShareResult(channelType, false);
                        }

                        @Override
                        public void onShareCancelled2(int channelType, int code) {
                            notifyShareResult(channelType, false);
                        }

                        @Override
                        public void onShareSucceeded(int channelType, int code) {
                            notifyShareResult(channelType, true);
                        }
                    }).build().show(activity.getSupportFragmentManager());
                }
                break;
            case 2:
                // The image is optional here: without image info the object gets a null path. The
                // activity id is used as the event name unchanged, without a suffix.
                final ShareImageInfo info = shareContent.getShareImageH5();
                String helpImagePath = info != null ? info.getShareImgUrl() : null;
                final ShareObject helpObject = ShareHelper.createShareObjectWithoutContent(shareContent.getTitle(), shareContent.getDescription(), shareContent.getShareLinkUrl(), shareContent.getThumbUrl(), helpImagePath, 0);
                CommonShareDialog.ShareDialogBuilder helpDialog = new CommonShareDialog.ShareDialogBuilder(activity);
                if (!CollectionUtils.isEmpty(shareContent.getChannelQueue())) {
                    helpDialog.shareOrderRule = 1;
                    helpDialog = helpDialog.setShareChannels(shareContent.getChannelQueue());
                }
                if (!TextUtils.isEmpty(shareContent.getActivityId())) {
                    helpDialog.setShareEvent(shareContent.getActivityId());
                }
                XhsKt.handleShareXhs(webView, helpObject, shareContent);
                helpDialog.setShareObjectAndStyle(helpObject).setShareUiStyle(2).setAdapterShareCallback(new CrashReportingShareCallback() {
                    @Override
                    public void onShareFailed2(int channelType, String msg, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareCancelled2(int channelType, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareSucceeded(int channelType, int code) {
                        notifyShareResult(channelType, true);
                    }
                }).build().show(activity.getSupportFragmentManager());
                break;
            case 3:
                // 纯文字分享
                final String text = shareContent.getPuretext();
                // Empty text shows nothing. The object is built with fixed placeholder title and
                // description strings, type 2, and the text as its content, and it goes through
                // setShareObject rather than setShareObjectAndStyle.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                final ShareObject txtShareObject = ShareHelper.createShareObject("content", "title", "des", "", null, null, text, 2);
                CommonShareDialog.ShareDialogBuilder txtBuilder = new CommonShareDialog.ShareDialogBuilder(activity);
                XhsKt.handleShareXhs(webView, txtShareObject, shareContent);
                if (!CollectionUtils.isEmpty(shareContent.getChannelQueue())) {
                    txtBuilder.shareOrderRule = 1;
                    txtBuilder = txtBuilder.setShareChannels(shareContent.getChannelQueue());
                }
                if (!TextUtils.isEmpty(shareContent.getActivityId())) {
                    txtBuilder.setShareEvent(shareContent.getActivityId());
                }
                txtBuilder.setShareObject(txtShareObject).setShareUiStyle(3).setAdapterShareCallback(new CrashReportingShareCallback() {
                    @Override
                    public void onShareFailed2(int channelType, String msg, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareCancelled2(int channelType, int code) {
                        notifyShareResult(channelType, false);
                    }

                    @Override
                    public void onShareSucceeded(int channelType, int code) {
                        notifyShareResult(channelType, true);
                    }
                }).build().show(activity.getSupportFragmentManager());
                break;
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void getStatusBarHeight(String data,
                                   CallBackFunction callBackFunction) {
        // Answers the bare height as a string, not as JSON; for example a height of 63 is sent as
        // "63".
        callBackFunction.onCallBack("" + ScreenUtils2.getStatusBarHeight(LearnApp.getInstance().getApplicationContext()));
    }

    /**
     * 保持屏幕常亮
     *
     * @param data             {}
     * @param callBackFunction
     */
    @Override
    public void beginLight(String data, CallBackFunction callBackFunction) {
        /*
         * 常亮
         */
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Both flags are added so the screen turns on and stays on while this window is visible;
        // the page then gets isBeginLight true.
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Map<String, Object> params = new HashMap<>();
        params.put("isBeginLight", true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
    }

    /**
     * 停止常亮
     *
     * @param data             {}
     * @param callBackFunction
     */
    @Override
    public void endLight(String data, CallBackFunction callBackFunction) {

        /*
         * 清除常亮
         */
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Clears the same two flags that beginLight added and answers isEndLight true.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Map<String, Object> params = new HashMap<>();
        params.put("isEndLight", true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
    }

    /**
     * 打开浏览器
     *
     * @param data
     */
    @Override
    public void openNewBrowser(String data) {
        // Nothing opens when the payload or its params object is missing. showTitle is passed for
        // two arguments of openWebViewTitled, followed by the title.
        WebPageRequest webPageRequest = GsonUtils.parseObject(WebPageRequest.class, data);
        if (webPageRequest == null || webPageRequest.params == null) {
            return;
        }
        ActivityLauncher.openWebViewTitled(activity,
                webPageRequest.params.url,
                webPageRequest.params.showTitle,
                webPageRequest.params.showTitle,
                webPageRequest.params.title);
    }

    /**
     * 同意协议
     *
     * @param data
     */
    @Override
    public void agreeService(String data) {
        // Broadcasts the agreement choice as an AgreeEvent on the default EventBus, so subscribers
        // elsewhere receive it; the page gets no answer.
        AgreeRequest agreeRequest = GsonUtils.parseObject(AgreeRequest.class, data);
        if (agreeRequest == null || agreeRequest.params == null) {
            return;
        }
        AgreeEvent agreeEvent = new AgreeEvent();
        agreeEvent.agree = agreeRequest.params.isAgree;
        EventBus.getDefault().post(agreeEvent);
    }

    /**
     * Hides the page loading view only when the host is the dedicated bridge activity; no answer
     * is sent.
     */
    @Override
    public void handleLoadingHide(String data, CallBackFunction callback) {
        if (this.activity != null && this.activity instanceof CommonBridgeWebViewActivity) {
            ((CommonBridgeWebViewActivity) this.activity).hideWebLoading();
        }
    }

    /**
     * Shows the VIP purchase dialog for the sale URL with two empty strings; an unparsable payload
     * does nothing and no reply is sent.
     */
    @Override
    public void openSaleCardPage(String data, CallBackFunction callback) {
        SaleInfo saleInfo = GsonUtils.parseObject(SaleInfo.class, data);
        if (saleInfo != null) {
            PurchaseDialog.showVipDialog(saleInfo.getSaleUrl(), "", "", activity.getSupportFragmentManager());
        }
    }

    /**
     * Opens the purchase web page with the sale URL and flags false, true, true when both the
     * activity and the payload are present.
     */
    @Override
    public void openVipSalePage(String data, CallBackFunction callback) {
        if (this.activity != null) {
            VipSaleInfo info = GsonUtils.parseObject(VipSaleInfo.class, data);
            if (info != null) {
                ActivityLauncher.openWebViewPurchase(this.activity, info.getVIPSaleUrl(), false, true, true);
            }
        }
    }

    /**
     * Opens the URL in a default web page and then asks the host to close through closeCallback.
     * An empty URL does neither.
     */
    @Override
    public void wakeAudioControl(String data, CallBackFunction callback) {
        WebUrlInfo urlInfo = GsonUtils.parseObject(WebUrlInfo.class, data);
        if (urlInfo != null && !TextUtils.isEmpty(urlInfo.url)) {
            ActivityLauncher.openWebViewDefault(activity, urlInfo.url);
            if (closeCallback != null) {
                closeCallback.accept(Boolean.TRUE);
            }
        }
    }

    /**
     * Same as wakeAudioControl but opens the page through openWebViewTitle with true.
     */
    @Override
    public void closeDialogAndOpenWebView(String data, CallBackFunction callback) {
        WebUrlInfo urlInfo = GsonUtils.parseObject(WebUrlInfo.class, data);
        if (urlInfo != null && !TextUtils.isEmpty(urlInfo.url)) {
            ActivityLauncher.openWebViewTitle(activity, urlInfo.url, true);
            if (closeCallback != null) {
                closeCallback.accept(Boolean.TRUE);
            }
        }
    }

    @Override
    public void freeTrialSuccess(String data, CallBackFunction callback) {

    }

    /**
     * Returns whatever setPageFrom stored, wrapped as {"source": value}.
     */
    @Override
    public void getBusinessSource(String data, CallBackFunction callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", pageFrom);
        callback.onCallBack(GsonUtils.toJsonSafe(params));
    }

    /**
     * Color 1 resets the status bar and sets light-status-bar false for white icons. Color 2 sets
     * it true for dark icons. Other values and empty payloads change nothing.
     */
    @Override
    public void setStatusBarColor(String data, CallBackFunction callback) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        StatusBarInfo statusBarInfo = GsonUtils.parseObject(StatusBarInfo.class, data);
        if (statusBarInfo != null) {
            if (statusBarInfo.getColor() == 1) {
                WindowUtils.resetStatusBar(activity.getWindow()); //先重置状态栏
                WindowUtils.setLightStatusBar(activity.getWindow(), false); //再设置状态栏字体颜色 false白色
            } else if (statusBarInfo.getColor() == 2) {
                WindowUtils.resetStatusBar(activity.getWindow());
                WindowUtils.setLightStatusBar(activity.getWindow(), true); //再设置状态栏字体颜色 true黑色
            }
        }
    }

    /**
     * 展示原生导航条
     *
     * @param data
     * @param callback
     */
    public void showNativeNavigationBar(String data, CallBackFunction callback) {
        // Parse errors are printed and swallowed. The config is forwarded only when the host is
        // the dedicated bridge activity.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            WebPageConfig webPageConfig = GsonUtils.fromJson(data, WebPageConfig.class);
            if (webPageConfig == null) {
                return;
            }
            if (this.activity != null && this.activity instanceof CommonBridgeWebViewActivity) {
                ((CommonBridgeWebViewActivity) this.activity).forwardNavigationBar(webPageConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers themeType 1 for day and 2 when night mode is enabled.
     */
    @Override
    public void obtainTheme(String data, CallBackFunction callback) {
        Map<String, Object> params = new HashMap<>();
        int type = 1; // 默认白天模式
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            type = 2;
        }
        params.put("themeType", type);
        callback.onCallBack(GsonUtils.toJsonSafe(params));
    }

    /**
     * Defaults to this app's package name and switches to the payload's pkg only when that is
     * non-empty; a null payload keeps the default. Answers result with a matching message.
     */
    @Override
    public void jumpToMarket(String marketPkg, CallBackFunction callback) {
        String pkg = LearnApp.getInstance().getPackageName();
        if (marketPkg != null) {
            PackageNameInfo packageNameInfo = GsonUtils.fromJson(marketPkg, PackageNameInfo.class);
            if (packageNameInfo != null) {
                String whichMarketPkg = packageNameInfo.getPkg();
                pkg = TextUtils.isEmpty(whichMarketPkg) ? pkg : whichMarketPkg;
            }
        }
        boolean isSuccess = MarketUtils.openMarket(pkg);
        Map<String, Object> params = new HashMap<>();
        params.put("result", isSuccess);
        params.put("msg", isSuccess ? "跳转成功" : "跳转失败");
        callback.onCallBack(GsonUtils.toJsonSafe(params));
    }

    /**
     * 单词点击弹框
     *
     * @param data
     * @param cBF
     */
    public final void internalWordClick(String data, CallBackFunction cBF) {
        // a host that set its own word click listener shows the word itself
        if (wordClickListener != null) {
            // The listener receives the raw JSON string, not the parsed box.
            wordClickListener.onWordClick(data);
            return;
        }
        // Converts the tapped word's dp box into a screen rect, then picks the popup side and
        // offsets. Example, if dp2px doubles, with status bar 50 px, title bar 100 px, screen 1600
        // px and box left 10, top 300, width 40, height 20: left 20, top 600+50+100=750, right
        // 100, bottom 790. centerY 770, and 1540 is not above 1600, so area 1 (below). offsetY is
        // 790-50=740 and offsetX is 60.
        try {
            Gson gson = new Gson();
            // A missing params object or an empty word leaves the holder at its defaults. Any
            // exception while parsing or positioning is printed, and the tap shows nothing.
            WordBox box = gson.fromJson(data, WordBoxHolder.class).getParams();
            WordRectHolder wordRectHolder = new WordRectHolder();
            if (null != box && !TextUtils.isEmpty(box.getWord())) {
                wordRectHolder.setWord(box.getWord());
                wordRectHolder.setHeight(box.getHeight());
                wordRectHolder.setWidth(box.getWidth());
                wordRectHolder.setLeft(box.getLeft());
                wordRectHolder.setTop(box.getTop());
            }
            // show_title defaults to true, so the title bar height is added unless the launching
            // intent turned the title off.
            boolean showTitle = this.activity.getIntent().getBooleanExtra("show_title", true);
            Rect rect = new Rect();
            rect.left = (int) wordRectHolder.getLeft();
            rect.top = (int) wordRectHolder.getTop();
            // right is summed in dp from left and width, and only then converted below.
            rect.right = (int) wordRectHolder.getLeft() + (int) wordRectHolder.getWidth();
            rect.left = ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), rect.left);
            rect.top = ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), rect.top);
            rect.top += ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext());
            //有标题时，加上标题栏高度
            rect.top += showTitle ? activity.getResources().getDimension(R.dimen.title_bar_height) : 0;
            rect.right = ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), rect.right);
            rect.bottom = rect.top + ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), wordRectHolder.getHeight());

            //弹出窗位置，0==上方，1==下方，默认下方
            int area = rect.centerY() * 2 > ScreenUtils.getScreenHeight(LearnApp.instance) ? 0 : 1;
            //计算偏移量，上方气泡取top，下方气泡取bottom，再减去状态栏高度
            final int marginToScreen = showTitle ? ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext()) : 2 * ScreenUtils2.getStatusBarHeight(LearnApp.instance.getApplicationContext());
            final int offsetY = area == 0 ? rect.top - marginToScreen : rect.bottom - marginToScreen;
            final int offsetX = (rect.left + rect.right) / 2;
            searchWordAt(wordRectHolder.getWord(), area, offsetX, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void searchWordAt(CharSequence word, int area, int offsetX, int offsetY) {
        // Empty words are ignored. WordSearchHelper drives the loading dialog; a result opens the
        // card at the given side and offsets, and no result shows a toast. Both paths hide the
        // loading dialog afterwards.
        final String searchWord = word.toString();
        if (!TextUtils.isEmpty(searchWord)) {
            WordSearchHelper.getInstance().search(searchWord, new WordSearchHelper.SearchWordListener() {
                @Override
                public void onNoResult() {
                    ToastHelper.showResource(R.string.search_word_failed);
                    activity.hiddenLoadingDialog();
                }

                @Override
                public void onResult(Word result) {
                    // The page title passed on is always empty from this path.
                    showWordCard(result, area, offsetX, offsetY, "");
                    activity.hiddenLoadingDialog();
                }

                @Override
                public void showLoading() {
                    activity.showLoadingDialog();
                }

                @Override
                public void hideLoading() {
                    activity.hiddenLoadingDialog();
                }
            });
        }
    }

    /**
     * Answers {"deviceInfo": ...} from TrackingUtils; the payload is ignored.
     */
    private void getDeviceInfoHandler(String data, CallBackFunction function) {
        getDeviceInfo(function);
    }

    @Override
    public void getDeviceInfo(CallBackFunction function) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceInfo", TrackingUtils.deviceInfo);
        function.onCallBack(GsonUtils.toJsonSafe(params));
    }

    public void getPayDeviceInfo(CallBackFunction function) {
        // The pay SDK is asked for a device id only when isHuaweiOrXiaomiChannel is true and
        // PaySdkState has none cached yet. That answer adds deviceId and miUid; an SDK error or
        // null result sends nothing. All other cases answer with channel alone.
        if (ThirdPartySdkManager.getInstance(LearnApp.getInstance()).isHuaweiOrXiaomiChannel() && PaySdkState.getInstance().getDeviceInfo() == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("channel", ChannelManager.getChannel());
            params.put("miUid", MiLoginManager.INSTANCE.getMiPayId());
            PaySDK.getInstance().getDeviceInfo(new IPaySDKCallback<DeviceInfo>() {
                @Override
                public void onSuccess(DeviceInfo deviceInfo) {
                    if (deviceInfo != null) {
                        params.put("deviceId", deviceInfo.getDeviceId());
                        function.onCallBack(GsonUtils.toJsonSafe(params));
                    }
                }

                @Override
                public void onError(int error, String msg) {
                    LogUtil.error(msg + "error code is " + error);
                }
            });
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("channel", ChannelManager.getChannel());
            function.onCallBack(GsonUtils.toJsonSafe(params));
        }
    }

    private void beginDisabledBackHandler(String data, CallBackFunction handler) {
        beginDisabledBack(handler);
    }

    private void endDisabledBackHandler(String data, CallBackFunction handler) {
        endDisabledBack(handler);
    }

    private void startRecordHandler(String data, CallBackFunction callback) {
        startRecord(callback);
    }

    @Override
    public void startRecord(CallBackFunction callback) {
        // Permissions are not requested here. A missing record or storage permission shows a toast
        // and the page gets no answer. The recorder is created once and reused, and its file path
        // also bounds what uploadFile accepts.
        PermissionHelper helper = new PermissionHelper(activity);
        if (!helper.hasPermissions(RECORD_PERMISSIONS)) {
            ToastHelper.showSafely("请打开录音权限和存储权限");
            return;
        }

        if (audioRecorder == null) {
            audioRecorder = AudioRecord.create(activity);
        }
        audioRecorder.startRecording(callback);
    }

    private void stopRecordHandler(String data, CallBackFunction callback) {
        stopRecord(callback);
    }

    /**
     * 上传文件
     *
     * @param data             UploadFileInfo
     * @param callBackFunction 回调：isUpload：true上传成功，false：上传失败
     */
    @Override
    public Disposable uploadFile(String data, CallBackFunction callBackFunction) {
        // Only files inside the recorder's directory may be uploaded. Every outcome is reported
        // twice, to the callback and to the page handler noticeWhetherSuccess. A rejection returns
        // an already-disposed Disposable, so callers always get a non-null value.
        UploadFileInfo uploadFileInfo = GsonUtils.fromJson(data, UploadFileInfo.class);
        if (uploadFileInfo == null || !isInRecordDir(uploadFileInfo.getFilePath())) {
            Map<String, Object> params = new HashMap<>();
            params.put("isUpload", false);
            callBackFunction.onCallBack((GsonUtils.toJsonSafe(params)));
            webView.callHandler("noticeWhetherSuccess", GsonUtils.toJsonSafe(params), EmptyCallBackFunction.INSTANCE);
            return Disposables.disposed();
        }
        // Fixed arguments 11 and 10 go to StorageProxy with the file path; progress updates are
        // ignored.
        return new StorageProxy().upload(uploadFileInfo.getFilePath(), 11, 10, new StorageApi.UploadCallback() {
            @Override
            public void onFailure(Throwable error) {
                Map<String, Object> params = new HashMap<>();
                params.put("isUpload", false);
                callBackFunction.onCallBack((GsonUtils.toJsonSafe(params)));
                webView.callHandler("noticeWhetherSuccess", GsonUtils.toJsonSafe(params), EmptyCallBackFunction.INSTANCE);
            }

            @Override
            public void onSuccess(List<StorageApi.UploadResult> results) {
                Map<String, Object> params = new HashMap<>();
                params.put("isUpload", true);
                // Only the first upload result is used: its url becomes uploadUrl and its size is
                // sent as duration.
                params.put("uploadUrl", results.get(0).url);
                params.put("duration", results.get(0).size);
                callBackFunction.onCallBack((GsonUtils.toJsonSafe(params)));
                webView.callHandler("noticeWhetherSuccess", GsonUtils.toJsonSafe(params), EmptyCallBackFunction.INSTANCE);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Both paths are resolved canonically, so ".." and symlinks are followed before the prefix
     * test. Example: recorder file /d/rec/a.aac gives prefix "/d/rec/". "/d/rec/b.aac" passes,
     * "/d/rec/../x" resolves to "/d/x" and fails, and "/d/recx/b" fails because of the trailing
     * separator. Without a recorder, or on an I/O error, the result is false.
     */
    private boolean isInRecordDir(String filePath) {
        if (audioRecorder == null || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(audioRecorder.getFilePath())) {
            return false;
        }
        try {
            File baseDir = new File(audioRecorder.getFilePath()).getCanonicalFile().getParentFile();
            if (baseDir == null) {
                return false;
            }
            String basePath = baseDir.getPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 保存截图到相册
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void snapshotAndSaveImage(String data, CallBackFunction callBackFunction) {
        // The request is issued before the listener is attached, and the listener replaces any
        // earlier one. On grant the payload is parsed and the region captured, then saved off the
        // main thread as SNAP_SHOT_<millis>.jpg in the camera directory, with a loading dialog
        // around the work.
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionHelper(activity);
        }
        this.permissionHelper.requestPermissions(STORAGE_PERMISSIONS);
        this.permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                ScreenshotInfo screenshotInfo = GsonUtils.parseObject(ScreenshotInfo.class, data);
                Observable.fromCallable(() -> {
                    // Here the third and fourth arguments are width and height, while the share
                    // paths pass right and bottom to the same captureView.
                    Bitmap bitmap = ViewUtils.captureView(webView,
                            ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), screenshotInfo.getLeft()),
                            ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), screenshotInfo.getTop()),
                            ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), screenshotInfo.getWidth()),
                            ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), screenshotInfo.getHeight())
                    );
                    String fileName = "SNAP_SHOT_" + System.currentTimeMillis() + ".jpg";
                    return ImageSaver.saveBitmapToCameraDir(bitmap, fileName);
                })
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(disposable -> activity.showLoadingDialog("正在保存..."))
                        .doFinally(() -> activity.hiddenLoadingDialog())
                        .as(AutoDisposeUtils.bindLifecycle(activity))
                        .subscribe(given0 -> {
                            // 如果需要提示结果的就提示
                            if (screenshotInfo.isShowResultTip()) {
                                // The toast appears only when the page set showResultTip; the page
                                // is answered either way.
                                ToastHelper.showSafely(given0 ? "保存成功" : "保存失败");
                            }

                            // 根据保存结果回调
                            Map<String, Object> params = new HashMap<String, Object>();
                            // Code 0 when the saver reports true, -1 otherwise.
                            params.put("code", given0 ? 0 : -1);
                            callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                        }, throwable -> {
                            // 如果需要提示结果的就提示
                            if (screenshotInfo.isShowResultTip()) {
                                ToastHelper.showSafely("保存失败");
                            }

                            // Errors answer code -1 with the exception's message as msg.
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("code", -1);
                            params.put("msg", throwable.getMessage());
                            callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                        });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDenied() {
                // Denial answers code -1 with "permission_denied"; cancellation sends nothing.
                Map<String, Object> params = new HashMap<>();
                params.put("code", -1);
                params.put("msg", "permission_denied");
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
            }
        });

    }

    /**
     * 系统常用权限申请弹框
     *
     * @param context
     * @param function 打开权限回调是否成功
     */
    @Override
    public void requestCameraPermission(Context context, CallBackFunction function) {
        // The helper is built from the given context only when none exists yet. The listener is
        // set before the request and answers isTurnOn true or false. A null callback is tolerated,
        // and cancellation sends nothing.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(context);
        }
        permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                if (function != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("isTurnOn", true);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDenied() {
                if (function != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("isTurnOn", false);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
            }
        });
        permissionHelper.requestPermissions(CAMERA_PERMISSIONS);
    }

    /**
     * 系统常用权限申请弹框
     *
     * @param context
     * @param function 打开权限回调是否成功
     */
    @Override
    public void requestMicPermission(Context context, CallBackFunction function) {
        // Same flow as requestCameraPermission, applied to the recording permission set.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(context);
        }
        permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                if (function != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("isTurnOn", true);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDenied() {
                if (function != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("isTurnOn", false);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
            }
        });
        permissionHelper.requestPermissions(RECORD_PERMISSIONS);
    }


    /**
     * Entry for "noticeOpenMic"; the payload is ignored and the host activity is the context.
     */
    private void noticeOpenMic(String data, CallBackFunction callBackFunction) {
        requestMicPermission(this.activity, callBackFunction);
    }

    private void noticeOpenCamera(String data, CallBackFunction callBackFunction) {
        requestCameraPermission(this.activity, callBackFunction);
    }

    /**
     * 华为支付
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void payByHuawei(String data, CallBackFunction callBackFunction) {
        // Sign-in comes first. Only after it succeeds are the payload parsed, the host callback
        // registered with PayResultDispatcher, and PayManager called with code 3 and the page
        // callback. A failed sign-in or a bad payload is only logged, and the page gets no answer.
        AccountSDK.getInstance().npHWGetSignInIntent(this.activity, new ASCallback() {
            @Override
            public void onSuccess() {
                PayInfo payInfo = GsonUtils.parseObject(PayInfo.class, data);
                if (payInfo == null) {
                    LogUtil.error(" pay info is invalid!");
                    return;
                }
                if (payResultCallback != null) {
                    payResultCallback.setPayInfo(payInfo);
                    PayResultDispatcher.getInstance().addCallback(payResultCallback);
                }
                PayManager.getInstance().pay(3, payInfo, callBackFunction);
            }

            @Override
            public void onFail(int i, String s) {
                LogUtil.error("i = " + i + "s = " + s);
            }
        });
    }

    /**
     * 小米支付
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void payByXiaoMi(String data, CallBackFunction callBackFunction) {
        // Logs in with the session uuid first. On login the order is given the activity, the host
        // callback is registered, and PayManager is called with code 4 and the page callback.
        MiLoginManager.INSTANCE.login(activity, UserSession.getInstance().getUuid(), new MiLoginManager.LoginListener() {
            @Override
            public void onLoggedIn() {
                PayInfo payInfo = GsonUtils.parseObject(PayInfo.class, data);
                if (payInfo == null) {
                    LogUtil.error(" pay info is invalid!");
                    return;
                }
                payInfo.setActivity(activity);
                if (payResultCallback != null) {
                    payResultCallback.setPayInfo(payInfo);
                    PayResultDispatcher.getInstance().addCallback(payResultCallback);
                }
                PayManager.getInstance().pay(4, payInfo, callBackFunction);
            }
        });
    }

    private void getApkChannelInfoHandler(String data, CallBackFunction function) {
        getApkChannelInfo(function);
    }

    /**
     * 获取渠道信息
     *
     * @param function
     */
    @Override
    public void getApkChannelInfo(CallBackFunction function) {
        // When isXiaomiChannel is true, a login precedes the device info lookup; other channels
        // query it directly.
        if (MiLoginManager.INSTANCE.isXiaomiChannel()) {
            MiLoginManager.INSTANCE.login(activity, UserSession.getInstance().getUuid(), new MiLoginManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    getPayDeviceInfo(function);
                }
            });
        } else {
            getPayDeviceInfo(function);
        }
    }

    /**
     * 刷新用户权益
     */
    @Override
    public void refreshUserRight(String data, CallBackFunction callBackFunction) {
        // The callback is answered once refreshVipInfo completes or fails; the subscription is
        // bound to the activity lifecycle.
        UserRightProvider.getInstance().refreshVipInfo().as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(aBoolean -> onRightsChecked(callBackFunction, aBoolean), throwable -> onRightsCheckError(callBackFunction, throwable));
    }

    /**
     * result is true whenever the refresh succeeds, whatever the Optional holds. If the user still
     * lacks the VIP role, a delayed refresh starts, and its Disposable is not kept.
     */
    public static void onRightsChecked(CallBackFunction callBackFunction, Optional aBoolean) throws Exception {
        Map<String, Object> value = new HashMap<>();
        value.put("result", true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(value));
        if (!UserRightProvider.getInstance().hasVipRole()) {
            UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe();
        }
    }

    /**
     * Mirrors onRightsChecked with result false, including the delayed refresh for users without
     * the VIP role.
     */
    public static void onRightsCheckError(CallBackFunction callBackFunction, Throwable throwable) throws Exception {
        Map<String, Object> value = new HashMap<>();
        value.put("result", false);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(value));
        if (!UserRightProvider.getInstance().hasVipRole()) {
            UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe();
        }
    }

    /**
     * 校验兑换码
     *
     * @param data             RedeemCodeInfo
     * @param callBackFunction 回调接口
     */
    @Override
    public void checkRedeemCode(String data, CallBackFunction callBackFunction) {
        // Only a non-empty redeemCode is sent. It is signed through
        // CipherUtil.getSignParam(params, 1), and the first and third maps of the triple go to
        // checkRedeem. An empty code or any thrown exception ends silently with no answer.
        try {
            RedeemCodeInfo redeemCodeInfo = GsonUtils.fromJson(data, RedeemCodeInfo.class);
            if (redeemCodeInfo != null && !TextUtils.isEmpty(redeemCodeInfo.redeemCode)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("redeemCode", redeemCodeInfo.redeemCode);
                kotlin.Triple<Map<String, Object>, Map<String, Object>, Map<String, Object>> signParam = CipherUtil.getSignParam(params, 1);
                ApiHolder.getUserApi().checkRedeem(signParam.getFirst(), signParam.getThird())
                        .compose(RxSchedulers.ioToMain())
                        .as(AutoDisposeUtils.bindLifecycle(activity))
                        .subscribe(response -> onRedeemChecked(callBackFunction, response),
                                throwable -> onRedeemCheckError(callBackFunction, throwable));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the whole server response to the page as JSON.
     */
    public static void onRedeemChecked(CallBackFunction callBackFunction, ApiResponse response) throws Exception {
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(response));
    }

    /**
     * Failures reach the page as an ApiResponse with code -999, so the page always sees one
     * response shape.
     */
    public static void onRedeemCheckError(CallBackFunction callBackFunction, Throwable throwable) throws Exception {
        ApiResponse response = new ApiResponse<>();
        response.setCode(-999);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(response));
    }

    /**
     * 取消评测
     *
     * @param callBackFunction 回调接口
     */
    @Override
    public void cancelEvaluate(CallBackFunction callBackFunction) {
        // Cancels the speech recorder and answers code 0 at once. recording and evaluateCallback
        // are left as they were.
        SpeechRecorder.getInstance().cancelRecording();
        Map<String, Object> result = new HashMap<>();
        result.put("code", 0);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void endDisabledBack(CallBackFunction callBackFunction) {
        // 开启返回键
        backDisabled = false;
    }

    @Override
    public void setPageCallback(String data, CallBackFunction callBackFunction) {
        // Stores the callback that notifyPage answers later; the payload is ignored.
        this.pageCallback = callBackFunction;
    }

    @Override
    public void handleTokenFailed(String data, CallBackFunction callBackFunction) {
        // Logs out locally off the main thread and, on success, starts a full sync. Errors are
        // ignored and the page gets no answer.
        DataAccess.INSTANCE.logoutLocal().compose(RxSchedulers.ioToMain()).subscribe(aBoolean -> DataAccess.INSTANCE.startFullSync(), throwable -> {
        });
    }

    /**
     * 开始评测
     */
    @Override
    public void beginEvaluate(String data, CallBackFunction callBackFunction) {
        // Missing content answers code -3. With permission present, evaluation starts at once.
        // Otherwise the request decides: a grant starts evaluation, a denial answers code -2, and
        // cancellation sends nothing.
        final SpeechResult speechResult = GsonUtils.<SpeechResult>parseObject(SpeechResult.class, data);
        final SpeechResult.SpeechParams params = speechResult == null ? null : speechResult.getParams();
        // 检查评测结果参数
        if (params == null || TextUtils.isEmpty(params.getContent())) {
            Map<String, Object> param = new HashMap<>();
            param.put("code", -3);
            param.put("msg", "参数错误");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
            return;
        }
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionHelper(activity);
        }

        // 检查权限
        if (this.permissionHelper.hasPermissions(RECORD_PERMISSIONS)) {
            startEvaluate(params, callBackFunction);
        } else {
            // 监听权限申请结果
            this.permissionHelper.setListener(new PermissionHelper.PermissionListener() {
                @Override
                public void onGranted(List<String> permissions) {
                    // 开始评测
                    startEvaluate(params, callBackFunction);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDenied() {
                    Map<String, Object> param = new HashMap<>();
                    param.put("code", -2);
                    param.put("msg", "无录音权限");
                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
                }
            });
            // 申请权限
            this.permissionHelper.requestPermissions(RECORD_PERMISSIONS);
        }
    }

    @Override
    public void canOpenApp(String data, CallBackFunction callBackFunction) {
        // A missing link answers result false; otherwise ClickUtils checks whether the link's app
        // is installed.
        LinkInfo linkInfo = GsonUtils.parseObject(LinkInfo.class, data);
        boolean isInstalle = false;
        if (linkInfo != null && !TextUtils.isEmpty(linkInfo.getLink())) {
            isInstalle = ClickUtils.isAppInstalled(activity, linkInfo.getLink());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("result", isInstalle);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
    }

    @Override
    public void getRecommendStatus(String data, CallBackFunction callBackFunction) {
        // Reads the locally stored recommend flag and answers it as a RecommendStatus object.
        RecommendStatus status = new RecommendStatus();
        status.setRecommendOn(UserSettingsKt.getLocalRecommend());
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(status));
    }

    @Override
    public void setRecommendStatus(String data, CallBackFunction callBackFunction) {
        // Stores the flag locally; no answer is sent.
        RecommendStatus status = GsonUtils.parseObject(RecommendStatus.class, data);
        if (status != null) {
            UserSettingsKt.setLocalRecommend(status.getRecommendOn());
        }
    }

    @Override
    public void obtainBranchType(String data, CallBackFunction callBackFunction) {
        // Both testId and defaultGroup must be present; otherwise the page gets no answer at all.
        AbTestInfo abTestInfo = GsonUtils.parseObject(AbTestInfo.class, data);
        if (abTestInfo != null && abTestInfo.getTestId() != null && abTestInfo.getDefaultGroup() != null) {
            // getGroup gives "" when no group is stored for the test: the page's default applies then
            String groupInfo = AbTestManager.getInstance().getGroup(abTestInfo.getTestId());
            if (TextUtils.isEmpty(groupInfo)) groupInfo = abTestInfo.getDefaultGroup();
            Map<String, Object> params = new HashMap<>();
            params.put("groupInfo", groupInfo);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
        }
    }

    @Override
    public void showBindWxDialog(String data, CallBackFunction callBackFunction) {
        // Opens the mini program with the negation of isWechatBand plus the originalId and path
        // from subscribeData; missing data does nothing.
        WechatSubscribeState bindInfo = GsonUtils.parseObject(WechatSubscribeState.class, data);
        if (bindInfo != null && bindInfo.getSubscribeData() != null) {
            WxBindHelper.openMiniProgram(activity, !bindInfo.isWechatBand(), bindInfo.getSubscribeData().getOriginalId(), bindInfo.getSubscribeData().getPath());
        }
    }

    /**
     * 打开词书详情，付费词书返回错误
     *
     * @param data             BookIdParams
     * @param callBackFunction
     */
    @Override
    public void openWordBookDetail(String data, CallBackFunction callBackFunction) {
        // The lookup runs on the io scheduler. When the book is not stored locally, the local book
        // list is synced and waited on with blockingLast, then looked up again. A charged book
        // answers code -1, and a free one opens its detail without answering. Any failure,
        // including a missing payload, answers code -2.
        BookIdParams bookIdParams = GsonUtils.parseObject(BookIdParams.class, data);
        Single.fromCallable(() -> {
            WordBookOverview overview = WordBookRepository2.getWordBookById(bookIdParams.getBookId());
            if (overview == null) {
                // 本地没有时先同步词书
                DalviRixManager.getInstance().getLocalBookListAsync().blockingLast();
                overview = WordBookRepository2.getWordBookById(bookIdParams.getBookId());
            }
            return WordBookOverview.toBookInfo(overview);
        }).compose(RxSchedulers.ioToMain()).subscribe(detailBean -> {
            if (detailBean.charged == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("code", -1);
                params.put("data", "词书需付费");
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
            } else {
                ActivityLauncher.openWordBookDetail(activity, detailBean, Boolean.FALSE);
            }
        }, throwable -> {
            Map<String, Object> params = new HashMap<>();
            params.put("code", -2);
            params.put("data", "数据异常");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
        });
    }

    @Override
    public void handleShareImg(String data, CallBackFunction callback) {
        // Capture happens synchronously on the calling thread, unlike handleShare's screenCapture
        // branch. Bounds are dp converted to pixels and passed as left, top, right and bottom.
        // Parse errors are printed.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Gson gson = new Gson();
        try {
            final Bounds bounds = gson.fromJson(data, BoundsHolder.class).getParams();
            if (bounds == null) {
                return;
            }
            Bitmap bitmap = ViewUtils.captureView(webView,
                    ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), bounds.getLeft()),
                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getTop()),
                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getRight()),
                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), bounds.getBottom()));
            shareTestResultImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享测试结果图片
     *
     * @param bitmap
     */
    public final void shareTestResultImage(Bitmap bitmap) {
        // Builds a style 1 share dialog with event "test_share" and casts it to ShareImageDialog,
        // so style 1 must produce that type. The custom layout shows the bitmap, the nickname when
        // non-empty, and the user's avatar.
        final ShareObject helpObject = ShareHelper.createShareObjectWithoutContent(LearnApp.getInstance().getString(R.string.app_name), LearnApp.instance.getString(R.string.app_name), null, null, null, 1);
        CommonShareDialog.ShareDialogBuilder helpDialog = new CommonShareDialog.ShareDialogBuilder(activity);
        helpDialog.shareUiStyle = 1;
        // The cast happens before the custom callback is set, and show is called only after it.
        ShareImageDialog shareImageDialog = (ShareImageDialog) helpDialog.setShareObjectAndStyle(helpObject).setShareEvent("test_share").build();
        shareImageDialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {
            @Override
            public int getCustomLayoutId() {
                return R.layout.layout_share_test_result;
            }

            @Override
            public int getScreenShotTargetId() {
                return 0;
            }

            @Override
            public void beforeShareClick(View shareLayout) {
            }

            @Override
            public void afterShareClick(View shareLayout) {
            }

            @Override
            public void setCustomLayoutData(View shareLayout) {
                SimpleDraweeView imageView = shareLayout.findViewById(R.id.iv_content);
                TextView textView = shareLayout.findViewById(R.id.tv_username);
                UserHeaderView userHeaderView = shareLayout.findViewById(R.id.avatar);
                imageView.setImageBitmap(bitmap);
                String nickName = UserSession.getInstance().getNickName();
                if (!StringUtils.isEmpty(nickName)) {
                    textView.setText(nickName);
                }
                userHeaderView.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUuid());
            }
        });
        shareImageDialog.show(this.activity.getSupportFragmentManager());
    }

    private void newBrowserHandler(String data, CallBackFunction handler) {
        openNewBrowser(data);
    }

    private void agreeServiceHandler(String data, CallBackFunction handler) {
        agreeService(data);
    }

    private void stopEvaluateHandler(String data, CallBackFunction handler) {
        stopEvaluate(handler);
    }

    private void cancelEvaluateHandler(String data, CallBackFunction handler) {
        cancelEvaluate(handler);
    }

    private void finishActivity() {
        activity.finish();
    }

    /**
     * 展示结果列表弹框
     *
     * @param word      结果列表
     * @param area      气泡箭头方向
     * @param offsetX   气泡X偏移量
     * @param offsetY   气泡Y偏移量
     * @param pageTitle 页面标题
     */
    public final void showWordCard(Word word, int area, int offsetX, int offsetY, String pageTitle) {
        // Dismisses the previous popup first, and shows a new one only while the activity is alive
        // and not finishing. The web view's parent anchors the popup, and a word tapped inside it
        // opens openWordPage.
        if (wordDialog != null) {
            wordDialog.dismiss();
        }
        if (null != activity && !activity.isFinishing()) {
            wordDialog = SearchResultDialog.showWordDialog(activity, PageType.PAGE_ARTICLE.code, (View) webView.getParent(), word, false, clickedWord -> openWordPage(activity, clickedWord), null, area, offsetX, offsetY, pageTitle);
            wordDialog.show();
        }
    }

    /**
     * 查看更多结果
     */
    public static void openWordPage(com.zenritec.recite.base.BaseActivity activity, Word word) {
        // Opens the word learning page with fixed arguments "", 3 and -1.
        ActivityLauncher.openWordLearningBelong(activity, word.getWord(), "", 3, -1);
    }

    public void setCloseCallback(ValueCallback2<Boolean> closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setPageFrom(String from) {
        this.pageFrom = from;
    }

    public void setPayResultCallback(BasePayCallback callback) {
        this.payResultCallback = callback;
    }

    public void setWordClickListener(ReciteJsHandler.WordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    /**
     * The word click handling registered here ("internalWordClick").
     */
    public CommonNativeMethod getJsHandler() {
        return this;
    }

    /**
     * Tells the page whether the screen is on (1) or off (0).
     */
    public void notifyScreenOn(int isScreenOn) {
        // The value goes to the page as its decimal string, with an empty reply callback.
        webView.callHandler("notifyScreenOn", String.valueOf(isScreenOn), EmptyCallBackFunction.INSTANCE);
    }

    /**
     * 分享链接
     *
     * @param shareInfo
     */
    public void shareLink(ActivityShareInfo shareInfo) {
        // Shows a style 0 link dialog. The event name is "<id>_link_share" when an activity id
        // exists, otherwise null. Unlike handleShare, no share outcome is reported back.
        if (shareInfo == null) {
            return;
        }
        String eventName = null;
        if (!TextUtils.isEmpty(shareInfo.getActivityId())) {
            eventName = String.format("%s_link_share", shareInfo.getActivityId());
        }
        final ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(shareInfo.getTitle(), shareInfo.getIntroduction(), shareInfo.getShareUrl(), shareInfo.getImgUrl(), null, 0);
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(activity);
        builder.shareUiStyle = 0;
        builder.setShareObjectAndStyle(shareObject).setShareEvent(eventName).build().show(this.activity.getSupportFragmentManager());
    }

    /**
     * The fields keep the cancelled objects. Each poller creates a fresh Timer afterwards, because
     * a cancelled one cannot schedule again.
     */
    public final void cancelPolling() {
        if (this.pollTask != null) {
            this.pollTask.cancel();
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
        }
    }

    public boolean isBackDisabled() {
        return backDisabled;
    }

    /**
     * Marks the poll done, then refreshes VIP info; a present Optional means the purchase took
     * effect. With showLoading and a dialog, success only changes the dialog, and the page is
     * answered later by its OK button through onPayDialogDismiss. Absence or error answers false
     * and shows the failure state when applicable.
     */
    public final void queryPurchaseStatus(CallBackFunction function, final Map<String, Boolean> params, boolean showLoading) {
        this.polling = true;
        Disposable disposable = UserRightProvider.getInstance().refreshVipInfo().subscribe(aBoolean -> {
            if (aBoolean.isPresent()) {
                if (showLoading && purchaseLoadingDialog != null) {
                    purchaseLoadingDialog.showSuccessState();
                } else if (function != null) {
                    params.put("result", true);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
            } else {
                if (function != null) {
                    params.put("result", false);
                    function.onCallBack(GsonUtils.toJsonSafe(params));
                }
                if (purchaseLoadingDialog != null && showLoading) {
                    purchaseLoadingDialog.showFailureState();
                }
            }
        }, throwable -> {
            if (function != null) {
                params.put("result", false);
                function.onCallBack(GsonUtils.toJsonSafe(params));
            }
            if (purchaseLoadingDialog != null && showLoading) {
                purchaseLoadingDialog.showFailureState();
            }
        });
        // Kept in disposables so release can stop a refresh still running.
        disposables.add(disposable);
    }

    /**
     * 检查支付结果
     *
     * @param data
     * @param callBack
     */
    @Override
    public void refreshUserRightWithCheckId(String data, CallBackFunction callBack) {
        // An empty orderNo answers result false at once. Pay type 8 goes to pollOrderState. Other
        // types may show the loading dialog, whose retry restarts polling and whose OK answers
        // true. They then start startPayPolling and post a PayResult with an empty string and
        // true.
        OrderPayInfo payInfo = GsonUtils.parseObject(OrderPayInfo.class, data);
        Map<String, Boolean> params = new HashMap<>();
        if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderNo())) {
            params.put("result", false);
            callBack.onCallBack(GsonUtils.toJsonSafe(params));
            return;
        }
        if (payInfo.getPayType() == 8) {
            this.pollOrderState(payInfo.getOrderNo(), callBack, params);
        } else {
            if (payInfo.isShowCheckUserRightLoading()) {
                this.purchaseLoadingDialog = PurchaseLoadingDialog.createAndShow(this.activity.getSupportFragmentManager());
                this.purchaseLoadingDialog.setRetryListener(() -> onPayDialogStart(payInfo, callBack, params));
                this.purchaseLoadingDialog.setOkListener(() -> onPayDialogDismiss(params, callBack));
                this.purchaseLoadingDialog.showLoadingState();
            }
            startPayPolling(payInfo.getOrderNo(), callBack, params, payInfo.isShowCheckUserRightLoading());
            PaymentManager.getInstance().postResult(new PaymentManager.PayResult("", true));
        }

    }

    /**
     * 轮询订单状态，每秒一次，最多3次
     *
     * @param orderId
     * @param callBackFunction
     * @param params
     */
    public final void pollOrderState(String orderId, final CallBackFunction callBackFunction, final Map<String, Boolean> params) {
        // Ticks begin after 1 s and repeat every 1 s on the Timer thread. Example: ticks 1 and 2
        // see a status other than 0; tick 3 raises the count to 3 and cancels. A response arriving
        // while the count is 3 then posts SuccessFlag false and answers false. Status 0 in any
        // earlier response sets polling, posts SuccessFlag true and answers true.
        this.cancelPolling();
        this.pollTimer = new Timer();
        this.polling = false;
        this.pollCount = 0;

        this.pollTask = new TimerTask() {
            @Override
            public void run() {
                // With no network the poll stops at once, and the failure answer is delivered on
                // the main thread through observeOn.
                if (!NetworkUtils2.isConnected()) {
                    cancelPolling();
                    Disposable disposable = Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                        if (callBackFunction != null) {
                            params.put("result", false);
                            callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                        }
                    }, throwable -> {
                    });
                    disposables.add(disposable);
                } else {
                    pollCount++;
                    Disposable disposable = ApiHolder.getUserApi().orderState(orderId).compose(RxSchedulers.ioToMain()).subscribe(data -> {
                        if (data.isStatusOK()) {
                            OrderInfo orderInfo = data.getData();
                            // Once one response has succeeded, later responses return early here,
                            // so the page is answered only once with success.
                            if (polling) {
                                // 已成功获取结果
                                return;
                            }
                            // Only orderStatus 0 counts as paid; a null order falls through to the
                            // count check.
                            if (orderInfo != null && orderInfo.getOrderStatus() == 0) {
                                polling = true;
                                params.put("result", true);
                                SuccessFlag successFlag = new SuccessFlag();
                                successFlag.success = true;
                                EventBus.getDefault().post(successFlag);
                                callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                            } else if (pollCount == 3) {
                                // 3次后返回询问结果
                                if (callBackFunction != null) {
                                    SuccessFlag successFlag = new SuccessFlag();
                                    successFlag.success = false;
                                    EventBus.getDefault().post(successFlag);
                                    params.put("result", false);
                                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                                }
                            }
                        } else {
                            // A response without an OK status still ends the poll with false when
                            // it arrives at count 3.
                            if (pollCount == 3) {
                                // 3次后返回询问结果
                                if (callBackFunction != null) {
                                    SuccessFlag successFlag = new SuccessFlag();
                                    successFlag.success = false;
                                    EventBus.getDefault().post(successFlag);
                                    params.put("result", false);
                                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                                }
                            }
                        }
                    }, throwable -> {
                        // Request errors follow the same count-3 rule as failed responses.
                        if (pollCount == 3) {
                            // 3次后返回询问结果
                            if (callBackFunction != null) {
                                SuccessFlag successFlag = new SuccessFlag();
                                successFlag.success = false;
                                EventBus.getDefault().post(successFlag);
                                params.put("result", false);
                                callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
                            }
                        }
                    });
                    disposables.add(disposable);

                    // Cancelling at count 3 stops further ticks, but responses already in flight
                    // still arrive and are handled above.
                    if (pollCount == 3) {
                        cancelPolling();
                    }
                }
            }
        };

        // The first tick runs one second after scheduling, not immediately.
        this.pollTimer.schedule(this.pollTask, 1000L, 1000L);
    }

    /**
     * OK button path: answers result true and dismisses the dialog.
     */
    private void onPayDialogDismiss(Map<String, Boolean> params, CallBackFunction callBackFunction) {
        params.put("result", true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
        this.purchaseLoadingDialog.dismissSelf();
    }

    /**
     * Retry button path: returns the dialog to its loading state and starts a fresh poll that
     * shows it.
     */
    private void onPayDialogStart(OrderPayInfo payInfo, CallBackFunction callBack, Map<String, Boolean> params) {
        this.purchaseLoadingDialog.showLoadingState();
        // 开始请求查询
        this.startPayPolling(payInfo.getOrderNo(), callBack, params, true);
    }

    /**
     * 轮询订单完成状态，每秒一次，最多3次
     *
     * @param orderNo
     * @param callBack
     * @param params
     * @param showLoading
     */
    public final void startPayPolling(String orderNo, final CallBackFunction callBack, final Map<String, Boolean> params, final boolean showLoading) {
        // Same timing and three-request limit as pollOrderState, but it asks checkOrderFinish. The
        // first finished answer cancels the timer and hands over to queryPurchaseStatus, which
        // sets the final result from VIP info. Failures show the dialog's failure state when
        // showLoading is true.
        this.cancelPolling();
        this.pollTimer = new Timer();
        this.polling = false;
        this.pollCount = 0;

        this.pollTask = new TimerTask() {
            @Override
            public void run() {
                if (!NetworkUtils2.isConnected()) {
                    cancelPolling();
                    Disposable disposable = Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                        if (callBack != null) {
                            params.put("result", false);
                            callBack.onCallBack(GsonUtils.toJsonSafe(params));
                        }
                        if (purchaseLoadingDialog != null && showLoading) {
                            purchaseLoadingDialog.showFailureState();
                        }
                    }, throwable -> {
                    });
                    disposables.add(disposable);
                } else {
                    pollCount++;
                    Disposable disposable = ApiHolder.getUserApi().checkOrderFinish(orderNo).compose(RxSchedulers.ioToMain()).subscribe(data -> {
                        if (data.isStatusOK()) {
                            Boolean finished = data.getData();
                            // queryPurchaseStatus sets polling, so responses arriving after the
                            // handover return early.
                            if (polling) {
                                // 已成功获取结果
                                return;
                            }
                            if (finished != null && finished) {
                                // 请求成功，调用查询VIP接口
                                cancelPolling();
                                // Cancelling before the handover stops further ticks, so the VIP
                                // query runs once.
                                queryPurchaseStatus(callBack, params, showLoading);
                            } else {
                                if (pollCount == 3) {
                                    // 3次后返回询问结果
                                    if (callBack != null) {
                                        if (purchaseLoadingDialog != null && showLoading) {
                                            purchaseLoadingDialog.showFailureState();
                                        }
                                        params.put("result", false);
                                        callBack.onCallBack(GsonUtils.toJsonSafe(params));
                                    }
                                }
                            }
                        } else {
                            // A response without an OK status ends the poll with false when it
                            // arrives at count 3, in the same way as an unfinished order.
                            if (pollCount == 3) {
                                // 3次后返回询问结果
                                if (callBack != null) {
                                    if (purchaseLoadingDialog != null && showLoading) {
                                        purchaseLoadingDialog.showFailureState();
                                    }
                                    params.put("result", false);
                                    callBack.onCallBack(GsonUtils.toJsonSafe(params));
                                }
                            }
                        }
                    }, throwable -> {
                        if (pollCount == 3) {
                            // 3次后返回询问结果
                            if (callBack != null) {
                                if (purchaseLoadingDialog != null && showLoading) {
                                    purchaseLoadingDialog.showFailureState();
                                }
                                params.put("result", false);
                                callBack.onCallBack(GsonUtils.toJsonSafe(params));
                            }
                        }
                    });
                    disposables.add(disposable);

                    if (pollCount == 3) {
                        cancelPolling();
                    }
                }
            }
        };

        // Ticks begin after one second and repeat every second until cancelled.
        this.pollTimer.schedule(this.pollTask, 1000L, 1000L);
    }

    /**
     * 开始评测
     *
     * @param params
     * @param callBackFunction
     */
    public final void startEvaluate(SpeechResult.SpeechParams params, CallBackFunction callBackFunction) {
        // No network answers code -3. Content without whitespace, such as "apple", gets a word
        // setting, while "good morning" gets a sentence setting; both carry the phonetic. The code
        // 0 answer only confirms the start, and the score goes later to evaluateCallback. An
        // exception while starting is printed and sends no answer.
        if (!NetworkUtils2.isConnected()) {
            Map<String, Object> param = new HashMap<>();
            param.put("code", -3);
            param.put("msg", "网络异常");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        } else {
            // A recording still marked as running is cancelled before the new one starts.
            if (this.recording) {
                // 停止当前录音
                SpeechRecorder.getInstance().cancelRecording();
            }
            RecordSetting recordSetting;
            if (!WordCaptionsTextView.containsWhitespace(params.getContent())) {
                recordSetting = QuameRoHelper.createWordSettingWithPhonetic(params.getContent(), true, params.getPhonetic());
            } else {
                recordSetting = QuameRoHelper.createSentenceSettingWithPhonetic(params.getContent(), true, params.getPhonetic());
            }
            try {
                final SpeechRecorder.OnSpeechRecordListener recordListener = new SpeechRecorder.OnSpeechRecordListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String error) {
                        // Errors go to evaluateCallback only if stopEvaluate has installed it by
                        // then; otherwise they are dropped.
                        if (evaluateCallback != null) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("code", -1);
                            param.put("msg", error);
                            evaluateCallback.onCallBack(GsonUtils.toJsonSafe(param));
                            evaluateCallback = null;
                        }
                    }

                    @Override
                    public void onVolumeChanged(int volume) {
                    }

                    @Override
                    public void onResult(int quality, String resultJson) {
                        // The result JSON is passed through as a string under data, and the
                        // callback is cleared so one stop yields one answer.
                        if (evaluateCallback != null) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("code", 0);
                            param.put("data", resultJson);
                            evaluateCallback.onCallBack(GsonUtils.toJsonSafe(param));
                            evaluateCallback = null;
                        }
                    }

                    @Override
                    public void onAutoStop() {
                    }

                    @Override
                    public void onRecodStateChange(int i) {
                    }
                };
                // The recorder does not stop by itself; stopEvaluate or cancelEvaluate ends the
                // recording. recording is set only when this call does not throw.
                SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(recordSetting, recordListener);
                Map<String, Object> param = new HashMap<>();
                param.put("code", 0);
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
                recording = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getCurrentPlanBelongType(String data, CallBackFunction callBack) {
        // Answers belong_type of the first active plan, or -1 when there is none or the query
        // fails.
        StudyPlanRepository.observeFirstActivePlan().compose(RxSchedulers.ioToMain()).subscribe(plan -> {
            Map<String, Object> params = new HashMap<>();
            if (plan.isPresent()) {
                params.put("belongType", plan.get().getBelong_type());
            } else {
                params.put("belongType", -1);
            }
            callBack.onCallBack(GsonUtils.toJsonSafe(params));
        }, throwable -> {
            Map<String, Object> params = new HashMap<>();
            params.put("belongType", -1);
            callBack.onCallBack(GsonUtils.toJsonSafe(params));
        });
    }

    @Override
    public void handleShareLink(String data, CallBackFunction callBackFunction) {
        // Parses the share info and delegates to shareLink. No answer is sent, and an unparsable
        // payload shows nothing.
        ActivityShareInfo shareInfo = GsonUtils.parseObject(ActivityShareInfo.class, data);
        shareLink(shareInfo);
    }

    @Override
    public void openHardware(String data, CallBackFunction callBackFunction) {
        // 开启硬件加速
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Runs after the web view has been switched to a hardware layer; the page always gets
        // isOpen true.
        Map<String, Object> params = new HashMap<>();
        params.put("isOpen", true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(params));
    }


    /**
     * 跳转到单词卡片
     *
     * @param data
     * @param callBackFunction
     */
    @Override
    public void openWordCard(String data, CallBackFunction callBackFunction) {
        // Answers code -1 when bookId or itemId is empty. Otherwise it answers code 0 and opens
        // learning for that item, with -1 as the last argument.
        BookItem bookItem = GsonUtils.parseObject(BookItem.class, data);
        Map<String, Object> param = new HashMap<>();
        if (null == bookItem || TextUtils.isEmpty(bookItem.getBookId()) || TextUtils.isEmpty(bookItem.getItemId())) {
            param.put("code", -1);
            param.put("msg", "参数异常");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
        } else {
            param.put("code", 0);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(param));
            ActivityLauncher.openWordBookLearning(activity, bookItem.getBookId(), bookItem.getItemId(), -1);
        }
    }

    /**
     * 获取国际音标和中文释义
     *
     * @param data             {"word": "string"}
     * @param callBackFunction {"result": true, "data": {"us_phonetic": "[美式显示的音标]", "uk_phonetic": "[英式显示的音标]","paraphrase": ["中文释义1","中文释义2","中文释义3"]}}
     */
    @Override
    public void getWordDict(String data, CallBackFunction callBackFunction) {
        // The word is looked up off the main thread. Phonetics are joined per accent inside
        // brackets: two US entries "a" and "b" give "[a,b]", and none leaves the field unset. Type
        // two fills us_phonetic and type one uk_phonetic. A payload without word fails inside the
        // callable, and that error, or a missing word, answers result false with an empty detail.
        final WordLookupResult result = new WordLookupResult();
        final WordLookupResult.WordDetail detail = new WordLookupResult.WordDetail();
        JsonObject param = GsonUtils.fromJson(data, JsonObject.class);
        Observable.fromCallable(() -> WordSearcher.findWord(param.get("word").getAsString()))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new DisposingObserver<Word>() {
                    @Override
                    public void onNext(@NonNull Word word) {
                        if (word != null) {
                            result.setResult(true);
                            StringBuilder stringBuilderUS = new StringBuilder("[");
                            StringBuilder stringBuilderUK = new StringBuilder("[");
                            for (PhoneticInfo info : word.getPhoneticStructure()) {
                                if (info.isTypeTwo()) {
                                    // 美式音标
                                    if (stringBuilderUS.length() > 1) {
                                        stringBuilderUS.append(",");
                                    }
                                    stringBuilderUS.append(info.getPhonetic());
                                } else if (info.isTypeOne()) {
                                    // 英式音标
                                    if (stringBuilderUK.length() > 1) {
                                        stringBuilderUK.append(",");
                                    }
                                    stringBuilderUK.append(info.getPhonetic());
                                }
                            }
                            // The closing bracket is added only when at least one entry was
                            // appended.
                            if (stringBuilderUS.length() > 1) {
                                detail.setUs_phonetic(stringBuilderUS.append("]").toString());
                            }
                            if (stringBuilderUK.length() > 1) {
                                detail.setUk_phonetic(stringBuilderUK.append("]").toString());
                            }
                            // Meanings come from WordUtils.getMeaningsDisplay split on newlines,
                            // one list item per line.
                            detail.setParaphrase(Arrays.asList(WordUtils.getMeaningsDisplay(word).split("\n").clone()));
                            result.setData(detail);
                            LogUtil.error(GsonUtils.toJsonSafe(result));
                        } else {
                            // 单词查找为空
                            result.setResult(false);
                            result.setData(detail);
                        }
                        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        result.setResult(false);
                        result.setData(detail);
                        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
                    }
                });
    }

    /**
     * 获取加密后的用户信息
     *
     * @param param
     * @param jsCallback {"data": "加密结果"}
     */
    @Override
    public void getUserInfo(String param, CallBackFunction jsCallback) {
        // The user info JSON is encrypted with AesCrypto. The key is the first 16 characters of
        // the MD5 of "gameJSBridge" joined with TimeUtils.getCurrentTimeFormat(), so decrypting
        // needs that same time value. Any crypto exception is printed and the page gets no answer.
        String userInfo = GsonUtils.toJsonSafe(BridgeBeanUtils.getGameUserInfo());
        long currentTimeFormat = TimeUtils.getCurrentTimeFormat();
        String beforeMd5 = "gameJSBridge" + currentTimeFormat;
        String md5 = CacheFileUtils.md5String(beforeMd5);
        // 取md5前16位作为密钥
        String key = md5.substring(0, 16);
        try {
            String result = AesCrypto.encrypt(userInfo, key);
            LogUtil.error("encryption-> result " + result);
            Map<String, Object> params = new HashMap<>();
            params.put("data", result);
            jsCallback.onCallBack(GsonUtils.toJsonSafe(params));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * On pause, an unfinished recording is cancelled. The first such pause also creates
     * audioPlayer, plays an empty source through the web view and clears recording; once
     * audioPlayer exists, later pauses cancel without clearing the flag. On destroy, a running
     * recording is cancelled and the flag cleared.
     */
    public LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // 如果此时还有录音没有完成，那么就中断并且清除录音
                if (recording) {
                    SpeechRecorder.getInstance().cancelRecording();
                    if (audioPlayer == null) {
                        audioPlayer = new AudioPlayer();
                        audioPlayer.play(webView, "", EmptyCallBackFunction.INSTANCE);
                        recording = false;
                    }
                }
            } else if (event == Lifecycle.Event.ON_DESTROY && recording) {
                // 如果此时还有录音没有完成，那么就中断并且清除录音
                SpeechRecorder.getInstance().cancelRecording();
                recording = false;
            }
        }
    };
}
