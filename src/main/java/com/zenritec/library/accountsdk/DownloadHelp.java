/*
 * Exposes the download interface as a process-wide singleton that hands each call to one lazily
 * created RealDownloadApi. Building the singleton sets up the FileDownloader library once with the
 * shared application context and 2000 ms connect and read timeouts, then initialises the real API.
 * The methods that add tasks are handed to ThreadUtil.INST as Runnables. Pause, resume, clear,
 * query, listener and configuration calls run on the caller's thread. A private helper can build a
 * download notification on Android 8.0 and later.
 */
package com.zenritec.library.accountsdk;

import com.zenritec.recite.R;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.zenritec.library.accountsdk.ainterface.IHDownloadCallback;
import com.zenritec.library.accountsdk.ainterface.PublicDownloadInterface;
import com.zenritec.library.accountsdk.bean.download.IHDownloadModel;
import com.zenritec.library.accountsdk.bean.download.IHDownloadTask;
import com.zenritec.library.accountsdk.modular.download.RealDownloadApi;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.ThreadUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

public class DownloadHelp implements PublicDownloadInterface {
    private RealDownloadApi mRealDownloadApi;
    private static final int DEFAULT_NOTIFICATION_ID = android.R.drawable.arrow_down_float;
    public static final int DELAYDOWNLOAD = 500;
    private String notificationTitle = "File downloader";
    private String notificationContent = "File downloader";

