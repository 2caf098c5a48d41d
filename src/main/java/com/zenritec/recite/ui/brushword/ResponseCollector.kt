/*
 * Collector for reset-progress results that forwards each one to responseLiveData and then reacts
 * to its state. An Error, or a Success without data, shows a toast and posts false to
 * updateRspDataLiveData. A Success carrying data goes to dealBrushRsp instead.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** 处理重置刷词计划的响应结果 */
internal class ResponseCollector(
    private val viewModel: SpeedBrushWordEntranceViewModel,
    private val scope: CoroutineScope
) : FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(it: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        // Posted before the branch, so observers of responseLiveData see every state, Loading
        // included.
        viewModel.responseLiveData.postValue(it)
        when (it) {
            is NetWorkResult.Error -> {
                ToastHelper.showSafely(it.getErrorMessage())
                viewModel.updateRspDataLiveData.postValue(false)
            }

            NetWorkResult.Loading -> {
            }

            is NetWorkResult.Success -> {
                // A Success whose response or data field is null falls through to the run block
                // below.
                it.data?.data?.let { dataListBean ->
                    viewModel.dealBrushRsp(dataListBean)
                } ?: run {
                    ToastHelper.showSafely(it.data.msg)
                    viewModel.updateRspDataLiveData.postValue(false)
                }
            }
        }
    }
}
