/*
 * Fills a simpler summary header from a unit and its study-plan report. The report's unit score
 * can swap the title image, and the unit's consolidating words decide whether the word view is
 * shown.
 */
package summary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.review.model.UnitContent
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSummaryStengthenZeroHeaderBinding
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2

class ZeroSummaryHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        LayoutSummaryStengthenZeroHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only a present score of 90 or more changes the title, to the good-score image at 260 dp
     * wide; a null unit, a null score or a lower score leaves the title as laid out. An empty word
     * list hides the consolidating view, and otherwise the view is shown and given the words.
     */
    fun applyReportInfo( summaryHeaderInfo:UnitContent,reportStudyResponse: ReportStudyPlanInfo) {
        val score: Int? = reportStudyResponse.unit?.score
        if (score != null && score >= 90) {
            binding.headerZeroTitle.setImageResource(R.drawable.icon_score_blue_good)
            val  marginLayoutParams =
                binding.headerZeroTitle.layoutParams
            marginLayoutParams.width = ScreenUtils2.dp2px(260f)
        }
        if (CollectionUtils.isEmpty(summaryHeaderInfo.consolidatingWords)) {
            binding.cvConsolidating.visibility = View.GONE
        } else {
            binding.cvConsolidating.visibility = View.VISIBLE
            binding.cvConsolidating.setData(summaryHeaderInfo.consolidatingWords)
        }

    }

}
