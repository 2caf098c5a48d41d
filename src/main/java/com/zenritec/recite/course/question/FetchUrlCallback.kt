/*
 * Turns the storage upload callback into a result for a suspended caller. The continuation is
 * resumed with the first upload result's URL, or with null on failure or an empty result list.
 * Progress updates are ignored.
 */
package com.zenritec.recite.course.question

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import upload.StorageApi

/**
 * URL获取回调
 * 用于异步获取音频URL
 */
class FetchUrlCallback(
    private val continuation: CancellableContinuation<String?>
) : StorageApi.UploadCallback {

    override fun onSuccess(uploadResults: List<StorageApi.UploadResult>?) {
        val url = uploadResults?.firstOrNull()?.url
        // The isActive check skips a continuation that was already cancelled or resumed, since
        // resuming one twice throws.
        if (continuation.isActive) {
            continuation.resume(url)
        }
    }

    override fun onProgress(currentSize: Long, totalSize: Long) {}

    override fun onFailure(exception: Throwable?) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
