/*
 * Builds a cold flow that reports a share of one card: Loading first, then Success wrapping the
 * response. It has no catch, so an exception from reportShare reaches the collector.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ShareReportFlow(
    private val model: ListViewModel,
    private val cardId: String
) {
    fun create(): Flow<NetWorkResult<ApiResponse<BaseModel>>> {
        return flow<NetWorkResult<ApiResponse<BaseModel>>> {
            val response = model.cardApi.reportShare(cardId)
            emit(NetWorkResult.Success(response))
        }.onStart {
            emit(NetWorkResult.Loading)
        }
    }
}
