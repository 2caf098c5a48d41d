/*
 * Sends a learner's reading answer for one resource of a book unit to the server through
 * PrimaryRepository, either with a zero score or with the score and detail taken from an
 * EvalResult. Each call builds a one-item request list and wraps the repository call in a flow
 * that first emits Loading, turns any thrown exception into an Error and runs its upstream on the
 * IO dispatcher. A second flow re-emits those results, replacing a response whose status is not OK
 * with an Error built from its code and message. That flow is started in this object's own
 * coroutine scope, so each call returns at once while the request runs on.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log
import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import eval.model.EvalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import app.recite.model.ReadReportReq
import app.recite.model.ReadReportResp
import retrofit2.HttpException
import kotlin.jvm.internal.Ref

object SubmitReadAnswerViewModel : ScopedCoroutineOwner {

    /**
     * One repository instance serves every call of both overloads, since this object is a
     * singleton.
     */
    private var primaryRepository: PrimaryRepository = PrimaryRepository()

    /**
     * Submits an answer with no evaluation: the score is fixed at 0, the result slot is null, and
     * a null sessionId is passed on as it is.
     */
    fun submitReadAnswer(
        type: Int,
        bookId: String,
        unitId: Int,
        resourceId: Long,
        sessionId: String?,
        content: String,
        last: Boolean,
    ) {
        val readAnswerList = Ref.ObjectRef<MutableList<ReadReportReq>>()
        // Exactly one ReadReportReq is sent; its first argument is the score, which the second
        // overload fills from the evaluation.
        readAnswerList.element = arrayListOf(ReadReportReq(0, resourceId, sessionId, content, null, null))
        // The flow is cold, so the repository is called only once the outer flow collects it after
        // launchIn.
        val request = flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            emit(
                NetWorkResult.Success<ApiResponse<ReadReportResp>>(
                    primaryRepository.submitReadAnswer(
                        readAnswerList.element,
                        unitId,
                        bookId,
                        type,
                        resourceId,
                        last
                    )
                )
            )
        }
            .onStart { emit(NetWorkResult.Loading) }
            .catch {
                // The catch covers only the upstream, so a failing repository call ends the
                // request with one Error after the Loading already emitted.
                Log.w("SubmitReadAnswer", "submitReadAnswer failed", it)
                // An HttpException keeps its status and message, so a 500 reply gives code 500,
                // while any other exception gets code -1 and a fixed network-failure message.
                emit(
                    NetWorkResult.Error(
                        cause = ExceptionWrapper.wrapException(it, it),
                        code = if (it is HttpException) it.code() else -1,
                        message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
                    )
                )
            }
            .flowOn(Dispatchers.IO)
        // A response whose status is not OK is passed on as an error
        flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            request.collect { netWorkResult ->
                if (netWorkResult.hasData) {
                    // Loading and Error carry no data, so hasData is false for them and they fall
                    // straight through to the final emit.
                    val data = netWorkResult.getOrNull()
                    if (data is ApiResponse<*>) {
                        if (!data.isStatusOK) {
                            emit(
                                NetWorkResult.Error(
                                    message = data.msg,
                                    code = data.code,
                                )
                            )
                            Log.w("SubmitReadAnswer", "submitReadAnswer not OK: ${data.code} ${data.msg}")
                            // Returning here skips the final emit, so a not-OK response goes
                            // downstream only as the Error above and never also as Success.
                            return@collect
                        }
                    }
                }
                emit(netWorkResult)
            }
        }
            .launchIn(this)
    }

    /**
     * Submits an answer together with an evaluation, sending its score and its result object in
     * the request.
     */
    fun submitReadAnswer(
        type: Int,
        bookId: String,
        unitId: Int,
        resourceId: Long,
        sessionId: String?,
        content: String,
        last: Boolean,
        localUrl: String,
        detail: EvalResult,
    ) {
        val readAnswerList = Ref.ObjectRef<MutableList<ReadReportReq>>()
        // The score stays 0 when the evaluation has no result: a result with overall 85 sends 85,
        // a null result sends 0.
        var score = 0
        if (detail.result != null){
            score = detail.result!!.overall
        }

        readAnswerList.element =
            arrayListOf(ReadReportReq(score, resourceId, sessionId, content, null, detail.result))
        // From here on the pipeline matches the first overload step for step, including the
        // Loading start, the IO dispatcher and the not-OK conversion.
        val request = flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            emit(
                NetWorkResult.Success<ApiResponse<ReadReportResp>>(
                    primaryRepository.submitReadAnswer(
                        readAnswerList.element,
                        unitId,
                        bookId,
                        type,
                        resourceId,
                        last
                    )
                )
            )
        }
            .onStart { emit(NetWorkResult.Loading) }
            .catch {
                Log.w("SubmitReadAnswer", "submitReadAnswer failed", it)
                emit(
                    NetWorkResult.Error(
                        cause = ExceptionWrapper.wrapException(it, it),
                        code = if (it is HttpException) it.code() else -1,
                        message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
                    )
                )
            }
            .flowOn(Dispatchers.IO)
        // A response whose status is not OK is passed on as an error
        flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            request.collect { netWorkResult ->
                if (netWorkResult.hasData) {
                    val data = netWorkResult.getOrNull()
                    if (data is ApiResponse<*>) {
                        if (!data.isStatusOK) {
                            emit(
                                NetWorkResult.Error(
                                    message = data.msg,
                                    code = data.code,
                                )
                            )
                            Log.w("SubmitReadAnswer", "submitReadAnswer not OK: ${data.code} ${data.msg}")
                            return@collect
                        }
                    }
                }
                emit(netWorkResult)
            }
        }.launchIn(this)
    }
}
