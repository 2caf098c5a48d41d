package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 学习报告flow
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<LessonReportData>>>.requestLessonReport(
    parameter: Pair<Long, Long>,
    viewModel: LessonReportViewModel
) = this.emit(NetWorkResult.Success(viewModel.requestLessonReportData(parameter)))
