/*
 * Wraps each unit-test and exercise call of the remote API in a cold Flow of NetWorkResult values,
 * so nothing is sent until a collector starts, and each new collection sends the request again.
 * Inside each method, the inner flow calls a suspend method on the service and emits Success. Some
 * methods first emit Loading through onStart. The catch step turns a thrown exception into Error,
 * and flowOn moves all of that onto the IO dispatcher. An outer flow then re-emits every result in
 * the collector's own context, checking the ApiResponse status on the way.
 */
package com.zenritec.recite.ui.teaching.repository

import api.ApiServiceProvider
import app.base2.ApiResponse
import app.base2.BaseModel
import app.learn.UnitExamState
import app.learn.WordExamState
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.UnitExamAnswer
import com.zenritec.recite.net.bean.primary.UnitExamReportRequest
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

class UnitTestingRepository {

    /**
     * Every method reaches the network through this property. Because it is read inside the
     * upstream flow block, the access happens on the IO dispatcher.
     */
    val service: PrimaryApi by ApiServiceProvider.lazyApiService()

    /**
     * The operator order matters here. catch only sees exceptions from the steps above it,
     * including onStart. flowOn only moves those same upstream steps. The status check in let
     * therefore runs where the caller collects and is not covered by catch.
     */
    fun reportResult(unitId: Long, planId: String, answerList: List<UnitExamAnswer>) = flow<NetWorkResult<ApiResponse<UnitTestResponse>>> {
        // The request object is filled after construction, and the caller's answer list is
        // assigned as is.
        emit(NetWorkResult.Success(service.saveUnitExamAnswer(UnitExamReportRequest().also { it.planId = planId; it.unitId = unitId; it.list = answerList })))
    }.onStart {
        // Loading is emitted before the request, so a collector sees Loading and then exactly one
        // Success or Error.
        emit(NetWorkResult.Loading)
    }.catch {
        // For an HttpException with status 404, the Error carries code 404 and the exception's own
        // message. Any other failure, such as a dropped connection, gets code -1 and a fixed
        // fallback message. The cause is always wrapped in a new Exception.
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            // The outer flow re-emits every upstream item. A Success only reaches the status check
            // when hasData() holds, so Loading and Error pass through unchanged.
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    // A body that arrived over HTTP can still report failure. Its code and msg are
                    // copied into an Error that carries no exception.
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        // Leaving the lambda here skips the emit below, so the collector gets the
                        // Error instead of the original Success rather than both.
                        return@collect
                    }
                }
                // This is reached for Loading, Error, or a Success whose response status is OK.
                emit(result)
            }
        }
    }

    /**
     * The query map is passed through unchanged, and the shape of the pipeline matches
     * reportResult.
     */
    fun gymTrueQuestionDrill(map: Map<String, String>) = flow<NetWorkResult<ApiResponse<UnitExamState>>> {
        emit(NetWorkResult.Success(service.gymTrueQuestionDrill(map)))
    }.onStart {
        emit(NetWorkResult.Loading)
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }


    /**
     * With no onStart, the first and only item is either Success or Error, and no Loading is
     * shown. The response data type is nullable, so a successful status may still carry no exam.
     */
    fun getUnitExam(unitId: Long, bookId: String) = flow<NetWorkResult<ApiResponse<UnitExamResponse?>>> {
        emit(NetWorkResult.Success(service.getUnitExam(unitId, bookId)))
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }

    /**
     * This works like gymTrueQuestionDrill but without a Loading emission.
     */
    fun getArticleReading(map: Map<String, String>) = flow<NetWorkResult<ApiResponse<WordExamState>>> {
        emit(NetWorkResult.Success(service.getArticleReading(map)))
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }

    /**
     * 免费试看
     */
    fun freeTrialExam(unitId: Long, planId: String, bookId: String) = flow<NetWorkResult<ApiResponse<ArrayList<Long>>>> {
        // The request body is a map of mixed value types, with unitId as a Long and planId and
        // bookId as Strings.
        val map = HashMap<String, Any>()
        map["unitId"] = unitId
        map["planId"] = planId
        map["bookId"] = bookId
        // The response data is a list of Long values returned by the service. Loading is still
        // emitted first through onStart below.
        emit(NetWorkResult.Success(service.trialUnitExam(map)))
    }.onStart {
        emit(NetWorkResult.Loading)
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }


    /**
     * 练习重做
     */
    fun exerciseRestart(bookId: String, unitId: Int, type: Int) = flow<NetWorkResult<ApiResponse<BaseModel>>> {
        // There is no Loading step, so a caller that needs a progress state must set it before
        // collecting.
        emit(NetWorkResult.Success(service.exerciseRestart(bookId, unitId, type)))
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }

    /**
     * 免费体验——练习
     */
    fun freeTrialGym(bookId: String, unitId: Long, type: Int) = flow<NetWorkResult<ApiResponse<BaseModel>>> {
        // The upstream block emits nothing directly. Any result depends on what fetchFreeTrialGym
        // does with the service and the arguments, which are given in a different order than the
        // method's own parameters.
        fetchFreeTrialGym(service, unitId, type, bookId)
    }.onStart {
        // Loading is emitted before the block above runs. An exception thrown inside
        // fetchFreeTrialGym still becomes an Error through catch.
        emit(NetWorkResult.Loading)
    }.catch {
        emit(
            NetWorkResult.Error(
                exception = Exception(it),
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            )
        )
    }.flowOn(Dispatchers.IO).let { upstream ->
        // a response whose status is not OK is turned into an error
        flow {
            upstream.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }

}
