/*
 * Wraps the service's cancelFavourite call so callers invoke the action directly with a video id.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import dictionaryapi.WordMediaService

/**
 * 作用：取消点赞（API 封装）
 */
internal class CancelLikeAction(
    private val service: WordMediaService
) {
    suspend operator fun invoke(videoId: Int): ApiResponse<Boolean> = service.cancelFavourite(videoId)
}
