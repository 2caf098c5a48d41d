/*
 * Shows a study card for one question, built from a word view, a meaning view and a tab view held
 * in a binding that is supplied from outside. The host first hands over the binding, the question
 * data, the learn flow, the next question and a top margin, and init then wires up the child
 * views. onShow applies the theme and padding, starts the child views, fades in or appears at
 * once, and draws either a spiral or a normal question-progress indicator with a tip. onHide fades
 * out or hides immediately, depending on whether both the current and the next question are
 * auto-playable. While attached, the view listens on RxBus for theme and drawer events, and it
 * tracks how long it stays visible.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.analytics.TrackingHelper
import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import answer.QuestionState
import answer.QuestionTypes
import com.torlalin.enviornment.rxbus.RxBus
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardControl
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.SimpleMCardContainerBinding
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.question.LearnModeNames
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import app.event.LearnModeHolder
import app.event.ToggleMode
import app.recite.model.ExampleItem2
import app.player3.PlaybackCallback
import app.question.Question
import kotlin.jvm.JvmOverloads

/**
 * Built with the two-argument view constructor; nothing is inflated here, so setBinding must run
 * before init, onShow or either animation, since those paths read the binding and some of them
 * dereference it with !!.
 */
class SimpleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), SimpleCardHost, SimpleCardControl {
    /**
     * Null until setBinding; the theme and child-view calls skip silently while it is null, but
     * the animation and tip paths assume it is set.
     */
    private var binding: SimpleMCardContainerBinding? = null
    // 标题栏高度加状态栏高度
    private var contentTopOffset: Int = 0
    /**
     * Null until setMarginTop; onShow converts it into the word view offset relative to
     * contentTopOffset.
     */
    private var marginTop: Int? = null
    /**
     * Kept so that a later onHide, or a repeat startFadeIn, can cancel a fade-in that is still
     * running.
     */
    private var showAnimator: Animator? = null
    /**
     * Kept so that onShow can cancel a fade-out that is still running before it makes the card
     * visible again.
     */
    private var hideAnimator: Animator? = null
    private var question: Question? = null
    /**
     * Null until setLearnFlow; onShow compares it against fixed flow values to choose which
     * progress indicator to draw.
     */
    private var learnFlow: Int? = null
    private var viewModel: SimpleCardViewModel? = null
    /**
     * Set through nextQues and read only by onHide, to decide whether to fade out.
     */
    private var nextQuestion: Question? = null
    /**
     * Copies question.isAutoPlayable in setData and starts false. Until setData runs, onShow
     * therefore shows the card instantly and onHide hides it at once.
     */
    private var questionFlag: Boolean? = false
    /**
     * Activity-scoped, so it is the same instance that other views of this activity obtain. It is
     * assigned only when the context is a BaseActivity; onShow's flow checks and
     * updateNormalProgress read it, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentViewModel: ParentSimpleCardViewModel
    init {
        if (context is BaseActivity) {
            parentViewModel = ViewModelProviders.of(context as FragmentActivity)
                .get(ParentSimpleCardViewModel::class.java)
        }
    }

    /**
     * Used by startFadeIn's listener to put the card on screen fully transparent, so the alpha
     * animation can raise it from 0.
     */
    private fun prepareFadeIn(simpleCardView: SimpleCardView) {
        simpleCardView.binding!!.root.alpha = 0f
        simpleCardView.binding!!.root.visibility = View.VISIBLE
    }

    /**
     * Used by startFadeIn's listener; it resets alpha to 1 but leaves the card GONE.
     */
    private fun finishFadeOut(simpleCardView: SimpleCardView) {
        simpleCardView.binding!!.root.alpha = 1f
        simpleCardView.binding!!.root.visibility = View.GONE
    }

    /**
     * Forwards the theme to the three child views only; the progress indicators get their dark or
     * light style separately, when they are updated.
     */
    override fun applyDarkTheme() {
        binding?.simpleWordView?.root?.applyDarkTheme()
        binding?.meaningView?.root?.applyDarkTheme()
        binding?.cardTabView?.root?.applyDarkTheme()
    }

