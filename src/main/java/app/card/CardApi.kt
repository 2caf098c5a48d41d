/*
 * Declares the Retrofit endpoints for word cards: listing them by tag, checking whether a word
 * yields a card, favourites, hot events, fall and share reports, leveled reading catalogs, status
 * lookup and points purchases. Each call is a suspend function, so it must run inside a coroutine.
 * Every response arrives wrapped in ApiResponse.
 */
package app.card

import app.base2.ApiResponse
import app.base2.BaseModel
import app.calrovik.model.CardCatalog
import app.calrovik.model.DomainCardData
import app.calrovik.model.DomainCardState
import app.calrovik.model.CalroVikState
import app.calrovik.model.WordBelongInfo
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import com.zenritec.recite.ui.wordcard.bean.CardStatus
import com.zenritec.recite.ui.wordcard.bean.WordCard
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CardApi {
    @GET("/api/user-collect/card/list-root-affix")
    suspend fun listCalroVik(@Query(value = "tagId") tag: Int): ApiResponse<CalroVikState>

    /**
     * This call is deprecated, but preCheckForLearn takes the same WordBelongInfo body and returns
     * the same DomainCardData type.
     */
    @Deprecated("Replaced with preCheckWordCardFalling")
    @POST("/api/user-collect/card/batch-get-root-affix")
    suspend fun batchGetCalroVik(@Body wordBelongInfo: WordBelongInfo): ApiResponse<DomainCardData>

    @POST("/api/user-collect/card/pre-check-for-learn")
    suspend fun preCheckForLearn(@Body request: WordBelongInfo): ApiResponse<DomainCardData>

    @GET("/api/user-collect/card/check-root-affix")
    suspend fun checkCalroVik(@Query(value = "word") word: String, @Query(value = "tagId") tagId: Int): ApiResponse<WordCard>

    /**
     * Even though this is a POST, cardId travels as a query parameter and not as a body, and the
     * cancel, report and buy calls below do the same.
     */
    @POST("/api/user-collect/card/favourite-commit")
    suspend fun addFavourite(@Query(value = "cardId") cardId: String): ApiResponse<BaseModel>

    @POST("/api/user-collect/card/favourite-cancel")
    suspend fun cancelFavourite(@Query(value = "cardId") cardId: String): ApiResponse<BaseModel>

    @GET("/api/user-collect/card/list-favourite")
    suspend fun listFavourite(): ApiResponse<DomainCardState>

    /**
     * Unlike the other calls here, this one declares its data as a nullable WordCard, so callers
     * must handle the case where no card is present.
     */
    @POST("/api/user-collect/card/hot-event-report")
    suspend fun reportHotEvent(): ApiResponse<WordCard?>

    @GET("/api/user-collect/card/list-hot-event")
    suspend fun listHotEvent(): ApiResponse<DomainCardState>

    @POST("/api/user-collect/card/check-hot-event")
    suspend fun checkHotEvent(): ApiResponse<WordCard>

    @POST("/api/user-collect/card/vip-unlock-all")
    suspend fun unlockAllVip(): ApiResponse<BaseModel>

    @POST("/api/user-collect/card/card-fall-report")
    suspend fun reportCardFall(@Query("cardId") cardId: String): ApiResponse<BaseModel>

    @POST("/api/user-collect/card/share-report")
    suspend fun reportShare(@Query("cardId") cardId: String): ApiResponse<BaseModel>

    @GET("/api/user-collect/card/list-leveled-reading")
    suspend fun listLeveledReading(@Query("tagId")tagId: Int, @Query("categoryId")categoryId: Int): ApiResponse<CardCatalog>

    @GET("/api/user-collect/card/get-status")
    suspend fun getCardStatus(@Query("cardId") cardId: String): ApiResponse<CardStatus>

    /**
     * price goes beside cardId as a second query value, and BuyWithPoints carries the outcome.
     */
    @POST("/api/user-collect/card/buy-with-points")
    suspend fun buyWithPoints(@Query("cardId") cardId: String, @Query("price") price: Int): ApiResponse<BuyWithPoints>
}
