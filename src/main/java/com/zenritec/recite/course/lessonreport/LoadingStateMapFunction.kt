/*
 * Maps a lesson report result to true only while it is NetWorkResult.Loading. Null, success and
 * error inputs all give false.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult

/**
 * 构造加载状态 的 Function
 */
class LoadingStateMapFunction<I, O> : Function<NetWorkResult<ApiResponse<LessonReportData>>, Boolean> {

    override fun apply(input: NetWorkResult<ApiResponse<LessonReportData>>?): Boolean {
        return input is NetWorkResult.Loading
    }
}
