/*
 * Wraps an upstream card-catalog result flow so each item is routed through a business-status
 * filter.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import kotlinx.coroutines.flow.Flow

/**
 * 包装上游 Flow，检查成功响应中的业务状态
 */
internal class LeveledReadingChecked(
    private val source: Flow<NetWorkResult<ApiResponse<CardCatalog>>>,
) {
    fun checked(): Flow<NetWorkResult<ApiResponse<CardCatalog>>> {
        return kotlinx.coroutines.flow.flow {
            // The source is collected lazily, once for each collector of the returned flow.
            source.collect(LeveledReadingStatusFilter(this))
        }
    }
}
