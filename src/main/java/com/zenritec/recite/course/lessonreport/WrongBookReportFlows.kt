/*
 * Private inline helpers for the wrong-book report: one emits a loading marker, one fetches the
 * report and emits it as a success, one turns a thrown failure into an error result, and one
 * routes a result flow through StatusCheckingCollector.
 */
package com.zenritec.recite.course.lessonreport

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.zenritec.recite.course.common.CourseApi

import retrofit2.HttpException

private suspend inline fun emitWrongReportSuccess(
    parameter: Any,
    apiService: CourseApi,
    collector: FlowCollector<NetWorkResult<out Any?>>
) {
    // The parameter must be a Number; any other type throws ClassCastException before the request
    // is made, and 12.0 becomes 12.
    val itemId = (parameter as Number).toLong()
    val data = apiService.getWrongBookReport(itemId)
    @Suppress("UNCHECKED_CAST")
    val result = NetWorkResult.Success(data) as NetWorkResult<out Any?>
    collector.emit(result)
}

private suspend inline fun emitWrongReportLoading(
    collector: FlowCollector<NetWorkResult<out Any?>>
) {
    collector.emit(NetWorkResult.Loading)
}

private suspend inline fun emitWrongReportError(
    throwable: Throwable,
    collector: FlowCollector<NetWorkResult<out Any?>>
) {
    // An HTTP failure keeps its message and status code; any other throwable gets a fixed fallback
    // message and code -1.
    @Suppress("UNCHECKED_CAST")
    val result = NetWorkResult.Error(
        message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
        code = (throwable as? HttpException)?.code() ?: -1,
        exception = ExceptionWrapper.wrapException(throwable, throwable)
    ) as NetWorkResult<out Any?>
    collector.emit(result)
}

private suspend inline fun <T> collectWithStatusCheck(
    parameter: Flow<NetWorkResult<T>>,
    collector: FlowCollector<NetWorkResult<T>>
) {
    parameter.collect(StatusCheckingCollector(collector))
}
