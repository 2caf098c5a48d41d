/*
 * Emits a single NetWorkResult.Loading to the given collector. A collector that maps isLoading to
 * UI state can use it to show progress.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 负责在开始请求解锁接口时输出 loading 状态的工具类。
 */
private object UnlockAllLoading {
    /**
     * 触发 loading 状态，通知下游展示加载中提示。
     */
    suspend fun emitLoading(
        collector: FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>>
    ) {
        collector.emit(NetWorkResult.Loading)
    }
}
