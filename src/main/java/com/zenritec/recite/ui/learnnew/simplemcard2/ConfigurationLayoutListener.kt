/*
 * Resizes a SimpleCardView2's sentence area, collapsing toolbar and resource strip once the word
 * header has been laid out, then re-arms the card's collapse state. onGlobalLayout hands the work
 * to afterLayoutWhenValidWH on the word view and immediately unregisters itself from the card's
 * view tree observer, so one registration yields one pass. The block takes the card's measured
 * sentence height, widens it to the clColl height capped by getShallMaxHeight, and derives the
 * toolbar heights from it plus the header height. Results go back into the card's shared fields:
 * totalMeaningAndSentenceHeight, the section heights, isFirstIn and isInChangingLayout.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.afterLayoutWhenValidWH
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.DensityUtils

class ConfigurationLayoutListener(
    private val binding: SimpleCardView2Binding,
    private val view: SimpleCardView2
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.simpleWordView.root.afterLayoutWhenValidWH { _, onMeasureHeight ->
            Log.d("NNNN==2", "进入")

            // The English builder is null when exampleEnLabeled is null; it and the Chinese
            // example feed getSentenceAndMeaningHeightMax, which seeds
            // totalMeaningAndSentenceHeight.
            val enSentenceBuilder = view.exampleEnLabeled?.let { view.getEnSentenceBuilder(it) }
            view.totalMeaningAndSentenceHeight =
                view.getSentenceAndMeaningHeightMax(
                    enSentenceBuilder,
                    view.exampleCn
                )
            // Undo any slide or fade left on section2 and mark the card as freshly entered before
            // the heights are recomputed.
            val section2 = view.binding.section2
            section2.translationY = 0f
            section2.alpha = 1f
            view.isFirstIn = true
            // 重置 AppBarLayout 的偏移
            val layoutParams = view.binding.appBarLayout.layoutParams
            // Both casts throw if the app bar is not in a CoordinatorLayout with an
            // AppBarLayout.Behavior; an offset of 0 shows the app bar fully expanded.
            val behavior: AppBarLayout.Behavior =
                (layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
            behavior.topAndBottomOffset = 0

            //设置例句区域的高度
            val params = view.binding.sentenceScroll
                .layoutParams as ConstraintLayout.LayoutParams
            // WRAP_CONTENT is only temporary here; it is overwritten below by the computed height
            // once totalMeaningAndSentenceHeight is final.
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            view.binding.sentenceScroll.layoutParams =
                params

            var clCollHeight: Int = binding.clColl.height

            // A zero clColl height leaves the sentence height as computed; otherwise total becomes
            // max(total, min(clColl height, getShallMaxHeight())), so clColl 900, cap 600 and
            // total 400 give 600.
            if (clCollHeight != 0) {
                var scrollHeight = binding.clColl.height
                if (scrollHeight > view.getShallMaxHeight()) {
                    scrollHeight = view.getShallMaxHeight()
                }
                Log.d("AAA==", "即将触发重设释义和例句高度 " + scrollHeight + " " + view.totalMeaningAndSentenceHeight)
                if (scrollHeight > view.totalMeaningAndSentenceHeight) {
                    Log.d("AAA==1", "已经触发重设释义和例句高度")
                    view.totalMeaningAndSentenceHeight = scrollHeight
                } else {
                    Log.d("AAA==2", "未触发重设释义和例句高度")
                }
            }
            //设置例句区域的高度
            val sentenceParams = view.binding.sentenceScroll
                .layoutParams as ConstraintLayout.LayoutParams
            sentenceParams.height = view.totalMeaningAndSentenceHeight
            view.binding.sentenceScroll.layoutParams =
                sentenceParams
            // 设置下section2 高度
            val section2Params = binding.section2.layoutParams as LinearLayout.LayoutParams
            // Section2, the resource RecyclerView and its scroll container get fixed heights from
            // dimension resources, whatever the text length.
            section2Params.height =
                LearnApp.getContext().resources.getDimension(R.dimen.new_simple_card_section2_height)
                    .toInt()
            binding.section2.layoutParams = section2Params
            binding.section2.updateLayoutParams<LinearLayout.LayoutParams> {
                height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
            }

            binding.rvFunction.updateLayoutParams<FrameLayout.LayoutParams> {
                height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
            }
            binding.section2Scroll.updateLayoutParams<FrameLayout.LayoutParams> {
                height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
            }

            with(view.binding.rvFunction) {
                addItemDecorationOnce(view.horizontalItemDecorationDelegate.value)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                // The click handler is set before the adapter is installed, and the adapter is
                // then filled with the parent view model's current items.
                view.cardResourceAdapterDelegate.value.setItemClickEvent(view.horizontalItemClickEvent)
                adapter = view.cardResourceAdapterDelegate.value
                view.cardResourceAdapterDelegate.value.updateAll(view.parentSimpleCardViewModel.currentItems)
            }
            binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = view.totalMeaningAndSentenceHeight
            }
            // Scroll the sentence area back to its top so the card starts at its first line.
            view.binding.sentenceScroll.scrollTo(0, 0)

            val marginTop =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    22.5f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val marginBottom = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()

            // Expanded content height is the sentence area plus the header height from
            // afterLayoutWhenValidWH plus 22.5dp top and 13dp bottom margins, floored at 117dp; at
            // density 2, 300 + 100 + 45 + 26 = 471 px, above the 234 px floor.
            var maxHeight = view.totalMeaningAndSentenceHeight + onMeasureHeight + marginTop + marginBottom
            val finalMiniSize: Int
            finalMiniSize = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 117f).toInt()
            maxHeight =
                if (maxHeight < finalMiniSize) finalMiniSize else maxHeight //当文本很少时，折叠高度不小于 117dp
            val offsetSection2 = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt()

            // The collapsing layout also holds section2, less an 8dp overlap; in the example that
            // is 471 + section2 height - 16 px.
            val collapseToolBarHeight =
                maxHeight + ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height) - offsetSection2
            // The toolbar gets the part of maxHeight not used by the sentence area, floored at
            // 117dp; in the example 471 - 300 = 171 px is raised to 234 px.
            val collapseToolBarHeightReal = maxHeight - view.totalMeaningAndSentenceHeight
            //当文本很少时，toolbar 高度不小于 117dp
            val collapseToolBarHeightReal2 = if (collapseToolBarHeightReal > DensityUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 117f
                ).toInt()) collapseToolBarHeightReal else DensityUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 117f
            ).toInt()
            Log.d(
                "UUUU==27",
                onMeasureHeight.toString() + "  " +
                        view.totalMeaningAndSentenceHeight + " " +
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()) + " " +
                        collapseToolBarHeight + " "
            )

            binding.collapsingToolBarLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                height = collapseToolBarHeight
            }
            binding.toolbar.updateLayoutParams<FrameLayout.LayoutParams> {
                height = collapseToolBarHeightReal2
            }

            // Store the final section heights on the card so its other code reads the same values
            // used for layout here.
            view.section1CollHeight = view.totalMeaningAndSentenceHeight
            view.section2CollHeight =
                ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)

            // Cleared last, so the flag only drops after every height above has been applied.
            view.isInChangingLayout = false
        }

        // Runs right after the block is scheduled, not after it completes, so this listener fires
        // only once per registration.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
