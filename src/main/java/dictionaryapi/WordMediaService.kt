/*
 * Declares Retrofit suspend endpoints for word media: fetching a batch of scrolling media items
 * with favourite state, committing or cancelling a media favourite by id, and checking which words
 * are collected. Each call returns its payload wrapped in ApiResponse.
 */
package dictionaryapi

import com.zenritec.recite.ui.learn.videobrush.WordsVideoRequest
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems

import app.base2.ApiResponse
import app.recite.model.CollectedWordList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WordMediaService {

    @POST("/api/dictionary/word-media/scrolling/batch-list-with-favourite")
    suspend fun fetchBatchListWithFavourite(@Body request: WordsVideoRequest): ApiResponse<VideoBrushItems>

    @POST("/api/user-collect/word-media-favourite/cancel")
    suspend fun cancelFavourite(@Query("wordMediaId") favouriteWordMediaId: Int): ApiResponse<Boolean>

    /**
     * Retrofit repeats the words query parameter once for each list element.
     */
    @GET("/word-list/batch-word-collected")
    suspend fun batchWordCollected(@Query("words") wordList: List<String>): ApiResponse<CollectedWordList>

    @POST("/api/user-collect/word-media-favourite/commit")
    suspend fun commitFavourite(@Query("wordMediaId") favouriteWordMediaId: Int): ApiResponse<Boolean>
}
