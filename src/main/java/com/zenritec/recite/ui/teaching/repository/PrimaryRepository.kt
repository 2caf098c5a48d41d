/*
 * Wraps the teaching screens' server calls and file uploads in coroutine-friendly forms, either
 * cold Flows of NetWorkResult or suspend functions that return a value. Most flow methods share
 * one shape: an inner flow makes a single service call and emits Success, a catch turns any thrown
 * error into Error with the HTTP status or -1, flowOn moves that work to Dispatchers.IO, and an
 * outer flow passes each item through an ExerciseRestartCollector. The upload methods bridge the
 * callback-based StorageApi to coroutines and resolve to the first result's url or null. Nothing
 * runs until a flow is collected, and each new collection repeats the request.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.kt.launch.launchFlow
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import java.io.FileInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.recite.model.ReadReportResp
import app.base2.ApiResponse
import retrofit2.HttpException
import upload.StorageApi
import upload.StorageProxy
import app.config.env.EnvironmentManager
import java.io.File
import java.io.InputStream
import api.ApiServiceProvider
import app.base2.BaseModel
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.bean.primary.LearnReportRequest
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import app.recite.model.ReadReportReq
import app.recite.model.WordSelectRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import app.learn.QuestionSession
import app.word.model.PlanUnit
import app.word.model.StudyPlan
import app.recite.event.StudyStatistics
import upload.UploadHelper

/**
 * Holds no state apart from the service delegate, so separate instances behave the same and each
 * method builds a fresh request.
 */
class PrimaryRepository {

    /**
     * The delegate resolves the API on first access, so no API object is created until a method
     * below touches it; every method then uses this one instance.
     */
    val service: PrimaryApi by ApiServiceProvider.lazyApiService()

    /**
     * Suspends until a terminal storage callback fires and returns the first upload result's url,
     * or null for a null or empty result list or a failed upload. The stream is copied and closed
     * inside uploadFileStream before the upload starts, so an I/O error while copying is thrown
     * from this call rather than turned into null.
     */
    suspend fun uploadAndGetAudioUrl(
        inputStream: FileInputStream
    ): String? {
        return suspendCancellableCoroutine { continuation ->
            StorageProxy()
                .uploadFileStream(
                    inputStream,
                    "file",
                    object : StorageApi.UploadCallback {
                        // Progress is ignored; only onSuccess and onFailure resume the coroutine.
                        override fun onProgress(current: Long, total: Long) {
                        }

                        override fun onSuccess(list: List<StorageApi.UploadResult>?) {
                            // Only the first result is read; any further results in the list are
                            // dropped.
                            val mediaUrl = list?.firstOrNull()
                            if (mediaUrl != null) {
                                // Skips the resume when the continuation is no longer active, for
                                // example because the caller was cancelled or an earlier callback
                                // already resumed it; resuming a continuation that was already
                                // resumed throws.
                                if (continuation.isActive) {
                                    continuation.resume(mediaUrl.url)
                                }
                            } else {
                                if (continuation.isActive) {
                                    continuation.resume(null)
                                }
                            }
                        }

                        // The Throwable is dropped, so callers cannot tell a failed upload from an
                        // empty result; both give null.
                        override fun onFailure(e: Throwable?) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    })
        }
    }

