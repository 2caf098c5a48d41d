/*
 * Requests one card's status and posts the payload to cardStatusLiveData. The request flow first
 * emits Loading, and any exception it throws becomes an Error. A response that arrives but reports
 * a non-OK status is rewritten as an Error carrying the server's code and message before it
 * reaches the collector.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.card.CardApi
import app.lesson.ConsumableValue
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.onSuccess
import com.zenritec.recite.ui.wordcard.bean.CardStatus
import com.zenritec.recite.ui.wordcard.bean.WordCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * 查询单词卡片状态
 */
internal suspend fun ListViewModel.findCardStatusAction(card: WordCard) {
    // onStart and catch sit above flowOn, so they and the network call run on IO, while map and
    // collect run in the caller's context. catch only covers upstream, so a throw from map or the
    // collector reaches the caller.
    fetchCardStatus(card.cardId, cardApi)
        .onStart { emit(NetWorkResult.Loading) }
        .catch { e ->
            emit(
                NetWorkResult.Error(
                    code = (e as? HttpException)?.code() ?: -1,
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                    exception = ExceptionWrapper.wrapException(e, e)
                )
            )
        }
        .flowOn(Dispatchers.IO)
        .map { rs ->
            when {
                rs.hasData() -> {
                    val apiResponse = rs.getOrNull()
                    if (apiResponse is ApiResponse<*>) {
                        // A response that arrives but reports a non-OK status becomes an Error
                        // with no exception attached, so its data is never posted.
                        if (!apiResponse.isStatusOK()) {
                            NetWorkResult.Error(code = apiResponse.code, message = apiResponse.msg)
                        } else {
                            rs
                        }
                    } else {
                        rs
                    }
                }
                else -> rs
            }
        }
        .collect(cardStatusCollector(card))
}

/**
 * The card's status as one Success; exceptions and a non-OK status are left to the caller.
 */
private fun fetchCardStatus(cardId: String, api: CardApi) = flow<NetWorkResult<ApiResponse<CardStatus>>> {
    emit(NetWorkResult.Success(api.getCardStatus(cardId)))
}

/**
 * A delivered status goes to cardStatusLiveData, as findCardStatus does; loading and errors change
 * nothing.
 */
private fun ListViewModel.cardStatusCollector(card: WordCard) = FlowCollector<NetWorkResult<ApiResponse<CardStatus>>> { result ->
    result.onSuccess { status ->
        cardStatusLiveData.value = ConsumableValue(status.data)
    }
}
