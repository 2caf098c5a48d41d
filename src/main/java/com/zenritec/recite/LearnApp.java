package com.zenritec.recite;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenritec.recite.base.BaseApplication;
import com.zenritec.recite.defaultresouce.kt.PicturesRepository;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TrackingUtils;

import java.io.File;

import app.config.env.EnvironmentManager;
import app.env.AppEnvironment;
import app.update.UpgradeManager;
import com.zenritec.recite.channel.ChannelManager;

/**
 * The application: holds the process-wide instance, the backend environment and its urls, the
 * storage paths and a little app state. Third-party SDKs start only once the privacy
 * announcement has been agreed (here on later launches, in PrivacyAnnouncementActivity on the
 * first one).
 */
public class LearnApp extends BaseApplication {

    /**
     * Privacy announcement version the user must have agreed to.
     */
    public static final int PRIVACY_VERSION = 3;

    /**
     * The environment is chosen by the system property "recite.env" (DEV, Staging or RELEASE,
     * RELEASE when absent); "recite.baseUrl" replaces the backend base url of the chosen one,
     * "recite.dataUrl" its data (H5, TTS) host, also in the result and purchase page urls, and
     * "recite.socketUrl" its websocket url.
     */
    public static final String ENV_PROPERTY = "recite.env";
    public static final String BASE_URL_PROPERTY = "recite.baseUrl";
    public static final String DATA_URL_PROPERTY = "recite.dataUrl";
    public static final String SOCKET_URL_PROPERTY = "recite.socketUrl";

    public static LearnApp instance;
    public static long appStartTime;
    public static ApiEnvironment apiEnvironment;
    public static AppEnvironment environment;
    public static final Storage storage = new Storage();

    public static boolean appStarted;
    public static boolean isFirstEnter;
    public static boolean isFirstDownload;
    public static boolean isMainActivityAlive;

    public boolean privacyAgreed;
    public String primaryBookId;
    public int primaryUnitId;
    public String currentBookId;
    public int currentUnitId;

    static {
        String env = System.getProperty(ENV_PROPERTY);
        apiEnvironment = TextUtils.isEmpty(env) ? ApiEnvironment.RELEASE : ApiEnvironment.valueOf(env);
        environment = AppEnvironment.valueOf(apiEnvironment.name());
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (!TextUtils.isEmpty(baseUrl)) {
            apiEnvironment.BASE_URL = baseUrl;
            environment.BASE_URL = baseUrl;
        }
        String dataUrl = System.getProperty(DATA_URL_PROPERTY);
        if (!TextUtils.isEmpty(dataUrl)) {
            apiEnvironment.TTS_URL = dataUrl;
            apiEnvironment.RESULT_URL = apiEnvironment.RESULT_URL.replaceFirst("^[a-z]+://[^/]+/", dataUrl);
            apiEnvironment.PURCHASE_VIP_URL = apiEnvironment.PURCHASE_VIP_URL.replaceFirst("^[a-z]+://[^/]+/", dataUrl);
            apiEnvironment.VIP_CENTER_URL = apiEnvironment.VIP_CENTER_URL.replaceFirst("^[a-z]+://[^/]+/", dataUrl);
            apiEnvironment.PURCHASE_COLLINS_SMART_DERIVATIVE =
                    apiEnvironment.PURCHASE_COLLINS_SMART_DERIVATIVE.replaceFirst("^[a-z]+://[^/]+/", dataUrl);
        }
        String socketUrl = System.getProperty(SOCKET_URL_PROPERTY);
        if (!TextUtils.isEmpty(socketUrl)) {
            apiEnvironment.SOCKET_URL = socketUrl;
        }
    }

    public static LearnApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Set by SplashActivity; cleared when the last activity is destroyed.
     */
    public static boolean isAppStarted() {
        return appStarted;
    }

