/*
 * Applies word-book clone results to LearnFragmentViewModel. An Error ends loading, rechecks
 * popups and shows a toast. A Success stores the invitation, queues the shared-word-book popup and
 * rechecks popups. Loading is ignored.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.utils.ToastHelper
import app.base2.ApiResponse
import app.collect.BookInvitation
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class WordBookCollector(private val viewModel: LearnFragmentViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<BookInvitation>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<BookInvitation>>) = with(viewModel) {
        when (value) {
            is NetWorkResult.Error -> {
                setLoading(false)
                checkPopups()
                ToastHelper.showSafely(value.message)
                val exception = value.exception
                // The error view appears for any exception that is not an HttpException, including
                // none; HTTP failures get only the toast.
                if (exception !is HttpException) {
                    showError()
                }
            }

            is NetWorkResult.Success -> {
                bookInvitation = value.data.data
                popups["key_show_shared_word_book"] =
                    LearnFragmentViewModel.UriInfo("", "", "key_show_shared_word_book")
                checkPopups()
            }

            else -> {}
        }
    }
}
