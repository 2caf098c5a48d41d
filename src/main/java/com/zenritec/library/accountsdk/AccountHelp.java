/*
 * Serves as the single entry point of an account SDK. It is a lazily created singleton that
 * implements PublicAccountInterface and passes most calls to two lazily created proxies: one for
 * account and server work, and one for third-party login, share and pay flows. The nested Builder
 * must run build() with the Application first; build stores the context, writes app metadata and
 * host, applies the channel and registers the activity lifecycle callback, and delayInit later
 * adds the system receiver, session id, time sync and data sync. Keys stored by registerChannels
 * sit in instance fields and are read when a login or share is dispatched. mCurrentPlatformType
 * remembers which channel started a flow, so onResultData can route the activity result back to it
 * and then clear it.
 */
package com.zenritec.library.accountsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.PublicAccountInterface;
import com.zenritec.library.accountsdk.ainterface.SilentNotify;
import com.zenritec.library.accountsdk.ainterface.TimeChangeNotify;
import com.zenritec.library.accountsdk.ainterface.feedback.ZenritecFeedbackCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecHWRequestsCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecQuerySkuCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecResumePurchaseCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetOttLoginUrlCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetQRCallback;
import com.zenritec.library.accountsdk.ainterface.third.OppoExitInterface;
import com.zenritec.library.accountsdk.bean.CacheBean;
import com.zenritec.library.accountsdk.bean.GuidBean;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.IHPayType;
import com.zenritec.library.accountsdk.bean.IHQQInfo;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.environment.AppMapping;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.zenritec.library.accountsdk.bean.logevent.IHNetworkEvent;
import com.zenritec.library.accountsdk.bean.pay.HwProductFailMsg;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.broadcast.ZenritecReceiver;
import com.zenritec.library.accountsdk.broadcast.SilentModelReceiver;
import com.zenritec.library.accountsdk.broadcast.TimeChangeReceiver;
import com.zenritec.library.accountsdk.db.DBDataSyncManager;
import com.zenritec.library.accountsdk.db.log.DBLogDataManager;
import com.zenritec.library.accountsdk.modular.ProxyAccountApi;
import com.zenritec.library.accountsdk.modular.RealAccountApi;
import com.zenritec.library.accountsdk.modular.fetch.FetchApiTask;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataSyncProxy;
import com.zenritec.library.accountsdk.modular.third.ProxyThirdApi;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.HttpDns;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.notification.IHNotificationManager;
import com.zenritec.library.accountsdk.onekeylogin.IHAuthLoginManager;
import com.zenritec.library.accountsdk.onekeylogin.ZenriTecAuthLoginCallback;
import com.zenritec.library.accountsdk.shanyan.IHSimLoginManager;
import com.zenritec.library.accountsdk.task.RemoveAccountTask;
import com.zenritec.library.accountsdk.task.feedback.FeedbackTask;
import com.zenritec.library.accountsdk.utils.CacheUtil;
import com.zenritec.library.accountsdk.utils.ChannelUtils;
import com.zenritec.library.accountsdk.utils.ZenriTecLibSharePreference;
import com.zenritec.library.accountsdk.utils.ZenritecLogUtils;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.LoginCacheUtils;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.ProfessionUtils;
import com.zenritec.library.accountsdk.utils.ThirdLoginCacheUtil;
import com.zenritec.library.accountsdk.utils.Utils;
import com.zenritec.library.accountsdk.worker.LogWorkerExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.xbill.DNS.Lookup;

/**
 * Most interface methods only resolve a proxy through the synchronized getters and pass their
 * arguments on, so threading, callback timing and network behavior are decided by the proxies, not
 * here.
 */
public class AccountHelp implements PublicAccountInterface {

    /**
     * Context-registered receiver for the system actions listed in registerBroastState; non-null
     * means registered, which is how that method skips a second registration and how
     * destoryAccountSDK knows to unregister.
     */
    private ZenritecReceiver mZenritecReceiver;
    /**
     * Set by Builder.build before the main-process check, so it holds the Application in every
     * process once build has run; the receivers, lifecycle callback and clipboard read all go
     * through it, and the two local-listener methods dereference it without a null check.
     */
    public Application mContext;
    /**
     * Declared as BaseProxy but only ever created as ProxyAccountApi by getProxyAccountApi, which
     * casts it back; assign it only through that getter so the cast keeps holding.
     */
    private BaseProxy mProxyAccountApi;
    /**
     * Likewise created only as ProxyThirdApi by getProxyThirdApi, which depends on that for its
     * cast.
     */
    private BaseProxy mProxyThirdApi;
    /**
     * The key and secret fields below are filled by registerChannels according to channel code;
     * each stays null until its code is registered, and the login and share dispatchers pass them
     * on as they are.
     */
    private String wxAppid;
    private String wxSecret;
    private String qqAppid;
    private String qqSecret;
    private String twKey;
    private String twSecret;
    private String fbAppid;
    private String vivoid;
    private String oppoSecret;
    private String flymeKey;
    private String googlebase64key;
    private String tencentAppid;
    private String xiaomiOttAppid;
    private String xiaoduSecret;
    private String xiaoduId;

    /**
     * Process-wide cache for getDeviceId; empty means not resolved yet, so the next call reads the
     * cache file or generates an id, and setInnderD can overwrite it directly.
     */
    private static String DevicesId = "";

    private static String mUnionId;

    /**
     * Process-wide cache for getGUID, empty until the first successful resolution.
     */
    private static String GUID = "";
    /**
     * Non-null only after registerAppLifeCallback has registered it; isFrontTask returns false
     * while it is null.
     */
    private AppActivityLifeCallback mAppActivityLifeCallback;

    /**
     * Channel code of the flow in progress, written by loginWithChannel, shareWithChannel and
     * payWithChannel and consumed once by onResultData, which resets it to empty; starting a
     * second flow before the first result arrives replaces it.
     */
    @IHChannelType.Channel
    public String mCurrentPlatformType;
    /**
     * Copied from the Builder in build through setDebug and reported by isDebug.
     */
    private boolean isDebug;

    //线程处理
    private Handler mHandler = null;
    /**
     * These two local-broadcast receivers are created on the first registration that has a
     * non-null callback; while they exist, later registrations are ignored, so the first callback
     * stays in effect until destoryAccountSDK sets the fields to null.
     */
    private TimeChangeReceiver timeChangeReceiver;
    private SilentModelReceiver silentModelReceiver;
    /**
     * Created with the singleton; tasks handed out through getSingleThreadExecutor run one at a
     * time, in submission order, on its single worker thread.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Receives the page start and page end messages built by logPageStart and logPageEnd.
     */
    private LogWorkerExecutor mLogWorkerExecutor = LogWorkerExecutor.getInstance();

    /**
     * Private so the only instance comes from SingletonHolder; the handler is bound to the main
     * looper whatever thread runs the constructor, so anything posted to it runs on the UI thread.
     */
    private AccountHelp() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called by build right after setAPPMetaData, so both calls read the metadata just stored; the
     * value returned by getPublicKey is not used here.
     */
    private void checkParamter() {
        Utils.isCheckMsg(MetaDataUtil.getAppName());
        MetaDataUtil.getPublicKey();
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the single
     * AccountHelp is built lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static AccountHelp instance = new AccountHelp();
    }

    public static AccountHelp getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Synchronized on the singleton, so concurrent first calls create one proxy and every later
     * call returns that same object; getProxyThirdApi below follows the same pattern.
     */
    private synchronized ProxyAccountApi getProxyAccountApi() {
        if (mProxyAccountApi == null) {
            mProxyAccountApi = new ProxyAccountApi();
        }
        return (ProxyAccountApi) mProxyAccountApi;
    }

