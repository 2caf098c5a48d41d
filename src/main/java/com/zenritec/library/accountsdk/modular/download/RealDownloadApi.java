/*
 * Manages URL downloads on top of the FileDownloader library. It keeps a map from download id to
 * IHDownloadTask that is saved and reloaded between runs, and it reports state changes to a
 * caller-supplied IHDownloadCallback. Public add calls made from another thread are posted to a
 * private HandlerThread and run again there; the private four-argument addDownloadTaskForURL then
 * creates, enqueues and starts the library task and records it in the map. One of two listeners,
 * chosen in addDownloadListener, turns library callbacks into IHDownloadTask updates through
 * createDownloadTask, tracks speed per URL, and removes finished or failed entries before saving
 * the map again. An activity lifecycle callback sets the visibility flag that gates progress
 * reports.
 */
package com.zenritec.library.accountsdk.modular.download;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.IHDownloadCallback;
import com.zenritec.library.accountsdk.ainterface.PublicDownloadInterface;
import com.zenritec.library.accountsdk.bean.download.IHDownloadModel;
import com.zenritec.library.accountsdk.bean.download.IHDownloadStatus;
import com.zenritec.library.accountsdk.bean.download.IHDownloadTask;
import com.zenritec.library.accountsdk.bean.download.IHDownloadTaskSpeed;
import com.zenritec.library.accountsdk.bean.download.UserDownloadTasks;
import com.zenritec.library.accountsdk.net.ZenritecDns;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import fit.Fit;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class RealDownloadApi implements PublicDownloadInterface {
    /**
     * Receives every taskUpdated and taskErrorOccurred report. It becomes null after
     * removeDownloadListener or after the tracked activity is destroyed, and every send checks it
     * for null first.
     */
    private IHDownloadCallback mDownloadNotifyInterface;


    /**
     * While true, the plain listener returns early from pending, progress, paused, connected and
     * started, so neither the map entry nor the callback sees those states. Completed, error and
     * warn still report. The notification listener ignores this flag.
     */
    private boolean mHugeMode = false;
    //队列顺序控制开关
    private IHDownloadModel mIHDownloadModel = IHDownloadModel.Together;
    //下载的全局根路径
    private String globalPath;
    //下载任务本地缓存
    public Map<Integer, IHDownloadTask> downloadTaskList;
    /**
     * URLs that downloadTaskForURL answered from library status because no map entry matched. The
     * set keeps insertion order, so clearAllDownloadTasks can report them as cleared in that
     * order.
     */
    private Set<String> mCurrentUrls;
    //下载速度更新
    public Map<String, IHDownloadTaskSpeed> downloadTaskSpeed;
    //重试列表
    private List<String> retryAutoDownloadUrls;

    /**
     * Static weak reference to the activity passed to addDownloadListener. The lifecycle callbacks
     * compare its class, not the instance, so a recreated activity of the same class still
     * matches.
     */
    private static WeakReference<Activity> wActivity;
    /**
     * Kept as a strong static reference so NotificationItem can still build its launch intent
     * after the weak reference above has been cleared.
     */
    private static Class<? extends Activity> wActivityClass;
    //是否删除本地文件
    boolean isForceDownload = false;
    //自动重试次数
    int autoRetryTimes = 0;
    //只在wifi下下载
    boolean isRequire = false;

    /**
     * Held so registerServiceConnectionListener can remove the previous listener before adding a
     * new one, which stops repeated init calls from stacking listeners.
     */
    private FileDownloadConnectListener mFileDownloadConnectListener;
    /**
     * Set on every task the private add creates, and also passed to FileDownloader start, which
     * starts the queued tasks bound to it. addDownloadListener replaces it each time it runs.
     */
    private FileDownloadListener mFileDownloadListener;

    /**
     * Chooses which listener addDownloadListener builds: true gives the notification-backed
     * listener, false gives the plain one.
     */
    private boolean showNotify = false;

    //下载并发控制开启数
    private static int DEFAULTMAXNETCOUNT = 10;

    //debug开关
    public static boolean DEBUG = L.isShowLog;

    //线程
    private static final int MSG_ADD_DOWNLOAD_TASK_FOR_URL = 1;

    /**
     * These message codes map the four public add methods onto the worker handler. The URL travels
     * in obj, and the two level variants carry the level in arg1.
     */
    private static final int MSG_ADD_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL = 2;

    private static final int MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL = 3;

    private static final int MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL = 4;

    //刷新回调进度时间间隔
    private static int PROGRESSMININTERVAL = 600;

    /**
     * Also used as the name of the worker HandlerThread.
     */
    public static final String TAG = "zenritec_download";

    /**
     * Starts true and flips with resume and pause of the tracked activity class. Only progress
     * reports depend on it; every other state is reported whether or not the activity is visible.
     * It is atomic because the lifecycle callbacks write it and the download callbacks read it.
     */
    private AtomicBoolean isVisable = new AtomicBoolean(true);

    /**
     * Built fresh on every initFileDownloadNotifyListener call, so items tracked by an earlier
     * helper are not carried over.
     */
    private FileDownloadNotificationHelper<NotificationItem> notificationHelper;
    /**
     * Created lazily by the first public add call and null until then. notWorkerThread
     * dereferences it, so each add method creates it before asking which thread it is on.
     */
    @Nullable
    private Handler mWorkerHandler = null;
    //只供DEBUG使用
    private HashSet<String> mDownloadSet;

    /**
     * The map starts as a ConcurrentHashMap, but loadDownload may later swap in the map from the
     * persisted object. globalPath is fixed here, and ids are generated from the URL and the full
     * path, so later path changes give existing URLs new ids.
     */
    public RealDownloadApi() {
        downloadTaskList = new ConcurrentHashMap<>();
        mCurrentUrls = new LinkedHashSet<>();
        downloadTaskSpeed = new ConcurrentHashMap<>();
        retryAutoDownloadUrls = new ArrayList<>();
        mDownloadSet = new HashSet<>();
        globalPath = getDownloadPath();
    }

    /**
     * Only activities of the same class as the tracked one change state. Resume and pause set
     * visibility, and destroy unregisters these callbacks and drops the download callback.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass() && DEBUG) {
                L.v(TAG, "MainActivityCreated.:" + activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass() && DEBUG) {
                L.v(TAG, "onActivityStopped.:" + activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass() && DEBUG) {
                L.v(TAG, "onActivityStarted.:" + activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass() && DEBUG) {
                L.v(TAG, "onActivitySaveInstanceState.:" + activity.getClass().getSimpleName());
            }


        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass()) {
                if (DEBUG) {
                    L.v(TAG, "onActivityResumed.:" + activity.getClass().getSimpleName());
                }
                isVisable.set(true);
            }


        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass()) {
                if (DEBUG) {
                    L.v(TAG, "onActivityPaused.:" + activity.getClass().getSimpleName());
                }
                isVisable.set(false);
            }
            // This call sits outside the class check, so the map is saved whenever any activity in
            // the application pauses, not only the tracked one.
            updateDownload();

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (wActivity != null && wActivity.get() != null && wActivity.get().getClass() == activity.getClass()) {
                if (DEBUG) {
                    L.v(TAG, "onActivityDestroyed.:" + activity.getClass().getSimpleName());
                }
                // The callbacks are unregistered through the destroyed activity's application.
                // Events resume only after addDownloadListener registers them again.
                wActivity.get().getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
                removeDownloadListener();
            }


        }
    };

    /**
     * If the map holds an entry for the library task id, that entry is updated in place with
     * total, status, bytes and speed and then returned, so the map and the callback share one
     * object. Otherwise a detached object is built from the task's own fields, with front, level
     * and wifi left unset. Example: completed passes 0 and 0, so a mapped entry has both byte
     * counts reset to zero before it is removed from the map.
     */
    private IHDownloadTask createDownloadTask(BaseDownloadTask task, int soFarBytes, int totalBytes, IHDownloadStatus ihDownloadStatus) {
        IHDownloadTask ihDownloadTask = null;
        if (!downloadTaskList.isEmpty()) {
            ihDownloadTask = downloadTaskList.get(task.getId());
            if (ihDownloadTask != null) {

                ihDownloadTask.setTotalBytes(totalBytes);
                ihDownloadTask.setStatus(ihDownloadStatus);
                ihDownloadTask.setDownloadBytes(soFarBytes);
                ihDownloadTask.setSpeed(task.getSpeed());
                return ihDownloadTask;
            }
        }


        ihDownloadTask = new IHDownloadTask();
        ihDownloadTask.setSpeed(task.getSpeed());
        ihDownloadTask.setUrl(task.getUrl());
        ihDownloadTask.setDownloadBytes(soFarBytes);
        ihDownloadTask.setTotalBytes(totalBytes);
        ihDownloadTask.setStatus(ihDownloadStatus);
        ihDownloadTask.setTag(task.getTag());
        ihDownloadTask.setFileName(task.getFilename());
        ihDownloadTask.setDownloadPath(task.getPath());
        return ihDownloadTask;
    }

    /**
     * Listener used when notifications are off, and also installed by the private add if no
     * listener has been chosen yet.
     */
    private void initFileDownloadListener() {
        this.mFileDownloadListener = new FileDownloadListener() {
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (DEBUG) {
                    L.v(TAG, "pending " + soFarBytes + ":" + totalBytes);
                }
                if (mHugeMode) {
                    return;
                }
                // A pending report always carries the Waiting status, the same status used for
                // connected, started and warn.
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }


            }

            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (DEBUG) {
                    L.v(TAG, soFarBytes + ":" + totalBytes + " speed---->" + task.getSpeed() + "  is running:" + task.isRunning());
                }
                if (mHugeMode) {
                    return;
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusDownloading);

                // Progress reaches the callback only while the tracked activity is visible, but
                // speed tracking below runs on every progress event regardless.
                if (mDownloadNotifyInterface != null && isVisable.get()) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());

                }

                noteCurrentSpeed(task, ihDownloadTask);

            }

            protected void completed(BaseDownloadTask task) {
                if (DEBUG) {
                    // The remove call is part of the message text, so the debug set loses this URL
                    // only when DEBUG is true, matching the private add, which fills the set only
                    // under DEBUG.
                    L.v(TAG, "complete , removed = " + mDownloadSet.remove(task.getUrl()) + ", size = " + mDownloadSet.size() + ", " + task.getFilename() + ":" + task.getTargetFilePath());
                }

                // The update is built before the entry is removed, so the object sent to the
                // callback is the mapped one, now marked Finished with zero bytes.
                IHDownloadTask ihDownloadTask = createDownloadTask(task, 0, 0, IHDownloadStatus.IHDownloadStatusFinshed);

                ihDownloadTask.setSpeed(0);
                if (!downloadTaskList.isEmpty()) {
                    downloadTaskList.remove(task.getId());
                    // Saving after removal keeps the stored list in step; when this was the last
                    // entry, updateDownload clears the stored list instead.
                    updateDownload();
                }
                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }

                // The speed tracker is stopped only after the final report, so a later progress
                // event for the same URL would start a new tracker.
                cancelSpeed(task);

            }

            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (DEBUG) {
                    L.v(TAG, "paused " + soFarBytes + ":" + totalBytes);
                }
                if (mHugeMode) {
                    return;
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusPauseManual);

                ihDownloadTask.setSpeed(0);
                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
                cancelSpeed(task);
            }

            protected void error(BaseDownloadTask task, Throwable e) {
                if (DEBUG) {
                    L.v(TAG, "error --> " + e.toString());
                }

                // On the first HTTP error for a URL, the URL is recorded and handed to
                // ZenritecDns.addErrorUrlToList, then added again through the public add. Because
                // the entry is still in the map, that add takes the resume path, and its status
                // check lets an errored task through to a fresh enqueue. The callback is not told.
                // The retry list is never cleared, so each URL gets one such retry per instance.
                if (!retryAutoDownloadUrls.contains(task.getUrl()) && e instanceof FileDownloadHttpException) {
                    retryAutoDownloadUrls.add(task.getUrl());
                    ZenritecDns.addErrorUrlToList(task.getUrl());

                    addDownloadTaskForURL(task.getUrl());
                    return;

                }


                IHDownloadTask ihDownloadTask = createDownloadTask(task, task.getSoFarBytes(), task.getTotalBytes(), IHDownloadStatus.IHDownloadStatusError);

                ihDownloadTask.setSpeed(0);
                cancelSpeed(task);
                // Marking space as not free here is what later forces the fixed error code below.
                if (e instanceof FileDownloadOutOfSpaceException) {
                    ihDownloadTask.setSpaceFree(false);
                } else if (e instanceof FileDownloadNetworkPolicyException) {
                    task.pause();

                    IHDownloadTask ihDownloadTaskPause = createDownloadTask(task, 0, 0, IHDownloadStatus.IHDownloadStatusPauseAutomatic);

                    ihDownloadTaskPause.setSpeed(0);
                    if (mDownloadNotifyInterface != null) {
                        mDownloadNotifyInterface.taskUpdated(ihDownloadTaskPause, task.getUrl());
                    }
                    return;

                }
                // The map removal sits inside this callback check, so with no callback set a
                // failed entry stays in the map with Error status and can be restarted by
                // resumeAutoDownloadTasks.
                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());

                    // The code starts at 200 and becomes the HTTP code for an HTTP exception; the
                    // space flag overrides both with 300002. Example: a second 404 on the same URL
                    // reports "404", and an out-of-space failure reports "300002".
                    int errorCode = 200;
                    if (e instanceof FileDownloadHttpException) {
                        FileDownloadHttpException httpException = (FileDownloadHttpException) e;
                        errorCode = httpException.getCode();
                    }

                    if (!ihDownloadTask.isSpaceFree()) {
                        errorCode = 300002;
                    }
                    mDownloadNotifyInterface.taskErrorOccurred(ihDownloadTask, String.valueOf(errorCode), e.getMessage());


                    if (!downloadTaskList.isEmpty()) {
                        downloadTaskList.remove(task.getId());
                        updateDownload();
                    }


                }


            }

            protected void warn(BaseDownloadTask task) {
                if (DEBUG) {
                    L.v(TAG, "warn");
                }

                // A warn report keeps the task's current byte counts and marks it as Waiting.
                IHDownloadTask ihDownloadTask = createDownloadTask(task, task.getSoFarBytes(), task.getTotalBytes(), IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }

            }

            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                if (DEBUG) {
                    L.v(TAG, "connected ");
                }
                // The base connected call runs before the huge-mode return, so it happens in every
                // mode.
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                if (mHugeMode) {
                    return;
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }


            }

            // Calls the base started before any other step, so the base behaviour runs even when
            // huge mode skips the report.
            protected void started(BaseDownloadTask task) {
                super.started(task);
                if (DEBUG) {
                    L.v(TAG, "started ");
                }
                if (mHugeMode) {
                    return;
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, task.getSoFarBytes(), task.getTotalBytes(), IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
            }
        };
    }

    /**
     * Keeps one IHDownloadTaskSpeed per URL. The first progress event creates it with this
     * instance, the current task object and the callback current at that moment; later events only
     * feed it the latest speed through addLateSpeed. A tracker keeps the callback it was created
     * with, even if the listener is replaced afterwards.
     */
    private void noteCurrentSpeed(BaseDownloadTask task, IHDownloadTask ihDownloadTask) {
        if (downloadTaskSpeed.get(task.getUrl()) != null) {
            downloadTaskSpeed.get(task.getUrl()).addLateSpeed(task.getSpeed());
        } else {
            IHDownloadTaskSpeed ihDownloadTaskSpeed = new IHDownloadTaskSpeed(this, ihDownloadTask, mDownloadNotifyInterface);
            downloadTaskSpeed.put(task.getUrl(), ihDownloadTaskSpeed);
        }
    }

    /**
     * Stops the tracker with cancelMotion(false) and removes it, so the next progress event for
     * that URL creates a fresh tracker.
     */
    private void cancelSpeed(BaseDownloadTask task) {
        if (downloadTaskSpeed.get(task.getUrl()) != null) {
            downloadTaskSpeed.get(task.getUrl()).cancelMotion(false);
            downloadTaskSpeed.remove(task.getUrl());
        }
    }


    /**
     * Notification shown for one download id. Tapping it opens the class recorded from the
     * listener activity.
     */
    public static class NotificationItem extends BaseNotificationItem {
        NotificationCompat.Builder builder;
        PendingIntent pendingIntent;

        private NotificationItem(int id, String title, String desc) {
            super(id, title, desc);
            Intent[] intents = new Intent[1];
            if (wActivityClass != null) {
                intents[0] = new Intent(AccountHelp.getInstance().mContext, wActivityClass);

            }

            // Request code 0 with FLAG_UPDATE_CURRENT means every item uses the same
            // PendingIntent, and each newly built item updates it.
            pendingIntent = PendingIntent.getActivities(AccountHelp.getInstance().mContext, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());
            // The notification is ongoing, has minimum priority and default lights, and uses the
            // application's own icon as its small icon.
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(AccountHelp.getInstance().mContext.getApplicationContext().getApplicationInfo().icon);
        }

        @Override
        public void show(boolean statusChanged, int status, boolean isShowProgress) {
            builder.setContentTitle(getTitle())
                    .setContentText(getDesc());

            if (statusChanged) {
                builder.setTicker(getDesc());
            }
            // The bar is indeterminate when isShowProgress is false; otherwise it uses the total
            // and so-far counts held by the base item.
            builder.setProgress(getTotal(), getSofar(), !isShowProgress);
            getManager().notify(getId(), builder.build());
        }
    }

    /**
     * Same reporting as the plain listener, except that each callback first calls its base method
     * so the helper can update the notification. It has no huge-mode early returns.
     */
    private void initFileDownloadNotifyListener() {
        notificationHelper = new FileDownloadNotificationHelper<>();
        this.mFileDownloadListener = new FileDownloadNotificationListener(notificationHelper) {
            // A notification item is built only for ids already in the map, titled with the stored
            // file name with an empty description; for any other task null is returned.
            protected BaseNotificationItem create(BaseDownloadTask task) {
                if (downloadTaskList != null && !downloadTaskList.isEmpty()) {
                    IHDownloadTask ihDownloadTask = downloadTaskList.get(task.getId());
                    if (ihDownloadTask != null) {
                        return new NotificationItem(task.getId(), ihDownloadTask.getFileName(), "");
                    }
                }
                return null;

            }


            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                if (DEBUG) {
                    L.v(TAG, "pending " + soFarBytes + ":" + totalBytes);
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
            }

            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                if (DEBUG) {
                    L.v(TAG, soFarBytes + ":" + totalBytes);
                }
                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusDownloading);

                if (mDownloadNotifyInterface != null && isVisable.get()) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }

                noteCurrentSpeed(task, ihDownloadTask);

            }

            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                if (DEBUG) {
                    L.v(TAG, task.getFilename() + ":" + task.getTargetFilePath());
                }

                IHDownloadTask ihDownloadTask = createDownloadTask(task, 0, 0, IHDownloadStatus.IHDownloadStatusFinshed);

                ihDownloadTask.setSpeed(0);
                if (!downloadTaskList.isEmpty()) {
                    downloadTaskList.remove(task.getId());
                    updateDownload();
                }
                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }

                cancelSpeed(task);

            }

            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                if (DEBUG) {
                    L.v(TAG, "paused " + soFarBytes + ":" + totalBytes);
                }

                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusPauseManual);

                ihDownloadTask.setSpeed(0);
                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }

                cancelSpeed(task);
            }

            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                if (DEBUG) {
                    L.v(TAG, "error --> " + e.toString());
                }
                if (!retryAutoDownloadUrls.contains(task.getUrl()) && e instanceof FileDownloadHttpException) {
                    retryAutoDownloadUrls.add(task.getUrl());
                    ZenritecDns.addErrorUrlToList(task.getUrl());

                    addDownloadTaskForURL(task.getUrl());
                    return;
                }


                IHDownloadTask ihDownloadTask = createDownloadTask(task, task.getSoFarBytes(), task.getTotalBytes(), IHDownloadStatus.IHDownloadStatusError);

                ihDownloadTask.setSpeed(0);
                cancelSpeed(task);
                if (e instanceof FileDownloadOutOfSpaceException) {
                    ihDownloadTask.setSpaceFree(false);
                } else if (e instanceof FileDownloadNetworkPolicyException) {
                    task.pause();

                    IHDownloadTask ihDownloadTaskPause = createDownloadTask(task, 0, 0, IHDownloadStatus.IHDownloadStatusPauseAutomatic);

                    ihDownloadTaskPause.setSpeed(0);
                    if (mDownloadNotifyInterface != null) {
                        mDownloadNotifyInterface.taskUpdated(ihDownloadTaskPause, task.getUrl());
                    }
                    return;

                }

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());

                    int errorCode = 200;
                    if (e instanceof FileDownloadHttpException) {
                        FileDownloadHttpException httpException = (FileDownloadHttpException) e;
                        errorCode = httpException.getCode();
                    }

                    if (!ihDownloadTask.isSpaceFree()) {
                        errorCode = 300002;
                    }
                    mDownloadNotifyInterface.taskErrorOccurred(ihDownloadTask, String.valueOf(errorCode), e.getMessage());


                    if (!downloadTaskList.isEmpty()) {
                        downloadTaskList.remove(task.getId());
                        updateDownload();
                    }


                }


            }

            protected void warn(BaseDownloadTask task) {
                super.warn(task);
                if (DEBUG) {
                    L.v(TAG, "warn");
                }


                IHDownloadTask ihDownloadTask = createDownloadTask(task, task.getSoFarBytes(), task.getTotalBytes(), IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
            }

            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                if (DEBUG) {
                    L.v(TAG, "connected ");
                }

                IHDownloadTask ihDownloadTask = createDownloadTask(task, soFarBytes, totalBytes, IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                if (DEBUG) {
                    L.v(TAG, "started");
                }

                // Unlike the plain listener, started here passes zero bytes, so a mapped entry has
                // its counts reset when the task starts.
                IHDownloadTask ihDownloadTask = createDownloadTask(task, 0, 0, IHDownloadStatus.IHDownloadStatusWaiting);

                if (mDownloadNotifyInterface != null) {
                    mDownloadNotifyInterface.taskUpdated(ihDownloadTask, task.getUrl());
                }
            }
        };
    }


    /**
     * A null activity is ignored, and no state changes. Otherwise the static activity references
     * and the callback are replaced, and a new listener of the chosen kind is built. Tasks created
     * afterwards use that listener. The lifecycle callbacks are unregistered before being
     * registered so that repeated calls never register them twice.
     */
    @Override
    public void addDownloadListener(Activity act, boolean shouldShowNotify, IHDownloadCallback iHDownloadCallback) {
        if (act == null) {
            return;
        }
        wActivity = null;
        wActivity = new WeakReference<>(act);
        wActivityClass = act.getClass();

        this.mDownloadNotifyInterface = null;
        this.mDownloadNotifyInterface = iHDownloadCallback;

        this.showNotify = shouldShowNotify;
        if (showNotify) {
            initFileDownloadNotifyListener();
        } else {
            initFileDownloadListener();
        }

        act.getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        act.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

    }

    @Override
    public void removeDownloadListener() {
        this.mDownloadNotifyInterface = null;
    }

    /**
     * An empty URL is ignored. A call from any other thread only posts a message and returns, so
     * the work happens later on the worker thread. There, an empty map is first filled from
     * storage. A URL already in the map is resumed; a new one is added as a non-front task with
     * level 0 and the global wifi flag.
     */
    @Override
    public synchronized void addDownloadTaskForURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mWorkerHandler == null) {
            createWorkerHandler();
        }
        if (notWorkerThread()) {
            Message message = mWorkerHandler.obtainMessage(MSG_ADD_DOWNLOAD_TASK_FOR_URL, url);
            message.sendToTarget();
            return;
        }
        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        if (downloadTaskList.containsKey(id)) {
            resumeDownloadTaskForURL(url);

            return;
        }
        addDownloadTaskForURL(url, false, 0, isRequire);
    }


    /**
     * Adds a task with a priority level and may push aside one lower-level task when the map has
     * reached the concurrency limit. As above, calls made off the worker thread are only posted,
     * and a URL already in the map is resumed instead.
     */
    @Override
    public synchronized void addDownloadTaskForURL(String url, int level) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mWorkerHandler == null) {
            createWorkerHandler();
        }
        if (notWorkerThread()) {
            Message message = mWorkerHandler.obtainMessage(MSG_ADD_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL, level, 0, url);
            message.sendToTarget();
            return;
        }

        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        if (downloadTaskList.containsKey(id)) {
            resumeDownloadTaskForURL(url);

            return;
        }

        // Ids collected here are removed and then added again in the same way below, which moves
        // them behind the new URL in the queue.
        List<Integer> deleteIds = new LinkedList<>();

        int replaceId = -1;


        // The loop counts entries in map iteration order. While the count is within the limit and
        // the map holds at least the limit, the last qualifying non-front entry of lower level
        // becomes the replacement, since later matches overwrite earlier ones. Every other entry
        // is collected for re-adding, and non-front ones are paused. Example: limit 10 and 12
        // entries means entries 11 and 12 are re-added; with only 3 entries, all 3 are collected.
        if (!downloadTaskList.isEmpty()) {
            int count = 0;
            for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                count++;
                int taskId = entry.getKey();

                IHDownloadTask iHDownloadTask = downloadTaskList.get(taskId);

                if (count <= DEFAULTMAXNETCOUNT && downloadTaskList.size() >= DEFAULTMAXNETCOUNT) {
                    //替换
                    if (!iHDownloadTask.isFront() && iHDownloadTask.getLevel() < level && !url.equals(iHDownloadTask.getUrl())) {
                        replaceId = taskId;
                    }
                } else {
                    deleteIds.add(taskId);
                    if (iHDownloadTask != null && !iHDownloadTask.isFront()) {
                        FileDownloader.getImpl().pause(taskId);
                    }
                }
            }
        }

        boolean isHandle = false;

        // The displaced entry is paused and removed, and any stale entry for the new URL is
        // dropped, so the new URL is enqueued before the displaced one is added again.
        if (-1 != replaceId) {
            IHDownloadTask iHDownloadTask = downloadTaskList.get(replaceId);
            if (iHDownloadTask != null && !iHDownloadTask.isFront()) {
                FileDownloader.getImpl().pause(replaceId);
            }

            downloadTaskList.remove(replaceId);
            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, false, level, isRequire);

            isHandle = true;


            //执行缓存
            addDownloadTaskForURL(iHDownloadTask.getUrl(), iHDownloadTask.isFront(), iHDownloadTask.getLevel(), iHDownloadTask.isWifiRequried());
            // A displaced task that had been paused manually or automatically is paused again
            // after re-adding, so its paused state survives the move.
            if (iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                pauseDownloadTaskForURL(iHDownloadTask.getUrl());
            }

        }

        // In the re-add loop, the first non-front collected entry with a lower level lets the new
        // URL go in ahead of it, if no replacement already did. Each collected entry is then
        // removed and added again with its own flags.
        if (deleteIds.size() > 0) {
            for (int delteId : deleteIds) {
                IHDownloadTask deleteTask = downloadTaskList.get(delteId);
                if (!isHandle && deleteTask != null && deleteTask.isFront() == false && deleteTask.getLevel() < level) {

                    int localId = getUrlId(url);
                    downloadTaskList.remove(localId);
                    addDownloadTaskForURL(url, false, level, isRequire);

                    isHandle = true;
                }

                downloadTaskList.remove(delteId);

                if (deleteTask != null) {

                    addDownloadTaskForURL(deleteTask.getUrl(), deleteTask.isFront(), deleteTask.getLevel(), deleteTask.isWifiRequried());

                    if (deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                        pauseDownloadTaskForURL(deleteTask.getUrl());
                    }

                }

            }
        }
        // If neither the replacement nor the re-add loop placed the new URL, it is added here at
        // the end, so each path adds it exactly once.
        if (!isHandle) {

            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, false, level, isRequire);

        }

    }

    /**
     * Adds a front task at level 0. When the map holds at least the limit, the last non-front
     * entry for a different URL among the first limit entries is replaced, whatever its level.
     * Entries past the limit are re-added after the new URL.
     */
    @Override
    public synchronized void addFrontDownloadTaskForURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mWorkerHandler == null) {
            createWorkerHandler();
        }
        if (notWorkerThread()) {
            Message message = mWorkerHandler.obtainMessage(MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL, url);
            message.sendToTarget();
            return;
        }

        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        if (downloadTaskList.containsKey(id)) {
            resumeDownloadTaskForURL(url);

            return;
        }
        List<Integer> deleteIds = new LinkedList<>();

        int replaceId = -1;


        if (!downloadTaskList.isEmpty()) {
            int count = 0;
            for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                count++;
                int taskId = entry.getKey();
                IHDownloadTask iHDownloadTask = downloadTaskList.get(taskId);

                if (count <= DEFAULTMAXNETCOUNT) {
                    //替换
                    if (!iHDownloadTask.isFront() && downloadTaskList.size() >= DEFAULTMAXNETCOUNT && !url.equals(iHDownloadTask.getUrl())) {
                        replaceId = taskId;
                    }
                } else {
                    deleteIds.add(taskId);
                }
            }
        }

        boolean isHandle = false;

        if (-1 != replaceId) {
            IHDownloadTask iHDownloadTask = downloadTaskList.get(replaceId);
            // Unlike the level variant, the displaced task is paused without checking its front
            // flag, and it is re-added as non-front.
            FileDownloader.getImpl().pause(replaceId);
            downloadTaskList.remove(replaceId);

            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, true, 0, isRequire);
            isHandle = true;


            //执行缓存
            addDownloadTaskForURL(iHDownloadTask.getUrl(), false, iHDownloadTask.getLevel(), iHDownloadTask.isWifiRequried());
            if (iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                pauseDownloadTaskForURL(iHDownloadTask.getUrl());
            }

        }

        if (deleteIds.size() > 0) {
            for (int delteId : deleteIds) {
                IHDownloadTask deleteTask = downloadTaskList.get(delteId);

                // The first non-front entry in the re-add loop lets the new front URL be added
                // before it, unless a replacement already did.
                if (deleteTask.isFront() == false && !isHandle) {

                    int localId = getUrlId(url);
                    downloadTaskList.remove(localId);
                    addDownloadTaskForURL(url, true, 0, isRequire);

                    isHandle = true;
                }

                downloadTaskList.remove(delteId);

                addDownloadTaskForURL(deleteTask.getUrl(), deleteTask.isFront(), deleteTask.getLevel(), deleteTask.isWifiRequried());


                if (deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                    pauseDownloadTaskForURL(deleteTask.getUrl());
                }


            }
        }
        if (!isHandle) {

            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, true, 0, isRequire);

        }
    }

    /**
     * Front add with a level. Among the first limit entries of a full map, a non-front entry for a
     * different URL qualifies for replacement, and so does a front entry of lower level. The last
     * match wins.
     */
    @Override
    public synchronized void addFrontDownloadTaskForURL(String url, int level) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (mWorkerHandler == null) {
            createWorkerHandler();
        }
        if (notWorkerThread()) {
            Message message = mWorkerHandler.obtainMessage(MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL, level, 0, url);
            message.sendToTarget();
            return;
        }

        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        if (downloadTaskList.containsKey(id)) {
            resumeDownloadTaskForURL(url);

            return;
        }


        List<Integer> deleteIds = new LinkedList<>();

        int replaceId = -1;


        if (!downloadTaskList.isEmpty()) {
            int count = 0;
            for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                count++;
                int taskId = entry.getKey();
                IHDownloadTask iHDownloadTask = downloadTaskList.get(taskId);

                if (count <= DEFAULTMAXNETCOUNT && downloadTaskList.size() >= DEFAULTMAXNETCOUNT) {
                    //替换
                    if (!iHDownloadTask.isFront() && !url.equals(iHDownloadTask.getUrl())) {
                        replaceId = taskId;
                    }
                    if (iHDownloadTask.isFront() && iHDownloadTask.getLevel() < level && !url.equals(iHDownloadTask.getUrl())) {
                        replaceId = taskId;
                    }
                } else {
                    deleteIds.add(taskId);
                }
            }
        }

        boolean isHandle = false;

        if (-1 != replaceId) {
            IHDownloadTask iHDownloadTask = downloadTaskList.get(replaceId);
            FileDownloader.getImpl().pause(replaceId);
            downloadTaskList.remove(replaceId);

            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, true, level, isRequire);
            isHandle = true;


            //执行缓存
            addDownloadTaskForURL(iHDownloadTask.getUrl(), iHDownloadTask.isFront(), iHDownloadTask.getLevel(), iHDownloadTask.isWifiRequried());
            if (iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                pauseDownloadTaskForURL(iHDownloadTask.getUrl());
            }

        }

        if (deleteIds.size() > 0) {
            for (int delteId : deleteIds) {
                IHDownloadTask deleteTask = downloadTaskList.get(delteId);
                if (deleteTask != null) {
                    // In the re-add loop, the new URL goes in before the first collected entry
                    // that is non-front or has a lower level, unless a replacement already placed
                    // it.
                    if (!isHandle && (deleteTask == null || deleteTask.isFront() == false || deleteTask.getLevel() < level)) {

                        int localId = getUrlId(url);
                        downloadTaskList.remove(localId);
                        addDownloadTaskForURL(url, true, level, isRequire);

                        isHandle = true;
                    }

                    downloadTaskList.remove(delteId);

                    addDownloadTaskForURL(deleteTask.getUrl(), deleteTask.isFront(), deleteTask.getLevel(), deleteTask.isWifiRequried());


                    if (deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseManual || deleteTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic) {
                        pauseDownloadTaskForURL(deleteTask.getUrl());
                    }

                }

            }
        }
        if (!isHandle) {

            int localId = getUrlId(url);
            downloadTaskList.remove(localId);
            addDownloadTaskForURL(url, true, level, isRequire);

        }
    }

    /**
     * Uses the same URL-and-path id as the add methods. It drops the map entry and saves, pauses
     * the library task, then returns whatever the library clear returns. An empty URL or any
     * thrown exception gives false.
     */
    @Override
    public boolean clearDownloadTaskForURL(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                String path = generFullPath(url);
                int id = FileDownloadUtils.generateId(url, path);

                if (!downloadTaskList.isEmpty()) {
                    downloadTaskList.remove(id);
                    updateDownload();
                }
                FileDownloader.getImpl().pause(id);

                return FileDownloader.getImpl().clear(id, path);
            } catch (Exception e) {
                return false;
            }


        }
        return false;
    }

    /**
     * Library tasks are paused and their data cleared at once. Reporting waits 800 ms on the
     * AccountHelp handler: each map entry and each URL answered from library status is reported as
     * Cleared with zero speed and bytes. The map is then emptied, and saving an empty map clears
     * the stored list. Files under the download root are deleted on a separate thread.
     */
    @Override
    public void clearAllDownloadTasks() {
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().clearAllTaskData();

        AccountHelp.getInstance().getZenritecHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDownloadNotifyInterface != null && !downloadTaskList.isEmpty()) {
                    for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                        int taskId = entry.getKey();
                        IHDownloadTask ihDownloadTask = downloadTaskList.get(taskId);
                        ihDownloadTask.setSpeed(0);
                        ihDownloadTask.setTotalBytes(0);
                        ihDownloadTask.setDownloadBytes(0);
                        ihDownloadTask.setStatus(IHDownloadStatus.IHDownloadStatusCleared);

                        mDownloadNotifyInterface.taskUpdated(ihDownloadTask, ihDownloadTask.getUrl());
                    }
                }

                if (mDownloadNotifyInterface != null && mCurrentUrls != null && mCurrentUrls.size() > 0) {
                    for (String url : mCurrentUrls) {
                        // The map is still full at this point, so a URL that has a map entry gets
                        // that same object here and is reported a second time.
                        IHDownloadTask ihDownloadTask = downloadTaskForURL(url);
                        ihDownloadTask.setSpeed(0);
                        ihDownloadTask.setTotalBytes(0);
                        ihDownloadTask.setDownloadBytes(0);
                        ihDownloadTask.setStatus(IHDownloadStatus.IHDownloadStatusCleared);

                        mDownloadNotifyInterface.taskUpdated(ihDownloadTask, ihDownloadTask.getUrl());
                    }

                }
                downloadTaskList.clear();
                updateDownload();

            }
        }, 800);

        if (!TextUtils.isEmpty(globalPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Utils.deleteAllFiles(new File(globalPath));

                }
            }).start();
        }
    }

    /**
     * Zero or negative values are ignored. The count is applied only to tasks created afterwards.
     */
    @Override
    public void setAutoRetryTimes(int times) {
        if (times > 0) {
            autoRetryTimes = times;
        }
    }


    /**
     * Returns the mapped entry when one exists. Otherwise it builds a detached object from the
     * library status for the URL's id and path. Completed maps to Finished, error to Error, paused
     * to PauseManual, pending and connected to Waiting, progress to Downloading, and any other
     * status to Cleared. Such URLs are remembered for clearAllDownloadTasks.
     */
    @Override
    public IHDownloadTask downloadTaskForURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!downloadTaskList.isEmpty()) {
            String path = generFullPath(url);
            int id = FileDownloadUtils.generateId(url, path);
            IHDownloadTask iHDownloadTask = downloadTaskList.get(id);
            if (iHDownloadTask != null) {
                return iHDownloadTask;
            }
        }

        IHDownloadTask ihDownloadTask = new IHDownloadTask();
        String path = generFullPath(url);

        int id = FileDownloadUtils.generateId(url, path);
        byte status = FileDownloader.getImpl().getStatus(id, path);


        ihDownloadTask.setUrl(url);


        IHDownloadStatus ihDownloadStatus = IHDownloadStatus.IHDownloadStatusCleared;
        if (status == FileDownloadStatus.completed) {
            ihDownloadStatus = IHDownloadStatus.IHDownloadStatusFinshed;
        } else if (status == FileDownloadStatus.error) {
            ihDownloadStatus = IHDownloadStatus.IHDownloadStatusError;
        } else if (status == FileDownloadStatus.paused) {
            ihDownloadStatus = IHDownloadStatus.IHDownloadStatusPauseManual;
        } else if (status == FileDownloadStatus.pending || status == FileDownloadStatus.connected) {
            ihDownloadStatus = IHDownloadStatus.IHDownloadStatusWaiting;
        } else if (status == FileDownloadStatus.progress) {
            ihDownloadStatus = IHDownloadStatus.IHDownloadStatusDownloading;
        }

        ihDownloadTask.setStatus(ihDownloadStatus);
        ihDownloadTask.setTotalBytes(FileDownloader.getImpl().getTotal(id));
        ihDownloadTask.setDownloadBytes(FileDownloader.getImpl().getSoFar(id));
        mCurrentUrls.add(url);
        return ihDownloadTask;
    }

    @Override
    public void setDownloadModel(IHDownloadModel model) {
        if (model != null) {
            mIHDownloadModel = model;
        }
    }

    @Override
    public void setHugeMode(boolean hugeMode) {
        mHugeMode = hugeMode;
    }

    /**
     * A count of zero or less keeps the current limit but still pushes it to the library; the
     * connect listener relies on this by passing -1 to reapply it. The limit is static and also
     * drives the eviction rules in the add methods.
     */
    @Override
    public void setCurrentDownloadTaskCount(int count) {
        if (count > 0) {
            DEFAULTMAXNETCOUNT = count;
        }
        FileDownloader.getImpl().setMaxNetworkThreadCount(DEFAULTMAXNETCOUNT);
    }

    /**
     * Values of 300 or less are ignored. The interval is static and applies only to tasks created
     * afterwards.
     */
    @Override
    public void setProgressMinInterval(int interval) {
        if (interval > 300) {
            PROGRESSMININTERVAL = interval;
        }
    }

    /**
     * Only URLs already in the map are affected. The stored flag is updated, and the task is
     * enqueued again with it unless the library reports it completed, running, pending or
     * connected; in those states only the stored flag changes.
     */
    @Override
    public void setWifiRequired(boolean required, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        IHDownloadTask task = downloadTaskList.get(id);
        if (task != null) {
            task.setWifiRequried(required);
            // The status is looked up by URL and the stored path, not by the id recomputed from
            // the current root.
            byte status = FileDownloader.getImpl().getStatus(url, task.getDownloadPath());
            //正在下载中
            if (status == FileDownloadStatus.completed || status == FileDownloadStatus.progress || status == FileDownloadStatus.pending || status == FileDownloadStatus.connected) {
                return;
            }

            addDownloadTaskForURL(url, task.isFront(), task.getLevel(), task.isWifiRequried());
        }
    }


    @Override
    public void setForceReDownload(boolean forceReDownload) {
        isForceDownload = forceReDownload;
    }

    /**
     * An empty path is ignored. Because ids come from the URL and the full path, URLs added under
     * the old root no longer match their map keys after a change.
     */
    @Override
    public void setDownloadPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            globalPath = path;
        }
    }

    /**
     * Applies only to tasks that the public add methods create afterwards; existing tasks keep
     * their own flags.
     */
    @Override
    public void setWifiRequired(boolean required) {
        isRequire = required;
    }

    /**
     * Pauses by the id computed from the current root path; the map entry and its status are left
     * as they are.
     */
    @Override
    public void pauseDownloadTaskForURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = generFullPath(url);
        int id = FileDownloadUtils.generateId(url, path);

        FileDownloader.getImpl().pause(id);

    }

    @Override
    public void pauseAllDownloadTasks() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * An empty map is first filled from storage. Only mapped URLs are resumed: the library status
     * for the stored path is checked, and unless it is completed, progress, pending or connected,
     * a fresh task is enqueued with the stored front, level and wifi flags.
     */
    @Override
    public void resumeDownloadTaskForURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }

        int id = getUrlId(url);
        IHDownloadTask task = downloadTaskList.get(id);
        if (task != null) {
            byte status = FileDownloader.getImpl().getStatus(url, task.getDownloadPath());

            //正在下载中
            if (status == FileDownloadStatus.completed || status == FileDownloadStatus.progress || status == FileDownloadStatus.pending || status == FileDownloadStatus.connected) {
                return;
            }

            addDownloadTaskForURL(url, task.isFront(), task.getLevel(), task.isWifiRequried());
        }
    }


    /**
     * Restarts only mapped entries whose stored status is PauseAutomatic or Error; manually paused
     * tasks are left alone. Each restart puts a new entry back under the same id while the map is
     * being walked.
     */
    @Override
    public void resumeAutoDownloadTasks() {
        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }
        if (!downloadTaskList.isEmpty()) {


            for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                int taskId = entry.getKey();
                IHDownloadTask iHDownloadTask = downloadTaskList.get(taskId);

                if (iHDownloadTask != null) {
                    if (iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusPauseAutomatic || iHDownloadTask.getStatus() == IHDownloadStatus.IHDownloadStatusError) {
                        addDownloadTaskForURL(iHDownloadTask.getUrl(), iHDownloadTask.isFront(), iHDownloadTask.getLevel(), iHDownloadTask.isWifiRequried());
                    }
                }

            }
        }
    }


    /**
     * Any exception is swallowed. The map reference is replaced only when a non-null object with a
     * non-null list comes back; otherwise the current map stays.
     */
    private void loadDownload() {
        try {
            if (AccountHelp.getInstance().mContext != null) {
                UserDownloadTasks userDownloadTasks = null;
                userDownloadTasks = Fit.a(AccountHelp.getInstance().mContext, UserDownloadTasks.class);

                if (userDownloadTasks != null && userDownloadTasks.getDownloadTaskList() != null) {
                    downloadTaskList = userDownloadTasks.getDownloadTaskList();

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A non-empty map is wrapped in UserDownloadTasks and passed to Fit.a; an empty map goes to
     * clearDownload instead. Exceptions are swallowed, so a failed save leaves the in-memory map
     * as it was.
     */
    private void updateDownload() {
        try {
            if (downloadTaskList != null && !downloadTaskList.isEmpty() && AccountHelp.getInstance().mContext != null) {

                UserDownloadTasks userDownloadTasks = new UserDownloadTasks(downloadTaskList);
                Fit.a(AccountHelp.getInstance().mContext, userDownloadTasks);

            } else if (downloadTaskList != null && downloadTaskList.isEmpty()) {
                clearDownload();

            }
        } catch (Exception e) {

        }
    }

    /**
     * With a map present, it empties the map and passes the empty wrapper to Fit.a. Fit.b is
     * reached only when the map reference is null. Exceptions are swallowed.
     */
    private void clearDownload() {
        try {
            if (AccountHelp.getInstance().mContext != null) {

                UserDownloadTasks userDownloadTasks = null;
                if (downloadTaskList != null) {
                    downloadTaskList.clear();
                    userDownloadTasks = new UserDownloadTasks(downloadTaskList);
                    Fit.a(AccountHelp.getInstance().mContext, userDownloadTasks);
                } else {
                    Fit.b(AccountHelp.getInstance().mContext, UserDownloadTasks.class);
                }

            }
        } catch (Exception e) {

        }
    }

    public void desotry() {
    }

    /**
     * Builds the library task with the current listener, progress interval, force flag, retry
     * count, the given wifi flag and the full target path, then enqueues it as a queue task. A new
     * map entry marked Waiting replaces any earlier entry under the same id, so front, level and
     * wifi settings come only from these arguments. Starting for the listener happens last.
     */
    private void addDownloadTaskForURL(String url, boolean front, int level, boolean wifiRequired) {
        if (mFileDownloadListener == null) {
            // If no listener has been chosen yet, the plain listener is installed, so tasks added
            // before addDownloadListener still report once a callback is set.
            initFileDownloadListener();
        }
        if (!TextUtils.isEmpty(url) && mFileDownloadListener != null) {

            String path = generFullPath(url);
            int id = FileDownloadUtils.generateId(url, path);


            BaseDownloadTask task = FileDownloader.getImpl().create(url);
            task.setListener(mFileDownloadListener);
            task.setCallbackProgressMinInterval(PROGRESSMININTERVAL);
            task.setForceReDownload(isForceDownload);
            task.setAutoRetryTimes(autoRetryTimes);
            task.setWifiRequired(wifiRequired);
            // The false argument makes the path the target file itself rather than a directory.
            task.setPath(path, false);
            task.asInQueueTask().enqueue();

            IHDownloadTask iHDownloadTask = new IHDownloadTask();
            iHDownloadTask.setStatus(IHDownloadStatus.IHDownloadStatusWaiting);
            iHDownloadTask.setUrl(url);
            iHDownloadTask.setFront(front);
            iHDownloadTask.setLevel(level);
            iHDownloadTask.setWifiRequried(wifiRequired);
            iHDownloadTask.setFileName(getNameForUrl(url));
            iHDownloadTask.setDownloadPath(path);
            iHDownloadTask.setId(id);
            downloadTaskList.put(id, iHDownloadTask);

            if (DEBUG) {
                mDownloadSet.add(url);
            }

            //顺序下载
            if (mIHDownloadModel == IHDownloadModel.Sequentially) {
                // Starting with the serial flag true runs the listener's queued tasks one after
                // another; false lets them run in parallel up to the library's thread limit.
                FileDownloader.getImpl().start(mFileDownloadListener, true);
            } else {
                FileDownloader.getImpl().start(mFileDownloadListener, false);
            }

        }
    }


    /**
     * Unlike resumeAutoDownloadTasks, this enqueues again every mapped entry that is not completed
     * or running, including tasks paused by hand and tasks that failed.
     */
    @Override
    public void resumeAllDownloadTasks() {
        if (downloadTaskList.isEmpty()) {
            loadDownload();
        }
        if (!downloadTaskList.isEmpty()) {


            for (Map.Entry<Integer, IHDownloadTask> entry : downloadTaskList.entrySet()) {
                int taskId = entry.getKey();
                IHDownloadTask iHDownloadTask = downloadTaskList.get(taskId);
                if (iHDownloadTask != null) {
                    String url = iHDownloadTask.getUrl();
                    String path = generFullPath(url);
                    byte status = FileDownloader.getImpl().getStatus(url, path);
                    // 正在执行状态
                    if (status == FileDownloadStatus.completed || status == FileDownloadStatus.progress || status == FileDownloadStatus.pending || status == FileDownloadStatus.connected) {
                        continue;
                    } else {
                        addDownloadTaskForURL(url, iHDownloadTask.isFront(), iHDownloadTask.getLevel(), iHDownloadTask.isWifiRequried());
                    }
                }

            }
        }


    }


    /**
     * The same URL and root path always give the same id, so the map, pause and clear all agree as
     * long as the root does not change.
     */
    private int getUrlId(String url) {
        return FileDownloadUtils.generateId(url, generFullPath(url));
    }

    /**
     * Takes the text after the last separator, so a URL ending in "a/b/c.zip" gives "c.zip", and
     * any query string stays part of the name. With no separator, lastIndexOf gives -1 and the
     * whole URL is returned; the library-generated name is used only if this throws.
     */
    private static String getNameForUrl(String url) {
        try {
            return url.substring(url.lastIndexOf(File.separator) + 1);
        } catch (Exception e) {
            return FileDownloadUtils.generateFileName(url);
        }

    }

    /**
     * The download root joined with the name taken from the URL.
     */
    private String generFullPath(String url) {
        return globalPath + File.separator + getNameForUrl(url);
    }

    /**
     * Uses a "download" folder in the app's external cache, creating it if missing. Any exception,
     * including a missing cache directory, yields an empty string, and clearAllDownloadTasks then
     * skips deleting files.
     */
    private static String getDownloadPath() {
        try {
            File file = new File(AccountHelp.getInstance().mContext.getApplicationContext().getExternalCacheDir().getAbsolutePath() + File.separator + "download");
            if (!file.exists()) {
                file.mkdir();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }


    }

    /**
     * Binds the library service and registers the connection listener only when the service is not
     * already connected.
     */
    public void init() {
        if (!FileDownloader.getImpl().isServiceConnected()) {

            FileDownloader.getImpl().bindService();

            registerServiceConnectionListener();
        }


    }


    /**
     * Removes any earlier connection listener before adding the new one. On connection, the
     * current concurrency limit is pushed to the library.
     */
    private void registerServiceConnectionListener() {
        if (mFileDownloadConnectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(mFileDownloadConnectListener);
        }
        mFileDownloadConnectListener = new FileDownloadConnectListener() {
            public void connected() {
                L.v(TAG, "connected");
                setCurrentDownloadTaskCount(-1);
            }

            public void disconnected() {
                L.v(TAG, "disconnected");
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(mFileDownloadConnectListener);
    }

    /**
     * Compares the calling thread's looper with the worker's, so the handler must already exist;
     * callers create it first.
     */
    private boolean notWorkerThread() {
        return Looper.myLooper() != mWorkerHandler.getLooper();
    }

    /**
     * The thread is started before getLooper is called, because getLooper waits until the thread's
     * looper exists. The thread is never quit, so it lives as long as the process.
     */
    private void createWorkerHandler() {
        if (mWorkerHandler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            mWorkerHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // Each message calls the matching public add again. Now running on the worker
                    // thread, the call passes the thread check and does the work directly.
                    switch (msg.what) {
                        case MSG_ADD_DOWNLOAD_TASK_FOR_URL:
                            addDownloadTaskForURL((String) msg.obj);
                            break;
                        case MSG_ADD_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL:
                            addDownloadTaskForURL((String) msg.obj, msg.arg1);
                            break;
                        case MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL:
                            addFrontDownloadTaskForURL((String) msg.obj);
                            break;
                        case MSG_ADD_FRONT_DOWNLOAD_TASK_FOR_URL_WITH_LEVEL:
                            addFrontDownloadTaskForURL((String) msg.obj, msg.arg1);
                            break;
                    }
                }
            };
        }
    }
}
