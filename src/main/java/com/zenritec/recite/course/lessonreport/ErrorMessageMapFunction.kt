/*
 * Turns a lesson report result into a message to show. The message is null when the input is
 * absent or not an error.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function
import app.base2.ApiResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.isError

/**
 * 构造错误消息提示 的 Function
 */
class ErrorMessageMapFunction<I, O> : Function<NetWorkResult<ApiResponse<LessonReportData>>, String?> {

    override fun apply(input: NetWorkResult<ApiResponse<LessonReportData>>?): String? {
        return if (input?.isError() == true) {
            // An error with no message gives an empty string instead of null, so observers can
            // still tell that an error happened.
            input.getErrorMessage() ?: ""
        } else {
            null
        }
    }

}
