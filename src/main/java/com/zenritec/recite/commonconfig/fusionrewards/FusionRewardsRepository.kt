/*
 * Fetches the fusion rewards config from the config API when a user is logged in and stores it in
 * that user's shared preferences, which getConfigOrDefault reads later. The request runs as a flow
 * on the IO dispatcher. It first emits Loading, then wraps the API response as Success, and turns
 * thrown exceptions into Error. A second flow turns responses whose status is not OK into Error,
 * and only results that carry non-null data reach saveConfig.
 */
package com.zenritec.recite.commonconfig.fusionrewards

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.defaultresouce.kt.getObject
import com.zenritec.recite.defaultresouce.kt.putObject
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.question.getUserLogon
import com.zenritec.recite.ui.learnnew.question.getUserSpOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import com.zenritec.recite.commonconfig.ConfigApiService
import api.ApiServiceProvider
import app.base2.ApiResponse
import retrofit2.HttpException

object FusionRewardsRepository : ScopedCoroutineOwner {

    private val apiService = ApiServiceProvider.lazyApiService<ConfigApiService>()

    private var cachedConfig: FusionRewardsConfig? = null

    fun fetchFusionRewardsConfig() {
        // With no logged-in user nothing is requested, so the stored config is left unchanged.
        if (getUserLogon()) {
            launch {
                val upstream = flow<NetWorkResult<ApiResponse<FusionRewardsConfig>>> {
                    emit(NetWorkResult.Success(getApiService().getInviteConfig()))
                }.onStart {
                    emit(NetWorkResult.Loading)
                }.catch { e ->
                    val exception = ExceptionWrapper.toException(e, e)
                    // Failures that are not HTTP errors, such as I/O errors, get code -1 and a
                    // fixed user-facing message.
                    val code = if (e is HttpException) e.code() else -1
                    val message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
                }.flowOn(Dispatchers.IO)

                // A response whose status is not OK is turned into an error result
                flow<NetWorkResult<ApiResponse<FusionRewardsConfig>>> {
                    upstream.collect { result ->
                        if (result.hasData()) {
                            val response = result.getOrNull()
                            if (response != null && !response.isStatusOK()) {
                                emit(NetWorkResult.Error(message = response.msg, code = response.code))
                                // return@collect skips the emit(result) below for this item only,
                                // so a failed response is never passed on as data.
                                return@collect
                            }
                        }
                        emit(result)
                    }
                }.collect { result ->
                    if (result.hasData()) {
                        // A successful response whose data is null saves nothing, so the earlier
                        // stored config stays.
                        result.getOrNull()?.data?.let { config ->
                            saveConfig(config)
                        }
                    }
                }
            }
        }
    }

    fun getConfigOrDefault(): FusionRewardsConfig{
        return loadCachedConfig()?:FusionRewardsConfig()
    }

    private fun loadCachedConfig(): FusionRewardsConfig? {
        // Reads the same "fusionRewards" key that saveConfig writes, and gives null when
        // getUserSpOrNull returns no preferences.
        return getUserSpOrNull()?.getObject("fusionRewards", FusionRewardsConfig(), FusionRewardsConfig::class.java)
    }

    private fun saveConfig(config: FusionRewardsConfig) {
        cachedConfig = config
        // When there are no user preferences nothing is persisted, so the next read falls back to
        // a default config.
        getUserSpOrNull()?.putObject("fusionRewards", config, FusionRewardsConfig::class.java)
    }

    private fun getApiService(): ConfigApiService {
        // apiService is lazy, so the service is first created on the first fetch.
        return apiService.value
    }

}
