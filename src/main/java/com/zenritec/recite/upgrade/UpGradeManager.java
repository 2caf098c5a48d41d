/*
 * Coordinates app-upgrade checks: a server version query becomes an UpgradeInfo that is cached as
 * JSON in AppSettings, pushed to subscribers through a BehaviorSubject, and then used to decide
 * whether to open the upgrade screen, start an APK download, or just show a toast. checkAndUpgrade
 * first clears a stale cache and then calls checkUpdate2. On success, checkUpdate2 saves the fresh
 * response before the callback runs, so handleLocalUpgrade reads the just-saved data. On a network
 * failure, the last cached info is replayed to subscribers instead. Downloads go to
 * DownloadManager, with an optional progress notification.
 */
package com.zenritec.recite.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import app.api.ApiHolder;
import com.zenritec.recite.upgrade.bean.UpgradeInfo;
import app.update2.VersionInfo;
import com.zenritec.recite.upgrade.bean.UpgradeRequest;
import com.zenritec.recite.upgrade.installutil.ApkInfo;
import com.zenritec.recite.upgrade.view.UpgradeActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.tts.TtsCache;
import app.config.env.EnvironmentManager;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import com.torlalin.enviornment.utils.ClickUtils;

public class UpGradeManager {

    /**
     * Replays the latest upgrade info to each new subscriber of getUpdateObservable. It is fed
     * both by the network success path and by the cached fallback on error, and it is never sent
     * an error, so subscribers stay attached after a failed check.
     */
    private BehaviorSubject<UpgradeInfo> updateSubject = BehaviorSubject.create();

    public boolean enabled;

    private UpGradeManager() {
    }

    /**
     * Holder idiom: the JVM creates the singleton lazily and only once, the first time getInstance
     * touches this nested class.
     */
    private static class InstanceHolder {
        final static UpGradeManager instance = new UpGradeManager();
    }

