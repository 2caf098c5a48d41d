/*
 * Fetches middle school questions and processes the results. fetchMiddleSchoolQuestions calls
 * fetchQuestions through launchFlowResult and pipes each result into the collector. On Success,
 * the collector fills trialStatus, vipNum, tips, learnInfoList, lineContent and matchingWordList,
 * and only then sets success to true. Error code 210 raises planMissingSignal, and every other
 * result sets success to false.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import api.ApiServiceProvider
import app.base2.ApiResponse
import app.paper.PaperStrengthenApi
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.launch.launchFlowResult
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelMiddleSchoolCollector(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<UnitExamResponse>>) {
        // Matches on the result type itself instead of the hasData and isError helpers used by the
        // other collectors.
        when (result) {
            is NetWorkResult.Success -> {
                val unitExamResponse = result.data.data
                model.trialStatus.value =
                    if (unitExamResponse.purchased) {
                        // vipNum is reset to 0 whenever the user already has access, whether
                        // purchased or through the trial.
                        model.vipNum.value = 0
                        2
                    } else if (unitExamResponse.available) {
                        model.vipNum.value = 0
                        1
                    } else {
                        // Without either kind of access, vipNum changes only for a positive value.
                        // For example, 3 sets 3, while 0 or null keeps the previous value. The
                        // branch still yields trialStatus 0.
                        unitExamResponse.vipNum?.toInt()?.run {
                            if (this > 0)
                                model.vipNum.value = this
                        }
                        0
                    }
                val tips = when {
                    (unitExamResponse.purchased || unitExamResponse.available) -> {
                        String.format("共%d题    预计%d分钟", unitExamResponse.count, unitExamResponse.minutes)
                    }
                    else -> "免费试用机会已用尽"
                }
                model.tips.value = tips
                model.learnInfoList = with(PrimaryUtils) { unitExamResponse.convert2LearnInfo() }
                // Besides learnInfoList, this collector also builds lineContent and fills
                // matchingWordList from the same response.
                model.lineContent = with(PrimaryUtils) { unitExamResponse.convert2MatchingEntity() }
                model.matchingWordList = unitExamResponse.matchWords
                model.success.value = true
            }
            is NetWorkResult.Error -> {
                when (result.getErrorCode()) {
                    210 -> {
                        model.planMissingSignal.value = true
                    }
                    else -> {
                        model.success.value = false
                    }
                }
            }
            else -> {
                // Any result that is neither Success nor Error counts as failure.
                model.success.value = false
            }
        }
    }
}

/**
 * 拉取初中题目，结果交给 FreeTrialViewModelMiddleSchoolCollector（它只处理 Success 与 Error，所以不发 Loading）
 */
internal suspend fun fetchMiddleSchoolQuestions(request: MiddleSchoolQuestionRequest, model: FreeTrialViewModel) {
    // The API instance comes from a delegate supplied by ApiServiceProvider and is obtained when
    // the lambda reads api.
    val api: PaperStrengthenApi by ApiServiceProvider.lazyApiService()
    launchFlowResult(request) { api.fetchQuestions(it) }.collect(FreeTrialViewModelMiddleSchoolCollector(model))
}
