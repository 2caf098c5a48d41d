/*
 * Submits a middle-school exam's answers and exposes the submission's progress, error and returned
 * paper id as LiveData. setData stores the screen's request; reportData copies its ids into a
 * UnitExamReportRequest together with the answers and matched words, then posts it to
 * reportRequest. switchMap turns each posted request into a saveAnswers call on the IO dispatcher.
 * That call's result stream emits Loading, then Success or Error. The three mapped LiveData split
 * that one stream, so setData must come before reportData or every copied id is null.
 */
package com.zenritec.recite.ui.teaching.middle.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import api.ApiServiceProvider
import app.base2.ApiResponse
import app.paper.PaperStrengthenApi

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.bean.primary.UnitExamAnswer
import com.zenritec.recite.net.bean.primary.UnitExamReportRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorOrNull
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolMatchingWordResponse
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolReportResponse
import com.zenritec.recite.ui.teaching.viewmodel.QuestionViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

class MiddleSchoolViewModel : QuestionViewModel() {

    private val paperApi: PaperStrengthenApi by ApiServiceProvider.lazyApiService()
    //初中界面请求参数
    var request: MiddleSchoolQuestionRequest? = null
    //考试后上报的请求参数
    private val reportRequest: MutableLiveData<UnitExamReportRequest?> = MutableLiveData()
    /**
     * Each new reportRequest value swaps in a fresh result stream. Through asLiveData, the call
     * runs only while one of the mapped LiveData below is observed.
     */
    private val reportResponse: LiveData<NetWorkResult<ApiResponse<MiddleSchoolReportResponse>>> =
        reportRequest.switchMap { unitExamRequest ->
            val service = paperApi
            flow<NetWorkResult<ApiResponse<MiddleSchoolReportResponse>>> {
                emit(
                    NetWorkResult.Success(
                        service.saveAnswers(
                            unitExamRequest!!
                        )
                    )
                )
            }.onStart {
                // Loading goes out before the call, so reporting turns true at once.
                emit(NetWorkResult.Loading)
            }.catch {
                // catch also covers failures from the non-null assertion on the request and from
                // onStart.
                val finalError = ExceptionWrapper.wrapException(it, it)

                //如果是http错误就返回http错误的错误信息
                if (it is HttpException) {
                    // An HTTP failure keeps the server's status code and message.
                    emit(
                        NetWorkResult.Error(
                            message = it.message,
                            code = it.code(),
                            cause = finalError
                        )
                    )
                } else {//否则返回文本网络异常
                    // Any other exception, such as a timeout, gets the fixed message with code -1.
                    emit(
                        NetWorkResult.Error(
                            message = "网络连接异常，请检查后重试",
                            code = -1,
                            cause = finalError
                        )
                    )
                }
            }
                .flowOn(Dispatchers.IO).run {
                    // This wrapper sits after flowOn, so the status check runs on the collector's
                    // dispatcher, not IO.
                    flow {
                        collect {
                            if (it.hasData() && it.getOrNull() is ApiResponse<*>) {
                                val apiResponse: ApiResponse<MiddleSchoolReportResponse> =
                                    it.getOrNull() as ApiResponse<MiddleSchoolReportResponse>
                                // A response that arrived but reports a failed status becomes an
                                // Error carrying the body's msg and code, with no cause.
                                if (!apiResponse.isStatusOK()) {
                                    emit(
                                        NetWorkResult.Error(
                                            message = apiResponse.msg,
                                            code = apiResponse.code
                                        )
                                    )
                                    // Skips the emit below so a failed response is not also passed
                                    // on as Success.
                                    return@collect
                                }
                            }
                            // Loading, Error and successful responses pass through unchanged.
                            emit(it)
                        }
                    }
                }
                .asLiveData()

        }
    /**
     * This is null unless the latest result is an Error, so the next Loading clears a shown error.
     */
    val reportError: LiveData<NetWorkResult.Error?> = reportResponse.map {
        it.getErrorOrNull()
    }
    val reportResponsePaperId: LiveData<Int?> = reportResponse.map {
        it.getOrNull()?.data?.paperId
    }
    /**
     * Loading maps to true; Success or Error maps to false.
     */
    val reporting: LiveData<Boolean> = reportResponse.map {
        it.isLoading()
    }

    /**
     * 请求分析结果
     *
     */
    fun reportData(
        list: List<MiddleSchoolMatchingWordResponse>?,
        unitExamAnswer: List<UnitExamAnswer>
    ) {
        // Missing request ids stay null rather than failing here.
        val report = UnitExamReportRequest()
        report.planId = request?.planId
        report.list = unitExamAnswer
        report.paperId = request?.paperId
        report.bookId = request?.bookId
        report.words = request?.words
        report.matchWords = list
        setReportRequest(report)
    }


    /**
     * 设置初中请求接口
     *
     * @param request
     */
    private fun setReportRequest(request: UnitExamReportRequest?) {
        // Assigning value requires the main thread.
        reportRequest.value = request
    }

    /**
     * 保存Activity穿过来的参数
     * @param intentData
     */
    fun setData(intentData: MiddleSchoolQuestionRequest) {
        this.request = intentData
    }
}
