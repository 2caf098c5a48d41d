/*
 * Acts as the final collector that writes the selected card id from each result into the view
 * model's selectedIdLiveData. With data, the id comes from the response payload. On error, the
 * stored fallback state supplies it. Any other result leaves the live data untouched.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class SelectedIdCollector<T : Serializable>(
    private val fallback: Serializable?,
    private val viewModel: ListViewModel,
) : FlowCollector<NetWorkResult<ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        when {
            value.hasData() -> {
                // The payload is cast to DomainCardState whatever T is. A null response or null
                // data skips the update, while a null selectedCardId is written as an empty
                // string.
                val respData = value.getOrNull()?.data as DomainCardState?
                if (respData != null) {
                    val id = respData.selectedCardId
                    // 更新选中卡片ID
                    viewModel.selectedIdLiveData.value = id.orEmpty()
                }
            }

            value.isError() -> {
                // 请求失败时以备用数据为准
                val cached = fallback as DomainCardState?
                if (cached != null) {
                    viewModel.selectedIdLiveData.value = cached.selectedCardId.orEmpty()
                }
            }
        }
    }
}
