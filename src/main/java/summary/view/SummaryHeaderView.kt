/*
 * Summary header showing the unit name, its description, completed and total word counts, and a
 * percentage progress bar. The init block gives both count views the same font. It also sets up
 * the completed count as a ticker that scrolls digits upward over 1000 ms after a 250 ms delay.
 * bindSummary first places the ticker at completeWord minus offset without animation, then sets
 * completeWord with animation. As a result the number rolls up by offset, for example from 40 to
 * 45 when completeWord is 45 and offset is 5.
 */
package summary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zenritec.recite.databinding.LayoutSummaryHeaderBinding
import com.zenritec.recite.utils.FontManager
import com.robinhood.ticker.TickerView
import app.review.model.UnitContent

class SummaryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    val binding: LayoutSummaryHeaderBinding = LayoutSummaryHeaderBinding.inflate(
        LayoutInflater.from(
            getContext()
        ), this, true
    )

    init {
        binding.tvSummaryHeaderUnitCompleteWord.setTypeface(FontManager.getInstance().robotoBlackItalicFont)
        binding.tvSummaryHeaderUnitAllWord.setTypeface(FontManager.getInstance().robotoBlackItalicFont)
        // Only the digits 0 to 9 are given as the ticker's character list, and the values set
        // later are integer strings.
        binding.tvSummaryHeaderUnitCompleteWord.setCharacterLists("9876543210")
        binding.tvSummaryHeaderUnitCompleteWord
            .setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        binding.tvSummaryHeaderUnitCompleteWord.setGravity(Gravity.CENTER)
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationDuration(1000)
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationDelay(250)
    }

    fun bindSummary(summaryHeaderInfo: UnitContent, offset: Int) {
        binding.tvSummaryHeaderUnitName.setText(summaryHeaderInfo.unitName)
        binding.tvSummaryHeaderUnitContent.setText(summaryHeaderInfo.unitContent)
        // The non-animated start value must be set before the animated set below, because the
        // ticker animates from whatever it currently shows.
        binding.tvSummaryHeaderUnitCompleteWord
            .setText(
                (summaryHeaderInfo.completeWord - offset).toString(),
                false
            )
        binding.tvSummaryHeaderUnitAllWord.setText(summaryHeaderInfo.allWord.toString())
        binding.pbSummaryHeaderProgress
            .setProgress(summaryHeaderInfo.completeWord * 100 / summaryHeaderInfo.allWord)
        binding.tvSummaryHeaderUnitCompleteWord
            .setText(
                summaryHeaderInfo.completeWord.toString(),
                true
            )
    }
}
