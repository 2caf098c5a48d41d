/*
 * Emits NetWorkResult.Loading into a teen-mode response collector as a one-line helper.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.practice.TeenModelBean
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<TeenModelBean?>>>.emitLoading() =
    emit(NetWorkResult.Loading)