    /**
     * Runs once, when getInstance() first loads SingletonHolder.
     * AccountHelp.getInstance().mContext must already be set, because the FileDownloader setup
     * reads it here. Both timeouts are in milliseconds, so a connection that stalls for 2 seconds
     * times out.
     */
    public DownloadHelp() {
        FileDownloader.setupOnApplicationOnCreate(AccountHelp.getInstance().mContext)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(2_000) // set connection timeout.
                        .readTimeout(2_000) // set read timeout.
                ))
                .commit();

        // Initialises the new RealDownloadApi, so callers of getInstance() get an API that has
        // already been through init() once.
        getRealOperationApi().init();
    }

    /**
     * Returns null below API 26, because the builder is only created inside the SDK_INT check.
     * From API 26 on, the notification targets the channel id filedownloader_channel.
     */
    private Notification createDefaultNotification() {
        // Overwrites both text fields on every call, replacing the initial "File downloader"
        // values with the app name and a localized string.
        notificationTitle = MetaDataUtil.getAppName();
        notificationContent = AccountHelp.getInstance().mContext.getResources().getString(R.string.file_download_notification_content);
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(AccountHelp.getInstance().mContext, "filedownloader_channel");
            builder.setContentTitle(notificationTitle).setContentText(notificationContent);
            // Prefers the app's own icon as a bitmap. When MetaDataUtil.getAppIcon() gives null,
            // the bundled icon_download_b drawable is set instead, so the notification has a small
            // icon either way.
            Bitmap appIconResId = MetaDataUtil.getAppIcon();
            if (appIconResId != null) {
                Icon icon = Icon.createWithBitmap(appIconResId);
                builder.setSmallIcon(icon);
            } else {
                builder.setSmallIcon(R.drawable.icon_download_b);
            }
            notification = builder.build();
        }
        return notification;
    }


    /**
     * Forwards to RealDownloadApi.init() again; the constructor has already made this call once.
     */
    public void init() {
        getRealOperationApi().init();
    }

    /**
     * Holder idiom: the JVM initialises this class, and so runs the DownloadHelp constructor, only
     * on the first getInstance() call. Class initialisation is thread-safe, so only one instance
     * is built.
     */
    private static class SingletonHolder {
        public static DownloadHelp instance = new DownloadHelp();
    }

    public static DownloadHelp getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Synchronized so that concurrent first callers, including Runnables run through
     * ThreadUtil.INST, share one RealDownloadApi instead of each creating one.
     */
    public synchronized RealDownloadApi getRealOperationApi() {
        if (mRealDownloadApi == null) {
            mRealDownloadApi = new RealDownloadApi();
        }
        return mRealDownloadApi;
    }

    @Override
    public IHDownloadTask downloadTaskForURL(String url) {
        return getRealOperationApi().downloadTaskForURL(url);
    }

    @Override
    public void pauseDownloadTaskForURL(String url) {
        getRealOperationApi().pauseDownloadTaskForURL(url);
    }

    @Override
    public void pauseAllDownloadTasks() {
        getRealOperationApi().pauseAllDownloadTasks();
    }

    @Override
    public void resumeDownloadTaskForURL(String url) {
        getRealOperationApi().resumeDownloadTaskForURL(url);
    }

    @Override
    public void resumeAllDownloadTasks() {
        getRealOperationApi().resumeAllDownloadTasks();
    }

    @Override
    public void resumeAutoDownloadTasks() {
        getRealOperationApi().resumeAutoDownloadTasks();
    }

    @Override
    public boolean clearDownloadTaskForURL(String url) {
        return getRealOperationApi().clearDownloadTaskForURL(url);
    }

    @Override
    public void clearAllDownloadTasks() {
        getRealOperationApi().clearAllDownloadTasks();
    }

    @Override
    public void addDownloadTaskForURL(String url) {
        // Hands the add to ThreadUtil.INST as a Runnable. If that runs it on another thread, this
        // method returns before the task is added, and an immediate downloadTaskForURL(url) may
        // not see it yet.
        ThreadUtil.INST.excute(new Runnable() {
            @Override
            public void run() {
                getRealOperationApi().addDownloadTaskForURL(url);
            }
        });

    }

    @Override
    public void addDownloadTaskForURL(String url, int threadCount) {
        // Same hand-off as the one-argument form. url and threadCount are captured as effectively
        // final values when the Runnable is created.
        ThreadUtil.INST.excute(new Runnable() {
            @Override
            public void run() {
                getRealOperationApi().addDownloadTaskForURL(url, threadCount);
            }
        });

    }

    @Override
    public void addFrontDownloadTaskForURL(String url) {
        // The front variant also goes through ThreadUtil.INST, so two calls made back to back
        // reach RealDownloadApi in the order that ThreadUtil.INST runs them, which this class does
        // not control.
        ThreadUtil.INST.excute(new Runnable() {
            @Override
            public void run() {
                getRealOperationApi().addFrontDownloadTaskForURL(url);
            }
        });

    }

    @Override
    public void addFrontDownloadTaskForURL(String url, int threadCount) {
        ThreadUtil.INST.excute(new Runnable() {
            @Override
            public void run() {
                getRealOperationApi().addFrontDownloadTaskForURL(url, threadCount);
            }
        });

    }

    @Override
    public void setWifiRequired(boolean wifiRequired) {
        getRealOperationApi().setWifiRequired(wifiRequired);
    }

    @Override
    public void setWifiRequired(boolean wifiRequired, String spaceLimit) {
        getRealOperationApi().setWifiRequired(wifiRequired, spaceLimit);
    }

    @Override
    public void setProgressMinInterval(int timeInterval) {
        getRealOperationApi().setProgressMinInterval(timeInterval);
    }

    @Override
    public void setForceReDownload(boolean configReDownload) {
        getRealOperationApi().setForceReDownload(configReDownload);
    }

    @Override
    public void setHugeMode(boolean configHuge) {
        getRealOperationApi().setHugeMode(configHuge);
    }

    /**
     * This class keeps no reference to the activity or the callback; both go straight to
     * RealDownloadApi. removeDownloadListener() takes no argument, so it cannot pick out one
     * listener by itself.
     */
    @Override
    public void addDownloadListener(Activity activity, boolean isMainListener, IHDownloadCallback callback) {
        getRealOperationApi().addDownloadListener(activity, isMainListener, callback);
    }


    @Override
    public void removeDownloadListener() {
        getRealOperationApi().removeDownloadListener();
    }

    /**
     * Forwards teardown to RealDownloadApi. The cached mRealDownloadApi stays set, so later calls
     * on this singleton still reach the same instance.
     */
    public void desotry() {
        getRealOperationApi().desotry();
    }

    @Override
    public void setCurrentDownloadTaskCount(int count) {
        getRealOperationApi().setCurrentDownloadTaskCount(count);
    }

    @Override
    public void setDownloadPath(String path) {
        getRealOperationApi().setDownloadPath(path);
    }

    @Override
    public void setAutoRetryTimes(int configCount) {
        getRealOperationApi().setAutoRetryTimes(configCount);
    }

    @Override
    public void setDownloadModel(IHDownloadModel model) {
        getRealOperationApi().setDownloadModel(model);
    }

}
