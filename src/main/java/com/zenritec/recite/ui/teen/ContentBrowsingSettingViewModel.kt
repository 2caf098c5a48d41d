/*
 * Drives a teen-mode settings screen: it loads the list of setting switches, remembers the fetched
 * state so edits can be detected, and saves or closes teen mode with a password. Each of the three
 * network methods runs the same pipeline. The API call is emitted as Success on Dispatchers.IO,
 * and a thrown exception becomes an Error carrying the HTTP code, or -1 for other failures. The
 * map step then turns any response whose isStatusOK is false into an Error, and collect resets
 * loadingLiveData and posts either a result or a fixed error text. fetchSettings should complete
 * before hasChanges is used, since originalSettings starts empty.
 */
package com.zenritec.recite.ui.teen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.torlalin.enviornment.rxbus.RxBus
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.utils.extensions.isYoungOpen
import com.zenritec.recite.utils.mylivedata.ObserveFutureLiveData
import app.event.EmptyBean17
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.recite.model.EnableTeenModeRequest
import retrofit2.HttpException
import app.practice.TeenModeSettingItem
import com.zenritec.recite.net.api.SettingApi
import api.ApiServiceProvider

class ContentBrowsingSettingViewModel : BaseViewModel() {
    private val settingApi: SettingApi by ApiServiceProvider.lazyApiService()

    // 设置列表LiveData
    val settingsLiveData = MutableLiveData<List<TeenModeSettingItem>>()

    // 保存结果LiveData
    val saveResultLiveData: ObserveFutureLiveData<Boolean> by lazy { ObserveFutureLiveData<Boolean>() }

    // 关闭结果LiveData
    val closeResultLiveData: ObserveFutureLiveData<Boolean> by lazy { ObserveFutureLiveData<Boolean>() }

    // 加载状态
    val loadingLiveData = MutableLiveData<Boolean>()

    // 错误信息
    val errorLiveData: ObserveFutureLiveData<String> by lazy { ObserveFutureLiveData<String>() }

    // 原始设置列表（用于比较修改）
    private var originalSettings: List<TeenModeSettingItem> = emptyList()

    /**
     * 获取青少年模式设置列表
     */
    fun fetchSettings() {
        // Loading is switched on here and only switched off inside collect; because catch turns an
        // exception into an emitted Error, collect receives one value per call.
        viewModelScope.launch {
            loadingLiveData.value = true

            // flowOn applies only to the builder and catch above it, so map and collect run in
            // viewModelScope's main-thread context, where setting LiveData.value is allowed.
            flow<NetWorkResult<ApiResponse<app.practice.TeenModelBean?>>> {
                emit(NetWorkResult.Success(settingApi.getTeenModel()))
            }.catch { e ->
                // 捕获异常生成Error结果
                emit(
                    NetWorkResult.Error(
                        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                        cause = Exception(e),
                        code = if (e is HttpException) e.code() else -1
                    )
                )
            }.flowOn(Dispatchers.IO)
            .map { result ->
                // 检查业务错误
                if (result.hasData()) {
                    val apiResponse = result.getOrNull()
                    // A response can arrive over HTTP successfully yet carry a failed business
                    // status; it is reclassified here so that collect's hasData check treats it as
                    // a failure.
                    if (apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
                        // API返回业务错误，转换为NetWorkResult.Error
                        NetWorkResult.Error(
                            message = apiResponse.msg,
                            code = apiResponse.code
                        )
                    } else {
                        result
                    }
                } else {
                    result
                }
            }.collect { result ->
                loadingLiveData.value = false
                if (result.hasData()) {
                    // A null data body falls through to an empty list, so the screen receives an
                    // empty list rather than an error.
                    val data = result.getOrNull()?.data
                    val settings = data?.settings ?: emptyList()
                    // 复制设置项，保留原始顺序
                    val settingItems = settings.map { item ->
                        TeenModeSettingItem(
                            item.key,
                            item.enabled,
                            item.title,
                            item.description
                        )
                    }
                    // 保存原始设置用于比较修改
                    originalSettings = settingItems
                    // The UI gets the server's item instances, while originalSettings holds the
                    // separate copies made above, so the baseline does not share instances with
                    // the list the UI receives.
                    settingsLiveData.value = settings
                } else {
                    // Both transport and business errors end here with the same fixed text; the
                    // message built in catch or map is not shown.
                    errorLiveData.value = "网络错误，请重试"
                }
            }
        }
    }

