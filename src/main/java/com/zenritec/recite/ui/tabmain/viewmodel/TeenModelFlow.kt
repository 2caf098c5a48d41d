/*
 * Builds a flow that emits the teen-mode response as Success. It emits no Loading and has no
 * catch, so a failing call throws to the collector.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.practice.TeenModelBean
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LearnFragmentViewModel.teenModelFlow(): Flow<NetWorkResult<ApiResponse<TeenModelBean?>>> = flow {
    emit(NetWorkResult.Success(settingApi.getTeenModel()))
}
