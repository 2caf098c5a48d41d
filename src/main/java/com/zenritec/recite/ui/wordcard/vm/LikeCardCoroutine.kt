/*
 * Sends a like or unlike request for one card and feeds the outcome to a like-result collector.
 * The request emits Loading first, turns exceptions into Error results and runs on the IO
 * dispatcher, and its output then passes the business-status filter.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

internal class LikeCardCoroutine(
    private val liked: Boolean,
    private val model: ListViewModel,
    private val cardId: String,
) {

    suspend operator fun invoke() {
        val upstream = flow { likeCardFlow(this, Unit, liked, model, cardId) }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { throwable ->
                val errorInfo = ExceptionWrapper.wrapException(throwable, throwable)
                val errorCode = if (throwable is HttpException) throwable.code() else -1
                val errorMsg = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = errorMsg, code = errorCode, exception = errorInfo))
            }
            .flowOn(Dispatchers.IO)
        // 检查成功响应中的业务状态后再交给结果处理
        flow { upstream.collect(LeveledReadingStatusFilter(this)) }
            .collect(LikeResultCollector(model, liked))
    }
}
