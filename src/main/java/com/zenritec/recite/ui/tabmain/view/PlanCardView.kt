/*
 * Renders the home screen's learning-plan card: plan name, VIP expiry notice, remaining days,
 * learnt count and a progress bar measured in thousandths. updateUI is the entry point. With no
 * plan it shows a prompt that opens source selection and hides the stats. With a plan it sets the
 * indicators and the card's click target, then runs updateTitle and updateProgress. updateProgress
 * compares learnt_count with the count last stored as JSON in ReciteSettings; when the stored
 * count is lower it saves the new count and animates the bar and ticker upward, and otherwise
 * renderDefault sets the values directly and stores them.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import app.navigation.ActivityLauncher
import com.zenritec.recite.databinding.LayoutPlanCardBinding
import com.zenritec.recite.db.learn.plan.Plan
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.TimeUtils
import com.torlalin.enviornment.utils.DensityUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ViewUtils
import com.robinhood.ticker.TickerView
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min

/**
 * 首页学习计划卡片
 */
class PlanCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Plan from the latest updateUI call; every helper and the card's click listener read it, so
     * clicks act on the current plan.
     */
    private var mPlan: Plan? = null
    /**
     * Progress in thousandths where the current animation starts; recomputed on each animProgress.
     */
    private var baseCount = 0
    /**
     * Baseline count that the bar and ticker animate from; it defaults to the plan's learnt_count
     * and is replaced by a stored record when one exists.
     */
    private var lastLearnCount = 0
    /**
     * At most one progress animator is kept; it is cancelled before a new one starts and in
     * renderDefault, so two animations never write the bar at once.
     */
    private var anim: ValueAnimator? = null
    private var binding: LayoutPlanCardBinding;

    init {
        binding = LayoutPlanCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Digits only, so the ticker can scroll between numeric strings; its 1000 ms duration
        // matches the bar animator.
        binding.txtLearntRatio.setCharacterLists("9876543210")
        binding.txtLearntRatio.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        binding.txtLearntRatio.setAnimationInterpolator(AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR)
        binding.txtLearntRatio.setAnimationDuration(1000L)
    }

    /**
     * Called only from updateProgress, with gap > 0.
     */
    private fun animProgress(userPlan: Plan, gap: Int) {
        // Progress is in thousandths and the 50 animator steps each add perChange. With word_count
        // 200, gap 50 and lastLearnCount 100: perChange = 50000/200/50 = 5 and baseCount =
        // 100000/200 = 500, so the bar moves from 500 to 750. perChange keeps its fraction, so
        // a small gap in a large plan still moves the bar.
        val perChange = (gap * 1000f) / userPlan.word_count / 50
        // Integer division truncates, e.g. 1 of 3 words gives 333, not 333.3.
        baseCount = (lastLearnCount * 1000) / userPlan.word_count
        anim?.cancel()
        // 51 integer steps (0..50) spread evenly over 1000 ms by the linear interpolator.
        anim = ValueAnimator.ofInt(0, 50).setDuration(1000)
        anim?.setInterpolator(LinearInterpolator())
        anim?.addUpdateListener { animator ->
            if (animator.animatedValue is Int) {
                val count = baseCount + ((animator.animatedValue as Int) * perChange).toInt()
                // Clamped to 1..1000, so a started plan never shows an empty bar and rounding
                // never overshoots.
                binding.progressBar.progress = max(min(count, 1000), 1)
            }
        }
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // Also runs after cancel(), because Animator calls onAnimationEnd on cancellation,
                // so the bar still lands on the target. With word_count 3, last 1 and gap 2:
                // baseCount 333, perChange ≈ 13.33, 333 + 666 = 999, so a finished plan is forced
                // to exactly 1000.
                if (lastLearnCount + gap == userPlan.word_count) {
                    binding.progressBar.progress = 1000
                } else {
                    // Sets the exact end value in case the last update frame did not reach step
                    // 50.
                    val count = baseCount + (50 * perChange).toInt()
                    binding.progressBar.progress = max(min(count, 1000), 1)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        anim?.start()
    }

    private fun animTicker(lastLearnCount: Int, learntCount: Int) {
        // Shows the old count without animation; the posted setText runs afterwards from the
        // view's queue, so the ticker scrolls from old to new.
        binding.txtLearntRatio.setText(lastLearnCount.toString(), false)
        binding.txtLearntRatio.post(Runnable {
            binding.txtLearntRatio.setText(learntCount.toString())
        })
    }


    /**
     * 计算学习进度
     */
    private fun calcProgress(learnCount: Int): Int {
        // Returns 0 when there is no plan or word_count is not positive.
        var progress = 0
        if (mPlan != null && mPlan!!.word_count > 0) {
            // Float math keeps the fraction before scaling: 37 of 120 words gives 308.
            progress = (learnCount * 1.0f / mPlan!!.word_count * 1000L).toInt()
        }
        return progress
    }

    /**
     * 计算剩余天数
     */
    private fun calcRestOfDayCount(): Int {
        // Returns 0 without a plan.
        var dayCount = 0
        if (mPlan != null) {
            //总计还需要学习
            val restCount = mPlan!!.word_count - mPlan!!.learnt_count
            val leftDays = restCount / mPlan!!.daily_count //每天多少
            // Ceiling division: 95 words left at 20 a day gives 4 remainder 15, so 5 days.
            dayCount = if (restCount % mPlan!!.daily_count > 0) {
                leftDays + 1
            } else {
                leftDays
            }
        }
        return dayCount
    }


    private fun renderDefault() {
        // Cancelling first keeps a running animation from overwriting the values set below.
        anim?.cancel()
        if (mPlan != null) {
            binding.txtLearntRatio.setText(mPlan!!.learnt_count.toString(), false)
            // Storing the current count makes it the baseline, so the next render does not
            // animate.
            saveLastLearnCount(mPlan!!)
            binding.progressBar.progress = calcProgress(mPlan!!.learnt_count)
        }
    }

    private fun saveLastLearnCount(userPlan: Plan) {
        // The map holds only this plan's entry, so each save replaces the record for every other
        // plan of the same storage slot.
        val map = HashMap<String, Int>()
        map[userPlan.plan_id + userPlan.belong_type] = userPlan.learnt_count
        // belong_type 1 uses the learn record and all other types use the collect record;
        // updateProgress reads them with the same split.
        if (userPlan.belong_type == 1) {
            ReciteSettings.getInstance().lastRecordLearnData = GsonUtils.toJsonSafe(map)
        } else {
            ReciteSettings.getInstance().setLastRecordCollectLearnData(GsonUtils.toJsonSafe(map))
        }
    }

    private fun updateProgress() {
        if (mPlan != null) {
            binding.txtLearntRatioLater.text =
                ResourceUtils.getString2(R.string.learn_total_count, mPlan!!.word_count)
            // Without a matching stored entry the baseline equals learnt_count, and the comparison
            // below falls through to renderDefault.
            lastLearnCount = mPlan!!.learnt_count
            var json: String?;
            if (mPlan!!.belong_type == 1) {
                json = ReciteSettings.getInstance().lastRecordLearnData
            } else {
                json = ReciteSettings.getInstance().lastRecordCollectLearnData
            }
            // No stored JSON yet means no animation.
            if (!TextUtils.isEmpty(json)) {
                val map = GsonUtils.fromJsonType<HashMap<String, Int>>(
                    json,
                    object : TypeToken<HashMap<String, Int?>?>() {}.type
                )
                // The key must be built the same way as in saveLastLearnCount (plan_id +
                // belong_type) or the record is ignored.
                if (map.containsKey(mPlan!!.plan_id + mPlan!!.belong_type)) {
                    // A null value stored under the key becomes 0.
                    lastLearnCount = map[mPlan!!.plan_id + mPlan!!.belong_type] ?: 0
                }
                // Stored 40 and learnt 55 gives gap 15, and the bar and ticker animate from 40 to
                // 55. A lower or equal learnt count renders directly and overwrites the record.
                if (lastLearnCount < mPlan!!.learnt_count) {
                    //上次记录少于当前已学数量，则触发动画
                    val gap = mPlan!!.learnt_count - lastLearnCount
                    if (gap > 0) {
                        // Saving before animating means a repeated updateUI with the same plan
                        // will not replay the animation.
                        saveLastLearnCount(mPlan!!)
                        animProgress(mPlan!!, gap)
                        animTicker(lastLearnCount, mPlan!!.learnt_count)
                    } else {
                        renderDefault()
                    }
                } else {
                    renderDefault()
                }
            } else {
                //尚无记录；
                renderDefault()
            }
        }
    }

    private fun updateTitle() {
        if (mPlan != null) {
            val width = ScreenUtils.getScreenWidth(context)
            val minWidth = DensityUtils.dp2px(175F)

            if (mPlan!!.belong_type == 1) {
                // Only word-book plans (belong_type 1) check for a right; a non-null right shows
                // the plus icon and may show a VIP notice.
                val userRightInfo = UserRightProvider.getInstance().findWordBookRight(mPlan!!.belong_id)
                if (userRightInfo != null) {
                    //是vip  剩余天数
                    val daysLeft = TimeUtils.getDaysBetweenCeil(userRightInfo.endTime, TimeUtils.getNowMillis())
                    // The cast requires the view to be hosted in a BaseActivity; otherwise a click
                    // throws.
                    binding.tvVip.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            //跳转vip购买页面
                            ActivityLauncher.openWebViewPurchase(
                                context as BaseActivity,
                                LearnApp.AppUrls.PURCHASE_VIP_URL,
                                "fufeika",
                                false,
                                false,
                                false
                            )
                        }
                    })
                    //剩余天数1~3天且非永久会员时提醒即将过期
                    if (1 <= daysLeft && 3 >= daysLeft && userRightInfo.lifeTime != 1) {
                        //设置即将过期文案
                        binding.tvVip.setBackgroundResource(R.drawable.bg_tv_vip)
                        // For example, daysLeft 2 on a non-lifetime right gives a renew prompt
                        // with the number 2.
                        binding.tvVip.text = String.format("VIP将在%d天后过期，去续费", daysLeft)
                        binding.tvVip.visibility = VISIBLE
                    } else {
                        // Expired non-lifetime rights show an expired label; lifetime rights, or
                        // more than 3 days left, hide the label.
                        if (daysLeft <= 0 && userRightInfo.lifeTime != 1) {
                            //已过期
                            binding.tvVip.visibility = VISIBLE
                            binding.tvVip.text = "已过期"
                        } else {
                            binding.tvVip.visibility = GONE
                        }
                    }
                    val drawable = ResourceUtils.getDrawable(R.drawable.home_icon_plus_nor)
                    binding.tvPlanName.compoundDrawablePadding = DensityUtils.dp2px(4F)
                    // setCompoundDrawables draws nothing without bounds, so the 19dp bounds are
                    // set first.
                    drawable!!.setBounds(0, 0, DensityUtils.dp2px(19F), DensityUtils.dp2px(19F))
                    binding.tvPlanName.setCompoundDrawables(drawable, null, null, null)
                    val width1 = DensityUtils.dp2px(40F)
                } else {
                    // Clears the icon left over from an earlier render of this reused view.
                    binding.tvPlanName.setCompoundDrawables(null, null, null, null)
                    binding.tvVip.visibility = GONE
                }
            } else {
                binding.tvVip.visibility = GONE
                binding.tvPlanName.setCompoundDrawables(null, null, null, null)
            }

            binding.tvPlanName.setText(mPlan!!.name)
            // A finished plan shows the finish text instead of a day count.
            if (mPlan!!.isDone) {
                binding.txtRemainingDayCount.text = ResourceUtils.getString(R.string.learn_finish)
            } else {
                binding.txtRemainingDayCount.text =
                    ResourceUtils.getString2(R.string.learn_remaining_count, calcRestOfDayCount())
            }
        }
    }

    /**
     * The getter and setter expose the same field that animProgress and renderDefault cancel.
     */
    fun getAnim(): ValueAnimator? {
        return anim
    }

    fun setAnim(anim: ValueAnimator?) {
        this.anim = anim
    }

    /**
     * totalSize 用户共有几个计划
     */
    fun updateUI(
        plan: Plan?,
        empty: Boolean,
        isNewUser: Boolean,
        totalSize: Int
    ) {
        // Stored before branching so that the null case also clears the plan the helpers and
        // listener see.
        mPlan = plan
        if (plan == null) {
            //无学习计划
            binding.tvPlanName.visibility = VISIBLE
            // Prompt priority: new user, then no plans at all, then an add-another-book prompt
            // with an icon at the end.
            if (isNewUser) {
                binding.tvPlanName.text = "先选择一本合适的词书吧！"
                binding.tvPlanName.setCompoundDrawables(null, null, null, null)
            } else if (empty) {
                binding.tvPlanName.text = "无学习计划，快去添加吧！"
                binding.tvPlanName.setCompoundDrawables(null, null, null, null)
            } else {
                binding.tvPlanName.text = "再添加一本词书"
                val drawable = ResourceUtils.getDrawable(R.drawable.icon_add_a_book)
                drawable!!.setBounds(0, 0, DensityUtils.dp2px(20F), DensityUtils.dp2px(20F))
                binding.tvPlanName.setCompoundDrawables(null, null, drawable, null)
            }
            // The prompt opens source selection for books, whichever text is shown.
            binding.tvPlanName.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    val temp = "book"
                    ActivityLauncher.openSourceSelect(context, temp)
                }
            })
            ViewUtils.setGone(
                binding.tvBookIndicator,
                binding.tvCollectIndicator,
                binding.viewPlanIndicator,
                binding.tvUpdatePlan,
                binding.tvVip,
                binding.progressBar,
                binding.txtLearntRatio,
                binding.txtLearntRatioLater,
                binding.txtRemainingDayCount
            )
            // The whole card is not clickable without a plan; only the name prompt is.
            this.setOnClickListener(null)
            ViewUtils.setGone(binding.tvCollectIndicator)
            //是否需要展示tab
            if (totalSize >= 2) {
                ViewUtils.setVisible(binding.tvBookIndicator, binding.viewPlanIndicator)
            }
        } else {
            //正常计划
            ViewUtils.setVisible(
                binding.tvUpdatePlan,
                binding.tvVip,
                binding.progressBar,
                binding.txtLearntRatio,
                binding.txtLearntRatioLater,
                binding.txtRemainingDayCount
            )
            // Finished word-book plans offer switching books, finished belong_type 3 plans offer
            // switching word lists, and all others offer editing.
            if (plan.belong_type == 1 && plan.isDone) {
                binding.tvUpdatePlan.text = "切换词书"
            } else if (plan.belong_type == 3 && plan.isDone) {
                binding.tvUpdatePlan.text = "切换单词本"
            } else {
                binding.tvUpdatePlan.text = "修改"
            }

            // Word-book plans hide the collect tab and show the book tab only with two or more
            // plans; other types always show the collect tab.
            if (plan.belong_type == 1) {
                ViewUtils.setGone(binding.tvCollectIndicator)
                //是否需要展示tab
                if (totalSize >= 2) {
                    ViewUtils.setVisible(binding.tvBookIndicator, binding.viewPlanIndicator)
                } else {
                    ViewUtils.setGone(binding.tvBookIndicator, binding.viewPlanIndicator)
                }
            } else {
                ViewUtils.setGone(binding.tvBookIndicator)
                ViewUtils.setVisible(binding.viewPlanIndicator, binding.tvCollectIndicator)
            }
            this.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // The target is read from mPlan when clicked, so it follows later updateUI
                    // calls.
                    val temp = if (mPlan?.belong_type == 1) {
                        "book"
                    } else {
                        "collect"
                    }
                    if (mPlan != null) {
                        //已完成跳转选择页面，未完成跳转修改计划
                        if (mPlan!!.isDone) {
                            ActivityLauncher.openSourceSelect(context, temp)
                        } else {
                            ActivityLauncher.openUpdatePlan(context, temp)
                        }
                    }
                }

            })
            // Both read mPlan set above; updateProgress also writes the stored count.
            updateTitle()
            updateProgress()
        }
    }
}
