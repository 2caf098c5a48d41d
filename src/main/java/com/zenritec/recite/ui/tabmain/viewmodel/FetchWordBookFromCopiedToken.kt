/*
 * Fetches a word book from copied text, emitting a loading state when collection starts and
 * passing any exception to emitWordBookError. Each result is then reshaped before
 * WordBookCollector delivers it to the view model. Results without data and data that is not an
 * ApiResponse pass through unchanged. Data whose ApiResponse status is not OK becomes an error.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal suspend fun FetchWordBookFromCopiedToken(
    copiedText: String,
    viewModel: LearnFragmentViewModel
) {
    val apiService = viewModel.apiService
    val source = wordBookCloneFlow(copiedText, apiService)
        .catch { emitWordBookError(it) }
        .onStart { emitWordBookLoading() }
        .flowOn(Dispatchers.IO)

    flow {
        source.collect { wordBook ->
            if (wordBook.hasData()) {
                val response = wordBook.getOrNull()
                if (response !is ApiResponse<*>) {
                    emit(wordBook)
                    return@collect
                }
                // A response whose status is not OK is passed on as an error result
                if (!response.isStatusOK()) {
                    emit(
                        NetWorkResult.Error(
                            message = response.msg,
                            code = response.code,
                        ),
                    )
                    return@collect
                }
            }
            emit(wordBook)
        }
    }.collect(WordBookCollector(viewModel))
}
