/*
 * Runs the group-like-URL request for copied text as a flow and feeds each result to
 * GroupLikeUrlCollector. The flow first emits Loading. It turns any thrown exception into an Error
 * carrying the HTTP status or -1. It runs the upstream on the IO dispatcher. Before collection, it
 * rewrites ApiResponse payloads whose status is not OK into Errors.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

internal suspend fun LearnFragmentViewModel.runGroupLikeUrl(copiedText: String) {
    val apiService = apiService
    groupLikeUrlFlow(copiedText, apiService)
        .onStart { emit(NetWorkResult.Loading) }
        .catch { throwable ->
            val wrapException = ExceptionWrapper.wrapException(throwable, throwable)
            // Only HTTP failures have a status code, so every other throwable is reported with -1.
            val code = if (throwable is HttpException) throwable.code() else -1
            // Non-HTTP failures show a fixed fallback message rather than the throwable's own
            // text.
            val msg =
                if (throwable is HttpException) throwable.message else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
            emit(
                NetWorkResult.Error(
                    message = msg,
                    code = code,
                    exception = wrapException
                )
            )
        }
        .flowOn(Dispatchers.IO)
        // Responses that carry data but report a non-OK status are turned into errors
        .transform { result ->
            if (result.hasData()) {
                // A payload that is not an ApiResponse has no status to check, so it passes
                // through unchanged.
                val apiResponse = result.getOrNull() as? ApiResponse<*>
                if (apiResponse != null) {
                    if (!apiResponse.isStatusOK()) {
                        // This Error carries the server's message and code but no exception.
                        emit(
                            NetWorkResult.Error(
                                message = apiResponse.msg,
                                code = apiResponse.code
                            )
                        )
                    } else {
                        emit(result)
                    }
                } else {
                    emit(result)
                }
            } else {
                emit(result)
            }
        }
        .collect(GroupLikeUrlCollector(this))
}
