/*
 * Handles the server reply to removing the familiar mark and acts only when the status is OK. On
 * success it passes the word list in data to the parent view model and leaves edit mode. If
 * overLimit is set, it changes only the first 2000 items.
 */
package com.zenritec.recite.bookdetail

import android.view.Gravity
import app.base2.ApiResponse
import com.zenritec.recite.utils.ToastHelper
import kotlin.jvm.internal.Ref
import app.recite.model.WordListBook
import question.Word
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

private class UnFamiliarResultHandler(
    private val fragment: WordBookDetailFragment,
    private val data: Ref.ObjectRef<List<Word>>,
    private val words: List<WordItem>,
    private val overLimit: Ref.BooleanRef,
) : Function1<ApiResponse<WordListBook>?, Unit> {
    override fun invoke(response: ApiResponse<WordListBook>?) {
        if (response?.isStatusOK == true) {
            fragment.parentViewModel.cancelMarkWords(
                fragment.tabInfo.tabType,
                data.element
            )
            var finalWords: List<WordItem> = words
            if (overLimit.element) {
                // A single operation handles at most the first 2000 words
                CustomToast(
                    fragment.requireContext(),
                    Gravity.BOTTOM,
                    DensityUtils.applyDimension(1, 100.0f).toInt(),
                    "已将前2000词取消标熟",
                    "单次最多操作2000词"
                ).show()
                // When overLimit is set, words must hold at least 2000 entries, or subList throws.
                finalWords = words.subList(0, 2000)
            }
            fragment.parentViewModel.turnOffEdit()
            // Tab type 3 removes the items from the list; any other tab keeps them, resets
            // familiarState to 0 and redraws.
            if (fragment.tabInfo.tabType == 3) {
                fragment.viewModel.deleteItems(finalWords)
            } else {
                for (wordItem in finalWords) {
                    wordItem.word.familiarState = 0
                }
                fragment.wordAdapter.notifyDataSetChanged()
            }
        } else {
            // A null or failed response also ends up here and is shown as an error toast.
            ToastHelper.showResponseError(response)
        }
    }

}
