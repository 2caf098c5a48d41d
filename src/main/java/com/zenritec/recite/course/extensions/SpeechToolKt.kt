/*
 * Runs one speech recording with evaluation and exposes it as a cold Flow. Each collection builds
 * recorder settings from the keywords and may attach a signature taken from the pre-response. It
 * then starts recording to a file and forwards recorder callbacks as Loading, Error or Success.
 * Recording on the shared SpeechRecorder stops when the countdown callback fires or when
 * collection is cancelled.
 */
package com.zenritec.recite.course.extensions

import app.config2.QuameRoHelper
import app.config2.SpeechRecorder
import app.config2.SpeechRecorder.OnSpeechRecordListener
import com.zenritec.recite.course.question.entity.followup.KeyWord
import com.zenritec.recite.course.question.entity.toOpenEvalRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.torlalin.enviornment.utils.GsonUtils
import eval.model.EvalModels
import eval.model.EvalResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import java.io.File

/**
 * 录制并回调本地录音评测结果
 * 释放录制和录制的管理定时器
 */
fun recordAndGetSTResult(preRsp: EvalModels.EvalPreRspData?, keywords: List<KeyWord>?): Flow<NetWorkResult<Pair<String, EvalResult>>> = callbackFlow {
    val setting = QuameRoHelper.createSettingFromRequest(keywords?.toOpenEvalRequest())

    // With no pre-response the settings keep the signature they were created with; otherwise the
    // JSON bundles the connect and start signatures, which share one timestamp.
    if (preRsp != null) {
        val customizedSig = GsonUtils.toJsonSafe(
                EvalModels.CustomSigBean(EvalModels.ConnectInfo(preRsp.connectSig, preRsp.timestamp),
                        EvalModels.StartInfo(preRsp.startSig, preRsp.timestamp, preRsp.userId)))

        setting?.apply {
            this.customized_sig = customizedSig
        }
    }

    SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(setting, object : OnSpeechRecordListener {

        override fun onAutoStop() {

        }

        override fun onRecodStateChange(state: Int) {

        }

        override fun onVolumeChanged(volume: Int) {

        }

        // Each callback sends only while the producer scope is active, and trySend never suspends,
        // so results that arrive after cancellation are dropped.
        override fun onError(error: String?) {
            if (isActive) {
                trySend(NetWorkResult.Error(message = error))
            }
        }

        override fun onResult(code: Int, result: String?) {
            // The Success pair holds the recorded file's path, built from the settings' folder and
            // file name, together with the parsed evaluation.
            val filePath = "${setting.recordFilePath}${File.separator}${setting.recordName}"
            val evalResult = GsonUtils.fromJson(result, EvalResult::class.java)
            if (isActive) {
                trySend(NetWorkResult.Success(Pair(filePath, evalResult)))
            }
        }

        override fun onStart() {
            if (isActive) {
                trySend(NetWorkResult.Loading)
            }
        }

    })

    SpeechRecorder.getInstance().startCountdown(2, "") {
        SpeechRecorder.getInstance().stopRecording()
        SpeechRecorder.getInstance().cancelTimers()
    }

    // No callback closes the channel, so the flow stays open after Success until the collector
    // cancels; cancelling then stops recording and cancels the timers.
    awaitClose {
        SpeechRecorder.getInstance().stopRecording()
        SpeechRecorder.getInstance().cancelTimers()
    }
}
