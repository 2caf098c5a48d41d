/*
 * Maps a result to the error text to show, or to null for any state that is not an error.
 */
package com.zenritec.recite.ui.brushword

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.isError

/** 将错误结果映射为错误信息，非错误时为 null */
internal class ExtractErrorMessageFunction : Function<NetWorkResult<ApiResponse<SyncBrushItem>>, String?> {
    override fun apply(input: NetWorkResult<ApiResponse<SyncBrushItem>>): String? {
        // An error with no message becomes the empty string, so a non-null return always marks an
        // error state.
        return if (input.isError) input.getErrorMessage() ?: "" else null
    }
}
