/*
 * Sets up the app's third-party SDKs from one process-wide object: crash reporting, account login,
 * payment, sharing, WebView kernel settings, data collection, network monitoring and push.
 * getInstance creates a single instance with the Application, and most methods use that
 * Application's context. initSdks also reads that static instance, so getInstance has to run
 * first. initSdks starts crash reporting before anything else, sets up payment only for the huawei
 * or xiaomi channels, and hands the licence and speech-engine setup to TaskDispatcher. Channel
 * checks come from ChannelManager, and registering the network receiver depends on privacy consent
 * 3.
 */
package com.zenritec.recite;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.config.env.EnvironmentManager;
import com.zenritec.recite.channel.ChannelManager;
import com.wellevia.apppay.core.PaySdkState;
import app.env.AppEnvironment;
import app.env.ErrorReporter;
import app.config3.AppKeys;
import app.push.PushManager;
import com.torlalin.enviornment.utils.TaskDispatcher;
import sdkinit.SdkInitializer;
import app.config2.SpeechRecorder;

import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.tencent.videoupload.impl.TVCNetWorkStateReceiver;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TrackingUtils;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.ugc.TXUGCBase;
import com.wellevia.accountsdk.AccountSDK;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.wellevia.accountsdk.AccountSDKConfig;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.PayPlatform;
import com.wellevia.apppay.open.PaySDK;
import com.wellevia.apppay.open.PaySDKConfig;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.dfga.sdk.app.DfgaPlatform;
import com.wellevia.share.open.IShareInitCallback;
import com.wellevia.share.open.OneShareAPI;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import com.zenritec.recite.utils.DeviceIdUtils;

// 将第三方的初始话在里面
public class ThirdPartySdkManager {
    /**
     * Set once by getInstance. It is volatile so that the unlocked first check in getInstance sees
     * a fully built object. initSdks reads envCode through this field rather than through this.
     */
    public static volatile ThirdPartySdkManager instance;

    /**
     * Passed to PaySDK.init in initSdks. It is fixed when the object is built, so a later change
     * to LearnApp.environment does not alter it.
     */
    public final String envCode = LearnApp.environment == AppEnvironment.DEV ? "35" : "33"; // 环境，内测为35，正式环境为33
    /**
     * Plain flags kept for other callers. This class only stores them through the setters and
     * returns them through the getters, and neither one gates any setup here.
     */
    public boolean channelReady = false;
    public boolean sensitiveSdkInited = false;

    /**
     * Set to true before the account SDK is built, so initAccountSdk runs its setup at most once,
     * even if that setup throws.
     */
    public boolean accountSdkInited = false;

    /**
     * Both values are read from NativeSearch once, at construction. setTencentLicence passes them
     * in this order as the second and third arguments of TXUGCBase.setLicence.
     */
    public final String ugcLicenceKey = NativeSearch.getTencentShortVideoLicense();
    public final String ugcLicenceUrl = NativeSearch.getTencentShortVideoKey();

    /**
     * miAppId and miAppKey go to both AccountSDK and PaySDK. hwPublicKey and payPrivateKey go only
     * to PaySDK.
     */
    public final String hwPublicKey = "YOUR_HW_PUBLIC_KEY";
    public final String payPrivateKey = "YOUR_PAY_PRIVATE_KEY";
    public final String miAppId = "YOUR_MI_APP_ID";
    public final String miAppKey = "YOUR_MI_APP_KEY";
    /**
     * Handed to AccountHelp.Builder as the account SDK's public key.
     */
    public final String accountPublicKey = "-----BEGIN PUBLIC KEY-----YOUR_ACCOUNT_PUBLIC_KEY-----END PUBLIC KEY-----";

    // 网络状态监测
    public TVCNetWorkStateReceiver networkReceiver = new TVCNetWorkStateReceiver();
    /**
     * Records that registerNetworkReceiver has registered networkReceiver, so
     * unregisterNetworkReceiver only unregisters a receiver that was registered.
     */
    public boolean receiverRegistered = false;
    public Application app;

