package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import app.recite.model.CollectedWordList
import app.word.WordItem
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import dictionaryapi.WordMediaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * 单词收藏状态 Flow
 *
 * 请求单词收藏状态，捕获网络异常并转换为 NetWorkResult.Error。
 */
internal fun wordCollectFlow(
    request: List<WordItem>,
    service: WordMediaService
): Flow<NetWorkResult<ApiResponse<CollectedWordList>>> =
    flow<NetWorkResult<ApiResponse<CollectedWordList>>> { emit(NetWorkResult.Success(service.batchWordCollected(request))) }
        .onStart { emit(NetWorkResult.Loading) }
        .catch { e ->
            emit(
                NetWorkResult.Error(
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                    code = if (e is HttpException) e.code() else -1,
                    cause = ExceptionWrapper.wrapException(e, e)
                )
            )
        }
        .onSucceedChecked()