    /**
     * Sends the four values as a string map, e.g. unitId 12 and autoRetryCount 0 become "12" and
     * "0". launchFlow receives that map, and the value its lambda gets is forwarded unchanged to
     * service.resetPlanUnit; error handling and threading are whatever launchFlow applies.
     */
    suspend fun resetPlanUnit(
        unitId: Int,
        autoRetryCount: Int,
        status: String, bookId: String
    ): Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
        return launchFlow(mapOf("unitId" to "$unitId", "autoRetryCount" to "$autoRetryCount", "status" to status, "bookId" to bookId)) {
            service.resetPlanUnit(
                it
            )
        }
    }

    /**
     * Although marked suspend, this only assembles flows. The request runs when the result is
     * collected, in the collector's context, because no flowOn is applied. Results pass two
     * stages: upstream turns thrown failures into Error, then the outer flow turns server-side
     * rejections carried inside a Success into Error.
     */
    suspend fun submitExerciseBase(
        reportReq: List<ReadReportReq>,
        unitId: Int,
        bookId: String,
        type: Int,
        resourceId: Long,
        last: Boolean
    ): Flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
        val upstream = flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            emit(
                NetWorkResult.Success(
                    service.submitExercise(reportReq, unitId, bookId, type, resourceId, last)
                )
            )
        }.catch { e ->
            val error = Exception(e)
            // An HTTP failure keeps its status code and exception message. Anything else, such as
            // a timeout or a parse error, gets code -1 and the fixed network-error text.
            val isHttpError = e is HttpException
            val code = if (isHttpError) (e as HttpException).code() else -1
            val msg = if (isHttpError) e.message else "网络连接异常，请检查后重试"
            // The original throwable is kept as the cause of the new Exception, so callers can
            // still inspect it.
            emit(
                NetWorkResult.Error(
                    NetWorkResult.Error.ErrorReason.UnknownReason,
                    msg,
                    null,
                    code, error
                )
            )
        }
        // 成功结果里的业务状态不是成功时，转成错误结果
        return flow {
            // Error items from upstream pass through unchanged; only a Success whose ApiResponse
            // reports a failed status is rewritten.
            upstream.collect { result ->
                if (result is NetWorkResult.Success) {
                    val data = result.getOrNull()
                    // Example: a Success whose ApiResponse has isStatusOK false and code c is
                    // emitted as Error with code c and the server msg and no exception. It carries
                    // the same UnknownReason as a transport failure, so only the code and message
                    // tell the two apart.
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(
                            NetWorkResult.Error(
                                NetWorkResult.Error.ErrorReason.UnknownReason,
                                data.msg,
                                null,
                                data.code, null
                            )
                        )
                        // Returns from the collect lambda only. The rewritten item replaces the
                        // original, and collection of upstream goes on.
                        return@collect
                    }
                }
                // Reached by Error items and by successes whose status is OK.
                emit(result)
            }
        }
    }


    /**
     * Calls the service directly, without a flow. HTTP and network exceptions reach the caller as
     * thrown exceptions, and a non-OK status comes back inside the ApiResponse unchanged.
     */
    suspend fun submitReadAnswer(
        reportReq: List<ReadReportReq>,
        unitId: Int,
        bookId: String,
        type: Int,
        duration: Long,
        finish: Boolean
    ): ApiResponse<ReadReportResp> {

        return service.submitExercise(reportReq, unitId, bookId, type, duration, finish)
    }

    /**
     * A null or empty path resolves to null at once, without touching the uploader. Otherwise the
     * path is uploaded through UploadHelper.uploadPlain.
     */
    suspend fun uploadAndGetAudioUrl(audio: String?): String? {
        return suspendCancellableCoroutine { continuation ->
            if (audio.isNullOrEmpty()) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            } else {
                UploadHelper.uploadPlain(audio, object : StorageApi.UploadCallback {
                    override fun onSuccess(list: List<StorageApi.UploadResult>?) {
                        if (continuation.isActive) {
                            // The safe-call chain gives null when the list is null or empty, so
                            // success without results looks the same as failure.
                            continuation.resume(list?.firstOrNull()?.url)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onProgress(current: Long, total: Long) {}
                })
            }
        }
    }

    /**
     * Handles transport errors only: unlike the ReadReportReq overload, it never checks the
     * ApiResponse status, so a rejected submission still arrives as Success. The call and the
     * catch run on Dispatchers.IO.
     */
    fun submitExerciseBase(
        reportReq: List<WordSelectRecord>,
        unitId: Int,
        bookId: String,
        type: Int,
        duration: Long,
        finish: Boolean
    ): Flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
        val result = flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            emit(
                NetWorkResult.Success(
                    service.submitExerciseBase(
                        reportReq,
                        unitId,
                        bookId,
                        type,
                        duration,
                        finish
                    )
                )
            )
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            // Emitting from catch turns the failure into a normal item, so the flow completes
            // instead of throwing to the collector.
            emit(error)
        }.flowOn(Dispatchers.IO)
        // flowOn affects only the part above it, so this outer flow runs in the collector's
        // context. Each item is handed to an ExerciseRestartCollector wrapped around this outer
        // collector, so what callers finally receive is decided by that class.
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取单词详情
     */
    fun getWordInfo(word: String, types: List<Int>?): Flow<NetWorkResult<ApiResponse<WordInfo>>> {
        val result = flow<NetWorkResult<ApiResponse<WordInfo>>> {
            // The body has no emit of its own. Unless fetchWordInfo emits, the inner flow
            // completes with no item, and only a thrown error produces an Error. Type codes go out
            // as strings, e.g. [1, 2] becomes ["1", "2"], and a null list stays null.
            fetchWordInfo(service, word, types?.map { it.toString() })
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    fun getItemDetail(
        bookId: String,
        itemId: String
    ): Flow<NetWorkResult<ApiResponse<WordInfo>>> {
        val result = flow<NetWorkResult<ApiResponse<WordInfo>>> {
            // The flow's own collector is passed in as this, so fetchItemDetail decides what, if
            // anything, is emitted. Anything it throws still ends in the catch below.
            fetchItemDetail(this, Unit, bookId, itemId)
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 报告复习情况
     */
    fun reportReview(learnReportRequest: LearnReportRequest): Flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
        // The Success wraps whatever ApiResponse the server returned, including one whose status
        // is not OK. Of the flow methods, only the ReadReportReq submitExerciseBase converts such
        // responses into Error.
        val result = flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
            val response = service.reportReview(learnReportRequest)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 报告学习情况
     */
    fun reportStudy(learnReportRequest: LearnReportRequest): Flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
        val result = flow<NetWorkResult<ApiResponse<ReportStudyResponse>>> {
            // Same single-call shape as reportReview, sending the same request type to a different
            // service method.
            val response = service.reportStudy(learnReportRequest)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 报告学习状态
     */
    fun reportState(learnReportRequest: LearnReportRequest): Flow<NetWorkResult<ApiResponse<LearnReportData>>> {
        val result = flow<NetWorkResult<ApiResponse<LearnReportData>>> {
            // The response type differs from reportStudy (LearnReportData), but errors take the
            // same path through catch.
            val response = service.reportState(learnReportRequest)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 上报健身房单词学习情况
     * @param bookId 书籍编号
     */
    fun reportGymWordLearn(bookId: String): Flow<NetWorkResult<Unit>> {
        val result = flow<NetWorkResult<Unit>> {
            // Both maps are sent empty and the response is discarded, so Success(Unit) means only
            // that the call returned without throwing.
            service.reportGymWordLearn(HashMap(), HashMap())
            emit(NetWorkResult.Success(Unit))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取书籍简略详情
     */
    fun getBookSummary(bookId: String): Flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
        val result = flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
            // bookId goes to the service as given; a blank id still makes the request.
            val response = service.getBookSummary(bookId)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取单元详情
     */
    fun getExerciseSummary(
        bookId: String,
        unitId: String
    ): Flow<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>> {

        val result = flow<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>> {
            // Both ids travel as strings exactly as passed; nothing is parsed or checked here.
            val response = service.getExerciseSummary(bookId, unitId)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    fun gymEvaluate(map: Map<String, String>): Flow<NetWorkResult<ApiResponse<QuestionSession>>> {
        val result = flow<NetWorkResult<ApiResponse<QuestionSession>>> {

            // The map is forwarded as it is, and an empty map still makes the request.
            val response = service.gymEvaluate(map)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    fun reportEvaluateWordProgress(queryMap: HashMap<String, String>): Flow<NetWorkResult<Unit>> {
        val result = flow<NetWorkResult<Unit>> {
            // Emits Success(Unit) at once without any request, so the inner flow always yields
            // exactly one success item.
            emit(NetWorkResult.Success(Unit))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取学习统计信息
     */
    fun getStatistics(): Flow<NetWorkResult<ApiResponse<StudyStatistics>>> {
        val result = flow<NetWorkResult<ApiResponse<StudyStatistics>>> {
            // Takes no arguments, so every collection fetches the current statistics again.
            val response = service.getStatistics()
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取书籍详情
     */
    fun getBookDetail(bookId: String): Flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
        // The explicit type on result is a declaration only. The behavior matches getBookSummary
        // except for the service method called.
        val result: Flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> =
            flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
                val response = service.getBookDetail(bookId)
                emit(NetWorkResult.Success(response))
            }.catch { e ->
                val error = NetWorkResult.Error(
                    exception = Exception(e),
                    code = if (e is HttpException) e.code() else -1,
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                )
                emit(error)
            }.flowOn(Dispatchers.IO)

        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取推荐单词
     * @param planId 计划ID
     */
    fun getRecommendWords(planId: String): Flow<NetWorkResult<ApiResponse<StudyPlan>>> {
        val result = flow<NetWorkResult<ApiResponse<StudyPlan>>> {
            // planId is passed through untouched, and the StudyPlan comes back inside the
            // ApiResponse as the server sent it.
            val response = service.getRecommendWords(planId)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * Unlike the other flow methods, this one retries server errors before converting them.
     * retryWhen sits ahead of catch so it sees the raw exception; once catch has emitted an Error
     * there is nothing left to retry.
     */
    fun resetPlanUnit(resetPlanUnitQuest: PlanUnit): Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
        val result: Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> =
            flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
                // planId!! throws inside the flow when planId is null. That exception is not an
                // HttpException, so it is not retried and ends as an Error with code -1 and the
                // network-error text.
                val response = service.resetPlanUnit(mapOf("planId" to resetPlanUnitQuest.planId!!, "unitId" to resetPlanUnitQuest.unitId.toString()))
                emit(NetWorkResult.Success(response))
            }.retryWhen { cause, attempt ->
                if (cause is HttpException) {
                    // attempt counts from 0, so a status of 500 or above is retried at most three
                    // times, four calls in total, with no delay between them. For example, four
                    // 503 replies end in an Error with code 503, while a 404 fails on the first
                    // try.
                    attempt < 3 && cause.code() >= 500
                } else {
                    // Any non-HTTP cause, such as a dropped connection, goes straight to catch
                    // without retrying.
                    false
                }
            }.catch { e ->
                val error = NetWorkResult.Error(
                    exception = Exception(e),
                    code = if (e is HttpException) e.code() else -1,
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                )
                emit(error)
            }.flowOn(Dispatchers.IO)


        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 获取学习信息
     * @param plan_id 计划ID
     * @param unitIndex 单元索引
     * @param stateHash 学习状态哈希值
     */
    fun fetchLearnInfo(
        plan_id: String,
        unitIndex: Int,
        stateHash: String
    ): Flow<NetWorkResult<ApiResponse<LearnInfoResponse>>> {
        val result = flow<NetWorkResult<ApiResponse<LearnInfoResponse>>> {
            // The named arguments send unitIndex in the service's unitId slot and plan_id as
            // planId; stateHash is forwarded unchanged.
            val response = service.fetchLearnInfo(
                planId = plan_id, unitId = unitIndex, stateHash = stateHash
            )
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    fun fetchReviewInfo(
        plan_id: String, unitIndex: Int
    ): Flow<NetWorkResult<ApiResponse<ReviewInfoResponse>>> {
        val result = flow<NetWorkResult<ApiResponse<ReviewInfoResponse>>> {
            // plan_id goes positionally as the service's first parameter, and unitIndex goes by
            // name as unitId.
            val response = service.fetchReviewInfo(
                plan_id, unitId = unitIndex
            )
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }

    /**
     * 从练习室开始
     */
    fun exerciseRestart(
        bookId: String, unitId: Int, type: Int
    ): Flow<NetWorkResult<ApiResponse<BaseModel>>> {
        val result = flow<NetWorkResult<ApiResponse<BaseModel>>> {
            // Only bookId is named and the rest are positional. That works only while bookId stays
            // in its own position, so reordering the service parameters would break this call.
            val response = service.exerciseRestart(bookId = bookId, unitId, type)
            emit(NetWorkResult.Success(response))
        }.catch { e ->
            val error = NetWorkResult.Error(
                exception = Exception(e),
                code = if (e is HttpException) e.code() else -1,
                message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            )
            emit(error)
        }.flowOn(Dispatchers.IO)
        return flow { result.collect(ExerciseRestartCollector(this)) }
    }
}

/**
 * Uploads a stream as uploadAndGetAudioUrl(String) uploads a recording: the bytes go to a file of
 * that name in the cache folder, which is uploaded with UploadHelper.uploadPlain's module and type.
 */
private fun StorageApi.uploadFileStream(stream: InputStream, name: String, callback: StorageApi.UploadCallback) {
    // Each call writes to the cache folder under the given name, so calls that use the same name
    // overwrite one shared file.
    val file = File(EnvironmentManager.getInstance().context.cacheDir, name)
    // Both streams are closed by use even if the copy fails, so the caller's stream is consumed
    // and closed here. An IOException escapes before upload is reached.
    stream.use { input -> file.outputStream().use { input.copyTo(it) } }
    // The callback is handed to upload unchanged, so its terminal calls are the ones
    // uploadAndGetAudioUrl waits on.
    upload(file.path, 17, 9, callback)
}
