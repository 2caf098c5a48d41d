package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.commonconfig.ConfigApiService
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsDetail
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the invite code and emits the response as a success.
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<FusionRewardsDetail>>>.emitFusionRewards(
    parameter: String,
    service: ConfigApiService
) {
    // Exceptions from useInviteCode propagate to the caller. Only a returned response is emitted.
    emit(NetWorkResult.Success(service.useInviteCode(parameter)))
}