    /**
     * The application stored here supplies the package name, resources and context used by the
     * crash, account, payment and tracking setup.
     */
    public ThirdPartySdkManager(Application application) {
        this.app = application;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the second check
     * stops two racing threads from both building an object. The application argument is used only
     * on the first call; later calls return the existing object and ignore it.
     */
    public static ThirdPartySdkManager getInstance(Application application) {
        if (instance == null) {
            synchronized (ThirdPartySdkManager.class) {
                if (instance == null) {
                    instance = new ThirdPartySdkManager(application);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where the kernel stores the process name
     * followed by NUL bytes. trim removes those bytes because it strips every char at or below a
     * space. Returns null if the file can't be read or is empty. The reader is closed in finally
     * on every path.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    // 取消网络状态监听
    public void unregisterNetworkReceiver() {
        // Both conditions must hold; otherwise nothing is unregistered. The flag is cleared before
        // the call, so a second call is a no-op.
        if (AppSettings.getInstance().isPrivacyAgreed(3)
                && receiverRegistered) {
            receiverRegistered = false;
            LearnApp.getInstance().getApplicationContext().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * AccountHelp and AccountSDK get the same app id from LoginActivity. The Huawei login switches
     * come from supportHuaWei, while the Xiaomi switches come from fresh isXiaomiChannel calls,
     * each of which logs the channel name again.
     */
    public void initAccountSdk(Context mContext) {
        if (!accountSdkInited) {
            accountSdkInited = true;
            // the account SDK that LoginActivity's SMS code and login go through (its host: Constants.HOST_PROPERTY)
            new AccountHelp.Builder().setEnviroment(LearnApp.environment == AppEnvironment.DEV ? NS_ENUM.IHEnvironmentTypeDevelopment : NS_ENUM.IHEnvironmentTypeProduction).setAppId(LoginActivity.accountAppId)
                    .setAppName(app.getResources().getString(R.string.app_name)).setPublicKey(accountPublicKey).build(app);
            boolean supportHuaWei = isHuaweiChannel();
            boolean supportXiaomi = isXiaomiChannel();
            AccountSDKConfig.UIConfig uiConfig = new AccountSDKConfig.UIConfig()
                    .setLoadingId(R.drawable.img_wmac_loading) //配置加载中图标
                    .setCbProtocol(R.drawable.check_box_privacy_new) //配置选中勾选框图片
                    .setCbProtocolUnChecked(R.drawable.as_protocol_uncheck_new) //配置未选中勾选框图片
                    .setTextColorCountDown(Color.parseColor("#6060E8")); //配置倒计时文字颜色
            // The Mi id and key come from this class, and the WeChat and QQ ids come from AppKeys.
            // The values 267 and 40 are the quick-login logo width and height.
            AccountSDK.getInstance().init(mContext, LoginActivity.accountAppId, new AccountSDKConfig.Builder()
                    .setWxAppId(AppKeys.appId)
                    .setMiAppKey(miAppKey)
                    .setMiAppId(miAppId)
                    .setQQAppId(AppKeys.productId)
                    .setFastLogoWidth(267)
                    .setFastLogoHeight(40)
                    .setAppName(app.getResources().getString(R.string.app_name))
                    .setAppVersion("3.24.1")
                    .setLogoId(R.drawable.logo_name_h) //登录加载页面logo
                    .setFastLoginAppId("YOUR_FAST_LOGIN_APP_ID") //全网一键登录AppId
                    .setShowFastLogin(true)
                    .setProtocolLevel(1)
                    .setMobileQuickSupportThirdTypes(true, true, true)
                    .setSupportThirdTypes(true, true, true)
                    .setUiConfig(uiConfig)
                    .setSupportHuaWeiLogin(supportHuaWei, supportHuaWei)
                    .setSupportXiaoMiLogin(isXiaomiChannel(), isXiaomiChannel())
                    .build());
        }
    }

    // 初始化bugly 崩溃收集
    public final void initCrashReport() {
        // Any exception in the setup is caught and printed, so a crash-report failure does not
        // stop initSdks from going on to the payment and Tencent setup.
        try {
            String packageName = app.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
            // Uploads are enabled only in the process whose name equals the package name, or when
            // the name can't be read. For example, a process named after the package plus a colon
            // suffix compares as different and does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setAppVersion("3.24.1_20260715");
            strategy.setAppChannel("");
            strategy.setAppReportDelay(1000);
            // On each crash, the callback attaches the WebView kernel's extra crash message under
            // the key x5crashInfo. synchronized keeps two crashing threads from running it at
            // once.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    LinkedHashMap map = new LinkedHashMap();
                    String x5Crash = WebView.getCrashExtraMessage(EnvironmentManager.getInstance().getContext());
                    map.put("x5crashInfo", x5Crash);
                    return map;
                }
            });
            strategy.setDeviceModel(Build.BRAND + "_" + Build.MODEL);
            strategy.setDeviceID(DeviceIdUtils.getDeviceId());
            CrashReport.setIsDevelopmentDevice(app, false);
            // Runs only after the strategy is fully built, because this call is where the strategy
            // is handed to CrashReport. The UserSession uuid is set afterwards as the user id.
            CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false, strategy);
            // 设置userid
            CrashReport.setUserId(UserSession.getInstance().getUuid());
            // 收集java异常
            app.getMainLooper().getThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    // Forwards the main thread's uncaught exceptions to the process-wide default
                    // handler. That handler is looked up at crash time, not when this handler is
                    // installed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, throwable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 数据采集配置
    public final void setDataCollectEnabled(boolean collectEnabled) {
        // Both branches call TrackingUtils.initTracking. Enabling initialises tracking before
        // DfgaPlatform is enabled; disabling turns DfgaPlatform off first and initialises tracking
        // afterwards.
        if (collectEnabled) {
            TrackingUtils.initTracking(app);
            DfgaPlatform.getInstance().enableDataCollect(EnvironmentManager.getInstance().getContext());
        } else {
            DfgaPlatform.getInstance().disableDataCollect(EnvironmentManager.getInstance().getContext());
            TrackingUtils.initTracking(app);
        }
    }

    // 初始话第三方的sdk
    public void initThirdPartySdks() {
        // OneShare is set up before SdkInitializer runs.
        initOneShare();
        SdkInitializer.instance.init();
    }

    public void initWebViewSettings() {
        // x5内核启用快速加载
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    // 初始化SDK
    public void initSdks() {
        LogUtil.debug("");
        // 初始化bugly收集
        initCrashReport();
        // 初始化华为、小米相关的sdk
        boolean supportHuawei = isHuaweiChannel();
        boolean supportXiaomi = isXiaomiChannel();
        // isHuaweiOrXiaomiChannel runs the channel checks again, so each check logs a second time
        // here.
        if (isHuaweiOrXiaomiChannel()) {
            PaySDKConfig.UIConfig uiConfig = new PaySDKConfig.UIConfig()
                    .setLoadingId(R.drawable.img_wmac_loading);
            // 华为Pay支付
            PaySDKConfig sdkConfig = new PaySDKConfig.Builder()
                    // 必填，应用名称
                    .setAppName(app.getResources().getString(R.string.app_name))
                    // 调试模式
                    .setDebug(true)
                    // 必填，app内华为公钥
                    .setHwPublicKey(hwPublicKey)
                    // 必填，app版本
                    .setAppVersion("3.24.1")
                    // 必填，小米AppId
                    .setMiAppId(miAppId)
                    // 必填，小米AppKey
                    .setMiAppKey(miAppKey)
                    .setUiConfig(uiConfig)
                    .build();
            // The device-info request is made before PaySDK.init. Its result arrives through the
            // callback and is stored in PaySdkState, and a failure is only logged.
            PaySDK.getInstance().getDeviceInfo(new IPaySDKCallback<DeviceInfo>() {
                public void onSuccess(DeviceInfo deviceInfo) {
                    PaySdkState.getInstance().setDeviceInfo(deviceInfo);
                }

                public void onError(int code, String msg) {
                    // 处理失败的场景
                    LogUtil.error(msg + "error code is " + code);
                }
            });
            // Reads envCode through the static instance, so getInstance must already have set it;
            // if it is still null, this line throws NullPointerException.
            PaySDK.getInstance().init(LearnApp.getInstance(), instance.envCode, payPrivateKey, sdkConfig);
            // After init, a consume request for the HUAWEI platform is sent on either channel.
            ConsumeRequest consumeRequest = new ConsumeRequest.Builder()
                    .setPayPlatform(PayPlatform.HUAWEI)
                    .build();
            PaySDK.getInstance().consumePurchaseProduct(consumeRequest);
        }
        //  初始化腾讯SDK
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                // Licence setup is handed to TaskDispatcher rather than run inline in initSdks.
                runTencentLicence(ThirdPartySdkManager.this);
            }
        });
        // 初始化语音评测sdk 耗时
        LogUtil.debug("start init speech 17kouyu");
        // Speech engine setup is handed to TaskDispatcher as a task separate from the licence
        // setup.
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                SpeechRecorder.getInstance().initEngine();
            }
        });
    }

