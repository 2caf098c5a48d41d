/*
 * Receives network results for a brush plan and passes them to the view model. Every result is
 * first posted to responseLiveData. Errors and empty successes show a toast and post false to
 * updateRspDataLiveData, while a success with a body goes to dealBrushRsp. Loading only reaches
 * responseLiveData.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse

/**
 * 方案响应收集器
 */
class PlanResponseCollector(
    private val model: SpeedBrushWordEntranceViewModel,
    private val scope: CoroutineScope
) : FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>> {

    /**
     * postValue is used instead of setting value directly, so this can be called from a background
     * coroutine.
     */
    private fun handleResult(response: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        model.responseLiveData.postValue(response)
        when (response) {
            is NetWorkResult.Error -> {
                ToastHelper.showSafely(response.getErrorMessage())
                model.updateRspDataLiveData.postValue(false)
            }

            is NetWorkResult.Loading -> Unit

            is NetWorkResult.Success -> {
                val brushResponse = response.data.data
                // A Success whose ApiResponse has null data is treated as a failure, and the
                // server's msg becomes the toast text.
                if (brushResponse != null) {
                    model.dealBrushRsp(brushResponse)
                } else {
                    ToastHelper.showSafely(response.data.msg)
                    model.updateRspDataLiveData.postValue(false)
                }
            }
        }
    }

    override suspend fun emit(value: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        handleResult(value)
    }
}
