/*
 * Shows a study plan's name, VIP expiry badge, remaining days and a progress bar with a rolling
 * learnt-count ticker, or an empty state when no plan is set. setPlan stores the plan, switches
 * between the plan and empty containers, then calls updateTitle and refreshProgress in that order.
 * refreshProgress compares the plan's learnt count with the per-plan count saved as a JSON map in
 * ReciteSettings. When the saved count is lower, it saves the new count and animates the bar and
 * ticker from the old value to the new one. Otherwise it cancels any running animation and draws
 * the current values directly, with progress measured on a 0..PROGRESS_MAX scale.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.recite.model.Equity
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import io.reactivex.disposables.Disposable
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.LayoutLearnPlanBinding
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.TimeUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.robinhood.ticker.TickerView
import kotlin.math.max
import kotlin.math.min

/**
 * 计划进度
 */
class PlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Inflated with attachToParent true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding: LayoutLearnPlanBinding =
        LayoutLearnPlanBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Plan currently shown; null means the empty state is visible, and it is assigned only through
     * setPlan.
     */
    private var plan: StudyPlan? = null

    /**
     * Learnt count the animation starts from: the saved count for this plan when one exists, else
     * the plan's own learnt_count, set in refreshProgress before animProgress reads it.
     */
    private var lastLearntCount: Int = 0

    private var lastUpdateTime: Long = 0

    /**
     * 开始动画前的进度偏移
     */
    private var progressOffset: Int = 0

    private var tickerListener: Disposable? = null

    /**
     * Running progress animation, cancelled before a new one starts and before a direct render so
     * a stale animation does not overwrite the bar.
     */
    var anim: ValueAnimator? = null

    init {
        binding.addBookStoreContainer.setOnClickListener { view -> openBookStore(context, view) }
        binding.txtLearntRatio.apply {
            setCharacterLists("9876543210") // 这里的数字模式是 0-9
            setPreferredScrollingDirection(TickerView.ScrollingDirection.UP) // 向上滚动
            setGravity(Gravity.CENTER) // 对齐方式，保证数字居中
            setAnimationInterpolator(AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR) // 滚动插值器
            setAnimationDelay(300L)
            // PROGRESS_MAX is reused here as a 1000 ms scroll duration.
            setAnimationDuration(PROGRESS_MAX) // 动画时长
        }
    }

    /**
     * Animates the bar from lastLearntCount to lastLearntCount + count in 50 linear frames over
     * ANIM_DURATION, each adding progressStep. The step uses integer division and can fall short,
     * so onAnimationEnd sets the exact end value. Example: word_count 200, lastLearntCount 50,
     * count 20 gives step 20*1000/200/50 = 2, offset 250, end 350.
     */
    fun animProgress(plan: StudyPlan, count: Int) {
        val progressStep = count * PROGRESS_MAX.toInt() / plan.word_count / 50
        progressOffset = lastLearntCount * PROGRESS_MAX.toInt() / plan.word_count
        val progressEnd = (lastLearntCount + count) * PROGRESS_MAX.toInt() / plan.word_count
        anim?.cancel()
        anim = ValueAnimator.ofInt(0, 50).setDuration(ANIM_DURATION)
        anim?.interpolator = LinearInterpolator()
        anim?.addUpdateListener { animation -> onAnimUpdate(progressStep, this, animation) }
        anim?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Exact equality means the bar is filled to the maximum only when this gain
                // completes the plan; the else branch keeps a started plan at 1 or more.
                if (lastLearntCount + count == plan.word_count) {
                    // 全部学完时直接填满进度
                    binding.progress.progress = PROGRESS_MAX.toInt()
                } else {
                    // Example: 70 of 200 words gives 70*1000/200 = 350, clamped to 1..1000.
                    val total = progressEnd
                    binding.progress.progress = max(min(total, PROGRESS_MAX.toInt()), 1)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim?.start()
    }

    /**
     * setText with animate false jumps the ticker to the old count without scrolling; assigning
     * text then scrolls it to the new count using the settings from init.
     */
    fun animTicker(last: Int, now: Int) {
        binding.txtLearntRatio.setText(last.toString(), false)
        binding.txtLearntRatio.text = now.toString()
    }

    /**
     * Maps a learnt count to 0..PROGRESS_MAX with float math and truncation, returning 0 without a
     * plan or with a non-positive word_count. Example: 1 of 3 words gives 333.
     */
    fun calcProgress(learnt: Int): Int {
        if (plan == null || plan!!.word_count <= 0) return 0
        return (1.0f * learnt / plan!!.word_count * PROGRESS_MAX).toInt()
    }

    /**
     * Days left, rounded up: remaining words divided by daily_count, plus one for a partial day.
     * Example: 500 words, 120 learnt, 50 per day gives rest 380, 7 full days, remainder 30, so 8.
     * Returns 0 without a plan.
     */
    fun calcRestOfDayCount(): Int {
        plan ?: return 0
        val rest: Int = plan!!.word_count - plan!!.learnt_count
        val day: Int = rest / plan!!.daily_count
        return if (rest % plan!!.daily_count > 0) day + 1 else day
    }

    /**
     * Draws the current count without animation and records it as the saved count, so the next
     * refreshProgress animates only counts gained after this.
     */
    fun renderDefault() {
        plan?.run {
            binding.txtLearntRatio.setText(plan!!.learnt_count.toString(), false)
            saveLastLearnCount(this)
            binding.progress.progress = calcProgress(plan!!.learnt_count)
        }
    }

    /**
     * Reads the saved plan_id-to-count map, using an empty map when parsing yields null,
     * overwrites this plan's entry and writes the whole map back, so entries of other plans are
     * kept.
     */
    fun saveLastLearnCount(plan: StudyPlan) {
        val map: HashMap<String, Int> = GsonUtils.fromJsonType(
            ReciteSettings.getInstance()
                .lastRecordLearnData, LearntCountTypeToken().type
        ) ?: HashMap()
        map[plan.plan_id] = plan.learnt_count
        ReciteSettings.getInstance()
            .setLastRecordLearnData(GsonUtils.toJsonSafe(map))
    }

    /**
     * Subclass that captures the generic map type for Gson, which a plain class reference cannot
     * carry.
     */
    class LearntCountTypeToken : TypeToken<HashMap<String, Int>>()

    fun showEmptyState() {
        binding.planContainer.visibility = View.GONE
        binding.containerEmpty.visibility = View.VISIBLE
    }

    /**
     * For belong_type 1 plans, looks up the word-book right by belong_id. With a right, it shows
     * an orange badge for 1..3 days left and an expired badge at 0 or fewer, unless lifeTime is 1;
     * otherwise it hides the badge. Without a right it shows the book icon, and other plan types
     * show the collect icon.
     */
    fun updateTitle() {
        plan ?: return
        if (plan!!.belong_type == 1) {//单词本
            val left: Equity? =
                UserRightProvider.getInstance().findWordBookRight(plan!!.belong_id)
            if (left != null) {
                val days: Int = TimeUtils.getDaysBetweenCeil(left.endTime, TimeUtils.getNowMillis())
                binding.tvVip.setOnClickListener { view -> openVipPurchase(this, view) }
                if (days in 1..3 && left.lifeTime != 1) {
                    binding.tvVip.setBackgroundResource(R.drawable.bg_tv_vip)
                    binding.tvVip.text = String.format("VIP将在%d天后过期", days)
                    binding.tvVip.setTextColor(ResourceUtils.getColor(R.color.color_faa25f))
                    binding.tvVip.visibility = View.VISIBLE
                } else if (days <= 0 && left.lifeTime != 1) {
                    binding.tvVip.visibility = View.VISIBLE
                    binding.tvVip.text = "已过期"
                    binding.tvVip.setTextColor(ResourceUtils.getColor(R.color.color_b6b6cb))
                } else {
                    binding.tvVip.visibility = View.GONE
                }
                binding.ivPlanIcon.setImageResource(R.drawable.home_icon_plus_nor)
            } else {
                binding.ivPlanIcon.setImageResource(R.drawable.icon_book)
                binding.tvVip.visibility = View.GONE
            }
        } else {
            binding.tvVip.visibility = View.GONE
            binding.ivPlanIcon.setImageResource(R.drawable.icon_collect)
        }
        binding.tvPlanName.text = plan!!.name
        if (plan!!.isDone()) {
            binding.txtRemainingDayCount.text = ResourceUtils.getString2(R.string.learn_finish)
        } else {
            binding.txtRemainingDayCount.text = ResourceUtils.getString2(
                R.string.learn_remaining_count,
                calcRestOfDayCount()
            )
        }
    }


    fun refreshProgress() {
        plan ?: return
        binding.txtLearntRatioLater.text =
            ResourceUtils.getString2(R.string.learn_total_count, plan!!.word_count)
        lastLearntCount = plan!!.learnt_count
        // An absent or empty saved map skips straight to the direct render below.
        var lastLearn: String? = ReciteSettings.getInstance().lastRecordLearnData
        if (!TextUtils.isEmpty(lastLearn)) {
            val map: HashMap<String, Int> =
                GsonUtils.fromJsonType(lastLearn, LearntCountMapTypeToken().type)
            // Only a saved entry for this plan replaces lastLearntCount; a missing entry leaves it
            // equal to learnt_count, so no animation runs.
            lastLearntCount =
                if (map.containsKey(plan!!.plan_id)) map[plan!!.plan_id] ?: 0 else lastLearntCount
            // Only forward progress animates; an equal or higher saved count falls through to
            // renderDefault, which saves the current count.
            if (lastLearntCount < plan!!.learnt_count) {
                val diff = plan!!.learnt_count - lastLearntCount
                if (diff > 0) {
                    // Saved before animating, so a second refresh with unchanged plan data renders
                    // directly instead of replaying the animation.
                    saveLastLearnCount(plan!!)
                    animProgress(plan!!, plan!!.learnt_count - lastLearntCount)
                    animTicker(lastLearntCount, plan!!.learnt_count)
                    return
                }
            }
        }
        anim?.cancel()
        renderDefault()
    }

    class LearntCountMapTypeToken : TypeToken<HashMap<String, Int>>()

    fun getPlan(): StudyPlan? {
        return plan
    }

    /**
     * With null, the empty state is shown and updateTitle and refreshProgress return early, so the
     * hidden bar and ticker keep their earlier values.
     */
    fun setPlan(b: StudyPlan?) {
        this.plan = b
        when {
            this.plan == null -> {
                showEmptyState()
            }

            else -> {
                binding.planContainer.visibility = View.VISIBLE
                binding.containerEmpty.visibility = View.GONE
            }
        }
        updateTitle()
        refreshProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        const val PROGRESS_MAX = 1000L
        const val ANIM_DURATION = 1000L

        /**
         * The hosting context must be a BaseActivity, because the cast fails otherwise.
         */
        private fun openVipPurchase(view: PlanView, v: View) {
            ActivityLauncher.openWebViewPurchase(
                view.context as BaseActivity,
                LearnApp.AppUrls.PURCHASE_VIP_URL,
                "fufeika",
                false,
                false,
                false
            )
        }

        private fun openBookStore(context: Context, v: View) {
            ActivityLauncher.openSourceSelect(context, "book")
        }

        /**
         * Frame value 0..50 times progressStep plus progressOffset, clamped to 1..PROGRESS_MAX.
         * Example: offset 250, step 2, frame 25 gives 300.
         */
        private fun onAnimUpdate(progressStep: Int, view: PlanView, animation: ValueAnimator): Unit {
            val value = animation.animatedValue
            if (value is Int) {
                val progress: Int = view.progressOffset + progressStep * value
                view.binding.progress.progress = max(min(progress, PROGRESS_MAX.toInt()), 1)
            }
        }
    }
}
