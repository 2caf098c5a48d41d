/*
 * Asks the server, after a learning session, whether practice questions exist for the learnt
 * words, and exposes the outcome through LiveData for a summary screen.
 * requestMiddleSchoolAuthOrNot builds a request from the word list and calls either a retest or a
 * fetch endpoint, depending on whether paperId is set. It turns a non-OK business status into an
 * error and maps a successful response to a usage state, entrance visibility and badge count. Two
 * global callbacks keyed to LearntSummaryFragment feed back into this state: one signals
 * needContinue, and the other stores a received paperId and fires juniorTestAgain. Because paperId
 * is shared, a received id switches the next request to the retest endpoint.
 */
package com.zenritec.recite.ui.learnnew.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.lesson.ConsumableValue
import app.review.ResultWord
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.selectDistinct
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.LearntSummaryFragment
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.middle.entity.WordsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import util2.Callback2
import app.paper.PaperStrengthenApi
import api.ApiServiceProvider

class LearnSummaryViewModel: BaseViewModel() {
    private val paperApi: PaperStrengthenApi by ApiServiceProvider.lazyApiService()
    /**
     * Set only on success: 2 when purchased, 1 when available but not purchased, 0 otherwise.
     */
    val useStateLiveData = MutableLiveData<Int?>()
    val isShowMiddleSchoolQuestion = MutableLiveData<Boolean>()
    val questionBadgeNum = MutableLiveData<Int>()
    val needContinue = MutableLiveData<Unit?>()
    val juniorTestAgain= MutableLiveData<ConsumableValue<Unit?>>()
    /**
     * Null until requestMiddleSchoolAuthOrNot runs with a non-empty word list.
     */
    var request: MiddleSchoolQuestionRequest? = null
    var paperId:Int?=null

    /**
     * 注册回调，收到后通知 needContinue
     */
    fun addNeedContinueWatching(owner: LifecycleOwner? = null) {
        GlobalCallbackManager.addCallback<LearntSummaryFragment, Unit>(callback = object : Callback2<Unit> {
            override fun onCallback(data: Unit) {
                needContinue.value = Unit
            }
        }, owner = owner)
    }

    fun receivePaperIdWatching(owner: LifecycleOwner? = null) {
        GlobalCallbackManager.addCallback<LearntSummaryFragment, Int>(callback = object : Callback2<Int> {
            override fun onCallback(data: Int) {
                paperId=data
                // Also updating an already built request keeps its paperId in step with the
                // property.
                request?.paperId =data
                juniorTestAgain.value = ConsumableValue(Unit)
            }
        }, owner = owner)
    }

    /**
     * The entrance shows only when the server returned questions and isTagTwoDay also holds; a
     * non-empty list with isTagTwoDay false still hides it.
     */
    fun showMiddleSchoolQuestionEntrance(hasData: Boolean) {
        isShowMiddleSchoolQuestion.value =
            hasData && TodayLearningDataManager.getInstance().isTagTwoDay()
    }
     fun filterWords(words:List<ResultWord>):List<ResultWord>{
        return words.selectDistinct { it.word }
    }

     fun requestMiddleSchoolAuthOrNot(words:List<ResultWord>,learnComplete:Boolean) {
        viewModelScope.launch {
            // An empty list leaves every LiveData untouched, so the entrance keeps its previous
            // visibility.
            if (words.isEmpty())return@launch
            val planId = TodayLearningDataManager.getInstance().getPlanId()
            val bookId = TodayLearningDataManager.getInstance().getBelongId()
            val wordRequests = words.map {
                WordsRequest(
                    it.word,
                    it.current_period_wrong_count
                )
            }
            // Carries the current paperId, so once receivePaperIdWatching has stored one, the flow
            // below calls testAgain instead of fetchQuestions.
            request = MiddleSchoolQuestionRequest(
                bookId, planId, wordRequests, paperId, learnComplete
            )
            // Captured locally so the flow keeps using this request even if the property is
            // replaced later.
            val questionRequest = request!!
            // Runs on the IO dispatcher via flowOn. Any exception becomes an Error: HTTP failures
            // keep their status code and message, while others get code -1 and a generic network
            // message.
            val resultFlow = flow<NetWorkResult<ApiResponse<UnitExamResponse>>> {
                emit(
                    NetWorkResult.Success(
                        if (questionRequest.paperId != null) {
                            paperApi.testAgain(questionRequest.paperId!!)
                        } else {
                            paperApi.fetchQuestions(questionRequest)
                        }
                    )
                )
            }.catch { e ->
                emit(
                    NetWorkResult.Error(
                        code = if (e is HttpException) e.code() else -1,
                        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                        cause = Exception(e)
                    )
                )

            }.flowOn(Dispatchers.IO)
            flow<NetWorkResult<ApiResponse<UnitExamResponse>>> {
                // 接口返回的业务状态码不成功时，转为 Error 发出
                resultFlow.collect { result ->
                    val response = if (result.hasData()) result.getOrNull() else null
                    // For example, a successful HTTP reply whose body status is not OK becomes an
                    // Error carrying the body's msg and code, which hides the entrance below.
                    if (response is ApiResponse<*> && !response.isStatusOK()) {
                        emit(NetWorkResult.Error(message = response.msg, code = response.code))
                    } else {
                        emit(result)
                    }
                }
            }.collect { result ->
                when (result) {
                    is NetWorkResult.Success -> {
                        val data = result.data.data
                        useStateLiveData.value =
                            if (data.purchased) 2 else if (data.available) 1 else 0
                        showMiddleSchoolQuestionEntrance(!data.list.isNullOrEmpty())
                        // Purchased users get a zero badge, and a null testingNum also falls back
                        // to 0.
                        questionBadgeNum.value = if (data.purchased) 0 else data.testingNum ?: 0
                        val currentPaperId = paperId
                        // Only a positive id is written back to the request; a null or 0 id leaves
                        // both untouched.
                        if (currentPaperId != null && currentPaperId > 0) {
                            request?.paperId = currentPaperId
                            paperId = currentPaperId
                        }
                    }

                    is NetWorkResult.Error -> {
                        // Errors hide the entrance but leave useStateLiveData and the badge at
                        // their last values.
                        showMiddleSchoolQuestionEntrance(false)
                    }

                    else -> {
                        // Any other result state is treated like an error and hides the entrance.
                        showMiddleSchoolQuestionEntrance(false)
                    }
                }
            }
        }
    }
}
