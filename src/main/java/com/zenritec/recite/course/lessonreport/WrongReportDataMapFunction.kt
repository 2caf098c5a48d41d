/*
 * Pulls the WrongReportData payload out of a network result. It gives null when the input is null,
 * when getOrNull yields nothing, or when the response holds no data.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.WrongReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull

/**
 * 构造错题巩固Data 的 Function
 */
class WrongReportDataMapFunction<I, O> : Function<NetWorkResult<ApiResponse<WrongReportData>>, WrongReportData?> {

    override fun apply(input: NetWorkResult<ApiResponse<WrongReportData>>?): WrongReportData? {
        return input?.getOrNull()?.data
    }
}
