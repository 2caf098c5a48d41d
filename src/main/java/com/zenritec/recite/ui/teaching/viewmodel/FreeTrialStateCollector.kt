/*
 * Routes each emitted network result to one LiveData on FreeTrialViewModel: loading sets loading,
 * an error with code 210 sets planMissingSignal, and anything else sets unitUnlocked.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将请求结果分发为加载中、错误码 210 或是否有数据三种状态
 */
class FreeTrialStateCollector(private val model: FreeTrialViewModel) : FlowCollector<NetWorkResult<ApiResponse<BaseModel>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<BaseModel>>) {
        if (value.isLoading()) {
            model.loading.setValue(true)
        } else if (value.isError() && value.getErrorCode() == 210) {
            model.planMissingSignal.setValue(true)
        } else {
            // Errors with any code other than 210 also reach this branch and set unitUnlocked from
            // hasData().
            val hasData = value.hasData()
            model.unitUnlocked.setValue(hasData)
        }
    }
}