    @Override
    public void onCreate() {
        instance = this;
        appStartTime = System.currentTimeMillis();
        EnvironmentManager.getInstance().attach(this);
        super.onCreate();
        // SimpleDraweeView (headers, covers, ads) needs Fresco's pipeline before any layout inflates one
        Fresco.initialize(this);
        ThirdPartySdkManager sdkManager = ThirdPartySdkManager.getInstance(this);
        // push pre-init, allowed before consent
        sdkManager.stopSpeech();
        if (AppSettings.getInstance().isPrivacyAgreed(PRIVACY_VERSION)) {
            setPrivacyAgreed(true);
            sdkManager.enableDataCollect2();
            sdkManager.initSdks();
            sdkManager.startSpeech();
            sdkManager.initWebViewSettings();
            sdkManager.initXhsShare();
            TrackingUtils.fetchDeviceUuid();
            UpgradeManager.SingletonHolder.INSTANCE.checkUpgrade(false, false, false);
            PicturesRepository.INSTANCE.loadPictures();
            ChannelManager.loadChannel();
            initAfterPrivacyAgreed();
        }
    }

    /**
     * The part of the SDK set-up that waits for consent and that the privacy screen leaves to the
     * app.
     */
    public void initAfterPrivacyAgreed() {
        ThirdPartySdkManager sdkManager = ThirdPartySdkManager.getInstance(this);
        sdkManager.initThirdPartySdks();
        sdkManager.registerNetworkReceiver();
    }

    @Override
    public void onAllActivitiesDestroyed() {
        appStarted = false;
    }

    public void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    public boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getStoragePath() {
        return getBaseDir();
    }

    public String getSpeechDir() {
        return getSubDir("/speech");
    }

    public String getRecordPath() {
        return getSubDir("/record");
    }

    public String getWordBookDir() {
        return getSubDir("/wordbook");
    }

    public String getDictPath() {
        return getSubDir("/dict");
    }

    public String getHttpCachePath() {
        return getSubDir("/http_cache");
    }

    public String getDatabaseDir() {
        return getDatabasePath("recite").getParent();
    }

    public String getDataCachePath() {
        return getDataCacheDir();
    }

    public String getAudioCacheDir() {
        return storage.getAudioPath();
    }

    public String getAudioCachePath() {
        return storage.getAudioPath();
    }

    public String getImageCachePath() {
        return storage.getImagePath();
    }

    public String getTempCachePath() {
        return storage.getTempPath();
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    public String getExternalCachePath() {
        File dir = getExternalCacheDir();
        return (dir != null ? dir : getCacheDir()).getAbsolutePath();
    }

    /**
     * Backend and H5 addresses of the chosen environment. H5 pages are served from the data host.
     */
    public static final class AppUrls {
        public static final String BASE_URL = apiEnvironment.BASE_URL;
        public static final String TTS_URL = apiEnvironment.TTS_URL;
        public static final String H5URL = apiEnvironment.TTS_URL;
        public static final String SOCKET_URL = apiEnvironment.SOCKET_URL;
        public static final String RESULT_URL = apiEnvironment.RESULT_URL;
        public static final String PURCHASE_VIP_URL = apiEnvironment.PURCHASE_VIP_URL;
        public static final String VIP_CENTER_URL = apiEnvironment.VIP_CENTER_URL;
        public static final String PURCHASE_COLLINS_SMART_DERIVATIVE = apiEnvironment.PURCHASE_COLLINS_SMART_DERIVATIVE;
        public static final String GYM_INTRODUCE = H5URL + "h5/app/gym-introduce/index.html";
        public static final String SIMPLE_CARD_INTRODUCE = H5URL + "h5/app/simple-card-introduce/index.html";
        public static final String NEW_USER_TASK_ENTRANCE_URL = H5URL + "h5/app/new-user-task/index.html";
    }

    /**
     * Folders under the app's storage directory; each getter creates its folder.
     */
    public static final class Storage {
        public String getDownloadPath() {
            return instance.getSubDir("/download");
        }

        public String getDownloadCachePath() {
            return instance.getSubDir("/download_cache");
        }

        public String getUploadCachePath() {
            return instance.getSubDir("/upload_cache");
        }

        public String getAudioPath() {
            return instance.getSubDir("/audio");
        }

        public String getImagePath() {
            return instance.getSubDir("/image");
        }

        public String getVideoPath() {
            return instance.getSubDir("/video");
        }

        public String getTempPath() {
            return instance.getSubDir("/temp");
        }

        public String getLogPath() {
            return instance.getSubDir("/log");
        }

        public String getCrashPath() {
            return instance.getSubDir("/crash");
        }
    }
}
