/*
 * Fetches the non-VIP banner config for a logged-in user, hands it to MineVipBanner, then signals
 * completion through bannerLoaded. A request flow emits Loading first, then either the response
 * wrapped as Success or an Error built from any thrown exception, with the upstream work running
 * on the IO dispatcher. A second flow re-emits those results, turning a Success whose response
 * status isn't OK into an Error. The final collector acts only on Success and drops Loading and
 * Error.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.commonconfig.mine.banner.MineBannerConfig
import com.zenritec.recite.commonconfig.mine.banner.MineVipBanner
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.ui.learnnew.question.getUserLogon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.zenritec.recite.commonconfig.ConfigApiService
import api.ApiServiceProvider

class MineBannerViewModel : BaseViewModel() {
    private val configApi: ConfigApiService by ApiServiceProvider.lazyApiService()

    /**
     * Only ever set to true, after the config has been stored, so observers never see false from
     * this class.
     */
    val bannerLoaded = MutableLiveData<Boolean>()

    fun loadNonVipBanner() {
        // Users who are not logged in trigger no request, and bannerLoaded stays unchanged.
        if (getUserLogon()) {
            viewModelScope.launch {
                val requestFlow = flow<NetWorkResult<ApiResponse<MineBannerConfig>>> {
                    emit(NetWorkResult.Success(configApi.getMyBannerNotVip()))
                }
                    .onStart { emit(NetWorkResult.Loading) }
                    .catch { e ->
                        val exception = ExceptionWrapper.wrapException(e, e)
                        // HTTP failures keep their status code and message, while any other
                        // failure gets code -1 and a fixed message.
                        val code = if (e is HttpException) e.code() else -1
                        val msg = if (e is HttpException) e.message
                        else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                        emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
                    }
                    .flowOn(Dispatchers.IO)

                // A successful call whose response status isn't OK is passed on as an error
                flow<NetWorkResult<ApiResponse<MineBannerConfig>>> {
                    requestFlow.collect { result ->
                        if (result is NetWorkResult.Success) {
                            val response = result.getOrNull()
                            if (response is ApiResponse<*> && !response.isStatusOK) {
                                emit(NetWorkResult.Error(message = response.msg, code = response.code))
                                // Skips the emit(result) below, so a failed response is not also
                                // passed on as a Success.
                                return@collect
                            }
                        }
                        emit(result)
                    }
                }
                    .collect { result ->
                        if (result is NetWorkResult.Success) {
                            // If the response body has no data, null is passed on as is.
                            MineVipBanner.setBannerConfig(result.getOrNull()?.data)
                            // Setting value directly is valid here because collection runs on
                            // viewModelScope's main dispatcher, and flowOn moves only the upstream
                            // work.
                            bannerLoaded.value = true
                        }
                    }
            }
        }
    }
}
