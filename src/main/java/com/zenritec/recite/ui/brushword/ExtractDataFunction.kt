/*
 * Maps a result to its SyncBrushItem payload, or to null.
 */
package com.zenritec.recite.ui.brushword

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull

/** 从响应结果中取出数据 */
internal class ExtractDataFunction : Function<NetWorkResult<ApiResponse<SyncBrushItem>>, SyncBrushItem?> {
    override fun apply(input: NetWorkResult<ApiResponse<SyncBrushItem>>): SyncBrushItem? {
        // The cast is nullable, so either a null from getOrNull or a null data field on the
        // response gives null.
        val apiResponse = input.getOrNull() as ApiResponse<SyncBrushItem>?
        return apiResponse?.data
    }
}
