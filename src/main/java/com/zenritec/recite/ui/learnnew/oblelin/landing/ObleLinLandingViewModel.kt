/*
 * Queries trial data for a given trial type and business id and exposes the outcome to the UI
 * through LiveData. getPremiumRight runs the repository request as a flow on the IO dispatcher,
 * emits Loading, then Success or Error, turns successful responses with a non-OK business status
 * into errors, and collects the results in viewModelScope to update loadingRight, trialData and
 * errorRight. useStateLiveData is derived from trialData, so it changes only after a successful
 * result. doubleCheckPremiumRight starts that refresh and also awaits its own request so it can
 * return a yes/no answer directly.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper.wrapException
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.net.kt.result.onError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class ObleLinLandingViewModel : BaseViewModel() {
    private val trialRepository by lazy { EquityRepository() }
    val trialData = MutableLiveData<TrialData>()
    /**
     * Each new TrialData value is wrapped in a fresh ConsumableValue holding the status and
     * salePage pair.
     */
    val useStateLiveData =
        trialData.map { ConsumableValue(it.status to it.salePage) }

    val loadingRight = MutableLiveData<Boolean>()

    //权益数据请求是否出错
    val errorRight = MutableLiveData<Boolean>()

    /**
     * 二次校验权益
     * @return true 有权益，false 没有权益
     */
    suspend fun doubleCheckPremiumRight(trialType: TrialType, trialBizId: TrialBizId): Boolean {
        return try {
            // This only launches a coroutine and returns at once, so the LiveData refresh runs
            // alongside the request below rather than before it.
            getPremiumRight(trialType, trialBizId)

            val trialData = trialRepository.searchTrial(trialType, trialBizId)
            // Only statuses 1 and 2 give true; any other status, or any exception from the
            // request, gives false.
            trialData.data.status == 1 || trialData.data.status == 2
        } catch (e: Throwable) {
            false
        }

    }

    fun getPremiumRight(trialType: TrialType, trialBizId: TrialBizId) {
        viewModelScope.launch {
            // onStart emits Loading before the request, so collectors see Loading first and then
            // exactly one Success or Error.
            flow<NetWorkResult<ApiResponse<TrialData>>> {
                emit(
                    NetWorkResult.Success(
                        data = trialRepository.searchTrial(
                            trialType,
                            trialBizId
                        )
                    )
                )
            }.onStart { emit(NetWorkResult.Loading) }
                .catch {
                    // Non-HTTP failures get code -1 and a fixed network error message, while HTTP
                    // failures keep their status code and message.
                    emit(
                        NetWorkResult.Error(
                            cause = wrapException(
                                it,
                                it,
                            ),
                            code = if (it is HttpException) it.code() else -1,
                            message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
                        )
                    )
                }.flowOn(Dispatchers.IO)
                .let { source ->
                    // 成功但业务状态码异常时转为错误结果
                    flow<NetWorkResult<ApiResponse<TrialData>>> {
                        source.collect {
                            // Results without data, and Success results that are not an
                            // ApiResponse or whose status is OK, pass through unchanged.
                            if (!it.hasData() || it.getOrNull() !is ApiResponse<*> || (it.getOrNull() as ApiResponse<*>).isStatusOK()) {
                                emit(it)
                            } else {
                                // A Success whose ApiResponse fails isStatusOK becomes an Error
                                // carrying that response's code and msg, so trialData keeps its
                                // previous value.
                                emit(
                                    NetWorkResult.Error(
                                        code = (it.getOrNull() as ApiResponse<*>).code,
                                        message = (it.getOrNull() as ApiResponse<*>).msg
                                    )
                                )
                            }
                        }
                    }
                }
                .collect { value ->
                    loadingRight.value = value.isLoading()
                    // loadingRight has already been set to false for this result, since only
                    // Loading counts as loading.
                    if (value is NetWorkResult.Success) {
                        val wrapper = value.data
                        trialData.value = wrapper.data
                        errorRight.value = false
                    }
                    value.onError {
                        errorRight.value = true
                    }
                }
        }
    }
}
