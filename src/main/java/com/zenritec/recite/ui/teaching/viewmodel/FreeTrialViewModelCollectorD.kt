/*
 * Turns an unlock response into a yes or no. A loading result sets loading, and any later result
 * sets unitUnlocked to whether it carries data.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelCollectorD(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<BaseModel>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<BaseModel>>) {
        when {
            value.isLoading() -> {
                model.loading.value = true
            }
            else -> {
                // No error code is singled out, so every result that is not loading, including
                // errors, sets unitUnlocked from hasData alone.
                model.unitUnlocked.value = value.hasData()
            }
        }
    }
}
