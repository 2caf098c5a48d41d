/*
 * Loads the user's settings and teen-mode state from the remote settings API. Each request runs in
 * a flow on the IO dispatcher that turns a thrown exception into an error result, and a second
 * flow then turns any response whose status is not OK into an error with the server's message and
 * code. Settings come back as a flow for the caller to collect, starting with Loading. Teen mode
 * is collected inside the view model and published through teenModel and shared flags.
 */
package com.zenritec.recite.ui.mine.activity

import com.zenritec.recite.net.api.SettingApi
import api.ApiServiceProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.torlalin.enviornment.rxbus.RxBus
import app.event.EmptyBean17
import app.practice.TeenModelBean
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.cache.bean.UserSettingsBean
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.utils.extensions.shouldYoungModelGuideShow
import com.zenritec.recite.utils.extensions.isYoungOpen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SettingVM : BaseViewModel(){
    val teenModel = MutableLiveData<TeenModelBean>()
    /**
     * Created by the provider's lazy delegate on first use, so no service is built until a fetch
     * method runs.
     */
    private val settingApi: SettingApi by ApiServiceProvider.lazyApiService()

    fun fetchSettingDataFromRemote(): Flow<NetWorkResult<UserSettingsBean>> {
        val upstream = flow<NetWorkResult<ApiResponse<UserSettingsBean?>>> {
            // The result is built and emitted
            emit(NetWorkResult.Success(settingApi.querySettings()))
        }.onStart {
            // Collectors therefore see Loading before any Success or Error.
            emit(NetWorkResult.Loading)
        }.catch {
            val exception = Exception(it)
            // HTTP failures keep their status code, for example 404, and other failures such as
            // lost connections get -1.
            val errorCode = if (it is HttpException) it.code() else -1
            emit(NetWorkResult.Error(null, it.message, null, errorCode, exception))
        }.flowOn(Dispatchers.IO)
        // Turns a successful response whose status is not OK into an error
        return flow {
            upstream.collect { result ->
                val setting: Any? = if (result.hasData()) result.getOrNull() else null
                if (setting is ApiResponse<*> && !setting.isStatusOK()) {
                    emit(NetWorkResult.Error(null, setting.msg, null, setting.code, null))
                } else {
                    // A success hands on the response's data.
                    @Suppress("UNCHECKED_CAST")
                    emit(if (setting is ApiResponse<*>) NetWorkResult.Success(setting.data as UserSettingsBean) else result as NetWorkResult<UserSettingsBean>)
                }
            }
        }
    }

    fun freshTeenModel() {
        viewModelScope.launch {
            val upstream = flow<NetWorkResult<ApiResponse<TeenModelBean?>>> {
                emit(NetWorkResult.Success(settingApi.getTeenModel()))
            }.catch {
                val exception = Exception(it)
                val errorCode: Int
                val errorMsg: String?
                if (it is HttpException) {
                    errorCode = it.code()
                    errorMsg = it.message
                } else {
                    errorCode = -1
                    // Non-HTTP failures get a fixed message for the user instead of the
                    // exception's own message.
                    errorMsg = "网络连接异常，请检查后重试"
                }
                emit(NetWorkResult.Error(null, errorMsg, null, errorCode, exception))
            }.flowOn(Dispatchers.IO)
            // Turns a successful response whose status is not OK into an error
            flow {
                upstream.collect { result ->
                    val response: Any? = if (result.hasData()) result.getOrNull() else null
                    if (response is ApiResponse<*> && !response.isStatusOK()) {
                        emit(NetWorkResult.Error(null, response.msg, null, response.code, null))
                    } else {
                        // Unlike the settings path, the whole ApiResponse is passed on, and its
                        // data is read in the collector below.
                        emit(result)
                    }
                }
            }.collect {
                    val teenModeBean: TeenModelBean? = when {
                    it.hasData() -> {
                        it.getOrNull()?.data
                    }
                    it.isError() -> {
                        null
                    }
                    else -> null
                    }

                    // Only a non-null bean changes state, so errors and null data leave teenModel
                    // and the flags as they were.
                    if (teenModeBean != null) {
                        // The flag is stored as 1 or 0 before the event is posted, so listeners of
                        // EmptyBean17 read the new value.
                        isYoungOpen = if (teenModeBean.enabled) 1 else 0
                        RxBus.getDefault().postInMain(EmptyBean17())
                        // This collector runs in viewModelScope on the main thread, because flowOn
                        // only moves the upstream to IO, so setting value directly is allowed
                        // here.
                        teenModel.value = teenModeBean
                        if (teenModeBean.enabled) {
                            // The guide flag is only cleared when teen mode is enabled, and
                            // turning the mode off does not set it back.
                            shouldYoungModelGuideShow = false
                        }
                    }
                }
        }
    }
}
