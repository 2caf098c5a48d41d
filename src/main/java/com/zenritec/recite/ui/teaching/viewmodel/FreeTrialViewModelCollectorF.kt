/*
 * Handles a user-rights response. It sets trialStatus from vip and canTrial, builds the tips line
 * and then sets success to true. Code 210 raises planMissingSignal, and other results set success
 * to false. The question count in tips comes from learnInfoList, which collectors such as E fill,
 * so it only appears once that list has been loaded.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import app.word.model.UserRights
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelCollectorF(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<UserRights>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<UserRights>>) {
        when {
            value.hasData() && value.getOrNull()?.data != null -> {
                value.getOrNull()?.data?.let {
                    model.trialStatus.value =
                        when {
                            it.vip -> 2
                            it.canTrial -> 1
                            else -> 0
                        }
                    model.tips.value =  when {
                        it.vip || it.canTrial -> {
                            // The minutes value is the question count divided by three and rounded
                            // up; for example, 7 questions gives ceil(2.33) = 3. An empty or
                            // still-null learnInfoList leaves tips empty.
                            model.learnInfoList?.let {list ->
                                if (list.size > 0) String.format("共%d题    预计%d分钟", list.size, Math.ceil((list.size*1.0f/3).toDouble()).toInt()) else ""
                            } ?:""
                        }
                        else -> "免费试用机会已用尽"
                    }
                    model.success.value = true
                }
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
