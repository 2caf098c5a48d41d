/*
 * Builds a cold flow that emits Loading first, then calls getShareCodeUserInfo with the share code
 * and wraps the response as Success. Nothing runs until the flow is collected, and exceptions are
 * not caught here, so they reach the collector.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.recite.model.FileUtils
import com.zenritec.recite.commonconfig.ConfigApiService
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

fun LearnFragmentViewModel.groupLikeUrlFlow(shareCode: String, apiConfigService: ConfigApiService): Flow<NetWorkResult<ApiResponse<FileUtils>>> = flow<NetWorkResult<ApiResponse<FileUtils>>> {
    val res = apiConfigService.getShareCodeUserInfo(shareCode)
    emit(NetWorkResult.Success(res))
}.onStart { emit(NetWorkResult.Loading) }
