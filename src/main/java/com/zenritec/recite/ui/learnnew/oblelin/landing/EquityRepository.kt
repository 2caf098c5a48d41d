/*
 * Looks up and reports trial entitlements for gym improvement types through a TrialApi service
 * that is created lazily. getTrialData turns a GymImproveType into a trial business id with
 * getImproveType, then queries it under the GYM_IMPROVE trial type. reportTrialed starts a
 * background coroutine that posts the mapped id and wraps the outcome as Loading, Success or
 * Error. Successful responses whose status is not OK are turned into Error. The results are
 * collected and discarded, so callers get no feedback.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learn.detail.review.gym.GymImproveType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import api.ApiServiceProvider
import app.base2.ApiResponse
import retrofit2.HttpException

class EquityRepository {
    private val serviceLazy = ApiServiceProvider.lazyApiService<TrialApi>()
    /**
     * Each use reads serviceLazy.value, so the service is built only on first access.
     */
    private val service get() = serviceLazy.value
    suspend fun searchTrial(type: TrialType, id: TrialBizId) = service.searchTrial(type.type, id.id)
    suspend fun getTrialData(type: GymImproveType): ApiResponse<TrialData> {
        return searchTrial(
            TrialType.GYM_IMPROVE,
            getImproveType(type)
        )
    }

    /**
     * 上报获得了试用权益
     */
    fun reportTrialed(type: GymImproveType) {
        GlobalScope.launch {
            // If the mapped id is null, 0 is sent as bizId.
            val request = RequestReportTrialed(getImproveType(type).id ?: 0)
            // Exceptions become Error carrying the HTTP status for HttpException and -1 otherwise;
            // flowOn moves the call and catch onto the IO dispatcher.
            flow<NetWorkResult<ApiResponse<Boolean>>> {
                emit(NetWorkResult.Success(service.startScoreImproveTrain(request)))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    emit(
                        NetWorkResult.Error(
                            exception = ExceptionWrapper.wrapException(e, e),
                            code = if (e is HttpException) e.code() else -1,
                            message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                        )
                    )
                }
                .flowOn(Dispatchers.IO)
                .let { source ->
                    // Re-emit successful results whose response status is not OK as errors
                    flow<NetWorkResult<ApiResponse<Boolean>>> {
                        // Loading and Error results have no data and pass through unchanged.
                        source.collect { data ->
                            if (data.hasData) {
                                val value = data.getOrNull()
                                if (value is ApiResponse<*>) {
                                    if (value.isStatusOK) {
                                        emit(data)
                                    } else {
                                        // For example, a response with isStatusOK false is emitted
                                        // as Error with its own code and msg but no exception.
                                        emit(
                                            NetWorkResult.Error(
                                                code = value.code,
                                                message = value.msg
                                            )
                                        )
                                    }
                                } else {
                                    emit(data)
                                }
                            } else {
                                emit(data)
                            }
                        }
                    }
                }.collect()
        }
    }

    /**
     * 类型转体验id
     */
    fun getImproveType(type: GymImproveType): TrialBizId {
        return when (type) {
            // Context and exam variants share one id per content kind, and this exhaustive when
            // with no else forces a new branch for any added type.
            GymImproveType.CONTEXT_PHRASE, GymImproveType.EXAM_PHRASE -> TrialBizId.GYM_IMPROVE_PHASE
            GymImproveType.CONTEXT_SENTENCE, GymImproveType.EXAM_SENTENCE -> TrialBizId.GYM_IMPROVE_SENTENCE
        }
    }

}