    private synchronized ProxyThirdApi getProxyThirdApi() {
        if (mProxyThirdApi == null) {
            mProxyThirdApi = new ProxyThirdApi();
        }
        return (ProxyThirdApi) mProxyThirdApi;
    }

    /**
     * 注册Activity生命周期回调
     */
    private void registerAppLifeCallback() {
        // Both checks together give one registration per field lifetime; before build has set
        // mContext nothing is registered, and after destoryAccountSDK clears the field a new
        // callback can be registered.
        if (mContext != null && mAppActivityLifeCallback == null) {
            mAppActivityLifeCallback = new AppActivityLifeCallback();
            mContext.registerActivityLifecycleCallbacks(mAppActivityLifeCallback);
        }
    }

    /**
     * 注册广播
     */
    private void registerBroastState() {
        try {
            // Repeated calls leave a single registration, which matches the single unregister in
            // destoryAccountSDK.
            if (mZenritecReceiver != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");//监听wifi是连接状态还是断开状态
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.media.RINGER_MODE_CHANGED");
            filter.addAction("android.intent.action.TIME_SET");//系统时间被设置

            // The field is assigned before registerReceiver runs, so if that call throws, for
            // example with mContext still null, the field stays non-null and later calls return at
            // the guard above without retrying.
            mZenritecReceiver = new ZenritecReceiver();
            mContext.registerReceiver(mZenritecReceiver, filter);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * APPSESSION is set to the current time in seconds only when empty, and this method never
     * overwrites a non-empty value, so later calls keep the first session. Local log setup runs
     * only when a device id resolves to non-empty, and getDeviceId returns empty on any exception.
     */
    private void registerWithAppId() {
        if (TextUtils.isEmpty(Global.APPSESSION)) {
            Global.APPSESSION = String.valueOf(Utils.getCurrentTimeSecond());
        }
        //校准盒子的时间
        currentServerTime();
        //初始化本地调试日志
        if (!TextUtils.isEmpty(getDeviceId())) {
            initLocalLog();
        }
    }

    /**
     * 是否是debug模式
     *
     * @param isDebug
     */
    private void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Only the first non-null notifier is used: once the receiver exists, later calls return
     * without replacing it. It is registered with LocalBroadcastManager, so it receives only
     * broadcasts sent through that manager inside this app, and mContext must already be set by
     * build.
     */
    @Override
    public void addSilentDetectorListener(SilentNotify silentNotify) {
        if (silentNotify == null) return;
        if (silentModelReceiver == null) {
            silentModelReceiver = new SilentModelReceiver(silentNotify);
            IntentFilter silentIntentFileter = new IntentFilter("com.zenritec.library.slient");
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(silentModelReceiver, silentIntentFileter);
        }
    }

    /**
     * Builds a FetchApiTask with an empty first argument and null callbacks only to read the sign
     * computed by its builder from the given params.
     */
    @Override
    public String appSignForParams(Map params) {
        return new FetchApiTask("", params, null, null).getBuilder().getSign();
    }

    @Override
    public void authLogin(ZenriTecCallback callback) {
        IHAuthLoginManager.getInstance().authLogin(callback);
    }

    @Override
    public void beginBackgroundTask() {
        ZenritecLogUtils.beginBackgroundTask();
    }

    /**
     * Both bindMobile overloads call thirdBindMobile with six empty strings for the remaining
     * fields; this one passes the QR code callback and the next passes null.
     */
    @Override
    public void bindMobile(Activity context, String mobile, String smsCode, IHCreateQRCodeCallback qrCodeCallback, ZenriTecCallback callback) {
        getProxyAccountApi().thirdBindMobile(context, getProxyThirdApi(), mobile, smsCode, "", "", "", "", "", "", qrCodeCallback, callback);
    }

    @Override
    public void bindMobile(Activity context, String mobile, String smsCode, ZenriTecCallback callback) {
        getProxyAccountApi().thirdBindMobile(context, getProxyThirdApi(), mobile, smsCode, "", "", "", "", "", "", null, callback);
    }


    @Override
    public void cancelOTTLogin() {
        getProxyAccountApi().cancelOTTLogin();
    }

    @Override
    public void cancelQRBindMobile() {
        getProxyAccountApi().cancelQRBindMobile(getProxyThirdApi());
    }

    /**
     * Only channel code "3" has a QR login to cancel; any other code, including null, does nothing
     * because "3".equals(null) is false.
     */
    @Override
    public void cancelQRLoginChannel(String channelCode) {
        if ("3".equals(channelCode)) {
            getProxyThirdApi().cancelWXQrcodeLogin();
        }
    }

    /**
     * Returns the SdkResult to the caller, while the next overload reports through the callback
     * instead; both send the same two passwords to changePassWord.
     */
    @Override
    public SdkResult changeOldPassword(String oldPassword, String newPassword) {
        return getProxyAccountApi().changePassWord(oldPassword, newPassword);
    }

    @Override
    public void changeOldPassword(String oldPassword, String newPassword, ZenriTecCallback callback) {

        getProxyAccountApi().changePassWord(oldPassword, newPassword, callback);
    }

    @Override
    public void checkFeedbackWith(ZenritecFeedbackCallback callback) {
        getProxyAccountApi().checkFeedbackWith(callback);
    }

    @Override
    public void checkPayState(String orderId, ZenriTecPayCallback callback) {
        getProxyAccountApi().checkPayState(orderId, callback);
    }

    /**
     * Runs only when the channel stored by setChannel is "huawei" or "hwglobal" and an activity is
     * given; otherwise the call does nothing.
     */
    @Override
    public void checkUpdateHuawei(Activity activity) {
        if (Global.APPCHANNEL.equals("huawei") || Global.APPCHANNEL.equals("hwglobal")) {
            if (activity != null) {
                getProxyThirdApi().initHuaWeiAndCheckUpdate(activity);
            }
        }
    }

    /**
     * Built from the app id stored by the Builder and the current language value, so a setLanguage
     * call changes the lang parameter of every later URL from this method and from parentGuideURL,
     * privacyKidsURL, privacyURL and termsURL.
     */
    @Override
    public String companyIntroductionURL() {
        String introMsg = "https://www.vendor.example/brief.html?appid=" + MetaDataUtil.getAppId() + "&lang=" + Global.LANGUAGE.value;
        return introMsg;
    }

    /**
     * Only asks the account proxy for the server time; delayInit reaches it through
     * registerWithAppId, and destoryAccountSDK resets RealAccountApi.isSyncTime.
     */
    @Override
    public void currentServerTime() {
        getProxyAccountApi().getServerTime();
    }

    /**
     * 延迟初始化：注册广播、校准时间、数据同步与推荐
     */
    protected void delayInit() {
        registerBroastState();
        registerWithAppId();

        if (AppMapping.isInDataWhiteList()) {//只有白名单内的appid才开启数据同步
            IHDataSyncHelp.getInstance().initDataSync();
        }
        //刷新职业数据
        ProfessionUtils.refreshData();
        OperationHelp.getInstance().getRecommend();
    }


    /**
     * 销毁账号管理SDK，清空数据
     */
    public void destoryAccountSDK() {
        // The logging and time-sync flags are cleared first. Each unregister is guarded, and the
        // local receivers and the lifecycle callback are set to null, so the register methods can
        // register them again later. Every step shares one try block, so an exception stops the
        // remaining steps and is only logged. After this, getZenritecHandler returns null.
        try {
            Global.isPostZenriTecLog = false;
            RealAccountApi.isSyncTime = false;
            if (mZenritecReceiver != null && mContext != null) {
                mContext.unregisterReceiver(mZenritecReceiver);
                mZenritecReceiver = null;
            }

            if (timeChangeReceiver != null && mContext != null) {
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(timeChangeReceiver);
                timeChangeReceiver = null;
            }

            if (silentModelReceiver != null && mContext != null) {
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(silentModelReceiver);
                silentModelReceiver = null;
            }

            if (mContext != null && mAppActivityLifeCallback != null) {
                mContext.unregisterActivityLifecycleCallbacks(mAppActivityLifeCallback);
                mAppActivityLifeCallback = null;
            }
            //销毁其他任务
            OperationHelp.getInstance().desotry();

            //销毁华为相关资源
            getProxyThirdApi().destoryHuawei();

            DBDataSyncManager.getInstance().closeDataBase();

            // Drops every pending message and callback on the main-thread handler before the
            // reference is released, so nothing queued earlier runs after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            HttpDns.clearIp();
        } catch (Exception e) {
            L.e(e.toString());
        }

    }

    @Override
    public void endBackgroundTask() {
        ZenritecLogUtils.endBackgroundTask();
    }

    /**
     * A null or empty map gives an empty extra string; otherwise the map is serialized to JSON and
     * passed to FeedbackTask, whose getUrl supplies the result. removeAccountURLWithExtra follows
     * the same steps with RemoveAccountTask.
     */
    @Override
    public <T> String feedbackURLWithExtra(Map<String, T> extra) {
        String ext = "";
        if (extra != null && !extra.isEmpty()) {
            ext = Utils.mapToJson(extra);
        }

        FeedbackTask feedTask = new FeedbackTask(ext);
        String url = feedTask.getUrl();
        return url;
    }

    /**
     * Before reporting the stored finish flag it closes the sync database, releases the merge lock
     * and clears the pending sync tasks, so these steps run on every call whatever value is
     * returned.
     */
    @Override
    public boolean finishedLogin() {
        DBDataSyncManager.getInstance().closeDataBase();
        IHDataSyncProxy.mergeLock.set(false);
        IHDataSyncHelp.getInstance().cleanTask();
        return ZenriTecLibSharePreference.appFinishLogin();
    }


    /**
     * Returns at once when currentNetworkStatus() is 0. Observable.just(0) serves only to move the
     * flush onto a scheduler, and the subscription is not kept, hence the CheckResult suppression.
     */
    @Override
    @SuppressLint("CheckResult")
    public void flushLogData() {
        if (IHNetworkHelp.getInstance().currentNetworkStatus() == 0) {
            return;
        }
        // The scheduler follows Global.isBatchLog, which build sets: app id "4" gives true and the
        // flush runs on the io scheduler, while app id "2" gives false and it runs on the main
        // thread.
        Scheduler main = AndroidSchedulers.mainThread();
        Scheduler scheduler = main;
        if (Global.isBatchLog) {
            scheduler = Schedulers.io();
        }
        Observable.just(0).observeOn(scheduler).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                getProxyAccountApi().flushLogData();
            }
        });
    }


