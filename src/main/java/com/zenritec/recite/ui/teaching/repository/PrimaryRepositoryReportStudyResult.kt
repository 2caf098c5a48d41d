/*
 * Applies ReportStudyResultCollector's business-status check to a stream of study-report results,
 * the same check reportStudy does inline with map.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    /**
     * 收集上游结果，请求成功但业务状态失败时转为错误，再发往下游。
     *
     * @param flow 上游结果流。
     * @return 检查后的结果流。
     */
    fun reportStudyResultFlow(
        flow: Flow<NetWorkResult<ApiResponse<ReportStudyResponse>>>
    ): Flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
        return flow {
            // The type argument is inferred here, while reportStateResultFlow spells it out.
            flow.collect(ReportStudyResultCollector(this))
        }
    }
