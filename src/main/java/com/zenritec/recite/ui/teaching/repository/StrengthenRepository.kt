/*
 * Wraps three PrimaryApi calls as cold flows of NetWorkResult, and turns a callback-based audio
 * upload into a suspending call that returns a URL. Each flow method runs its service call on
 * Dispatchers.IO and turns any thrown exception into an Error. It then wraps that upstream in an
 * outer flow that turns a Success whose ApiResponse body fails isStatusOK into an Error. Nothing
 * runs until a caller collects. The outer flow runs in the collector's context, while the network
 * call stays on IO.
 */
package com.zenritec.recite.ui.teaching.repository

import api.ApiServiceProvider
import app.base2.ApiResponse
import app.base2.BaseModel
import app.word.model.UserRights
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.StrengthenReportRequest
import com.zenritec.recite.net.bean.primary.StrengthenRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import kotlin.coroutines.resume
import upload.StorageApi
import upload.UploadHelper

class StrengthenRepository {
    /**
     * Resolved lazily on first use and shared by all three flow methods.
     */
    private val service: PrimaryApi by ApiServiceProvider.lazyApiService();

    fun getStrengthenStatus(request: StrengthenRequest): Flow<NetWorkResult<ApiResponse<UserRights>>> {
        return flow<NetWorkResult<ApiResponse<UserRights>>> {
            emit(NetWorkResult.Success(service.getStrengthenStatus(request)))
        }.catch {
            // The catch sits before flowOn, so it handles exceptions from the service call. An
            // HttpException keeps its status code and message; any other throwable gets code -1
            // and the fixed connection-error message.
            emit(NetWorkResult.Error(cause = Exception(it), code = if (it is HttpException) it.code() else -1, message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"))
        }.flowOn(Dispatchers.IO).let { upstream ->
            flow<NetWorkResult<ApiResponse<UserRights>>> {
                // Each upstream item is checked here. For example, a Success whose body reports a
                // failed status with msg "x" and code 5 is emitted as Error(message = "x", code =
                // 5), and return@collect drops the original Success. Loading and Error items pass
                // through unchanged.
                upstream.collect { response ->
                    // A successful response whose body reports a failed status becomes an error
                    if (response.hasData()) {
                        val data = response.getOrNull()
                        // The body's own msg and code are carried into the Error, but no cause is
                        // set on it.
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            return@collect
                        }
                    }
                    emit(response)
                }
            }
        };
    }

    fun reportStrengthen(request: StrengthenReportRequest): Flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
        return flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
            emit(NetWorkResult.Success(service.reportStrengthen(request)))
        }.onStart {
            // Because onStart comes before catch, collectors always see Loading first. If the call
            // throws, they see Loading and then Error. getStrengthenStatus emits no Loading.
            emit(NetWorkResult.Loading)
        }.catch {
            // Unlike getStrengthenStatus, the cause passes through ExceptionWrapper.wrapException
            // instead of Exception(it); code and message follow the same HttpException rule.
            emit(NetWorkResult.Error(cause = ExceptionWrapper.wrapException(it, it), code = if (it is HttpException) it.code() else -1, message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"))
        }.flowOn(Dispatchers.IO).let { upstream ->
            flow<NetWorkResult<ApiResponse<ReportStudyPlanInfo>>> {
                upstream.collect { response ->
                    // A successful response whose body reports a failed status becomes an error
                    if (response.hasData()) {
                        val data = response.getOrNull()
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            return@collect
                        }
                    }
                    emit(response)
                }
            }
        };
    }

    /**
     * 开始加强
     */
    fun startStrengthen(request: StrengthenRequest): Flow<NetWorkResult<ApiResponse<BaseModel>>> {
        return flow<NetWorkResult<ApiResponse<BaseModel>>> {
            emit(NetWorkResult.Success(service.startStrengthen(request)))
        }.onStart {
            // The chain is the same as reportStrengthen: Loading, then Success or Error, then the
            // body-status check in the outer flow.
            emit(NetWorkResult.Loading)
        }.catch {
            emit(NetWorkResult.Error(cause = ExceptionWrapper.wrapException(it, it), code = if (it is HttpException) it.code() else -1, message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"))
        }.flowOn(Dispatchers.IO).let { upstream ->
            flow<NetWorkResult<ApiResponse<BaseModel>>> {
                upstream.collect { response ->
                    // A successful response whose body reports a failed status becomes an error
                    if (response.hasData()) {
                        val data = response.getOrNull()
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            return@collect
                        }
                    }
                    emit(response)
                }
            }
        };
    }

    /**
     * Returns the uploaded file's URL or null. It gives null for an empty path, a null or empty
     * result list, a null URL, or an upload failure, and none of these cases throws.
     */
    suspend fun uploadAndGetAudioUrl(audioFilePath: String): String? {
        return suspendCancellableCoroutine { continuation ->
            if (audioFilePath.isEmpty()) {
                // An empty path resumes at once and never starts an upload.
                if (continuation.isActive) continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            UploadHelper.uploadPlain(audioFilePath, object : StorageApi.UploadCallback {
                override fun onSuccess(results: List<StorageApi.UploadResult>?) {
                    // Only the first result is used; with two results, the second URL is ignored.
                    val url = results?.firstOrNull()?.url
                    if (url != null) {
                        if (continuation.isActive) continuation.resume(url)
                    } else if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
                // Progress is ignored; the suspension resumes only on success or failure.
                override fun onProgress(current: Long, total: Long) {}
                override fun onFailure(error: Throwable?) {
                    // The isActive checks keep the code from resuming a continuation that was
                    // already cancelled or resumed.
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }
}
