/*
 * Builds the word-study header on the home tab as a FrameLayout: themed background image,
 * learning-streak counter, check-in and team entry points, a floating promo entry, and either a
 * paged list of study plans or a primary-school unit card with learn and review buttons. The host
 * drives it through the PlanViewCallback methods: updatePlan stores the StudyHeaderItem, may
 * switch between normal and primary mode and report that through its callback, then fills the
 * pager or card and sets the button labels. Button clicks pass a click throttle and
 * IdentityIntercept, then usually a review-rights check, before toLearn or showReviewScopeTips
 * starts a learn or review flow. mData, mPlanList, isPrimary, currentPos and reviewPerCount are
 * shared across these paths, so updatePlan must have run before the buttons do anything useful.
 * The hosting context is cast to BaseActivity, LifecycleOwner and sometimes TabMainActivity, so
 * the view must live inside such an activity.
 */
package com.zenritec.recite.ui.tabmain.view

import app.analytics.TrackingHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torlalin.enviornment.rxbus.RxBus
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.commonconfig.CommonConfigRepository
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.getColorOrDefault
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.LayoutLearnItemViewBinding
import com.zenritec.recite.homepage_resource.HomepageThemeManager
import com.zenritec.recite.homepage_resource.buttonColor
import com.zenritec.recite.homepage_resource.highlightEndColor
import com.zenritec.recite.homepage_resource.bean.HomepageTheme
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.learnnew.review.ReviewPlansActivity
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity
import com.zenritec.recite.ui.tabmain.TabMainActivity
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.tabmain.adapter.PlanAdapter
import com.zenritec.recite.ui.tabmain.adapter.PlanPrimarySchoolCardAdapter
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.widget.BtnTextView
import com.zenritec.recite.widget.dialog.common.SelectDialog
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import com.robinhood.ticker.TickerView
import app.credit2.CreditManager
import com.torlalin.enviornment.utils.DensityUtils
import app.env.AppEnvironment
import gradient.TextGradientUtils
import app.home.feed.StudyHeaderItem
import io.reactivex.Single
import app.link.LinkConfigManager
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.event.PrimaryFlag
import review2.ReviewPrecheck
import app.lifecycle.AutoDisposeUtils
import com.zenritec.recite.base.rx.RxSchedulers
import app.review.model.UnitProgress
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import app.recite.event.StudyStatistics
import com.zenritec.recite.bookdetail.util.WordExportPageTransform
import app.recite.model.FloatingWindowConfig
import throttle.ClickThrottle

/**
 * 开始学习
 */
class LearnItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlanViewCallback {
    /**
     * 布局
     */
    lateinit var binding: LayoutLearnItemViewBinding
    /**
     * Index of the last page selected in planPager, written only by updateSelect. updatePlanData
     * reads it so that a refresh while page 1 of a two-page list is showing stays on page 1.
     */
    private var currentPos = 0
    /**
     * Review count shown on the review button, capped by the user's review limit. Only
     * updatePlanState sets it, and only when a review is due. toLearn compares the full review
     * count with it to pick the dialog text, so it stays 0 until updatePlanState has run with
     * reviews pending.
     */
    private var reviewPerCount = 0
    var timer: CountDownTimer? = null
    // 获取主数据源
    private val mPlanList = ArrayList<StudyPlan>()
    /**
     * Latest header data. updateBasic, updatePlan and onlyUpdatePlanNoUi replace it. Click
     * handlers read it when they fire, and several return early while it is still null.
     */
    private var mData: StudyHeaderItem? = null
    /**
     * Created only inside updatePlanData in normal mode, once planPager has its internal
     * RecyclerView child. Until then every planAdapter?. call elsewhere does nothing.
     */
    private var planAdapter: PlanAdapter? = null

    /**
     * Chooses primary-school mode (unit card, primary styling) over normal mode (plan pager).
     * updatePlanAction, doWhenPrimarySchool and resetToNormal change it. updatePlanData,
     * updateLearntDay, updateSignState, showReciteGuide and the redeem tracking read it.
     */
    private var isPrimary = false
    /**
     * Cached so that a PlanAdapter created later in updatePlanData can still be given the last
     * statistics passed to setStatistics.
     */
    private var statisticsResponse: StudyStatistics? = null
    /**
     * Set by performLearnClick and passed to dispatchLearnAction from the review-first dialog in
     * toLearn, which then sets it back to false.
     */
    private var fromNewComer = false
    /**
     * The first streak display in updateLearntDay rolls up from zeros with animation. Later
     * displays set the number without animation.
     */
    private var hadshown = false
    /**
     * Makes sure the placeholder page (index 1) is chosen as the starting page only on the first
     * fill of the plan pager.
     */
    private var inited = false
    /**
     * Holds the plan_id of the first plan at the moment updatePlanAction switches into primary
     * mode.
     */
    private var lastPriamryPlanId: String? = null

    /**
     * 能量兑换
     */


