/*
 * Keeps one in-memory MineBannerConfig that is filled either by the network fetch in
 * getMyBannerConfig or directly through setBannerConfig, and is read back with getBannerConfig.
 * The fetch wraps the request in a flow of NetWorkResult values. That flow maps thrown exceptions
 * and non-OK responses to Error results and stores the data of results that carry it.
 */
package com.zenritec.recite.commonconfig.mine.banner

import app.base2.ApiResponse
import com.zenritec.recite.commonconfig.ConfigApiService
import api.ApiServiceProvider
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.question.getUserLogon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

object MineVipBanner : ScopedCoroutineOwner {
    private val apiService: ConfigApiService by ApiServiceProvider.lazyApiService()
    /**
     * Shared state: it stays null until a fetch with data arrives or setBannerConfig is called,
     * and results without data leave it unchanged.
     */
    private var bannerConfig: MineBannerConfig? = null

    /**
     * Returns at once and updates the field later inside the launched coroutine, so calling
     * getBannerConfig right afterwards may still return the old value.
     */
    fun getMyBannerConfig() {
        launch {
            // When getUserLogon() returns false, nothing is requested and bannerConfig is left as
            // it is.
            if (getUserLogon()) {
                val requestFlow = flow<NetWorkResult<ApiResponse<MineBannerConfig>>> {
                    val data = apiService.getMyBannerNotVip()
                    emit(NetWorkResult.Success(data))
                }
                    .onStart {
                        // Loading is emitted before the request runs.
                        emit(NetWorkResult.Loading)
                    }
                    .catch {
                        val mappedException: Exception =
                            ExceptionWrapper.wrapException(it, it)
                        // Failures that are not HTTP errors get code -1 and a fixed message; HTTP
                        // failures keep their status code and exception message.
                        emit(
                            NetWorkResult.Error(
                                code = (it as? HttpException)?.code() ?: -1,
                                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试",
                                exception = mappedException
                            )
                        )
                    }
                    .flowOn(Dispatchers.IO)
                // A successful response whose status is not OK is turned into an error
                flow<NetWorkResult<ApiResponse<MineBannerConfig>>> {
                    // Relays each result of requestFlow and rechecks only those that carry data.
                    requestFlow.collect {
                        if (it.hasData) {
                            val response = it.getOrNull()
                            // For example, a response whose isStatusOK is false becomes an Error
                            // with the server's code and msg, so it is never stored.
                            if (response is ApiResponse<*> && !response.isStatusOK) {
                                val errorEmit =  NetWorkResult.Error(
                                    code = response.code,
                                    message = response.msg,
                                )
                                emit(errorEmit)

                            }else{
                                emit(it)
                            }
                        } else {
                            // Results without data pass through unchanged.
                            emit(it)
                        }
                    }
                }.collect {
                    if (it.hasData) {
                        // A result whose data is null still overwrites the field, clearing any
                        // earlier config.
                        bannerConfig = it.getOrNull()?.data
                    }
                }
            }
        }
    }

    fun getBannerConfig(): MineBannerConfig? {
        return bannerConfig
    }

    /**
     * Overwrites the cached value directly; a later fetch that returns data replaces it again.
     */
    fun setBannerConfig(config: MineBannerConfig?) {
        bannerConfig = config
    }
}
