/*
 * Records logcat output for all tags at verbose level into a per-user, timestamped file, and on
 * stop uploads that file and reports its URL to the backend. startTraceLog raises the app log
 * level, trims the log folder, and runs logcat on a single background thread that blocks until the
 * process is destroyed. stopTraceLog is called directly or by a ten-minute timer; it restores the
 * log level, kills logcat, uploads through StorageProxy and posts the URL to diagnosisDataUpload.
 * captureId, guarded by the object lock, lets a stop or a newer start cancel a capture task that
 * has not launched logcat yet.
 */
package com.zenritec.recite.ui.mine.activity

import android.util.Log
import com.google.gson.JsonObject
import com.zenritec.recite.net.monitor.NetMonitorManager
import com.zenritec.recite.utils.UserSession
import com.torlalin.enviornment.utils.LogUtil
import app.api.ApiHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.zenritec.recite.base.rx.RxSchedulers
import upload.StorageApi
import upload.StorageProxy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object TraceLogManager {
    private var logProcess: Process? = null
    /**
     * Every start and every stop increments this. A queued capture task launches logcat only if
     * the id it captured is still current: start sets 1, an immediate stop sets 2, so the task
     * returns without running logcat.
     */
    private var captureId = 0
    var logFile: File? = null
    private var timeoutDisposable: Disposable? = null
    private const val TIMEOUT_MINUTES = 10L
    private val logcatExecutor = Executors.newSingleThreadExecutor()
    private val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    /**
     * Holds the level in effect before startTraceLog forced VERBOSE, so that stopTraceLog can put
     * it back.
     */
    private var originalLogLevel = Log.VERBOSE

    fun startTraceLog(): File? {
        originalLogLevel = LogUtil.getLogLevel()
        LogUtil.logLevel = Log.VERBOSE
        val logDir = NetMonitorManager.getInstance().traceLogDir
        if (logDir == null || !logDir.exists()) {
            LogUtil.error("TraceLogDir is not available")
            return null
        }
        // 如果文件夹大于 10M ，递归删除旧的日志
        val folderSize = logDir.walkBottomUp().filter { it.isFile }.map { it.length() }.sum()
        if (folderSize > 10 * 1024 * 1024) {
            // This runs on the same single-thread executor, queued ahead of the logcat task, so
            // cleanup finishes before the new file is written.
            logcatExecutor.execute {
                val dirDel = logDir.walkBottomUp().filter { it != logDir }
                val deleted = dirDel.fold(true) { result, file ->
                    val success = file.delete() || !file.exists()
                    result && success
                }
                LogUtil.debug("delete result: $deleted")
            }
        }
        // Under the lock, this kills any running capture and takes a new id before the new task is
        // queued.
        val id = synchronized(this) {
            logProcess?.destroy()
            logProcess = null
            ++captureId
        }
        val timestamp = formatter.format(Date())
        logFile = File(logDir, "trace_${UserSession.getInstance().uuid}_$timestamp.log")
        LogUtil.debug("logfile: ${logFile?.absolutePath}")
        logcatExecutor.execute {
            try {
                val process = synchronized(this@TraceLogManager) {
                    if (id != captureId) return@execute
                    Runtime.getRuntime().exec(
                        arrayOf(
                            "logcat",
                            "-v", "threadtime",
                            "*:v",
                            "-f", logFile?.absolutePath
                        )
                    ).also { logProcess = it }
                }
                // Holds the executor thread until stopTraceLog or a newer startTraceLog destroys
                // this process.
                process.waitFor() // 阻塞线程，直到stopTraceLog被调用
            } catch (e: Exception) {
                LogUtil.error("startTraceLog error: ${e.message}")
            }
        }
        // 设置10分钟后自动停止
        timeoutDisposable?.dispose()
        // Restarting disposes the old timer, so the ten minutes count from the latest start. When
        // the timer fires, stop-and-upload runs only if the file exists and is non-empty.
        timeoutDisposable = Observable.timer(TIMEOUT_MINUTES, TimeUnit.MINUTES)
            .subscribe {
                LogUtil.debug("TraceLog timeout")
                Log.d("TraceLogManager", "startTraceLog: TraceLog timeout")
                if (logFile?.exists() == true && logFile?.length() != 0L) {
                    stopTraceLog()
                }
            }
        return logFile
    }

    fun stopTraceLog() {
        LogUtil.setLogLevel(originalLogLevel)
        synchronized(this) {
            // Invalidates any capture task still queued, so it cannot start logcat after this
            // stop.
            captureId++
            logProcess?.destroy()
            logProcess = null
        }
        timeoutDisposable?.dispose()
        timeoutDisposable = null
        //上传
        val p = StorageProxy()
        val tripleObservable = p.prepareUploadFlow(
            logFile?.absolutePath,
            23,
            13,
            object : StorageApi.UploadCallback {
                override fun onSuccess(results: MutableList<out StorageApi.UploadResult>?) {
                    Log.d("TraceLogManager", "onSuccess: ")
                }

                override fun onFailure(e: Throwable?) {
                    Log.e("TraceLogManager", "upLoadFile onFailure: ", e)
                    logFile = null
                }

                override fun onProgress(current: Long, total: Long) {
                }
            })
            .compose(RxSchedulers.ioToMain())
        val subscribe = tripleObservable.subscribe(
            { rsp ->
                LogUtil.debug("upLoadFile rsp: $rsp")
                Log.d("TraceLogManager", "stopTraceLog: upLoadFile rsp: $rsp")
                if (rsp != null) {
                    val third = rsp.third
                    if (third != null) {
                        // Bucket, endpoint and file name come from the third element of the upload
                        // result.
                        val url = "https://${third.bucketName}.${third.endPoint}/" + third.applyResult?.fileName
                        LogUtil.debug("url: $url")
                        Log.d("TraceLogManager", "stopTraceLog: url: $url")
                        val body = JsonObject()
                        body.addProperty("content", url)
                        body.addProperty("contentType", 10)
                        ApiHolder.getReciteApi()
                            .diagnosisDataUpload(body)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(
                                { d ->
                                    LogUtil.debug("diagnosisDataUpload uploadRsp: $d")
                                    Log.d("TraceLogManager", "stopTraceLog: diagnosisDataUpload uploadRsp: $d")
                                    // logFile is cleared once the report call ends either way, and
                                    // on both upload failure paths. It stays set when the response
                                    // or its third element is null.
                                    logFile = null
                                },
                                { e ->
                                    Log.e("TraceLogManager", "diagnosisDataUpload uploadErr: ", e)
                                    logFile = null
                                }
                            )
                    }
                }
            },
            { e ->
                Log.e("TraceLogManager", "upLoadFile: ", e)
                logFile = null
            }
        )
        LogUtil.debug("tripleObservable: $subscribe")
    }
}
