/*
 * Maps the prepare-upload response to the submit call for a spoken user message. A failed or empty
 * response, or any missing upload field, becomes an error stream. Otherwise the audio is uploaded
 * to object storage and the message's retry cache entry is updated with the outcome. The submit
 * request then carries the uploaded fileId and the text.
 */
package com.zenritec.recite.ui.ai.viewmodel

import android.net.Uri

import advice.PrepareUserSpeakData
import advice.SubmitUserSpeakData
import advice.SubmitUserSpeakRequest

import app.base2.ApiResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource

import upload.oss.OssUploader

internal class UploadSpeakMapper(
    private val fileName: String,
    private val fileUri: Uri,
    private val viewModel: AiConversationViewModel,
    private val currentMessageId: Long,
    private val text: String
) : (ApiResponse<PrepareUserSpeakData>) -> ObservableSource<out ApiResponse<SubmitUserSpeakData>> {
    override fun invoke(response: ApiResponse<PrepareUserSpeakData>): ObservableSource<out ApiResponse<SubmitUserSpeakData>> {
        if (!response.isStatusOK || response.data == null) {
            // Retryability depends only on whether the response code is in
            // USER_SPEAK_RETRYABLE_CODES.
            val retryable =
                AiConversationViewModel.USER_SPEAK_RETRYABLE_CODES.contains(response.code)
            return Observable.error(
                AiRequestException(
                    message = response.msg ?: "准备上传失败",
                    code = response.code,
                    retryable = retryable
                )
            )
        }

        val prepareData = response.data

        // Each missing field fails with a plain RuntimeException, not a retryable one.
        val endpoint = prepareData.endpoint ?: return Observable.error(
            RuntimeException(
                "endpoint 缺失"
            )
        )
        val bucket = prepareData.bucket ?: return Observable.error(RuntimeException("bucket 缺失"))
        val accessKeyId = prepareData.accessKeyId ?: return Observable.error(
            RuntimeException(
                "accessKeyId 缺失"
            )
        )
        val accessKeySecret = prepareData.accessKeySecret ?: return Observable.error(
            RuntimeException(
                "accessKeySecret 缺失"
            )
        )
        val securityToken = prepareData.securityToken ?: return Observable.error(
            RuntimeException(
                "securityToken 缺失"
            )
        )
        val fileKey = prepareData.fileKey ?: return Observable.error(RuntimeException("fileKey 缺失"))
        val fileId = prepareData.fileId ?: return Observable.error(RuntimeException("fileId 缺失"))

        val jobId = OssUploader.uploadFileNormalizeEndpoint(
            endpoint = endpoint,
            bucketName = bucket,
            accessKeyId = accessKeyId,
            accessKeySecret = accessKeySecret,
            securityToken = securityToken,
            fileName = fileName,
            fileUri = fileUri,
            fileKey = fileKey
        )

        // A null job id counts as upload failure: an existing retry cache entry loses its fileId,
        // and a retryable error is emitted.
        if (jobId == null) {
            viewModel.userSpeakRetryDataCache[currentMessageId]?.let {
                viewModel.userSpeakRetryDataCache[currentMessageId] = it.copy(fileId = null)
            }
            return Observable.error(AiRetryableException("音频上传失败", true))
        }

        // Only an existing cache entry is updated; nothing is added when the message has none.
        viewModel.userSpeakRetryDataCache[currentMessageId]?.let {
            viewModel.userSpeakRetryDataCache[currentMessageId] = it.copy(fileId = fileId)
        }
        val submitRequest = SubmitUserSpeakRequest(
            messageId = currentMessageId,
            text = text,
            fileId = fileId
        )
        // The submit observable becomes the result of this mapping, so its response flows
        // downstream.
        return viewModel.aiConversationApi.submitUserSpeak(submitRequest)
    }
}
