/*
 * Builds a cold flow that emits Loading, then the hot-event report response wrapped in Success. A
 * throwable from the call is turned into an Error instead.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.bean.WordCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun LearnFragmentViewModel.hotWordCardFlow(): Flow<NetWorkResult<ApiResponse<WordCard?>>> = flow {
    emit(NetWorkResult.Loading)
    emit(NetWorkResult.Success(cardApi.reportHotEvent()))
}.catch { throwable ->
    val exception = ExceptionWrapper.wrapException(throwable, throwable)
    // HTTP failures keep their status code and the exception's message. Any other failure gets
    // code -1 and a fixed connection-error message.
    val code = (throwable as? HttpException)?.code() ?: -1
    val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(code = code, message = message, cause = exception))
}
