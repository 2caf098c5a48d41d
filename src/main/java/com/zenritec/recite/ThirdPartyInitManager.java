/*
 * Holds one process-wide manager that starts and toggles third-party SDKs once the user accepts
 * the privacy policy. initThirdPartySdks is the main entry point. It sets up crash reporting
 * first, configures payment only on the huawei channel, and submits video-licence and speech setup
 * through TaskDispatcher.execute. The account SDK is configured inline on the calling thread.
 * Share, X5 web settings, push and data collection are separate public calls, and push and data
 * collection can be reversed through stopPush and stopDataCollection. The privacy and push flags
 * are only stored and returned; nothing in this class reads them to gate any initialization.
 */
package com.zenritec.recite;

import com.torlalin.enviornment.utils.TaskDispatcher;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.TextUtils;

import com.zenritec.recite.channel.ChannelManager;
import com.zenritec.recite.nativesearch.NativeSearch;
import app.push.PushManager;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.speech.SpeechEvaluator;
import com.zenritec.recite.utils.AppInitHelper;
import app.config.env.EnvironmentManager;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.ugc.TXUGCBase;
import com.wellevia.accountsdk.AccountSDK;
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

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 第三方初始化管理类。单件模式
 *
 */
public class ThirdPartyInitManager {

    /**
     * 双重校验锁单例
     */
    private static volatile ThirdPartyInitManager instance;

    /**
     * 计费sdk的app id
     * dev 35
     * 其他 33
     */

    private final String payAppId = (LearnApp.apiEnvironment == ApiEnvironment.DEV) ? "35" : "33";

    /**
     * Only stored and returned here; callers that need to gate SDK setup on consent read it
     * through getPrivacyAgreed.
     */
    private boolean privacyAgreed = false; // 隐私协议勾选状态
    private boolean pushEnabled = false; // push是否启动

    /**
     * 视频授权以及密钥
     */
    private final String licenceUrl = NativeSearch.s();
    /**
     * Both values are fetched from NativeSearch once, when the singleton is constructed, and
     * reused by initVideoSdk.
     */
    private final String licenceKey = NativeSearch.i();
    /**
     * 支付授权秘钥
     */
    private final String rsaPublicKey =
            "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA+wDE+qSct4uibFu0l1t4JxFOlBNQXi9WDVq0xt1+KrEkWsUBTQX2w3JDvnVckJN9wnRctyGY+FpG3JlGTnaZdUrdVC66yBncE/2qlSRUuO5ZJ5woG8uJAZiHh5BeSNRO10s8nYF3dtQNweqyY4PUqec4awBCXbZa9dLD8GA35yOYPm1p7v1tYP17GwCrc8FhhyNAsm6YBFQmhL/V3sH2n1z7pTeJKHpG2rUnSg1DZIMv6Fbw4AK0Ms9mPFISPNuv39nlgpP6Jvx/Ag27P7pLLPav8PTEe+E3Z/grOjwo3xC3bv4mGcCCScxymaoMC2NSKitGB/+BXcQ/q8Tu/tpSzOyvoVyV7bHz66J47zhH1XPf4BVDdX8QTTTf14f8IkKWYcfcIIyRC7W3ZNEq/7lPZJnGXe8u8yiAhl+Bf8jMuvjt4h+Ow1T9H1v1hC3IuUWitsllPTWDATIiUnTQyc+afPFfcGEEthtp3TKLYbg2CuII7yHVf68VEL7tdF5IeMLlAgMBAAE=";
    /**
     * Passed to PaySDK.init together with payAppId in the payment branch of initThirdPartySdks.
     */
    private final String rsaPrivateKey = "YOUR_PAY_RSA_PRIVATE_KEY";

    /**
     * Set only by the constructor. getInstance ignores its argument once the instance exists, so
     * the Application supplied on the first call is the one every later method uses.
     */
    private Application application;

