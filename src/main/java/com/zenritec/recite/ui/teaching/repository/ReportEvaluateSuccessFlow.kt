/*
 * Returns a cold flow that emits a single Success(Unit) on each collection and then completes,
 * making no request.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun reportEvaluateSuccess(parameter:Unit) : Flow<NetWorkResult<Unit>> {
    return flow {
        emit(NetWorkResult.Success(Unit))
    }
}
