/*
 * Loads the root list for one tag through the model's card API and passes each result state to a
 * RootListResultCollector. The request flow emits Loading first, then Success with the response,
 * or Error when the call throws, and runs upstream on the IO dispatcher. A second flow re-emits
 * those states but turns a successful response whose status is not OK into an Error.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

class QueryRootListAction(
    private val tagId: Int,
    private val model: ListViewModel
) {

    /**
     * Returns a deferred call: nothing is requested until the returned lambda is invoked from a
     * coroutine.
     */
    fun execute(): suspend () -> Unit {
        return { run() }
    }

    suspend fun run() {
        val svc = model.cardApi
        val baseFlow = flow<NetWorkResult<ApiResponse<CalroVikState>>> {
            val r: ApiResponse<CalroVikState> = svc.listCalroVik(tagId)
            emit(NetWorkResult.Success(r))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val wrapped = ExceptionWrapper.wrapException(e, e)
            emit(
                NetWorkResult.Error(
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                    code = if (e is HttpException) e.code() else -1,
                    cause = wrapped
                )
            )
        }.flowOn(Dispatchers.IO)

        // Successful responses whose status is not OK are turned into errors
        val wrappedFlow = flow {
            baseFlow.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK()) {
                        emit(NetWorkResult.Error(code = data.code, message = data.msg))
                        // Skips the original Success, so the collector sees the Error carrying the
                        // response's code and msg instead.
                        return@collect
                    }
                }
                emit(result)
            }
        }

        // Collection runs in the caller's context; only the stages above flowOn use the IO
        // dispatcher.
        wrappedFlow.collect(RootListResultCollector(model))
    }
}
