/*
 * Buffers diagnostic tags in memory, appends them to dated raw files in a cache folder, then
 * renames and uploads those files to object storage and posts the resulting URL to a diagnosis
 * endpoint. Tags enter through setTag, which schedules writeQueueToFile; getTraceStream marks a
 * raw file as uploading, uploads it and renames it to a rubbish name, and a later write deletes
 * rubbish files. A second track appends ping output and a trace id to one raw ping file through
 * recordTrace, and getTraces uploads it. fileLock with fileState keeps monitor-file writing and
 * renaming apart, and renameLock with renameState does the same for the ping file.
 */
package com.zenritec.recite.net.monitor;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.learn.bean.FileApplyResult;
import com.zenritec.recite.ui.learn.bean.OssStsInfo;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.env.AppEnvironment;
import app.recite.model.TraceIdResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Triple;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import net.lorrivex.NoopConsumer;
import net.lorrivex.TraceController;

import okio.BufferedSink;
import okio.Okio;

import com.zenritec.recite.base.rx.RxSchedulers;

import upload.StorageProxy;

public class NetMonitorManager implements TraceController {

    /**
     * Set only by handleConfigResponse on an OK response; stop does nothing until it is true.
     */
    public boolean hasFetchedConfig = false;
    /**
     * Bounded at 1000 entries; setTag uses offer, which returns false and drops the tag when the
     * queue is full.
     */
    public volatile LinkedBlockingQueue<String> monitorQueue = new LinkedBlockingQueue<>(1000);

    public static final String PING_LOG_FILE_NAME = "pingLog.txt";

    /**
     * Monitor files move through three names: raw_ while being appended, uploading_ once chosen
     * for upload, rubbish_ after upload, when the next write deletes them.
     */
    public static final String UPLOADING_PREFIX = "uploading_";
    public static final String RAW_PREFIX = "raw_";
    public static final String RUBBISH_PREFIX = "rubbish_";


    /**
     * Shared by fileState and renameState; WRITING and RENAMING exclude each other, and a thread
     * waits on the matching condition until the other state clears.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_WRITING = 1;
    public static final int STATE_RENAMING = 2;




    /**
     * Changed only while fileLock is held, but volatile so setTag can read it without the lock.
     */
    public volatile int fileState = STATE_IDLE;
    public ReentrantLock fileLock = new ReentrantLock();
    public Condition fileCondition = fileLock.newCondition();

    /**
     * Guards the single raw ping file the same way fileLock guards monitor files; writePingRecord
     * sets WRITING, loadRawPingFile sets RENAMING.
     */
    public ReentrantLock renameLock = new ReentrantLock();
    public Condition renameCondition = renameLock.newCondition();
    public volatile int renameState = STATE_IDLE;




    /**
     * 通过TraceId 主动开启或者关闭
     */
    public static boolean traceEnabled;

    /**
     * setTag flips it with getAndSet so only one write job is scheduled at a time; the job's
     * doFinally clears it again.
     */
    public AtomicBoolean writeScheduled = new AtomicBoolean();

    /**
     * recordTrace checks it outside and inside uploadLock so only one ping write runs; the job's
     * doFinally clears it.
     */
    public volatile boolean uploading = false;
    public final Object uploadLock = new Object();
    /**
     * Nulled by reset, so the next getInstance call builds a fresh manager while older references
     * keep the old one.
     */
    public static volatile NetMonitorManager instance;

    /**
     * Recomputed by each stop call from the files found on disk.
     */
    public boolean hasUploadingFile;
    public boolean hasPingDirFile;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the synchronized second check stops two threads from each creating one.
     */
    public static NetMonitorManager getInstance() {
        if (instance == null) {
            synchronized (NetMonitorManager.class) {
                if (instance == null) instance = new NetMonitorManager();
            }
        }
        return instance;
    }

    public Disposable pingDisposable;
    public Disposable uploadDisposable;
    public Disposable diagnosisDisposable;