    @Override
    public IHAccountBean getCurrentAccount() {
        return ZenriTecLibSharePreference.getCurrentAccount();
    }

    /**
     * Returns an empty string when there is no stored account or its user id is empty or "-1";
     * "-1" is the same value that isLogin and logEvent treat as signed out.
     */
    @Override
    public String getCurrentUid() {
        IHAccountBean account = getCurrentAccount();
        if (account == null || TextUtils.isEmpty(account.getUserid()) || "-1".equals(account.getUserid())) {
            return "";
        }
        return account.getUserid();
    }

    /**
     * Looks in the static cache first, then the cache file, and otherwise generates a new id. A
     * generated id is saved only when non-empty, so an empty result is retried on the next call.
     * Synchronized, so two threads cannot both generate and save different ids. Any exception
     * returns an empty string for that call.
     */
    @Override
    public synchronized String getDeviceId() {
        try {
            if (!TextUtils.isEmpty(DevicesId)) {
                return DevicesId;
            }

            CacheBean cacheObjectFile = CacheUtil.getInstance().getCacheObjectFile();
            if (cacheObjectFile == null || TextUtils.isEmpty(cacheObjectFile.getDevicesId())) {
                DevicesId = Utils.generDevicesId();
                if (!TextUtils.isEmpty(DevicesId)) {
                    CacheBean cacheBean = new CacheBean();
                    cacheBean.setDevicesId(DevicesId);
                    CacheUtil.getInstance().saveObjectFile(cacheBean);
                }
            } else {
                DevicesId = cacheObjectFile.getDevicesId();
            }
        } catch (Exception e) {
            return "";
        }
        return DevicesId;
    }


    /**
     * The getters below return the raw values stored by registerChannels, null for any channel
     * code that was never registered.
     */
    public String getFbAppid() {
        return fbAppid;
    }

    public String getFlymeKey() {
        return flymeKey;
    }

    /**
     * Follows the same order as getDeviceId, but a generated value is saved even when empty, and
     * it is kept in a separate file under CacheUtil.UUIDNAME.
     */
    @Override
    public synchronized String getGUID() {
        try {
            if (!TextUtils.isEmpty(GUID)) {
                return GUID;
            }

            GuidBean cacheObjectFile = CacheUtil.getInstance().getGUIDFile();
            if (cacheObjectFile == null || TextUtils.isEmpty(cacheObjectFile.getGuid())) {
                GUID = Utils.getLocalDevicesId();
                GuidBean cacheBean = new GuidBean(GUID);
                CacheUtil.getInstance().saveObjectFile(CacheUtil.UUIDNAME, cacheBean);
            } else {
                GUID = cacheObjectFile.getGuid();
            }
        } catch (Exception e) {
            return "";
        }
        return GUID;
    }


    public String getGooglebase64key() {
        return googlebase64key;
    }

    /**
     * 获取IhumanHandler
     *
     * @return
     */
    public Handler getZenritecHandler() {
        return mHandler;
    }

    /**
     * 自己的devices
     *
     * @return
     */
    @Deprecated
    public String getInnerD() {
        return DevicesId;
    }

    public String getOppoSecret() {
        return oppoSecret;
    }

    @Override
    @Nullable
    public IHQQInfo getQQInfo() {
        return Global.ihqqInfo;
    }

    public String getQqAppid() {
        return qqAppid;
    }

    public String getQqSecret() {
        return qqSecret;
    }

    @Override
    public String[] getRecentMobile() {
        return ZenriTecLibSharePreference.getRecentMobile();
    }

