/*
 * Fetches the "ResourceAB" common config and installs a ResourceABTestManager built from it on
 * CommonConfigRepository. A cold flow makes the request on Dispatchers.IO, emits Loading before it
 * and turns thrown exceptions into Error results. A second flow rewrites responses whose status is
 * not OK into Error. The collector then parses the response's config JSON with GsonUtils. Nothing
 * runs until the final collect, and the call suspends until the single request has finished.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.commonconfig.fusionrewards.ResourceABTestConfig
import com.zenritec.recite.commonconfig.resource.ResourceABTestManager
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.torlalin.enviornment.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

internal suspend fun CoroutineScope.fetchResourceABTest() {
    val flow = flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        // Any exception thrown by this request is handled by the catch below instead of escaping
        // to the caller.
        val apiResponse = CommonConfigRepository.apiService.getCommonConfig("ResourceAB", null, null)
        emit(NetWorkResult.Success(apiResponse))
    }.onStart {
        // Loading is emitted before the request starts, so downstream sees it first. It carries no
        // data, so resultFlow passes it on unchanged.
        emit(NetWorkResult.Loading)
    }.catch { throwable ->
        val exceptionWrapper: Exception = ExceptionWrapper.wrapException(throwable, throwable)
        val errorMsg = if (throwable is HttpException) {
            throwable.message
        } else {
            "网络连接异常，请检查后重试"
        }
        // HTTP failures keep their status code, so a 500 reply gives code 500. Any other throwable
        // gets -1 and the fixed connection-error text above.
        val code = if (throwable is HttpException) {
            throwable.code()
        } else {
            -1
        }
        emit(
            NetWorkResult.Error(
                message = errorMsg,
                code = code,
                exception = exceptionWrapper
            )
        )
    }.flowOn(Dispatchers.IO) // 指定该flow开始执行的线程为IO线程

    // Turns a successful response whose status is not OK into an error
    val resultFlow = flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        // Each upstream item is checked once. Items without data, such as Loading, skip the status
        // check.
        flow.collect {
            if (it.hasData()) {
                val apiResponse: ApiResponse<CommonConfigResponse>? = it.getOrNull()
                if (apiResponse != null) {
                    if (apiResponse.isStatusOK) {
                        emit(it)
                    } else {
                        // The rebuilt Error carries the server's msg and code but no exception.
                        emit(
                            NetWorkResult.Error(
                                message = apiResponse.msg,
                                code = apiResponse.code
                            )
                        )
                    }
                } else {
                    emit(it)
                }
            } else {
                emit(it)
            }
        }
    }
    resultFlow.collect(object : FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        var localCacheData: CommonConfigResponse? = null
        override suspend fun emit(value: NetWorkResult<ApiResponse<CommonConfigResponse>>) {
            if (value.hasData()) {
                val abTestResponse = value.getOrNull()?.data
                abTestResponse?.let { response ->
                    val resourceABTestConfig = GsonUtils.convert(
                        ResourceABTestConfig::class.java,
                        response.config
                    )

                    resourceABTestConfig?.let {
                        // A config that parses replaces the shared manager. If parsing yields
                        // null, the previous manager stays in place.
                        CommonConfigRepository.resourceABTestManager =
                            ResourceABTestManager(it)
                    }
                }
            } else if (value.isError()) {
                localCacheData?.let { response ->
                    val resourceABTestConfig = GsonUtils.convert(
                        ResourceABTestConfig::class.java,
                        response.config
                    )

                    resourceABTestConfig?.let {
                        CommonConfigRepository.resourceABTestManager =
                            ResourceABTestManager(it)
                    }
                }
            }
        }

    })
}
