/*
 * Requests the detail of one item within a book and emits the response as a Success on the given
 * collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 简介 : getItemDetail 网络请求
 */
suspend fun PrimaryRepository.fetchItemDetail(
    collector: FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>,
    parameter: Unit,
    bookId: String,
    itemId: String
) {
    // The service receives both ids in one map, under the keys bookId and itemId.
    val params = mapOf("bookId" to bookId, "itemId" to itemId)
    collector.emit(NetWorkResult.Success(service.getItemDetail(params)))
}
