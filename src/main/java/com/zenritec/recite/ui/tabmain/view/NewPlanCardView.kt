/*
 * Renders one study plan as a card on the learning page: a name and remaining-days line, a
 * progress bar whose numeric counter rolls up to the learnt count, a VIP expiry tip, statistics,
 * and an empty state when there is no plan. updateUI is the entry point: it stores the plan and
 * position, then takes either the empty branch or renderhasPlanUI. renderhasPlanUI wires the click
 * targets, then calls updateTitle and updateProgress. updateProgress compares the plan's learnt
 * count with a count kept in ReciteSettings to decide whether the counter animates, and saves the
 * new count. RxBus is subscribed only while the view is attached, and showReciteGuide builds a
 * one-page, four-highlight new-user guide whose buttons move through it via controller.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.analytics.TrackingHelper
import com.torlalin.enviornment.rxbus.RxBus

import com.google.gson.reflect.TypeToken

import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.LayoutNewPlanCardBinding
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder
import com.zenritec.recite.ui.guide.widget.model.HighLight
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.NumberFormatUtils
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.constant.ConfigConstants
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import com.robinhood.ticker.TickerView

import app.recite.event.StudyStatistics

import app.guide.GuideBuilder
import app.guide.GuideController

import kotlin.math.max
import kotlin.math.min

import app.listener2.ItemListener

import app.recite.model.Equity
import app.recite.model.UserRightInfo

import app.navigation.ActivityLauncher

import app.plan.StudyPlan

import app.text2.TextSpanUtils

import com.torlalin.enviornment.utils.DensityUtils
import throttle.ClickThrottle

/**
 * 学习页面中的计划卡片
 */
class NewPlanCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by updateUI; every render method reads it and returns early or does nothing while
     * it is null.
     */
    private var mPlan : StudyPlan? = null

    /**
     * 上次打开时的记忆量
     */
    private var lastLearnCount = 0
    var anim: ValueAnimator? = null
    /**
     * Built and shown by showReciteGuide; ControllerClickListener and GuideNextClickListener read
     * it to advance the guide, and do nothing while it is null.
     */
    var controller: GuideController? = null
    /**
     * Card index passed to updateUI; only index 0 shows the statistics strip in
     * refreshStatisticsUI.
     */
    private var position = 0
    private var baseCount = 0

    private fun animProgress(plan: StudyPlan, count: Int) {
        val animCount = 50
        val step = (count * 1000 / plan.word_count) / animCount
        baseCount = (lastLearnCount * 1000 / plan.word_count)

        if (anim != null) anim!!.cancel()
        anim = ValueAnimator.ofInt(0, animCount).setDuration(1000)
        anim!!.interpolator = LinearInterpolator()
        anim!!.addUpdateListener { valueAnimator: ValueAnimator ->
            if (valueAnimator.animatedValue is Int) {
                val value =
                    valueAnimator.animatedValue as Int * step + baseCount
                binding.vProgress.progress =
                    max(min(value, 1000), 1)
            }
        }

        anim!!.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if(lastLearnCount+count == plan.word_count){
                    binding.vProgress.progress = 1000
                }else{
                    val progress = step * animCount + baseCount
                    binding.vProgress.progress = max(min(progress, 1000), 1)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        anim!!.start()
    }

    /**
     * Sets the starting value without animation, then posts the assignment of the target value.
     * TickerView's text setter animates, so the digits roll up from learnCount to targetLearCount
     * once the first value has been applied. Both are plain integer strings, which the digits-only
     * character list set in init can scroll through.
     */
    private fun  animTicker(learnCount:Int,targetLearCount:Int){
        binding.txtLearntRatio.setText(learnCount.toString(),false)
        binding.txtLearntRatio.post {
            binding.txtLearntRatio.text = targetLearCount.toString()
        }
    }
    /**
     * Returns a per-thousand fraction of the plan's word-book size. For example, 250 words counted
     * against a wordBookCount of 1000 gives 250. With no plan, or a word_count of 0 or less, it
     * returns 0.
     */
    private fun calcProgress(count: Int): Int {
        return if (mPlan != null && mPlan!!.word_count > 0) {
            (count * 1.0f / mPlan!!.wordBookCount * 1000L).toInt()
        } else 0
    }

    /**
     * Returns the number of days left at daily_count words per day, rounded up. For example,
     * word_count 100, learnt_count 30 and daily_count 20 leave 70 words: 70 / 20 = 3, and the
     * remainder of 10 adds one more day, giving 4.
     */
    private fun calcRestOfDayCount(): Int {
        return if (mPlan != null) {
            val restOfDayCount = mPlan!!.word_count - mPlan!!.learnt_count
            var totalDayCount = restOfDayCount / mPlan!!.daily_count
            if (restOfDayCount % mPlan!!.daily_count > 0) totalDayCount += 1
            totalDayCount
        } else 0
    }

    /**
     * Inflated and attached to this layout as the view is constructed, so init and every later
     * method can reach the child views.
     */
    private val binding: LayoutNewPlanCardBinding =
        LayoutNewPlanCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Restricting the ticker to digits means only numeric text can be animated. The 1000 ms
        // accelerate-decelerate upward scroll applies to every later animated text change.
        binding.txtLearntRatio.setCharacterLists("9876543210")
        binding.txtLearntRatio.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        binding.txtLearntRatio.setAnimationInterpolator(AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR)
        binding.txtLearntRatio.setAnimationDuration(1000L)
    }

    /**
     * Shows the current learnt value with no animation and records it as the new baseline. Inside
     * run the receiver is the plan, so calculateLearntBookWord and isBelongOfBook are called on
     * mPlan.
     */
    private fun renderDefault(){
        mPlan?.run {
            if(ConfigConstants.BelongTypes.isSelfOrShared(mPlan!!.belong_type)){
                // Self or shared plans show the learnt count in the book. Other plans show the
                // learnt count for the collection, computed from myWordBookCount.
                binding.txtLearntRatio.setText(calculateLearntBookWord().toString(), false)
            }else {
                binding.txtLearntRatio.setText(
                    calculateLearntCollectWord(mPlan!!.myWordBookCount).toString(),
                    false
                )
            }
            saveLastLearnCount(mPlan!!)
            // Progress uses isBelongOfBook, while the text above uses isSelfOrShared. Changing one
            // test without the other can make the bar and the counter use different sources.
            binding.vProgress.progress = calcProgress(if(isBelongOfBook) calculateLearntBookWord() else calculateLearntCollectWord(mPlan!!.myWordBookCount))
        }
    }

    private fun renderhasPlanUI(plan: StudyPlan, planCount: Int, colors: Pair<String, String>?) {
        ViewUtils.setVisible(binding.clPlanContainer)
        ViewUtils.setGone(binding.tvNoPlanTip)

        // The page indicator only makes sense with two or more cards. Invisible, rather than gone,
        // keeps its space so the layout does not shift.
        if (planCount >= 2) {
            ViewUtils.setVisible(binding.indicatorContainer)
        } else {
            ViewUtils.setInvisible(binding.indicatorContainer)
        }

        // Exactly one of the book and collection indicators is visible, chosen by the same
        // belong-type test the counter uses.
        if (ConfigConstants.BelongTypes.isSelfOrShared(plan.belong_type)) {
            ViewUtils.setVisible(binding.tvBookIndicator)
            ViewUtils.setInvisible(binding.tvCollectIndicator)
        } else {
            ViewUtils.setVisible(binding.tvCollectIndicator)
            ViewUtils.setInvisible(binding.tvBookIndicator)
        }

        // The whole card is the click target. The identity interception runs first and can stop
        // navigation. The plan is read from mPlan at click time, so a later updateUI changes where
        // a click goes without rewiring the listener.
        setOnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            if (mPlan != null) {
                // belong_type 1 maps to "book", a type that passes isModelFour maps to
                // "primary_book", and anything else stays "collect". A finished plan opens source
                // selection, and an unfinished one opens the plan update screen.
                var sourceType = "collect"
                if (mPlan!!.belong_type == 1) {
                    sourceType = "book"
                } else if(ConfigConstants.BelongTypes.isModelFour(mPlan!!.belong_type)){
                    sourceType = "primary_book"
                }
                if (mPlan!!.isDone) {
                    TrackingHelper.uploadEvent3("home_word_book_enter")
                    ActivityLauncher.openSourceSelect(context, sourceType)
                } else {
                    TrackingHelper.uploadEvent3("home_word_list_enter")
                    ActivityLauncher.openUpdatePlan(context, sourceType)
                }
            }
        }
        binding.tvWordList.setOnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            val params = HashMap<String, Any>()
            params["source"] = "home"
            // The tracking type is "list" for belong-type-three plans and "book" otherwise. The
            // detail screen receives a WordBookInfo converted from the current plan.
            params["type"] =  if(ConfigConstants.BelongTypes.isBelongThree(mPlan!!.belong_type)) "list" else "book"
            TrackingHelper.uploadEventWithParams("book_show", params)

            ActivityLauncher.openWordBookDetailVideo(
                context,
                WordBookInfo.convertByPlan(mPlan), true, true
            )
        }

        // updateTitle runs before updateProgress. Both read mPlan, which updateUI has already
        // assigned.
        updateTitle()
        updateProgress(colors)
    }

    /**
     * Stores a one-entry JSON map keyed by plan_id followed by belong_type; plan_id is a string
     * here, since the key is a String. For example, plan "p7" with type 2 gives the key "p72".
     * Each save replaces the whole stored map, so each setting remembers only the last plan saved.
     * Self or shared plans use one setting, and the other types use a second.
     */
    private fun saveLastLearnCount(plan:StudyPlan){
        val map = HashMap<String, Int>()
        map[plan.plan_id + plan.belong_type] = plan.learnt_count
        if(ConfigConstants.BelongTypes.isSelfOrShared(plan.belong_type)){
            ReciteSettings.getInstance().lastRecordLearnData = GsonUtils.toJsonSafe(map)
        }else{
            ReciteSettings.getInstance().lastRecordCollectLearnData = GsonUtils.toJsonSafe(map)
        }
    }

    /**
     * Sets the bar colours and the total-count label, then decides between an animated update and
     * a plain render by comparing the stored count for this plan with learnt_count.
     */
    private fun updateProgress(colors: Pair<String, String>?) {
        if(mPlan != null){
            // Both strings go to Color.parseColor, which throws IllegalArgumentException for text
            // it cannot parse, such as a missing "#".
            if (colors != null) {
                updateProgressColor(Color.parseColor(colors.first), Color.parseColor(colors.second))
            }

            binding.txtLearntRatioLater.text =
                ResourceUtils.getString2(R.string.learn_total_count, mPlan!!.myWordBookCount)
            lastLearnCount = mPlan!!.learnt_count

            // The setting is chosen by the same belong-type rule that saveLastLearnCount uses, so
            // a stored count is only read back from the setting it was written to.
            val strHistories = if(ConfigConstants.BelongTypes.isSelfOrShared(mPlan!!.belong_type)){
                ReciteSettings.getInstance().lastRecordLearnData
            }else{
                ReciteSettings.getInstance().lastRecordCollectLearnData
            }
            if (!TextUtils.isEmpty(strHistories)) {
                val type: TypeToken<HashMap<String, Int>> =
                    object : TypeToken<HashMap<String, Int>>() {}
                val map: HashMap<String, Int> =
                    GsonUtils.fromJsonType(strHistories, type.type) as HashMap<String, Int>
                // If the stored map has no entry for this plan, count stays equal to learnt_count.
                // The check below then fails and renderDefault runs.
                var count = lastLearnCount
                if (map.containsKey(mPlan!!.plan_id + mPlan!!.belong_type)) {
                    count =
                        map[mPlan!!.plan_id + mPlan!!.belong_type] ?: 0
                }
                lastLearnCount = count

                // Only a stored count lower than the current learnt_count triggers the roll-up.
                // For example, stored 40 and current 55 give addCount 15, save 55, set the bar,
                // and animate the counter. Equal or higher stored values fall through to
                // renderDefault.
                if(count < mPlan!!.learnt_count){

                        val addCount = mPlan!!.learnt_count - lastLearnCount
                        if(addCount > 0){
                            // The new count is saved before the animation starts, so the next
                            // render sees no increase and shows the value without animating.
                            saveLastLearnCount(mPlan!!)

                            binding.vProgress.progress = calcProgress(if(mPlan!!.isBelongOfBook) mPlan!!.calculateLearntBookWord() else mPlan!!.calculateLearntCollectWord(mPlan!!.myWordBookCount))
                            if(ConfigConstants.BelongTypes.isSelfOrShared(mPlan!!.belong_type)){
                                animTicker(
                                    count,
                                    mPlan!!.calculateLearntBookWord(),
                                )
                            }else{
                                animTicker(
                                    count,
                                    mPlan!!.calculateLearntCollectWord(mPlan!!.myWordBookCount),
                                )
                            }

                        }else{
                            renderDefault()
                        }
                }else{

                    renderDefault()
                }

            }else{
                renderDefault()
            }
        }
    }

    private fun updateTitle() {
        if (mPlan != null) {
            if (ConfigConstants.BelongTypes.isSelfOrShared(mPlan!!.belong_type)) {
                val equity: Equity? =
                    UserRightProvider.getInstance().findWordBookRight(mPlan!!.belong_id)
                if (equity != null) {
                    // The same day count drives three cases. 1 to 3 gives the renewal style with
                    // the number of days. 0 or less gives the "已过期" border style. Anything else
                    // hides the tip. Equities with getLifeTime() equal to 1 never show the tip.
                    // The plus icon is shown beside the name whenever an equity is found.
                    val expiredDays: Int = TimeUtils.getDaysBetweenCeil(equity.endTime, TimeUtils.getNowMillis())
                    // The purchase page opens with the view's context cast to BaseActivity, so
                    // that cast fails if the card lives in any other kind of context.
                    binding.tvVipExpiredTip.setOnClickListener(OnClickListener {
                        ActivityLauncher.openWebViewPurchase(
                            context as BaseActivity,
                            LearnApp.AppUrls.PURCHASE_VIP_URL,
                            "fufeika",
                            false,
                            false,
                            false
                        )
                    })

                    //1-3天内过期，显示快过期的样式
                    if (1 <= expiredDays && expiredDays < 4 && equity.getLifeTime() != 1) {
                        binding.tvVipExpiredTip.setTextColor(ResourceUtils.getColor(R.color.tv_plan_expired_color))
                        binding.tvVipExpiredTip.setBackgroundResource(R.drawable.bg_tv_vip)
                        binding.tvVipExpiredTip.text =
                            String.format("VIP将在%d天后过期，去续费", expiredDays)
                        binding.tvVipExpiredTip.visibility = View.VISIBLE
                    } else if (expiredDays <= 0 && equity.getLifeTime() != 1) {
                        // The expired style draws a two-colour gradient border from TextSpanUtils,
                        // using a 3 dp corner radius and a 1 dp stroke.
                        val borderColors = intArrayOf(
                            ResourceUtils.getColor(R.color.tv_plan_expiring_border_start_color),
                            ResourceUtils.getColor(R.color.tv_plan_expiring_border_end_color)
                        )
                        val background: ShapeDrawable
                        background = TextSpanUtils.createGradientRoundRect(
                            borderColors,
                            ScreenUtils2.dpToPxFloat(3f), ScreenUtils2.dpToPxFloat(1f)
                        )
                        binding.tvVipExpiredTip.background = background
                        binding.tvVipExpiredTip.setTextColor(ResourceUtils.getColor(R.color.tv_plan_expiring_color))
                        binding.tvVipExpiredTip.visibility = View.VISIBLE
                        binding.tvVipExpiredTip.text = "已过期"
                    } else {
                        binding.tvVipExpiredTip.visibility = View.GONE
                    }
                    binding.tvPlanName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_icon_plus_nor, 0, 0, 0)
                } else {
                    binding.tvPlanName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    binding.tvVipExpiredTip.visibility = View.GONE
                }

            } else {
                binding.tvVipExpiredTip.visibility = View.GONE
                binding.tvPlanName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.tvPlanName.text = mPlan!!.name
            // A finished plan shows the finish text instead of a day count. Otherwise the count
            // comes from calcRestOfDayCount.
            if (mPlan!!.isDone) {
                binding.txtRemainingDayCount.text = ResourceUtils.getString2(R.string.learn_finish)
            } else {
                binding.txtRemainingDayCount.text =
                    ResourceUtils.getString2(R.string.learn_remaining_count, calcRestOfDayCount())
            }
            binding.tvPlanName.isClickable = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach keeps bus events from reaching a card
        // that is off screen. It also keeps this card from staying registered after it is removed.
        RxBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRightChanged(userRightInfo: UserRightInfo?) {
        if (mPlan != null) {
            val equity: Equity? =
                UserRightProvider.getInstance().findWordBookRight(mPlan!!.belong_id)
            if (equity != null) {
                val expiredDays: Int = TimeUtils.getDaysBetweenCeil(equity.endTime, TimeUtils.getNowMillis())

                if (expiredDays > 3) {
                    binding.tvVipExpiredTip.visibility = View.GONE
                } else if (equity.getLifeTime() == 1) {
                    binding.tvVipExpiredTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null statistics object shows "--" in all three fields. Otherwise each count is formatted
     * and followed by a trailing space.
     */
    fun refreshStatistics(statistics: StudyStatistics?) {
        if (statistics != null) {
            binding.tvSeen.text = String.format("%s ",
                NumberFormatUtils.formatCount(statistics.viewedCount))
            binding.tvLearned.text = String.format("%s ",
                NumberFormatUtils.formatCount(statistics.learnedCount))
            binding.tvRemember.text = String.format("%s ",
                NumberFormatUtils.formatCount(statistics.knowCount))
        } else {
            binding.tvSeen.text = "--"
            binding.tvLearned.text = "--"
            binding.tvRemember.text = "--"
        }
    }

    /**
     * Both top margins are set to 40 dp on every call. Only the card at position 0 shows the
     * statistics strip and its background, and a click on the strip is ignored inside the
     * click-throttle interval or when identity interception applies.
     */
    fun refreshStatisticsUI() {
        val whiteCardParams =
            binding.vWhiteCardBgView.layoutParams as ConstraintLayout.LayoutParams
        whiteCardParams.topMargin = ScreenUtils2.dp2px(40f)
        val cardContainerParams = binding.clPlanContainer.layoutParams as ConstraintLayout.LayoutParams
        cardContainerParams.topMargin = ScreenUtils2.dp2px(40f)
        if (position == 0) {
            binding.llPlanCardStatistics.visibility = VISIBLE
            binding.vPlanCardStatisticsBg.visibility = VISIBLE
            binding.llPlanCardStatistics.setOnClickListener { v ->
                if (ClickThrottle.isWithinInterval()) {
                    return@setOnClickListener
                }
                if (IdentityIntercept.interceptIfNeeded(
                        context
                    )
                ) {
                    return@setOnClickListener
                }
                ActivityLauncher.openLifeWord(context, "from_home")
            }
        } else {
            binding.llPlanCardStatistics.visibility = GONE
            binding.vPlanCardStatisticsBg.visibility = GONE
        }
    }

    /**
     * The view's context must be an Activity, because it is cast both to add the mask view and to
     * build the guide.
     */
    fun showReciteGuide(guideListener: LearnItemView.GuideListener) {
        // A 1x1 view is pinned to the top-start of the content frame so the last highlight has an
        // anchor. The anchor takes no visible space, and its guide layout places itself.
        val maskView = View(context)
        maskView.id = View.generateViewId()
        val lp = FrameLayout.LayoutParams(1, 1)
        lp.gravity = Gravity.TOP or Gravity.START
        maskView.layoutParams = lp
        (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .addView(maskView)
        // Landscape tablets get their own layout for the final guide bubble.
        val layoutId =
            if (ScreenUtil.isLandscapeTablet()) R.layout.layout_guide_second_floor_land else R.layout.layout_guide_second_floor
        val guideBuilder = GuideBuilder(context as Activity)
        guideBuilder.cancelable = true
        guideBuilder.label = "new_user_learn_guide"
        val highlightBuilder = GuideHighlightBuilder()
        highlightBuilder.touchable = true
        guideBuilder.pages.add(
            highlightBuilder
                .addHighlight(
                    binding.tvPlanName,
                    HighLight.Shape.ROUND_RECTANGLE,
                    ScreenUtils2.dp2px(10f),
                    35,
                    25,
                    ChangePlanGuide(),
                ) {

                }.addHighlight(
                    binding.tvWordList, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(10f),
                    35,
                    31,
                    object : RelativeGuide(R.layout.layout_guide_new_user_word_list, Gravity.BOTTOM) {
                        override fun offsetMargin(
                            marginInfo: RelativeGuide.MarginInfo,
                            guideRl: ViewGroup,
                            anchor: View,
                        ) {
                            // The bubble is moved left by the difference of two density
                            // conversions minus half of (66 + the button width). For example, if
                            // the conversions give 459 px and 165 px and the button is 200 px
                            // wide, the shift is 459 - 165 - 133 = 161 px. It is also moved 10
                            // units down.
                            marginInfo.leftMargin -= (DensityUtils.applyDimension(1, 153f).toInt() -
                                    DensityUtils.applyDimension(1, 55f).toInt() - (66 + binding.tvWordList.width) / 2)
                            marginInfo.topMargin += DensityUtils.applyDimension(1, 10f).toInt()
                        }
                    }) {

                }.addHighlight(
                    binding.vSpace,
                    HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(0f),
                    0,
                    0,
                    true,
                    LearnKnowGuide(ControllerClickListener(this)),
                ) {

                }
                .addHighlight(
                    maskView,
                    HighLight.Shape.ROUND_RECTANGLE,
                    0,
                    0,
                    0,
                    true,
                    ReciteGuide(layoutId, GuideNextClickListener(this)),
                ) {

                })
        // Only a confirmed guide tells the caller it was dismissed; GuideDismissListener ignores a
        // cancel.
        guideBuilder.listener = GuideDismissListener(guideListener)
        controller = guideBuilder.build()
        controller?.show()
    }

    /**
     * Advances the guide from the "know" bubble on the spacer highlight. It does nothing if the
     * controller has not been built.
     */
    private class ControllerClickListener internal constructor(private val planCard: NewPlanCardView) :
        RelativeGuide.ClickListener {
        override fun onClick() {
            if (planCard.controller != null) {
                planCard.controller!!.showNextPage()
            }
        }
    }

    /**
     * Advances the guide from the final recite bubble, using the same controller check as
     * ControllerClickListener.
     */
    private class GuideNextClickListener internal constructor(private val planCard: NewPlanCardView) :
        RelativeGuide.ClickListener {
        override fun onClick() {
            if (planCard.controller != null) {
                planCard.controller!!.showNextPage()
            }
        }
    }

    private class GuideDismissListener internal constructor(private val guideListener: LearnItemView.GuideListener) :
        ItemListener {
        override fun onConfirm(guideController: GuideController) {
            guideListener.onDismiss()
        }

        override fun onCancel(guideController: GuideController) {
        }
    }

    private class ChangePlanGuide :
        RelativeGuide(R.layout.layout_guide_new_user_change_plan, Gravity.TOP) {
        /**
         * Shifts the change-plan bubble 25 dp to the right of its default position above the plan
         * name.
         */
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, guideRl: ViewGroup, anchor: View) {
            marginInfo.leftMargin += ScreenUtils2.dp2px(25f)
        }
    }

    private class LearnKnowGuide internal constructor(clickListener: ControllerClickListener?) :
        RelativeGuide(R.layout.layout_guide_new_user_learn_konw, Gravity.BOTTOM, clickListener) {
        /**
         * Centres a 176 dp-wide bubble horizontally and drops it 15 dp. For example, on a 1080 px
         * screen with 176 dp equal to 528 px, leftMargin is (1080 - 528) / 2 = 276.
         */
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, guideRl: ViewGroup, anchor: View) {
            marginInfo.topMargin += ScreenUtils2.dp2px(15f)
            marginInfo.leftMargin = (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(176f)) / 2
        }
    }

    private class ReciteGuide constructor(
        layoutId: Int,
        clickListener: GuideNextClickListener?
    ) :
        RelativeGuide(layoutId, 5, clickListener) {

        /**
         * Left empty, so the recite bubble keeps the position RelativeGuide computes for it.
         */
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, guideRl: ViewGroup, anchor: View) {
        }
    }

    /**
     * Builds a two-layer drawable with the standard background and progress ids so the ProgressBar
     * can find each layer. The progress layer is a ClipDrawable clipped horizontally from the
     * start, so its visible width follows the bar's level. Both layers have 5 dp rounded corners,
     * and the learned colour is also applied to tvHuanshu.
     */
    fun updateProgressColor(learnedColor: Int, unLearnedColor: Int) {
        val radiusRound: Int = ScreenUtils2.dp2px(5f)
        val radiusRound2 = radiusRound.toFloat()
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius = radiusRound2 // 设置圆角
        backgroundDrawable.setColor(unLearnedColor)
        val progressDrawable = GradientDrawable()
        progressDrawable.cornerRadius = radiusRound2 // 设置圆角
        progressDrawable.setColor(learnedColor)
        val layers =
            arrayOf<Drawable>(backgroundDrawable, ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL))
        val layerDrawable = LayerDrawable(layers)
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        binding.vProgress.progressDrawable = layerDrawable

        binding.tvHuanshu.setBgColor(learnedColor)
    }

    /**
     * Callers must pass a null plan for the empty state. The position is stored before
     * refreshStatisticsUI runs at the end, because that method reads it.
     */
    fun updateUI(
        plan: StudyPlan?, noStudyPlan: Boolean,
        noWordBook: Boolean, planCount: Int, colors: Pair<String, String>?, position: Int
    ) {
        mPlan = plan
        this.position = position
        if (plan == null) {
            ViewUtils.setGone(binding.clPlanContainer)
            binding.tvNoPlanTip.visibility = VISIBLE
            val tvNoPlanTip = binding.tvNoPlanTip.layoutParams as ConstraintLayout.LayoutParams
            tvNoPlanTip.topMargin = DensityUtils.applyDimension(1, 86f).toInt()
            // The empty message is chosen in priority order: no word book first, then no study
            // plan, then the add-another prompt with a 20 dp icon at the end.
            if (noWordBook) {
                binding.tvNoPlanTip.text = "先选择一本合适的词书吧！"
                binding.tvNoPlanTip.setCompoundDrawables(null, null, null, null)
            } else if (noStudyPlan) {
                binding.tvNoPlanTip.text = "无学习计划，快去添加吧！"
                binding.tvNoPlanTip.setCompoundDrawables(null, null, null, null)
            } else {
                binding.tvNoPlanTip.text = "再添加一本词书"
                val drawable = ResourceUtils.getDrawable(R.drawable.icon_add_plan_in_card)
                drawable!!.setBounds(0, 0, ScreenUtils2.dp2px(20f), ScreenUtils2.dp2px(20f))
                binding.tvNoPlanTip.setCompoundDrawables(null, null, drawable, null)
            }
            binding.tvNoPlanTip.setOnClickListener(OnClickListener {
                if (IdentityIntercept.interceptIfNeeded(
                        context
                    )
                ) {
                    return@OnClickListener
                }
                TrackingHelper.uploadEvent3("home_word_book_enter")
                ActivityLauncher.openSourceSelect(context, "book")
            })
            // Clearing the card listener stops an earlier plan's click handler from firing on the
            // empty card. In the empty state only tvNoPlanTip stays clickable, and it opens book
            // source selection.
            setOnClickListener(null)

            // The empty card always hides the collection indicator. The book indicator and
            // container are made visible when there are two or more plans, but they are not hidden
            // otherwise, so an earlier render's visibility is left unchanged.
            ViewUtils.setInvisible(binding.tvCollectIndicator)
            if (planCount >= 2) {
                ViewUtils.setVisible(binding.tvBookIndicator)
                ViewUtils.setVisible(binding.indicatorContainer)
            }
        } else {
            renderhasPlanUI(plan, planCount, colors)
        }
        refreshStatisticsUI()
    }
}