    /**
     * Source of the ping output text that appendPingRecord writes; the host it is built with
     * depends on whether the app runs in the dev environment.
     */
    public final PingProbe pingLogger;

    public NetMonitorManager() {
        String host = AppEnvironment.isDevEnvironment() ? "probe.test.example" : "probe.example";
        pingLogger = new PingProbe(host);
    }

    /**
     * Waits until no write is in progress, sets RENAMING so writeQueueToFile blocks, then renames
     * the first raw_ file whose rename succeeds to its uploading_ name; at most one file changes
     * per call, and a failed rename only shows a toast and moves on to the next candidate.
     */
    public final void markRawFilesUploading() {
        try {
            fileLock.lock();
            while (fileState == STATE_WRITING) {
                fileCondition.await();
            }
            fileState = STATE_RENAMING;
            File targetPhoneDir = getMonitorLogDir();
            // The early return still passes through finally, which resets the state to IDLE and
            // wakes waiting writers.
            if (targetPhoneDir == null) {
                return;
            }
            File[] files = targetPhoneDir.listFiles();
            File rawFile = null;
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().contains(RAW_PREFIX)) {
                        rawFile = files[i];
                        String fileName = rawFile.getName();
                        // Only the prefix changes, so a name such as raw_<time>_2 becomes
                        // uploading_<time>_2 and keeps its daily index.
                        File uploadingFile = new File(targetPhoneDir, toUploadingName(fileName));

                        boolean renameTo = rawFile.renameTo(uploadingFile);
                        if (renameTo) {
                            break;
                        } else {
                            ToastHelper.showSafely("改名字失败");
                        }

                    }
                }
            }
        } catch (Exception e) {

        } finally {
            fileState = STATE_IDLE;
            fileCondition.signalAll();
            fileLock.unlock();
        }

    }

    /**
     * Converts one raw file to uploading, then picks the first uploading_ file in the folder,
     * which may be one left from an earlier run, and starts the upload flow for it. The Long in
     * the middle of the upload result is swapped for the file's absolute path, which
     * uploadPingFile needs in order to rename the file afterwards.
     */
    private ObservableSource<Triple<PutObjectResult, String, OssStsInfo>> prepareUploadingFile() throws Exception {
        markRawFilesUploading();
        StorageProxy storageProxy = new StorageProxy();
        File targetPhoneDir = getMonitorLogDir();
        File uploadingFile = null;
        if (targetPhoneDir != null) {
            File[] files = targetPhoneDir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().contains(UPLOADING_PREFIX)) {
                        uploadingFile = files[i];
                        break;
                    }
                }
            }
        }
        // An all-null triple makes uploadPingFile answer with a code -1 response instead of
        // calling the API.
        if (uploadingFile == null) {
            return Observable.just(new Triple<>(null, null, null));
        }
        Observable<Triple<PutObjectResult, Long, OssStsInfo>> upload =
                storageProxy.prepareUploadFlow(uploadingFile.getAbsolutePath(), 23, 13, null);
        // The path side emits once, so zip yields one triple for the first upload result; a null
        // upload result becomes an all-null triple.
        return Observable.zip(Observable.just(uploadingFile.getAbsolutePath()), upload, (String path, Triple<PutObjectResult,
                Long, OssStsInfo> ossStsInfoResultTuple) -> {
            PutObjectResult putObjectResult = null;
            OssStsInfo ossStsInfo = null;
            if (ossStsInfoResultTuple != null) {
                putObjectResult = ossStsInfoResultTuple.getFirst();
                ossStsInfo = ossStsInfoResultTuple.getThird();
                return new Triple<>(putObjectResult, path, ossStsInfo);
            }
            return new Triple<PutObjectResult, String, OssStsInfo>(null, null, null);
        });
    }

    /**
     * Given an upload result, builds the public object URL, renames the local file to its rubbish_
     * name and posts the URL with content type HTTP_LOG_FILE; without a result it returns a local
     * response with code -1.
     */
    private ObservableSource<ApiResponse<BaseModel>> uploadPingFile(Triple resultTuple) throws Exception {
        if (resultTuple != null && resultTuple.getFirst() != null) {
            OssStsInfo ossStsInfo = (OssStsInfo) resultTuple.getThird();
            FileApplyResult applyResult = ossStsInfo.getApplyResult();
            String url =
                    "https://" + ossStsInfo.getBucketName() + "." + ossStsInfo.getEndPoint() + "/" + applyResult.getFileName();

            //修改文件名
            if (!TextUtils.isEmpty((String) resultTuple.getSecond())) {
                File file = new File((String) resultTuple.getSecond());
                if (file.exists()) {
                    // The whole absolute path goes through toRubbishName, so every uploading_ in
                    // it is replaced, not only the one in the file name.
                    String newFileName = toRubbishName((String) resultTuple.getSecond());
                    File newFile = new File(newFileName);
                    // The rename happens before the report request, so the file counts as uploaded
                    // and the next write deletes it whatever the request returns.
                    file.renameTo(newFile);
                }
            }
            Observable<ApiResponse<BaseModel>> observable =
                    ApiHolder.getReciteApi().diagnosisDataUpload(buildUploadBody(url, ContentType.HTTP_LOG_FILE));
            return observable;
        }
        ApiResponse<BaseModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(-1);
        return Observable.just(apiResponse);
    }


    /**
     * Drains monitorQueue into today's raw file. The outer loop runs again while tags remain, so
     * tags added during a pass are still written; any exception inside a pass is logged and ends
     * the loop, leaving the remaining tags queued. Whenever it returns, it returns true.
     */
    private Boolean writeQueueToFile() throws Exception {
        while (!CollectionUtils.isEmpty(monitorQueue)) {
            LogUtil.debug("MonitorDataManager 开始获取锁");
            fileLock.lock();
            BufferedSink sink = null;
            try {
                // If the state already reads WRITING, this pass writes nothing; finally then
                // unlocks and the outer loop tries again.
                if (fileState == STATE_WRITING) {

                } else {
                    // A loop rather than a single await, so a wake-up while renaming is still in
                    // progress waits again.
                    while (fileState == STATE_RENAMING) {
                        fileCondition.await();
                    }
                    fileState = STATE_WRITING;
                    File targetPhoneDir = getMonitorLogDir();
                    //创建文件
                    String nowTime = TimeUtils.formatWithPatternSafe("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                    String formatDate = TimeUtils.formatWithPatternSafe("yyyy-MM-dd", System.currentTimeMillis());
                    //找到当天序号
                    File[] files = targetPhoneDir.listFiles();
                    File rawFile = null;
                    int index = -1;
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            // Rubbish files are deleted unless their name holds the current
                            // second's timestamp; every other file dated today feeds the highest
                            // daily index, and a raw one among them is reused.
                            if (!files[i].getName().contains(nowTime) && files[i].getName().contains(RUBBISH_PREFIX)) {
                                files[i].delete();
                            } else if (files[i].getName().contains(formatDate)) {
                                // Names are built as prefix_time_index and the time holds no
                                // underscore, so raw_<time>_2 splits into raw, <time> and 2,
                                // giving index 2. A non-numeric last part makes parseInt throw,
                                // which ends this write.
                                String[] split = files[i].getName().split("_");
                                if (split != null) {
                                    index = Math.max(Integer.parseInt(split[split.length - 1]), index);
                                }
                                if (files[i].getName().contains(RAW_PREFIX)) {
                                    rawFile = files[i];
                                }
                            }
                        }
                    }
                    // With no file today index stays -1, so the first file gets suffix 0; after
                    // uploading_<time>_2 the next raw file gets suffix 3.
                    if (rawFile == null) {
                        String fileName = RAW_PREFIX + nowTime + "_" + (index + 1);
                        rawFile = new File(targetPhoneDir, fileName);
                        if (!rawFile.exists()) {
                            try {
                                rawFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // This toast shows only while the user-facing diagnosis switch is on.
                    if (UserSettings.getInstance().isNetDiagnosisOpen() && !rawFile.exists()) {
                        ToastHelper.showSafely("获取不到手机文件存储文件夹3");
                    }
                    LogUtil.debug("MonitorDataManager 获取到文件 " + rawFile.getAbsolutePath());
                    // An appending sink keeps lines from earlier passes in the same raw file.
                    sink = Okio.buffer(Okio.appendingSink(rawFile));
                    // Each tag becomes one line; this inner loop also takes tags that arrive while
                    // it runs.
                    while (!CollectionUtils.isEmpty(monitorQueue)) {
                        String bean = monitorQueue.poll();
                        sink.writeUtf8(bean);
                        sink.writeUtf8("\n");
                        LogUtil.debug("MonitorDataManager 写入日志" + ":" + bean);
                    }
                    sink.flush();
                    sink.close();
                }
            } catch (Exception e) {
                LogUtil.debug("MonitorDataManager checkWriteBeanToFile 异常" + e.getMessage());
                break;
            } finally {
                // Closes the sink here only when an exception skipped the close above.
                if (sink != null && sink.isOpen()) {
                    sink.close();
                }
                // Resets to IDLE and wakes any thread waiting to rename or write, on success and
                // on failure alike.
                fileState = STATE_IDLE;
                fileCondition.signalAll();
                fileLock.unlock();
            }

        }
        return true;
    }


    /**
     * Run from doFinally, so the next setTag can schedule a new write whether this one succeeded
     * or failed.
     */
    private void clearWriteScheduled() throws Exception {
        this.writeScheduled.lazySet(false);
    }

    private void clearUploading() throws Exception {
        this.uploading = false;
    }


    /**
     * Runs writeQueueToFile on the IO scheduler and delivers on the main thread; the flag is
     * cleared after success or error.
     */
    public final void scheduleWriteToFile() {
        LogUtil.debug("MonitorDataManager checkWriteBeanToFile");
        Observable.fromCallable(this::writeQueueToFile).compose(RxSchedulers.ioToMain()).doFinally(this::clearWriteScheduled)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.debug("MonitorDataManager 写入完成 ");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug("MonitorDataManager 写异常 " + throwable.getMessage());
                    }
                });
    }


    /**
     * Returns the wmNetMonitorLog folder under the cache directory, creating it when missing; a
     * plain file with that name is deleted first so the folder can be made. Returns null when the
     * cache directory is unavailable or the folder still does not exist after mkdirs.
     */
    public File getMonitorLogDir() {
        LogUtil.debug("MonitorDataManager getLogDir");


        File cacheDirOrCreate = FileUtils.getCacheDirOrCreate(LearnApp.getContext());
        if (cacheDirOrCreate == null) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹");
            return null;
        }
        File saveDir = new File(cacheDirOrCreate, "wmNetMonitorLog");
        if (saveDir.exists() && !saveDir.isDirectory()) {
            saveDir.delete();
        }

        saveDir.mkdirs();
        if (!saveDir.exists()) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹2");
            return null;
        }
        return saveDir;
    }

    /**
     * Same steps as getMonitorLogDir, for the wmNetMonitorPing folder that holds the single ping
     * file and its rubbish copy.
     */
    public File getPingLogDir() {
        LogUtil.debug("MonitorDataManager getLogDir");

        File cacheDirOrCreate = FileUtils.getCacheDirOrCreate(LearnApp.getContext());
        if (cacheDirOrCreate == null) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹");
            return null;
        }
        File saveDir = new File(cacheDirOrCreate, "wmNetMonitorPing");
        if (saveDir.exists() && !saveDir.isDirectory()) {
            saveDir.delete();
        }

        saveDir.mkdirs();
        if (!saveDir.exists()) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹2");
            return null;
        }
        return saveDir;
    }

    /**
     * Same steps as getMonitorLogDir, for the wmNetMonitorTraceLog folder.
     */
    public File getTraceLogDir() {
        LogUtil.debug("MonitorDataManager getTraceLogDir");

        File cacheDirOrCreate = FileUtils.getCacheDirOrCreate(LearnApp.getContext());
        if (cacheDirOrCreate == null) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹");
            return null;
        }
        File saveDir = new File(cacheDirOrCreate, "wmNetMonitorTraceLog");
        if (saveDir.exists() && !saveDir.isDirectory()) {
            saveDir.delete();
        }

        saveDir.mkdirs();
        if (!saveDir.exists()) {
            LogUtil.debug("MonitorDataManager 获取不到手机文件存储文件夹2");
            return null;
        }
        return saveDir;
    }

    /**
     * Waits while loadRawPingFile holds the ping file, marks it WRITING, appends one record and
     * returns the trace id it was given. Any exception is swallowed, and finally always puts the
     * state back to IDLE before unlocking.
     */
    private String writePingRecord(String traceId) throws Exception {
        renameLock.lock();
        try {
            while (renameState == STATE_RENAMING) {
                renameCondition.await();
            }
            renameState = STATE_WRITING;
            appendPingRecord(traceId);
            renameCondition.signalAll();
        } catch (Exception e) {

        } finally {
            renameState = STATE_IDLE;
            renameLock.unlock();
        }
        return traceId;
    }

    /**
     * ping 结果直接写文件中
     */
    public final boolean appendPingRecord(String traceId) {
        // The ping result is fetched before any folder or file check.
        String pingResult = pingLogger.getPingResult();
        File targetPhoneDir = getPingLogDir();
        // Returns false only when the folder or the file cannot be had; a failure while writing is
        // logged and still returns true.
        if (targetPhoneDir == null) {
            return false;
        }
        File rawFile = new File(targetPhoneDir, RAW_PREFIX + PING_LOG_FILE_NAME);
        boolean createSuccess = false;
        if (!rawFile.exists()) {
            try {
                createSuccess = rawFile.createNewFile();
            } catch (IOException e) {
                LogUtil.debug("MonitorDataManager ping 创建文件" + e.getMessage());
                e.printStackTrace();
            }
            if (!createSuccess) {
                return false;
            }
        }
        // Record layout: the trace id on its own line when not empty, then the ping output as
        // given; try-with-resources closes the sink.
        try (BufferedSink sink = Okio.buffer(Okio.appendingSink(rawFile))) {
            if (!TextUtils.isEmpty(traceId)) {
                sink.writeUtf8(traceId + "\n");
            }

            if (!TextUtils.isEmpty(pingResult)) {
                sink.writeUtf8(pingResult);
            }
            sink.flush();
        } catch (Exception e) {
            LogUtil.debug("MonitorDataManager ping 写文件" + e.getMessage());
        }
        return true;
    }

    /**
     * Clears only the static fields; this object's queue, locks and subscriptions are left as they
     * are.
     */
    public void reset() {
        instance = null;
        traceEnabled = false;
    }

    public void tryRenamePingFileToRubbish() {
        try {
            // The state is read without renameLock; while a ping write runs the raw file is kept,
            // and a later upload sends it again.
            if (renameState == STATE_WRITING) {return;}
            File targetPhoneDir = getPingLogDir();
            if (targetPhoneDir != null) {
                File rawFile = new File(targetPhoneDir, RAW_PREFIX + PING_LOG_FILE_NAME);
                File rubbishFile = new File(targetPhoneDir, RUBBISH_PREFIX + PING_LOG_FILE_NAME);
                // The rubbish copy is deleted at the start of the next loadRawPingFile.
                rawFile.renameTo(rubbishFile);
            }
        } catch (Exception e) {
            LogUtil.debug("NetMonitorManager tryRenamePingFileToRubbish " + e.getMessage());
        }
    }

    @Override
    public boolean isActive() {
        // Assigns traceEnabled as a side effect, so isOpen reflects the stored trace id as of the
        // last isActive call.
        return traceEnabled = !TextUtils.isEmpty(getDiagnosisConfig().traceId);
    }

    @Override
    public boolean isOpen() {
        return traceEnabled || UserSettings.getInstance().isNetDiagnosisOpen();
    }

    @Override
    public void setTag(String tag) {
        // Queued before anything else, so a tag that arrives while a write or rename is running is
        // still kept unless the queue is full.
        monitorQueue.offer(tag);
        LogUtil.debug("MonitorDataManager recordMonitorData 入队：" + tag);
        // Only the caller that flips the flag from false may schedule. When the file is busy the
        // flag is reset and the tag stays queued: a running writer picks it up through its loop,
        // otherwise a later setTag does.
        if (!writeScheduled.getAndSet(true)) {
            LogUtil.debug("MonitorDataManager state = " + fileState);
            if (fileState == STATE_IDLE) {
                scheduleWriteToFile();
            } else {
                writeScheduled.set(false);
            }
        }
    }

    /**
     * Non-OK responses change nothing. An OK response stores the trace config as JSON when it
     * carries a trace id, otherwise stores an empty config, so getDiagnosisConfig yields no trace
     * id and isActive turns false.
     */
    private void handleConfigResponse(ApiResponse response) throws Exception {
        if (response.isStatusOK()) {
            hasFetchedConfig = true;
            TraceIdResponse clientConfigRsps = (TraceIdResponse) response.getData();
            if (clientConfigRsps != null && !TextUtils.isEmpty(clientConfigRsps.traceId)) {
                try {
                    String jsonSafe = GsonUtils.toJsonSafe(clientConfigRsps);
                    UserSettings.getInstance().setDiagnosisTraceId(jsonSafe);
                } catch (Exception e) {

                }
            } else {
                String jsonSafe = GsonUtils.toJsonSafe(new TraceIdResponse());
                UserSettings.getInstance().setDiagnosisTraceId(jsonSafe);
            }
        }
    }

    /**
     * Called for each response getTraces emits, including the code -1 response sent when there was
     * no ping file.
     */
    private void onPingFileUploaded(ApiResponse response) throws Exception {
        LogUtil.debug("ping文件上传成功");
        hasPingDirFile = false;
    }

    @Override
    public void start() {
        // Fetches the trace config on the IO scheduler; errors are only logged and leave the
        // stored config unchanged.
        ApiHolder.getReciteApi().getDiagnosisConfig()
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::handleConfigResponse,
                        throwable -> LogUtil.debug(throwable.getMessage()));
    }

    @Override
    public void recordTrace(String traceId) {
        LogUtil.debug("MonitorDataManager uploadLocalPhoneInfo");
        // The unlocked check is a fast exit; the check under uploadLock stops two callers from
        // both starting a write.
        if (uploading || !isOpen()) return;
        synchronized (uploadLock) {
            if (uploading) return;
            uploading = true;
        }
        Observable.fromCallable(() -> writePingRecord(traceId))
                .compose(RxSchedulers.ioToMain()).doFinally(this::clearUploading)
                .subscribe(s -> LogUtil.debug("MonitorDataManager pingAndRecordLocalPhoneInfo success"), throwable -> {
                    // Only RuntimeException failures show a toast; every failure is logged.
                    if (throwable instanceof RuntimeException) {
                        ToastHelper.showSafely("countPing >1");
                    }
                    LogUtil.debug("MonitorDataManager pingAndRecordLocalPhoneInfo 异常" + throwable.getMessage());
                });
    }


    @Override
    public void stop() {
        // Uploads only once tracing is closed and the config has been fetched at least once.
        if (isOpen()) return;
        if (!hasFetchedConfig) return;
        hasUploadingFile = false;
        hasPingDirFile = false;
        File monitorLogDir = getInstance().getMonitorLogDir();
        String[] manifest = monitorLogDir == null ? null : monitorLogDir.list();
        if (manifest != null) {
            for (int i = 0; i < manifest.length; i++) {
                if (manifest[i].contains(UPLOADING_PREFIX)) {
                    hasUploadingFile = true;
                }
            }
        }

        File pingLogDir = getInstance().getPingLogDir();
        String[] manifestPing = pingLogDir == null ? null : pingLogDir.list();
        // Any file in the ping folder counts, including a rubbish copy, which loadRawPingFile
        // deletes without uploading.
        if (manifestPing != null && manifestPing.length > 0) {
            hasPingDirFile = true;
        }
        if (!hasPingDirFile && !hasUploadingFile) return;

        if (hasUploadingFile) {
            // The previous subscription is disposed first, so at most one monitor upload runs from
            // here.
            if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
                uploadDisposable.dispose();
            }
            // Results are ignored; the file rename inside uploadPingFile is the only lasting
            // effect of success.
            uploadDisposable = getInstance().getTraceStream().subscribe(NoopConsumer.INSTANCE,
                    throwable -> LogUtil.debug(throwable.getMessage()));
        }

        if (hasPingDirFile) {
            if (pingDisposable != null && !pingDisposable.isDisposed()) {
                pingDisposable.dispose();
            }
            pingDisposable = getInstance().getTraces().subscribe(this::onPingFileUploaded,
                    throwable -> LogUtil.debug(throwable.getMessage()));
        }
    }


    @Override
    public Observable<ApiResponse<BaseModel>> getTraces() {
        return
                Observable.defer(this::loadRawPingFile).flatMap(
                        new Function<Triple<PutObjectResult, String, OssStsInfo>, ObservableSource<ApiResponse<BaseModel>>>() {
                            @Override
                            public ObservableSource<ApiResponse<BaseModel>> apply(Triple<PutObjectResult, String, OssStsInfo> putObjectResultLongOssStsInfoResultTuple) throws Exception {
                                // Reached when no raw ping file existed; a local code -1 response
                                // replaces the API call.
                                if (putObjectResultLongOssStsInfoResultTuple == null || putObjectResultLongOssStsInfoResultTuple.getFirst() == null) {
                                    ApiResponse<BaseModel> apiResponse = new ApiResponse<>();
                                    apiResponse.setCode(-1);
                                    return Observable.just(apiResponse);
                                }
                                OssStsInfo ossStsInfo = putObjectResultLongOssStsInfoResultTuple.getThird();
                                FileApplyResult applyResult = ossStsInfo.getApplyResult();
                                String url =
                                        "https://" + putObjectResultLongOssStsInfoResultTuple.getThird().getBucketName() + "." + putObjectResultLongOssStsInfoResultTuple.getThird().getEndPoint() + "/" + applyResult.getFileName();

                                //upload
                                Observable<ApiResponse<BaseModel>> observable =
                                        ApiHolder.getReciteApi().diagnosisDataUpload(buildUploadBody(url,
                                                ContentType.ENVIRONMENT_LOG_FILE));
                                return observable;
                            }
                        }).compose(RxSchedulers.ioToMain()).doOnComplete(new Action() {

                    // Runs only on completion, not on error, so a failed upload keeps the raw file
                    // for the next try.
                    @Override
                    public void run() throws Exception {
                        tryRenamePingFileToRubbish();
                    }
                });
    }

    /**
     * Under renameLock, waits for any ping write to finish, deletes the old rubbish copy and
     * starts the upload flow for the raw ping file if one exists. Exceptions are swallowed, and
     * finally always resets the state to IDLE before unlocking.
     */
    private ObservableSource<Triple<PutObjectResult, String, OssStsInfo>> loadRawPingFile() throws Exception {
        Observable<Triple<PutObjectResult, Long, OssStsInfo>> uploadSource = null;
        String pingFilePath = "";
        try{
            renameLock.lock();
            while (renameState == STATE_WRITING) {
                renameCondition.await();
            }
            renameState = STATE_RENAMING;
            StorageProxy storageProxy = new StorageProxy();
            File targetPhoneDir = getPingLogDir();
            if (targetPhoneDir != null) {
                //rubbish 讲它清除
                File rubbishFile = new File(targetPhoneDir, RUBBISH_PREFIX + PING_LOG_FILE_NAME);
                if(rubbishFile.exists()){
                    rubbishFile.delete();
                }
                File rawFile = new File(targetPhoneDir, RAW_PREFIX + PING_LOG_FILE_NAME);
                if (rawFile.exists()) {
                    pingFilePath = rawFile.getAbsolutePath();
                    uploadSource = storageProxy.prepareUploadFlow(pingFilePath, 23, 13, null);
                }
            }
            renameCondition.signalAll();
        }catch (Exception e){

        }finally {
            renameState = STATE_IDLE;
            renameLock.unlock();
        }

        // With no raw file this yields one triple with null result and an empty path, which
        // getTraces turns into a code -1 response.
        return Observable.zip(uploadSource == null ? Observable.just(new Triple<PutObjectResult, Long, OssStsInfo>(null, null, null)) : uploadSource, Observable.just(pingFilePath), new BiFunction<Triple<PutObjectResult, Long, OssStsInfo>, String, Triple<PutObjectResult, String, OssStsInfo>>() {
            @Override
            public Triple<PutObjectResult, String, OssStsInfo> apply(Triple<PutObjectResult, Long, OssStsInfo> putObjectResultLongOssStsInfoResultTuple, String path) throws Exception {
                return new Triple<>(putObjectResultLongOssStsInfoResultTuple.getFirst(), path, putObjectResultLongOssStsInfoResultTuple.getThird());
            }
        });
    }

    /**
     * Replaces every occurrence, so uploading_<time>_2 becomes rubbish_<time>_2.
     */
    public final String toRubbishName(String name) {
        return name.replace(UPLOADING_PREFIX, RUBBISH_PREFIX);
    }
    public final String toUploadingName(String fileName) {
        return fileName.replace(RAW_PREFIX,UPLOADING_PREFIX);
    }

    /**
     * For url u and HTTP_LOG_FILE the body is {"content": u, "contentType": 10}.
     */
    public final JsonObject buildUploadBody(String url, int contentType) {
        JsonObject formBody = new JsonObject();
        formBody.addProperty("content", url);
        formBody.addProperty("contentType", contentType);
        return formBody;
    }


    @Override
    public Observable<ApiResponse<BaseModel>> getTraceStream() {
        return Observable.defer(this::prepareUploadingFile).flatMap(resultTuple -> uploadPingFile(resultTuple)).compose(RxSchedulers.ioToMain());
    }


    @Override
    public TraceIdResponse getDiagnosisConfig() {
        String diagnosisConfig = UserSettings.getInstance().getDiagnosisTraceId();
        TraceIdResponse clientConfig = null;
        if (!TextUtils.isEmpty(diagnosisConfig)) {
            try {
                clientConfig = GsonUtils.fromJson(diagnosisConfig, TraceIdResponse.class);
            } catch (Exception e) {

            }
        }
        if (clientConfig == null) {
            clientConfig = new TraceIdResponse();
        }
        return clientConfig;
    }

    /**
     * Values sent as contentType in upload reports: 10 by getTraceStream, 20 by getTraces.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
        int HTTP_LOG_FILE = 10;
        int ENVIRONMENT_LOG_FILE = 20;
        int DB_FILE = 30;
    }

}
