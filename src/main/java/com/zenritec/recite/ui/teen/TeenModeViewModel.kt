/*
 * Drives the teen-mode password screens: turning the mode on after the password is entered twice,
 * checking a password with the server, and turning the mode off. All three network methods build
 * the same flow pipeline. The API call runs on the IO dispatcher, a thrown exception becomes a
 * NetWorkResult.Error, and a response whose ApiResponse status is not OK is replaced by an Error
 * carrying the server's msg and code. Outcomes reach the screen only through the four lazily
 * created ObserveFutureLiveData fields. clearPasswordEventLiveData tells the screen to wipe the
 * typed input. Every shown request sends the CacheFileUtils.md5String hash rather than the typed
 * text.
 */
package com.zenritec.recite.ui.teen

import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.practice.TeenModeSettingItem
import app.recite.model.EnableTeenModeRequest
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.mylivedata.ObserveFutureLiveData
import com.torlalin.enviornment.utils.CacheFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.zenritec.recite.net.api.SettingApi
import api.ApiServiceProvider

class TeenModeViewModel : BaseViewModel() {
    /**
     * Resolved on first use through the ApiServiceProvider delegate, and used by all three
     * requests.
     */
    private val settingApi: SettingApi by ApiServiceProvider.lazyApiService()
    /**
     * Toggle choices sent with the enable request. A null value sends an empty list.
     */
    var settings: List<TeenModeSettingItem>? = null
    /**
     * Holds the first entry of the new password. confirmPassword compares the second entry against
     * it with plain string equality.
     */
    var password: String = ""
    /**
     * Written only after the server accepts a checkPassword call, and it holds the hash rather
     * than the typed text.
     */
    var checkedPassword: String = ""
    /**
     * The factory objects are functions that return a new instance, so each property creates its
     * own LiveData on first access.
     */
    val confirmResultLiveData: ObserveFutureLiveData<Boolean> by lazy(ConfirmResultFactory)
    val closeResultLiveData by lazy(CloseResultFactory)
    val clearPasswordEventLiveData by lazy(ClearPasswordEventFactory)
    val checkPasswordResultLiveData by lazy(CheckPasswordResultFactory)
    /**
     * Sends the enable request only when the second entry matches the first. Nothing is sent on a
     * mismatch.
     */
    fun confirmPassword(password: String) {
        if (this.password == password) {
            // Example: entries "1234" and "1234" match, so the hash of "1234" is sent along with
            // one SettingParam per settings item, keeping each item's key and enabled flag.
            val finalPassword = CacheFileUtils.md5String(password)
            val settings = settings
            val list = settings?.map { EnableTeenModeRequest.SettingParam(it.key, it.enabled) } ?: emptyList()
            val enableTeenModeRequest = EnableTeenModeRequest(finalPassword, list)
            viewModelScope.launch {
                flow<NetWorkResult<ApiResponse<app.base2.BaseModel>>> {
                    // Because of flowOn, this call runs on IO. Any exception it throws is
                    // converted by the catch block below instead of cancelling the coroutine.
                    emit(NetWorkResult.Success(settingApi.openTeenModel(enableTeenModeRequest)))
                }.catch { exception ->
                    emit(
                        NetWorkResult.Error(
                            exception = Exception(exception),
                            code = if (exception is HttpException) exception.code() else -1,
                            message = if (exception is HttpException) exception.message else "网络连接异常，请检查后重试"
                        )
                    )
                }.flowOn(Dispatchers.IO).transform { netWorkResult ->
                    val data = netWorkResult.getOrNull()
                    //当data本身就是ApiResponse对象,并且数据无效时, 自己处理数据报错,然后拦截这个方法
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(message = data.msg, code = data.code))
                    } else {
                        emit(netWorkResult)
                    }
                }.collect { result ->
                    if (result.hasData()) {
                        // Both branches post a value, so the screen always receives the outcome.
                        // No toast is shown on failure here, unlike in the other two methods.
                        confirmResultLiveData.setValue(true)
                    } else {
                        confirmResultLiveData.setValue(false)
                    }
                }
            }
        } else {
            // The server is never contacted in this case. The screen is told to clear what was
            // typed.
            ToastHelper.showSafely("与设置的密码不一致")
            clearPasswordEventLiveData.setValue(true)
        }
    }

    /**
     * Asks the server whether the typed password is correct. Only an accepted check records
     * checkedPassword.
     */
    fun checkPassword(password: String) {
        viewModelScope.launch {
            flow<NetWorkResult<ApiResponse<app.base2.BaseModel?>>> {
                val param = HashMap<String, String>()
                param["password"] = CacheFileUtils.md5String(password)
                emit(NetWorkResult.Success(settingApi.checkTeenModePassword(param)))
            }.catch { exception ->
                emit(
                    NetWorkResult.Error(
                        exception = Exception(exception),
                        code = if (exception is HttpException) exception.code() else -1,
                        message = if (exception is HttpException) exception.message else "网络连接异常，请检查后重试"
                    )
                )
            }.flowOn(Dispatchers.IO).transform { netWorkResult ->
                val data = netWorkResult.getOrNull()
                //当data本身就是ApiResponse对象,并且数据无效时, 自己处理数据报错,然后拦截这个方法
                if (data is ApiResponse<*> && !data.isStatusOK) {
                    emit(NetWorkResult.Error(message = data.msg, code = data.code))
                } else {
                    emit(netWorkResult)
                }
            }.collect { result ->
                if (result.hasData()) {
                    // The hash is computed again here because the request map was built inside the
                    // flow block and is not visible in this scope.
                    checkedPassword = CacheFileUtils.md5String(password)
                    checkPasswordResultLiveData.setValue(true)
                } else {
                    // A rejected check posts nothing to checkPasswordResultLiveData. The toast and
                    // the clear event are the only signals.
                    ToastHelper.showSafely("密码不正确")
                    clearPasswordEventLiveData.setValue(true)
                }
            }
        }
    }

    /**
     * Asks the server to turn teen mode off using the hashed password. There is no local
     * comparison, so the server's answer alone decides.
     */
    fun closeCheck(password: String) {
        viewModelScope.launch {
            viewModelScope.launch {
                flow<NetWorkResult<ApiResponse<app.base2.BaseModel>>> {
                    val param = HashMap<String, String>()
                    param["password"] = CacheFileUtils.md5String(password)
                    emit(NetWorkResult.Success(settingApi.closeTeenModel(param)))
                }.catch { exception ->
                    emit(
                        NetWorkResult.Error(
                            exception = Exception(exception),
                            code = if (exception is HttpException) exception.code() else -1,
                            message = if (exception is HttpException) exception.message else "网络连接异常，请检查后重试"
                        )
                    )
                }.flowOn(Dispatchers.IO).transform { netWorkResult ->
                    val data = netWorkResult.getOrNull()
                    //当data本身就是ApiResponse对象,并且数据无效时, 自己处理数据报错,然后拦截这个方法
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(message = data.msg, code = data.code))
                    } else {
                        emit(netWorkResult)
                    }
                }.collect { result ->
                    if (result.hasData()) {
                        // Only a successful close posts to closeResultLiveData. Any result that
                        // hasData rejects shows the wrong-password toast and clears the input,
                        // whatever the cause.
                        closeResultLiveData.setValue(true)
                    } else {
                        ToastHelper.showSafely("密码不正确")
                        clearPasswordEventLiveData.setValue(true)
                    }
                }
            }
        }
    }
}
