/*
 * Exposes AI assistant data to the UI through three LiveData fields, each filled by its own load
 * method launched in viewModelScope. Two loaders wrap a single API call in a flow that first emits
 * Loading, turns thrown exceptions into an Error, runs the request on the IO dispatcher, and then
 * turns responses whose status is not OK into an Error. On Success the LiveData gets the
 * response's inner data, and on Error it gets null and a toast shows the message. The third loader
 * reads the ordered current plans from a repository and posts the first one, or null.
 */
package com.zenritec.recite.ui.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ai.AiConfigBean
import app.ai.AiFuncBean
import app.base2.ApiResponse
import app.learn3.HelperVipResponse
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.zenritec.recite.net.api.AiAsstApi
import api.ApiServiceProvider

class AiAsstVM : BaseViewModel() {
    /**
     * Resolved lazily, so the service is obtained on first use by a loader rather than when the
     * view model is built.
     */
    private val aiAsstApi: AiAsstApi by ApiServiceProvider.lazyApiService()
    /**
     * Holds no value until loadAiAsstConfig finishes, and is set to null after a failed load.
     */
    var config: MutableLiveData<AiConfigBean?> = MutableLiveData()
    /**
     * Holds no value until loadFuncEntrance finishes, and is set to null after a failed load.
     */
    var funcEntrance: MutableLiveData<HelperVipResponse?> = MutableLiveData()
    var currentPlan: MutableLiveData<StudyPlan?> = MutableLiveData()

    /**
     * Each call launches a new coroutine and earlier ones are not cancelled, so with overlapping
     * calls the one that finishes last decides funcEntrance.
     */
    fun loadFuncEntrance(funcBean: AiFuncBean) {
        LogUtil.debug("funcBean:$funcBean")
        viewModelScope.launch {
            val funcCode = funcBean.code
            val service = aiAsstApi
            flow<NetWorkResult<ApiResponse<HelperVipResponse>>> {
                // The request runs only when the flow is collected below, and on the IO dispatcher
                // because of the flowOn further down.
                emit(NetWorkResult.Success(service.getAiAsstFuncEntrance(funcCode)))
            }.onStart {
                    // Emitted before the request starts; collect below only logs it.
                    emit(NetWorkResult.Loading)
                }.catch { e: Throwable ->
                    val ee = ExceptionWrapper.wrapException(e, e)
                    // Catches failures from the request and onStart: an HttpException keeps its
                    // status code and message (a 500 response gives code 500), and any other
                    // exception gives code -1 with a fixed network-error message.
                    emit(
                        NetWorkResult.Error(
                            message = if (e is HttpException) e.message else {
                                "网络连接异常，请检查后重试"
                            }, code = if (e is HttpException) e.code() else -1, cause = ee
                        )
                    )
                }.flowOn(Dispatchers.IO).transform { result ->
                    // A response whose status is not OK is passed on as an error
                    if (result.hasData) {
                        val data = result.getOrNull()
                        if (data is ApiResponse<*>) {
                            // A response that arrives but reports failure becomes an Error with
                            // the server's msg and code and no cause.
                            if (!data.isStatusOK()) {
                                emit(
                                    NetWorkResult.Error(
                                        message = data.msg,
                                        code = data.code
                                    )
                                )
                            } else {
                                emit(result)
                            }
                        } else {
                            emit(result)
                        }
                    } else {
                        emit(result)
                    }
                }.collect { result ->
                    LogUtil.debug("funcEntrance:$result")
                    if (result is NetWorkResult.Success) {
                        // result.data is the ApiResponse wrapper, and its own data field is the
                        // payload that is posted.
                        funcEntrance.postValue(result.data.data)
                    } else if (result is NetWorkResult.Error) {
                        // Posting null clears any earlier entrance, so observers do not keep
                        // showing stale data after a failure.
                        funcEntrance.postValue(null)
                        ToastHelper.showSafely(result.message)
                    }
                }
        }
    }

    /**
     * Uses the same request pipeline and error handling as loadFuncEntrance, but the request takes
     * no argument.
     */
    fun loadAiAsstConfig() {
        viewModelScope.launch {
            flow<NetWorkResult<ApiResponse<AiConfigBean>>> {
                emit(NetWorkResult.Success(aiAsstApi.getAiAsstConfig()))
            }.onStart {
                    emit(NetWorkResult.Loading)
                }.catch { e: Throwable ->
                    val ee = ExceptionWrapper.wrapException(e, e)
                    emit(
                        NetWorkResult.Error(
                            message = if (e is HttpException) e.message else {
                                "网络连接异常，请检查后重试"
                            }, code = if (e is HttpException) e.code() else -1, cause = ee
                        )
                    )
                }.flowOn(Dispatchers.IO).transform { result ->
                    // A response whose status is not OK is passed on as an error
                    if (result.hasData) {
                        val data = result.getOrNull()
                        if (data is ApiResponse<*>) {
                            if (!data.isStatusOK()) {
                                emit(
                                    NetWorkResult.Error(
                                        message = data.msg,
                                        code = data.code
                                    )
                                )
                            } else {
                                emit(result)
                            }
                        } else {
                            emit(result)
                        }
                    } else {
                        emit(result)
                    }
                }.collect { result ->
                    LogUtil.debug("getAiAsstConfig:$result")
                    if (result is NetWorkResult.Success) {
                        config.postValue(result.data.data)
                    } else if (result is NetWorkResult.Error) {
                        config.postValue(null)
                        ToastHelper.showSafely(result.message)
                    }
                }
        }
    }

    fun loadCurrentPlan() {
        // The whole body runs on the IO dispatcher, so the LiveData must be updated with postValue
        // and not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val currentPlanList = StudyPlanRepository.getCurrentOrderedPlans()
            if (currentPlanList.isNotEmpty()) {
                LogUtil.debug("currentPlanList:$currentPlanList")
                // Only the first plan in the repository's order becomes the current plan.
                currentPlan.postValue(currentPlanList.first())
            } else {
                // An empty list posts null, so observers can tell that there is no current plan.
                currentPlan.postValue(null)
            }
        }
    }
}
