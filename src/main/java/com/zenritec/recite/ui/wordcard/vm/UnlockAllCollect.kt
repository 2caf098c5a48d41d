/*
 * Collects a checked unlock-all flow through an UnlockAllResultCollector, so responses with a
 * non-OK status arrive at the given collector as errors.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 负责收集校验后的解锁接口结果并转发给下游。
 */
private object UnlockAllCollect {
    /**
     * 在收集流程中加入业务状态校验，再将结果传递给下游收集器。
     */
    suspend fun collect(
        collector: FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>>,
        succeedChecked: Flow<NetWorkResult<out ApiResponse<BaseModel>>>
    ) {
        // Exceptions from the upstream flow propagate to the caller.
        succeedChecked.collect(UnlockAllResultCollector(collector))
    }
}