    // 设置腾讯相关的配置
    public final void setTencentLicence() {
        // Reached from the TaskDispatcher task in initSdks through runTencentLicence, using the
        // two licence values read at construction.
        TXUGCBase.getInstance().setLicence(app, ugcLicenceKey, ugcLicenceUrl);
        // 关闭日志
        TXLiveBase.setConsoleEnabled(false);
    }

    public void initXhsShare() {
        // The cache directory is internal/xhs under the app's external files dir. When
        // getExternalFilesDir returns null, as it does when shared storage is unavailable, the
        // internal files dir is used instead. mkdirs also creates any missing parents.
        File rootDir = LearnApp.getInstance().getApplicationContext().getExternalFilesDir("internal/xhs");
        if (rootDir == null) {
            rootDir = new File(LearnApp.instance.getApplicationContext().getFilesDir(), "internal/xhs");
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // The file provider authority is the package name plus .file_provider, which has to match
        // the authority of a FileProvider declared for the app. The registration result is only
        // logged.
        XhsShareSdk.registerApp(LearnApp.instance.getApplicationContext(), "YOUR_XHS_APP_KEY",
                new XhsShareGlobalConfig()
                        // 设置展示日志，正式上架记得关闭
                        .setEnableLog(true)
                        // 分享完成时清理缓存
                        .setClearCacheWhenShareComplete(true)
                        // 设置 fileProvider authority
                        .setFileProviderAuthority(LearnApp.instance.getApplicationContext().getPackageName() + ".file_provider")
                        // 设置缓存目录
                        .setCacheDirPath(rootDir.getAbsolutePath())
                        .setClearCacheWhenShareComplete(false)
                        .setEnableLog(false), new XhsShareRegisterCallback() {
                    @Override
                    public void onError(int errorCode, String message, @Nullable Exception exception) {
                        Log.i("xhs===", "onError: 注册失败!");
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("xhs===", "onSuccess: 注册成功！");
                    }
                });
    }

    public boolean isHmsVersionSupported(String currVer) {
        try {
            String minVersion = "4.0.0.300";
            String[] currArr = minVersion.split("\\.");
            String[] targetArr = currVer.split("\\.");
            int minLength = Math.min(currArr.length, targetArr.length);
            for (int idx = 0; idx < minLength; ++idx) {
                if (Integer.valueOf(targetArr[idx]) > Integer.valueOf(currArr[idx])) {
                    return true;
                } else if (Integer.valueOf(targetArr[idx]) < Integer.valueOf(currArr[idx])) {
                    return false;
                }
            }
            return currArr.length == targetArr.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isHuaweiChannel() {
        try {
            // The lookup only logs the installed version of com.huawei.hwid and whether
            // isHmsVersionSupported accepts it. A missing package throws and is logged, and the
            // result never depends on it.
            PackageInfo packageInfo = LearnApp.getInstance().getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            LogUtil.error("HMS core->>> Current HMS APK version: " + packageInfo.versionName);
            LogUtil.error("HMS core->>> phone is " + (isHmsVersionSupported(packageInfo.versionName) ? "support" : "not support hms core"));
        } catch (Exception e) {
            LogUtil.error("HMS core->>> Current HMS APK version: " + e.toString());
        }

        // The match ignores case, so HUAWEI also matches; a null channel gives false.
        if ("huawei".equalsIgnoreCase(ChannelManager.getChannel())) {
            return true;
        }
        return false;
    }

    // 小米渠道
    public boolean isXiaomiChannel() {
        // 获取渠道名称
        String channelName = ChannelManager.getChannel();
        LogUtil.error("channelName" + channelName);
        // Same case-insensitive match as isHuaweiChannel, logging the channel name on every call.
        if ("xiaomi".equalsIgnoreCase(channelName)) {
            return true;
        }
        return false;
    }

    /**
     * 注册网络状态监听
     */
    public void registerNetworkReceiver() {
        // Needs privacy consent 3. It listens for the CONNECTIVITY_CHANGE broadcast action and
        // sets the flag that unregisterNetworkReceiver checks.
        if (AppSettings.getInstance().isPrivacyAgreed(3)) {
            receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            LearnApp.getInstance().getApplicationContext().registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * Static bridge called by the Runnable in initSdks.
     */
    public static void runTencentLicence(ThirdPartySdkManager thirdPartySdkManager) {
        thirdPartySdkManager.setTencentLicence();
    }

    public void setSensitiveSdkInited(boolean sdkInited) {
        this.sensitiveSdkInited = sdkInited;
    }

    /**
     * Turns DfgaPlatform collection on directly, without the TrackingUtils.initTracking call that
     * enableDataCollection makes through setDataCollectEnabled.
     */
    public void enableDataCollect2() {
        DfgaPlatform.getInstance().enableDataCollect(EnvironmentManager.getInstance().getContext());
    }


    public void enableDataCollection() {
        setDataCollectEnabled(true);
    }

    /**
     * Init failures are sent to ErrorReporter with the SDK's message; success is only logged.
     */
    public final void initOneShare() {
        OneShareAPI.INSTANCE.init(AppKeys.productId, "YOUR_SHARE_APP_KEY", AppKeys.appId, new IShareInitCallback() {
            @Override
            public void onInitFailed(String err) {
                ErrorReporter.report("share init fail-> ", err);
            }

            @Override
            public void onInitSucceed() {
                LogUtil.error("share init success");
            }
        });
    }

    /**
     * Only delegates to PushManager.initPush.
     */
    public void startSpeech() {
        PushManager.initPush();
    }

    public boolean isChannelReady() {
        return channelReady;
    }

    public boolean isSensitiveSdkInited() {
        return sensitiveSdkInited;
    }

    /**
     * The second check runs only when the first is false, so each call logs from isHuaweiChannel
     * and sometimes from isXiaomiChannel too.
     */
    public boolean isHuaweiOrXiaomiChannel() {
        return isHuaweiChannel() || isXiaomiChannel();
    }

    /**
     * Goes through setDataCollectEnabled(false), so it disables DfgaPlatform and then initialises
     * tracking.
     */
    public void disableDataCollect2() {
        setDataCollectEnabled(false);
    }

    /**
     * Only delegates to PushManager.initAccsAndUmeng.
     */
    public void stopSpeech() {
        PushManager.initAccsAndUmeng();
    }


    /**
     * Clears the account SDK's listeners through miRemoveAllListener.
     */
    public void removeAllAccountListeners() {
        AccountSDK.getInstance().miRemoveAllListener();
    }

    public void setChannelReady(boolean channelReady) {
        this.channelReady = channelReady;
    }
}
