/*
 * Fetches the book summary for bookId from the repository's service and emits the response wrapped
 * in NetWorkResult.Success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun GetBookSummaryFlow1(
    it: Any?,
    repository: PrimaryRepository,
    bookId: String,
    collector: FlowCollector<NetWorkResult<ApiResponse<UnitInfoResponse>>>,
) {
    // Exceptions from the call propagate rather than being emitted.
    collector.emit(NetWorkResult.Success(repository.service.getBookSummary(bookId)))
}
