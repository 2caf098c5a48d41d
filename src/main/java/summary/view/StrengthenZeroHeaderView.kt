/*
 * Summary header that inflates its layout into itself. bindStrengthenZero swaps in a high-score
 * title image and widens it when the unit score is at least 90. It also shows the
 * consolidating-words card with that list, or hides the card when the list is empty.
 */
package summary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSummaryStengthenZeroHeaderBinding
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.review.model.UnitContent

class StrengthenZeroHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout
     * when the view is constructed.
     */
    val binding: LayoutSummaryStengthenZeroHeaderBinding =
        LayoutSummaryStengthenZeroHeaderBinding.inflate(
            LayoutInflater.from(
                getContext()
            ), this, true
        )

    fun bindStrengthenZero(
        summaryHeaderInfo: UnitContent,
        reportStudyResponse: ReportStudyPlanInfo
    ) {
        val score: Int? = reportStudyResponse.unit?.score
        // A null score or one below 90 keeps the layout's default image: 89 keeps it, while 90
        // swaps it.
        if (score != null && score >= 90) {
            binding.headerZeroTitle.setImageResource(R.drawable.icon_score_blue_good)
            val params = binding.headerZeroTitle.layoutParams
            // This changes the current LayoutParams object in place, and nothing here requests a
            // new layout afterwards.
            params.width = ScreenUtils2.dp2px(260f)
        }

        // Hiding with GONE also removes the card's space, so the header shrinks when there are no
        // words to consolidate.
        if (CollectionUtils.isEmpty(summaryHeaderInfo.consolidatingWords)) {
            binding.cvConsolidating.visibility = View.GONE
        } else {
            binding.cvConsolidating.visibility = View.VISIBLE
            binding.cvConsolidating.setData(summaryHeaderInfo.consolidatingWords)
        }
    }
}