    init {
        // Inflates with attachToParent = true, so the layout's root views become children of this
        // FrameLayout. Every later binding access depends on this happening first.
        binding = LayoutLearnItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBgView()
        // The redeem button reports the current mode as "primary" or "adult" before the identity
        // check, so the event is logged even when the check then stops the flow.
        binding.imgRedeem.setOnClickListener {
            val type = if (isPrimary) "primary" else "adult"
            TrackingHelper.uploadEventWithParams("home_exchangecode_click", mapOf("type" to type))

            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener

            // Shows the loading dialog on subscribe and hides it in doFinally, on both success and
            // error. The request is bound to the host's lifecycle. On success it opens redeemUrl
            // from the response in a web view. Failures are only printed.
            LinkConfigManager.fetchWhitelist()
                .doOnSubscribe { (context as BaseActivity).showLoadingDialog() }
                .doFinally { (context as BaseActivity).hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe({ this.context.toWebView(it.data.redeemUrl, false) }, { it.printStackTrace() })
        }

        // One-time wiring of listeners and fixed styling. All data-dependent state arrives later
        // through the PlanViewCallback methods.
        setTickerView(binding.tvPersistDay)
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
     * The check-in animation rests on frame 43 for users CreditManager reports as registered and
     * on frame 0 otherwise, at 1.5x scale. A tap opens the rewards web page for registered users.
     * For others it calls signIn and plays the animation only after the sign-in succeeds.
     */
    private fun checkIn() {
        binding.apply {
            with(lottieCheckIn) {
                visibility = VISIBLE
                setImageAssetsFolder("lottie/checkin/images/")
                setAnimation("lottie/checkin/data.json")
                // Frame and scale are applied from the composition-loaded listener, so they take
                // effect once the animation data has been read from the assets.
                addLottieOnCompositionLoadedListener {
                    frame = if (CreditManager.isRegistered()) 43 else 0
                    scaleX = 1.5f; scaleY = 1.5f
                }
                setOnClickListener(DebounceClickListener {
                    if (CreditManager.isRegistered()) {
                        TrackingHelper.trackEvent("points_my_click")
                        context?.toWebView("https://cdn.example/h5/app/rewards-mall/index.html", false)
                    } else {
                        // The sign-in request is bound through AutoDisposeUtils to this view. An
                        // error is only printed, and the animation stays on its frame.
                        CreditManager.signIn()
                            .`as`(AutoDisposeUtils.bindLifecycle(this@LearnItemView))
                            .subscribe({ binding.lottieCheckIn.playAnimation() }, { it.printStackTrace() })
                    }
                })
            }
        }
    }

    /**
     * Opens the extended content page on a debounced tap. updateFloatWindow first clears this
     * listener and then calls this method again once the promo image has loaded, so the entry is
     * clickable only after a successful image set.
     */
    private fun setFloatExtend() {
        binding.llContainerUfo.setOnClickListener(
            DebounceClickListener {
                ActivityLauncher.openExtendedContent(context)
            }
        )
    }

    /**
     * The icon comes from the configured ufo_icon, with a local drawable as placeholder and
     * fallback. A tap stops at the identity check, reports the VIP state, then opens the
     * configured page_url and stores it in AppSettings. When the config has no URL, the last
     * stored URL is opened if it is non-empty. When neither exists, nothing happens.
     */
    private fun groupBrushWord() {
        binding.apply {
            ivGroupBrush.loadUrl(
                CommonConfigRepository.newGroupBrushWordInfo?.ufo_icon,
                R.drawable.icon_home_group_brush, R.drawable.icon_home_group_brush
            )
            llContainerGroupBrush.setOnClickListener(DebounceClickListener {
                if (IdentityIntercept.interceptIfNeeded(this@LearnItemView.context)) return@DebounceClickListener
                val map = HashMap<String, Any>()
                map["position"] = "zudui"
                map["vip"] = if (UserRightProvider.getInstance().hasVipRole()) "yes" else "no"
                TrackingHelper.uploadEventWithParams("home_button_click", map)
                // Storing the URL on each successful open lets a later tap still work if the
                // config no longer supplies page_url.
                CommonConfigRepository.newGroupBrushWordInfo?.page_url?.let {
                    AppSettings.getInstance().setMakeTeamEnterUrl(it)
                    llContainerGroupBrush.context.toWebView(it, false)
                } ?: AppSettings.getInstance().getMakeTeamEnterUrl()?.also {
                    if (it.isNotEmpty()) llContainerGroupBrush.context.toWebView(it, false)
                }
            })
        }
    }

    /**
     * Sets the ticker to as many zeros as i has digits, so a following animated setText rolls
     * every digit up from 0. Example: i = 365 sets "000", then "365" animates three columns.
     * Negative values and values of 100000 or more match no branch and leave the text unchanged.
     */
    private fun preSetText(
        view: TickerView, i: Int, animation: Boolean
    ) {
        if (i in 0..9) {
            view.setText("0", animation)
        } else if (i in 10..99) {
            view.setText("00", animation)
        } else if (i in 100..999) {
            view.setText("000", animation)
        } else if (i in 1000..9999) {
            view.setText("0000", animation)
        } else if (i in 10000..99999) {
            view.setText("00000", animation)
        }
    }

    /**
     * The background image height is 60% of the value returned by getScreenWidth, e.g. 1080 px
     * gives 648 px. The click listener is attached in a posted runnable. The rest sizes the plan
     * area so the header blocks fit below the background mask.
     */
    private fun setBgView() {
        val realScreenHeight = ScreenUtils.getScreenWidth(context)
        val bgHeight = (realScreenHeight * 0.6f).toInt()
        binding.learnBgImg.layoutParams.height = bgHeight
        binding.learnBgImg.post {
            setBgViewClick(this)
        }
        binding.vLearnBgGradientBottom.setColors(
            ResourceUtils.getColor(R.color.color_learn_cover_start),
            ResourceUtils.getColor(R.color.color_learn_fragment_bg)
        )

        // 顶部title高度
        val h1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            75f, Resources.getSystem().displayMetrics
        ).toInt()

        // 上方工具栏高度
        val h2 = DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            42f
        ).toInt() + DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f
        )
            .toInt()
        val h7 = DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            55f
        )
            .toInt()

        // Two 12 dp gaps plus two 55 dp rows (h7), i.e. 134 dp in total.
        val h3 = (DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f
        ).toInt() * 2 + h7 * 2)

        // 待学单词高度
        val h4 = DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            66f
        )
            .toInt()

        //原本遮罩下沿高度 距离顶部的高度
        val h6 = DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            270f
        ).toInt()

        //依旧是原本高度，其中包含部分透底边取
        val h8 = DensityUtils.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100f
        ).toInt()

        // Visible mask bottom = background height + 100 dp − 270 dp. Example at density 3 with a
        // 1080 px width: 648 + 300 − 810 = 138 px, which is less than h1 + h3 + h2 + h4 = 225 +
        // 402 + 156 + 198 = 981 px. So deltaHeight = 981 − 648 + 30 = 363 and the guideline top
        // becomes 810 + 363 = 1173 px.
        val originMaskBottomVisualHeight = bgHeight + h8 - h6
        if (originMaskBottomVisualHeight < h1 + h3 + h2 + h4) {
            val deltaHeight = h1 + h3 + h2 + h4 - bgHeight + DensityUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f
            ).toInt()
            val newHeight = h6 + deltaHeight

            // Moving the guideline pushes the plan area down far enough that the header blocks are
            // not covered by it.
            binding.learnPlanGuideLine.setMargin(top = newHeight)
            // When the plan area is pushed down in day mode, the primary card's book name and its
            // arrow switch to black.
            if (!NightModeUtils.getInstance().isNightModeEnabled) {
                binding.vPrimayCardView.viewPrimaryWordBookName.setTextColor(
                    findColor(R.color.black)
                )
                binding.vPrimayCardView.viewPrimaryWordBookName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.arrow_right_black,
                    0
                )
                binding.vPrimayCardView.viewPrimaryWordBookFakeName.setTextColor(
                    findColor(R.color.black)
                )
            }
        }
    }

    /**
     * Tapping the background opens the learning calendar through toLearnCalendar, which adds its
     * own checks.
     */
    private fun setBgViewClick(learnItemView: LearnItemView) {
        learnItemView.binding.learnBgImg.setOnClickListener {
            learnItemView.toLearnCalendar()
        }
    }

    /**
     * Does nothing while CreditManager has no new-user task. subStatus 0 opens the fixed entrance
     * page. Any other status opens the task's own link, but only if it is non-empty.
     */
    private fun setNewUserView() {
        binding.llNewUserTaskContainer.setOnClickListener {
            if (null != CreditManager.getNewUserTask()) {
                if (CreditManager.newUserTask.subStatus == 0) {//待签到
                    ActivityLauncher.openWebViewTitle(context, LearnApp.AppUrls.NEW_USER_TASK_ENTRANCE_URL, false)
                } else {
                    val link = CreditManager.newUserTask.link
                    if (!TextUtils.isEmpty(link)) {
                        ActivityLauncher.openWebViewTitle(context, link, false)
                    }
                }
            }
        }
    }

    /**
     * Both buttons pass the shared click throttle and IdentityIntercept first, then run
     * checkReviewRights on an IO thread with results on the main thread, with the loading dialog
     * shown for the duration and the call bound to the host's lifecycle.
     */
    private fun setPlanClickListener() {
        binding.txtViewLearn.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) return@setOnClickListener
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            // The rights check must succeed before learning starts. Errors are only logged, and
            // the loading dialog is cleared.
            ReviewPrecheck.checkReviewRights(false).compose(RxSchedulers.ioToMain())
                .doOnSubscribe {
                    (context as BaseActivity).showLoadingDialog()
                }.doFinally {
                    (context as BaseActivity).hiddenLoadingDialog()
                }.`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe({ toLearn() }, { it.printStackTrace() })


        }
        // Same chain as the learn button, but checkReviewRights gets true, and success goes to
        // showReviewScopeTips, which may start reviewing at once or first show a scope dialog.
        binding.txtViewReview.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) return@setOnClickListener
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnClickListener
            }
            ReviewPrecheck.checkReviewRights(true).compose(RxSchedulers.ioToMain())
                .doOnSubscribe {
                    (context as BaseActivity).showLoadingDialog()
                }.doFinally {
                    (context as BaseActivity).hiddenLoadingDialog()
                }.`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe({ showReviewScopeTips() }, { it.printStackTrace() })

        }

    }

    companion object {
        /**
         * Twelve month abbreviations, from index 0 for January to index 11 for December.
         */
        val list = listOf(
            "Jan.", "Feb. ",
            "Mar. ", "Apr.",
            "May", "Jun.",
            "Jul.", "Aug.",
            "Sep.", "Oct.",
            "Nov.", "Dec."
        )
    }

    /**
     * Throttle and identity checks come before tracking, so blocked taps are not reported. The
     * container view and the "search" tag are passed to the animated search launcher.
     */
    private fun setSearchClickListener() {
        binding.searchWordContainer.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) return@setOnClickListener
            if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
            TrackingHelper.trackEvent("home_search_click")
            ActivityLauncher.openSearchWordAnimated(context, binding.searchWordContainer, "search")
        }
    }

    /**
     * With the digits listed from 9 down to 0 and the direction set to UP, each column scrolls
     * upward to its new digit over one second with ease-in-out. The day font is applied to
     * tvPersistDay.
     */
    private fun setTickerView(view: TickerView) {
        val NUMBERS = "9876543210"
        view.setCharacterLists(NUMBERS)
        view.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        view.gravity = Gravity.CENTER
        view.animationInterpolator = AccelerateDecelerateInterpolator()
        view.animationDuration = 1000
        binding.tvPersistDay.typeface = FontManager.getInstance().dayFont
    }

    /**
     * 当前选择的小学学习单元
     */
    private fun getCurrentSchoolUnit(): UnitProgress? {
        //当前选择的学习单元
        val pageNum: ViewPager = binding.vPrimayCardView.viewPager
        // Returns the unit at the card ViewPager's current index when its adapter is a
        // PlanPrimarySchoolCardAdapter with items. Any other adapter, no adapter, or an empty list
        // gives null.
        val currentItem = pageNum.currentItem
        val mAdapter = pageNum.adapter
        val mPrimarySchoolCardAdapter = mAdapter as? PlanPrimarySchoolCardAdapter
        if (mPrimarySchoolCardAdapter != null && !CollectionUtils.isEmpty(
                mPrimarySchoolCardAdapter.items
            )
        ) {
            return mPrimarySchoolCardAdapter.items[currentItem]
        }
        return null
    }

    /**
     * i is the unit id taken from the primary card. Confirming runs showConfirmDialogAction.
     * Cancel only closes the dialog.
     */
    private fun showConfirmDialog(i: Int) {
        val dialog = SelectDialog.Builder()
            .setTitle("确定再学一遍")
            .setContent("是否确认再学一遍本单元的单词？确认后，本单元的学习进度将清零（复习计划仍将正常进行）。")
            .setPositiveText("确认")
            .setNegativeText("取消")
            .setOnPositive {
                showConfirmDialogAction(this@LearnItemView, i)
            }.setOnNegative { }
            .create()
        dialog?.show((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Plays the start sound only when the header grants the right to learn, then starts the learn
     * flow for unit i with the final TodayData flag set to true. It reads mData with !!, so it
     * needs header data to have been set.
     */
    private fun showConfirmDialogAction(learnItemView: LearnItemView, i: Int) {
        if (learnItemView.mData!!.hasRightToLearn()) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.start_learn)
        }
        TodayLearningDataManager.startLearnFlow(
            learnItemView.context,
            TodayLearningDataManager.TodayData(
                learnItemView.mPlanList,
                learnItemView.mData!!.charge, i, true
            ), true
        )
    }

    /**
     * Registering on attach and unregistering on detach keeps the RxBus subscription for this view
     * only while it is in a window.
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
     * 操作ui
     */
    override fun updateBgView(homePage: HomepageTheme) {
        // Starts from transparent mask colors and an empty URL. Each branch fills these in, and
        // the shared code below applies the image and the button color.
        var imgUrl = ""
        var topMaskStartColor = "#00000000"
        val topMaskEndColor: String
        var goBtnColor: String
        // 根据 themeType 设置不同的图片
        if (homePage.isPrimary) {
            // 处理小学逻辑
            val lightTheme = homePage.lightTheme
            // Primary mode uses only the light theme, whatever the night-mode setting is.
            lightTheme?.imageUrl?.let { imgUrl = it }
            val bottomMaskStartColor: String
            val bottomMaskEndColor: String
            if (lightTheme != null) {
                // Each theme color falls back to transparent when getColorOrDefault does not
                // return a usable value.
                topMaskStartColor = lightTheme.topMaskStartColor.getColorOrDefault("#00000000")
                topMaskEndColor = lightTheme.topMaskEndColor.getColorOrDefault("#00000000")
                bottomMaskStartColor = lightTheme.bottomMaskStartColor.getColorOrDefault("#00000000")
                bottomMaskEndColor = lightTheme.bottomMaskEndColor.getColorOrDefault("#00000000")
                goBtnColor = lightTheme.buttonColor.getColorOrDefault("#00000000")
            } else {
                // Without a light theme in primary mode, the button color is "#ff00ff" and all
                // masks are transparent.
                goBtnColor = "#ff00ff"
                topMaskEndColor = "#00000000"
                bottomMaskStartColor = "#00000000"
                bottomMaskEndColor = "#00000000"
            }
            binding.vLearnBgGradientTop.setColors(
                Color.parseColor(topMaskStartColor),
                Color.parseColor(topMaskEndColor)
            )
            binding.vPrimaryBgGradientBottom.setColors(
                Color.parseColor(bottomMaskStartColor),
                Color.parseColor(bottomMaskEndColor)
            )
            binding.vPrimaryBgGradientBottom.visibility = View.VISIBLE
        } else {
            // 非小学逻辑：根据夜间模式选择对应的主题
            val img = if (NightModeUtils.getInstance().isNightModeEnabled) {
                homePage.darkTheme?.imageUrl
            } else {
                homePage.lightTheme?.imageUrl
            }
            if (img != null) {
                imgUrl = img
            }

            // goBtnColor first takes the global highlight or button color and is overwritten by
            // the theme's own buttonColor when that theme exists. Without a theme the global color
            // stays.
            val theme =
                if (NightModeUtils.getInstance().isNightModeEnabled) {
                    goBtnColor = highlightEndColor
                    homePage.darkTheme
                } else {
                    goBtnColor = buttonColor
                    homePage.lightTheme
                }

            if (theme != null) {
                topMaskStartColor = theme.topMaskStartColor.getColorOrDefault("#00000000")
                topMaskEndColor = theme.topMaskEndColor.getColorOrDefault("#00000000")
                goBtnColor = theme.buttonColor.getColorOrDefault("#00000000")
            } else {
                topMaskEndColor = "#00000000"
            }

            // Progress colors come from HomepageThemeManager for this theme and are parsed before
            // being handed to the adapter, if one exists yet.
            val progressColors = HomepageThemeManager.instance.getHomeProgressColor(homePage)
            planAdapter?.updateProgressColors(
                Color.parseColor(progressColors.first),
                Color.parseColor(progressColors.second)
            )

            binding.vLearnBgGradientTop.setColors(
                Color.parseColor(topMaskStartColor),
                Color.parseColor(topMaskEndColor)
            )
            // The bottom gradient belongs only to primary mode, so normal mode hides it.
            binding.vPrimaryBgGradientBottom.visibility = View.GONE
        }

        // Local fallback image: a primary image, or the default image in dark or light form.
        val i = if (homePage.isPrimary) {
            R.drawable.main_img_primary
        } else if (NightModeUtils.getInstance().isNightModeEnabled) {
            R.drawable.main_img_default_dark
        } else {
            R.drawable.main_img_default
        }

        // With a URL the local image is the placeholder while loading. Without one it becomes the
        // actual image, so the background is never left empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            val hierarchy = binding.learnBgImg.hierarchy
            hierarchy.setPlaceholderImage(i)
            binding.learnBgImg.hierarchy = hierarchy
            binding.learnBgImg.setImageURI(imgUrl)
        } else {
            // 如果没有有效的 URL，则直接使用默认占位图
            binding.learnBgImg.setActualImageResource(i)
        }

        // Only the button color parse is guarded. A malformed value is printed and both button
        // cards keep their previous background.
        try {
            val parsedGoBtnColor = Color.parseColor(goBtnColor)
            binding.animViewReviewContainer.setCardBackgroundColor(parsedGoBtnColor)
            binding.animViewLearnContainer.setCardBackgroundColor(parsedGoBtnColor)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun setAvatar() {

    }

    /**
     * Only stores the data. Nothing on screen changes until another update method runs.
     */
    override fun updateBasic(data: StudyHeaderItem) {
        mData = data
    }

    /**
     * 更新计划数据与界面
     *
     * @param data
     * @param lightning 是否上报首页展示统计
     */
    override fun updatePlan(
        data: StudyHeaderItem,
        lightning: Boolean,
        callback: ((PrimaryFlag?) -> Unit)?
    ) {
        // Order matters: updatePlanAction may flip isPrimary, and updatePlanData and
        // updatePlanState then branch on the new mode. The plan list is rebuilt after the mode
        // check and before both of those reads.
        mData = data
        updatePlanAction(data, callback)
        mPlanList.clear()
        if (mData != null) {
            if (null != data.planList) {
                mPlanList.addAll(mData!!.planList)
            }
            updatePlanData(mData!!, mPlanList)
            updatePlanState(mData!!, lightning)
        }
    }

    /**
     * Stores the header without touching mPlanList or any view, so button handlers use this data
     * together with the plan list from the last updatePlan.
     */
    override fun onlyUpdatePlanNoUi(data: StudyHeaderItem) {
        mData = data
    }

    /**
     * Anchor view the host uses to position guidance over the check-in and team area.
     */
    override fun getCheckInAndGroupBrushWordArea(): View {
        return binding.viewGuideCheckBrushPosition
    }

    /**
     * In normal mode the new-user task entry is hidden and tagged -1 under tag_new. The check-in
     * animation is shown again and, once its composition is loaded, put on frame 43 or 0 by
     * registration state, as in checkIn.
     */
    override fun updateSignState() {
        if (!isPrimary) {
            binding.llNewUserTaskContainer.setTag(
                R.id.tag_new,
                -1
            )
            ViewUtils.setGone(binding.llNewUserTaskContainer)
        }
        binding.lottieCheckIn.apply {
            visibility = VISIBLE
            addLottieOnCompositionLoadedListener {
                frame = if (CreditManager.isRegistered()) 43 else 0
                scaleX = 1.5f; scaleY = 1.5f
            }
        }

    }

    override fun updateFloatWindow(learnItem: StudyHeaderItem) {
        // The old click listener is removed first so the entry cannot be tapped while a new image
        // is loading.
        binding.llContainerUfo.setOnClickListener(null)
        val ufoBean = learnItem.floatWindowBean
        // No bean hides the entry. A bean without floatingWindow leaves the entry's visibility and
        // image as they were.
        if (ufoBean == null) {
            ViewUtils.setGone(binding.llContainerUfo)
        } else {
            val floatWindow: FloatingWindowConfig.FloatingWindowItem? = ufoBean.floatingWindow
            if (floatWindow != null) {
                binding.llContainerUfo.visibility = View.VISIBLE
                val map = HashMap<String, Any>()
                map["ufo_id"] = floatWindow.id
                // The show event carries the floating window's id as ufo_id.
                TrackingHelper.uploadEventWithParams("ufo_show", map)
                // 图片加载完成后再恢复点击
                val listener: BaseControllerListener<ImageInfo> =
                    object : BaseControllerListener<ImageInfo>() {
                        // Called only when the final image is set, so after a failed load the
                        // entry stays visible with no click listener.
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            setFloatExtend()
                        }
                    }

                // The controller loads the cover URL and plays it automatically if it is animated.
                val ufoDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(floatWindow.cover)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(listener)
                    .build()
                binding.floatWindow.setController(ufoDraweeController)
            }
        }
    }

    /**
     * Resets the pager height and asks the adapter, if one exists, to redraw its statistics.
     */
    override fun refreshStatisticsUI() {
        setStatisticsView()
        planAdapter?.refreshStatisticsUi()
    }

    override fun updateLearntDay(data: StudyHeaderItem) {
        // Without globalReviewCount the streak area is left as it was.
        if (data.globalReviewCount == null) return
        if (hasLearnData(data)) {
            binding.ivNewUser.visibility = View.GONE
            ViewUtils.setVisible(binding.tvPersistDay, binding.tvTodayLearn, binding.tvDay)
            // First display: for dayCount = 12 it sets "00" without animation, then animates to
            // "12". Later updates jump straight to the new value.
            if (!hadshown) {
                preSetText(binding.tvPersistDay, data.dayCount, false)
                binding.tvPersistDay.setText(data.dayCount.toString(), true)
                hadshown = true
            } else {
                binding.tvPersistDay.setText(data.dayCount.toString(), false)
            }

            if (!isPrimary) {
                // Posted so the shader is built after the pending layout. The vertical gradient
                // runs from the font's top to bottom metric around the baseline and clamps outside
                // that range.
                binding.tvPersistDay.post {
                    val shader: Shader = LinearGradient(
                        0f, binding.tvPersistDay.paint.fontMetrics.top,
                        0f, binding.tvPersistDay.paint.fontMetrics.bottom,
                        ResourceUtils.getColor(R.color.tv_persist_day_text_color_1),
                        ResourceUtils.getColor(R.color.tv_persist_day_text_color_2),
                        Shader.TileMode.CLAMP
                    )
                    binding.tvPersistDay.setShader(shader)
                    TextGradientUtils.setGradientTextColor(
                        R.color.tv_persist_day_text_color_1,
                        R.color.tv_persist_day_text_color_2,
                        binding.tvDay
                    )
                    binding.tvTodayLearn.setBackgroundResource(R.drawable.bg_persist_day)
                    binding.tvTodayLearn.setTextColor(ResourceUtils.getColor(R.color.tv_persist_day_color))
                }
            } else {
                // Primary mode on a pad uses a second pair of gradient colors. On a phone the text
                // is plain near-white with the shader removed.
                if (ScreenUtil.isPadDevice()) {
                    binding.tvPersistDay.post {
                        val shader: Shader = LinearGradient(
                            0f, binding.tvPersistDay.paint.fontMetrics.top,
                            0f, binding.tvPersistDay.paint.fontMetrics.bottom,
                            ResourceUtils.getColor(R.color.color_59233954),
                            ResourceUtils.getColor(R.color.color_BA000a15),
                            Shader.TileMode.CLAMP
                        )
                        binding.tvPersistDay.setShader(shader)
                        TextGradientUtils.setGradientTextColor(
                            R.color.color_59233954,
                            R.color.color_BA000a15,
                            binding.tvDay
                        )
                        binding.tvTodayLearn.setBackgroundResource(0)
                        binding.tvTodayLearn.setTextColor(ResourceUtils.getColor(R.color.color_283442))
                    }
                } else {
                    binding.tvTodayLearn.setBackgroundResource(0)
                    binding.tvTodayLearn.setTextColor(ResourceUtils.getColor(R.color.white_ffffff))
                    binding.tvPersistDay.setShader(null)
                    binding.tvPersistDay.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_95))
                    TextGradientUtils.setGradientTextColor(
                        R.color.white_ffffff_alpha_95,
                        R.color.white_ffffff_alpha_95,
                        binding.tvDay
                    )
                }
            }
        } else {
            //从来没有学统计过
            binding.ivNewUser.visibility = View.VISIBLE
            // With no learning history, a new-user image replaces the counter, label and today
            // text.
            ViewUtils.setGone(binding.tvPersistDay, binding.tvDay, binding.tvTodayLearn)
        }
    }

    /**
     * 是否有统计学习，有一个不为 0
     */
    private fun hasLearnData(data: StudyHeaderItem): Boolean {
        // Example: a user with dayCount 0, nothing learnt or reviewed today, no review due and
        // globalReviewCount null or 0 gets false.
        return data.dayCount > 0 || data.learntCountToday > 0 || data.needReview() || data.reviewedCount > 0 || (data.globalReviewCount != null && data.globalReviewCount.toInt() > 0)
    }

    /**
     * Same as hasLearnData, but also true when the plan list is non-empty. It only chooses between
     * the "new plan" and "选择词书" labels in updatePlanState.
     */
    private fun isNotNewUser(data: StudyHeaderItem): Boolean {
        return (data.dayCount > 0 || data.learntCountToday > 0 || !CollectionUtils.isEmpty(data.planList) || data.needReview() || data.reviewedCount > 0 || (data.globalReviewCount != null && data.globalReviewCount.toInt() > 0))
    }

    /**
     * 更新计划 状态
     */
    private fun updatePlanAction(
        data: StudyHeaderItem,
        callback: ((PrimaryFlag?) -> Unit)?
    ) { //学习类型回调 通过 learntabfragment 去统一修改顶部状态
        // Leaves primary mode when the list is empty or its first plan is not model four. Since
        // the second check then needs a model-four first plan, at most one of the two blocks runs
        // per call, so the callback fires at most once.
        if (isPrimary && (data.planList == null || data.planList.isEmpty() ||
                    !ConfigConstants.BelongTypes.isModelFour(data.planList[0].belong_type))
        ) {
            // 小学转成常规
            val primaryFlag = PrimaryFlag()
            primaryFlag.primary = false
            isPrimary = false
            callback?.invoke(primaryFlag)
        }
        // Enters primary mode when the first plan is model four. isPrimary changes before the
        // callback runs, so the host sees the new state.
        if (!isPrimary && (data.planList != null && data.planList.isNotEmpty()) &&
            ConfigConstants.BelongTypes.isModelFour(data.planList[0].belong_type)
        ) {
            // 找到计划并转成小学
            val primaryFlag = PrimaryFlag()
            primaryFlag.primary = true
            isPrimary = true
            lastPriamryPlanId = data.planList[0].plan_id
            callback?.invoke(primaryFlag)
        }

        // Only normal mode shows the learn/review row here. Primary mode leaves it to
        // doWhenPrimarySchool, which hides it.
        if (!isPrimary) { //常规展示
            binding.llLearn.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePlanData(
        data: StudyHeaderItem,
        planList: MutableList<StudyPlan>
    ) { //展示计划
        // Pager data starts empty with page 0 selected. Entries are nullable because of the
        // placeholder page.
        var currentIndex = 0
        val data1 = mutableListOf<StudyPlan?>()
        // A single plan of belong_type 3 gets a null placeholder page in front of it. Example: one
        // such plan gives [null, plan], and on the first fill the pager opens on index 1.
        if (planList.size == 1 && planList[0].belong_type == 3) {
            data1.add(null) //empty viewholder占位
            if (!inited) {
                currentIndex = 1
                inited = true
            }
            //默认 选择item1
        }

        if (!CollectionUtils.isEmpty(planList)) {
            data1.addAll(planList)
        }

        // Keeps page 1 after a refresh when page 1 was showing and there are still two pages,
        // whether or not the first page is the placeholder.
        if (currentPos == 1 && data1.size == 2) {
            //刷新情况 当pos==1 && data1.size==2：重新展示之后，使其保持在当前位置
            currentIndex = 1
        }
        if (isPrimary) { //小学单元卡片
            binding.vPrimayCardView.visibility = View.VISIBLE
            binding.planPager.visibility = View.GONE
            // The card receives data1[0], which is null when the placeholder was added. The
            // callback marks the study button: tag null with "start to study", or tag 0 with
            // "study again". The click handler in doWhenPrimarySchool reads that tag.
            binding.vPrimayCardView.updateUI(
                if (data1.size >= 1) data1[0] else null, false,
                !hasLearnData(data),
                1
            ) { isStartLearn ->
                if (isStartLearn) {
                    binding.tvViewStudy.setTag(R.id.type_learn_word, null)
                    binding.tvViewStudy.text = resources.getString(R.string.start_to_study)
                } else {
                    binding.tvViewStudy.setTag(R.id.type_learn_word, 0)
                    binding.tvViewStudy.text = resources.getString(R.string.study_again)
                }
            }
            // Pads drop the top and left margins of the function list and add a 20 dp bottom
            // margin. Phones set only a 15 dp top margin.
            if (ScreenUtil.isPadDevice()) {
                ConstraintBuilder(binding.root).beginBuild().setTopMargin(
                    R.id.recycler_view_function, 0
                ).setBottomMargin(
                    R.id.recycler_view_function, ScreenUtils2.dp2px(20f.toFloat())
                ).setLeftMargin(
                    R.id.recycler_view_function, 0
                ).apply()
            } else {
                ConstraintBuilder(binding.root).beginBuild()
                    .setTopMargin(R.id.recycler_view_function, ScreenUtils2.dp2px(15f.toFloat())).apply()
            }
        } else {
            binding.vPrimayCardView.visibility = View.GONE
            binding.planPager.visibility = View.VISIBLE
            // A new PlanAdapter is attached on every call while the pager has its internal
            // RecyclerView child, so page state lives only in the data set below.
            if (binding.planPager.childCount > 0) {
                val mRecyclerView = binding.planPager.getChildAt(0) as RecyclerView?
                if (mRecyclerView != null) {
                    planAdapter = PlanAdapter(mRecyclerView)

                    mRecyclerView.clipToPadding = false
                    binding.planPager.offscreenPageLimit = 1
                    binding.planPager.adapter = planAdapter
                    binding.planPager.setPageTransformer(WordExportPageTransform())
                }
            }

            // An empty list becomes one blank StudyPlan, so the pager always has at least one
            // page.
            if (CollectionUtils.isEmpty(data1)) {
                data1.add(StudyPlan())
            }

            // Uses !!, so the adapter must exist by now, either from this call or from an earlier
            // one.
            planAdapter!!.setColors(
                HomepageThemeManager.instance.getHomeProgressColor()
            )
            planAdapter!!.data = data1
            planAdapter!!.notifyDataSetChanged()
            // Edit mode is on exactly when there is no learning history.
            planAdapter!!.inEditMode = !hasLearnData(data)

            // Gives the new adapter the cached statistics, since setStatistics may have run before
            // this adapter existed.
            if (null != statisticsResponse) {
                planAdapter!!.setStatistics(statisticsResponse)
            }
            // Jumps without animation, so no scroll callbacks scale the header during a refresh.
            binding.planPager.setCurrentItem(currentIndex, false)
            if (ScreenUtil.isPadDevice()) {
                ConstraintBuilder(binding.root).beginBuild().setTopMargin(
                    R.id.recycler_view_function, 0
                ).setBottomMargin(
                    R.id.recycler_view_function, ScreenUtils2.dp2px(20f.toFloat())
                ).setLeftMargin(
                    R.id.recycler_view_function, 0
                ).apply()
            } else {
                ConstraintBuilder(binding.root).beginBuild()
                    .setTopMargin(R.id.recycler_view_function, 0).apply()
            }
        }
        // Resets header transforms and records currentIndex as currentPos for the next refresh.
        updateSelect(currentIndex)

        // Reports the due-review count only while UserSettings says the limit is not reached and
        // reviews are due, and calls saveReviewCount after each report.
        if (!UserSettings.getInstance().isReviewLimitReached() && data.reviewCount > 0) {
            val map = HashMap<String, Any>()
            map.put("word_cnt", data.reviewCount)
            TrackingHelper.uploadEventWithParams("should_review_result", map)
            UserSettings.getInstance().saveReviewCount()
        }
    }

    /**
     * 学习统计+复习 - btn文案处理
     */
    private fun updatePlanState(data: StudyHeaderItem, lightning: Boolean) {
        // The click-type strings are used only for the home_show tracking event at the end.
        var learnClickType = "newplan"
        var reviewClickType = ""
        when (data.learnStatus) {
            // Status 1 shows the number of words still to learn. Statuses 4 and 6 offer the
            // configured extra-learning count.
            1 -> {
                // 学习计划中
                learnClickType = "start"
                binding.txtViewLearn.text =
                    ResourceUtils.getString2(R.string.learn_start_recite, data.needLearnCount)
                binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                binding.txtViewLearn.gravity = Gravity.CENTER
            }

            4, 6 -> {
                learnClickType = "more"
                binding.txtViewLearn.setText(
                    ResourceUtils.getString2(
                        R.string.recite_another_word,
                        UserSettings.getInstance().extraLearningCount
                    )
                )
                binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                binding.txtViewLearn.gravity = Gravity.CENTER
            }

            // Status 7 and all unlisted statuses label the button the same way. With no plans it
            // offers a new plan, or "选择词书" for a brand-new user, with a 12 dp add icon on the
            // left. With plans it offers another plan, with no icon.
            7 -> {
                if (CollectionUtils.isEmpty(mPlanList)) {
                    learnClickType = "newplan"
                    if (isNotNewUser(data)) {
                        binding.txtViewLearn.setText(R.string.draw_up_new_plan_short)
                    } else {
                        binding.txtViewLearn.text = "选择词书"
                    }

                    binding.txtViewLearn.gravity = Gravity.CENTER_VERTICAL
                    val resources = ResourceUtils.getDrawable(
                        R.drawable.icon_tv_add_a_book
                    )
                    resources.setBounds(
                        0, 0, ScreenUtils2.dp2px(12f), ScreenUtils2.dp2px(12f)
                    )
                    binding.txtViewLearn.setCompoundDrawables(resources, null, null, null)
                } else {
                    //重新制定计划
                    learnClickType = "otherplan"
                    binding.txtViewLearn.gravity = Gravity.CENTER
                    binding.txtViewLearn.setText(R.string.draw_up_other_plan_short)
                    binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                }
            }

            else -> {
                if (CollectionUtils.isEmpty(mPlanList)) {
                    // 创建一个新计划
                    if (isNotNewUser(data)) {
                        learnClickType = "newplan"
                        binding.txtViewLearn.setText(R.string.draw_up_new_plan_short)
                    } else {
                        learnClickType = "newplan"
                        binding.txtViewLearn.text = "选择词书"
                    }
                    val resources = ResourceUtils.getDrawable(
                        R.drawable.icon_tv_add_a_book
                    )
                    binding.txtViewLearn.gravity = Gravity.CENTER_VERTICAL
                    resources.setBounds(
                        0, 0, ScreenUtils2.dp2px(12f), ScreenUtils2.dp2px(12f)
                    )
                    binding.txtViewLearn.setCompoundDrawables(resources, null, null, null)
                } else {
                    //创建另一个计划
                    learnClickType = "otherplan"
                    binding.txtViewLearn.gravity = Gravity.CENTER
                    binding.txtViewLearn.setCompoundDrawables(null, null, null, null)
                    binding.txtViewLearn.setText(R.string.draw_up_other_plan_short)
                }
            }
        }

        // Clears the background and restores full opacity first, because only the disabled branch
        // below dims the review card.
        binding.txtViewReview.setBackgroundResource(0)
        binding.animViewReviewContainer.alpha = 1.0f
        //学习次计划，复习计划 btn文案处理
        if (data.needReview()) {
            var count = data.reviewCount
            // The shown count is capped at the limit when due reviews plus those already done this
            // period would exceed it. Example: limit 200, 150 due and 80 done gives 230 > 200, so
            // 200 is shown and stored in reviewPerCount.
            if ((data.reviewCount + data.currentPeriodReviewedCount) >
                UserSettings.getInstance().getReviewCountLimit()
            ) {
                count = UserSettings.getInstance().getReviewCountLimit()
            }
            reviewPerCount = count
            var strText: String
            // After the summary has been shown once, the label and tracking type change to the
            // "continue" form.
            if (ReciteSettings.getInstance().hasShownSummary()) {
                reviewClickType = "X_again"
                strText = ResourceUtils.getString2(R.string.learn_start_review_continue, count)
            } else {
                reviewClickType = "X"
                strText = ResourceUtils.getString2(R.string.learn_start_review, count)
            }

            binding.shadow2.visibility = VISIBLE
            binding.txtViewReview.text = strText
            binding.txtViewReview.setTextColor(
                resources.getColor(
                    R.color.color_ffffff
                )
            )
        } else {
            //有复习计划
            if (data.globalReviewCount != null && data.globalReviewCount.toInt() >= 0) {
                binding.shadow2.visibility = VISIBLE
                reviewClickType = "today_again"
                binding.txtViewReview.setText(R.string.learn_start_review_plan)
                binding.txtViewReview.setTextColor(
                    resources.getColor(
                        R.color.color_ffffff
                    )
                )
                TrackingHelper.trackEvent("reviewplan_button_show")
            } else {
                binding.shadow2.visibility = VISIBLE
                reviewClickType = "grey"
                binding.txtViewReview.setText(R.string.review)
                binding.animViewReviewContainer.alpha = 0.3f
                binding.animViewReviewContainer.setCardBackgroundColor(
                    ResourceUtils.getColor(
                        R.color.color_review_btn_disable
                    )
                )
            }
        }

        binding.animViewLearnContainer.visibility = View.VISIBLE
        binding.txtViewLearn.setBackgroundResource(0)
        binding.txtViewLearn.setTextColor(ResourceUtils.getColor(R.color.white))
        // Only callers passing lightning report home_show.
        if (lightning) {
            statisticsTabShow(reviewClickType, learnClickType)
        }

        // The TabMainActivity flag is cleared before the tips are shown, so the tips are triggered
        // once per time the flag is set.
        if (context is TabMainActivity && (context as TabMainActivity).needShowReviewScopeTips) {
            // 弹出复习范围引导
            (context as TabMainActivity).needShowReviewScopeTips = false
            showReviewScopeTips()
        }
    }

    private fun setStatisticsView() {
        // Fixes the plan pager at 232 dp.
        binding.planPager.layoutParams.height = ScreenUtils2.dp2px(232f)
    }

    fun showReviewScopeTips() {
        // The scope check runs only with plans present, the tip never shown, and review set to
        // learning-only. Otherwise reviewing starts at once.
        if (!CollectionUtils.isEmpty(
                mPlanList
            ) && !ReciteSettings.getInstance().isReviewScopeTipShown() && ReciteSettings.getInstance().isReviewLearningOnly()
        ) {
            // Counts plans of belong types 1 and 4, and of type 3, on an IO thread. Example:
            // counts 1 and 1 start reviewing without the dialog, while 2 and 0 show it.
            Single.create<Pair<Int, Int>> {
                val countPlans = StudyPlanRepository.countPlansByBelongType(1, 4)

                val countDailyPlans =
                    StudyPlanRepository.countPlansByBelongType(3)
                it.onSuccess(
                    Pair(
                        countPlans,
                        countDailyPlans
                    )
                )
            }.compose(RxSchedulers.ioToMain())
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe(
                    { pair ->
                        if (pair.first < 2 && pair.second < 2) {
                            // The false argument lets startWordReviewing still show its own "too
                            // much review" suggestion.
                            startWordReviewing(false)
                        } else {
                            val dialog = SelectDialog.Builder()
                                .setTitle(ResourceUtils.getString(R.string.change_review_scope))
                                .setContent(Html.fromHtml(ResourceUtils.getString(R.string.change_review_tip)))
                                .setPositiveText(ResourceUtils.getString(R.string.change_review_scope_yes))
                                .setNegativeText(ResourceUtils.getString(R.string.change_review_scope_no))
                                .setOnNegative {
                                    // Cancel starts reviewing with true, so the "too much review"
                                    // suggestion is skipped.
                                    startWordReviewing(true)
                                    // 点击取消
                                    val map = HashMap<String, Any>()
                                    map["position"] = "cancel"
                                    TrackingHelper.uploadEventWithParams("changeReviewPlanWindow_click", map)
                                }
                                .setOnPositive {
                                    // 去设置
                                    ActivityLauncher.openGlobalSettingWithOpenTag(
                                        context,
                                        GlobalSettingActivity.TAG_LEARN,
                                        GlobalSettingActivity.OPEN_REVIEW_SETTING
                                    )
                                    // 点击去设置
                                    val map = HashMap<String, Any>()
                                    map["position"] = "change"
                                    TrackingHelper.uploadEventWithParams(
                                        "changeReviewPlanWindow_click",
                                        map
                                    )
                                }
                                .create()

                            // The tip is marked shown as soon as the dialog is displayed,
                            // whichever button is later pressed.
                            dialog.show(
                                (context as BaseActivity).supportFragmentManager
                            )
                            // 显示并记录
                            ReciteSettings.getInstance().setReviewScopeTipShown(true)
                            TrackingHelper.trackEvent("changeReviewPlanWindow_show")
                        }
                    }
                ) { t: Throwable -> t.printStackTrace() }
        } else {
            startWordReviewing(false)
        }
    }

    private fun startWordReviewing(enableReview: Boolean) {
        // Does nothing until header data exists.
        val data = mData
            ?: return

        val map = HashMap<String, Any>()
        if (data.needReview()) {
            // Suggests precise review once, when more than the threshold is due: 10 in debug
            // builds, 200 otherwise. It is skipped when enableReview is true, when the tip was
            // already shown, or when subjective learning is already on.
            if (!enableReview && data.reviewCount >= (if (AppEnvironment.isDebug()) 10 else 200) && !ReciteSettings.getInstance()
                    .isReviewTooMuchTip() && !ReciteSettings.getInstance()
                    .isSubjectiveLearnEnabled()
            ) {
                // Marked before the dialog opens, so the suggestion never repeats, even if the
                // dialog is dismissed.
                ReciteSettings.getInstance().setReviewTooMuchTip(true)
                val dialog = SelectDialog.Builder()
                    .setTitle("试试「精准复习模式」")
                    .setContent("复习量貌似有点大哦，这样效率翻倍：\n熟记词快速过，易忘词重点记")
                    .setNegativeText("立即开启")
                    .setPositiveText("暂不开启")
                    .setOnNegative {
                        // 开启主观复习之后刷新复习数
                        ReciteSettings.getInstance().setSubjectiveLearnEnabled(true)
                        // The "立即开启" button enables subjective learning and sets the tip count to
                        // 3 before opening the review page. The other button only opens the review
                        // page.
                        ReciteSettings.getInstance().setOpenSubjectiveTipCount(3)
                        ActivityLauncher.openReviewWordCount(
                            context, 16384, 0, 0L
                        )
                    }
                    .setOnPositive {
                        ActivityLauncher.openReviewWordCount(
                            context, 16384, 0, 0L
                        )
                    }
                    .create()

                dialog.show((context as BaseActivity).supportFragmentManager)
            } else {
                ActivityLauncher.openReviewWordCount(
                    context, 16384, 0, 0L
                )
            }

            // Example: 120 due words are reported as "120", or "120_again" once the summary has
            // been shown.
            map["type"] = if (ReciteSettings.getInstance().hasShownSummary()) {
                data.reviewCount.toString() + "_again"
            } else {
                data.reviewCount.toString()
            }
            TrackingHelper.uploadEventWithParams("home_review_click", map)
        } else {
            // 有复习计划
            if (data.globalReviewCount != null && data.globalReviewCount.toInt() >= 0) {
                ReviewPlansActivity.actionStart(this.context)
                TrackingHelper.uploadEventWithParams(
                    "reviewplan_button_click",
                    mapOf("position" to "home")
                )
                return
            }

            // Reached only with a negative globalReviewCount. A single-button dialog offers
            // practice instead. A null count does nothing.
            if (data.globalReviewCount != null) {
                val dialog = SelectDialog.Builder()
                    .setTitle("今天没有要复习的单词")
                    .setContent(ResourceUtils.getString(R.string.learn_practice_tip))
                    .setWithSingleBtn(true)
                    .setCenterText(ResourceUtils.getString(R.string.learn_practice_go))
                    .setOnNegative {
                        toNextActivity()
                        EventLogger.trackWithParam(
                            "position", "go_gym", "go_gym_window_click"
                        )
                    }
                    .create()
                dialog.show((context as BaseActivity).supportFragmentManager)
            }
        }
    }

    private fun toNextActivity() {
        // A model-four first plan opens the default subject tab for that book. Everything else,
        // including an empty list, opens the second tab.
        if (!CollectionUtils.isEmpty(mPlanList) && ConfigConstants.BelongTypes.isModelFour(mPlanList[0].belong_type)) {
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

    private fun statisticsTabShow(type: String, btnType: String) {
        // Reports the tab, the review and learn click types and the light or dark theme.
        val map = HashMap<String, Any>()
        map["tabname"] = "word"
        map["type"] = type
        map["studytype"] = btnType
        if (NightModeUtils.getInstance().isNightModeEnabled) {
            map["theme"] = "dark"
        } else {
            map["theme"] = "light"
        }

        TrackingHelper.uploadEventWithParams("home_show", map)
    }

    /**
     * Opens the calendar only when there is learning history and the identity check passes. The
     * throttle and missing data end it silently.
     */
    private fun toLearnCalendar() {
        if (ClickThrottle.isWithinInterval()) return
        val data = mData
            ?: return
        if (hasLearnData(data)) {
            if (IdentityIntercept.interceptIfNeeded(context)) return
            TrackingHelper.uploadEventWithParams("home_bg_click", HashMap<String, Any>())

            val intent = Intent(context, LearnCalendarActivity::class.java).apply {
                putExtra("needAnim", true)
            }
            ActivityLauncher.startActivityChecked(context, intent)
        }
    }

    private fun setPageChange() {
        binding.planPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Header zoom while dragging: in the first half the scale rises to 1.05 and the
                // row moves up 15 px. Example: offset 0.25 gives scale 1.025 and translationY
                // −7.5. The second half mirrors this using 1 − offset, so 0.75 gives the same
                // values.
                if (positionOffset > 0f && positionOffset < 0.5) {
                    // 放大逻辑
                    binding.llLearntDay.alpha = 0.5f
                    binding.tvTodayLearn.alpha = 0.5f
                    binding.tvDay.alpha = 0.5f
                    val scale = 0.05f * positionOffset / 0.5f + 1
                    binding.llLearn.scaleX = scale
                    binding.llLearn.scaleY = scale
                    binding.llLearn.translationY = -15 * positionOffset / 0.5f
                    binding.llNewUserTaskContainer.alpha = 0.5f
                } else if (positionOffset >= 0.5 && positionOffset < 1.0f) {
                    // 缩小逻辑
                    binding.llLearntDay.alpha = 0.5f
                    binding.tvTodayLearn.alpha = 0.5f
                    binding.tvDay.alpha = 0.5f
                    val realPositionOffset = 1f - positionOffset
                    val scale = 0.05f * realPositionOffset / 0.5f + 1f
                    binding.llLearn.scaleX = scale
                    binding.llLearn.scaleY = scale
                    binding.llLearn.translationY = -15 * realPositionOffset / 0.5f
                    binding.llNewUserTaskContainer.alpha = 0.5f
                } else {
                    binding.llLearn.translationY = 0f
                    binding.llLearntDay.alpha = 1f
                    binding.tvTodayLearn.alpha = 1f
                    binding.tvDay.alpha = 1f
                    binding.llLearn.scaleX = 1f
                    binding.llLearn.scaleY = 1f
                    binding.llNewUserTaskContainer.alpha = 1F
                }
            }

            override fun onPageSelected(position: Int) {
                // Selection resets the header and records the position. The adapter is told which
                // page is checked.
                updateSelect(position)
                planAdapter?.setCheckedPosition(position)
            }
        })
    }

    private fun updateSelect(position: Int) {
        // Restores the header to its rest state, in case a drag ended without reaching offset 0.
        binding.llLearntDay.alpha = 1f
        binding.tvTodayLearn.alpha = 1f
        binding.tvDay.alpha = 1f
        binding.llLearn.scaleX = 1f
        binding.llLearn.scaleY = 1f
        binding.llNewUserTaskContainer.alpha = 1f
        binding.llLearn.translationY = 0f
        currentPos = position
    }

    /**
     * 供外部模拟点击
     */
    override fun performLearnClick(fromNewComer: Boolean, primarySchoolLearnCount: Int) {
        // Stored for toLearn's review-first dialog.
        this.fromNewComer = fromNewComer
        // A value of 4 taps the primary study button, and any other value taps the normal learn
        // button, so the same throttle, identity and rights checks apply.
        if (primarySchoolLearnCount == 4) {
            binding.tvViewStudyContainer.performClick()
        } else {
            binding.txtViewLearn.performClick()
        }
    }

    /**
     * Switches only this view back to normal mode. It does not call the updatePlan callback or
     * rebuild the pager.
     */
    override fun resetToNormal() {
        with(binding) {
            isPrimary = false
            searchWordContainer.setPrimaryMode(false)
            llLearn.visibility = View.VISIBLE
            tvViewStudyContainer.setVisibility(View.GONE)
        }
    }

    override fun doWhenPrimarySchool() {
        // Each call replaces the study button's click listener.
        isPrimary = true
        binding.apply {
            searchWordContainer.setPrimaryMode(true)
            llLearn.visibility = View.GONE
            tvViewStudyContainer.setVisibility(View.VISIBLE)
            tvViewStudyContainer.setOnClickListener {
                if (IdentityIntercept.interceptIfNeeded(context)) return@setOnClickListener
                // The tap needs a plan list, the first plan's id and a selected unit. The throttle
                // is checked only after these, so incomplete taps do not use up the interval.
                if (null == mData || null == mData!!.planList || mData!!.planList.isEmpty()) return@setOnClickListener
                val planId = mData!!.planList[0]?.plan_id
                val integer1 = getCurrentSchoolUnit()?.unitId
                if (planId != null && integer1 != null) {
                    if (ClickThrottle.isWithinInterval()) return@setOnClickListener
                    val typeFirst = binding.tvViewStudy.getTag(R.id.type_learn_word)
                    val intFirstFlag: Int? = typeFirst as? Int
                    // A null tag (start state) or a non-zero tag starts learning at once, with the
                    // last TodayData flag true only for a non-null tag. Tag 0, set for "study
                    // again", asks for confirmation first.
                    if (null == intFirstFlag || intFirstFlag != 0) {
                        //是否以开始，提一次语音
                        if (mData!!.hasRightToLearn()) {
                            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.start_learn)
                        }
                        TodayLearningDataManager.startLearnFlow(
                            context,
                            TodayLearningDataManager.TodayData(
                                mPlanList,
                                mData!!.charge,
                                integer1,
                                typeFirst != null
                            ), true
                        )
                    } else {
                        // 再学一遍前先确认
                        showConfirmDialog(integer1)
                    }
                }
            }
        }
    }

    override fun getPrimarySchoolCardView(): PlanPrimarySchoolCardView {
        return binding.vPrimayCardView
    }

    override fun getLearnTextView(): BtnTextView {
        return findViewById(R.id.txt_view_learn)
    }

    override fun getUfoExtendedView(): View {
        return binding.llContainerUfo
    }

    /**
     * Cached for adapters created later, and forwarded at once if an adapter already exists.
     */
    override fun setStatistics(statisticsResponse: StudyStatistics?) {
        this.statisticsResponse = statisticsResponse
        planAdapter?.setStatistics(statisticsResponse)
    }

    override fun showReciteGuide(guideListener: GuideListener) {
        // Posted so the guide is attached after the pending layout. In normal mode nothing happens
        // while no adapter exists.
        post {
            if (isPrimary) {
                binding.vPrimayCardView.showReciteGuide(guideListener)
            } else {
                planAdapter?.showReciteGuide(guideListener)
            }
        }
    }

    /**
     * 推荐计划点击跳转
     */
    fun toLearn() {
        // Needs header data with a non-null globalReviewCount, otherwise the tap does nothing.
        mData?.globalReviewCount ?: return

        mData?.also {
            // 如果当日有复习 且何日未提示过复习屏
            if (it.needReview() && !ReciteSettings.getInstance().isReviewTip) {
                TrackingHelper.trackEvent("review_window_show")
                ReciteSettings.getInstance().setReviewTip(true)
                val dialogContent =
                    if (it.reviewCount > reviewPerCount) {
                        String.format(
                            LearnApp.getInstance().resources.getString(R.string.review_tip),
                            it.reviewCount,
                            reviewPerCount
                        )
                    } else {
                        String.format(
                            LearnApp.getInstance().resources.getString(R.string.review_tip_all),
                            it.reviewCount
                        )
                    }

                val dialog = SelectDialog.Builder()
                    .setTitle("先复习效果更好~")
                    .setContent(dialogContent)
                    .setPositiveText(ResourceUtils.getString(R.string.learn_still_go))
                    .setNegativeText(ResourceUtils.getString(R.string.learn_review_go))
                    .setOnPositive {
                        // "Still learn" hands the status, plans and charge to dispatchLearnAction
                        // together with fromNewComer, then clears that flag.
                        TodayLearningDataManager.dispatchLearnAction(
                            context,
                            TodayLearningDataManager.TodayData(it.learnStatus, mPlanList, it.charge),
                            true,
                            fromNewComer
                        )
                        fromNewComer = false
                        EventLogger.trackWithParam("position", "study", "review_window_click")
                    }
                    .setOnNegative {
                        // 必须 从复习开始, 所以需要先鉴权
                        if (IdentityIntercept.interceptIfNeeded(context)) return@setOnNegative
                        // Review goes through the identity check, then starts with enableReview
                        // true, so no further suggestion dialog appears.
                        startWordReviewing(true)
                        EventLogger.trackWithParam("position", "review", "review_window_click")
                    }
                    .create()

                dialog.show((context as BaseActivity).supportFragmentManager)
            } else {
                // No review due, or the dialog already shown: the learn flow starts directly.
                TodayLearningDataManager.startLearnFlow(
                    context, TodayLearningDataManager.TodayData(
                        it.learnStatus, mPlanList,
                        it.charge
                    ), true
                )
            }
        }
    }

    override fun toReviewOrLearn() {
        // Priority: due reviews tap the review button, words left to learn tap the learn button,
        // otherwise a model-four first plan taps the primary study button. With no data or plans
        // nothing happens.
        if (mData?.needReview() == true) {
            binding.txtViewReview.performClick()
        } else if (mData?.needLearnCount ?: 0 > 0) {
            binding.txtViewLearn.performClick()
        } else {
            // 处理如果是小学学习的情况
            val listSize = mData?.planList?.size ?: 0
            if (listSize > 0 && ConfigConstants.BelongTypes.isModelFour(mData!!.planList[0].belong_type)) {
                binding.tvViewStudyContainer.performClick()
            }
        }
    }

    /**
     * Passed to showReciteGuide and handed on to the primary card or the plan adapter.
     */
    interface GuideListener {
        fun onDismiss()
    }
}
