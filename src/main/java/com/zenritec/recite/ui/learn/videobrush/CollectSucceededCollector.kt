/*
 * Writes word collect status from a network result into VideoBrushWordViewModel's collect map,
 * passing isFirst to setCollectMap. A result with data uses the response's CollectedWordList, an
 * Error uses fallback instead, and Loading does nothing. A null or empty wordCollectedList skips
 * setCollectMap, leaving the map as it was.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import app.recite.model.CollectedWordList
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

/**
 * 单词收藏状态结果处理
 *
 * 有数据时使用返回的收藏列表，出错时使用 [fallback]，列表非空才写入收藏映射。
 */
class CollectSucceededCollector<T : Serializable>(
    private val fallback: Serializable?,
    private val model: VideoBrushWordViewModel,
    private val isFirst: Boolean
) : FlowCollector<NetWorkResult<ApiResponse<T>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        when {
            value.hasData() -> {
                // data must be a CollectedWordList or null, and null data skips the update.
                val collected = value.getOrNull()?.data as CollectedWordList?
                if (!collected?.wordCollectedList.isNullOrEmpty()) {
                    model.setCollectMap(collected?.wordCollectedList, isFirst)
                }
            }
            // A null fallback leaves the map untouched.
            value.isError() -> fallback?.let { fb ->
                val collected = fb as CollectedWordList
                if (!collected.wordCollectedList.isNullOrEmpty()) {
                    model.setCollectMap(collected.wordCollectedList, isFirst)
                }
            }
            else -> {}
        }
    }
}
