/*
 * Checks the server for a newer app version, keeps the last answer as JSON in AppSettings,
 * publishes it to subscribers, and either opens the upgrade screen or downloads the APK.
 * checkUpgrade first resets a stale cache, then checkUpdate2 runs the request on an IO thread and
 * handles the result on the main thread, saving the response before calling the callback. The
 * callback's handleUpdateResult reads the cached copy back rather than the response, so that
 * save-then-callback order is what lets it see the new data. A download goes through downloadApk,
 * which builds a DownloadTask and hands it to DownloadManager.
 */
package app.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.upgrade.view.UpgradeActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.R;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config.env.EnvironmentManager;
import app.download.DownloadBean;
import app.navigation.ActivityLauncher;
import app.storage.DisposingObserver;
import app.update2.VersionHolder;
import app.update2.VersionInfo;
import app.update2.VersionRequest;
import app.upload.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import com.zenritec.recite.base.rx.RxSchedulers;
import tts.TtsManager;

public class UpgradeManager {

    public boolean checkingUpdate;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a screen that
     * subscribes after a check still receives the last version info.
     */
    public BehaviorSubject<VersionHolder> infoSubject;

    public UpgradeManager() {
        infoSubject = BehaviorSubject.create();
    }

    public static UpgradeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<VersionHolder> getInfoObservable() {
        return infoSubject;
    }

    public void downloadApkWithNotification(final VersionInfo data) {
        downloadApk(data, true);
    }

    /**
     * Keeps the existing cached holder, with whatever else it carries, when data is null or equal
     * to the cached mData; a different non-null data starts a fresh holder. mData is then set to
     * data in every case, so a null data clears the cached version info while keeping the holder.
     */
    public void saveUpgradeData(VersionInfo data) {
        VersionHolder versionHolder = loadCachedInfo();
        if (versionHolder == null) {
            versionHolder = new VersionHolder();
        } else {
            if (data != null && !data.equals(versionHolder.mData)) {
                versionHolder = new VersionHolder();
            }
        }
        versionHolder.mData = data;
        AppSettings.getInstance().setData(GsonUtils.toJsonSafe(versionHolder));
    }

