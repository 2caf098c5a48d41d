/*
 * Stands between a flow and a downstream collector. A result with data whose status is not OK is
 * rewritten into an Error carrying the body's msg and code, and every other result passes through
 * unchanged.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse

class SwitchPlanStatusFilter(
    private val downstream: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>,
) : FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        val data = value.getOrNull()
        // The == false test lets a null body or an OK body through. A Success whose body fails
        // isStatusOK is emitted as an Error instead.
        if (value.hasData() && data?.isStatusOK() == false) {
            downstream.emit(
                NetWorkResult.Error(
                    message = data.msg,
                    code = data.code
                )
            )
        } else {
            downstream.emit(value)
        }
    }
}
