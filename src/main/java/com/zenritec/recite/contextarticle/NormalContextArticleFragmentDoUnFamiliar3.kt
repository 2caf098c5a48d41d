/*
 * Handles the server's reply to a request that cancels familiar marks. On success it tells the
 * parent view model to unmark the words held in data, closes edit mode and updates the tab. A null
 * or failed response shows the response error instead. The overLimit flag is set before the
 * request and limits the local update to the first 2000 items.
 */
package com.zenritec.recite.contextarticle

import android.view.Gravity
import app.base2.ApiResponse
import com.zenritec.recite.utils.ToastHelper
import kotlin.jvm.internal.Ref
import app.recite.model.WordListBook
import question.Word
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

internal class NormalContextArticleFragmentDoUnFamiliar3(
    private val fragment: NormalContextArticleFragment,
    private val data: Ref.ObjectRef<List<Word>>,
    private val words: List<WordItem>,
    private val overLimit: Ref.BooleanRef
) : Function1<ApiResponse<WordListBook?>?, Unit?> {
    override fun invoke(d: ApiResponse<WordListBook?>?) {
        if (d != null && d.isStatusOK()) {
            fragment.parentViewModel.cancelMarkWords(fragment.tabInfo.tabType, data.element)
            var list: List<WordItem> = words
            if (overLimit.element) {
                // At most 2000 words are handled in a single operation
                val toastStr = "\u5df2\u5c06\u524d2000\u8bcd\u53d6\u6d88\u6807\u719f"
                val toastStr2 = "\u5355\u6b21\u6700\u591a\u64cd\u4f5c2000\u8bcd"
                CustomToast(
                    fragment.requireContext(),
                    Gravity.BOTTOM, DensityUtils.applyDimension(1, 100f).toInt(), toastStr,
                    toastStr2
                ).show()
                // words must hold at least 2000 items whenever overLimit is true, or subList
                // throws.
                list = words.subList(0, 2000)
            }
            fragment.parentViewModel.turnOffEdit()
            // Tab type 3 removes the unmarked items; other tabs reset them to state 0 and redraw.
            if (fragment.tabInfo.tabType == 3) {
                fragment.viewModel.deleteItems(list)
            } else {
                for (word in list) {
                    word.word.setFamiliarState(0)
                }
                fragment.wordAdapter.notifyDataSetChanged()
            }
        } else {
            ToastHelper.showResponseError(d)
        }
    }
}
