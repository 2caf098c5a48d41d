/*
 * Builds read-report requests from reading sessions and sends them through the inherited
 * uploadReadResult. Unscored records pass through a shared flow debounced by 500 ms, so a burst of
 * calls uploads only its last record. Scored records are uploaded at once. The collector started
 * in init runs in viewModelScope for the view model's lifetime.
 */
package com.zenritec.recite.ui.learn.evaluate

import androidx.lifecycle.viewModelScope
import app.recite.model.ReadReportReq
import app.recite.model.ReadReportReqExtra
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryReadResultUploadViewModel
import eval.model.EvalResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class EvaluateViewModel : PrimaryReadResultUploadViewModel() {

    /**
     * Has no replay or buffer, so a record emitted while no collector is subscribed is dropped.
     */
    val readReportFlow: MutableSharedFlow<Pair<ReadReportReq, ReadReportReqExtra>> =
        MutableSharedFlow()

    init {
        viewModelScope.launch {
            // A record is passed on only if no newer one arrives within 500 ms; for example, emits
            // at 0 ms and 300 ms upload only the second record, at about 800 ms.
            readReportFlow.debounce(500).collect(UploadResultCollector(this@EvaluateViewModel))
        }
    }

    /**
     * 上传未评分的阅读记录
     */
    fun postReadReport(
        position: Int,
        bookId: String,
        lessonId: Int,
        spoken: Long,
        sentenceId: String?,
        content: String,
        ddStudyRecord: Boolean
    ) {
        // A zero result and null detail mark the record as unscored; spoken serves as both item id
        // and resource id.
        val reportReq = ReadReportReq(
            result = 0,
            itemId = spoken,
            word = sentenceId,
            originContent = content,
            userAudioUrl = null,
            detail = null
        )
        val reqExtra = ReadReportReqExtra(
            unitId = lessonId,
            bookId = bookId,
            type = position,
            resourceId = spoken,
            last = ddStudyRecord,
            localUrl = ""
        )
        // emit is a suspend call, so it is launched in viewModelScope instead of being called
        // directly.
        viewModelScope.launch {
            readReportFlow.emit(Pair(reportReq, reqExtra))
        }
    }

    /**
     * 上传带评测结果的阅读记录
     */
    fun uploadEvaluateResult(
        position: Int,
        bookId: String,
        lessonId: Int,
        spoken: Long,
        sentenceId: String?,
        content: String,
        ddStudyRecord: Boolean,
        localUrl: String,
        detail: EvalResult
    ) {
        // The score is taken from the evaluation's overall value and falls back to 0 when it has
        // no result; for example, overall 85 gives result 85.
        val recordReq = ReadReportReq(
            result = detail.result?.overall ?: 0,
            itemId = spoken,
            word = sentenceId,
            originContent = content,
            userAudioUrl = null,
            detail = detail.result
        )
        val recordReqExtra = ReadReportReqExtra(
            unitId = lessonId,
            bookId = bookId,
            type = position,
            resourceId = spoken,
            last = ddStudyRecord,
            localUrl = localUrl
        )
        // This skips the debounced flow, so every scored result is uploaded, even during a burst.
        uploadReadResult(Pair(recordReq, recordReqExtra))
    }
}
