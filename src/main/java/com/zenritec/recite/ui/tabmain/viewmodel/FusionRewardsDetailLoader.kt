/*
 * Runs the invite-code request for the learn view model and, on success, passes the returned
 * document URL to getFusionRewardsUrl. A Loading item comes first, the request runs on the IO
 * dispatcher, and any thrown exception becomes an Error item. A transform step then turns a
 * successful HTTP call whose body reports a non-OK status into an Error before collection.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.commonconfig.ConfigApiService
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsDetail
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import retrofit2.HttpException

suspend fun LearnFragmentViewModel.loadFusionRewardsDetail(copiedText: String, apiService: ConfigApiService) {
    // Fallback used when the response body carries no data, so documentUrl is read from a
    // default-constructed detail.
    val defaultDetail = FusionRewardsDetail()
    flow<NetWorkResult<ApiResponse<FusionRewardsDetail>>> {
        emit(NetWorkResult.Success(apiService.useInviteCode(copiedText)))
    }
        .onStart { emit(NetWorkResult.Loading) }
        .catch { throwable ->
            val exceptionWrapper = ExceptionWrapper.wrapException(throwable, throwable)
            // Non-HTTP failures, such as I/O errors, get code -1 and a fixed connection-failure
            // message, while HTTP failures keep their status code and message.
            val code = if (throwable is HttpException) throwable.code() else -1
            val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
            emit(NetWorkResult.Error(message = message, code = code, exception = exceptionWrapper))
        }
        .flowOn(Dispatchers.IO)
        .transform<NetWorkResult<ApiResponse<FusionRewardsDetail>>, NetWorkResult<ApiResponse<FusionRewardsDetail>>> { result ->
            // A successful call whose response reports a failed status is turned into an error
            if (result.hasData()) {
                val response = result.getOrNull()
                if (response is ApiResponse<*> && !response.isStatusOK()) {
                    emit(NetWorkResult.Error(message = response.msg, code = response.code))
                } else {
                    emit(result)
                }
            } else {
                emit(result)
            }
        }
        .collect(object : FlowCollector<NetWorkResult<ApiResponse<FusionRewardsDetail>>> {
            override suspend fun emit(result: NetWorkResult<ApiResponse<FusionRewardsDetail>>) {
                // Only Success items act here, and Loading and Error items are ignored.
                if (result is NetWorkResult.Success) {
                    val detail = result.data.data ?: defaultDetail
                    setLoading(false)
                    getFusionRewardsUrl(detail.documentUrl)
                }
            }
        })
}
