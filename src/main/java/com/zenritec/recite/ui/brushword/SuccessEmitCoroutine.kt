/*
 * Resets the view model's brush data from the sync response, then emits Success with the Unit
 * parameter, so collectors see Success only after the reset.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem

internal class SuccessEmitCoroutine(
    private val parameter: Unit,
    private val viewModel: SpeedBrushWordEntranceViewModel,
    private val response: SyncBrushItem,
) {

    suspend fun emitTo(collector: FlowCollector<NetWorkResult<Unit>>) {
        viewModel.resetBrushData(response)
        collector.emit(NetWorkResult.Success(parameter))
    }
}
