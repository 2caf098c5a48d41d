/*
 * Turns the prepare-upload response for a spoken reply into the submit call. It checks each upload
 * credential, uploads the audio file to object storage, then calls the submit API with the
 * prepared file id. It also updates the view model's retry cache entry for the message, storing
 * the file id on success and clearing it when the upload fails. Every failure is returned as an
 * error observable rather than thrown.
 */
package com.zenritec.recite.ui.ai.base

import android.net.Uri
import advice.PrepareUserSpeakData
import advice.SubmitUserSpeakData
import advice.SubmitUserSpeakRequest
import app.base2.ApiResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import upload.oss.OssUploader

class UploadSpeakMapper(
    private val fileName: String,
    private val fileUri: Uri,
    private val model: BaseAiConversationViewModel,
    private val currentMessageId: Long,
    private val text: String
) : Function1<ApiResponse<PrepareUserSpeakData>, ObservableSource<out ApiResponse<SubmitUserSpeakData>>> {

    override fun invoke(response: ApiResponse<PrepareUserSpeakData>)
            : ObservableSource<out ApiResponse<SubmitUserSpeakData>> {
        val data = response.data
        return if (response.isStatusOK() && data != null) {
            // A missing credential field returns an error naming that field before any upload
            // starts.
            val endpoint = data.endpoint ?: return Observable.error(RuntimeException("endpoint 缺失"))
            val bucket = data.bucket ?: return Observable.error(RuntimeException("bucket 缺失"))
            val accessKeyId = data.accessKeyId ?: return Observable.error(RuntimeException("accessKeyId 缺失"))
            val accessKeySecret = data.accessKeySecret ?: return Observable.error(RuntimeException("accessKeySecret 缺失"))
            val securityToken = data.securityToken ?: return Observable.error(RuntimeException("securityToken 缺失"))
            val fileKey = data.fileKey ?: return Observable.error(RuntimeException("fileKey 缺失"))
            val fileId = data.fileId ?: return Observable.error(RuntimeException("fileId 缺失"))

            // The upload runs inside this mapping function and returns its result directly; a null
            // object name means the upload failed.
            val objectName = OssUploader.uploadFileNormalizeEndpoint(
                endpoint = endpoint,
                bucketName = bucket,
                accessKeyId = accessKeyId,
                accessKeySecret = accessKeySecret,
                securityToken = securityToken,
                fileName = fileName,
                fileUri = fileUri,
                fileKey = fileKey
            )

            if (objectName == null) {
                // Only an existing cache entry is replaced; if the message has no entry, nothing
                // is stored.
                model.userSpeakRetryDataCache[currentMessageId]?.let {
                    model.userSpeakRetryDataCache[currentMessageId] = it.copy(fileId = null)
                }
                // Upload failure yields a RetryableException, while missing fields yield plain
                // RuntimeExceptions.
                Observable.error(RetryableException("音频上传失败", true))
            } else {
                model.userSpeakRetryDataCache[currentMessageId]?.let {
                    model.userSpeakRetryDataCache[currentMessageId] = it.copy(fileId = fileId)
                }
                model.api.submitUserSpeak(SubmitUserSpeakRequest(currentMessageId, text, fileId))
            }
        } else {
            val code = response.code
            // Whether the error is retryable depends on the server code being in the view model's
            // retryable set; a null message falls back to a fixed text.
            val retryable = BaseAiConversationViewModel.USER_SPEAK_RETRYABLE_CODES.contains(code)
            val msg = response.msg ?: "准备上传失败"
            Observable.error(AiRequestException(msg, code, retryable))
        }
    }
}
