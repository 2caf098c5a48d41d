/*
 * Maps each result to a Boolean that is true only when the result reports isLoading; every other
 * state maps through the same check.
 */
package com.zenritec.recite.ui.brushword

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.isLoading

/** 将响应结果映射为是否正在加载 */
internal class ExtractResultFunction : Function<NetWorkResult<ApiResponse<SyncBrushItem>>, Boolean> {
    override fun apply(input: NetWorkResult<ApiResponse<SyncBrushItem>>): Boolean {
        return input.isLoading
    }
}
