/*
 * Runs the header's reveal as a chain of animations. setHeaderInfo fades in the title, and when
 * that fade ends it plays the Lottie head animation and either rolls the digit ticker up to
 * improveScore or, for zero or less, shows the score icon and fades in the tip straight away. When
 * a roll finishes, TipFadeListener shows the icon and fades in the tip. The colors and images for
 * each band are set before any of this runs.
 */
package summary.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.review.model.UnitContent
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSummaryStengthenHeaderBinding
import com.zenritec.recite.utils.FontManager
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.robinhood.ticker.TickerView

class StrengthenSummaryHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached in the constructor, so all child views exist before init and
     * setHeaderInfo use them; it is public so TipFadeListener can reach the views.
     */
    val binding =
        LayoutSummaryStengthenHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The ticker knows only digits, so each place scrolls through these characters.
        binding.tvSummaryHeaderUnitCompleteWord.setCharacterLists("9876543210")
        binding.tvSummaryHeaderUnitCompleteWord.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        binding.tvSummaryHeaderUnitCompleteWord.gravity = Gravity.CENTER
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        // Each roll takes one second after a quarter-second delay; TipFadeListener fires only when
        // the roll has ended.
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationDuration(1000L)
        binding.tvSummaryHeaderUnitCompleteWord.setAnimationDelay(250L)
        binding.tvSummaryHeaderUnitCompleteWord.typeface =
            FontManager.getInstance().getRobotoBlackItalicFont()
        binding.headAnimation.setImageAssetsFolder("lottie/primary/strengthen/summary/images")
    }

    /**
     * Colors and images are set right away, while the ticker text is set only when the 500 ms
     * title fade ends.
     */
    fun setHeaderInfo(summaryHeaderInfo: UnitContent) {
        val titleEnterAnim = ObjectAnimator.ofFloat(binding.tvSummaryHeaderTitle, "alpha", 0f, 1f)
        titleEnterAnim.setDuration(500)
        titleEnterAnim.start()
        titleEnterAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // 弹出temp提示信息
                binding.headAnimation.playAnimation()
                val tipEnterAnim = ObjectAnimator.ofFloat(binding.tvSummaryHeaderTip, "alpha", 0f, 1f)
                tipEnterAnim.setDuration(500)
                // The tip fade is attached to the ticker's own animator, so it waits for the
                // number to finish rolling instead of running alongside it.
                binding.tvSummaryHeaderUnitCompleteWord.addAnimatorListener(TipFadeListener(this@StrengthenSummaryHeader, tipEnterAnim))

                // 弹出数字提示
                if (summaryHeaderInfo.improveScore > 0) {
                    // The ticker is first set, without animation, to as many zeros as the target
                    // has digits and then animated, so each place scrolls up from 0; for example,
                    // 42 shows 00 and rolls to 42.
                    if (summaryHeaderInfo.improveScore < 10) {
                        binding.tvSummaryHeaderUnitCompleteWord.setText("0", false)
                    } else if (summaryHeaderInfo.improveScore < 100) {
                        binding.tvSummaryHeaderUnitCompleteWord.setText("00", false)
                    } else
                        binding.tvSummaryHeaderUnitCompleteWord.setText("000", false)
                    binding.tvSummaryHeaderUnitCompleteWord.setText(
                        summaryHeaderInfo.improveScore.toString(),
                        true
                    )
                } else {
                    // No number rolls in this branch, so no ticker end event will come, and the
                    // icon and tip are shown directly.
                    binding.tvColorScore.visibility = View.VISIBLE
                    tipEnterAnim.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Bands by improveScore are below 5 (zero and negatives included), 5 to 29, and 30 or
        // more. For example, 12 with score 95 takes the second band's good-score tip at 240 dp.
        if (summaryHeaderInfo.improveScore < 5){
            binding.tvColorScore.setImageResource(R.drawable.icon_score_red)
            binding.tvSummaryHeaderUnitCompleteWord.setTextColor(Color.parseColor("#FF8771"))
            if (summaryHeaderInfo.score < 90) {
                binding.tvSummaryHeaderTip.setImageResource(R.drawable.icon_summary_stengthen_one)
                // In this case the tip keeps its width and the bottom view's top margin is cleared
                // instead.
                val marginLayoutParams =
                    binding.viewBottomView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = 0
            } else {
                binding.tvSummaryHeaderTip.setImageResource(R.drawable.icon_score_red_good)
                val  marginLayoutParams =
                    binding.tvSummaryHeaderTip.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.width = ScreenUtils2.dp2px(240f)
            }
        }
        else if (summaryHeaderInfo.improveScore < 30){
            binding.tvColorScore.setImageResource(R.drawable.icon_score_yellow)
            binding.tvSummaryHeaderUnitCompleteWord.setTextColor(Color.parseColor("#F6CC5E"))
            if (summaryHeaderInfo.score < 90) {
                val  marginLayoutParams =
                    binding.tvSummaryHeaderTip.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.width = ScreenUtils2.dp2px(269f)
                binding.tvSummaryHeaderTip.setImageResource(R.drawable.icon_summary_stengthen_two)
            } else {
                val  marginLayoutParams =
                    binding.tvSummaryHeaderTip.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.width = ScreenUtils2.dp2px(240f)
                binding.tvSummaryHeaderTip.setImageResource(R.drawable.icon_score_yellow_good)
            }
        }
        else {
            binding.tvColorScore.setImageResource(R.drawable.icon_score_green)
            binding.tvSummaryHeaderUnitCompleteWord.setTextColor(Color.parseColor("#6DF272"))
            val  marginLayoutParams =
                binding.tvSummaryHeaderTip.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.width = ScreenUtils2.dp2px(293f)
            binding.tvSummaryHeaderTip.setImageResource(R.drawable.icon_summary_stengthen_three)
        }

        // An empty word list hides the view so it takes no space.
        if (CollectionUtils.isEmpty(summaryHeaderInfo.consolidatingWords)) {
            binding.cvConsolidating.visibility = View.GONE
        } else {
            binding.cvConsolidating.visibility = View.VISIBLE
            binding.cvConsolidating.setData(summaryHeaderInfo.consolidatingWords)
        }
    }

    /**
     * Waits for the ticker roll to end, then reveals the score icon and starts the tip fade it was
     * given; its other callbacks do nothing.
     */
    class TipFadeListener(private val header: StrengthenSummaryHeader, private val animator: ObjectAnimator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            header.binding.tvColorScore.visibility = View.VISIBLE
            animator.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
