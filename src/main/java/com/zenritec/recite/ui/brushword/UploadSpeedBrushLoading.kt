/*
 * Emits a single Loading state into the upload result flow, in the same way as the sync loading
 * helper.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.emitUploadLoading() {
    emit(NetWorkResult.Loading)
}
