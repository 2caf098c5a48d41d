/*
 * Builds the word-book clone flow and two collector helpers that emit its Loading and Error
 * states. These match the onStart and catch steps used for the group-like-URL request. The Error
 * helper maps a throwable to the HTTP status or -1, with a fixed fallback message.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.commonconfig.ConfigApiService
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.collect.BookInvitation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The flow is cold, so cloneBook runs only when it is collected and runs again on each collection.
 * A thrown exception propagates downstream instead of being emitted.
 */
internal fun wordBookCloneFlow(book: String, configApi: ConfigApiService): Flow<NetWorkResult<ApiResponse<BookInvitation>>> {
    return flow {
        emit(
            NetWorkResult.Success(
                configApi.cloneBook(book)
            )
        )
    }
}

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BookInvitation>>>.emitWordBookLoading() {
    emit(NetWorkResult.Loading)
}

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BookInvitation>>>.emitWordBookError(throwable: Throwable) {
    val wrapException = ExceptionWrapper.wrapException(throwable, throwable)
    // A non-HTTP throwable, such as a connection failure, gets code -1 and the fixed message
    // below.
    val code = if (throwable is HttpException) throwable.code() else -1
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
