/*
 * Builds the landscape word-learning header on the home tab: the day-count ticker, the learn and
 * review buttons, the plan pager or primary-school card, the check-in animation, and the
 * group-brush and floating-window entries. The host pushes a HeaderItem through updateBasic,
 * onlyUpdatePlanNoUi or updatePlan. updatePlan decides the primary mode first, then refills
 * mPlanList, then calls updatePlanData to fill the pager or card and updatePlanState to set the
 * button texts and log. Button clicks pass through ClickThrottle and IdentityIntercept, then run
 * Rx checks that show a loading dialog and are bound to the host lifecycle, and finally start a
 * learn or review flow. mData, mPlanList, isPrimary, currentPos and reviewPerCount are shared
 * between these paths, and the casts require the context to be a BaseActivity that is also a
 * LifecycleOwner.
 */
package com.zenritec.recite.ui.tabmain.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.commonconfig.CommonConfigRepository
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.getColorOrDefault
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.LayoutLearnItemViewLandBinding
import com.zenritec.recite.homepage_resource.HomepageThemeManager
import com.zenritec.recite.homepage_resource.buttonColor
import com.zenritec.recite.homepage_resource.highlightEndColor
import com.zenritec.recite.homepage_resource.bean.HomepageTheme
import com.zenritec.recite.homepage_resource.bean.ThemeInfo
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.learnnew.review.ReviewPlansActivity
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity
import com.zenritec.recite.ui.tabmain.TabMainActivity
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager.TodayData
import com.zenritec.recite.ui.tabmain.adapter.PlanAdapter
import com.zenritec.recite.ui.tabmain.adapter.PlanPrimarySchoolCardAdapter
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.constant.ConfigConstants.BelongTypes
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.widget.BtnTextView
import com.zenritec.recite.widget.dialog.common.SelectDialog
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import com.robinhood.ticker.TickerView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableObserver
import app.reading.TtsVoiceHelper
import app.credit2.CreditManager
import app.env.AppEnvironment
import com.torlalin.enviornment.rxbus.RxBus
import app.home.feed.StudyHeaderItem as HeaderItem
import app.navigation.ActivityLauncher
import app.link.LinkConfigManager
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.event.PrimaryFlag
import review2.ReviewPrecheck
import app.lifecycle.AutoDisposeUtils
import com.zenritec.recite.base.rx.RxSchedulers
import app.review.model.UnitProgress
import app.recite.event.StudyStatistics
import app.text2.TextSpanUtils
import app.analytics.TrackingHelper as Tracking
import throttle.ClickThrottle

/**
 * Implements PlanViewCallback, so the host drives the view only through the override methods
 * below; the private helpers are reached from those methods and from click listeners set up in
 * init.
 */
class LearnItemViewLand @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlanViewCallback {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. Property
     * initializers run before init, so binding is ready when the listeners are wired there.
     */
    val binding = LayoutLearnItemViewLandBinding.inflate(LayoutInflater.from(context), this,true)

    // 复习按钮上显示的单词数量
    private var reviewPerCount: Int = 0

    var timer: CountDownTimer? = null

    /**
     * Makes the jump to page 1 in updatePlanData happen only the first time a single belong_type 3
     * plan arrives.
     */
    private var inited = false
    /**
     * Cached so that a PlanAdapter created later in updatePlanData still receives the statistics
     * set before it existed.
     */
    private var statisticsResponse: StudyStatistics? = null
    /**
     * Latest header data. It is null until one of the update methods runs, and click paths return
     * early or do nothing while it is null.
     */
    private var mData: HeaderItem? = null

    /**
     * Holds the plan_id of the first plan at the moment updatePlanAction switches into primary
     * mode.
     */
    private var lastPriamryPlanId: String? = null
    /**
     * Chooses between the primary card and the plan pager, the persist-day colours, the guide
     * target and the redeem tracking type; it is changed by doWhenPrimarySchool, resetToNormal and
     * updatePlanAction.
     */
    private var isPrimary: Boolean = false

    // 学习计划列表
    private val mPlanList: ArrayList<StudyPlan> = ArrayList()
    /**
     * Set by performLearnClick and consumed by the "still learn" button of the review tip in
     * toLearn, which resets it to false after use.
     */
    private var fromNewComer = false // 是否是新人
    /**
     * Created lazily in updatePlanData from ViewPager2's internal RecyclerView, so every path
     * outside updatePlanData calls it with ?. because it may still be null.
     */
    private var planAdapter: PlanAdapter? = null
    /**
     * Only the first day-count display animates up from zeros; later updates set the text without
     * animation.
     */
    private var hadshown: Boolean = false
    /**
     * Last selected pager page, recorded by updateSelect; updatePlanData uses it to keep page 1
     * when the list still has two entries.
     */
    private var currentPos = 0

