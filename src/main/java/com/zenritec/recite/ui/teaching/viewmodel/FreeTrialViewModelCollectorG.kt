/*
 * Handles a unit exam response that carries its own access flags and totals. purchased and
 * available decide trialStatus and tips, and the payload becomes learnInfoList before success is
 * set to true. Code 210 raises planMissingSignal, and every other result sets success to false.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.teaching.PrimaryUtils
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelCollectorG(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse?>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<UnitExamResponse?>>) {
        when {
            value.hasData() && value.getOrNull()?.data != null -> {
                // hasData alone does not mean data is non-null; a null data falls through to
                // the else branch.
                val unitExamResponse = value.getOrNull()?.data!!
                // purchased outranks available: purchased gives 2 whatever available is, available
                // alone gives 1, and neither gives 0.
                model.trialStatus.value =
                    if (unitExamResponse.purchased) 2 else if (unitExamResponse.available) 1 else 0
                val tips = when {
                    (unitExamResponse.purchased || unitExamResponse.available) -> {
                        // Unlike collector F, the count and minutes are taken straight from the
                        // response instead of being computed from learnInfoList.
                        String.format("共%d题    预计%d分钟", unitExamResponse.count, unitExamResponse.minutes)
                    }
                    else -> "免费试用机会已用尽"
                }
                model.tips.value = tips
                model.learnInfoList = with(PrimaryUtils) { unitExamResponse.convert2LearnInfo() }
                model.success.value = true
            }
            value.isError() && value.getErrorCode() == 210 -> {
                model.planMissingSignal.value = true
            }
            else -> {
                model.success.value = false
            }
        }
    }
}