    /**
     * 检查是否有修改
     */
    fun hasChanges(currentSettings: List<TeenModeSettingItem>): Boolean {
        // 比较每个设置的开关状态
        if (originalSettings.size != currentSettings.size) {
            // A different count always counts as a change, without comparing the items.
            return true
        }
        
        // Items are compared pair by pair by position, and a pair counts only when its keys match.
        // For example, original [(a,on),(b,off)] against current [(a,on),(b,on)] gives true, but a
        // reordered [(b,on),(a,off)] gives false because neither position's keys match.
        return originalSettings.zip(currentSettings).any { (original, current) ->
            original.key == current.key && original.enabled != current.enabled
        }
    }

    /**
     * 检查是否至少有一个设置开关是打开状态
     */
    fun hasAtLeastOneEnabled(currentSettings: List<TeenModeSettingItem>): Boolean {
        // An empty list yields false.
        return currentSettings.any { it.enabled }
    }

    /**
     * 保存设置
     */
    fun saveSettings(
        password: String,
        settings: List<TeenModeSettingItem>
    ) {
        viewModelScope.launch {
            loadingLiveData.value = true

            // 构建请求体
            val settingParams = settings.map { item ->
                EnableTeenModeRequest.SettingParam(
                    key = item.key,
                    enabled = item.enabled
                )
            }
            // The request sends every item's key and enabled state, not only the ones that
            // changed, together with the password.
            val request = EnableTeenModeRequest(
                password = password,
                settings = settingParams
            )

            // Same pipeline as fetchSettings, so a failed business status from openTeenModel also
            // lands in the error branch below.
            flow<NetWorkResult<ApiResponse<app.base2.BaseModel>>> {
                emit(NetWorkResult.Success(settingApi.openTeenModel(request)))
            }.catch { e ->
                // 捕获异常生成Error结果
                emit(
                    NetWorkResult.Error(
                        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                        cause = Exception(e),
                        code = if (e is HttpException) e.code() else -1
                    )
                )
            }.flowOn(Dispatchers.IO)
            .map { result ->
                // 检查业务错误
                if (result.hasData()) {
                    val apiResponse = result.getOrNull()
                    if (apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
                        // API返回业务错误，转换为NetWorkResult.Error
                        NetWorkResult.Error(
                            message = apiResponse.msg,
                            code = apiResponse.code
                        )
                    } else {
                        result
                    }
                } else {
                    result
                }
            }.collect { result ->
                loadingLiveData.value = false
                if (result.hasData()) {
                    // 保存成功，更新本地young_open状态并发送事件通知
                    isYoungOpen = 1
                    // isYoungOpen is set to 1 before the event is posted, so subscribers reacting
                    // to EmptyBean17 read the updated flag.
                    RxBus.getDefault().post(EmptyBean17())
                    saveResultLiveData.value = true
                } else {
                    // No success value is posted on failure; observers of saveResultLiveData only
                    // ever receive true.
                    errorLiveData.value = "保存失败，请重试"
                }
            }
        }
    }

    /**
     * 关闭青少年模式
     */
    fun closeTeenMode(password: String) {
        viewModelScope.launch {
            loadingLiveData.value = true

            // 构建请求体
            val request = hashMapOf<String, String>().apply {
                put("password", password)
            }

            flow<NetWorkResult<ApiResponse<app.base2.BaseModel>>> {
                emit(NetWorkResult.Success(settingApi.closeTeenModel(request)))
            }.catch { e ->
                // 捕获异常生成Error结果
                emit(
                    NetWorkResult.Error(
                        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                        cause = Exception(e),
                        code = if (e is HttpException) e.code() else -1
                    )
                )
            }.flowOn(Dispatchers.IO)
            .map { result ->
                // 检查业务错误
                if (result.hasData()) {
                    val apiResponse = result.getOrNull()
                    if (apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
                        // API返回业务错误，转换为NetWorkResult.Error
                        NetWorkResult.Error(
                            message = apiResponse.msg,
                            code = apiResponse.code
                        )
                    } else {
                        result
                    }
                } else {
                    result
                }
            }.collect { result ->
                loadingLiveData.value = false
                if (result.hasData()) {
                    // 关闭成功，更新本地young_open状态并发送事件通知
                    isYoungOpen = 0
                    RxBus.getDefault().post(EmptyBean17())
                    closeResultLiveData.value = true
                } else {
                    // As in saveSettings, closeResultLiveData only ever carries true, and failures
                    // are reported through errorLiveData instead.
                    errorLiveData.value = "关闭失败，请重试"
                }
            }
        }
    }
}
