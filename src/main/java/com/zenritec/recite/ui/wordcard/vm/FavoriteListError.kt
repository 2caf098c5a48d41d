/*
 * Turns a failed favorite-list request into one emitted Error.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 收藏列表 error 回调
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.favoriteListError(e: Throwable) {
    val exception = ExceptionWrapper.wrapException(e, e)
    // HTTP failures keep their status code and message; any other throwable, such as an
    // IOException, gets code -1 and the fixed connection message.
    val error = NetWorkResult.Error(
        code = (e as? HttpException)?.code() ?: -1,
        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
        exception = exception
    )
    emit(error)
}
