/*
 * Collects a leveled-reading list flow and re-emits every item into the receiving collector,
 * replacing responses whose business status is not OK with an Error that carries their code and
 * msg.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分级阅读列表校验业务状态码
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.collectLeveledChecked(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<CardCatalog>>>
) {
    onSucceedChecked.collect { result ->
        if (result.hasData()) {
            // The safe cast yields null when getOrNull() returns null or a non-ApiResponse value,
            // and such results are emitted unchanged.
            val api = result.getOrNull() as? ApiResponse<*>
            if (api != null && !api.isStatusOK) {
                emit(
                    NetWorkResult.Error(
                        code = api.code,
                        message = api.msg
                    )
                )
            } else {
                emit(result)
            }
        } else {
            emit(result)
        }
    }
}
