/*
 * Fetches card data for a list of words from the card API and hands the returned themes and cards
 * to the shared word card managers, returning nothing to the caller. batchCheckWords first
 * resolves a tag id from the current study plan, then runs a flow that emits Loading, then either
 * Success or an Error built from any thrown exception. A map step turns a response with a non-OK
 * status into an Error. The collector writes only successful data into WordCardManager and
 * InLearningWordCardManager.
 */
package com.zenritec.recite.ui.wordcard.vm

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.calrovik.model.DomainCardData
import app.calrovik.model.WordBelongInfo
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.wordcard.InLearningWordCardManager
import com.zenritec.recite.ui.wordcard.WordCardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import app.card.CardApi
import api.ApiServiceProvider

class CardFallViewModel : BaseViewModel(){
    private val cardApi: CardApi by ApiServiceProvider.lazyApiService()
    /**
     * Starts at 0 and is resolved on the first call; once it is positive, later calls reuse it
     * without reading the study plan again.
     */
    private var tagId = 0
    private val resultLiveData = MutableLiveData<DomainCardData>()


    fun batchCheckWords(words: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            if (tagId <= 0) {
                // When there is no current plan pair, tagId stays 0 and the request is sent with
                // tag 0.
                val pair: Pair<*, *>? = StudyPlanRepository.getCurrentPlanPair()
                if (pair != null) {
                    // A null plan or a null tagId also gives 0, which the check below replaces
                    // with the default.
                    tagId = (pair.first as StudyPlan?)?.tagId ?: 0
                    // no tag in the current plan: use the default tag
                    if (tagId <= 0) {
                        tagId = 15
                    }
                }
            }
            val fallbackCardData: DomainCardData? = null

            // The request runs inside the flow body, so an exception from batchGetCalroVik reaches
            // the catch operator below instead of escaping the coroutine.
            flow<NetWorkResult<ApiResponse<DomainCardData>>> {
                val info = WordBelongInfo()
                info.tagId = tagId
                info.words = words

                val cardData: ApiResponse<DomainCardData> = cardApi.batchGetCalroVik(info)
                emit(NetWorkResult.Success(cardData))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e: Throwable ->
                    val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                    // Failures that are not HTTP errors, such as connection failures, get code -1
                    // and a fixed user-facing message.
                    val code = if (e is HttpException) e.code() else -1
                    val exception = ExceptionWrapper.wrapException(e, e)
                    val error = NetWorkResult.Error(
                        code = code,
                        message = msg,
                        cause = exception
                    )
                    emit(error)

                }
                .flowOn(Dispatchers.IO)
                .map { result ->
                    // a response whose status is not OK becomes an error result
                    val data = if (result.hasData()) result.getOrNull() else null
                    // This catches a call that returned normally but whose body reports failure,
                    // carrying the server's code and msg into the Error.
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        NetWorkResult.Error(code = data.code, message = data.msg)
                    } else {
                        result
                    }
                }.collect { netResult ->
                    if (netResult.hasData()) {
                        val data = netResult.getOrNull()?.data
                        if (data != null) {
                            data.calroVikThemes?.forEach { theme ->
                                WordCardManager.instance.putTheme(theme.tagId, theme)
                            }
                            // Null cards become an empty list, and multiplying by 1.0f forces
                            // float division, so a domainPercent of 75 yields 0.75f.
                            InLearningWordCardManager.instance
                                .setCards(data.cards?: emptyList(), data.domainPercent*1.0f/100)
                        }
                    } else if(netResult.isError) {
                        if (fallbackCardData != null) {
                            fallbackCardData.calroVikThemes?.forEach { theme ->
                                WordCardManager.instance.putTheme(theme.tagId, theme)
                            }
                            InLearningWordCardManager.instance
                                .setCards(fallbackCardData.cards?: emptyList(), fallbackCardData.domainPercent*1.0f/100)
                        }
                    }
                }

        }
    }
}
