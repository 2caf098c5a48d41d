/*
 * Loads the trial/equity record for a gym improve type through EquityRepository and exposes it to
 * the UI as LiveData. getPremiumRight runs the request as a flow on the IO dispatcher. It emits
 * Loading first and turns thrown exceptions and non-OK ApiResponse bodies into Error results. It
 * then sets loading, trialData and error on the main scope. useStateLiveData re-derives its pair
 * from each trialData update.
 */
package com.zenritec.recite.ui.learn.detail.review.gym

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.net.kt.result.onError
import com.zenritec.recite.ui.learnnew.oblelin.landing.EquityRepository
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import retrofit2.HttpException

class GymImprovePreViewModel : BaseViewModel() {

    private val trialRepository by lazy { EquityRepository() }

    val trialData: MutableLiveData<TrialData> = MutableLiveData()

    /**
     * Each trialData value maps to a new ConsumableValue holding its status and salePage.
     */
    val useStateLiveData: LiveData<ConsumableValue<Pair<Int, String>>> = trialData.map { ConsumableValue(Pair(it.status, it.salePage))}


    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<Boolean>()

    /**
     * 再次确认一下权益状态，状态为 2 或 1 时返回 true
     */
    suspend fun doubleCheckPremiumRight(type: GymImproveType): Boolean {
        // This call launches a LiveData refresh without waiting for it. The next line makes a
        // separate request, so two requests run, and an exception from that direct request reaches
        // the caller.
        getPremiumRight(type)
        return trialRepository.getTrialData(type).data.status.let {
            it == 2 ||
                    it == 1
        }
    }

    fun getPremiumRight(gymImproveType: GymImproveType){

        viewModelScope.launch {

            flow<NetWorkResult<ApiResponse<TrialData>>> {
                emit(NetWorkResult.Success(trialRepository.getTrialData(gymImproveType)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                // The code is the HTTP status for an HttpException and -1 otherwise. Any non-HTTP
                // failure gets the fixed network-error message.
                emit(NetWorkResult.Error(cause = ExceptionWrapper.wrapException(it, it), code = (it as? HttpException)?.code() ?: -1,
                    message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"))
            }.flowOn(Dispatchers.IO)
                .transform {
                    // 请求成功但业务状态异常时，转成错误结果
                    if(it.hasData() && it.getOrNull() is ApiResponse<*> && ((it.getOrNull() as ApiResponse<*>).isStatusOK().not())) {
                        // A body whose isStatusOK is false becomes an Error carrying the server's
                        // code and msg.
                        emit(NetWorkResult.Error(code = (it.getOrNull() as ApiResponse<*>).code, message = (it.getOrNull() as ApiResponse<*>).msg))
                    } else {
                        emit(it)
                    }
                }
                .collect {
                    // This runs for every result, including Loading, so the value mirrors
                    // isLoading each time.
                    loading.value = it.isLoading()
                    if(it is NetWorkResult.Success){
                        // Only a Success sets error back to false. A Loading result leaves the
                        // previous error value in place.
                        trialData.value = it.data.data
                        error.value = false
                    }

                    it.onError {
                        error.value = true
                    }
                }
        }

    }


    fun reportTrialed(gymImproveType: GymImproveType){
        trialRepository.reportTrialed(gymImproveType)
    }

}
