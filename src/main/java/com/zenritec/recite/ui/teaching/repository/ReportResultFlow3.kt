package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 阶段：将请求异常转化为包装的Exception发送出去
 */
fun reportResultFlow3(): suspend FlowCollector<NetWorkResult<ApiResponse<UnitTestResponse>>>.(Throwable) -> Unit = { throwable ->
    val exception = ExceptionWrapper.wrapException(throwable, throwable)
    val isHttpError = throwable is HttpException
    val code = if (isHttpError) (throwable as HttpException).code() else -1
    val message = if (isHttpError) throwable.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
}
