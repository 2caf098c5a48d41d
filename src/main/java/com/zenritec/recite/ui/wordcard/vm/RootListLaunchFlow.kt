/*
 * Collects the upstream root-list results through a RootListCollector that wraps the given
 * collector, suspending until the upstream flow completes.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun rootListLaunchFlow(onSucceedChecked: Flow<NetWorkResult<ApiResponse<CalroVikState>>>, flow: FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>>) {
    onSucceedChecked.collect(RootListCollector(flow))
}
