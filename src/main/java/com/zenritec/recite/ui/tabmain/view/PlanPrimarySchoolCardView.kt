/*
 * Shows the current study plan as a card whose ViewPager pages through the plan's units, with a
 * plan-name header, a VIP expiry label, prev/next arrows and a new-user guide overlay. The caller
 * calls updateUI, which stores the plan, sets up the header clicks and title, and then fills the
 * pager through updateUnitInfo. The unit list is padded with one blank UnitProgress at each end,
 * so real units sit at positions 1 to count-2, and the arrows, swipe limits and auto-navigation
 * all keep to that range. The selected unit id is saved per plan in TodayLearningDataManager and
 * restored on the next update, and selections are also reported through onPageChange and
 * OnPrimaryCardSelectedListener.
 */
package com.zenritec.recite.ui.tabmain.view

import app.analytics.TrackingHelper
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import banner2.SlideDirection
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.LayoutPlanPrimarySchoolCardBinding
import com.zenritec.recite.ui.guide.widget.model.HighLight
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.tabmain.adapter.PlanPrimarySchoolCardAdapter
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.constant.ConfigConstants
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.youth.banner.BannerScroller
import app.guide.GuideBuilder
import app.guide.GuideController
import kotlin.jvm.JvmOverloads
import app.listener2.ItemListener
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import app.review.model.UnitProgress
import com.torlalin.enviornment.utils.DensityUtils

/**
 * Inflates its layout into itself at construction, so every binding view exists before any method
 * runs.
 */
class PlanPrimarySchoolCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutPlanPrimarySchoolCardBinding =
        LayoutPlanPrimarySchoolCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created lazily on the first updateUnitInfo call and then reused, so the one-time pager setup
     * (scroller, padding, arrow clicks, page transformer) runs only once.
     */
    private var adapter: PlanPrimarySchoolCardAdapter? = null

    /**
     * The plan from the latest updateUI call, read later by the header click handlers and by
     * updateTitle.
     */
    private var mPlan: StudyPlan? = null

    /**
     * Scroll duration handed to the BannerScroller that replaces the pager's default scroller.
     */
    private val VIEWPAGER_DURATION = 200

    /**
     * Set by showReciteGuide and read by GuideClickListener, which removes the overlay through it.
     */
    var controller: GuideController? = null

    /**
     * The previously selected page, passed to the adapter's selectPosition together with the new
     * one, then overwritten.
     */
    private var mLastPosition = 0

    init {

        // Gives the plan-name container 30dp side padding on landscape tablets at construction;
        // adjustViewPagerPadding sets the same padding again later.
        if (ScreenUtil.isLandscapeTablet()) {
            binding.rlPlanNameContainer.setPadding(DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30f).toInt(),0,DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30f).toInt(),0)
        }
    }

    /**
     * Centers one card in the pager by padding the pager equally on both sides. The neighbouring
     * cards then show in the padding.
     */
    private fun adjustViewPagerPadding() {
        // 小学竖版的卡片宽度
        val portPaddingWidth = ( if (ScreenUtils.getScreenWidthDp(context) > ResourceUtils.getDimension2(R.dimen.dp_622)) ResourceUtils.getDimension2(
            R.dimen.dp_622
        ) else ScreenUtils.getScreenWidthDp(context)).toFloat()

        // On landscape tablets the container width is a fixed dimension. Otherwise it is the
        // screen width, capped at dp_622.
        val cardView_portWidth = if (ScreenUtil.isLandscapeTablet()) ResourceUtils.getDimension2(R.dimen.home_land_plan_card_width) else portPaddingWidth

        // 计算边距，使卡片居中
        val viewPagerPaddingHorizontal = (cardView_portWidth - ResourceUtils.getDimension2(R.dimen.home_land_primary_plan_card_width)) / 2
        // Worked example: container 600 and card 400 give padding (600-400)/2 = 100 on each side.
        binding.vpContent.setPadding(viewPagerPaddingHorizontal.toInt(), 0, viewPagerPaddingHorizontal.toInt(), 0)

        //计算特殊情况
        if (ScreenUtil.isLandscapeTablet()) {
            // Also resets the plan-name container padding, so a rotation between tablet landscape
            // and portrait switches it between 30dp and the portrait dimension.
            binding.rlPlanNameContainer.setPadding(DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30f).toInt(),0,DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30f).toInt(),0)
        } else {
            binding.rlPlanNameContainer.setPadding(resources.getDimension(R.dimen.sy_learn_lr_port_padding).toInt(),0,resources.getDimension(R.dimen.sy_learn_lr_port_padding).toInt(),0)
        }
    }

    /**
     * 如果当前单元的在学已掌握的个数和总数相等这时候自动帮他切换到没有点亮的单元
     * 如果都点亮了就不做自动跳转处理
     */
    private fun checkAndAutoNavigate(position: Int) {
        // Runs after the item view finishes its UI update. If the user has already moved to
        // another page, nothing happens.
        if (binding.vpContent.currentItem != position) {
            return
        }
        // getOrNull makes an out-of-range position a no-op instead of a crash.
        val item = adapter?.items?.getOrNull(position)
        //如果有单元信息并且Item单元已经背完了这时候
        if (item != null && item.learntCount != 0 && item.learntCount == item.wordCount) {
            // The range stops before count-1, so the trailing blank page is never a target.
            // Example: items [blank, U1 10/10, U2 10/10, U3 3/10, blank] with position 1 checks i
            // = 2 and 3, skips U2 and moves to U3.
            for (i in position + 1 until (adapter?.count?.minus(1) ?: 0)) {
                val nextItem = adapter?.items?.get(i)
                // A unit counts as unfinished if nothing is learnt yet or it is only partly
                // learnt. The loop stops at the first such unit, so at most one jump is scheduled.
                if (nextItem != null && (nextItem.learntCount == 0 || nextItem.learntCount != nextItem.wordCount)) {
                    // Posted so the page change happens after the current callback returns, not
                    // inside it.
                    post {
                        binding.vpContent.setCurrentItem(i, true)
                    }
                    break
                }
            }
        }

    }

    /**
     * Reports false (button disabled) when learnt equals total and true otherwise. Unlike
     * onPageSelected, it does not treat a zero learnt count as its own case.
     */
    private fun doAboutLearnTime(unit: UnitProgress, onPageChange: Function1<Boolean, Unit>) {
        if (unit.learntCount == unit.wordCount) {
            //在学当中如果已经掌握的数量等于要学习的数量了就周期按钮要置灰
            onPageChange.invoke(false)
        } else {
            onPageChange.invoke(true)
        }
    }


    /**
     * Notified with the plan and unit id each time a page is selected and the plan has a plan_id.
     */
    var mOnPrimaryCardSelectedListener: OnPrimaryCardSelectedListener? = null

    private fun renderhasPlanUI(plan: StudyPlan, position: Int) {
        // Hides the word-list button and VIP label first. updateTitle may show the VIP label
        // again.
        arrayOf<View>(binding.tvPrimaryWordList, binding.tvVip).forEach { it.visibility = View.GONE }
        // 切换计划
        binding.tvPrimaryPlanName.setOnClickListener {
            // Every click first goes through IdentityIntercept. If it handles the click, no
            // tracking event or navigation happens.
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            mPlan?.let {
                // A finished plan leads to choosing a new word book. An unfinished one opens unit
                // selection for the unit on the page now shown.
                if (it.isDone) {
                    // 已完成, 切换词书
                    TrackingHelper.uploadEvent3("home_word_book_enter")
                    ActivityLauncher.openSourceSelect(context, "book")
                } else {
                    // 切换到当前单元
                    TrackingHelper.uploadEvent3("home_word_list_enter")
                    // The pager index maps straight to adapter.items, which includes the leading
                    // blank, so the real units start at index 1.
                    val currentItem = binding.vpContent.currentItem
                    val unitId = adapter?.items?.get(currentItem)?.unitId
                    unitId?.let {
                        ActivityLauncher.openUpdatePlanUnit(context, "primary_book", unitId)
                    }
                }
            }
        }
        // 单词列表
        binding.tvPrimaryWordList.setOnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            val map: MutableMap<String, Any> = HashMap()
            map["source"] = "home"
            // The tracking type is "list" for belong types that isBelongThree accepts and "book"
            // for all others.
            map["type"] =
                if (ConfigConstants.BelongTypes.isBelongThree(mPlan!!.belong_type)) "list" else "book"
            TrackingHelper.uploadEventWithParams("book_show", map)
            ActivityLauncher.openWordBookDetailVideo(context, WordBookInfo.convertByPlan(mPlan), true, true)
        }

        // On pads only, the word-list button gets the pad text color, the pad background and a
        // trailing arrow with 5dp padding.
        if (ScreenUtil.isPadDevice()) {
            binding.tvPrimaryWordList.setTextColor(ResourceUtils.getColor(if (ScreenUtil.isPadDevice()) R.color.color_576375 else R.color.color_99ffffff))
            binding.tvPrimaryWordList.setBackgroundResource(R.drawable.bg_primary_plan_card_modify_pad)
            binding.tvPrimaryWordList.compoundDrawablePadding = ScreenUtils2.dp2px(5f)
            ViewUtils.setCompoundDrawablesSafe(binding.tvPrimaryWordList, null, null, ResourceUtils.getDrawable(R.drawable.tv_arrow_b), null)
        }
        // The fake views forward clicks with performClick, so they share the real views' handlers,
        // including the intercept check.
        binding.tvPrimaryWordListFake.setOnClickListener {
            binding.tvPrimaryWordList.performClick()
        }
        binding.tvPrimaryPlanNameFake.setOnClickListener {
            binding.tvPrimaryPlanName.performClick()
        }
        // Run last, after the listeners are in place, so the title reflects mPlan as just set by
        // updateUI.
        updateTitle()
    }

    /**
     * Sets the plan-name drawables, the VIP label and the text color from the plan's belong type
     * and, for belong_type 1, from the user's right to that word book.
     */
    private fun updateTitle() {
        mPlan?.run {
            val planNameWidth = (ScreenUtils.getScreenWidthDp(context) - ScreenUtils2.dp2px(175f))
            if (belong_type == 1) {
                val equity = UserRightProvider.getInstance().findWordBookRight(belong_id)
                if (equity != null) {
                    // Days left on the right, rounded up, from its endTime to now. Zero or less
                    // means it has expired.
                    val days = TimeUtils.getDaysBetweenCeil(equity.endTime,
                        TimeUtils.getNowMillis())
                    binding.tvVip.setOnClickListener {
                        ActivityLauncher.openWebViewPurchase(context as BaseActivity, LearnApp.AppUrls.PURCHASE_VIP_URL,"fufeika",false,false,false)
                    }
                    binding.tvVip.setTextColor(ResourceUtils.getColor(if (ScreenUtil.isPadDevice()) R.color.color_576375 else R.color.color_99ffffff))
                    // Rights with lifeTime 1 never show the label. Otherwise 1 to 3 days left
                    // shows a renew prompt, 0 or fewer shows "expired", and more than 3 hides it.
                    if (days in 1..3 && equity.lifeTime != 1) {
                        binding.tvVip.setBackgroundResource(if (ScreenUtil.isPadDevice()) R.drawable.bg_tv_vip_pad else R.drawable.bg_tv_vip)
                        binding.tvVip.text = String.format("VIP将在%d天后过期，去续费", days)
                        binding.tvVip.visibility = VISIBLE
                    } else if (days <= 0 && equity.lifeTime != 1) {
                        binding.tvVip.visibility = VISIBLE
                        binding.tvVip.text = "已过期"
                    } else {
                        binding.tvVip.visibility = GONE
                    }
                    // With a right, the name gets a 19dp plus icon at the start and the swap-book
                    // icon at the end. setCompoundDrawables uses the bounds set here.
                    val arrowRight = ResourceUtils.getDrawable(R.drawable.home_icon_plus_nor)
                    binding.tvPrimaryPlanName.compoundDrawablePadding = ScreenUtils2.dp2px(4f)
                    arrowRight.setBounds(0, 0, ScreenUtils2.dp2px(19f), ScreenUtils2.dp2px(19f))
                    binding.tvPrimaryPlanName.setCompoundDrawables(arrowRight, null, if (ScreenUtil.isPadDevice()) ResourceUtils.getDrawable(R.drawable.ic_huanshu_primary) else ResourceUtils.getDrawable(R.drawable.ic_huanshu_primary), null)
                    planNameWidth - ScreenUtils2.dp2px(40f)
                } else {
                    // Without a right, phones keep whatever end drawable is already set and fall
                    // back to the white arrow. Pads always use the swap-book icon.
                    val drawable = binding.tvPrimaryPlanName.compoundDrawablesRelative[2] // 获取第三的位置的drawableRight
                    var arrowRight1: Drawable?
                    arrowRight1 = if (ScreenUtil.isPadDevice()) {
                        ContextCompat.getDrawable(context, R.drawable.ic_huanshu_primary)
                    } else {
                        drawable ?: ContextCompat.getDrawable(context, R.drawable.arrow_right_white)
                    }
                    binding.tvPrimaryPlanName.setCompoundDrawablesRelative(null, null, arrowRight1, null)
                    binding.tvVip.visibility = GONE
                }
            } else {
                // Any other belong type hides the VIP label and shows only the swap-book icon at
                // its intrinsic size.
                binding.tvVip.visibility = GONE
                binding.tvPrimaryPlanName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_huanshu_primary, 0)
            }
            try {
                // Pads force black. Otherwise the current color is kept unless the color list is
                // null or transparent, in which case white is used. Exceptions are only logged, so
                // the name text is still set below.
                binding.tvPrimaryPlanName.setTextColor(if (ScreenUtil.isPadDevice()) ResourceUtils.getColor(R.color.black) else if (null != binding.tvPrimaryPlanName.textColors && binding.tvPrimaryPlanName.textColors != ColorStateList.valueOf(
                        Color.TRANSPARENT)) binding.tvPrimaryPlanName.currentTextColor else ResourceUtils.getColor(
                    R.color.white_ffffff))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvPrimaryPlanName.text = name
        }
    }


    /**
     * 根据实际的获得api获得的Unit信息填充ViewPager的item选项
     *
     * @param plan
     */
    private fun updateUnitInfo(plan: StudyPlan?, onPageChange: Function1<Boolean, Unit>) {
        // plan.units 包含当前计划的所有单元列表
        if (adapter == null) {
            // One-time setup starts here: the scroller swap, the padding, the scroll limit, the
            // arrow handlers and the page transformer.
            adapter = PlanPrimarySchoolCardAdapter()
            try {
                // Replaces ViewPager's private mScroller by reflection so arrow and programmatic
                // page changes animate with an accelerating 200-unit scroller. If reflection
                // fails, the default speed stays.
                val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                //传入我们自定义的插值器，控制动画播放的频率
                val scroller = BannerScroller(binding.vpContent.context, AccelerateInterpolator())
                scroller.setDuration(VIEWPAGER_DURATION)
                //重新设置动画播放的速度
                mScroller[binding.vpContent] = scroller
            } catch (e: Exception) {
                // 反射失败时保持默认滚动速度
            }


            adjustViewPagerPadding()
            // Turns on the pager's scroll limiting, which works with setMaxItem and the per-page
            // swipe direction set in onPageSelected.
            binding.vpContent.enableScrollLimit()

            // ViewPager的滑动事件，更改界面相关元素
            binding.ivPlanPrimarySchoolPre.setOnClickListener {
                // Only steps back from position 2 or above, so the leading blank page at 0 is
                // never reached.
                if (binding.vpContent.currentItem > 1) {
                    binding.vpContent.currentItem = binding.vpContent.currentItem - 1
                }
            }
            // Added once, so the same ScalePageFormer instance and its captured basePosition serve
            // all later updates.
            binding.vpContent.setPageTransformer(false, ScalePageFormer())
            // Only steps forward below count-2. Example: count 5 (three units) allows it from
            // pages 1 and 2, so page 4, the trailing blank, is never reached.
            binding.ivPlanPrimarySchoolNext.setOnClickListener {
                //限制最后一个是透明icon
                if (binding.vpContent.currentItem < adapter!!.count - 2) {
                    binding.vpContent.currentItem = binding.vpContent.currentItem + 1
                }
            }
        }
        // Cleared on every call so the plan and onPageChange captured here replace those of
        // earlier calls. Otherwise listeners would pile up and each selection would report several
        // times.
        binding.vpContent.clearOnPageChangeListeners()
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Count 3 means a single real unit, so no swiping is allowed. The first real page
                // allows RIGHT only, the last real page (count-2) LEFT only, and pages between
                // allow ALL.
                if (position == 1 && adapter!!.count == 3) {
                    binding.vpContent.setAllowedSwipeDirection(SlideDirection.NONE)
                } else if (position == 1) {
                    binding.vpContent.setAllowedSwipeDirection(SlideDirection.RIGHT)
                } else if (position == adapter!!.count - 2) {
                    binding.vpContent.setAllowedSwipeDirection(SlideDirection.LEFT)
                } else {
                    binding.vpContent.setAllowedSwipeDirection(SlideDirection.ALL)
                }
                // The prev arrow is dimmed to 0.4 on the first real page, and the next arrow on
                // the last real page, matching their click guards.
                if (position >= 2) {
                    binding.ivPlanPrimarySchoolPre.alpha = 1.0f
                } else {
                    binding.ivPlanPrimarySchoolPre.alpha = 0.4f
                }
                if (position >= adapter!!.count - 2) {   // 最后一个是新增的空页
                    binding.ivPlanPrimarySchoolNext.alpha = 0.4f
                } else {
                    binding.ivPlanPrimarySchoolNext.alpha = 1.0f
                }
                //是否可以背诵的按钮需要通知到界面上
                if (adapter!!.items[position].learntCount != 0) {
                    // The recite button is disabled only for a unit with some words learnt and all
                    // of them learnt. A learnt count of zero always enables it.
                    if (adapter!!.items[position].learntCount == adapter!!.items[position].wordCount) {
                        //在学当中如果已经掌握的数量等于要学习的数量了就周期按钮要置灰
                        onPageChange.invoke(false)
                    } else {
                        onPageChange.invoke(true)
                    }
                } else {
                    onPageChange.invoke(true)
                }

                // The last position is read before mLastPosition is overwritten, so selectPosition
                // gets the old and new pages.
                val lastPosition = mLastPosition
                // changeTitle is true only when the adapter holds the same plan id as this call's
                // plan.
                val changeTitle = adapter!!.plan != null && adapter!!.plan!!.plan_id == plan?.plan_id
                adapter!!.selectPosition(position, lastPosition, changeTitle)
                mLastPosition = position
                // The unit id is saved per plan so the next updateUnitInfo can restore this page
                // before trying plan.currentUnitId.
                if (plan != null && plan.plan_id != null) {
                    TodayLearningDataManager.getInstance().putUnitId(plan.plan_id, adapter!!.items[position].unitId)
                    if (mOnPrimaryCardSelectedListener != null) {
                        mOnPrimaryCardSelectedListener!!.onCardSelected(plan, adapter!!.items[position].unitId)
                    }
                }
                // itemViews may not hold a view for this position yet, in which case
                // auto-navigation is skipped for this selection.
                val innerView = adapter?.itemViews?.get(position)
                if (innerView != null) {
                    // A one-shot listener: it clears itself after firing, so auto-navigation runs
                    // at most once per selection, after the card has drawn its data.
                    innerView.setOnUpdateUiActionCompleteListener(object : PlanPrimarySchoolCardItemView.OnUpdateUiActionCompleteListener {
                        override fun onUpdateUiActionComplete() {
                            // 单元UI加载完成后，检测是否要执行自动跳转逻辑
                            checkAndAutoNavigate(position)
                            innerView.setOnUpdateUiActionCompleteListener(null)
                        }
                    })
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A null plan or null unit list leaves the adapter's items and plan as they were.
        if (plan != null && plan.units != null) {
            adapter!!.plan = plan
            // Builds [blank, units..., blank]. Example: 4 units give count 6, with real units at
            // pages 1 to 4.
            val newUnits: MutableList<UnitProgress> = ArrayList()
            val unitProgress = UnitProgress()
            unitProgress.setExistExam(false)
            newUnits.add(0, unitProgress)
            newUnits.addAll(plan.units!!)
            val unitProgress1 = UnitProgress()
            unitProgress1.setExistExam(false)
            newUnits.add(unitProgress1)
            adapter!!.items = newUnits
        }
        // The adapter is set again on every call so the pager picks up the new item list.
        binding.vpContent.adapter = adapter
        // Tells the pager its item count for the scroll limit enabled during setup.
        binding.vpContent.setMaxItem(adapter!!.count)
        if (plan != null && adapter != null && adapter!!.items != null && adapter!!.items.isNotEmpty()) {
            // The first choice is the unit id last saved for this plan. It only counts if greater
            // than zero, and it is matched after toInt on the item's id.
            val unitId = TodayLearningDataManager.getInstance().getUnitId(plan.plan_id)
            if (unitId > 0) {
                var i = 0
                val size = adapter!!.items.size
                while (i < size) {
                    val unit = adapter!!.items[i]
                    // On the first match the page is set, the recite state is reported directly
                    // through doAboutLearnTime, and the method returns, so the later fallbacks are
                    // skipped.
                    if (unit.unitId.toInt() == unitId) {
                        binding.vpContent.currentItem = i
                        val u = adapter!!.items[i]
                        doAboutLearnTime(u, onPageChange)
                        return
                    }
                    i++
                }
            }
            run {
                // The second choice is the plan's current unit, matched the same way.
                val defaultUnitId = plan.currentUnitId
                if (defaultUnitId > 0) {
                    var i = 0
                    val size = adapter!!.items.size
                    while (i < size) {
                        val unit = adapter!!.items[i]
                        if (unit.unitId == defaultUnitId) {
                            binding.vpContent.currentItem = i
                            val u = adapter!!.items[i]
                            doAboutLearnTime(u, onPageChange)
                            return
                        }
                        i++
                    }
                }
            }
        }
        // The last fallback is page 1, the first real unit. It also runs when the plan is null and
        // the adapter already holds more than one item.
        if (adapter != null && adapter!!.count > 1) {
            binding.vpContent.currentItem = 1
            val unitProgress = adapter!!.items[1]
            doAboutLearnTime(unitProgress, onPageChange)
        }
    }

    /**
     * 横竖屏切换
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (binding.vpContent != null) {
            // Recomputes the padding for the new orientation, and notifyDataSetChanged has the
            // adapter rebuild its pages for it.
            adjustViewPagerPadding()
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 展示背单词引导
     *
     * @param guideListener
     */
    fun showReciteGuide(guideListener: LearnItemView.GuideListener) {
        // The context is cast to Activity, so the view must sit directly in an Activity context
        // for the guide to be built.
        val builder: GuideBuilder = GuideBuilder(context as Activity)
        builder.cancelable = true
        builder.label = "new_user_learn_guide"
        val highlightBuilder: GuideHighlightBuilder = GuideHighlightBuilder()
        // Three highlights in one guide page: the plan name with its guide above, the word list
        // with its guide below, and vSpace with a 0dp corner, whose guide box removes the overlay
        // when clicked.
        val highlights = highlightBuilder.addHighlight(binding.tvPrimaryPlanName, HighLight.Shape.ROUND_RECTANGLE,
            ScreenUtils2.dp2px(10f), 35, 25, ChangePlanGuide()) {
        }.addHighlight(binding.tvPrimaryWordList, HighLight.Shape.ROUND_RECTANGLE,
            ScreenUtils2.dp2px(10f), 35, 25, WordListGuide()) {
        }.addHighlight(binding.vSpace, HighLight.Shape.ROUND_RECTANGLE,
            ScreenUtils2.dp2px(0f), 0, 0, true, LearnKnowGuide(GuideClickListener(this))) {
        }
        builder.pages.add(highlights)
        // Confirming the guide calls guideListener.onDismiss. Cancelling does nothing.
        builder.listener = GuideStateListener(guideListener)
        // Kept in the controller field before show() so GuideClickListener can remove the overlay
        // later.
        controller = builder.build()
        if (controller != null) {
            controller!!.show()
        }
    }

    /**
     * Exposes the pager and the plan-name views for callers outside this class.
     */
    val viewPager: ViewPager
        get() = binding.vpContent

    val viewPrimaryWordBookName: TextView
        get() = binding.tvPrimaryPlanName

    val viewPrimaryWordBookFakeName: TextView
        get() = binding.tvPrimaryPlanNameFake

    /**
     * The only public entry point for data. The position argument reaches renderhasPlanUI, which
     * does not read it.
     */
    fun updateUI(plan: StudyPlan?,
                 showToday: Boolean,
                 showNewUserGuide: Boolean,
                 position: Int,
                 onPageChange: Function1<Boolean, Unit>) {
        // Set before rendering, because the click handlers and updateTitle read mPlan rather than
        // the argument.
        mPlan = plan
        plan?.let {
            renderhasPlanUI(plan, position)
        }
        // Runs even for a null plan, so the pager keeps its previous items but still gets a fresh
        // page listener and the fallback selection.
        updateUnitInfo(plan, onPageChange)
    }

    /**
     * Places the change-plan tip above its highlight, moved 32dp to the right.
     */
    internal class ChangePlanGuide : RelativeGuide(R.layout.layout_guide_new_user_change_plan, Gravity.TOP) {
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, controllerView: ViewGroup, highlight: View) {
            marginInfo.leftMargin += ScreenUtils2.dp2px(32f)
        }

    }

    /**
     * Places the word-list tip below its highlight, moved 40dp to the left.
     */
    internal class WordListGuide : RelativeGuide(R.layout.layout_guide_new_user_word_list, Gravity.BOTTOM) {
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, controllerView: ViewGroup, highlight: View) {
            marginInfo.leftMargin -= ScreenUtils2.dp2px(40f)
        }
    }

    internal class LearnKnowGuide(clickCallback: RelativeGuide.ClickListener) : RelativeGuide(R.layout.layout_guide_new_user_learn_konw, Gravity.BOTTOM, clickCallback) {
        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, controllerView: ViewGroup, highlight: View) {
            // 计算根布局宽度，让box x轴居中
            marginInfo.topMargin += ScreenUtils2.dp2px(15f)
            // Centers a 176dp-wide box on the screen, then shifts it 20dp right and 15dp down.
            // Example: a 1080px screen at density 3 gives (1080-528)/2 = 276, so the left margin
            // is 336px.
            val x = (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(176f)) / 2
            marginInfo.leftMargin = x + ScreenUtils2.dp2px(20f)
        }
    }

    /**
     * Clicking the last guide box removes the overlay through the card's controller, if one
     * exists.
     */
    private class GuideClickListener(private val cardView: PlanPrimarySchoolCardView) : RelativeGuide.ClickListener {
        override fun onClick() {
            if (cardView.controller != null) {
                cardView.controller!!.remove()
            }
        }
    }

    private class GuideStateListener(private val listener: LearnItemView.GuideListener) : ItemListener {
        override fun onConfirm(controller: GuideController) {
            listener.onDismiss()
        }

        override fun onCancel(controller: GuideController) {}
    }

    /**
     * Scales pages by their distance from the centered page, and on pads also fades them.
     */
    internal class ScalePageFormer : ViewPager.PageTransformer {
        /**
         * -100 marks basePosition as not yet captured.
         */
        var basePosition = -100f

        // 基页其实position需要一个临界点，才能更好的计算，需要在transformPage赋值一次
        override fun transformPage(page: View, position: Float) {
            Log.d("CardView123", "transformPage123")
            // The first position seen becomes the reference. With the pager padding, the centered
            // page's raw position need not be 0, so all later offsets are measured from this
            // value.
            if (basePosition == -100f) {
                basePosition = position
            }
            val p = position - basePosition
            // The centered page (p = 0) is at full size. At p = -0.5 the scale is 0.9 + 0.1*0.5 =
            // 0.95, and pages more than one step away stay at 0.9.
            if (p >= -1 && p <= 0) { // [-1,0]
                //缩小从 0.9 - 1.0
                val scaleFactor = 0.9f + 0.1f * (p + 1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

            } else if (p > 0 && p <= 1) { // (0,1]
                //放大  1.0 - 0.9
                val scaleFactor = 0.9f + 0.1f * (1 - p)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            } else { // 其余页面
                page.scaleX = 0.9f
                page.scaleY = 0.9f
            }
            // Uses the application's context rather than the page's to decide whether alpha
            // applies.
            if (ScreenUtils.isPad(LearnApp.getInstance().baseContext)) {
                // 平板添加透明度
                applyAlpha(page, position)
            }
        }

        /**
         * Fades the same way the scale changes: 1.0 at the center, 0.4 + 0.6*0.5 = 0.7 at p =
         * ±0.5, and 0.4 beyond one page.
         */
        fun applyAlpha(page: View, position: Float) {
            val p = position - basePosition
            if (p >= -1 && p <= 0) { // [-1,0]
                //透明度从0.4-1
                val alpha = 0.4f + 0.6f * (p + 1)
                page.alpha = alpha

            } else if (p > 0 && p <= 1) { // (0,1]
                //透明度从1-0.4
                val alpha = 0.4f + 0.6f * (1 - p)
                page.alpha = alpha
            } else { // 其余页面
                page.alpha = 0.4f
            }
        }
    }

    /**
     * The callback behind mOnPrimaryCardSelectedListener, called from onPageSelected with the
     * selected unit's id.
     */
    interface OnPrimaryCardSelectedListener {
        fun onCardSelected(plan: StudyPlan, unitId: Int)
    }
}
