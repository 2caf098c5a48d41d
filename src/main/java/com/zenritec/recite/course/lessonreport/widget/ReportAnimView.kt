/*
 * A result card for a lesson or a review. setData stores the score, the minutes and the review
 * flag, sets the title image, and starts a background animation, images and number gradient chosen
 * by score band. After DELAY_TIME it runs a posted runnable that pops in the score number with a
 * three-step scale and a count-up, and fades in the other images. That runnable is kept in a field
 * so it can be removed on detach; stopAnim only pauses the background animation.
 */
package com.zenritec.recite.course.lessonreport.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutLessonReportAnimBinding
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ViewUtils
import kotlin.jvm.JvmOverloads

class ReportAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the binding's views become children of this FrameLayout
     * itself.
     */
    private val binding: LayoutLessonReportAnimBinding =
        LayoutLessonReportAnimBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

    /**
     * score, learnTimeInMin and isReview are set by setData and then read by playByScore and by
     * the delayed runnable.
     */
    private var score: Int = 0
    private var learnTimeInMin: Int = 0
    private var isReview = false

    companion object {
        const val REVIEW_RESULT_0 = "lottie/result/result_0_60/result_0_60.json"
        const val REVIEW_RESULT_90 = "lottie/result/result_90_100/result_90_100.json"
        const val REVIEW_RESULT_100 = "lottie/result/result_100/result_100.json"
        const val RESULT_NORMAL = "lottie/result/result_normal/result_normal.json"
        const val REVIEW_RESULT_IMAGE_FOLDER_0 = "lottie/result/result_0_60/images"
        const val REVIEW_RESULT_IMAGE_FOLDER_90 = "lottie/result/result_90_100/images"
        const val REVIEW_RESULT_IMAGE_FOLDER_100 = "lottie/result/result_100/images"
        const val RESULT_NORMAL_IMAGE_FOLDER_60 = "lottie/result/result_normal/images"
        /**
         * Used both as a duration in milliseconds and as the end value of the integer count-up in
         * playScoreAnim.
         */
        const val OTHER_DURATION: Long = 350
        /**
         * Milliseconds between setData starting the background animation and the score number
         * starting to appear.
         */
        const val DELAY_TIME: Long = 1240
    }

    init {
        binding.resultTvNumber.typeface =
            FontManager.getInstance().getRobotoBlackItalicFont()
        binding.resultTvNumber.gravity = Gravity.CENTER
        // Only large screens get anim_bg's height changed; other screens keep the height from the
        // layout.
        if (ScreenUtils.isLargeScreen(context)) {
            val constraintSet = ConstraintBuilder(binding.resultAnimRoot)
            constraintSet.beginBuild()
                .setHeight(R.id.anim_bg, 0).applyOriginal()
        }
    }

    /**
     * Holds the most recent runnable posted by setData so onDetachedFromWindow can remove it.
     */
    private var mScaleRunnable: Runnable? = null

    /**
     * Picks the background animation, images and number colours by score band.
     */
    private fun playByScore() {
        // Dims the whole view in night mode.
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            alpha = 0.8f
        }
        // These level-3 colours and the "90" images are the defaults for both the 100 and 90..99
        // bands; the two lower bands replace them.
        var startColor = ResourceUtils.getColor(R.color.review_count_lv3_start)
        var endColor = ResourceUtils.getColor(R.color.review_count_lv3_end)
        binding.resultIvPercent.setImageResource(
            if (isReview) R.drawable.iv_percent_90 else R.drawable.img_point_90
        )
        // Bands: exactly 100, 90..99, 60..89, and everything else, so negative scores or scores
        // above 100 get the lowest band. For example, score 75 gets level-2 colours, the "60"
        // images and the normal animation.
        if (this.score == 100) {
            playReviewAnim100()
            binding.ivReviewDesc.setImageResource(R.drawable.review_desc_100)
        } else if (this.score in 90..99) {
            playReviewAnim90()
            binding.ivReviewDesc.setImageResource(R.drawable.review_desc_90)
        } else if (this.score in 60..89) {
            startColor = ResourceUtils.getColor(R.color.learn_count_lv2_start)
            endColor = ResourceUtils.getColor(R.color.learn_count_lv2_end)
            binding.resultIvPercent.setImageResource(
                if (isReview) R.drawable.iv_percent_60 else R.drawable.img_point_60
            )
            binding.ivReviewDesc.setImageResource(R.drawable.review_desc_60)
            playReviewAnim60()
        } else {
            startColor = ResourceUtils.getColor(R.color.review_count_lv1_start)
            endColor = ResourceUtils.getColor(R.color.review_count_lv1_end)
            binding.resultIvPercent.setImageResource(
                if (isReview) R.drawable.iv_percent_0 else R.drawable.img_point_0
            )
            binding.ivReviewDesc.setImageResource(R.drawable.review_desc_0)
            playReviewAnim0()
        }
        // The gradient runs from the top-right to the bottom-left corner of the number's measured
        // size at the time setData runs.
        binding.resultTvNumber.paint.shader = LinearGradient(
            binding.resultTvNumber.measuredWidth.toFloat(),
            0f,
            0f,
            binding.resultTvNumber.measuredHeight.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    private fun playReviewAnim0() {
        binding.animBg.setImageAssetsFolder(REVIEW_RESULT_IMAGE_FOLDER_0)
        binding.animBg.setAnimation(REVIEW_RESULT_0)
        binding.animBg.playAnimation()
    }

    private fun playReviewAnim100() {
        binding.animBg.setImageAssetsFolder(REVIEW_RESULT_IMAGE_FOLDER_100)
        binding.animBg.setAnimation(REVIEW_RESULT_100)
        binding.animBg.playAnimation()
        // Only the 100 band enlarges the number to 95dip; the other bands keep the layout's text
        // size.
        binding.resultTvNumber.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            95f
        )
    }

    private fun playReviewAnim60() {
        binding.animBg.setImageAssetsFolder(RESULT_NORMAL_IMAGE_FOLDER_60)
        binding.animBg.setAnimation(RESULT_NORMAL)
        binding.animBg.playAnimation()
    }

    private fun playReviewAnim90() {
        binding.animBg.setImageAssetsFolder(REVIEW_RESULT_IMAGE_FOLDER_90)
        binding.animBg.setAnimation(REVIEW_RESULT_90)
        binding.animBg.playAnimation()
    }

    // result score number
    private fun playScoreAnim() {
        // Pivoting on the bottom-left corner makes the number grow out from there. The height is
        // read when the delayed runnable runs.
        binding.resultTvNumber.pivotX = 0F
        binding.resultTvNumber.pivotY = binding.resultTvNumber.height.toFloat()
        binding.resultTvNumber.visibility = VISIBLE

        // One listener is shared by all three scale steps and writes the same value to scaleX and
        // scaleY.
        val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            if (animation.animatedValue == null) {
                return@AnimatorUpdateListener
            }
            binding.resultTvNumber.scaleX = animation.animatedValue as Float
            binding.resultTvNumber.scaleY = animation.animatedValue as Float
        }

        // Overshoot then settle: 0 to 1.1 in 350ms, down to 0.95 in 300ms, then to 1 in 230ms,
        // which is 880ms in all.
        val scaleAnim1 = ValueAnimator.ofFloat(0f, 1.1f)
        scaleAnim1.addUpdateListener(animatorUpdateListener)
        scaleAnim1.duration = OTHER_DURATION
        val scaleAnim2 = ValueAnimator.ofFloat(1.1f, 0.95f)
        scaleAnim2.addUpdateListener(animatorUpdateListener)
        scaleAnim2.duration = 300
        val scaleAnim3 = ValueAnimator.ofFloat(0.95f, 1f)
        scaleAnim3.addUpdateListener(animatorUpdateListener)
        scaleAnim3.duration = 230

        val animatorSet =
            AnimUtils.playSequentially(scaleAnim1, scaleAnim2, scaleAnim3)
        animatorSet.start()

        // Counts from 0 to 350 over 350ms and shows value/350*score, truncated. For example, score
        // 80 at value 175 shows 40.
        val scoreAnim = ValueAnimator.ofInt(0, OTHER_DURATION.toInt())
        scoreAnim.addUpdateListener { animation ->
            if (animation.animatedValue == null) {
                return@addUpdateListener
            }
            val curValue = animation.animatedValue as Int
            binding.resultTvNumber.text =
                (curValue * 1f / OTHER_DURATION * this.score).toInt().toString()
        }
        scoreAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // When the count ends, the text is set to the exact score whatever the last update
            // showed.
            override fun onAnimationEnd(animation: Animator) {
                binding.resultTvNumber.text = this@ReportAnimView.score.toString()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scoreAnim.duration = OTHER_DURATION
        scoreAnim.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending runnable so the number animations don't start while the view is
        // detached.
        removeCallbacks(mScaleRunnable)
    }

    /**
     * set score and learn time
     * @param score
     * @param learnTimeInMin in minutes
     */
    fun setData(score: Int, learnTimeInMin: Int, isReview: Boolean = false) {
        // The fields must be stored before playByScore, which reads score and isReview.
        this.score = score
        this.learnTimeInMin = learnTimeInMin
        this.isReview = isReview

        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            alpha = 0.8f
        }

        // A review shows the correct-rate title and never fills the learn-time text. A lesson
        // shows the score title and the minutes.
        if (isReview) {
            binding.ivResultTitle.setImageResource(R.drawable.icon_correct_rate)
        } else {
            binding.ivResultTitle.setImageResource(R.drawable.icon_report_score)
            binding.tvLearnTime.text = String.format("学习时长 %d分钟", this.learnTimeInMin)
        }

        // The background starts at once; the number, percent image, title and description follow
        // DELAY_TIME later.
        playByScore()
        mScaleRunnable = Runnable {
            // result score number
            playScoreAnim()
            // The fixed strings are made visible here and set to alpha 0 just below, so they
            // appear only through the 350ms fades.
            ViewUtils.setVisible(
                binding.resultTvNumber, binding.resultIvPercent, binding.ivResultTitle, binding.ivReviewDesc
            )

            // learn time
            binding.tvLearnTime.visibility = if (isReview) GONE else VISIBLE

            // resultTvNumber is left out because it appears through playScoreAnim's scale instead.
            ViewUtils.setViewsAlpha(
                0f, binding.resultIvPercent, binding.ivResultTitle, binding.ivReviewDesc
            )

            AnimUtils.animateAlpha(
                binding.ivResultTitle, OTHER_DURATION, 0f, 1f
            )
            AnimUtils.animateAlpha(
                binding.resultIvPercent, OTHER_DURATION, 0f, 1f
            )
            AnimUtils.animateAlpha(binding.ivReviewDesc, OTHER_DURATION, 0f, 1f)
            // The learn-time text fades in only for lessons; for a review it was set GONE just
            // above.
            if (!isReview) {
                binding.tvLearnTime.alpha = 0f
                AnimUtils.animateAlpha(binding.tvLearnTime, OTHER_DURATION, 0f, 1f)
            }
        }
        postDelayed(mScaleRunnable, DELAY_TIME)
    }

    /**
     * Pauses only the background animation; the number animators and any pending runnable are not
     * touched.
     */
    fun stopAnim() {
        binding.animBg.pauseAnimation()
    }
}