    /**
     * Any exception while reading or parsing is printed and turned into null, so each caller here
     * checks for null before use.
     */
    @Nullable
    public static VersionHolder loadCachedInfo() {
        try {
            String json = AppSettings.getInstance().getData();
            VersionHolder result = GsonUtils.fromJsonType(json, new TypeToken<VersionHolder>() {
            }.getType());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除不必要的缓存
     */
    public void clearStaleCache() {
        // Resets the cache to an empty holder unless the cached version is newer than the
        // installed one. With no cache cachedVersion is -1, so any non-negative installed code
        // clears; installed 120 against cached 121 keeps the cache, against 120 or 119 clears it.
        int currentVersion = ClickUtils.getVersionCode(LearnApp.getContext());
        VersionHolder info = loadCachedInfo();
        int cachedVersion = (info != null) ? info.getVersion() : -1;
        boolean needClear = currentVersion >= cachedVersion;

        if (needClear) {
            info = new VersionHolder();
            AppSettings.getInstance().setData(GsonUtils.toJsonSafe(info));
        }
    }

    public void checkUpdate2(final ResultCallback<ApiResponse<VersionInfo>> callback) {
        ApiHolder.getReciteApi().checkUpdate(VersionRequest.newInstance())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<VersionInfo>>() {
                    @Override
                    public void onNext(ApiResponse<VersionInfo> versionInfoApiResponse) {
                        // Only a code-0 response is emitted and saved; subscribers get a fresh
                        // holder around the data, while saveUpgradeData may reuse the cached one.
                        // A code-0 response with null data is not emitted but is still saved,
                        // which clears the cached mData.
                        if (versionInfoApiResponse != null && versionInfoApiResponse.getCode() == 0) {
                            if (versionInfoApiResponse.getData() != null) {
                                VersionHolder versionHolder = new VersionHolder();
                                versionHolder.mData = versionInfoApiResponse.getData();
                                infoSubject.onNext(versionHolder);
                            }
                            saveUpgradeData(versionInfoApiResponse.getData());
                        }
                        // The callback receives every response, including null or non-zero codes,
                        // and runs after saveUpgradeData so handleUpdateResult reads the data just
                        // stored.
                        if (callback != null) {
                            callback.onSuccess(versionInfoApiResponse);
                        }

                        // The TTS URL and upload switch are applied whenever data is present, even
                        // when the code is not 0.
                        if ((versionInfoApiResponse != null) && (versionInfoApiResponse.getData() != null)) {
                            VersionInfo versionInfo = versionInfoApiResponse.getData();
                            // set TTS url
                            if (!TextUtils.isEmpty(versionInfo.ttsUrl)) {
                                TtsManager.InstanceHolder.getInstance().setTtsUrl(versionInfoApiResponse.getData().ttsUrl);
                            }
                            int uploadAudioSwitcher = versionInfo.getUpload_video_user_voice();
                            AppSettings.getInstance().setUploadAudioSwitcher(uploadAudioSwitcher);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported with code -1, then subscribers get the cached
                        // info again, if any, so they still receive a value when the request
                        // fails.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailure(-1, null, e);
                        }

                        if (loadCachedInfo() != null) {
                            infoSubject.onNext(loadCachedInfo());
                        }

                    }
                });
    }

    /**
     * needToast controls the toasts for no update and for network failure; openUpgrade and
     * openUpgrade2 choose what happens when an update is needed. The callback is handed to the
     * singleton instance, not necessarily to this object.
     */
    public void checkUpgrade(final boolean needToast, final boolean openUpgrade, final boolean openUpgrade2) {
        clearStaleCache();
        final ResultCallback<ApiResponse<VersionInfo>> callback = new ResultCallback<ApiResponse<VersionInfo>>() {
            @Override
            public void onSuccess(ApiResponse<VersionInfo> versionInfoApiResponse) {
                Log.e("dev123", "success::" + GsonUtils.toJsonSafe(versionInfoApiResponse));
                if (versionInfoApiResponse == null || versionInfoApiResponse.getCode() != 0) {
                    if (needToast) {
                        ToastHelper.showMessage(LearnApp.getContext(), "当前已是最新版本");
                    }
                    return;
                }
                //转向升级界面，或
                handleUpdateResult(needToast,openUpgrade, openUpgrade2);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable tr) {
                if (needToast) {
                    ToastHelper.showNetworkErrorFor(LearnApp.getContext());
                }
            }
        };
        SingletonHolder.INSTANCE.checkUpdate2(callback);
    }

    public final void handleUpdateResult(boolean needToast, boolean openUpgrade, boolean openUpgrade2) {
        VersionHolder info = loadCachedInfo();
        UpgradeManager manager = SingletonHolder.INSTANCE;
        // needsUpdate is false for a null cache, so a missing or cleared cache counts as no
        // update. openUpgrade wins when both flags are set; when an update is needed but neither
        // flag is set, nothing happens and no toast is shown.
        if (manager.needsUpdate(info)) {
            if (openUpgrade) {
                manager.openUpgradeDialog(LearnApp.getContext(), info.mData);
            } else if (openUpgrade2) {
                manager.downloadApkWithNotification(info.mData);
            }
            return;
        }
        if (needToast) {
            ToastHelper.showMessage(LearnApp.getContext(), "当前已是最新版本");
        }
    }

    /**
     * Force updates and showFrequency 0 always prompt. Otherwise it prompts only while
     * showFrequency exceeds the value from getShowUpdateFrequency(): with showFrequency 3, a
     * stored 2 prompts and a stored 3 or 4 does not.
     */
    public boolean shouldPrompt(VersionHolder holder) {
        if (holder == null || holder.mData == null) {
            return false;
        }
        if (holder.mData.isForceUpdate || (holder.mData.showFrequency == 0)) {
            return true;
        }
        if (holder.mData.showFrequency <= AppSettings.getInstance().getShowUpdateFrequency()) {
            return false;
        }

        return true;

    }

    public boolean isForceUpdate(VersionHolder holder) {
        if ((holder != null) && (holder.mData != null)) {
            return holder.mData.isForceUpdate;
        }
        return false;
    }

    /**
     * True when either isForceUpdate or isNeedUpdate is set, so a force update counts even if
     * isNeedUpdate is false.
     */
    public boolean needsUpdate(VersionHolder holder) {
        if (holder != null && holder.mData != null) {
            if (holder.mData.isForceUpdate || holder.mData.isNeedUpdate) {
                return true;
            }
        }
        return false;
    }

    public boolean isValidUpdate(VersionHolder holder) {
        if (holder != null && holder.mData != null && holder.mData.isValid()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false without launching when context is null or is already an UpgradeActivity, so
     * the upgrade screen is not opened from itself.
     */
    public final boolean openUpgradeDialog(Context context, VersionInfo versionInfo) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof UpgradeActivity) {
                return false;
            } else {
                ActivityLauncher.openUpgrade(context, versionInfo);
                return true;
            }
        }
    }

    /**
     * Does nothing for null data or an empty URL. Otherwise the APK goes to folder "apk" named app
     * name + versionName + ".apk", so "Foo" and "2.1" give "Foo2.1.apk", with breakpoint and SSL
     * enabled and type 2, which is TYPE_MULTI.
     */
    public void downloadApk(final VersionInfo data,boolean showInNotification){
        if (data == null) {
            return;
        }
        final String url = data.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String appName = LearnApp.getContext().getResources().getString(R.string.app_name);
        final String packageName = LearnApp.instance.getPackageName();
        DownloadBean downloadBean = new DownloadBean(url, appName, packageName);
        DownloadTask.Builder builder = new DownloadTask.Builder()
                .url(downloadBean.url)
                .folderName("apk")
                .fileName(appName + data.versionName + ".apk")
                .enableBreakpoint()
                .type(2)
                .downloadBean(downloadBean)
                .enableSsl();
        // The builder can only turn the notification flag on, so the two branches differ solely in
        // that flag.
        DownloadTask task = showInNotification ? builder.showNotification().build():builder.build();

        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadProgress(long downloadSize, long totalSize, int progress) {

            }

            // Only errors are acted on: a toast carrying the error code is posted to the
            // background executor from EnvironmentManager, and every other event is ignored.
            @Override
            public void onDownloadError(final int errorCode) {
                EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showMessage(LearnApp.getContext(), "升级包下载失败" + "[" + errorCode + "]");
                    }
                });
            }

            @Override
            public void onDownloadPause() {
            }

            @Override
            public void onDownloadFinish() {

            }

            @Override
            public void onDownloadCancel() {

            }
        };
        DownloadManager.getInstance().startDownload(task, callback);
    }


    /**
     * Creates the single instance when the holder class is first used; getInstance, checkUpgrade
     * and handleUpdateResult all go through it.
     */
    public static class SingletonHolder {
        public static final UpgradeManager INSTANCE = new UpgradeManager();
    }
}
