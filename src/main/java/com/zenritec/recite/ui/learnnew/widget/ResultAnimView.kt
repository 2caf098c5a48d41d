/*
 * Shows an end-of-session score over a Lottie background: the score band picks one of four
 * background animations. After a posted delay, a companion function styles the number with a
 * gradient, counts it up with a bounce, and fades in the title, percent and advice images.
 * setCorrectRate, setResult and showNormalWithJigsaw store the rate and jigsaw count in fields,
 * and the posted Runnable reads those fields only when it runs, so they must be set before
 * posting. Each show* call replaces pendingAction, which onDetachedFromWindow removes. Because the
 * posted work runs after layout, the gradient can use measured sizes.
 */
package com.zenritec.recite.ui.learnnew.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutResultAnimBinding
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ViewUtils
import kotlin.jvm.JvmOverloads

/**
 * 展示结果分数及 lottie 背景动画的视图
 */
class ResultAnimView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot = true, so the layout's views become children of this
     * FrameLayout. They are reached only through this binding, including from the companion
     * functions.
     */
    private val binding: LayoutResultAnimBinding
    /**
     * Holds the last Runnable handed to post or postDelayed, so onDetachedFromWindow can remove it
     * before it touches the views.
     */
    private var pendingAction: Runnable? = null

    init {
        binding = LayoutResultAnimBinding.inflate(LayoutInflater.from(context), this, true)
        binding.resultTvNumber.typeface = FontManager.getInstance().robotoBlackItalicFont
        binding.resultTvNumber.gravity = Gravity.CENTER
        // On tablets, as ScreenUtils.isPad decides, the root's constraints are rebuilt against
        // R.id.anim_bg; phones keep the inflated layout unchanged.
        if (ScreenUtils.isPad(context)) {
            ConstraintBuilder(binding.resultAnimRoot).beginBuild().anchorTo(R.id.anim_bg, 0).applyOriginal()
        }
    }

    /**
     * Read by the count-up and the content functions when they run, not when they are posted. The
     * bands treat it as a 0 to 100 percent.
     */
    private var correctRate = 0
    /**
     * The jigsaw label appears only when this is above zero.
     */
    private var jigsawTotal = 0

    /**
     * Routes by band: 100 goes to show100, 90 to 99 to show90To100 and 60 to 89 to showNormal.
     * Everything else, including negatives and values above 100, goes to show0To60; for example,
     * 75 reaches showNormal and 101 reaches show0To60. Night mode dims the whole view to alpha
     * 0.8, and nothing here sets it back.
     */
    fun setCorrectRate(rate: Int) {
        correctRate = rate
        if (NightModeUtils.getInstance().isNightModeEnabled) {
            alpha = 0.8f
        }
        if (correctRate == 100) {
            show100()
        } else if (correctRate in 90..99) {
            show90To100()
        } else if (correctRate in 60..89) {
            showNormal()
        } else {
            show0To60()
        }
    }

    /**
     * 设置正确率分数和拼图数量，并以今日样式展示
     *
     * @param rate
     * @param total
     */
    fun setResult(rate: Int, total: Int) {
        // Uses the same banding as setCorrectRate but passes true, so each content function swaps
        // in the today title and score images and hides the advice.
        correctRate = rate
        jigsawTotal = total
        if (NightModeUtils.getInstance().isNightModeEnabled) {
            alpha = 0.8f
        }
        if (rate == 100) {
            show100(true)
        } else if (rate in 90..99) {
            show90To100(true)
        } else if (rate in 60..89) {
            showNormal(true)
        } else {
            show0To60(true)
        }
        
        // 如果有获得拼图，更新拼图数量显示
        if (jigsawTotal > 0) {
            // 设置拼图数量文本颜色
            binding.jigsawCount.setTextColor(Color.parseColor("#6A6AB7"))
            // The jigsaw label fades in at once, while the score content waits for resultDelay (or
            // only the next frame below 60), so the label can appear before the number.
            binding.jigsawCount.visibility = View.VISIBLE
            binding.jigsawCount.alpha = 0f
            // String.format uses the default locale; for example, a total of 3 gives "获得拼图 +3".
            binding.jigsawCount.text = String.format("获得拼图 +%d", jigsawTotal)
            // 淡入动画
            AnimUtils.animateAlpha(binding.jigsawCount, 350, 0f, 1f)
        }
    }

    /**
     * Runs two animations at once. The scale sequence goes 0 to 1.1 over SCORE_DURATION, 1.1 to
     * 0.95 over 300 ms and 0.95 to 1 over 230 ms, 880 ms in all. The count-up runs for 350 ms,
     * matching the first scale step. The pivot is the bottom-left corner, so the number grows out
     * of that corner.
     */
    fun playNumberAnimation() {
        binding.resultTvNumber.pivotX = 0f
        binding.resultTvNumber.pivotY = binding.resultTvNumber.height.toFloat()
        binding.resultTvNumber.visibility = View.VISIBLE

        // 分三段缩放数字
        val scaleUpdater = ValueAnimator.AnimatorUpdateListener { it: ValueAnimator ->
            if (it.animatedValue == null) {
                return@AnimatorUpdateListener
            }
            // Both axes take the same value, so the number scales without distortion; one listener
            // serves all three steps.
            binding.resultTvNumber.scaleX = it.animatedValue as Float
            binding.resultTvNumber.scaleY = it.animatedValue as Float
        }

        val scaleStep1 = ValueAnimator.ofFloat(0f, 1.1f).apply {
            addUpdateListener(scaleUpdater)
            duration = SCORE_DURATION
        }
        val scaleStep2 = ValueAnimator.ofFloat(1.1f, 0.95f).apply {
            addUpdateListener(scaleUpdater)
            duration = 300L
        }
        val scaleStep3 = ValueAnimator.ofFloat(0.95f, 1f).apply {
            addUpdateListener(scaleUpdater)
            duration = 230L
        }
        AnimUtils.playSequentially(scaleStep1, scaleStep2, scaleStep3).start()
        // The animated int stands for elapsed milliseconds, from 0 up to SCORE_DURATION, so the
        // fraction done comes straight from it.
        val step1 = ValueAnimator.ofInt(0, SCORE_DURATION.toInt()).apply {
            addUpdateListener { animation: ValueAnimator ->
                if (animation.animatedValue == null) {
                    return@addUpdateListener
                }
                // The shown value is elapsed / 350 × correctRate, truncated; for example, rate 80
                // at 175 ms gives 0.5 × 80 = 40. Truncation keeps the count from passing the rate
                // before the end.
                val length = (animation.animatedValue as Int * 1.0f / SCORE_DURATION * correctRate).toInt()
                binding.resultTvNumber.text = length.toString()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Pins the text to the exact rate once counting stops, whatever the last frame
                    // showed.
                    binding.resultTvNumber.text = correctRate.toString() + ""
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = SCORE_DURATION
        }

        step1.start()
    }

    /**
     * 展示小于60分的动画
     */
    fun show0To60(isToday: Boolean = false) {
        // Unlike the other bands, the low-score content is posted with no delay, so it starts on
        // the next pass of the message queue instead of after resultDelay.
        binding.animBg.setImageAssetsFolder(anim0To60Images)
        binding.animBg.setAnimation(anim0To60Json)
        binding.animBg.playAnimation()
        pendingAction = Runnable {
            playLowScoreContent(this@ResultAnimView, isToday)
        }
        post(pendingAction)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending content keeps it from running against the views after this view
        // leaves the window.
        removeCallbacks(pendingAction)
    }

    /**
     * 展示100分的动画
     */
    fun show100(isToday: Boolean = false) {
        binding.animBg.setImageAssetsFolder(anim100Images)
        binding.animBg.setAnimation(anim100Json)
        binding.animBg.playAnimation()
        // The 95 dip size is set only on this path and no other path resets it, so a later lower
        // score shown on the same view keeps the large text.
        binding.resultTvNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 95f)
        pendingAction = Runnable {
            playFullScoreContent(this@ResultAnimView, isToday)
        }
        // The content waits resultDelay (1240 ms) after the background starts playing.
        postDelayed(pendingAction, resultDelay)
    }

    /**
     * 展示60分-89分的动画
     */
    fun showNormal(isToday: Boolean = false) {
        binding.animBg.setImageAssetsFolder(animNormalImages)
        binding.animBg.setAnimation(animNormalJson)
        binding.animBg.playAnimation()
        pendingAction = Runnable {
            playScore60Content(this@ResultAnimView, isToday)
        }
        postDelayed(pendingAction, resultDelay)
    }

    /**
     * 展示90分-99分的动画
     */
    fun show90To100(isToday: Boolean = false) {
        binding.animBg.setImageAssetsFolder(anim90To100Images)
        binding.animBg.setAnimation(anim90To100Json)
        binding.animBg.playAnimation()
        pendingAction = Runnable {
            playScore90Content(this@ResultAnimView, isToday)
        }
        postDelayed(pendingAction, resultDelay)
    }

    /**
     * 展示结果动画，并显示拼图数量
     * @param isToday 是否显示今日标题
     * @param correctRate 正确率
     * @param jigsawTotal 获得的拼图总数
     */
    fun showNormalWithJigsaw(isToday: Boolean = false, correctRate: Int, jigsawTotal: Int) {
        // Always uses the normal background whatever the rate. The rate only affects the gradient
        // chosen in playNormalContent, which also shows the jigsaw label after the delay.
        this.correctRate = correctRate
        this.jigsawTotal = jigsawTotal
        if (NightModeUtils.getInstance().isNightModeEnabled) {
            alpha = 0.8f
        }
        
        // 使用正常动画样式
        binding.animBg.setImageAssetsFolder(animNormalImages)
        binding.animBg.setAnimation(animNormalJson)
        binding.animBg.playAnimation()
        pendingAction = Runnable {
            playNormalContent(this@ResultAnimView, isToday)
        }
        postDelayed(pendingAction, resultDelay)
    }

    /**
     * 设置正确率的点击事件
     *
     * @param listener
     */
    fun setCorrectRateClick(listener: View.OnClickListener) {
        binding.resultTvNumber.setOnClickListener(listener)
    }

    /**
     * 设置拼图数量点击事件
     *
     * @param listener
     */
    fun setJigsawClick(listener: View.OnClickListener) {
        binding.jigsawCount.setOnClickListener(listener)
    }
    /**
     * Asset paths are used in pairs: each JSON goes to setAnimation and its images folder to
     * setImageAssetsFolder for the same band.
     */
    companion object {
        // lottie:视觉效果.json
        const val anim0To60Json = "lottie/result/result_0_60/result_0_60.json"

        // 视觉效果使用的assets目录路径
        const val anim0To60Images = "lottie/result/result_0_60/images"

        // lottie:视觉效果.json
        const val animNormalJson = "lottie/result/result_normal/result_normal.json"

        // 视觉效果使用的assets目录路径
        const val animNormalImages = "lottie/result/result_normal/images"

        // lottie:视觉效果.json
        const val anim90To100Json = "lottie/result/result_90_100/result_90_100.json"

        // 视觉效果使用的assets目录路径
        const val anim90To100Images = "lottie/result/result_90_100/images"

        // lottie:视觉效果.json
        const val anim100Json = "lottie/result/result_100/result_100.json"
        const val anim100Images = "lottie/result/result_100/images"
        /**
         * One duration is shared by the count-up, the first scale step and every fade-in, so these
         * start and finish together.
         */
        const val SCORE_DURATION: Long = 350
        /**
         * The delay between starting the background and running the score content, for every band
         * but the low one.
         */
        const val resultDelay: Long = 1240

        /**
         * Builds the gradient from the number's last measured size, running from the top-right
         * point (width, 0) to the bottom-left point (0, height), with CLAMP beyond. If the view
         * has not been measured yet, both points sit at the origin.
         */
        private fun playLowScoreContent(context: ResultAnimView, isToday: Boolean) {
            context.binding.resultTvNumber.paint.shader = LinearGradient(
                    context.binding.resultTvNumber.measuredWidth.toFloat(), 0f, 0f,
                    context.binding.resultTvNumber.measuredHeight.toFloat(), ResourceUtils.getColor(R.color.review_count_lv1_start),
                    ResourceUtils.getColor(R.color.review_count_lv1_end),
                    Shader.TileMode.CLAMP
            )
            context.binding.resultTvNumber.text = context.correctRate.toString()
            // Hides the number and the three images and zeroes the images' alpha, so every fade
            // starts from transparent; playNumberAnimation makes the number visible again.
            ViewUtils.setGone(context.binding.resultTvNumber, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            ViewUtils.setViewsAlpha(0f, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            context.playNumberAnimation()
            // The images set here are replaced by the isToday block in the same call, so only the
            // today images are drawn on that path.
            context.binding.ivResultTitle.setImageResource(R.drawable.review_result_rate)
            AnimUtils.animateAlpha(context.binding.ivResultTitle, SCORE_DURATION, 0f, 1f)
            context.binding.resultIvPercent.setImageResource(R.drawable.iv_percent_0)
            AnimUtils.animateAlpha(context.binding.resultIvPercent, SCORE_DURATION, 0f, 1f)
            context.binding.ivReviewDesc.setImageResource(R.drawable.review_desc_0)
            AnimUtils.animateAlpha(context.binding.ivReviewDesc, SCORE_DURATION, 0f, 1f)
            if (isToday) {
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_score_0)
                context.binding.ivResultTitle.setImageResource(R.drawable.icon_primary_today_score)
                context.binding.ivReviewDesc.visibility = GONE
            }
        }

        /**
         * The 100 band uses the same lv3 review gradient as 90 to 99. Unlike the other bands, it
         * sets no text first; the count-up in playNumberAnimation fills it.
         */
        private fun playFullScoreContent(context: ResultAnimView, isToday: Boolean) {
            // 因为此时已经完成了布局的测量，所以可以获取到最终的宽高
            context.binding.resultTvNumber.paint.shader = LinearGradient(
                    context.binding.resultTvNumber.measuredWidth.toFloat(), 0f, 0f,
                    context.binding.resultTvNumber.measuredHeight.toFloat(), ResourceUtils.getColor(R.color.review_count_lv3_start),
                    ResourceUtils.getColor(R.color.review_count_lv3_end),
                    Shader.TileMode.CLAMP
            )
            ViewUtils.setGone(context.binding.resultTvNumber, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            ViewUtils.setViewsAlpha(0f, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            context.playNumberAnimation()
            AnimUtils.animateAlpha(context.binding.ivResultTitle, SCORE_DURATION, 0f, 1f)
            AnimUtils.animateAlpha(context.binding.resultIvPercent, SCORE_DURATION, 0f, 1f)
            context.binding.ivReviewDesc.setImageResource(R.drawable.review_desc_100)
            AnimUtils.animateAlpha(context.binding.ivReviewDesc, SCORE_DURATION, 0f, 1f)
            if (isToday) {
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_score_100)
                context.binding.ivResultTitle.setImageResource(R.drawable.icon_primary_today_score)
                context.binding.ivReviewDesc.visibility = GONE
            } else {
                // Outside today styling, a full score reuses the 90 percent image.
                context.binding.ivResultTitle.setImageResource(R.drawable.review_result_rate)
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_percent_90)
            }
        }

        /**
         * The 60 to 89 band uses the lv2 learn gradient; outside today styling it shows
         * iv_percent_60.
         */
        private fun playScore60Content(context: ResultAnimView, isToday: Boolean) {
            context.binding.resultTvNumber.paint.shader = LinearGradient(
                    context.binding.resultTvNumber.measuredWidth.toFloat(), 0f, 0f,
                    context.binding.resultTvNumber.measuredHeight.toFloat(), ResourceUtils.getColor(R.color.learn_count_lv2_start),
                    ResourceUtils.getColor(R.color.learn_count_lv2_end), Shader.TileMode.CLAMP
            )

            context.binding.resultTvNumber.text = context.correctRate.toString()
            ViewUtils.setGone(context.binding.resultTvNumber, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            ViewUtils.setViewsAlpha(0f, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            context.playNumberAnimation()
            context.binding.ivResultTitle.setImageResource(R.drawable.review_result_rate)
            AnimUtils.animateAlpha(context.binding.ivResultTitle, SCORE_DURATION, 0f, 1f)
            AnimUtils.animateAlpha(context.binding.resultIvPercent, SCORE_DURATION, 0f, 1f)
            context.binding.ivReviewDesc.setImageResource(R.drawable.review_desc_60)
            AnimUtils.animateAlpha(context.binding.ivReviewDesc, SCORE_DURATION, 0f, 1f)
            if (isToday) {
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_score_60)
                context.binding.ivResultTitle.setImageResource(R.drawable.icon_primary_today_score)
                context.binding.ivReviewDesc.visibility = GONE
            } else {
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_percent_60)
            }
        }

        /**
         * Follows the same flow and gradient colors as the full-score path, but presets the text
         * and uses the 90 images and advice.
         */
        private fun playScore90Content(context: ResultAnimView, isToday: Boolean) {
            context.binding.resultTvNumber.paint.shader = LinearGradient(
                    context.binding.resultTvNumber.measuredWidth.toFloat(), 0f, 0f,
                    context.binding.resultTvNumber.measuredHeight.toFloat(), ResourceUtils.getColor(R.color.review_count_lv3_start),
                    ResourceUtils.getColor(R.color.review_count_lv3_end), Shader.TileMode.CLAMP
            )
            context.binding.resultTvNumber.text = context.correctRate.toString()
            ViewUtils.setGone(context.binding.resultTvNumber, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            ViewUtils.setViewsAlpha(0f, context.binding.resultIvPercent, context.binding.ivResultTitle,
                    context.binding.ivReviewDesc)
            context.playNumberAnimation()

            // 淡入展示 标题 和 复习率
            context.binding.ivResultTitle.setImageResource(R.drawable.review_result_rate)
            AnimUtils.animateAlpha(context.binding.ivResultTitle, SCORE_DURATION, 0f, 1f)
            AnimUtils.animateAlpha(context.binding.resultIvPercent, SCORE_DURATION, 0f, 1f)

            // 淡入展示 建议
            context.binding.ivReviewDesc.setImageResource(R.drawable.review_desc_90)
            AnimUtils.animateAlpha(context.binding.ivReviewDesc, SCORE_DURATION, 0f, 1f)
            if (isToday) {
                // 今日样式 - 替换分数和标题图片，隐藏建议
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_score_90)
                context.binding.ivResultTitle.setImageResource(R.drawable.icon_primary_today_score)
                context.binding.ivReviewDesc.visibility = GONE
            } else {
                context.binding.resultIvPercent.setImageResource(R.drawable.iv_percent_90)
            }
        }

        private fun playNormalContent(context: ResultAnimView, isToday: Boolean) {
            // Picks the gradient by rate: above 50 gets the lv3 learn colors and 11 to 50 gets the
            // lv2 ones. At 10 or below no shader is set, so the paint keeps whatever shader it
            // already had; for example, 30 gets lv2.
            if (context.correctRate > 50) {
                context.binding.resultTvNumber.paint.shader = android.graphics.LinearGradient(
                        context.binding.resultTvNumber.measuredWidth
                                .toFloat(), 0f, 0f, context.binding.resultTvNumber
                                .measuredHeight.toFloat(), ResourceUtils
                        .getColor(R.color.learn_count_lv3_start), ResourceUtils.getColor(R.color
                        .learn_count_lv3_end), android.graphics.Shader.TileMode.CLAMP
                )
            } else if (context.correctRate > 10) {
                context.binding.resultTvNumber.paint.shader = android.graphics.LinearGradient(
                        context.binding.resultTvNumber
                                .measuredWidth
                                .toFloat(), 0f, 0f, context.binding.resultTvNumber
                                .measuredHeight.toFloat(), ResourceUtils
                        .getColor(R.color.learn_count_lv2_start), ResourceUtils.getColor(R.color
                        .learn_count_lv2_end), android.graphics.Shader.TileMode.CLAMP
                )
            }
            // Only the title is reset here; the percent and advice images keep whatever visibility
            // and alpha they already had.
            context.playNumberAnimation()
            context.binding.ivResultTitle.visibility = VISIBLE
            if (isToday) {
                context.binding.ivResultTitle.setImageResource(R.drawable.icon_primary_today_score)
            } else {
                context.binding.ivResultTitle.setImageResource(R.drawable.learn_result_count)
            }
            // Alpha goes to 0 after the image swap, so the fade starts from transparent.
            context.binding.ivResultTitle.alpha = 0f
            AnimUtils.animateAlpha(context.binding.ivResultTitle, SCORE_DURATION, 0f, 1f)
            
            // 动画显示拼图数量
            if (context.jigsawTotal > 0) {
                // 设置拼图数量文本颜色
                context.binding.jigsawCount.setTextColor(Color.parseColor("#6A6AB7"))
                // Shows the same label as setResult, but after resultDelay, together with the
                // score.
                context.binding.jigsawCount.visibility = View.VISIBLE
                context.binding.jigsawCount.alpha = 0f
                context.binding.jigsawCount.text = String.format("获得拼图 +%d", context.jigsawTotal)
                AnimUtils.animateAlpha(context.binding.jigsawCount, SCORE_DURATION, 0f, 1f)
            }
        }
    }
}
