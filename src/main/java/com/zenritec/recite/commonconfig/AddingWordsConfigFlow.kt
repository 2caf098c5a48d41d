/*
 * Fetches the word-limit config once as a cold flow that reports Loading first, then Success with
 * the raw response, or an Error if the request throws. onSucceedChecked is chained after it to
 * turn a Success whose payload reports a non-OK status into an Error. Nothing here retries or
 * caches; collecting again issues a new request.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

fun addingWordsConfigFlow(): Flow<NetWorkResult<ApiResponse<ConfigAddingWordsResponse>>> {
    return flow<NetWorkResult<ApiResponse<ConfigAddingWordsResponse>>> {
        val response = CommonConfigRepository.configApiService.getWordLimitInfo()
        emit(NetWorkResult.Success(response))
    }.onStart {
        // onStart runs before the upstream block, so a collector sees Loading before the Success
        // or Error.
        emit(NetWorkResult.Loading)
    }.catch { t ->
        val exceptionWrapper = ExceptionWrapper.wrapException(t, t)
        val responseCode: Int
        val errorMessage: String?
        if (t is HttpException) {
            responseCode = t.code()
            errorMessage = t.message
        } else {
            responseCode = -1
            errorMessage = "网络连接异常，请检查后重试"
        }
        emit(
            NetWorkResult.Error(
                message = errorMessage,
                code = responseCode,
                exception = exceptionWrapper
            )
        )
    }
}

/**
 * Items pass through unchanged except one carrying data whose isStatusOK is false, which is
 * replaced by an Error built from its msg and code with no exception attached.
 */
fun <T : java.io.Serializable> Flow<NetWorkResult<ApiResponse<T>>>.onSucceedChecked(): Flow<NetWorkResult<ApiResponse<T>>> {
    return flow {
        collect {
            if (it.hasData()) {
                val data = it.getOrNull()
                if (data != null && !data.isStatusOK) {
                    emit(NetWorkResult.Error(message = data.msg, code = data.code))
                    // Skips the emit below so the rejected response is not also sent downstream.
                    return@collect
                }
            }
            emit(it)
        }
    }
}
