/*
 * Calls the repository service to report gym word learning, then emits Success(Unit) once that
 * call has returned.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun PrimaryRepository.reportGymWordLearnSuccess(parameter: Unit) : Flow<NetWorkResult<Unit>> {
    return flow {
        val hashMap = HashMap<String, String>()
        val hashMap1 = HashMap<String,String>()
        // Both arguments are empty maps; if the call throws, the flow fails before emitting
        // anything.
        service.reportGymWordLearn(hashMap,hashMap1)
        emit(NetWorkResult.Success(Unit))
    }
}