    private ThirdPartyInitManager(Application application) {
        this.application = application;
    }

    /**
     * 单例方法
     */
    public static ThirdPartyInitManager getInstance(Application application) {
        // The outer check skips locking once the instance exists. The inner check under the class
        // lock stops two threads that both saw null from creating two managers. The volatile field
        // lets lock-free readers see the fully built object.
        if (instance == null) {
            synchronized (ThirdPartyInitManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyInitManager(application);
                }
            }
        }
        return instance;
    }

    /**
     * 读取指定 pid 的进程名，失败返回 null
     */
    private static String readProcessName(int pid) {
        // Reads /proc/<pid>/cmdline. That file holds the process name followed by NUL bytes, and
        // trim removes them because trim strips every char at or below space. For the main process
        // this yields the package name.
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            processName = null;
        } finally {
            // Close errors are only printed, so they never replace a name that was already read.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    private void initCrashReport() {
        try {
            String packageName = application.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            // A null name counts as the main process, so upload stays on. A process named, for
            // example, "pkg:worker" does not equal "pkg", so it gets upload turned off.
            boolean isMainProcess = (processName == null || processName.equals(packageName));
            strategy.setUploadProcess(isMainProcess);
            strategy.setAppVersion("3.1.3_20221201"); //App的版本
            strategy.setAppChannel("");
            strategy.setAppReportDelay(1000L);
            // Invoked by the crash SDK while it handles a crash; the returned map attaches the X5
            // web-view crash details to the report under the key x5crashInfo. synchronized
            // serializes concurrent crash callbacks on this one callback object.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage,
                                                                           String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    String x5CrashInfo = WebView.getCrashExtraMessage(EnvironmentManager.getInstance().getContext());
                    map.put("x5crashInfo", x5CrashInfo);
                    return map;
                }
            });
            CrashReport.setIsDevelopmentDevice(application, false); // 测试设备设置为true,正式设置为false
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
            //主线程未捕获异常交给默认处理器
            application.getMainLooper().getThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread t, Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(t, e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据统计是否收集
     *
     * @param enable 是否启动
     */
    private void applyDataCollection(boolean enable) {
        // Both branches call AppInitHelper.setup, but in a different order. When enabling, setup
        // runs before collection is switched on. When disabling, collection is switched off first,
        // so setup runs with it already disabled.
        if (enable) {
            AppInitHelper.setup(application);
            DfgaPlatform.getInstance()
                    .enableDataCollect(EnvironmentManager.getInstance().getContext());
        } else {
            DfgaPlatform.getInstance()
                    .disableDataCollect(EnvironmentManager.getInstance().getContext());
            AppInitHelper.setup(application);
        }
    }

    /**
     * Registers the QQ and WeChat ids from AppConstants plus a share id; the outcome arrives
     * through the callback and is only logged, so a failed init does not stop the caller.
     */
    private void initShareSdk() {
        // 初始化 share sdk
        OneShareAPI.INSTANCE
                .init(
                        com.zenritec.recite.config.AppConstants.QQ_APP_ID,
                        "YOUR_SHARE_APP_ID",
                        com.zenritec.recite.config.AppConstants.WX_APP_ID, new IShareInitCallback() {
                            @Override
                            public void onInitSucceed() {
                                LogUtil.debug("share init success");
                            }

                            @Override
                            public void onInitFailed(String reason) {
                                LogUtil.debug("share init fail-> " + reason);
                            }
                        });
    }

    /**
     * Uses the licence url and key captured at construction; initThirdPartySdks runs this through
     * TaskDispatcher rather than inline.
     */
    private void initVideoSdk() {
        TXUGCBase.getInstance()
                .setLicence(application, licenceUrl, licenceKey);
        // 关闭日志的开关
        TXLiveBase.setConsoleEnabled(false);
    }

    /**
     * 接受协议，开启数据统计收集
     */
    public void startDataCollection() {
        applyDataCollection(true);
    }

    /**
     * Turns collection on without calling AppInitHelper.setup, unlike startDataCollection.
     */
    public void enableDfgaCollect(){
        DfgaPlatform.getInstance()
                .enableDataCollect(EnvironmentManager.getInstance().getContext());
    }

    /**
     * 接受协议，初始化分享
     */
    public void initShare() {
        //初始化分享
        initShareSdk();
    }

    /**
     * 接受协议，初始化x5 web核心
     */
    public void initX5Web() {
        /**
         * 在调用TBS初始化、创建WebView之前进行如下配置。
         */
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * 接受隐私政策协议后，初始化第三方sdk
     */
    public void initThirdPartySdks() {
        //初始化崩溃统计
        initCrashReport();
        // The channel check runs once, and its result drives both the payment block below and the
        // two setSupportHuaWeiLogin flags of the account SDK.
        boolean isHuawei = isHuaweiDevice(); //判断当前是否为华为渠道
        if(isHuawei){
            /**
             * 设置华为支付
             */
            PaySDKConfig.UIConfig payUiConfig = new PaySDKConfig.UIConfig().setLoadingId(R.drawable.img_wmac_loading);
            PaySDKConfig config = new PaySDKConfig.Builder().setAppName(application.getResources().getString(R.string.app_name)).setDebug(true).setHwPublicKey("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA+wDE+qSct4uibFu0l1t4JxFOlBNQXi9WDVq0xt1+KrEkWsUBTQX2w3JDvnVckJN9wnRctyGY+FpG3JlGTnaZdUrdVC66yBncE/2qlSRUuO5ZJ5woG8uJAZiHh5BeSNRO10s8nYF3dtQNweqyY4PUqec4awBCXbZa9dLD8GA35yOYPm1p7v1tYP17GwCrc8FhhyNAsm6YBFQmhL/V3sH2n1z7pTeJKHpG2rUnSg1DZIMv6Fbw4AK0Ms9mPFISPNuv39nlgpP6Jvx/Ag27P7pLLPav8PTEe+E3Z/grOjwo3xC3bv4mGcCCScxymaoMC2NSKitGB/+BXcQ/q8Tu/tpSzOyvoVyV7bHz66J47zhH1XPf4BVDdX8QTTTf14f8IkKWYcfcIIyRC7W3ZNEq/7lPZJnGXe8u8yiAhl+Bf8jMuvjt4h+Ow1T9H1v1hC3IuUWitsllPTWDATIiUnTQyc+afPFfcGEEthtp3TKLYbg2CuII7yHVf68VEL7tdF5IeMLlAgMBAAE=").setAppVersion("3.1.3").setUiConfig(payUiConfig).build();

            // The device-info request is issued before PaySDK.init. On success, the result is kept
            // in PayDeviceInfoHolder. On error, the code is appended with no separator, so
            // "timeout" with code 3 logs "timeouterror code is 3".
            PaySDK.getInstance().getDeviceInfo(new IPaySDKCallback<DeviceInfo>() {
                @Override
                public void onSuccess(DeviceInfo result) {
                    PayDeviceInfoHolder.getInstance().setDeviceInfo(result);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    errorMessage += "error code is " + errorCode;
                    LogUtil.debug(errorMessage);
                }
            });

            // The consume call below is made only after init, so it runs against the configured
            // SDK with the app id chosen by environment.
            PaySDK.getInstance().init(LearnApp.getInstance(), payAppId, rsaPrivateKey, config);
            // 处理华为消耗型商品的订单
            PaySDK.getInstance().consumePurchaseProduct(new ConsumeRequest.Builder().setPayPlatform(PayPlatform.HUAWEI).build());
        }
        //初始化腾讯视频社区
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                initVideoSdk();
            }
        });

        AccountSDKConfig.UIConfig uiConfig = new AccountSDKConfig.UIConfig()
                .setLoadingId(R.drawable.img_wmac_loading)
                .setCbProtocol(R.drawable.check_box_privacy_new)
                .setCbProtocolUnChecked(R.drawable.as_protocol_uncheck_new)
                .setTextColorCountDown(Color.parseColor("#6060E8"));

        // Configured inline on the calling thread, with the same QQ and WeChat ids as initShareSdk
        // and the channel check from above.
        AccountSDK.getInstance().
                init(application, LoginActivity.accountAppId,
                new AccountSDKConfig.Builder()
                        .setWxAppId(com.zenritec.recite.config.AppConstants.WX_APP_ID)
                        .setQQAppId(com.zenritec.recite.config.AppConstants.QQ_APP_ID)
                        .setFastLogoWidth(267)
                        .setFastLogoHeight(40)
                        .setAppName(application.getResources().getString(R.string.app_name))
                        .setAppVersion("3.1.3")
                        .setLogoId(R.drawable.logo_name_h)
                        .setFastLoginAppId("YOUR_FAST_LOGIN_APP_ID")
                        .setShowFastLogin(true)
                        .setFastLoginKey("YOUR_FAST_LOGIN_KEY")
                        .setProtocolLevel(1)
                        .setMobileQuickSupportThirdTypes(true, true)
                        .setUiConfig(uiConfig)
                        .setSupportHuaWeiLogin(isHuawei, isHuawei)
                        .build());
        AccountSDK.getInstance().setDebug(true);

        // Speech evaluator setup is dispatched like the video SDK, so it also runs independently
        // of this method returning.
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                SpeechEvaluator.getInstance().init();
            }
        });
    }


    /**
     * Only delegates; pushEnabled is not changed here, so callers keep the flag in step through
     * setPushEnabled.
     */
    public void initPush(){
        PushManager.initPush();
    }

    public boolean getPrivacyAgreed() {
        return privacyAgreed;
    }

    public boolean isVersionAtLeast(String targetVersion) {
        try {
            String currVersion = "4.0.0.300";
            String[] currArr = currVersion.split("\\.");
            String[] tarArr = targetVersion.split("\\.");
            int len = currArr.length < tarArr.length ? currArr.length : tarArr.length;
            for (int i = 0; i < len; i++) {
                if (Integer.valueOf(tarArr[i]) > Integer.valueOf(currArr[i])) {
                    return true;
                } else if (Integer.valueOf(tarArr[i]) < Integer.valueOf(currArr[i])) {
                    return false;
                }
            }
            if (currArr.length == tarArr.length) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The package lookup only writes log lines, and a missing package throws and is logged. The
     * result depends only on the channel equalling "huawei" ignoring case.
     */
    public boolean isHuaweiDevice(){

        try {
            PackageInfo hmsPackage = LearnApp.getInstance().getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            LogUtil.debug("HMS core->>> Current HMS APK version: " + hmsPackage.versionName);
            LogUtil.debug("HMS core->>> phone is " + (isVersionAtLeast(hmsPackage.versionName) ? "support" : "not support hms core"));
        } catch (Exception e) {
            LogUtil.debug("HMS core->>> Current HMS APK version: " + e.toString());
        }
        if ("huawei".equalsIgnoreCase(ChannelManager.getChannel())) {
            return true;
        }
        return false;
    }


    public boolean getPushEnabled() {
        return pushEnabled;
    }

    /**
     * 拒绝数据统计
     */
    public void stopDataCollection(){
        applyDataCollection(false);
    }

    /**
     * Reverses initPush by calling PushManager.preInitPushSdk; pushEnabled is left unchanged.
     */
    public void stopPush(){
        PushManager.preInitPushSdk();
    }

    /**
     * 设置隐私协议是否同意状态
     */
    public void setPrivacyAgreed(boolean privacyAgreed) {
        // Only updates the in-memory field; this method does not store it anywhere else.
        this.privacyAgreed = privacyAgreed;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }


}
