/*
 * Wraps one native speech recognition engine behind a singleton object that doubles as its
 * callback. initialize runs a chain on the IO scheduler: it copies assets and prepares the
 * recorder, fetches a token from SttTokenProvider, then initializes the engine and applies
 * genParams. When the chain ends, notifyInitResult answers every queued caller. startRecording
 * fetches a dialog token and opens a dialog; the engine then drives the microphone through
 * onNuiAudioStateChanged, pulls PCM through onNuiNeedAudioData (which also copies it into
 * audioBuffer), and reports sentences, completion or errors through onNuiEventCallback. stop or
 * cancel ends a dialog, and release tears everything down so that initialize must run again.
 */
package com.zenritec.recite.speech.aliyun

import advice.AiTokenBean
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.text.TextUtils
import android.util.Log
import app.api.NetworkClientFactory
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.zenritec.recite.net.api.AiConversationAPi
import com.torlalin.enviornment.utils.ScreenUtils
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import com.zenritec.recite.utils.DeviceIdUtils

/**
 * Aliyun NUI speech recognition manager with two-phase initialization.
 *
 * Phase 1 ([initialize]): Copies assets, initializes SDK with workspace token,
 * sets recognition params.
 *
 * Phase 2 ([startRecording]): Fetches a startDialog token and opens the
 * microphone for actual recognition. Can be called repeatedly after [stop].
 */
object NlsSdkManager : INativeNuiCallback {

    private const val TAG = "NlsSdkManager"
    /**
     * Written into the init JSON as the "url" field by buildInitParams.
     */
    private const val NLS_ENDPOINT = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
    /**
     * Size in bytes: 640 bytes of 16-bit mono audio is 320 samples, or 20 ms at SAMPLE_RATE. Four
     * frames (2560 bytes) is the recorder buffer floor and fallback.
     */
    private const val WAVE_FRAM_SIZE = 640
    /**
     * Sample rate used for both AudioRecord constructions; genParams writes the literal 16000
     * rather than reading this constant.
     */
    private const val SAMPLE_RATE = 16000

    // ---- Callbacks ----
    var onRecognitionComplete: ((String) -> Unit)? = null
    /**
     * Receives the engine result code plus the raw ASR result string for ASR errors, or null for
     * mic errors. release sets both callbacks to null, so they must be assigned again afterwards.
     */
    var onRecognitionError: ((Int, String?) -> Unit)? = null

    // ---- State ----
    @Volatile
    var isReady = false
        /**
         * Only notifyInitResult(true) sets this to true. release and the ASR and mic error events
         * clear it, so the next initialize runs the whole chain again.
         */
        private set
    @Volatile
    private var isInitializing = false
    /**
     * Holds callers that arrive while an initialization is running. The copy-on-write list lets
     * notifyInitResult iterate it while other callers add to it.
     */
    private val initCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * Collects the init and dialog subscriptions so release can dispose them all at once.
     */
    private val disposables = CompositeDisposable()
    @Volatile
    private var initDisposable: Disposable? = null
    @Volatile
    private var startDialogDisposable: Disposable? = null

    /**
     * Replaced with a fresh NativeNui after every release, so a released engine is never reused.
     */
    private var nuiInstance: NativeNui = NativeNui()
    private var mAudioRecorder: AudioRecord? = null
    private var savedContext: Context? = null
    private val speechTextBuilder = StringBuilder()
    /**
     * Set by cancel so the next EVENT_TRANSCRIBER_COMPLETE skips onRecognitionComplete.
     */
    private var isCancelled = false

    /**
     * Keeps stop from calling stopDialog twice in one session. resetRecognitionState and
     * transcriber completion clear it; error events set it so release skips stop.
     */
    private var hasStopped: Boolean = false
    @Volatile
    private var functionCode: Int = 1
    /** 最大录音字节数（10MB ≈ 5.5min 16kHz 16bit 单声道） */
    private const val MAX_AUDIO_BYTES = 10 * 1024 * 1024
    /**
     * Guards audioBuffer, which onNuiNeedAudioData writes while getAudioRecordData and
     * resetRecognitionState read or reset it.
     */
    private val audioBufferLock = Any()
    /**
     * Starts with 1 MB of capacity and grows as needed. Writes are capped at MAX_AUDIO_BYTES in
     * onNuiNeedAudioData.
     */
    private var audioBuffer = ByteArrayOutputStream(1024 * 1024)

    // ---- Phase 1: Initialize SDK ----

