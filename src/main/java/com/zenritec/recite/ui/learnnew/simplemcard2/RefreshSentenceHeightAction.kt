/*
 * Recomputes the collapsing toolbar and toolbar heights of a SimpleCardView2 when invoked with new
 * card and meaning heights. It repeats the first-layout sizing rule: widen
 * totalMeaningAndSentenceHeight to the capped clColl height, add the meaning view height and
 * margins, floor the sum at 117dp, then derive both toolbar heights. It leaves the sentence scroll
 * view's own height untouched and writes the section heights back onto the card.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.zenritec.recite.R
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.DensityUtils

internal class RefreshSentenceHeightAction(
    private val view: SimpleCardView2,
    private val binding: SimpleCardView2Binding
) : ((Int, Int) -> Unit) {
    override fun invoke(wordCardHeight: Int, tvMeaningViewHeight: Int) {
        // Marks the card as mid-height-change; nothing in this action clears the flag.
        view.isInProcessChangeHeight = true
        val marginTop =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                22.5f,
                Resources.getSystem().displayMetrics
            ).toInt()
        val marginBottom = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()

        // A zero clColl height skips widening; otherwise total becomes max(total, min(clColl
        // height, getShallMaxHeight())).
        if (binding.clColl.height!=0) {
            var scrollHeight = binding.clColl.height
            if (scrollHeight > view.getShallMaxHeight()) {
                scrollHeight = view.getShallMaxHeight()
            }
            Log.d("AAA==refreshS", "即将触发重设释义和例句高度 " + scrollHeight + " " + view.totalMeaningAndSentenceHeight)
            if (scrollHeight > view.totalMeaningAndSentenceHeight) {
                Log.d("AAA==refreshS1", "已经触发重设释义和例句高度")
                view.totalMeaningAndSentenceHeight = scrollHeight
            } else {
                Log.d("AAA==refreshS2", "未触发重设释义和例句高度")
            }
        }
        // At density 2 with total 300 and meaning 80, this gives 300 + 80 + 45 + 26 = 451 px,
        // above the 234 px (117dp) floor.
        val maxHeight = view.totalMeaningAndSentenceHeight + tvMeaningViewHeight + marginTop + marginBottom

        val finalMiniSize = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 117f).toInt()
        // 折叠高度不小于 117dp
        val miniHeight = if (maxHeight < finalMiniSize) finalMiniSize else maxHeight

        // The collapsing layout spans the content plus section2 minus an 8dp overlap, here 451 +
        // section2 height - 16 px.
        val collapseToolBarHeight =
            miniHeight + ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height) -
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt()

        val collapseHeight = miniHeight -
                view.totalMeaningAndSentenceHeight

        // The toolbar height is the non-sentence part, at least 117dp, so 451 - 300 = 151 px
        // becomes 234 px.
        val collapseToolBarHeightReal2 = if (collapseHeight > DensityUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                117f
            ).toInt()
        ) collapseHeight else DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            117f
        ).toInt()
        Log.d(
            "UUUU==27",
            tvMeaningViewHeight.toString() + "  " + view.totalMeaningAndSentenceHeight
                    + " " + (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                22.5f,
                Resources.getSystem().displayMetrics
            ).toInt()).toString() + " " + collapseToolBarHeight + " "
        )

        binding.collapsingToolBarLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            height = collapseToolBarHeight
        }
        binding.toolbar.updateLayoutParams<FrameLayout.LayoutParams> {
            height = collapseToolBarHeightReal2
        }


        view.section1CollHeight = view.totalMeaningAndSentenceHeight
        view.section2CollHeight = ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
    }
}
