/*
 * Handles the server's reply to a request that marks words as familiar. On success it sets
 * familiar state 4 on the affected words, closes edit mode, records the marks in the parent view
 * model and refreshes the tab. A null or failed response shows the response error instead. The
 * overLimit flag is set before the request and decides whether only the first 2000 entries are
 * updated.
 */
package com.zenritec.recite.contextarticle

import android.view.Gravity
import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.utils.ToastHelper
import kotlin.jvm.internal.Ref
import app.review.LifeWord
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

internal class NormalContextArticleFragmentDoFamiliar4(
    private val overLimit: Ref.BooleanRef,
    private val fragment: NormalContextArticleFragment,
    private val words: List<WordItem>,
    private val lifeWords: List<LifeWord>
) : Function1<ApiResponse<BaseModel>?, Unit?> {
    override fun invoke(d: ApiResponse<BaseModel>?) {
        if (d != null && d.isStatusOK()) {
            if (overLimit.element) {
                // At most 2000 words are handled in a single operation
                val toastStr = "\u5df2\u5c06\u524d2000\u8bcd\u6807\u4e3a\u719f\u8bcd"
                val toastStr2 = "\u5355\u6b21\u6700\u591a\u64cd\u4f5c2000\u8bcd"
                CustomToast(
                    fragment.requireContext(),
                    Gravity.BOTTOM, DensityUtils.applyDimension(1, 100f).toInt(), toastStr,
                    toastStr2
                ).show()
                // subList throws if words holds fewer than 2000 items, so overLimit may only be
                // true for larger lists.
                val ovkToBeEasyList = words.subList(0, 2000)
                for (wordWrap in ovkToBeEasyList) {
                    wordWrap.word.setFamiliarState(4)
                }
            } else {
                for (wordWrap in words) {
                    wordWrap.word.setFamiliarState(4)
                }
            }
            fragment.parentViewModel.turnOffEdit()
            fragment.parentViewModel.markWords(fragment.tabInfo.tabType, lifeWords)
            // On tabs of type 1 and 2 the marked items are removed from the list; on other tabs
            // they stay and the list is redrawn.
            if (fragment.tabInfo.tabType == 2 || fragment.tabInfo
                    .tabType == 1
            ) {
                fragment.viewModel.deleteItems(if (overLimit.element) words.subList(0, 2000) else words)
            } else {
                fragment.wordAdapter.notifyDataSetChanged()
            }
        } else {
            ToastHelper.showResponseError(d)
        }
    }
}