    override fun applyNormalTheme() {
        binding?.simpleWordView?.root?.applyNormalTheme()
        binding?.meaningView?.root?.applyNormalTheme()
        binding?.cardTabView?.root?.applyNormalTheme()
    }

    /**
     * Needs the binding to be set. The meaning view is initialised before the tabs because initTab
     * receives that meaning view. contentTopOffset must be computed here, before onShow uses it
     * for padding and for the marginTop offset.
     */
    override fun init(fragmentManager: FragmentManager, lifeCycle: Lifecycle) {
        binding?.simpleWordView?.root?.bindViewModel()
        binding?.meaningView?.root?.initData(fragmentManager)
        binding?.cardTabView?.root?.initTab(fragmentManager, lifeCycle,
            binding?.meaningView?.root)
        // learnMode 1 selects the dark theme and any other value the normal one, the same rule
        // used in onShow and onLearnModeChange.
        if(ReciteSettings.getInstance().learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(null)
        contentTopOffset = resources.getDimensionPixelOffset(R.dimen.learn_title_height) + statusBarHeight
        applyLayoutConstraints()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    /**
     * Re-applies the tablet margins after a configuration change such as rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyLayoutConstraints()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only mode 1 hides the progress tips; every other mode is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerLayoutEvent(event: ToggleMode) {
        if (event.mode == 1) {
            progressTips.hideTips()
        }
    }

    /**
     * Sets goingToHide first, so isGoingToHide reads true for the whole hide. It cancels a running
     * fade-in and tells the meaning view. It then chooses between a fade-out and an immediate
     * GONE.
     */
    override fun onHide() {
        progressTips.hideTips()
        goingToHide = true
        if (showAnimator != null && showAnimator!!.isStarted) {
            showAnimator!!.cancel()
        }
        binding?.meaningView?.root?.onHide()
        // 下一题可自动播放时，以淡出动画隐藏卡片
        if (questionFlag == true && nextQuestion != null && nextQuestion!!.isAutoPlayable) {
            val activity = ViewUtils.getActivity(this)
            if (activity is BaseLearnActivity) {
                activity.setShouldShowChangeMode(true)
            }
            if (hideAnimator != null && hideAnimator!!.isStarted) {
                hideAnimator!!.cancel()
            }
            // Alpha goes from 1 to 0 over HIDE_DURATION_MS (10 ms) with an accelerate
            // interpolator.
            hideAnimator = AnimUtils.createFloatAnimator(binding!!.root, "alpha", 0L,
                HIDE_DURATION_MS, AnimUtils.ACCELERATE_INTERPOLATOR, 1f, 0f)
            if (hideAnimator != null) {
                // Clears the listeners of the new animator so that hideListener ends up as its
                // only listener.
                hideAnimator!!.removeAllListeners()
            }
            if (hideAnimator != null) {
                hideAnimator!!.addListener(hideListener)
            }
            if (hideAnimator != null) {
                hideAnimator!!.start()
            }
            // Returns with goingToHide still true; hideListener clears it once the fade ends or is
            // cancelled.
            return
        }
        // Instant path: goingToHide is true only for the duration of this call.
        binding!!.root.visibility = View.GONE
        goingToHide = false
    }

    /**
     * Lets a theme switch made elsewhere restyle the card while it is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnModeChange(event: LearnModeHolder) {
        if(event.learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
    }

    /**
     * Does nothing without a binding. The theme is re-applied because the learn mode may have
     * changed while the card was hidden.
     */
    override fun onShow(runnable: Runnable?) {
        if (binding == null) return
        val activity = ViewUtils.getActivity(this)
        if (activity is BaseLearnActivity) {
            activity.setSimpleCardShowing(true)
            activity.setShouldShowChangeMode(false)
            if (activity.getTitleBar().mFamiliarView != null) {
                activity.getTitleBar().mFamiliarView.isEnabled = true
                activity.getTitleBar().mFamiliarView.visibility = View.VISIBLE
            }

        }
        if(ReciteSettings.getInstance().learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
        // Pads the top by the title bar plus status bar height, so the content starts below them.
        setPadding(0, contentTopOffset, 0, 0)
        // Forwards word playback events to the tab view's read monitor. After stop, complete or
        // error the callback removes itself, so it follows a single playback of each showing.
        // Pause, prepared and buffering are ignored.
        binding?.simpleWordView?.
        root?.setWordListener(object : PlaybackCallback {
            override fun onStart() {
                binding?.cardTabView?.root?.monitorWordRead()?.onStart()
            }

            override fun onStop() {
                binding?.cardTabView?.root?.monitorWordRead()?.onStop()
                binding?.simpleWordView?.root?.setWordListener(null)
            }

            override fun onComplete() {
                binding?.cardTabView?.root?.monitorWordRead()?.onComplete()
                binding?.simpleWordView?.root?.setWordListener(null)
            }

            override fun onError(what: Int, bundle: Bundle?) {
                binding?.cardTabView?.root?.monitorWordRead()?.onError(what,  bundle)
                binding?.simpleWordView?.root?.setWordListener(null)
            }

            override fun onPause() {
            }

            override fun onPrepared() {

            }

            override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {

            }

        })
        // Offset of marginTop below contentTopOffset, clamped at 0: with marginTop 300 and offset
        // 250 the word view gets 50; with marginTop 200 the value is -50, which becomes 0; with no
        // marginTop it is 0.
        val topOffset = if (marginTop != null) {
            (marginTop!! - contentTopOffset).
            takeIf { it >= 0 } ?: 0
        }  else 0
        binding?.simpleWordView?.root?.showWord(topOffset)
        binding?.meaningView?.root?.onShow()
        binding?.cardTabView?.root?.onShow()
        // Cancelling fires hideListener's onAnimationCancel, which sets GONE and clears
        // goingToHide. Doing this before the visibility lines below lets the show win.
        if (hideAnimator != null && hideAnimator!!.isStarted) {
            hideAnimator!!.cancel()
        }
        // Only an auto-playable question fades in, and only that path passes on the runnable;
        // otherwise the card appears at full alpha at once.
        if (questionFlag == true) {
            startFadeIn(runnable)
        } else {
            binding!!.root.alpha = 1f
            binding!!.root.visibility = View.VISIBLE
        }
        // Progress rules: flow 1 or 32 with saved method 2 draws spiral progress. Flow 32 with
        // question strategy 1 otherwise draws normal progress. Flows 16384 and 1048576 draw normal
        // progress only when subjective learning is off and the strategy is 1. For example, flow
        // 32 with method 2 draws spiral progress even when the strategy is 1.
        if (learnFlow != null && learnFlow == 1 && UserSettings.getInstance().learnWordMethodSaved == 2) {
            updateSpiralProgress()
        }
        if (learnFlow != null && learnFlow == 32 && UserSettings.getInstance().learnWordMethodSaved == 2) {
            updateSpiralProgress()
        } else if (learnFlow != null && learnFlow == 32 && UserSettings.getInstance().getQuestionStrategy(parentViewModel.isReview) == 1) {
            updateNormalProgress()
        }
        if (learnFlow != null && learnFlow == 16384) {
            if (!ReciteSettings.getInstance().isSubjectiveLearnEnabled && UserSettings.getInstance().getQuestionStrategy(parentViewModel.isReview) == 1) {
                updateNormalProgress()
            }
        } else if (learnFlow != null && learnFlow == 1048576) {
            if (!ReciteSettings.getInstance().isSubjectiveLearnEnabled && UserSettings.getInstance().getQuestionStrategy(parentViewModel.isReview) == 1) {
                updateNormalProgress()
            }
        }
    }

    /**
     * isShown also accounts for ancestors. Becoming shown stamps the start time. Becoming hidden
     * reports the elapsed time once and then resets time to -1, so a second hidden callback sends
     * nothing.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) {
            LogUtil.debug("SimpleCardView  onVisibilityChanged show")
            // 开始记录卡片展示时间
            time = TimeUtils.getNowMillis()
        } else {
            LogUtil.debug("SimpleCardView  onVisibilityChanged gone")
            val activity = ViewUtils.getAppCompatActivity(context)
            if (activity is BaseLearnActivity && time != -1L) {
                var source = ""
                // A LearnActivity names its source from currentLearnFlow2; any other
                // BaseLearnActivity uses learnFlow2.
                if (activity is LearnActivity) {
                    source = LearnModeNames.getModeName(activity, activity.currentLearnFlow2)
                } else {
                    source = LearnModeNames.getModeName(activity, (activity).learnFlow2)
                }
                TrackingHelper.trackEvent("shorthand_show", "source", source, "duration", TimeUtils.getNowMillis() - time)
                time = -1L
            }
        }
    }

    /**
     * Uses the activity-scoped SimpleCardViewModel, the same instance setData later posts to, so
     * the preloaded data is kept for this card.
     */
    override fun preloadNetData(question: Question) {
        ViewModelProviders.of(ViewUtils.getAppCompatActivity(this.context))
            .get(SimpleCardViewModel::class.java).loadQuestionData(question)
    }

    /**
     * Only tablets get margins set in code; on phones the layout's own margins stay as they are.
     */
    fun applyLayoutConstraints() {
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder(this).beginBuild()
                .setTopMargin(R.id.card_tab_view,
                    ScreenUtil.getDimenPx(R.dimen.meaning_card_meaning_margin_top))
                .setBottomMargin(R.id.card_tab_view,
                    ScreenUtil.getDimenPx(R.dimen.simple_card_tab_bottom_margin))
                .setTopMargin(R.id.meaning_view,
                    ScreenUtil.getDimenPx(R.dimen.meaning_card_meaning_margin_top))
                .apply()
        }
    }

    /**
     * Caches the view model for the spiral tip logic; until this runs, updateSpiralProgress shows
     * no all-right or first-right tips.
     */
    override fun setData(question: Question, exampleItem2: ExampleItem2?) {
        viewModel = ViewModelProviders.of(ViewUtils.getAppCompatActivity(this.context))
            .get(SimpleCardViewModel::class.java)
        viewModel!!.postQuestionSentence(question, exampleItem2)
        questionFlag = question.isAutoPlayable
        this.question = question
    }

    /**
     * Stores the flow both in the shared view model and locally, where onShow reads it.
     */
    override fun setLearnFlow(flow: Int) {
        ViewModelProviders.of(ViewUtils.getAppCompatActivity(this.context))
            .get(SimpleCardViewModel::class.java).setLearnFlow(flow)
        learnFlow = flow
    }

    override fun onReady() {

    }

    /**
     * True from the start of onHide until the fade-out ends or is cancelled; on the instant path
     * it is already false again when onHide returns.
     */
    override val isGoingToHide: Boolean
        get() =  goingToHide

    /**
     * Both end and cancel leave the card GONE with goingToHide false, so a fade that onShow
     * interrupts still ends in a consistent state before onShow re-shows the card.
     */
    private val hideListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (binding!!.root.parent is FrameLayout) {
                val parentLayout = binding!!.root.parent as FrameLayout
            }
            binding!!.root.visibility = View.GONE
            goingToHide = false
        }

        override fun onAnimationCancel(animation: Animator) {
            binding!!.root.visibility = View.GONE
            goingToHide = false
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Cancels a running fade-in and strips its listeners so the old callbacks cannot act on the
     * new show. It then animates alpha from 0 to 1 using SHOW_DURATION_MS and an
     * accelerate-decelerate interpolator.
     */
    fun startFadeIn(runnable: Runnable?) {
        if (binding == null) {
            return
        }
        if (showAnimator != null && showAnimator!!.isStarted) {
            showAnimator!!.cancel()
            showAnimator!!.removeAllListeners()
        }
        showAnimator = AnimUtils.createFloatAnimator(binding!!.root, "alpha", 50L, SHOW_DURATION_MS,
            AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 0f, 1f)
        // Captures the card so the listener lambdas call the helpers on this instance.
        val animatorView = this
        val fadeInListener = AnimUtils.createListener(
            { prepareFadeIn(animatorView) },
            { runIfNotNull(runnable) },
            { finishFadeOut(animatorView) }
        )
        if (showAnimator != null) {
            showAnimator!!.addListener(fadeInListener)
        }
        if (showAnimator != null) {
            showAnimator!!.start()
        }
    }

    private fun runIfNotNull(runnable: Runnable?) {
        runnable?.run()
    }

    /**
     * Shows finished and total question types, but only when more than one type is enabled; with 0
     * or 1 enabled types it just hides the tips.
     */
    fun updateNormalProgress() {
        val total = QuestionTypes.countEnabledTypes(parentViewModel.isReview);
        if(total > 1) {// 题目数大于1才显示普通进度
            // 普通模式显示完成题目数和总数
            val questionState = question?.mBaseWord?.questionDoneState ?: 0
            val finished = QuestionState.countSetTypes(questionState, parentViewModel.isReview)
            binding?.normalQuestionProgress?.visibility = View.VISIBLE
            if(ReciteSettings.getInstance().learnMode == 1) {
                binding?.normalQuestionProgress?.applyDarkMode()
            } else {
                binding?.normalQuestionProgress?.applyLightMode()
            }
            binding?.normalQuestionProgress?.updateProgress(
                QuestionTypes.countEnabledTypes(parentViewModel.isReview), finished)
            // The guide tip appears once: it needs exactly one finished type out of at least two,
            // and the setting is switched off before the tip is shown.
            if (finished == 1 && total >= 2 && ReciteSettings.getInstance().isEvaluateDailyGuideShown) {
                ReciteSettings.getInstance().disableEvaluateDailyGuide()
                val str = StringBuilder("").append(finished).append("")
                    .append(total - finished).append("")
                val builder = SpannableString(str.toString())
                builder.setSpan(ForegroundColorSpan(Color.parseColor("")),
                    2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                progressTips.showTips(context, binding!!.questionProgressView, builder, 14.0f)
            } else {
                progressTips.hideTips()
            }
        } else {
            progressTips.hideTips()
        }
    }

    /**
     * Runs from the delayed post in updateSpiralProgress and shows the first-right tip with the
     * same size and flag as the all-right tip.
     */
    private fun showDelayedTips(simpleCardView: SimpleCardView, builder: SpannableString) {
        simpleCardView.progressTips.showTips(context,
            simpleCardView.binding!!.questionProgressView,
            builder, 3.5f, true)
    }

    /**
     * The spiral state comes from the word's spiralProgress and defaults to 0. State 3 and state 1
     * may each show a one-time tip, state 0 may report cleared progress, and every other case
     * hides the tips.
     */
    fun updateSpiralProgress() {
        binding?.spiralQuestionProgress?.visibility = View.VISIBLE
        val state = question?.mBaseWord?.spiralProgress ?: 0
        binding?.spiralQuestionProgress?.updateProgress(state, true)
        if(ReciteSettings.getInstance().learnMode == 1) {
            binding?.spiralQuestionProgress?.applyNightStyle()
        } else {
            binding?.spiralQuestionProgress?.applyDayStyle()
        }
        // 连对3次提示
        if (ReciteSettings.getInstance().isSpiralLearnAllRightTip && state == 3) {
            var sentence = "连对3次，完成学习！"
            if (viewModel != null) {
                // The tip is shown only when the view model reports isNoTipLeft. Showing it turns
                // the setting off, marks isTipShown and increments showTipNumber; otherwise the
                // count is reset to 0.
                if (viewModel!!.isNoTipLeft) {
                    ReciteSettings.getInstance().setShouldShowSpiralLearnAllRightTip(false)
                    val builder = SpannableString(sentence)
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("")), 2, 3,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    progressTips.showTips(
                        context,
                        binding!!.questionProgressView,
                        builder,
                        3.5f,
                        true,
                        R.drawable.complete_learning_icon
                    )
                    viewModel!!.isTipShown = true
                    viewModel!!.showTipNumber = viewModel!!.showTipNumber + 1
                    viewModel!!.showTipNumber = viewModel!!.showTipNumber
                    LogUtil.error("" + viewModel!!.showTipNumber)
                } else {
                    // 重置次数
                    viewModel!!.showTipNumber = 0
                    LogUtil.error("" + viewModel!!.showTipNumber)
                }
            }
        } else if (ReciteSettings.getInstance().isSpiralLearnTip && state == 1) {
            // 已对1次提示
            var sentence = "\uD83D\uDC4D" + "已对1次，连续对3次就学会啦！"
            if (viewModel != null) {
                // Same gating as the state 3 tip, but the tip is posted 200 ms later through
                // showDelayedTips instead of being shown at once.
                if (viewModel!!.isNoTipLeft) {
                    ReciteSettings.getInstance().setSpiralLearnTip(false)
                    val builder = SpannableString(sentence)
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("")), 4, 5,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val view = binding!!.questionProgressView
                    // 延迟0.2s显示提示
                    view!!.postDelayed({
                        showDelayedTips(this, builder)
                    }, 200)
                    viewModel!!.isTipShown = true
                    viewModel!!.showTipNumber = viewModel!!.showTipNumber + 1
                    viewModel!!.showTipNumber = viewModel!!.showTipNumber
                    LogUtil.error("" + viewModel!!.showTipNumber)
                } else {
                    // 重置次数
                    viewModel?.showTipNumber = 0
                    LogUtil.error("" + viewModel!!.showTipNumber)
                }
            }
        } else if (state == 0) {
            val shouldShowProgress = question?.mBaseWord?.isRefreshSpiralProgress ?: false
            if (shouldShowProgress) {
                val str = context.resources.getString(R.string.clear_spiral_progress_text)
                val builder = SpannableString(str)
                progressTips.showTips(context, binding!!.questionProgressView, builder, 3.5f)
                question?.mBaseWord?.isRefreshSpiralProgress = (false)
            } else {
                if (viewModel != null) {
                    // A showPosState of -1 resets the tip count before the tips are hidden and
                    // isTipShown is cleared.
                    if (viewModel!!.showPosState == -1) {
                        // 重置次数
                        viewModel!!.showTipNumber = 0
                        LogUtil.error("POSITION_NONE = 0")
                    }
                }
                progressTips.hideTips()
                if (viewModel != null) {
                    viewModel!!.isTipShown = false
                }
            }
        } else {
            if (viewModel != null) {
                if (viewModel!!.showPosState == -1) {
                    // 重置次数
                    viewModel!!.showTipNumber = 0
                    LogUtil.error("POSITION_NONE = 0")
                }
            }
            progressTips.hideTips()
            if (viewModel != null) {
                viewModel!!.isTipShown = false
            }
        }
    }

    /**
     * Stores the reference only; the child views are wired up later by init.
     */
    fun setBinding(cardBind: SimpleMCardContainerBinding) {
        this.binding =cardBind
    }

    override fun setMarginTop(marginTop: Int) {
        this.marginTop = marginTop
    }

    override fun nextQues(question: Question) {
        nextQuestion = question
    }

    /**
     * Replaces the meaning view that init gave the tab view.
     */
    fun setMeaningView(meaningView: SimpleMeaningView?) {
        binding?.cardTabView?.root?.meaningView = meaningView
    }

    companion object {
        /**
         * In milliseconds: the fade-in lasts 200 and the fade-out 10.
         */
        private const val SHOW_DURATION_MS: Long = 200
        private const val HIDE_DURATION_MS: Long = 10
    }
    private var goingToHide = false
    /**
     * One tips instance per card, so any hide path here also removes tips shown by either progress
     * indicator.
     */
    private var progressTips = LearnProgressTips()
    /**
     * 保存卡片展示开始时间，用于计算停留时长
     */
    var time = -1L
}
