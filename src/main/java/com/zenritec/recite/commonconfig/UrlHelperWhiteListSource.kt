/*
 * Performs the whitelist request for group "HREAD" and emits the response as one Success result.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 数据源：仅负责请求接口 */
internal fun urlHelperWhiteListSource(): Flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> = flow {
    // Any response, whatever its status, is wrapped in Success. An exception from the call escapes
    // instead, and the caller's catch turns it into Error.
    emit(
        NetWorkResult.Success(
            CommonConfigRepository.apiService.getUrlHelperWhiteList(
                groupName = "HREAD"
            )
        )
    )
}
