/*
 * Resets a learning unit as a cold flow. It emits Loading first, then either the service response
 * as Success, or an Error if anything in the block throws.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.word.model.PlanUnit
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

    /**
     * 重置学习单元
     */
    fun PrimaryRepository.resetPlanUnit(resetPlanUnitQuest: PlanUnit): Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
        return flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
            emit(NetWorkResult.Loading)
            // Both values are sent as strings. A null planId throws inside the block after Loading
            // was emitted, so the catch turns it into an Error with code -1.
            val params = mapOf(
                Pair("planId", resetPlanUnitQuest.planId!!),
                Pair("unitId", resetPlanUnitQuest.unitId.toString())
            )
            // Unlike reportStudy, the response's business status is not checked here. A failure's
            // cause comes from ExceptionWrapper.wrapException.
            emit(NetWorkResult.Success(service.resetPlanUnit(params)))
        }.catch { e ->
            //处理错误异常
            emit(
                NetWorkResult.Error(
                    cause = ExceptionWrapper.wrapException(e, e),
                    code = if (e is HttpException) e.code() else -1,
                    message = if (e is HttpException) e.message else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                )
            )
        }
    }
