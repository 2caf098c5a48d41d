/*
 * Pulls the LessonReportData payload out of a network result. It returns null when the input is
 * null, when getOrNull yields nothing, or when the ApiResponse holds no data.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull

/**
 * 构造lessonReportData 的 Function
 */
class LessonReportDataMapFunction<I, O> : Function<NetWorkResult<ApiResponse<LessonReportData>>, LessonReportData?> {

    override fun apply(input: NetWorkResult<ApiResponse<LessonReportData>>?): LessonReportData? {
        return input?.getOrNull()?.data
    }
}
