package com.zenritec.recite.ui.brushword

import base.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.emitUploadLoading() {
    emit(NetWorkResult.Loading)
}
