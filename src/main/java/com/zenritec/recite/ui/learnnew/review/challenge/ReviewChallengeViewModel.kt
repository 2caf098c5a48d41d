/*
 * Decides whether the user may start a review challenge by joining a server challenge status with
 * a locally computed availability flag. refreshChallengeState launches both checks independently,
 * and each posts into its own LiveData, from which canChallenge is derived through combine. The
 * network check emits Loading, then Success or Error. A second flow turns non-OK API responses
 * into errors, so only good data reaches challengeResponse. The three visibility fields are only
 * ever set to true here, by the show methods.
 */
package com.zenritec.recite.ui.learnnew.review.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.extensions.combine
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeResponse
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeStatus
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import api.ApiServiceProvider
import app.task.api.TaskApi

class ReviewChallengeViewModel() : BaseViewModel() {

    private val taskApi: TaskApi by ApiServiceProvider.lazyApiService()

    val challengeResponse = MutableLiveData<ReviewChallengeResponse>()
    private val localChallengeAvailable = MutableLiveData<Boolean>()

    /**
     * True only when the server status matches STATUS_NOT_START and the local flag is true; a
     * status with no matching enum entry gives null and so counts as false.
     */
    val canChallenge: LiveData<Boolean> = challengeResponse.combine(localChallengeAvailable) { response, localCanChallenge ->
        val status = ReviewChallengeStatus.values().find { it.status == response.status }
        status == ReviewChallengeStatus.STATUS_NOT_START && localCanChallenge
    }

    val challengeTipVisible = MutableLiveData<Boolean>()

    val challengeEntryVisible = MutableLiveData<Boolean>()

    val challengeStartVisible = MutableLiveData<Boolean>()

    fun refreshChallengeState() {
        checkChallengeInfo()
        checkLocalAvailable()
    }

    fun checkChallengeInfo() {
        viewModelScope.launch {
            // Through flowOn below, the fetch, the Loading emission and catch run on
            // Dispatchers.IO, while collection stays on viewModelScope's dispatcher.
            val request = flow<NetWorkResult<ApiResponse<ReviewChallengeResponse>>> {
                emit(NetWorkResult.Success(taskApi.fetchReviewChallengeInfo() as ApiResponse<ReviewChallengeResponse>))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { e ->
                val exception = ExceptionWrapper.wrap(e, e)
                // Any exception other than HttpException gets code -1 and the fixed fallback
                // message.
                val code = if (e is HttpException) e.code() else -1
                val message = if (e is HttpException) e.message
                else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                emit(NetWorkResult.Error(message = message, code = code, exception = exception))
            }.flowOn(Dispatchers.IO)

            // A response whose status is not OK is passed on as an error
            flow<NetWorkResult<ApiResponse<ReviewChallengeResponse>>> {
                request.collect { result ->
                    if (result.hasData()) {
                        val data = result.getOrNull()
                        if (data is ApiResponse<*> && !data.isStatusOK) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            // Returning here skips emitting the original result, so a non-OK
                            // response reaches the collector only as an Error.
                            return@collect
                        }
                    }
                    emit(result)
                }
            }.collect { result ->
                if (result.hasData()) {
                    val response = result.getOrNull()?.data
                    // A successful envelope with null data posts nothing.
                    if (response != null) {
                        challengeResponse.postValue(response)
                    }
                }
            }
        }
    }

    fun checkLocalAvailable() {
        viewModelScope.launch(Dispatchers.IO) {
            val available = ReviewPlanHelper.challengeReviewAvailable()
            // postValue is used because this coroutine runs on the IO dispatcher, not the main
            // thread.
            localChallengeAvailable.postValue(available)
        }
    }

    fun showChallengeStart() {
        // Setting value directly requires the caller to be on the main thread.
        challengeStartVisible.value = true
    }

    fun showChallengeEntry() {
        challengeEntryVisible.value = true
    }

    fun showChallengeTip() {
        challengeTipVisible.value = true
    }

}
