/*
 * Fetches video brush words for VideoBrushWordViewModel and hands each result, together with the
 * given words, to NetResultCollector. The request first gets belongType and belongId from
 * TodayLearningDataManager. The flow then emits Loading, calls service.getWordsVideo and turns
 * thrown exceptions into Error. Finally onSucceedChecked turns responses whose API status is not
 * OK into Error.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import app.word.WordItem
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * 视频刷词单词加载
 *
 * 填充请求字段后请求刷词数据，校验返回状态并交给收集器处理。
 */
internal suspend fun VideoBrushWordViewModel.loadBrushWords(request: WordsVideoRequest, words: List<WordItem>) {
    // 填充请求字段
    request.belongType = TodayLearningDataManager.getInstance().belongType
    // A book id that does not parse as a Long, such as "abc", becomes -1, while "42" becomes 42.
    request.belongId =
        TodayLearningDataManager.InstanceHolder.getInstance().currentBookId.toLongOrNull() ?: -1

    // flowOn moves only the request, onStart and catch onto IO, and catch sees upstream failures
    // only. An HttpException keeps its message and HTTP code, while any other exception gets the
    // fixed message and code -1.
    flow<NetWorkResult<ApiResponse<VideoBrushItems>>> { emit(NetWorkResult.Success(service.getWordsVideo(request))) }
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
        .flowOn(Dispatchers.IO)
        .onSucceedChecked()
        .collect(NetResultCollector(this, words))
}

/**
 * 有数据但接口状态非成功时，转换为 NetWorkResult.Error；其余结果原样下发。
 */
internal fun <T> Flow<NetWorkResult<T>>.onSucceedChecked(): Flow<NetWorkResult<T>> =
    flow {
        collect { result ->
            if (result.hasData()) {
                // A payload that is not an ApiResponse makes the cast yield null, so it passes
                // through unchanged.
                val apiResponse = result.getOrNull() as? ApiResponse<*>
                if (apiResponse != null) {
                    if (!apiResponse.isStatusOK) {
                        // The Error takes msg and code from the response and drops its data.
                        emit(NetWorkResult.Error(message = apiResponse.msg, code = apiResponse.code))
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
    }