    public static UpGradeManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Parses the JSON stored in AppSettings. Any parse exception is swallowed and yields null, so
     * callers must treat null as meaning there is no cached upgrade.
     */
    @Nullable
    public static UpgradeInfo readCachedUpgrade() {
        try {
            return (UpgradeInfo) GsonUtils.fromJsonType(AppSettings.getInstance().getUpgradeInfo(),
                    new TypeToken<UpgradeInfo>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检查升级
     */
    public void checkUpdate2(final ResponseCallback<NetResponseBean<VersionInfo>> callback) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks and subject emissions below happen on the main thread.
        ApiHolder.getReciteApi().checkUpdate(UpgradeRequest.newInstance())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<NetResponseBean<VersionInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The callback gets code -1 and no body before the cache fallback runs.
                        if (callback != null) {
                            callback.onFail(-1, null, e);
                        }
                        //网络错误,尝试用缓存的信息
                        if (UpGradeManager.readCachedUpgrade() != null) {
                            updateSubject.onNext(UpGradeManager.readCachedUpgrade());
                        }
                    }

                    @Override
                    public void onNext(NetResponseBean<VersionInfo> bean) {

                        // Only code 0 counts as success. The data is emitted and cached before
                        // callback.onSuccess, which is what lets handleLocalUpgrade read the new
                        // value from the cache. Code 0 with null data still reaches
                        // saveUpgradeCache with null.
                        if (bean != null && bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                UpgradeInfo upgradeInfo = new UpgradeInfo();
                                upgradeInfo.mData = bean.getData();
                                updateSubject.onNext(upgradeInfo);
                            }
                            UpGradeManager.this.saveUpgradeCache(bean.getData());
                        }

                        if (callback != null) {
                            callback.onSuccess(bean);
                        }

                        // The TTS URL and upload-audio settings are applied whenever data is
                        // present, even if the code was non-zero.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        final VersionInfo data = bean.getData();
                        if (!TextUtils.isEmpty(data.ttsUrl)) {
                            TtsCache.getInstance().updateTtsUrl(bean.getData().ttsUrl);
                        }

                        // The server's switch value is stored unchanged in AppSettings.
                        int videoVoiceInt = data.getUpload_video_user_voice();
                        AppSettings.getInstance().setUploadAudioSwitcher(videoVoiceInt);

                    }
                });
    }

    /**
     * 检查网络的升级信息，并进行展示
     *
     * @param showTips 是否显示最新提示
     * @param showView 是否需要显示升级 ，例如后台更新则为 false
     * @param directDownLoad 不显示升级界面时是否直接下载升级包
     */
    public void checkAndUpgrade(final boolean showTips, final boolean showView, final boolean directDownLoad) {

        // Runs before the request so that a cache describing a version already installed cannot
        // drive an upgrade prompt.
        resetOutdatedCache();

        UpGradeManager.getInstance().checkUpdate2(new ResponseCallback<NetResponseBean<VersionInfo>>() {
            @Override
            public void onFail(int errorCode, @Nullable String responseString, @Nullable Throwable throwable) {
                if (showTips) {
                    ToastHelper.showNetworkErrorFor(LearnApp.getInstance());
                }
            }

            @Override
            public void onSuccess(NetResponseBean<VersionInfo> netResponseBean) {

                Log.e("dev123", "success::" + GsonUtils.toJsonSafe(netResponseBean));

                // A non-zero code is reported to the user as "already the latest version" rather
                // than as an error.
                if (netResponseBean != null && netResponseBean.getCode() == 0) {
                    handleLocalUpgrade(showTips, showView, directDownLoad);
                } else {
                    if (showTips) {
                        ToastHelper.showMessage(LearnApp.getInstance(), "当前已是最新版本");
                    }
                }
            }
        });

    }

    /**
     * Writes an empty UpgradeInfo over the cache when the installed version code is at least the
     * cached one. For example, installed 120 and cached 118 clears it, while installed 120 and
     * cached 121 keeps it. With no cache, cachedVersion falls to -1, so the empty object is
     * written.
     */
    public void resetOutdatedCache() {
        //当前版本
        int version = ClickUtils.getVersionCode(LearnApp.getInstance());
        //缓存里取出来的版本不比当前安装版本新时清空缓存
        UpgradeInfo upgradeInfo = readCachedUpgrade();
        int cachedVersion = upgradeInfo != null ? upgradeInfo.getVersion() : -1;
        if (version >= cachedVersion) {
            UpgradeInfo empty = new UpgradeInfo();
            AppSettings.getInstance().setUpgradeInfo(GsonUtils.toJsonSafe(empty));
        }
    }

    /**
     * Reads the cache that checkUpdate2 just saved. showView takes precedence over directDownLoad,
     * and if neither is set nothing happens even when an update is available.
     */
    private void handleLocalUpgrade(boolean showTips, boolean showView, boolean directDownLoad) {
        UpgradeInfo upgradeInfo = UpGradeManager.readCachedUpgrade();
        if (UpGradeManager.getInstance().needsUpdate(upgradeInfo)) {
            if (showView) {
                UpGradeManager.getInstance().showUpgrade(LearnApp.getInstance(), upgradeInfo.mData);
            } else if (directDownLoad) {
                UpGradeManager.getInstance().downloadUpgrade(upgradeInfo.mData);
            }
        } else {
            if (showTips) {
                ToastHelper.showMessage(LearnApp.getInstance(), "当前已是最新版本");
            }
        }
    }

    /**
     * This entry point always asks for a visible download notification.
     */
    public void downloadUpgrade(VersionInfo upgradeInfo) {
        downloadApk(upgradeInfo,true);
    }

    /**
     * 根据升级信息进行下载
     * @param upgradeInfo 升级参数，为空时不下载
     */
    public void downloadApk(final VersionInfo upgradeInfo,boolean needNotify) {
        // No download starts without upgrade info or a non-empty URL.
        if (upgradeInfo == null) {
            return;
        }

        final String downUrl = upgradeInfo.url;
        if (TextUtils.isEmpty(downUrl)) {
            return;
        }

        final String appName = LearnApp.getInstance().getResources().getString(R.string.app_name);
        String packageName = LearnApp.getInstance().getPackageName();
        ApkInfo apkInfo = new ApkInfo(downUrl, appName,packageName);
        // The file name joins the app name and versionName, for example app name X with
        // versionName 2.1 gives X2.1.apk. The download resumes partial files and retries twice.
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder()
                .setUrl(apkInfo.downloadUrl)
                .setType("apk")
                .setFileName(appName + upgradeInfo.versionName + ".apk")
                .useDefaultPath()
                .setRetryCount(2)
                .setApkInfo(apkInfo)
                .enableResume();
        if (needNotify) {
            builder = builder.showNotification();
        }
        DownloadRequest request = builder.build();

        DownloadManager.getInstance().download(request, new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFail(final int errorCode) {
                // The toast is posted through the main-thread executor and shows the error code in
                // brackets.
                EnvironmentManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showMessage(LearnApp.getInstance(), "升级包下载失败[" + errorCode + "]");
                    }
                });
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
            }
        });
    }

    /**
     * 检测升级信息是否有效
     */
    public boolean isValidUpgrade(UpgradeInfo upgradeInfo) {
        // Delegates to VersionInfo.isValid; a missing wrapper or missing data counts as invalid.
        if (upgradeInfo != null && upgradeInfo.mData != null) {
            return upgradeInfo.mData.isValid();
        }
        return false;
    }

    /**
     * 检测是否需要执行更新
     *
     * @return true 需要强制更新或普通更新
     */
    public boolean needsUpdate(UpgradeInfo upgradeInfo) {
        // Either flag means an update is due, so a forced update is reported even when
        // isNeedUpdate is false.
        if (upgradeInfo != null && upgradeInfo.mData != null) {
            VersionInfo upgradeBean = upgradeInfo.mData;
            return upgradeBean.isForceUpdate || upgradeBean.isNeedUpdate;
        }
        return false;
    }

    public boolean isForceUpdate(UpgradeInfo upgradeInfo) {
        if (upgradeInfo != null && upgradeInfo.mData != null) {
            VersionInfo upgradeBean = upgradeInfo.mData;
            //强制更新
            return upgradeBean.isForceUpdate;
        }
        return false;
    }

    /**
     * 是否可以展示 dialog
     */
    public boolean shouldShowDialog(UpgradeInfo upgradeInfo) {
        if (upgradeInfo != null && upgradeInfo.mData != null) {
            VersionInfo upgradeBean = upgradeInfo.mData;
            // Shows when the update is forced, when showFrequency is 0, or when the server
            // frequency exceeds the stored value. For example, showFrequency 3 with a stored 2
            // returns true, and with a stored 3 returns false.
            if (upgradeBean.isForceUpdate || upgradeBean.showFrequency == 0 || upgradeBean.showFrequency > AppSettings.getInstance().getShowUpdateFrequency()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the existing cache object when the new data is null or equals the cached data, and
     * otherwise starts from a new UpgradeInfo. Either way mData is replaced, so a null argument
     * clears the cached data.
     */
    public void saveUpgradeCache(VersionInfo upgradeInfo) {
        UpgradeInfo cache = UpGradeManager.readCachedUpgrade();
        if (cache == null) {
            cache = new UpgradeInfo();
        } else {
            if (upgradeInfo != null && !upgradeInfo.equals(cache.mData)) {
                cache = new UpgradeInfo();
            }
        }
        cache.mData = upgradeInfo;
        AppSettings.getInstance().setUpgradeInfo(GsonUtils.toJsonSafe(cache));
    }

    /**
     * 需要展示更新提示的时候调用
     */
    public final void showUpgrade(Context context, VersionInfo upgradeBean) {

        if (context == null) {
            return;
        }

        //已在升级页面时不再打开
        if (context instanceof UpgradeActivity) {
            return;
        }

        ActivityModel.openUpgrade(context, upgradeBean);
    }

    /**
     * Returns the subject itself, so a new subscriber immediately receives the latest emitted
     * info.
     */
    public Observable<UpgradeInfo> getUpdateObservable() {
        return updateSubject;
    }
}