    /**
     * Performs one-time SDK initialization: copies assets, fetches the workspace
     * token, initializes the NUI engine and sets recognition parameters.
     *
     * If the SDK is already ready, [callback] is invoked right away; while an
     * initialization is running, further callbacks are queued for its result.
     *
     * @param callback Receives `true` on success, `false` on failure.
     */
    fun initialize(context: Context, code: Int = 1, callback: ((Boolean) -> Unit)? = null) {
        // 多 code 公用同一引擎：新 code 的 token 会在 startRecording 时按需拉取
        updateFunctionCode(code)
        // Returns at once without queueing when already ready. The function code set above still
        // takes effect on the next startRecording.
        if (isReady) {
            callback?.invoke(true)
            return
        }
        // Queued before the isInitializing check, so a second caller during a running init
        // receives that init's result.
        callback?.let { initCallbacks.add(it) }
        if (isInitializing) return
        isInitializing = true
        isReady = false

        // Only reached when neither ready nor initializing, so any leftover chain is dropped
        // before a new one starts.
        initDisposable?.dispose()
        val appContext = context.applicationContext
        savedContext = appContext
        val apiService = NetworkClientFactory.getInstance()
            .createDefaultService()
            .create(AiConversationAPi::class.java)

        // First step: a false result or an exception from copyAssetsData fails the chain, which
        // ends in notifyInitResult(false).
        val copyAndPrepare = io.reactivex.Completable.fromAction {
            val copied = runCatching { CommonUtils.copyAssetsData(appContext) }.getOrDefault(false)
            if (!copied) error("copyAssetsData failed")
            prepareAudioRecorderIfNeeded()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

        // Uses the functionCode set at the top of initialize, then turns the token into the init
        // JSON.
        val fetchToken = SttTokenProvider.getValidToken(apiService, function = functionCode)
            .map { buildInitParams(appContext, it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

        // A nonzero return code fails the chain. setParams runs only after the engine initialized
        // successfully.
        val initEngine: (String) -> Completable = { params ->
            io.reactivex.Completable.fromAction {
                val ret = nuiInstance.initialize(
                    this, params, Constants.LogLevel.LOG_LEVEL_NONE, false
                )
                if (ret != 0) error("nui initialize failed with code=$ret")
                nuiInstance.setParams(genParams())
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }

        // andThen subscribes the token fetch only after the copy step completes, giving the order
        // copy, then token, then engine.
        val chain = copyAndPrepare
            .andThen(fetchToken.flatMapCompletable { initEngine(it) })

        // Both outcomes go through notifyInitResult, so isInitializing is always cleared when the
        // chain ends.
        initDisposable = chain.subscribe(
            { notifyInitResult(true) },
            {
                Log.e(TAG, "initialize failed: ${it.javaClass.simpleName}")
                notifyInitResult(false)
            }
        ).also { disposables.add(it) }
    }

    /**
     * Builds the JSON string for NUI SDK initialization.
     *
     * @param token Token bean provided by [SttTokenProvider].
     */
    internal fun buildInitParams(context: Context, token: AiTokenBean): String {
        // Empty appKey or token fields are left out of the JSON. If building the JSON throws
        // JSONException, an empty string is returned and then passed to nuiInstance.initialize.
        return try {
            val deviceId = DeviceIdUtils.getDeviceId()
            val workspacePath = CommonUtils.getModelPath(context)
            JSONObject().apply {
                if (!TextUtils.isEmpty(token.appKey)) {
                    put("app_key", token.appKey)
                }
                if (!TextUtils.isEmpty(token.token)) {
                    put("token", token.token)
                }
                put("device_id", deviceId)
                put("url", NLS_ENDPOINT)
                put("workspace", workspacePath)
                put("service_mode", "1")
            }.toString()
        } catch (e: JSONException) {
            ""
        }
    }

    // ---- Phase 2: Record ----

    /**
     * Starts a recording session.
     *
     * Fetches a startDialog token and calls `nuiInstance.startDialog()`.
     *
     * Can be called repeatedly: after [stop], the SDK remains initialized
     * (isReady stays true).
     */
    fun startRecording(functionCode: Int = this.functionCode) {
        // An explicit argument replaces the stored code; omitting it reuses the current one
        // through the default value.
        updateFunctionCode(functionCode)

        // Drops any pending fetch so that only the latest call opens a dialog.
        startDialogDisposable?.dispose()

        val apiService = NetworkClientFactory.getInstance()
            .createDefaultService()
            .create(AiConversationAPi::class.java)

        // 拉取 token 失败时以空 token 继续开启对话
        val fetchDialogToken = SttTokenProvider.getValidToken(apiService, function = this.functionCode)
            .map { it.token ?: "" }
            .onErrorReturn { "" }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

        // onErrorReturn turns fetch errors into "", so the success branch normally runs. Both
        // branches reset text, flags and the audio buffer before opening the dialog.
        startDialogDisposable = fetchDialogToken.subscribe(
            { token ->
                resetRecognitionState()
                // An empty token becomes null, and genDialogParams then yields "{}".
                val dialogToken = token.takeIf { it.isNotEmpty() }
                nuiInstance.startDialog(
                    Constants.VadMode.TYPE_P2T,
                    genDialogParams(dialogToken)
                )
            },
            {
                resetRecognitionState()
                nuiInstance.startDialog(
                    Constants.VadMode.TYPE_P2T,
                    genDialogParams(null)
                )
            }
        ).also { disposables.add(it) }
    }

    /**
     * Stops the current recording session.
     *
     * Can be followed by another [startRecording] call — the SDK stays initialized.
     */
    fun stop() {
        // A pending startDialog token fetch is dropped, so no dialog opens after this stop.
        startDialogDisposable?.dispose()
        // Repeated stop calls only dispose the fetch; stopDialog runs once until
        // resetRecognitionState or completion clears the flag.
        if (hasStopped) return
        hasStopped = true
        // Clearing the flag means the completion event after stopDialog delivers the final text.
        isCancelled = false
        nuiInstance.stopDialog()
    }

    // ---- Utility ----

    fun cancel() {
        // Set before cancelDialog so the completion event that follows is suppressed. hasStopped
        // is left unchanged here.
        isCancelled = true
        nuiInstance.cancelDialog()
        speechTextBuilder.clear()
    }

    /**
     * Holds the sentence texts appended on EVENT_SENTENCE_END since the last reset.
     */
    fun getFullRecognitionResult(): String = speechTextBuilder.toString()

    /** 录音数据（PCM 16-bit 16kHz 单声道），最大 10MB */
    fun getAudioRecordData(): ByteArray = synchronized(audioBufferLock) {
        // Returns a copy of the captured PCM, at most 10485760 bytes, about 327 s at 32000 bytes
        // per second.
        audioBuffer.toByteArray()
    }

    /** Full SDK release. */
    @Synchronized
    fun release() {
        try {
            // Disposes pending init and dialog subscriptions first, so none of them fires into the
            // engine being released.
            disposables.clear()
            if (!hasStopped) {
                stop()
            }
            try {
                nuiInstance.release()
            } catch (e: Exception) {
                Log.e(TAG, "release nui instance error: ${e.javaClass.simpleName}")
            } finally {
                // Runs even when release throws, so nuiInstance always holds a fresh engine
                // afterwards.
                recreateNuiInstance()
            }
            releaseAudioRecorder()
            // With these reset, the next use needs initialize again, and callbacks queued before
            // this point are never called.
            isReady = false
            isInitializing = false
            initCallbacks.clear()
            onRecognitionComplete = null
            onRecognitionError = null
        } catch (e: Exception) {
            Log.e(TAG, "release error: ${e.javaClass.simpleName}")
        }
    }

    // ---- Private helpers ----

    private fun genParams(): String {
        // Applied once through setParams after a successful initialize. On JSONException an empty
        // string is applied instead.
        return try {
            JSONObject().apply {
                put("nls_config", JSONObject().apply {
                    put("enable_intermediate_result", false)
                    put("enable_punctuation_prediction", true)
                    put("enable_inverse_text_normalization", false)
                    put("max_sentence_silence", 800)
                    put("enable_words", false)
                    put("sample_rate", 16000)
                    put("sr_format", "pcm")
                    put("format", "pcm")
                    put("disfluency", true)
                })
                put("service_type", 4)
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    internal fun genDialogParams(token: String?): String {
        return try {
            JSONObject().apply {
                // A null or empty token produces "{}".
                if (!token.isNullOrEmpty()) put("token", token)
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    internal fun notifyInitResult(success: Boolean) {
        // isReady is set before the callbacks run, so on success a callback that calls initialize
        // returns immediately.
        isReady = success
        isInitializing = false
        if (initCallbacks.isEmpty()) return
        // runCatching stops one throwing callback from skipping the others, and clearing the list
        // afterwards means each callback runs once.
        initCallbacks.forEach { callback ->
            runCatching { callback(success) }
        }
        initCallbacks.clear()
    }

    private fun recreateNuiInstance() {
        nuiInstance = NativeNui()
    }

    private fun prepareAudioRecorderIfNeeded() {
        // An already initialized recorder is kept; any other recorder is released before a new one
        // is built.
        if (mAudioRecorder?.state == AudioRecord.STATE_INITIALIZED) return
        try { mAudioRecorder?.release() } catch (_: Exception) {}
        val minBuf = runCatching {
            AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
        }.getOrDefault(AudioRecord.ERROR)
        // Example: minBuf 1280 gives max(2560, 2560) = 2560; minBuf 4096 gives 8192; an error or 0
        // gives 2560.
        val bufSize = if (minBuf > 0) maxOf(minBuf * 2, WAVE_FRAM_SIZE * 4) else WAVE_FRAM_SIZE * 4
        mAudioRecorder = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufSize
        )
    }

    private fun releaseAudioRecorder() {
        try {
            mAudioRecorder?.release()
            mAudioRecorder = null
        } catch (e: Exception) {
            Log.e(TAG, "release audio recorder error: ${e.javaClass.simpleName}")
        }
    }

    internal fun resetRecognitionState() {
        speechTextBuilder.clear()
        isCancelled = false
        hasStopped = false
        synchronized(audioBufferLock) { audioBuffer.reset() }
    }

    private fun updateFunctionCode(code: Int) {
        // Example: 0 or -3 becomes 1, and 5 stays 5.
        functionCode = if (code <= 0) 1 else code
    }

    // ---- INativeNuiCallback implementation ----

    override fun onNuiAudioStateChanged(state: Constants.AudioState) {
        when (state) {
            // Rebuilds the recorder with a 2560-byte buffer when it is missing or uninitialized,
            // for example after STATE_CLOSE or completion released it. If it still fails,
            // recording is not started and onNuiNeedAudioData returns -1.
            Constants.AudioState.STATE_OPEN -> {
                if (mAudioRecorder?.state != AudioRecord.STATE_INITIALIZED) {
                    try { mAudioRecorder?.release() } catch (_: Exception) {}
                    mAudioRecorder = AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT,
                        SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        WAVE_FRAM_SIZE * 4
                    )
                    if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) return
                }
                try { mAudioRecorder?.startRecording() } catch (_: Exception) {}
            }
            // Nulling the recorder makes the next STATE_OPEN build a new one.
            Constants.AudioState.STATE_CLOSE -> {
                try {
                    mAudioRecorder?.release()
                    mAudioRecorder = null
                } catch (_: Exception) {}
            }
            Constants.AudioState.STATE_PAUSE -> {
                // Stops capture but keeps the recorder, so a later STATE_OPEN only restarts it.
                try { mAudioRecorder?.stop() } catch (_: Exception) {}
            }
            else -> {}
        }
    }

    override fun onNuiEventCallback(
        event: Constants.NuiEvent,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        when (event) {
            // Releases the mic, delivers the text unless cancel was called, then clears the flags
            // so the next stop reaches stopDialog.
            Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE -> {
                mAudioRecorder?.release()
                mAudioRecorder = null

                if (!isCancelled) {
                    val result = getFullRecognitionResult()
                    onRecognitionComplete?.invoke(result)
                }
                speechTextBuilder.clear()
                isCancelled = false
                hasStopped = false
            }
            Constants.NuiEvent.EVENT_SENTENCE_END -> {
                try {
                    // Reads payload.result from the sentence JSON. Empty or missing text is not
                    // appended.
                    val json = JSONObject(asrResult?.asrResult)
                    val payload = json.optJSONObject("payload")
                    val text = payload?.optString("result")
                    if (text != null && text.isNotEmpty()) {
                        speechTextBuilder.append(text)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Both error events mark the engine not ready, so the next initialize re-runs the
            // chain. They also set hasStopped so stop and release skip stopDialog, and release the
            // recorder after notifying.
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                Log.e(TAG, "EVENT_ASR_ERROR resultCode=$resultCode")
                speechTextBuilder.clear()
                hasStopped = true
                isReady = false
                onRecognitionError?.invoke(resultCode, asrResult?.asrResult)
                releaseAudioRecorder()
            }
            Constants.NuiEvent.EVENT_MIC_ERROR -> {
                Log.e(TAG, "EVENT_MIC_ERROR: audio recorder produced empty data for 2s")
                speechTextBuilder.clear()
                hasStopped = true
                isReady = false
                onRecognitionError?.invoke(resultCode, null)
                releaseAudioRecorder()
            }
            else -> {}
        }
    }

    override fun onNuiAudioRMSChanged(volume: Float) {
        // No implementation needed for volume level
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
        // Not used
    }

    /**
     * Returns -1 without an initialized recorder. Otherwise it returns the bytes read and copies
     * them into audioBuffer up to the cap: with 100 bytes left and 640 read, 100 are stored but
     * 640 is still returned.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, length: Int): Int {
        if (mAudioRecorder?.state != AudioRecord.STATE_INITIALIZED) return -1

        return try {
            val byteRead = mAudioRecorder!!.read(buffer, 0, length)
            if (byteRead > 0) {
                synchronized(audioBufferLock) {
                    val remaining = MAX_AUDIO_BYTES - audioBuffer.size()
                    if (remaining > 0) {
                        audioBuffer.write(buffer, 0, minOf(remaining, byteRead))
                    }
                }
            }
            byteRead
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Passes the log through to the interface's default implementation.
     */
    override fun onNuiLogTrackCallback(level: Constants.LogLevel?, log: String?) {
        super.onNuiLogTrackCallback(level, log)
    }
}
