/*
 * Fetches share content from the API service: a random check-in share entry parsed from a common
 * config, and word-card share content by word id. Each call catches any thrown exception and
 * returns null instead.
 */
package com.zenritec.recite.ui.wordcard.share

import api.ApiService
import api.ApiServiceProvider
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.torlalin.enviornment.utils.GsonUtils

class ShareContentRepository {
    
    val apiService: ApiService by ApiServiceProvider.lazyApiService()
    
    suspend fun getCheckInXhsShareContentRandom(userId: String): CheckInXhsShareResponse? = kotlin.runCatching {
        val request = CommonConfigRequest.create(userId)
        // The config payload is converted into CheckInXhsShareResponse, and an exception thrown
        // during conversion also yields null.
        GsonUtils.convert(
            CheckInXhsShareResponse::class.java,
            apiService.getCommonConfig(request.name, request.checksum, request.version).data.config
        )
    }.getOrNull()
    
    suspend fun getWordCardXhsContent(iWordId: String): ShareResponse? = kotlin.runCatching {
        apiService.getWordCardXhsContent(iWordId).data
    }.getOrNull()
    
}
