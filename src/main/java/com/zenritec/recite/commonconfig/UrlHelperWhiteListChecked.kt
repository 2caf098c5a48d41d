/*
 * Re-emits every upstream result through emitChecked, including Loading and Error results, so the
 * collector only sees results that passed this step.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 装饰器：统一校验 ApiResponse.isStatusOK */
internal fun urlHelperWhiteListChecked(
    upstream: Flow<NetWorkResult<ApiResponse<CommonConfigResponse>>>
): Flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> = flow {
    // Upstream is collected only when this flow is collected, and results keep their order.
    upstream.collect { result ->
        emitChecked(result)
    }
}
