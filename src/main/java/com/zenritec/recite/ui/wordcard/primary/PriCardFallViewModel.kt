/*
 * Fetches word cards for a list of words and hands them to the shared in-learning card manager.
 * The plan's tag and belong values are cached on first use and sent with the words to the card
 * service. The reply passes through a result flow that starts with Loading, then gives Success or
 * Error; replies whose business status is not OK become Error. Only the collector updates the
 * cards.
 */
package com.zenritec.recite.ui.wordcard.primary

import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.calrovik.model.DomainCardData
import app.calrovik.model.WordBelongInfo
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.plan.StudyPlanRepository
import retrofit2.HttpException
import app.card.CardApi
import api.ApiServiceProvider

class PriCardFallViewModel : BaseViewModel() {
    private val cardApi: CardApi by ApiServiceProvider.lazyApiService()

    /**
     * Zero means the plan has not been read yet; it triggers the plan lookup in batchCheckWords.
     */
    private var tagId = 0

    /**
     * Stays -1 when no current plan is found.
     */
    private var belongType = -1
    private var belongId = -1

    /**
     * 批量检查单词，并用返回的卡片数据更新学习卡片
     */
    fun batchCheckWords(words: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The lookup repeats on each call while tagId is still 0 or less, for example when the
            // plan's tagId is null.
            if (tagId <= 0) {
                StudyPlanRepository.getCurrentPlanPair()?.let {
                    tagId = it.first?.tagId ?: 0
                    belongType = it.first.belong_type
                    // A non-numeric belong_id falls back to -1; "12" gives 12.
                    belongId = it.first.belong_id.toIntOrNull() ?: -1
                }
            }
            flow<NetWorkResult<ApiResponse<DomainCardData>>> {
                // Built inside the flow, so it reads the cached fields when the flow is collected.
                val planCheckReq = WordBelongInfo().apply {
                    this.tagId = this@PriCardFallViewModel.tagId
                    this.words = words
                    this.belongType = this@PriCardFallViewModel.belongType
                    this.belongId = this@PriCardFallViewModel.belongId
                }
                emit(NetWorkResult.Success(cardApi.preCheckForLearn(planCheckReq)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                val wrapException = ExceptionWrapper.wrapException(it, it)
                // HTTP failures keep their status code; any other exception gets code -1 and a
                // fixed network message.
                val code = if (it is HttpException) it.code() else -1
                val msg = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, cause = wrapException))
            }.flowOn(Dispatchers.IO).let { upstream ->
                flow {
                    upstream.collect { result ->
                        // 业务状态码非成功时转为错误结果
                        if (result.hasData()) {
                            val apiResponse = result.getOrNull()
                            // A delivered reply with a non-OK business status becomes an Error
                            // carrying the server's msg and code, and is not passed on.
                            if (apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
                                emit(NetWorkResult.Error(message = apiResponse.msg, code = apiResponse.code))
                                return@collect
                            }
                        }
                        emit(result)
                    }
                }
            }.collect { result ->
                if (result.hasData()) {
                    result.getOrNull()?.data?.let {
                        // The percent is scaled to a fraction, for example 75 becomes 0.75; null
                        // cards become an empty list.
                        PriInLearningWordCardManager.instance.setCards(it.cards ?: emptyList(), it.domainPercent * 1f / 100)
                    }
                }
            }
        }
    }
}
