/*
 * Applies each like result to the view model: loading flag, like-count change and toasts.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.WordCardManager
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class LikeResultCollector (private val model: ListViewModel, private val liked: Boolean) : FlowCollector<NetWorkResult<ApiResponse<BaseModel>>> {
        override suspend fun emit(value: NetWorkResult<ApiResponse<BaseModel>>) {
            handleLikeResult(value)
        }
        private fun handleLikeResult(result: NetWorkResult<ApiResponse<BaseModel>>) {
            // Reset on every result, so it stays true only while Loading is the latest.
            model.loadingLiveData.value = result is NetWorkResult.Loading
            if (result is NetWorkResult.Success) {
                // The delta mirrors the toggle: un-liking a liked card gives -1, and liking gives
                // 1.
                model.resultCountLiveData.value = if (liked) -1 else 1

                // 添加收藏提示
                if (!AppSettings.getInstance().isWordCardLikeTipShown()) {
                    val manager = WordCardManager.instance
                    // The tip is marked shown only when it is actually displayed, so a like while
                    // expanded leaves it pending for later.
                    if (!manager.isExpanded) {
                        ToastHelper.showSafely("喜欢的单词卡可在首页下拉查看哦~")
                        AppSettings.getInstance().markWordCardLikeTipShown()
                    }
                }
            }
            if (result is NetWorkResult.Error) {
                // Errors report a zero delta.
                model.resultCountLiveData.value = 0
                ToastHelper.showSafely("网络连接异常，请检查后重试")
            }
        }
}
