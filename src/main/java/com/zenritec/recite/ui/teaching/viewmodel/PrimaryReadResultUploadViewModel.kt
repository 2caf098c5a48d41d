/*
 * Uploads a spoken-reading recording and then submits the reading report, exposing progress as
 * LiveData for the UI. Calling uploadReadResult stores a request pair, and the switchMap reacts by
 * building a fresh flow from getFlowUploadFlow. That flow first uploads the local audio, writes
 * the returned URL into the request, and then submits the report. Observers see Loading first,
 * then either Success or Error, and a server reply with a failed status is turned into Error.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import app.base2.ApiResponse
import app.recite.model.ReadReportReq
import app.recite.model.ReadReportReqExtra
import app.recite.model.ReadReportResp

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

open class PrimaryReadResultUploadViewModel : ViewModel() {

    val repository = PrimaryRepository()

    /**
     * Holds the latest request. Each new value restarts the pipeline through switchMap, so the
     * result of an earlier request is no longer observed.
     */
    private val uploadContentLiveData =
        MutableLiveData<Pair<ReadReportReq, ReadReportReqExtra>>()

    var uploadResponseLiveData: LiveData<NetWorkResult<ApiResponse<ReadReportResp>>> =
        uploadContentLiveData.switchMap { pair ->
            getFlowUploadFlow(pair)
                .onStart { emit(NetWorkResult.Loading) }
                .catch {
                    // Any exception from the upload or the submit becomes an Error. HTTP failures
                    // keep their status code, so a 500 response gives code 500, and all other
                    // failures give -1.
                    emit(
                        NetWorkResult.Error(
                            code = if (it is HttpException) {
                                it.code()
                            } else {
                                -1
                            },
                            exception = Exception(it),
                            message = it.message
                        )
                    )
                }
                .let { source ->
                    // A response that arrived but reports a failed status is passed on as an error
                    flow<NetWorkResult<ApiResponse<ReadReportResp>>> {
                        source.collect { result ->
                            if (result.hasData()) {
                                val model = result.getOrNull()
                                if (model is ApiResponse<*> && !model.isStatusOK()) {
                                    emit(
                                        NetWorkResult.Error(
                                            message = model.msg,
                                            code = model.code
                                        )
                                    )
                                    // Skips the emit below so a failed response is not also passed
                                    // on as a result.
                                    return@collect
                                }
                            }
                            emit(result)
                        }
                    }
                }.asLiveData()
        }

    /**
     * The two steps must run in this order, because the submitted request carries the audio URL
     * returned by the upload.
     */
    fun getFlowUploadFlow(pair: Pair<ReadReportReq, ReadReportReqExtra>): Flow<NetWorkResult<ApiResponse<ReadReportResp>>> = flow {
        emit(Pair(pair.first, pair.second.localUrl))
    }.map {
        // Upload the local recording and attach its URL to the request
        it.first.userAudioUrl = repository.uploadAndGetAudioUrl(it.second)
        it.first
    }.flatMapLatest {
        flow {
            // This is the same request object updated in the map step above, sent as a one-item
            // list.
            val listReq = arrayListOf(pair.first)
            val data = repository.submitReadAnswer(
                listReq,
                pair.second.unitId,
                pair.second.bookId,
                pair.second.type,
                pair.second.resourceId,
                pair.second.last
            )
            emit(NetWorkResult.Success(data))
        }
    }.flowOn(Dispatchers.IO)

    fun uploadReadResult(request: Pair<ReadReportReq, ReadReportReqExtra>) {
        // Setting value must happen on the main thread, and each call starts a new upload.
        uploadContentLiveData.value = request
    }

}
