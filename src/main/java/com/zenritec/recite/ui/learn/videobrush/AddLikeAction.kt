package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import service.ApiService

/**
 * 作用：添加点赞（API 封装）
 */
internal class AddLikeAction(
    private val service: ApiService
) {
    /**
     * The response is returned as is; status and flag checks are left to the caller.
     */
    suspend operator fun invoke(videoId: Int): ApiResponse<Boolean> = service.addLikeVideo(videoId)
}
