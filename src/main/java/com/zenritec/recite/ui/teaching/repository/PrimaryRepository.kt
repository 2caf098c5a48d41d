package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getSuccessData
import com.zenritec.recite.net.kt.result.isSuccess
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

class PrimaryRepository {

    suspend fun uploadAndGetAudioUrl(
        inputStream: FileInputStream
    ): String? {
        // Suspends until the upload callback fires. Each resume is guarded by isActive, so a
        // callback arriving after cancellation or after an earlier resume is dropped instead of
        // resuming twice.
        return suspendCancellableCoroutine { continuation ->
            StorageApi()
                .uploadFileStream(
                    inputStream,
                    "file",
                    object : StorageApi.UploadCallback {
                        override fun onProgress(current: Long, total: Long) {
                        }

                        override fun onSuccess(list: List<StorageApi.UploadResult>?) {
                            // Only the first upload result's url is returned. A null or empty list
                            // resolves to null.
                            val mediaUrl = list?.firstOrNull()
                            if (mediaUrl != null) {
                                if (continuation.isActive) {
                                    continuation.resume(mediaUrl.url)
                                }
                            } else {
                                if (continuation.isActive) {
                                    continuation.resume(null)
                                }
                            }
                        }

                        // Failure resumes with null rather than throwing, so callers get the same
                        // null as for an empty result list.
                        override fun onFailure(e: Throwable?) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    })
        }
    }

    suspend fun resetPlanUnit(
        unitId: Int,
        autoRetryCount: Int,
        status: String, bookId: String
    ): Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
        return launchFlow {
            service.resetPlanUnit(
                unitId,
                autoRetryCount,
                status, bookId
            )
        }
    }

    suspend fun submitExerciseBase(
        reportReq: List<OnlineResource.ExerciseAnswerBody>,
        unitId: Int,
        bookId: String,
        type: Int,
        resourceId: Long,
        last: Boolean
    ): Flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
        val upstream = flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
            emit(
                NetWorkResult.Success(
                    service.submitExerciseBase(reportReq, unitId, bookId, type, resourceId, last)
                )
            )
        }.catch { e ->
            val error = Exception(e)
            val isHttpError = e is HttpException
            // Non-HTTP failures get code -1 and the fixed network message, while HTTP failures
            // keep their status code and message.
            val code = if (isHttpError) (e as HttpException).code() else -1
            val msg = if (isHttpError) e.message else "网络连接异常，请检查后重试"
            emit(
                NetWorkResult.Error(
                    null,
                    msg,
                    null,
                    code, error
                )
            )
        }
        // 成功结果里的业务状态不是成功时，转成错误结果
        return flow {
            upstream.collect { result ->
                if (result.isSuccess()) {
                    val data = result.getSuccessData()
                    // A transport success whose ApiResponse reports a non-OK status is turned into
                    // an Error carrying the response's msg and code, with no cause.
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(
                            NetWorkResult.Error(
                                null,
                                data.msg,
                                null,
                                data.code, null
                            )
                        )
                        // Skips the emit(result) below so the non-OK success is not also passed
                        // on.
                        return@collect
                    }
                }
                emit(result)
            }
        }
    }
}
