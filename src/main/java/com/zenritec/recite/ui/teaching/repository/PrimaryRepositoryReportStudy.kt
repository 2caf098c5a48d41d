/*
 * Reports a study session as a cold flow that emits one result per collection. The service
 * response is emitted as Success, and a thrown failure as Error. A Success whose ApiResponse fails
 * isStatusOK() is rewritten as an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.LearnReportRequest
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

    fun PrimaryRepository.reportStudy(
        learnReportRequest: LearnReportRequest,
    ): Flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
        // A throwable from the service call is caught below. An HttpException keeps its status
        // code and message, and any other throwable gets code -1 and a fixed fallback message.
        return flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
            // Unlike resetPlanUnit, no Loading value is emitted before the call.
            emit(NetWorkResult.Success(service.reportStudy(learnReportRequest)))
        }.catch { e ->
            //处理错误异常
            emit(
                NetWorkResult.Error(
                    cause = Exception(e),
                    code = if (e is HttpException) e.code() else -1,
                    message = if (e is HttpException) e.message else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                )
            )
        }.map { result ->
            if (result.hasData()) {
                //请求成功但业务状态失败时，转为错误
                if (result.getOrNull() is ApiResponse<*> && !(result.getOrNull() as? ApiResponse<*>)!!.isStatusOK()) {
                    // This Error has no cause, so only the response's msg and code reach the
                    // caller and the response itself is dropped.
                    NetWorkResult.Error(
                        message = (result.getOrNull() as? ApiResponse<*>)!!.msg,
                        code = (result.getOrNull() as? ApiResponse<*>)!!.code
                    )
                } else {
                    result
                }
            } else {
                result
            }
        }
    }
