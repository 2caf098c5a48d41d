/*
 * Loads one feedback detail by id and exposes it to the UI as three derived LiveData streams.
 * Calling getFeedBackDetail pushes an id into a request LiveData, and switchMap turns each id into
 * a flow. That flow emits Loading first, then the API result on the IO dispatcher, or an Error
 * built from the thrown exception. A second flow turns responses whose business status is not OK
 * into Error results, and uploadData, showLoading and errorData all map that one outcome.
 */
package com.zenritec.recite.ui.mine.vm

import com.zenritec.recite.net.api.MineApi
import api.ApiServiceProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import app.base2.ApiResponse
import app.learn.model.FeedbackDetail

import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

/**
 * Description: 反馈详情vm，负责获取反馈详情
 */
class FeedBackDetailVM : BaseViewModel() {

    private val mineApi: MineApi by ApiServiceProvider.lazyApiService()
    /**
     * switchMap drops the previous id's LiveData whenever a new id is set here, so only the latest
     * request reaches observers.
     */
    private val feedBackDetailReq = MutableLiveData<Int>()

    private val feedBackDetailResp: LiveData<NetWorkResult<ApiResponse<FeedbackDetail>>> =
        feedBackDetailReq.switchMap { id ->
            val upstream = flow<NetWorkResult<ApiResponse<FeedbackDetail>>> {
                emit(NetWorkResult.Success(mineApi.getFeedBackDetail(id)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                val isHttpError = e is HttpException
                // Failures that are not HTTP errors, such as connection errors, get code -1 and a
                // fixed network message instead of the exception's text.
                val code = if (isHttpError) (e as HttpException).code() else -1
                val msg = if (isHttpError) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }.flowOn(Dispatchers.IO)

            // 请求成功但业务状态非OK时，转为错误结果
            flow<NetWorkResult<ApiResponse<FeedbackDetail>>> {
                upstream.collect { result ->
                    if (result.hasData()) {
                        val response = result.getOrNull()
                        // A call that succeeds can still report a failed business status; it
                        // becomes an Error with the server's msg and code and no exception.
                        if (response is ApiResponse<*> && !response.isStatusOK()) {
                            emit(NetWorkResult.Error(message = response.msg, code = response.code))
                        } else {
                            emit(result)
                        }
                    } else {
                        emit(result)
                    }
                }
            }.asLiveData()
        }

    val uploadData =
        feedBackDetailResp.map { it.getOrNull()?.data }

    val showLoading = feedBackDetailResp.map { it.isLoading() }

    /**
     * Null means no error state; an error without a message becomes an empty string, so it still
     * counts as an error.
     */
    val errorData = feedBackDetailResp.map {
        if (it.isError()) {
            it.getErrorMessage() ?: ""
        } else {
            null
        }
    }


    fun getFeedBackDetail(id: Int) {
        feedBackDetailReq.value = id
    }


}
