package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 学习报告错误flow
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<LessonReportData>>>.emitLessonReportError(
    e: Throwable
) = this.emit(
    NetWorkResult.Error(
        exception = ExceptionWrapper.wrapException(e, e),
        message = if (e is HttpException) e.message
        else "网络连接异常，请检查后重试",
        code = if (e is HttpException) e.code() else -1
    )
)
