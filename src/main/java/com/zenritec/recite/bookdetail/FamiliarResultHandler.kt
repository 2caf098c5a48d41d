/*
 * Handles the server reply to marking words as familiar and changes the fragment only when the
 * status is OK. On success it sets familiarState to 4 on the affected words, leaves edit mode and
 * passes lifeWords to the parent view model. It then removes the items or redraws the list,
 * depending on the tab type.
 */
package com.zenritec.recite.bookdetail

import android.view.Gravity
import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.utils.ToastHelper
import kotlin.jvm.internal.Ref
import app.review.LifeWord
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

private class FamiliarResultHandler(
    private val overLimit: Ref.BooleanRef,
    private val fragment: WordBookDetailFragment,
    private val words: List<WordItem>,
    private val lifeWords: List<LifeWord>,
) : Function1<ApiResponse<BaseModel>?, Unit> {
    override fun invoke(response: ApiResponse<BaseModel>?) {
        if (response?.isStatusOK == true) {
            if (overLimit.element) {
                // A single operation handles at most the first 2000 words
                CustomToast(
                    fragment.requireContext(),
                    Gravity.BOTTOM,
                    DensityUtils.applyDimension(1, 100.0f).toInt(),
                    "已将前2000词标为熟词",
                    "单次最多操作2000词"
                ).show()
                // When overLimit is set, words must hold at least 2000 entries, or subList throws.
                words.subList(0, 2000).apply {
                    forEach {
                        it.word.familiarState = 4
                    }
                }
            } else {
                words.forEach {
                    it.word.familiarState = 4
                }
            }
            fragment.parentViewModel.turnOffEdit()
            fragment.parentViewModel.markWords(fragment.tabInfo.tabType, lifeWords)
            // Tab types 1 and 2 drop the marked items from the list; any other tab keeps them and
            // only redraws.
            if (fragment.tabInfo.tabType == 2 || fragment.tabInfo.tabType == 1) {
                fragment.viewModel.deleteItems(if (overLimit.element) words.subList(0, 2000) else words)
            } else {
                fragment.wordAdapter.notifyDataSetChanged()
            }
        } else {
            // A null or failed response also ends up here and is shown as an error toast.
            ToastHelper.showResponseError(response)
        }
    }

}