    /**
     * Listeners are wired once at construction. Later data updates change only texts and
     * visibility, never these handlers, except that updateFloatWindow and setFloatExtend replace
     * the floating-window click.
     */
    init {
        // Logs with type primary or adult and stops if IdentityIntercept takes over. Otherwise it
        // fetches the whitelist and opens its redeemUrl in a web view; errors are only printed.
        binding.imgRedeem.setOnClickListener {
            val type = if (isPrimary) "primary" else "adult"
            Tracking.uploadEventWithParams("home_exchangecode_click", mapOf("type" to type))
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            // doOnSubscribe shows the loading dialog and doFinally hides it on success, error or
            // disposal. AutoDispose ends the request with the host lifecycle, so the callback
            // never runs after the host is gone.
            LinkConfigManager.fetchWhitelist()
                .doOnSubscribe { (context as BaseActivity).showLoadingDialog() }
                .doFinally { (context as BaseActivity).hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe({ url -> context.toWebView(url.data.redeemUrl, false) }, { throwable -> throwable.printStackTrace() })
        }
        setTickerView(binding.tvPersistDay)
        setToCalenderClick()
        setSearchClickListener()
        setPlanClickListener()
        setPageChange()
        setNewUserView()
        setStatisticsView()
        checkIn()
        groupBrushWord()
        setFloatExtend()
    }

    /**
     * Registration with RxBus is tied to window attachment, so events reach this view only while
     * it is attached; the matching unregister happens on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Sets up the check-in Lottie animation and its click handler. The same asset setup is
     * repeated in updateSignState to refresh the frame after the sign state changes.
     */
    private fun checkIn() {
        val lottieCheckIn: LottieAnimationView = binding.lottieCheckIn
        lottieCheckIn.visibility = VISIBLE
        lottieCheckIn.imageAssetsFolder = "lottie/checkin/images"
        lottieCheckIn.setAnimation("lottie/checkin/data.json")

        lottieCheckIn.addLottieOnCompositionLoadedListener { composition ->
            val endFrame = composition.endFrame.toInt()
            // Once the composition loads, an unregistered user sees frame 0 and a registered one
            // sees the end frame, so the finished check-in appears without replaying the
            // animation.
            binding.lottieCheckIn.setFrame(if (!CreditManager.isRegistered()) 0 else endFrame)
        }

        // A registered user is taken to the rewards page and the click ends there. Anyone else is
        // signed in, and the animation plays only after signIn succeeds.
        lottieCheckIn.setOnClickListener(DebounceClickListener(View.OnClickListener {
            if (CreditManager.isRegistered()) {
                Tracking.uploadEvent3("points_my_click")
                lottieCheckIn.context?.toWebView("https://oss.learning.example/h5/app/rewards-mall/index.html", false)
                return@OnClickListener
            }
            // The sign-in stream is bound through AutoDisposeUtils to this view, not the host
            // activity.
            CreditManager.signIn()
                .`as`(AutoDisposeUtils.bindLifecycle(this))
                .subscribe({ binding.lottieCheckIn.playAnimation() }, { throwable -> throwable.printStackTrace() })
        }))
    }

    /**
     * Returns the unit shown on the primary card's current page, but only when that pager's
     * adapter is a PlanPrimarySchoolCardAdapter with a non-empty list; otherwise null, which makes
     * the study click in doWhenPrimarySchool do nothing.
     */
    private fun getCurrentSchoolUnit(): UnitProgress? {
        val vp = binding.vPrimayCardView.viewPager
        val currentItem = vp.currentItem
        val adapter = vp.adapter
        if (adapter is PlanPrimarySchoolCardAdapter) {
            val items = adapter.getItems()
            if (!CollectionUtils.isEmpty(items)) {
                return items[currentItem]
            }
        }
        return null
    }

    /**
     * The icon comes from config, with the bundled drawable as placeholder and failure image. The
     * click logs the vip state, then opens the configured page URL.
     */
    private fun groupBrushWord() {
        binding.ivGroupBrush.loadUrl(CommonConfigRepository.newGroupBrushWordInfo?.ufo_icon, R.drawable.icon_home_group_brush, R.drawable.icon_home_group_brush)
        binding.llContainerGroupBrush.setOnClickListener(DebounceClickListener(View.OnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) return@OnClickListener
            val property = hashMapOf<String, Any>(
                "position" to "zudui", "vip" to if (UserRightProvider.getInstance().hasVipRole()) {
                    "yes"
                } else {
                    "no"
                }
            )
            Tracking.uploadEventWithParams("home_button_click", property)

            // A config URL is preferred and saved to AppSettings; when config has none, the saved
            // URL is used. If both are missing or empty, the click only logs.
            var url: String? = CommonConfigRepository.newGroupBrushWordInfo?.page_url
            if (url != null) {
                AppSettings.getInstance().makeTeamEnterUrl = url
                binding.llContainerGroupBrush.context.toWebView(url, false)
            } else {
                url = AppSettings.getInstance().makeTeamEnterUrl
                if (!url.isNullOrEmpty())
                    binding.llContainerGroupBrush.context.toWebView(url, false)
            }
        }))

    }

    /**
     * Fills the ticker with as many zeros as dayCount has digits, so the following animated
     * setText rolls each digit up from 0. For example, 25 gives "00" and then animates to "25".
     * Counts outside 0..99999, including negatives, leave the current text unchanged.
     */
    private fun preSetText(ticker: TickerView, dayCount: Int, animation: Boolean) {
        when (dayCount) {
            in 0..9 -> ticker.setText("0", animation)
            in 10..99 -> ticker.setText("00", animation)
            in 100..999 -> ticker.setText("000", animation)
            in 1000..9999 -> ticker.setText("0000", animation)
            in 10000..99999 -> ticker.setText("00000", animation)
        }

    }

    /**
     * Opens the extended content. updateFloatWindow clears this listener and calls this method
     * again once the floating image has loaded.
     */
    private fun setFloatExtend() {
        binding.llContainerUfo.setOnClickListener(DebounceClickListener(View.OnClickListener {
            ActivityLauncher.openExtendedContent(context)
        }))
    }

    /**
     * Does nothing when there is no new-user task. A subStatus of 0 opens the fixed entrance URL;
     * otherwise the task's own link opens only when it is non-empty.
     */
    private fun setNewUserView() {
        binding.llNewUserTaskContainer.setOnClickListener {
            if (CreditManager.getNewUserTask() != null) {
                when {
                    CreditManager.getNewUserTask().subStatus == 0 -> {
                        ActivityLauncher.openWebViewTitle(context, LearnApp.AppUrls.NEW_USER_TASK_ENTRANCE_URL, false)

                    }

                    !TextUtils.isEmpty(CreditManager.getNewUserTask().link) -> {
                        ActivityLauncher.openWebViewTitle(context, CreditManager.getNewUserTask().link, false)
                    }
                }
            }
        }

    }

    /**
     * Both buttons share the same gate: throttle, identity check, then a rights check on the io
     * scheduler with results on main under a loading dialog. Only onNext moves on, to toLearn for
     * learning or showReviewScopeTips for reviewing; errors are printed and the flow stops.
     */
    private fun setPlanClickListener() {
        binding.txtViewLearn.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            // checkReviewRights is called with false here and with true for the review button; the
            // flow continues only if the returned stream emits.
            ReviewPrecheck.checkReviewRights(false)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe { (context as BaseActivity).showLoadingDialog() }
                .doFinally { (context as BaseActivity).hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe(object : DisposableObserver<Any>() {
                    override fun onNext(t: Any) {
                        toLearn()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
        }
        binding.txtViewReview.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            ReviewPrecheck.checkReviewRights(true)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe { (context as BaseActivity).showLoadingDialog() }
                .doFinally { (context as BaseActivity).hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe(object : DisposableObserver<Any>() {
                    override fun onNext(t: Any) {
                        showReviewScopeTips()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })

        }
    }

    /**
     * Animates the header while the plan pager is dragged and restores it once the drag is idle.
     */
    private fun setPageChange() {
        binding.planPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // llLearn grows and rises toward mid-swipe, then returns. At offset 0.25 the scale
                // is 1 + 0.05*0.25/0.5 = 1.025 and translationY is -7.5px. The peak is at 0.5,
                // with scale 1.05 and -15px. At 0.75, 1 - offset gives 0.25, so the values match
                // 0.25 again. The day widgets stay at alpha 0.5 throughout.
                when {
                    positionOffset > 0 && positionOffset < 0.5 -> {
                        binding.llLearntDay.alpha = 0.5f
                        binding.tvTodayLearn.alpha = 0.5f
                        binding.tvDay.alpha = 0.5f
                        binding.llLearn.scaleX = 1 + (0.05f * positionOffset / 0.5f)
                        binding.llLearn.scaleY = 1 + (0.05f * positionOffset / 0.5f)
                        binding.llLearn.translationY =
                            ((-15 * positionOffset / 0.5f))
                        binding.llNewUserTaskContainer.alpha = 0.5f
                    }

                    positionOffset >= 0.5 && positionOffset < 1 -> {
                        binding.llLearntDay.alpha = 0.5f
                        binding.tvTodayLearn.alpha = 0.5f
                        binding.tvDay.alpha = 0.5f
                        binding.llLearn.scaleX =
                            1 + (0.05f * (1 - positionOffset) / 0.5f)
                        binding.llLearn.scaleY =
                            1 + (0.05f * (1 - positionOffset) / 0.5f)
                        binding.llLearn.translationY =
                            ((-15 * (1 - positionOffset) / 0.5f))
                        binding.llNewUserTaskContainer.alpha = 0.5f
                    }
                    else -> {
                        binding.llLearn.translationY = 0f
                        binding.llLearntDay.alpha = 1f
                        binding.tvTodayLearn.alpha = 1f
                        binding.tvDay.alpha = 1f
                        binding.llLearn.scaleX = 1f
                        binding.llLearn.scaleY = 1f
                        binding.llNewUserTaskContainer.alpha = 1f
                    }
                }
            }


            // The transforms are reset and the page index is recorded through updateSelect, and
            // the adapter is told which card is checked.
            override fun onPageSelected(position: Int) {
                updateSelect(position)
                planAdapter?.setCheckedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
    }

    /**
     * Using digits only as the character list lets every digit roll upward in one second with an
     * ease-in-out curve. The day font is applied to tvPersistDay, the only view passed here.
     */
    private fun setTickerView(tickerView: TickerView) {
        tickerView.setCharacterLists("9876543210")
        tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        tickerView.gravity = Gravity.CENTER
        tickerView.animationInterpolator = AccelerateDecelerateInterpolator()
        tickerView.animationDuration = 1000
        binding.tvPersistDay.typeface = FontManager.getInstance().dayFont
    }

    /**
     * Any tap on the root that no child consumes goes to the learn calendar, which applies its own
     * guards.
     */
    private fun setToCalenderClick() {
        binding.root.setOnClickListener {
            toLearnCalendar()
        }
    }

    /**
     * The throttle and identity checks run before the event is logged, so blocked taps are not
     * counted. The container itself is passed in for the animated transition.
     */
    private fun setSearchClickListener() {
        binding.searchWordContainer.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            //首页增加搜索按钮
            Tracking.uploadEvent3("home_search_click")
            ActivityLauncher.openSearchWordAnimated(
                context,
                binding.searchWordContainer, "search"
            )
        }
    }

    /**
     * Confirms a relearn of the given unit. On confirm, the start sound plays only if the user has
     * the right to learn, and the flow starts with the unit and a final flag of true. It relies on
     * mData being set, which the only caller checks first.
     */
    private fun showConfirmDialog(unitId: Int) {
        SelectDialog.Builder().
                setTitle("确定再学一遍").
                setContent("是否确认再学一遍本单元的单词？确认后，本单元的学习进度将清零（复习计划仍将正常进行）。").
                setPositiveText("确认").
                setNegativeText("取消").
                setOnPositive {
                    if (mData!!.hasRightToLearn()) TtsVoiceHelper.playRawAudio(R.raw.start_learn)
                    TodayLearningDataManager.startLearnFlow(context, TodayData(mPlanList, mData!!.charge, unitId, true), true)
                }
                .setOnNegative { }.create()?.show((context as BaseActivity).supportFragmentManager)
    }

    /**
     * 显示引导相关文字
     */
    override fun showReciteGuide(guideListener: LearnItemView.GuideListener) {
        // Posted so the guide is placed after the pending layout pass, on whichever view the
        // current mode shows.
        post {
            if (isPrimary) {
                binding.vPrimayCardView.showReciteGuide(guideListener)
            } else planAdapter?.showReciteGuide(guideListener)
        }
    }

    /**
     * 判断是否需要显示复习范围切换提示弹窗
     */
    internal fun showReviewScopeTips() {
        // The scope dialog is considered only when there are plans, the tip has never been shown
        // and review is set to learning-only; in every other case review starts directly.
        if (!CollectionUtils.isEmpty(mPlanList) && !ReciteSettings.getInstance().isReviewScopeTipShown
            && ReciteSettings.getInstance().isReviewLearningOnly()) {
            // Plan counts are read on the io scheduler: belong types 1 and 4 count as selected
            // plans and belong type 3 as personal plans. If each count is below 2, reviewing
            // starts without a dialog; for example, counts (1, 1) skip it and (2, 0) show it.
            Single.create { emitter: SingleEmitter<Pair<Int, Int>> ->
                val selectedPlanCount = StudyPlanRepository.countPlansByBelongType(1, 4)
                val personalPlanCount = StudyPlanRepository.countPlansByBelongType(3)
                emitter.onSuccess(Pair(selectedPlanCount, personalPlanCount))
            }.compose(RxSchedulers.ioToMain())
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner)).subscribe({ result ->
                    if (result.first < 2 && result.second < 2) {
                        startWordReviewing(false)
                    } else {
                        val dialog: SelectDialog = SelectDialog.Builder()
                            .setTitle(ResourceUtils.getString(R.string.change_review_scope))
                            .setContent(Html.fromHtml(ResourceUtils.getString(R.string.change_review_tip)))
                            .setPositiveText(ResourceUtils.getString(R.string.change_review_scope_yes))
                            .setNegativeText(ResourceUtils.getString(R.string.change_review_scope_no))
                            .setOnNegative {
                                // Declining the scope change still starts review, passing true so
                                // startWordReviewing skips its own too-much dialog.
                                startWordReviewing(true)
                                Tracking.uploadEventWithParams("changeReviewPlanWindow_click", hashMapOf("position" to "cancel"))
                            }
                            .setOnPositive {
                                ActivityLauncher.openGlobalSettingWithOpenTag(
                                    context,
                                    GlobalSettingActivity.TAG_LEARN,
                                    GlobalSettingActivity.OPEN_REVIEW_SETTING
                                )
                                Tracking.uploadEventWithParams("changeReviewPlanWindow_click", hashMapOf("position" to "change"))
                            }
                            .create()
                        dialog.show((context as BaseActivity).supportFragmentManager)
                        // The flag is set as soon as the dialog is shown, so it appears at most
                        // once, whichever button is pressed.
                        ReciteSettings.getInstance().isReviewScopeTipShown = true
                        Tracking.uploadEvent3("changeReviewPlanWindow_show")

                    }
                }) { throwable: Throwable? -> throwable?.printStackTrace() }
        } else {
            startWordReviewing(false)
        }
    }

    /**
     * Routes the review button. If reviews are due, it opens the review-count screen, first
     * showing a one-time mode dialog when the load is large. Otherwise, a non-negative
     * globalReviewCount opens the review plans, and a negative one offers practice. A null count
     * or missing data does nothing.
     */
    private fun startWordReviewing(review: Boolean) {
        val mData = mData ?: return

        val propList: MutableMap<String, Any> = HashMap()
        if (mData.needReview()) {

            // The dialog appears only when review is false, reviewCount reaches 10 in debug or 200
            // otherwise, the tip was never shown and subjective learning is off. Callers that
            // already showed a dialog pass true to skip it.
            if (!review && mData.reviewCount >= (if (AppEnvironment.isDebug()) 10 else 200)
                && !ReciteSettings.getInstance().isReviewTooMuchTip
                && !ReciteSettings.getInstance().isSubjectiveLearnEnabled) {
                ReciteSettings.getInstance().setReviewTooMuchTip(true)
                val dialog: SelectDialog = SelectDialog.Builder()
                    .setTitle("试试「精准复习模式」")
                    .setContent("复习量貌似有点大哦，这样效率翻倍：\n熟记词快速过，易忘词重点记")
                    .setNegativeText("立即开启")
                    .setPositiveText("暂不开启")
                    .setOnNegative {
                        // Here the negative button turns subjective learning on and sets its tip
                        // count to 3 before opening review; the positive button only opens review.
                        ReciteSettings.getInstance().setSubjectiveLearnEnabled(true)
                        ReciteSettings.getInstance().setOpenSubjectiveTipCount(3)
                        ActivityLauncher.openReviewWordCount(context, 16384, 0, 0L)
                    }
                    .setOnPositive { ActivityLauncher.openReviewWordCount(context, 16384, 0, 0L) }
                    .create()
                dialog.show((getContext() as BaseActivity).supportFragmentManager)
            } else {
                ActivityLauncher.openReviewWordCount(context, 16384, 0, 0L)
            }
            // For example, 35 due words log "35_again" after today's summary has been shown and
            // "35" before.
            propList["type"] = if (ReciteSettings.getInstance().hasShownSummary()) "${mData.reviewCount}_again" else "${mData.reviewCount}"
            Tracking.uploadEventWithParams("home_review_click", propList)
        }
        else if (mData.globalReviewCount != null && mData.globalReviewCount >= 0) {
            ReviewPlansActivity.actionStart(context)
            Tracking.uploadEventWithParams("reviewplan_button_click", mapOf("position" to "home"))
        } else if (mData.globalReviewCount != null) {
            // This branch is reached only when globalReviewCount is negative; its single button
            // leads to practice through toNextActivity.
            val dialog: SelectDialog = SelectDialog.Builder()
                .setTitle("今天没有要复习的单词")
                .setContent(ResourceUtils.getString(R.string.learn_practice_tip))
                .setWithSingleBtn(true)
                .setCenterText(ResourceUtils.getString(R.string.learn_practice_go))
                .setOnNegative {
                    toNextActivity()
                    EventLogger.trackWithParam("position", "go_gym", "go_gym_window_click")
                }
                .create()
            dialog.show((getContext() as BaseActivity).supportFragmentManager)
        }
    }

    // 当前的任务状态：start，newplan，otherplan，more，X，X_again
    private fun statisticsTabShow(reviewStatus: String, planStatus: String) {
        // Logged from updatePlanState only when shouldLog is true. The theme is dark or light
        // according to night mode.
        val propList: MutableMap<String, Any> = HashMap()
        propList["tabname"] = "word"
        propList["type"] = reviewStatus // 复习状态
        propList["studytype"] = planStatus // 学习或开始学单词的状态
        propList["theme"] = if (NightModeUtils.getInstance().isNightModeEnabled) "dark" else "light"
        Tracking.uploadEventWithParams("home_show", propList)
    }

    fun onDestroy() {
    }

    /**
     * Passes the throttle and identity checks and then does nothing unless data exists and
     * hasLearnData is true, so a user with no learning history stays on the home page.
     */
    private fun toLearnCalendar() {
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        if (IdentityIntercept.interceptIfNeeded(context)) {
            return
        }
        val mData = mData ?: return
        if (!hasLearnData(mData)) {
            return
        }
        val propList: MutableMap<String, Any> = HashMap()
        Tracking.uploadEventWithParams("home_bg_click", propList)
        val intent = Intent(context, LearnCalendarActivity::class.java)
        intent.putExtra("needAnim", true)
        ActivityLauncher.startActivityChecked(context, intent)
    }

    /**
     * If the first plan is model four, it opens that plan's subject tab with a book built from the
     * plan; otherwise, including when there are no plans, it opens the general second tab.
     */
    private fun toNextActivity() {
        if (!CollectionUtils.isEmpty(mPlanList) && BelongTypes.isModelFour(
                mPlanList[0].belong_type
            )
        ) {
            ActivityLauncher.openVideoSubjectTabDefault(
                context,
                mPlanList[0].belong_id,
                mPlanList[0].name,
                WordBookInfo.convertByPlan(mPlanList[0])
            )
        } else {
            ActivityLauncher.openVideoSubjectTabTwo(context)
        }
    }

    private fun applyNormalPersistDayStyle() {
        // fontMetrics.top is negative above the baseline, so textHeight is positive and the
        // gradient runs from the top of the glyphs (-textHeight) to fontMetrics.bottom. Posted
        // from updateLearntDay, it runs after the new text has been set.
        val textHeight = -binding.tvPersistDay.paint.fontMetrics.top
        val linearGradient = LinearGradient(
            0f, -textHeight, 0f,
            binding.tvPersistDay.paint.fontMetrics.bottom,
            ResourceUtils.getColor(R.color.tv_persist_day_text_color_1),
            ResourceUtils.getColor(R.color.tv_persist_day_text_color_2), Shader.TileMode.CLAMP
        )
        binding.tvPersistDay.setShader(linearGradient)


        TextSpanUtils.postGradientRes(
            R.color.tv_persist_day_text_color_1,
            R.color.tv_persist_day_text_color_2, binding.tvDay
        )
        // The normal style adds the persist-day background to the "today" label; the primary style
        // clears it.
        binding.tvTodayLearn.setBackgroundResource(R.drawable.bg_persist_day)
        binding.tvTodayLearn.setTextColor(ResourceUtils.getColor(R.color.tv_persist_day_color))
    }

    /**
     * Same gradient geometry as the normal style, but with the primary colour pair and a plain
     * "today" label.
     */
    private fun applyPrimaryPersistDayStyle() {
        val textHeight = -binding.tvPersistDay.paint.fontMetrics.top
        val linearGradient = LinearGradient(
            0f, -textHeight, 0f,
            binding.tvPersistDay.paint.fontMetrics.bottom,
            ResourceUtils.getColor(R.color.color_59233954),
            ResourceUtils.getColor(R.color.color_BA000a15), Shader.TileMode.CLAMP
        )
        binding.tvPersistDay.setShader(linearGradient)


        TextSpanUtils.postGradientRes(
            R.color.color_59233954,
            R.color.color_BA000a15, binding.tvDay
        )

        binding.tvTodayLearn.setBackgroundResource(0)
        binding.tvTodayLearn.setTextColor(ResourceUtils.getColor(R.color.color_283442))
    }

    // 首页顶部更新状态
    override fun updateLearntDay(data: HeaderItem) {
        // Nothing changes until globalReviewCount is present.
        if (data.globalReviewCount == null) {
            return
        }
        // With learn data, the count is shown and the style is chosen by mode; without it, the
        // new-user image replaces the three count views.
        if (hasLearnData(data)) {
            binding.ivNewUser.visibility = GONE
            ViewUtils.setVisible(binding.tvPersistDay,binding.tvTodayLearn,binding.tvDay)
            // Only the first display pre-fills zeros and animates; later updates swap the number
            // instantly.
            if (!hadshown) {
                preSetText(binding.tvPersistDay, data.dayCount, false)
                binding.tvPersistDay.setText(data.dayCount.toString(), true)
                hadshown = true
            } else {
                binding.tvPersistDay.setText(data.dayCount.toString(), false)
            }
            if (!isPrimary) binding.tvPersistDay.post { applyNormalPersistDayStyle() }
            else binding.tvPersistDay.post { applyPrimaryPersistDayStyle() }
        } else {
            binding.ivNewUser.visibility = View.VISIBLE
            ViewUtils.setGone(binding.tvPersistDay,binding.tvDay,binding.tvTodayLearn)
        }
    }

    // 更新开始学习或者复习的按钮状态
    private fun updatePlanState(
        mData: HeaderItem,
        shouldLog: Boolean
    ) {
        // 按钮视觉上的状态，例如start，newplan，otherplan，more
        var planVisualStatus = "newplan"
        // learnStatus 4 or 6 offers the extra learning count, and 1 shows needLearnCount. Status 7
        // takes the same steps as the else branch: with no plans, the label comes from
        // isNotNewUser and gets a 12dp add icon with the status left as newplan; otherwise it
        // becomes otherplan.
        when (mData.learnStatus) {
            4, 6 -> {
                binding.txtViewLearn.text = ResourceUtils.getString2(
                    R.string.recite_another_word,
                    UserSettings.getInstance().extraLearningCount
                )
                binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                binding.txtViewLearn.gravity = Gravity.CENTER
                planVisualStatus = "more"
            }

            1 -> {
                binding.txtViewLearn.text =
                    ResourceUtils.getString2(R.string.learn_start_recite, mData.needLearnCount)
                binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                binding.txtViewLearn.gravity = Gravity.CENTER
                planVisualStatus = "start"
            }

            7 -> {
                if (CollectionUtils.isEmpty(mPlanList)) {
                    if(isNotNewUser(mData)) {
                        binding.txtViewLearn.setText(R.string.draw_up_new_plan_short)
                    }else binding.txtViewLearn.text = "选择词书"
                    binding.txtViewLearn.gravity = Gravity.CENTER_VERTICAL
                    val drawableIcon: Drawable =
                        ResourceUtils.getDrawable(R.drawable.icon_tv_add_a_book)
                    drawableIcon.setBounds(
                        0,
                        0,
                        ScreenUtils2.dp2px(12f),
                        ScreenUtils2.dp2px(12f)
                    )
                    binding.txtViewLearn.setCompoundDrawables(drawableIcon, null, null, null)
                } else {
                    binding.txtViewLearn.gravity = Gravity.CENTER
                    binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                    binding.txtViewLearn.setText(R.string.draw_up_other_plan_short)
                    planVisualStatus = "otherplan"
                }
            }

            else -> {
                if (CollectionUtils.isEmpty(mPlanList)) {
                    if(isNotNewUser(mData)) {
                        binding.txtViewLearn.setText(R.string.draw_up_new_plan_short)
                    }else binding.txtViewLearn.text = "选择词书"
                    binding.txtViewLearn.gravity = Gravity.CENTER_VERTICAL
                    val drawableIcon: Drawable =
                        ResourceUtils.getDrawable(R.drawable.icon_tv_add_a_book)
                    drawableIcon.setBounds(
                        0,
                        0,
                        ScreenUtils2.dp2px(12f),
                        ScreenUtils2.dp2px(12f)
                    )
                    binding.txtViewLearn.setCompoundDrawables(drawableIcon, null, null, null)
                } else {
                    binding.txtViewLearn.gravity = Gravity.CENTER
                    binding.txtViewLearn.setText(R.string.draw_up_other_plan_short)
                    binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                    planVisualStatus = "otherplan"
                }
            }
        }
        binding.txtViewReview.setBackgroundResource(0)
        binding.animViewReviewContainer.alpha = 1F
        // 复习按钮的视觉状态，包括X, X_again, grey, today_again
        var reviewVisualStatus: String
        if (mData.needReview()) {
            // The label caps at the limit once reviewed plus due words pass it. For example, 80
            // due plus 50 done against a limit of 100 gives 130, so 100 is shown. With 30 due plus
            // 20 done, the total is 50, so 30 is shown. The shown number is kept in reviewPerCount
            // for toLearn.
            val alreadyDoneCount = mData.reviewCount + mData.currentPeriodReviewedCount
            val totalCount = if (alreadyDoneCount > UserSettings.getInstance().reviewCountLimit) {
                UserSettings.getInstance().reviewCountLimit
            } else {
                mData.reviewCount
            }
            reviewPerCount = totalCount
            val text: String
            if (ReciteSettings.getInstance().hasShownSummary()) {
                // 如果今天已经完成了首次复习，则显示继续复习
                text = ResourceUtils.getString2(
                    R.string.learn_start_review_continue,
                    totalCount
                )
                reviewVisualStatus = "X_again"
            } else {
                text = ResourceUtils.getString2(R.string.learn_start_review, totalCount)
                reviewVisualStatus = "X"
            }
            binding.shadow2.visibility = View.VISIBLE
            binding.txtViewReview.text = text
            binding.txtViewReview.setTextColor(resources.getColor(R.color.color_ffffff))
        } else if(mData.globalReviewCount != null && mData.globalReviewCount >= 0){
            binding.shadow2.visibility = View.VISIBLE
            binding.txtViewReview.setText(R.string.learn_start_review_plan)
            binding.txtViewReview.setTextColor(resources.getColor(R.color.color_ffffff))
            Tracking.uploadEvent3("reviewplan_button_show")
            reviewVisualStatus = "today_again"
        } else {

            binding.shadow2.visibility = View.VISIBLE
            binding.txtViewReview.setText(R.string.review)
            binding.animViewReviewContainer.alpha = 0.3F
            binding.animViewReviewContainer.setCardBackgroundColor(
                ResourceUtils.getColor(R.color.color_review_btn_disable)
            )
            reviewVisualStatus = "grey"
        }
        binding.animViewLearnContainer.visibility = View.VISIBLE
        binding.txtViewLearn.setBackgroundResource(0)
        binding.txtViewLearn.setTextColor(ResourceUtils.getColor(R.color.white))

        if (shouldLog) {
            statisticsTabShow(reviewVisualStatus, planVisualStatus)
        }
        // The host's one-shot flag is cleared before showReviewScopeTips runs, so the tips fire
        // once per request.
        if (context is TabMainActivity && (context as TabMainActivity).needShowReviewScopeTips) {
            (context as TabMainActivity).needShowReviewScopeTips = false
            showReviewScopeTips()
        }
    }


    /**
     * Builds the pager list. A lone belong_type 3 plan gets a null placeholder page in front, and
     * the first such update opens on page 1. For example, [P] becomes [null, P] with curpos 1.
     * Later updates keep page 1 only when currentPos is 1 and the list still has two entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePlanData(
        mData: HeaderItem,
        plans: List<StudyPlan>,
    ) {
        var curpos = 0
        val pls = mutableListOf<StudyPlan?>()
        if (plans.size == 1 && plans[0].belong_type == 3) {
            pls.add(null)
            if (!inited) {
                inited = true
                curpos = 1
            }
        }
        if (!CollectionUtils.isEmpty(plans)) {
            pls.addAll(plans)
        }
        if (currentPos == 1 && pls.size == 2) {
            curpos = 1
        }
        if (isPrimary) {
            binding.vPrimayCardView.visibility = VISIBLE
            binding.vPrimayCardViewBg.visibility = VISIBLE


            binding.planPager.visibility = GONE
            // Whether the unit is empty sets the study button's tag to null or 0;
            // doWhenPrimarySchool reads that tag to choose a direct start or the relearn
            // confirmation.
            val callback = { empty: Boolean ->
                //空的， 显示开始按钮
                if (empty) {
                    binding.tvViewStudy.setTag(R.id.type_learn_word, null)
                    binding.tvViewStudy.text =
                        resources.getString(R.string.start_to_study) //开始学习
                } else {
                    binding.tvViewStudy.setTag(R.id.type_learn_word, 0)
                    binding.tvViewStudy.text = resources.getString(R.string.study_again) //再学一遍
                }
            }
            // Receives the first entry of pls, or null when empty, and edit mode follows the
            // inverse of hasLearnData.
            binding.vPrimayCardView.updateUI(
                if (pls.size >= 1) pls[0] else null,
                false,
                !hasLearnData(mData),
                1,
                callback
            )
        } else {
            binding.vPrimayCardView.visibility = GONE
            binding.vPrimayCardViewBg.visibility = GONE
            binding.planPager.visibility = VISIBLE
            // ViewPager2 holds a RecyclerView as its first child, and PlanAdapter is built around
            // it once. The adapter stays null while the pager has no child.
            if (planAdapter == null && binding.planPager.childCount > 0) {
                val recyclerView: RecyclerView? = binding.planPager.getChildAt(0) as RecyclerView?
                if (recyclerView != null) {
                    planAdapter = PlanAdapter(recyclerView)
                    binding.planPager.adapter = planAdapter
                }
            }

            // An empty list gets one blank StudyPlan, so the pager always has a page to show.
            if (CollectionUtils.isEmpty(pls)) pls.add(StudyPlan())
            planAdapter!!.setColors(HomepageThemeManager.instance.getHomeProgressColor())
            planAdapter!!.setData(pls)
            planAdapter!!.notifyDataSetChanged()
            planAdapter!!.inEditMode = !hasLearnData(mData)
            if (statisticsResponse != null) planAdapter!!.setStatistics(statisticsResponse)
            // Jumps without animation; the page callbacks then keep updateSelect and the checked
            // position in step.
            binding.planPager.setCurrentItem(curpos, false)
        }
        updateSelect(curpos)
        // While the review limit is not reached and words are due, the due count is logged and
        // saveReviewCount is called each time plan data is updated.
        if (!UserSettings.getInstance().isReviewLimitReached) {
            val e: MutableMap<String, Any> = HashMap()
            if (mData.reviewCount > 0) {
                e["word_cnt"] = mData.reviewCount
                Tracking.uploadEventWithParams("should_review_result", e)
                UserSettings.getInstance().saveReviewCount()
            }
        }
    }

    /**
     * True if any day, today-learnt or reviewed count is positive or reviews are due. Otherwise it
     * is true only when globalReviewCount is above 0; null or 0 gives false. For example, all
     * counts 0 with globalReviewCount 3 gives true.
     */
    private fun hasLearnData(mData: HeaderItem): Boolean {
        if (((mData.dayCount <= 0) && (mData.learntCountToday <= 0) && !mData.needReview() && (mData.reviewedCount <= 0))) {
            if (mData.globalReviewCount == null) {
                return false
            }
            return mData.globalReviewCount > 0
        }
        return true
    }

    /**
     * Same test as hasLearnData with one more condition, so any non-empty planList alone makes the
     * user count as not new.
     */
    private fun isNotNewUser(mData: HeaderItem): Boolean {
        if (((mData.dayCount <= 0) && (mData.learntCountToday <= 0) && CollectionUtils.isEmpty(mData.planList) && !mData.needReview() && (mData.reviewedCount <= 0))) {
            if (mData.globalReviewCount == null) {
                return false
            }
            return mData.globalReviewCount > 0
        }
        return true
    }

    /**
     * Undoes the swipe transforms from onPageScrolled and records the page.
     */
    private fun updateSelect(position: Int) {
        binding.llLearntDay.alpha = 1F
        binding.tvTodayLearn.alpha = 1F
        binding.tvDay.alpha = 1F
        binding.llLearn.scaleX = 1F
        binding.llLearn.scaleY = 1F
        binding.llNewUserTaskContainer.alpha = 1F
        binding.llLearn.translationY = 0F
        currentPos = position
    }


    override fun setAvatar() {

    }

    /**
     * Undoes doWhenPrimarySchool's views and flag; the study container keeps its listener but is
     * hidden.
     */
    override fun resetToNormal() {
        isPrimary = false
        binding.searchWordContainer.setPrimaryMode(false)
        binding.llLearn.visibility = View.VISIBLE
        binding.tvViewStudyContainer.visibility = GONE
    }

    override fun  doWhenPrimarySchool() {
        isPrimary = true
        binding.searchWordContainer.setPrimaryMode(true)
        binding.llLearn.visibility = GONE
        binding.tvViewStudyContainer.visibility = View.VISIBLE
        // Needs a first plan with a plan_id and a current unit, and the throttle is checked only
        // after these. A null tag starts learning with a final flag of false, and any non-zero Int
        // starts it with true. A tag of 0 asks for confirmation first.
        binding.tvViewStudyContainer.setOnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            val planList = mData?.planList
            if (planList.isNullOrEmpty()) return@setOnClickListener
            val planId = planList[0]?.plan_id
            val unit = getCurrentSchoolUnit()
            val unitId = unit?.unitId
            if (planId  != null  && unitId != null) {
                if (ClickThrottle.isWithinInterval()) {
                    return@setOnClickListener
                }
                val stageTag = binding.tvViewStudy.getTag(R.id.type_learn_word)
                val isTwoLevel = stageTag as? Int
                if (isTwoLevel == null || isTwoLevel != 0) {
                    if (mData!!.hasRightToLearn()) {
                        TtsVoiceHelper.playRawAudio(R.raw.start_learn)
                    }
                    TodayLearningDataManager.startLearnFlow(context, TodayData(mPlanList, mData!!.charge, unitId, stageTag != null), true)
                } else showConfirmDialog(unitId)
            }
        }

    }

    override fun getPrimarySchoolCardView(): PlanPrimarySchoolCardView  = binding.vPrimayCardView

    override fun getUfoExtendedView(): View = binding.llContainerUfo

    /**
     * Also forwards the refresh to the adapter when one exists.
     */
    override fun refreshStatisticsUI() {
        setStatisticsView()
        planAdapter?.refreshStatisticsUi()
    }

    /**
     * Stored as well as forwarded, because the adapter may not exist yet.
     */
    override fun setStatistics(statisticsResponse: StudyStatistics?) {
        this.statisticsResponse = statisticsResponse
        planAdapter?.setStatistics(statisticsResponse)
    }

    /**
     * Only stores the data; the UI changes on the next updatePlan or updateLearntDay.
     */
    override fun updateBasic(data: HeaderItem) {
        mData = data
    }

    /**
     * Outside primary mode, the new-user task area is shown and tagged -1. The check-in frame is
     * then recomputed the same way as in checkIn.
     */
    override fun updateSignState() {
        if (!isPrimary) {
            binding.llNewUserTaskContainer.setTag(R.id.tag_new, -1)
            ViewUtils.setVisible(binding.llNewUserTaskContainer)

        }
        val lottieCheckIn: LottieAnimationView = binding.lottieCheckIn
        lottieCheckIn.visibility = VISIBLE
        lottieCheckIn.imageAssetsFolder = "lottie/checkin/images"
        lottieCheckIn.setAnimation("lottie/checkin/data.json")

        lottieCheckIn.addLottieOnCompositionLoadedListener { composition ->
            val endFrame = composition.endFrame.toInt()
            binding.lottieCheckIn.setFrame(if (!CreditManager.isRegistered()) 0 else endFrame)
        }
    }

    private fun setStatisticsView(){

    }

    /**
     * updatePlanAction runs before the list refill, updatePlanData and updatePlanState, so those
     * steps see the new isPrimary value.
     */
    override fun updatePlan(data: HeaderItem, shouldLog: Boolean, callback: ((PrimaryFlag?) -> Unit)?) {
        this.mData = data
        updatePlanAction(data, callback)
        mPlanList.clear()
        if (this.mData != null) {
            if (data.planList != null) {
                mPlanList.addAll(this.mData!!.planList)
            }
            updatePlanData(this.mData!!, mPlanList)
            updatePlanState(this.mData!!, shouldLog)
        }
    }

    // 只需要更新计划本身，而不需要执行首页的UI的动画或者动画数据
    override fun onlyUpdatePlanNoUi(data: HeaderItem) {
        // Later clicks and guide checks read this data, but nothing is redrawn.
        this.mData = data
    }

    // 根据状态判断是否现实领航计划
    private fun updatePlanAction(
        mData: HeaderItem,
        callback: ((PrimaryFlag?) -> Unit)?
    ) {
        if (isPrimary && (mData.planList == null || mData.planList.isEmpty()
                    || !BelongTypes.isModelFour(mData.planList[0].belong_type))
        ) {
            val flag: PrimaryFlag = PrimaryFlag()
            flag.primary = false
            isPrimary = false
            callback?.invoke(flag)
        }
        if (!isPrimary && (mData.planList != null && mData.planList.isNotEmpty()
                    && BelongTypes.isModelFour(mData.planList[0].belong_type))
        ) {
            val flag: PrimaryFlag = PrimaryFlag()
            flag.primary = true
            isPrimary = true
            lastPriamryPlanId = mData.planList[0].plan_id
            callback?.invoke(flag)
        }
        if (!isPrimary) binding.llLearn.visibility = VISIBLE
    }

    /**
     * Looked up by id, so it returns the same view as binding.txtViewLearn.
     */
    override fun getLearnTextView(): BtnTextView = findViewById(R.id.txt_view_learn)

    override fun getCheckInAndGroupBrushWordArea(): View  = binding.viewGuideCheckBrushPosition

    /**
     * Status 4 triggers the primary study container; any other status goes through the learn
     * button with all its click guards.
     */
    override fun performLearnClick(fromNewComer: Boolean, status: Int) {
        this.fromNewComer = fromNewComer
        if (status == 4) {
            binding.tvViewStudyContainer.performClick()
        } else binding.txtViewLearn.performClick()
    }

    /**
     * Does nothing until globalReviewCount is present. With due reviews and the tip not yet shown,
     * it shows a one-time "review first" dialog; otherwise it starts the learn flow directly.
     */
    fun toLearn() {
        if (mData?.globalReviewCount == null) {
            return
        }
        mData?.let {
            if (it.needReview() && !ReciteSettings.getInstance().isReviewTip) {
                Tracking.uploadEvent3("review_window_show")
                ReciteSettings.getInstance().setReviewTip(true)
                // The tip names both numbers when more words are due than the button shows. For
                // example, 250 due with reviewPerCount 200 uses review_tip; 150 due uses
                // review_tip_all.
                val tips: String = if (it.reviewCount > reviewPerCount) {
                    String.format(
                        LearnApp.getInstance().resources.getString(
                            R.string.review_tip
                        ), it.reviewCount, reviewPerCount
                    )
                } else {
                    String.format(
                        LearnApp.getInstance().resources.getString(
                            R.string.review_tip_all
                        ), it.reviewCount
                    )
                }
                val dialog: SelectDialog = SelectDialog.Builder()
                    .setTitle("先复习效果更好~")
                    .setContent(tips)
                    .setPositiveText(ResourceUtils.getString(R.string.learn_still_go))
                    .setNegativeText(ResourceUtils.getString(R.string.learn_review_go))
                    .setOnPositive {
                        TodayLearningDataManager.dispatchLearnAction(
                            context,
                            TodayData(it.learnStatus, mPlanList, it.charge),
                            true,
                            fromNewComer
                        )
                        fromNewComer = false
                        EventLogger.trackWithParam("position", "study","review_window_click")
                    }
                    .setOnNegative {
                        if (IdentityIntercept.interceptIfNeeded(context)) return@setOnNegative
                        startWordReviewing(true)
                        EventLogger.trackWithParam("position", "review","review_window_click")
                    }
                    .create()
                dialog.show((context as BaseActivity).supportFragmentManager)
            } else {
                TodayLearningDataManager.startLearnFlow(
                    context,
                    TodayData(it.learnStatus, mPlanList, it.charge),
                    true
                )
            }
        }
    }

    override fun toReviewOrLearn() {
        // Without data or due reviews, learning is triggered if words are waiting; otherwise the
        // study container is triggered only when the first plan is model four, and nothing happens
        // otherwise. With due reviews, the review button's click runs.
        if (mData == null ||!mData!!.needReview()){
            if( (mData?.needLearnCount ?: 0)>0){
                binding.txtViewLearn.performClick()
            }else if( (mData?.planList?.size ?: 0)>0){
                if(BelongTypes.isModelFour(mData!!.planList!![0].belong_type)){
                    binding.tvViewStudyContainer.performClick()
                }
            }
        }else{
            binding.txtViewReview.performClick()
        }
    }

    override fun updateBgView(homePage: HomepageTheme) {
        var colorOrDefault: String
        // In primary mode, the colour comes from the light theme's button colour, or the fixed
        // fallback when there is no light theme.
        if (homePage.isPrimary) {
            val lightTheme = homePage.lightTheme
            colorOrDefault = if (lightTheme != null) {
                lightTheme.buttonColor.getColorOrDefault("#00000000")
            } else {
                "#ff00ff"
            }
        } else {
            // The start colour depends on night mode and is replaced by the matching theme's
            // button colour when that theme exists; the pager progress colours follow the theme.
            val theme: ThemeInfo?
            if (NightModeUtils.getInstance().isNightModeEnabled) {
                colorOrDefault = highlightEndColor
                theme = homePage.darkTheme
            } else {
                colorOrDefault = buttonColor
                theme = homePage.lightTheme
            }
            if (theme != null) {
                colorOrDefault = theme.buttonColor.getColorOrDefault("#00000000")
            }
            val homeProgressColor = HomepageThemeManager.instance.getHomeProgressColor(homePage)
            planAdapter?.updateProgressColors(
                Color.parseColor(homeProgressColor.first),
                Color.parseColor(homeProgressColor.second)
            )
        }
        // A colour that Color.parseColor cannot read is logged, and both buttons keep their
        // previous background.
        try {
            val parseColor = Color.parseColor(colorOrDefault)
            binding.animViewReviewContainer.setCardBackgroundColor(parseColor)
            binding.animViewLearnContainer.setCardBackgroundColor(parseColor)
        } catch (e: Exception) {
            LogUtil.error("LearnItemView $colorOrDefault")
            e.printStackTrace()
        }
    }

    override fun updateFloatWindow(learnItem: HeaderItem) {
        // The click is cleared first, so the floating window cannot be tapped until its image has
        // loaded.
        binding.llContainerUfo.setOnClickListener(null)
        if (learnItem.floatWindowBean == null) {
            ViewUtils.setGone(binding.llContainerUfo)
            return
        }
        // A bean without a floatingWindow returns here, leaving the container's visibility as it
        // was.
        val mFloatingWindow = learnItem.floatWindowBean?.floatingWindow ?: return
        binding.llContainerUfo.visibility = View.VISIBLE
        binding.floatWindow.visibility = View.VISIBLE
        val property: MutableMap<String, Any> = HashMap()
        val id: String = mFloatingWindow.id
        property["ufo_id"] = id
        Tracking.uploadEventWithParams("ufo_show", property)
        // The cover loads with animations playing automatically. Success restores the click
        // through setFloatExtend, and failure hides the whole container.
        binding.floatWindow.controller = Fresco.newDraweeControllerBuilder()
            .setUri(mFloatingWindow.cover)
            .setAutoPlayAnimations(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?,
                ) {
                    setFloatExtend()
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    ViewUtils.setGone(binding.llContainerUfo)
                }
            }).build()
    }

    companion object {
        val list: List<String> = listOf(
            "Jan.", "Feb. ", "Mar. ", "Apr.", "May", "Jun.",
            "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."
        )
    }
}
