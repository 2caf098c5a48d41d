/*
 * Handles share-code lookup results of the type groupLikeUrlFlow produces by updating the view
 * model's clip_board popup entry, then calls checkPopups on both success and error.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.recite.model.FileUtils
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class GroupLikeUrlCollector(private val model: LearnFragmentViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<FileUtils>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<FileUtils>>) {
        when (result) {
            is NetWorkResult.Success -> {
                val url = result.data.data?.url
                // A null or empty URL clears the popup slot and the hasClipBoardUrl flag, and any
                // other URL fills the slot with an UriInfo of kind clip_board.
                if (url.isNullOrEmpty()) {
                    model.popups["clip_board"] = null
                    model.hasClipBoardUrl = false
                } else {
                    model.popups["clip_board"] = LearnFragmentViewModel.UriInfo(url, "", "clip_board")
                }
                model.checkPopups()
            }
            NetWorkResult.Loading -> Unit
            is NetWorkResult.Error -> {
                model.setLoading(false)
                model.checkPopups()
                ToastHelper.showSafely(result.message)
                val exception = result.exception
                // Errors without an exception, or with a non-HTTP one, re-read the clipboard,
                // while an HTTP error response does not call updateClipBoard.
                if (!(exception != null && exception is HttpException)) {
                    model.updateClipBoard()
                }
            }
            else -> Unit
        }
    }
}