    /**
     * Recreates the executor only when the field is null; otherwise every caller shares the one
     * worker thread, so submitted tasks run in order.
     */
    public ExecutorService getSingleThreadExecutor() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor;
    }

    public String getTencentAppid() {
        return tencentAppid;
    }

    public String getTwKey() {
        return twKey;
    }

    public String getTwSecret() {
        return twSecret;
    }

    @Override
    public String getUserAgent() {
        return HttpTask.packUaMsg();
    }

    public String getVivoId() {
        return vivoid;
    }

    @Override
    public void getWXPayQRCode(PayEneity payEneity, int channelPayType, ZenriTecGetQRCallback zenriTecGetQRCallback) {
        getProxyAccountApi().getWXPayQRCode(payEneity, channelPayType, zenriTecGetQRCallback);
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getXiaoduId() {
        return xiaoduId;
    }

    public String getXiaoduSecret() {
        return xiaoduSecret;
    }

    public String getiaomiOttAppid() {
        return xiaomiOttAppid;
    }

    /**
     * Remote debug logging turns on only when the clipboard text starts with "online-debug", which
     * also registers the log channel through the proxy; any other text, or none, turns the flag
     * off. The clipboard is read through mContext, so this needs build to have run.
     */
    public void initLocalLog() {
        String text = Utils.getTextFromClipboard(mContext);
        if (!TextUtils.isEmpty(text) && text.startsWith("online-debug")) {
            Global.isPostZenriTecLog = true;
            getProxyAccountApi().regiestZenritecLog();
        } else {
            Global.isPostZenriTecLog = false;
        }
    }

    /**
     * Only codes "3", "4", "6", "7" and "10" are checked; every other code, and null or empty,
     * returns false.
     */
    public boolean isAppInstalledForChannelType(@IHChannelType.Channel String channelCode) {
        // 3是微信 4是QQ 6是facebook 7是twitter 10是vivo
        if (!TextUtils.isEmpty(channelCode) && "3".equals(channelCode)) {
            return Utils.isWeixinAvilible();
        } else if (!TextUtils.isEmpty(channelCode) && "4".equals(channelCode)) {
            return Utils.isQQClientAvailable();
        } else if (!TextUtils.isEmpty(channelCode) && "6".equals(channelCode)) {
            return Utils.isFBClientAvailable();
        } else if (!TextUtils.isEmpty(channelCode) && "7".equals(channelCode)) {
            return Utils.isTwitterClientAvailable();
        } else if (!TextUtils.isEmpty(channelCode) && "10".equals(channelCode)) {
            return Utils.isVivoPlugAvailable();
        }
        return false;
    }


    /**
     * 支付的渠道是否开启
     *
     * @param activity
     * @param payChannelCode
     * @param isPayReadyCallback
     */
    public void isAppInstalledForPayChannelType(Activity activity, @IHPayType.Channel String payChannelCode, ZenriTecPayReadyCallback isPayReadyCallback) {
        // The message is "success" for both states here; only the state tells whether the app was
        // found.
        if (!TextUtils.isEmpty(payChannelCode) && "weixin".equals(payChannelCode)) {
            if (isPayReadyCallback != null) {
                int state = Utils.isWeixinAvilible() ? 0 : -1;
                isPayReadyCallback.isPayReady(state, "success");
            }

        } else if (!TextUtils.isEmpty(payChannelCode) && "alipay".equals(payChannelCode)) {
            if (isPayReadyCallback != null) {
                int state = 0;
                // The installed-app check is made only on API 28 and above; below 28 the state
                // stays 0 and "success" is reported without checking.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (!Utils.isAlipayAvilible()) {
                        state = -1;
                        isPayReadyCallback.isPayReady(state, "fail");
                        return;
                    }
                }
                isPayReadyCallback.isPayReady(state, "success");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "huawei".equals(payChannelCode)) {
            // The "huawei" pay code requires channel "huawei" exactly; "hwglobal" apps must use
            // "huaweiiap" below.
            if (Global.APPCHANNEL.equals("huawei")) {
                getProxyThirdApi().isReadyHuaWeiServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "huaweiiap".equals(payChannelCode)) {
            if (Global.APPCHANNEL.equals("hwglobal")) {
                getProxyThirdApi().isReadyHuaWeiServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "vivo".equals(payChannelCode)) {
            if (Global.APPCHANNEL.equals("vivo")) {
                getProxyThirdApi().isReadyVivoServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "oppo".equals(payChannelCode)) {
            if (Global.APPCHANNEL.equals("oppo")) {
                getProxyThirdApi().isReadyOppoServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "xiaomiott".equals(payChannelCode)) {
            if (Global.APPCHANNEL.equals("xiaomiott")) {
                getProxyThirdApi().isReadyXiaomiOttServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "baidushow".equals(payChannelCode)) {
            if (Global.APPCHANNEL.equals("xiaodu")) {
                getProxyThirdApi().isReadyXiaoduServices(activity, isPayReadyCallback);
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        } else if (!TextUtils.isEmpty(payChannelCode) && "iab".equals(payChannelCode)) {
            // The "iab" code is answered synchronously from isSupportGooglePay, with true giving 0
            // and "success" and false giving -1 and "fail".
            if (Global.APPCHANNEL.equals("google")) {
                boolean readyState = getProxyThirdApi().isSupportGooglePay();
                if (isPayReadyCallback != null)
                    isPayReadyCallback.isPayReady(readyState ? 0 : -1, readyState ? "success" : "fail");
            } else {
                if (isPayReadyCallback != null) isPayReadyCallback.isPayReady(-1, "fail");
            }
        }

    }

    @Override
    public boolean isDebug() {

        return (isDebug);
    }

    /**
     * Returns false before the lifecycle callback is registered; otherwise returns the callback's
     * isBackground() value as it is.
     */
    public boolean isFrontTask() {
        if (mContext == null || mAppActivityLifeCallback == null)
            return false;
        return mAppActivityLifeCallback.isBackground();
    }

    /**
     * Global.isLogin is a three-state cache: -1 means unknown and triggers one lookup of the
     * stored account, which then stores 1 or 0. Later calls read only the cache, and
     * logoutWithBlock writes 0. Synchronized, so the lookup and the write happen together.
     */
    @Override
    public synchronized boolean isLogin() {
        if (-1 == Global.isLogin.get()) {
            IHAccountBean account = getCurrentAccount();
            if (account != null && !"-1".equals(account.getUserid())) {
                Global.isLogin.set(1);
            } else {
                Global.isLogin.set(0);
            }
        }
        return 1 == Global.isLogin.get();
    }

    @Override
    public boolean isOverseas() {
        return Global.isOverseas.get();
    }

    /**
     * The stream type defaults to 3; when values are passed, only the first is used, and it is
     * also stored in Global.DEFAULT_AUDIOSTREAM for other code that reads that global. Example:
     * isSlient(5, 2) checks 5 and stores 5.
     */
    @Override
    public boolean isSlient(int... streamType) {
        int streamtype = 3;
        if (streamType != null && streamType.length > 0) {
            Global.DEFAULT_AUDIOSTREAM = streamType[0];
            streamtype = streamType[0];
        }
        return Utils.isSinent(streamtype);
    }


    @Override
    public boolean isSupportAuthLogin() {
        return IHAuthLoginManager.getInstance().isSupportAuthLogin();
    }

    @Override
    public boolean isSupportSimLogin() {
        return IHSimLoginManager.getInstance().isSupportSimLogin();
    }

    @Override
    public boolean isValidPassword(String password) {
        return getProxyAccountApi().isValidPassword(password);
    }


    /**
     * The log convenience methods differ only in the event code passed to logEvent: 1005000 here,
     * 1006000 for logActionData, 1004000 for logMission and 1007000 for logStatus; map arguments
     * are serialized to JSON first.
     */
    @Override
    public void logAction(String keyName, Map infoEvent) {
        String info = Utils.mapToJson(infoEvent);
        logEvent("1005000", keyName, info, null);
    }

    @Override
    public void logActionData(String keyName, String infoEvent) {
        logEvent("1006000", keyName, infoEvent, null);
    }

    @Override
    public void logActionData(String keyName, Map infoEvent) {
        String info = Utils.mapToJson(infoEvent);
        logEvent("1006000", keyName, info, null);
    }

    @Override
    public void logEvent(String eventCode, String infoEvent, ZenriTecCallback callback) {
        logEvent(eventCode, "", infoEvent, callback);
    }

    /**
     * With no account, or a user id of "-1", the event is logged with an empty uid and user
     * channel "2"; otherwise the uid is the account's user id and the channel is its channel type.
     * A null user id becomes the text "null" through string concatenation. logNetworkEvent repeats
     * the same rule.
     */
    public void logEvent(String eventCode, String keyName, String infoEvent, ZenriTecCallback callback) {
        IHAccountBean iHAccountBean = getCurrentAccount();
        String uid = "";
        String userChannel = "2";
        if (iHAccountBean != null && !"-1".equals(iHAccountBean.getUserid())) {
            uid = uid + iHAccountBean.getUserid();
            userChannel = iHAccountBean.getChannelType();
        }
        getProxyAccountApi().logEvent(eventCode, keyName, infoEvent, userChannel, uid, callback);
    }

    /**
     * Writes an actionList entry into the caller's own map, holding the list serialized to JSON,
     * before logging; a null map logs nothing.
     */
    @Override
    public void logMission(String keyName, Map infoEvent, ArrayList actionLIst) {
        if (infoEvent != null) {
            infoEvent.put("actionList", Utils.mapListToJson(actionLIst));
            String info = Utils.mapToJson(infoEvent);
            logEvent("1004000", keyName, info, null);
        }
    }

    @Override
    public void logNetworkEvent(IHNetworkEvent iHNetworkEvent, ZenriTecCallback callback) {
        if (iHNetworkEvent == null) return;

        IHAccountBean iHAccountBean = getCurrentAccount();
        String uid = "";
        String userChannel = "2";
        if (iHAccountBean != null && !"-1".equals(iHAccountBean.getUserid())) {
            uid = uid + iHAccountBean.getUserid();
            userChannel = iHAccountBean.getChannelType();
        }
        getProxyAccountApi().logNetErrorEvent(iHNetworkEvent, userChannel, uid, callback);
    }


    @Override
    public void logPageEnd(String keyName) {
        if (keyName == null) return;
        // mHandler only supplies the Message object. The message is handed to LogWorkerExecutor,
        // not sent through the handler. mHandler may be null here.
        Message msg = Message.obtain(mHandler, 1008002);
        msg.obj = keyName;
        mLogWorkerExecutor.postWork(msg);
    }

    /**
     * Takes a pooled Message with code 1008001, paired with 1008002 in logPageEnd, and hands it to
     * the log worker; a null key name is dropped.
     */
    @Override
    public void logPageStart(String keyName) {
        if (keyName == null) return;
        Message msg = Message.obtain(mHandler, 1008001);
        msg.obj = keyName;
        mLogWorkerExecutor.postWork(msg);
    }

    @Override
    public void logStatus(String keyName, Map infoEvent) {
        String info = Utils.mapToJson(infoEvent);
        logEvent("1007000", keyName, info, null);
    }

    @Override
    public void logThirdEvent(String activity, String infoEvent) {
        getProxyAccountApi().logThirdEvent(activity, infoEvent);
    }

    @Override
    public void loginOTT(ZenriTecGetOttLoginUrlCallback ottLoginUrlCallback,
                         ZenriTecCallback loginCallback) {
        getProxyAccountApi().loginOTT(ottLoginUrlCallback, loginCallback);
    }

    /**
     * Only code "3" starts a QR login, using the stored wxAppid; other codes return without
     * invoking either callback.
     */
    @Override
    public void loginQRChannel(@IHChannelType.Channel String channelCode,
                               boolean thirdToken, IHCreateQRCodeCallback qrCodeCallback,
                               ZenriTecCallback callback) {
        if ("3".equals(channelCode)) {
            getProxyThirdApi().loginWXWithQRCode(wxAppid, true, thirdToken, qrCodeCallback, callback);
        }
    }

    /**
     * Records the channel before dispatching so onResultData can route the result. For "4" and
     * "6", when needReCreate is false and the cached login belongs to the same channel, the cached
     * openid, token and union are reused through quickLoginWithChannelType instead of starting the
     * channel's own login. Codes "9" and "14" both go to loginHuaWei but keep their own code.
     * channelCode must be non-null, or equals throws.
     */
    @Override
    public void loginWithChannel(Activity context, @IHChannelType.Channel String channelCode, boolean needReCreate, ZenriTecCallback callback) {

        // 3是微信 4是QQ 6是facebook 7是twitter 9/14是华为 10是vivo 11是oppo
        if (channelCode.equals("3")) {
            mCurrentPlatformType = "3";
            getProxyThirdApi().loginWX(context, wxAppid, wxSecret, true, needReCreate, callback);
        } else if (channelCode.equals("4")) {
            mCurrentPlatformType = "4";
            if (!needReCreate && LoginCacheUtils.getLoginCache() != null && LoginCacheUtils.getLoginCache().getChannelType().equals("4")) {
                quickLoginWithChannelType("4", LoginCacheUtils.getLoginCache().getOpenid(), LoginCacheUtils.getLoginCache().getToken(), LoginCacheUtils.getLoginCache().getUnion(), needReCreate, callback);
            } else {
                getProxyThirdApi().loginQQ(context, qqAppid, qqSecret, true, needReCreate, callback);
            }

        } else if (channelCode.equals("6")) {
            mCurrentPlatformType = "6";
            if (!needReCreate && LoginCacheUtils.getLoginCache() != null && LoginCacheUtils.getLoginCache().getChannelType().equals("6")) {
                quickLoginWithChannelType("6", LoginCacheUtils.getLoginCache().getOpenid(), LoginCacheUtils.getLoginCache().getToken(), LoginCacheUtils.getLoginCache().getUnion(), needReCreate, callback);
            } else {
                getProxyThirdApi().loginFacebook(context, fbAppid, null, true, needReCreate, callback);
                // The Facebook id is pushed to the third-party proxy after the login call as well
                // as in registerChannels, so it is set even when registerChannels ran before that
                // proxy existed.
                getProxyThirdApi().setApplicationFBId(fbAppid);
            }
        } else if (channelCode.equals("7")) {
            mCurrentPlatformType = "7";
            getProxyThirdApi().loginTwitter(context, twKey, twSecret, true, callback);
        } else if (channelCode.equals("9") || channelCode.equals("14")) {
            mCurrentPlatformType = channelCode;
            getProxyThirdApi().loginHuaWei(context, "", true, needReCreate, callback);
        } else if (channelCode.equals("10")) {
            mCurrentPlatformType = "10";
            getProxyThirdApi().loginVivo(context, vivoid, true, callback);
        } else if (channelCode.equals("11")) {
            mCurrentPlatformType = "11";
            getProxyThirdApi().loginOppo(context, "", true, callback);
        }

        // Runs after the dispatch for every code, including unknown ones, so a cached login is
        // used at most once; the quick-login branch has already read its values by this point.
        LoginCacheUtils.clearCache();
    }

    /**
     * 邮箱验证码登录
     *
     * @param email
     * @param verifyCode
     * @param serverCallback
     */
    @Override
    public void loginWithEmail(String email, String verifyCode, ZenriTecCallback serverCallback) {
        getProxyAccountApi().loginWithEmail(email, verifyCode, serverCallback);
    }


    /**
     * 手机验证码登录
     *
     * @param mobile
     * @param code
     * @param callback
     */
    @Override
    public void loginWithMobile(String mobile, String code, ZenriTecCallback callback) {
        getProxyAccountApi().loginWithMobile(false, mobile, code, callback);
    }

    @Override
    public void loginWithPassword(String mobile, String password, ZenriTecCallback callback) {
        getProxyAccountApi().loginWidthPassword(mobile, password, callback);
    }

    /**
     * Deletes the stored account and third-party tokens, closes both databases and stores 0 in the
     * login cache, so isLogin reports signed out without another lookup. The results of
     * checkEvent(null) and isSupportSimLogin are not used, and the method returns true.
     */
    @Override
    public boolean logoutWithBlock() {
        ZenriTecLibSharePreference.deleteCurrentAccount();
        //删除第三方登录的token
        ThirdLoginCacheUtil.deleteThirdLoginToken();
        //关闭数据库
        DBDataSyncManager.getInstance().closeDataBase();
        DBLogDataManager.getInstance().closeDataBase();
        OperationHelp.getInstance().checkEvent(null);
        Global.isLogin.set(0);
        AccountHelp.getInstance().isSupportSimLogin();
        return true;
    }

    @Override
    public String minSupportApiVersion() {
        return "8";
    }

    /**
     * Routes results only for types "4", "6", "7", "9" and "13"; any other non-empty type, such as
     * "3" or "10", is cleared without forwarding. Because the type is cleared after each call, a
     * second result for the same flow is ignored.
     */
    @Override
    public void onResultData(int requestCode, int resultCode, Intent data) {
        L.v("三方回调: onResultData");
        if (TextUtils.isEmpty(mCurrentPlatformType)) return;
        if (mCurrentPlatformType.equals("4")) {
            getProxyThirdApi().onQQResultData(requestCode, resultCode, data);
        } else if (mCurrentPlatformType.equals("6")) {
            getProxyThirdApi().onFBResultData(requestCode, resultCode, data);
        } else if (mCurrentPlatformType.equals("7")) {
            getProxyThirdApi().onTwitterResultData(requestCode, resultCode, data);
        } else if (mCurrentPlatformType.equals("9")) {
            getProxyThirdApi().onHuaWeiResultData(requestCode, resultCode, data);
        } else if (mCurrentPlatformType.equals("13")) {
            getProxyThirdApi().onGoogleResultData(requestCode, resultCode, data);
        }
        mCurrentPlatformType = "";
    }

    @Override
    public void openMiniProgram(String appid, String path, String miniprogramType) {
        getProxyThirdApi().openMiniProgram(appid, path, miniprogramType);
    }

    @Override
    public String parentGuideURL() {
        String introMsg = "https://www.vendor.example/app_guide.html?appid=" + MetaDataUtil.getAppId() + "&lang=" + Global.LANGUAGE.value;
        return introMsg;
    }

    /**
     * Utils.isFastDoubleClick filters repeated taps before anything runs. The pay type is then
     * mapped to a code for onResultData: "huawei" and "huaweiiap" give "9", "weixin" gives "3" and
     * "iab" gives "13". Other types leave the previous value. Example: "iab" sets "13", so the
     * activity result later goes to onGoogleResultData.
     */
    @Override
    public void payWithChannel(Activity activity, @IHPayType.Channel String channleType, PayEneity orderInfo, ZenriTecPayCallback callback) {
        if (Utils.isFastDoubleClick()) return;

        if (channleType.equals("huawei") || channleType.equals("huaweiiap")) {
            mCurrentPlatformType = "9";
        } else if (channleType.equals("weixin")) {
            mCurrentPlatformType = "3";
        } else if (channleType.equals("iab")) {
            mCurrentPlatformType = "13";
        }

        getProxyThirdApi().distributePay(activity, channleType, orderInfo, callback);
    }

    @Override
    public String privacyKidsURL() {
        String introMsg = "https://www.vendor.example/kids_privacy.html?appid=" + MetaDataUtil.getAppId() + "&lang=" + Global.LANGUAGE.value;
        return introMsg;
    }

    @Override
    public String privacyURL() {
        return "https://www.vendor.example/new_privacy.html?appid=" + MetaDataUtil.getAppId() + "&lang=" + Global.LANGUAGE.value;
    }

    /**
     * When Utils.isEmpty reports no SKUs, the callback gets an empty list at once. For channel
     * "google" the query runs on the io scheduler and the result, or an empty list on any error,
     * arrives on the main thread. For "hwglobal" a failure gives an empty list and per-item
     * failures are dropped. Other channels only log and never call back.
     */
    @Override
    @SuppressLint("CheckResult")
    public void querySkuDetails(final List<String> moreItemSkus, final ZenriTecQuerySkuCallback callback) {

        if (Utils.isEmpty(moreItemSkus)) {
            L.v("query item sku is empty");
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }

        if (Global.APPCHANNEL.equals("google")) {
            Observable.create(new ObservableOnSubscribe<List<SkuDetails>>() {
                @Override
                public void subscribe(ObservableEmitter<List<SkuDetails>> e) {
                    List<SkuDetails> itemIncompleteList = getProxyThirdApi().querySkuDetails(moreItemSkus);
                    e.onNext(itemIncompleteList);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SkuDetails>>() {
                @Override
                public void accept(List<SkuDetails> skuDetailsList) {
                    if (callback != null) {
                        callback.onResult(skuDetailsList);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (callback != null) {
                        callback.onResult(new ArrayList<>());
                    }
                }
            });
        } else if (Global.APPCHANNEL.equals("hwglobal")) {
            getProxyThirdApi().getProductDetail(moreItemSkus, new ZenriTecHWRequestsCallback() {
                @Override
                public void onFailure(int returnCode, String returnMsg) {
                    if (callback != null) {
                        callback.onResult(new ArrayList<>());
                    }
                }

                @Override
                public void onSuccess(List<SkuDetails> skuDetailsList, List<HwProductFailMsg> failMsgList) {
                    if (callback != null) {
                        callback.onResult(skuDetailsList);
                    }
                }
            });

        } else {
            L.v("暂未开通");
        }
    }

    /**
     * 快捷登录
     *
     * @param channelCode
     * @param openid
     * @param token
     * @param callback
     */
    @Override
    public void quickLoginWithChannelType(@IHChannelType.Channel String channelCode,
                                          String openid, String token, String mUnionId, boolean thirdToken,
                                          ZenriTecCallback callback) {
        getProxyAccountApi().quickLoginWithChannelType(channelCode, openid, token, mUnionId, thirdToken,
                callback);
    }

    /**
     * 快捷手机号码登录
     *
     * @param mobile
     * @param code
     * @param callback
     */
    @Override
    public void quickLoginWithMobile(String mobile, String code, ZenriTecCallback callback) {
        getProxyAccountApi().loginWithMobile(true, mobile, code, callback);
    }

    /**
     * Each code stores only the parts that channel uses: "10" and "15" keep just the key, "11",
     * "12" and "13" just the secret, and "9" stores nothing. Unknown codes are ignored, later
     * calls overwrite earlier values, and a null code throws on equals.
     */
    @Override
    public void registerChannels(@IHChannelType.Channel String channelCode, String channelKey,
                                 String channelSecret) {
        if (channelCode.equals("3")) {
            wxAppid = channelKey;
            wxSecret = channelSecret;
        } else if (channelCode.equals("4")) {
            qqAppid = channelKey;
            qqSecret = channelSecret;
        } else if (channelCode.equals("6")) {
            fbAppid = channelKey;
            // FB为特殊渠道 第三方API 也需要该参数
            getProxyThirdApi().setApplicationFBId(fbAppid);
        } else if (channelCode.equals("7")) {
            twKey = channelKey;
            twSecret = channelSecret;
        } else if (channelCode.equals("9")) {

        } else if (channelCode.equals("10")) {
            vivoid = channelKey;
        } else if (channelCode.equals("11")) {
            oppoSecret = channelSecret;
        } else if (channelCode.equals("12")) {
            flymeKey = channelSecret;
        } else if (channelCode.equals("13")) {
            googlebase64key = channelSecret;
        } else if (channelCode.equals("15")) {
            tencentAppid = channelKey;
        } else if (channelCode.equals("17")) {
            xiaomiOttAppid = channelKey;
        } else if (channelCode.equals("18")) {
            xiaoduSecret = channelSecret;//小度的secret，channelSecret参数
            xiaoduId = channelKey;// 小度的id，channelKey参数
        }
    }

    /**
     * Like addSilentDetectorListener, only the first non-null callback is used, and mContext must
     * already be set.
     */
    @Override
    public void registerGlobalTimeChangeReceiver(TimeChangeNotify mTimeChangeCallback) {
        if (mTimeChangeCallback == null) return;
        if (timeChangeReceiver == null) {
            timeChangeReceiver = new TimeChangeReceiver(mTimeChangeCallback);
            IntentFilter intentFilter = new IntentFilter("com.zenritec.library.timechanged");
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(timeChangeReceiver, intentFilter);
        }
    }


    /**
     * The registration path is chosen by the channel stored by setChannel, not by an argument;
     * "huawei" and "hwglobal" share one path, and any other channel only logs without calling
     * back.
     */
    @Override
    public void registerThirdFirst(String cpid, String cpsecret, ZenriTecCallback callback) {
        if (Global.APPCHANNEL.equals("huawei") || Global.APPCHANNEL.equals("hwglobal")) {
            getProxyThirdApi().registerWithHuawei(cpid, cpsecret, callback);
        } else if (Global.APPCHANNEL.equals("vivo")) {
            getProxyThirdApi().registerWithVivo(cpid, cpsecret, callback);
        } else if (Global.APPCHANNEL.equals("oppo")) {
            getProxyThirdApi().registerWithOppo(cpid, cpsecret, callback);
        } else {
            L.v("此渠道暂不支持");
        }
    }

    @Override
    public <T> String removeAccountURLWithExtra(Map<String, T> extra) {
        String ext = "";
        if (extra != null && !extra.isEmpty()) {
            ext = Utils.mapToJson(extra);
        }

        RemoveAccountTask removeAccountTask = new RemoveAccountTask(ext);
        String url = removeAccountTask.getUrl();
        return url;
    }

    /**
     * mobile重置密码
     *
     * @param mobile
     * @param code
     * @param password
     * @param callback
     */
    @Override
    public void resetPassword(String mobile, String code, String password, ZenriTecCallback callback) {
        // setOrResetPass with true resets an existing password; setPassword below passes false for
        // a first-time setup with the same arguments.
        getProxyAccountApi().setOrResetPass(true, mobile, code, password, callback);
    }

    /**
     * 邮箱重置密码
     *
     * @param email
     * @param code
     * @param password
     * @param serverCallback
     */
    @Override
    public void resetPasswordWithEmail(String email, String code, String password, ZenriTecCallback serverCallback) {
        getProxyAccountApi().resetPasswordWithEmail(email, code, password, serverCallback);
    }

    @Override
    public void resumePurchaseForId(String orderId, ZenriTecResumePurchaseCallback callback) {
        getProxyThirdApi().resumePurchaseForId(orderId, callback);
    }

    @Override
    public String sdkVersion() {
        String version = "4.6.54";

        return version;
    }

    /**
     * Differs from sendSMSWithMobile only in the third argument, "1" here and "0" there.
     */
    @Override
    public void sendAudioSMSWithMobile(IHSMSType smsType, String mobile, ZenriTecCallback callback) {
        getProxyAccountApi().sendSMSWithMobile(smsType, mobile, "1", callback);
    }

    @Override
    public void sendCodeWithEmail(IHEMAILType emailType, String email, ZenriTecCallback callback) {
        getProxyAccountApi().sendCodeWithEmail(emailType, email, callback);
    }

    /**
     * 短信验证码
     *
     * @param type     发送验证码类型
     * @param mobile   手机号
     * @param callback
     */
    @Override
    public void sendSMSWithMobile(IHSMSType type, String mobile, ZenriTecCallback callback) {
        getProxyAccountApi().sendSMSWithMobile(type, mobile, "0", callback);
    }


    /**
     * 设置三网认证的token
     *
     * @param accessToken
     */
    @Override
    public void setAuthAccessToken(String accessToken) {
        IHAuthLoginManager.getInstance().setAuthAccessToken(accessToken);
    }

    /**
     * 设置一键认证登录的监听
     *
     * @param authLoginCallback
     */
    @Override
    public void setAuthLoginListener(ZenriTecAuthLoginCallback authLoginCallback) {
        IHAuthLoginManager.getInstance().setAuthLoginListener(authLoginCallback);
    }

    /**
     * A null or empty channel changes nothing. Otherwise Global.APPCHANNEL is replaced even when
     * mContext is null, but the channel's third-party init runs only with a context, so a call
     * before build records the channel without initializing it. "huawei" and "hwglobal" share one
     * init, and channels not listed here only set the global.
     */
    @Override
    public void setChannel(@ChannelUtils.CHANNEL String channel) {

        if (!TextUtils.isEmpty(channel)) {
            Global.APPCHANNEL = channel;

            if (("huawei".equals(channel) || "hwglobal".equals(channel)) && mContext != null) {
                getProxyThirdApi().initHuawei(mContext);
            } else if ("vivo".equals(channel) && mContext != null) {
                getProxyThirdApi().initVivo(mContext);
            } else if ("oppo".equals(channel) && mContext != null) {
                getProxyThirdApi().initOppo(mContext);
            } else if ("meizu".equals(channel) && mContext != null) {
                getProxyThirdApi().initFlyme(mContext);
            } else if ("google".equals(channel) && mContext != null) {
                getProxyThirdApi().initGoogle(mContext);
            } else if ("myapp".equals(channel) && mContext != null) {
                getProxyThirdApi().initTencent(mContext);
            } else if ("xiaodu".equals(channel) && mContext != null) {
                getProxyThirdApi().initXiaodu(mContext);
            }
        }

    }


    /**
     * Overrides the cached device id for this process only; it is not written to the cache file,
     * so the next start reads the stored id again, and an empty value makes getDeviceId resolve it
     * anew.
     */
    @Deprecated
    public void setInnderD(String devicesToken) {
        DevicesId = devicesToken;
    }

    /**
     * A null language is ignored and the previous Global.LANGUAGE is kept for the URL builders.
     */
    @Override
    public void setLanguage(IHLanguageType language) {
        if (language != null) {
            Global.LANGUAGE = language;
        }
    }

    /**
     * Only the ticket is passed on; the first and third arguments to setPassByTicket are empty
     * strings.
     */
    @Override
    public void setPassByTicket(String ticket, ZenriTecCallback callback) {
        getProxyAccountApi().setPassByTicket("", ticket, "", callback);
    }

    /**
     * 第一次设置密码
     *
     * @param mobile
     * @param code
     * @param password
     * @param loginCallBack
     */
    @Override
    public void setPassword(String mobile, String code, String password, ZenriTecCallback loginCallBack) {
        getProxyAccountApi().setOrResetPass(false, mobile, code, password, loginCallBack);
    }

    /**
     * Sets mCurrentPlatformType just as loginWithChannel does, before dispatching; unknown codes
     * do nothing and never invoke the callback, and a null code throws on equals.
     */
    @Override
    public void shareWithChannel(Activity context, @IHChannelType.Channel String channelCode,
                                 BaseShare baseShare, ZenriTecCallback callback) {
        // 3是微信 4是QQ 6是facebook 7是twitter
        if (channelCode.equals("3")) {
            mCurrentPlatformType = "3";
            getProxyThirdApi().shareWX(context, wxAppid, wxSecret, baseShare, callback);
        } else if (channelCode.equals("4")) {
            mCurrentPlatformType = "4";
            getProxyThirdApi().shareQQ(context, qqAppid, qqSecret, baseShare, callback);
        } else if (channelCode.equals("6")) {
            mCurrentPlatformType = "6";
            getProxyThirdApi().shareFacebook(context, fbAppid, null, baseShare, callback);
        } else if (channelCode.equals("7")) {
            mCurrentPlatformType = "7";
            getProxyThirdApi().shareTwitter(context, twKey, twSecret, baseShare, callback);
        }
    }

    /**
     * Passes the activity and the exit listener to destoryOppo on the third-party proxy.
     */
    @Override
    public void showOppoExitDialog(Activity activity, OppoExitInterface oppoExitInterface) {
        getProxyThirdApi().destoryOppo(activity, oppoExitInterface);
    }

    @Override
    public void signupWithEmail(String email, String verifyCode, String password, ZenriTecCallback serverCallback) {
        getProxyAccountApi().signupWithEmail(email, verifyCode, password, serverCallback);
    }

    @Override
    public void signupWithMobile(String mobile, String code, ZenriTecCallback callback) {
        getProxyAccountApi().registerUser(mobile, code, callback);
    }

    @Override
    public void signupWithMobile(String mobile, String code, String password, ZenriTecCallback callback) {
        getProxyAccountApi().registerUser(mobile, code, password, callback);
    }

    @Override
    public void simLogin(boolean needCreate, ZenriTecCallback callback) {
        IHSimLoginManager.getInstance().simLogin(needCreate, callback);
    }

    /**
     * The order id, duration and time unit go unchanged to the account proxy, and the two stop
     * methods below are handled there too.
     */
    @Override
    public void startCheckPayStateLoop(final String orderId, final int duration, final TimeUnit timeUnit, final ZenriTecPayCallback callback) {
        getProxyAccountApi().startCheckPayStateLoop(orderId, duration, timeUnit, callback);
    }

    @Override
    public void stopCheckAllPayStates() {
        getProxyAccountApi().stopCheckAllPayStates();
    }

    @Override
    public void stopCheckPayStateLoop(String orderId) {
        getProxyAccountApi().stopCheckPayStateLoop(orderId);
    }

    @Override
    public String termsURL() {
        String introMsg = "https://www.vendor.example/new_terms.html?appid=" + MetaDataUtil.getAppId() + "&lang=" + Global.LANGUAGE.value;
        return introMsg;
    }

    /**
     * Bitmap and file-path overloads each come in a returning form and a callback form, all passed
     * to the account proxy with the same size argument.
     */
    @Override
    public SdkResult updataAvatarImage(Bitmap avatar, int size) {
        return getProxyAccountApi().updataAvatarImage(avatar, size);
    }

    @Override
    public SdkResult updataAvatarImage(String avatarPath, int size) {
        return getProxyAccountApi().updataAvatarImage(avatarPath, size);
    }

    @Override
    public void updataAvatarImage(Bitmap avatar, int size, ZenriTecCallback callback) {
        getProxyAccountApi().updataAvatarImage(avatar, size, callback);
    }

    @Override
    public void updataAvatarImage(String avatarPath, int size, ZenriTecCallback callback) {
        getProxyAccountApi().updataAvatarImage(avatarPath, size, callback);
    }

    @Override
    public void verifyCodeWithEmail(String email, String verifyCode, ZenriTecCallback callback) {
        getProxyAccountApi().verifyCodeWithEmail(email, verifyCode, callback);
    }

    /**
     * 设置值
     */
    public static class Builder {
        /**
         * Most Builder setters only record values until build applies them; setEnviroment,
         * allowShowLog, setSplashTimeInterval, setTencentSandBox, setTestDevicesIdModel and
         * registerChannels act on globals or the singleton at once.
         */
        @ChannelUtils.CHANNEL
        private String channel;
        private String appId;
        private String appKey;
        private String appName;
        private String publicKey;
        /**
         * Starts as false and is written only by allowShowLog with a primitive, so build can unbox
         * it for setDebug.
         */
        private Boolean isDebug = false;
        /**
         * Stays null unless setEnviroment is called; build passes it to Constants.setHOST either
         * way.
         */
        private NS_ENUM ns_enum;


        /**
         * Server network  环境切换
         *
         * @param ns_enum
         * @return
         */
        public Builder setEnviroment(NS_ENUM ns_enum) {
            // Writes the global at once, so CURRENT_ENUM changes even if build never runs; the
            // stored copy is what build later gives to Constants.setHOST.
            this.ns_enum = ns_enum;
            Global.CURRENT_ENUM = ns_enum;
            return this;
        }


        /**
         * 设置appId
         *
         * @param appId the application which identifies the developer
         * @return this
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置应用名
         *
         * @param appName the application name
         * @return this
         */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * 设置appKey
         *
         * @param appKey the application key
         * @return this
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }


        /**
         * 设置渠道
         *
         * @param channel  渠道
         * @return this
         */
        public Builder setChannel(@ChannelUtils.CHANNEL String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 设置公钥
         *
         * @param publicKey
         * @return this
         */
        public Builder setPublicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        /**
         * 开启日志
         *
         * @param isDebug
         * @return this
         */
        public Builder allowShowLog(boolean isDebug) {
            // Changes L.isShowLog at once, while the stored flag is applied to the singleton only
            // in build.
            L.isShowLog = isDebug;
            this.isDebug = isDebug;
            return this;
        }


        /**
         * 广告时长
         *
         * @param splashTime
         * @return this
         */
        public Builder setSplashTimeInterval(int splashTime) {
            // Zero or negative values leave Global.ADSDELAYTIME unchanged; for example, 0 keeps
            // the previous value and 3 sets it to 3.
            if (splashTime > 0) {
                Global.ADSDELAYTIME = splashTime;
            }
            return this;
        }

        /**
         * 注册腾讯的沙箱模式
         *
         * @return this
         */
        public Builder setTencentSandBox(boolean isTencent) {
            Global.TENCENTDEBUG = isTencent;
            return this;
        }

        /**
         * 设置测试设备ID模式
         *
         * @param isTest
         * @return
         */
        public Builder setTestDevicesIdModel(boolean isTest) {
            Global.DEVICESTEST = isTest;
            return this;
        }


        /**
         * @param context
         */
        public void build(Application context) {
            // The context is stored before the process check, so every process gets mContext.
            // After the check the order holds: metadata is stored before checkParamter reads it,
            // and the context is in place before setChannel and registerAppLifeCallback use it.
            AccountHelp.getInstance().mContext = context;
            // In any process other than the main one, build returns here, so channel init,
            // lifecycle callback, batch-log flag and initOthers stay unset there.
            if (!Utils.isMainProcess()) {
                return;
            }

            MetaDataUtil.setAPPMetaData(appId, appName, appKey, publicKey);
            Constants.setHOST(ns_enum);
            AccountHelp.getInstance().setDebug(isDebug);
            AccountHelp.getInstance().checkParamter();//检测应用名
            AccountHelp.getInstance().getProxyAccountApi();
            AccountHelp.getInstance().setChannel(channel);
            AccountHelp.getInstance().registerAppLifeCallback();
            AccountHelp.getInstance().isSupportSimLogin();

            // App ids "1", "2", "3" and "5" turn batch logging off; every other id, including null
            // or empty, turns it on. Example: id "4" gives true, so flushLogData uses the io
            // scheduler.
            String mAppId = MetaDataUtil.getAppId();
            //部分appid不使用批量日志
            Global.isBatchLog = !(TextUtils.equals(mAppId, "1") || TextUtils.equals(mAppId, "2")
                    || TextUtils.equals(mAppId, "3") || TextUtils.equals(mAppId, "5"));

            initOthers();
        }


        /**
         * 渠道的接入
         *
         * @param channelCode
         * @param channelKey
         * @param channelSecret
         * @return
         */
        public Builder registerChannels(@IHChannelType.Channel String channelCode,
                                        String channelKey, String channelSecret) {
            // Stores the keys on the singleton immediately, so they are kept even before build
            // runs; for code "6" this also creates the third-party proxy on demand.
            AccountHelp.getInstance().registerChannels(channelCode, channelKey,
                    channelSecret);
            return this;
        }

        /**
         * 其他初始化
         */
        private void initOthers() {
            // WebView content debugging is enabled only with logging on and API 19 or above, where
            // setWebContentsDebuggingEnabled exists.
            if (isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            IHNotificationManager.getInstance().init(AccountHelp.getInstance().mContext);

            try {
                // Lookup.refreshDefault resets dnsjava's default resolver settings. It runs on a
                // separate thread, so build returns without waiting, and a failure there is only
                // printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Lookup.refreshDefault();//初始化网络解析类
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
