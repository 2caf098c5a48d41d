/*
 * Consumes unlock-all results on the view-model side. Each result updates loadingLiveData and is
 * passed to handleError, and a Success also triggers viewModel.refresh().
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

/**
 * 统一管理批量解锁流程中的状态收集逻辑，负责在界面层展示 loading、处理结果并刷新列表。
 */
internal class UnlockAllStateCollector(
    private val viewModel: ListViewModel
) : FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>> {

    /**
     * 处理解锁结果。
     * - 根据是否处于加载中更新 loading LiveData。
     * - 以默认方式处理结果。
     * - 成功时触发列表刷新。
     */
    override suspend fun emit(value: NetWorkResult<out ApiResponse<BaseModel>>) {
        // Setting value requires the main thread. Any result that is not Loading turns the
        // indicator off.
        viewModel.loadingLiveData.value = value.isLoading()
        value.handleError()
        // Only a Success reaches this branch; the result collector has already turned non-OK
        // responses into Error.
        if (value is NetWorkResult.Success) {
            viewModel.refresh()
        }
    }
}
