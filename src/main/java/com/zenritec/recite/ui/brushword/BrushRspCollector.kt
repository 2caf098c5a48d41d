/*
 * Turns each result from the sync flow into UI feedback: success posts true to the view model's
 * update LiveData, an error shows a toast and posts false, and loading does nothing.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BrushRspCollector(
    private val viewModel: SpeedBrushWordEntranceViewModel
) : FlowCollector<NetWorkResult<Unit>> {

    suspend fun handleResult(result: NetWorkResult<Unit>) {
        LogUtil.debug("result: $result")
        // postValue lets this run off the main thread; if several values are posted before
        // delivery, only the last one is seen.
        when (result) {
            is NetWorkResult.Success -> {
                viewModel.updateRspDataLiveData.postValue(true)
            }
            is NetWorkResult.Error -> {
                ToastHelper.showSafely(result.getErrorMessage())
                viewModel.updateRspDataLiveData.postValue(false)
            }
            is NetWorkResult.Loading -> {

            }
        }
    }

    override suspend fun emit(value: NetWorkResult<Unit>) {
        handleResult(value)
    }
}
