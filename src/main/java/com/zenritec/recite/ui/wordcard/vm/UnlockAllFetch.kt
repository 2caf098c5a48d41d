/*
 * Calls the unlock-all API through the view model's cardApi and emits the returned response as a
 * NetWorkResult.Success. The parameter argument is never read.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 负责执行批量解锁接口请求的工具类，封装网络调用并转发结果。
 */
private object UnlockAllFetch {
    /**
     * 请求解锁接口，并将返回数据作为成功结果发射给下游。
     */
    suspend fun fetch(
        collector: FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>>,
        parameter: Unit,
        viewModel: ListViewModel
    ) {
        // An exception thrown here leaves fetch without emitting anything.
        val data = viewModel.cardApi.unlockAllVip()
        collector.emit(NetWorkResult.Success(data))
    }
}
