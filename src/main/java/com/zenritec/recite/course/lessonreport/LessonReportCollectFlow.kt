package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 学习报告flow
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<LessonReportData>>>.collectLessonReport(
    source: Flow<NetWorkResult<ApiResponse<LessonReportData>>>
) = source.collect(LessonReportFlowCollector(this))
