/*
 * Abstract base activity for the context-article screen. Subclasses supply a bottom content
 * binding and the selected or recommended words, and this class wraps them in a shared top bar,
 * bottom bar and state layout. Each onResume asks the view model for a config, and the config
 * observer then decides which controls are visible, whether to show the disallowed state with a
 * VIP button or a network error, and whether to show the first-run help dialog. The selection
 * count is checked against the config's word range to enable the generate button. The generate
 * result observer opens the article, shows CAGenFailDialog with an optional retry, or shows a
 * generating state and queries the task state.
 */
package com.zenritec.recite.contextarticle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics.TrackingHelper
import app.dialog.item.ShowTypePopup
import app.navigation.ActivityLauncher
import app.word.WordItem
import app.word.store.LearnWordCache
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.contextarticle.vm.ContextArticleBottomViewModel

import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.databinding.ActivityContextArticleBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.CAGenFailDialog
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.StringUtils
import contentassist.CAgenerateResponse
import contentassist.CAStatus
import kotlinx.coroutines.launch
import com.torlalin.enviornment.utils.NetworkUtils2

/**
 * Uses the shared ActivityContextArticleBinding layout for every subclass; subclass content goes
 * only into binding.container.
 */
abstract class CustomBaseActivity : BaseVMActivity<ActivityContextArticleBinding, ContextArticleBottomViewModel>() {

    /**
     * Read from the intent extra KEY_BOOK_BEAN and may be null. When it is null, belong_type stays
     * empty, the generate button does nothing and the word list screen is never started.
     */
    private val detailBean: WordBookInfo? by activityExtra(KEY_BOOK_BEAN)
    /**
     * Created on the first non-success generate result and reused afterwards, so its listener is
     * attached only once.
     */
    var caGenFailDialog: CAGenFailDialog? = null
    /**
     * Set to "primary" for model-four book types and "total" for the rest. It is sent as the
     * "type" parameter of every tracking event here.
     */
    private var belong_type: String = ""

    // 获取底部ViewBinding的抽象方法
    abstract fun getContainerBinding(): ViewBinding

    /**
     * Click handlers and LiveData observers are registered once here. Config-dependent checks read
     * viewModel.config at event time, so they work before and after the config arrives.
     */
    override fun initData() {
        super.initData()

        // 初始化belong_type
        detailBean?.let { bean ->
            belong_type = if (ConfigConstants.BelongTypes.isModelFour(bean.type)) {
                "primary"
            } else {
                "total"
            }
        }

        // 返回按钮
        binding.iconBack.setOnClickListener(DebounceClickListener({ finish() }))

        // 显示切换（中文/英文）
        binding.ivShowSwitch.setOnClickListener(DebounceClickListener({ showEnCnSwitchDialog() }))

        // 自动选择
        binding.tvAutoSelect.setOnClickListener(DebounceClickListener({
            // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed. The tracking event below fires right after the launch without waiting for
            // it.
            lifecycleScope.launch {
                getRecommendWords()
                LogUtil.debug("getRecommendWords: $Unit")
            }

            TrackingHelper.trackEvent("aigentext_choose_ran_click", "type", belong_type)
        }))

        // 历史
        binding.ivHistory.setOnClickListener(DebounceClickListener({
            // History opens only when a config is loaded and its historyUrl is non-empty. The
            // click is tracked in every case.
            if (viewModel.config != null) {
                val historyUri = viewModel.config?.historyUrl
                if (StringUtils.isEmpty(historyUri)) {
                    LogUtil.debug("historyUrI null")
                } else {
                    ActivityLauncher.openWebViewTitle(this@CustomBaseActivity, viewModel.config?.historyUrl, false)
                }
            } else {
                LogUtil.debug("historyUrI null")
            }
            TrackingHelper.uploadEvent3("aigentext_choose_record_click")
        }))

        // 帮助
        binding.ivHelp.setOnClickListener(DebounceClickListener({ showHelpDialog(true, null) }))

        // 缓存推荐单词并打开智能词单页
        viewModel.recommendWords.observe(this) {
            // Reads the current value rather than the lambda parameter. Null learn and review
            // lists become empty lists before caching. The word list screen starts only when
            // detailBean is present, after all three lists and the bean are stored in
            // LearnWordCache.
            val wordItems = viewModel.recommendWords.value
            if (wordItems != null) {
                LearnWordCache.setNewWords(wordItems)
                val wordsToLearn = viewModel.toLearnWords.value ?: emptyList()
                LearnWordCache.setNewToLearnWords(wordsToLearn)
                val wordsToReview = viewModel.toReviewWords.value ?: emptyList()
                LearnWordCache.setNewToReviewWords(wordsToReview)

                detailBean?.let { bean ->
                    LearnWordCache.detailBean = bean
                    IntelligentWordListCustomActivity.start(this, bean)
                }
            }
        }

        // 选择数量
        viewModel.selectCount.observe(this) { selectCount ->
            LogUtil.debug("getSelectCountObserve: $selectCount")

            // The range is inclusive. With wordMin 5 and wordMax 20, a count of 4 disables the
            // button at alpha 0.3, 20 enables it, and 21 disables it and also shows the toast.
            // Before the config arrives, clickability is left as it is.
            if (viewModel.config != null) {
                if (selectCount >= viewModel.config!!.wordMin && selectCount <= viewModel.config!!.wordMax) {
                    binding.tvManualSelect.isClickable = true
                    binding.tvManualSelect.alpha = 1f
                } else {
                    binding.tvManualSelect.isClickable = false
                    binding.tvManualSelect.alpha = 0.3f
                }

                if (selectCount > viewModel.config!!.wordMax) {
                    val format = String.format("最多不超过%s个单词", viewModel.config!!.wordMax)
                    ToastHelper.showSafely(format)
                }
            }
            // The label does not depend on the config. A count of 0 shows the prompt text, and any
            // positive count is formatted into the checked-words string.
            if (selectCount > 0) {
                binding.tvManualSelect.text = String.format(
                    getString(R.string.checked_words_context_article),
                    selectCount
                )
            } else {
                binding.tvManualSelect.text = getString(R.string.check_to_generate_context_article)
            }
        }

        // 生成中
        binding.tvManualSelect.setOnClickListener(DebounceClickListener({
            // Model-four books send only the selected words. Other books also send the learn and
            // review lists, which default to empty unless a subclass overrides them.
            detailBean?.let { bean ->
                if (ConfigConstants.BelongTypes.isModelFour(bean.type)) {
                    viewModel.generateArticle(this, bean, getSelectWords())
                } else {
                    viewModel.generateArticle(this, bean, getSelectWords(), getWordsToLearnList(), getWordsToReviewList())
                }
            }

            // The event name depends on which subclass is running, so the random-generate flow is
            // tracked apart from the manual one.
            if (this is IntelligentWordListCustomActivity) {
                TrackingHelper.trackEvent(
                    "aigentext_choose_rangen_click", "type", belong_type
                )
            } else {
                TrackingHelper.trackEvent(
                    "aigentext_choose_gen_click",
                    "type", belong_type,
                    "status", "clickable"
                )
            }
        }))

        //注册生成结果观察者
        registerGenResultObserver()

        //注册配置观察者
        registerConfigObserver()

        ///注册配置结果观察者  帮助按钮
        registerConfigResultObserver()
    }

    /**
     * Returns null until the view model holds a config, so callers must handle a missing range.
     */
    fun getMinMaxSelectCount(): Pair<Int, Int>? {
        return if (viewModel.config != null) {
            Pair(viewModel.config!!.wordMin, viewModel.config!!.wordMax)
        } else {
            null
        }
    }

    /**
     * Exposes the same nullable bean read from the intent extra.
     */
    fun getDetailBeanInfo(): WordBookInfo? = detailBean

    abstract fun getRecommendWords()

    // 子类实现，获取各自的选中单词
    abstract fun getSelectWords(): List<WordItem>?

    // 获取待学习词列表
    open fun getWordsToLearnList(): List<WordItem> = emptyList()

    // 获取待复习词列表
    open fun getWordsToReviewList(): List<WordItem> = emptyList()

    /**
     * Calls the static inflate(LayoutInflater) of the binding class by reflection. Both parameters
     * are ignored and the activity's own layoutInflater is used, so the view is not attached to
     * any parent.
     */
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ActivityContextArticleBinding {
        return ActivityContextArticleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityContextArticleBinding
    }

    override fun createViewModel(): ContextArticleBottomViewModel {
        return ContextArticleBottomViewModel()
    }

    /**
     * The subclass bottom root is added into the shared container. addView throws if that root
     * already has a parent, so getContainerBinding must return a detached binding. The top bar is
     * pushed below the status bar only when it sits in a ConstraintLayout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 底部内容容器复用到公共父类容器中
        val bottomRoot = getContainerBinding().root
        binding.container.addView(bottomRoot)
        if (binding.topBar.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams =
                binding.topBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
            binding.topBar.setLayoutParams(layoutParams)
        }
    }

    /**
     * The config is requested again on every resume, so the config observer below can run many
     * times in one session.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.debug("")
        viewModel.getConfig(this, detailBean)
    }

    /**
     * Does nothing while helpContent is empty, which is the case until an allowed config has
     * arrived. On the first-run path the flag blocks repeat dialogs from later config emissions.
     * Only that path persists KEY_KNOW_CLICKED and plays the icon animation. Help icon clicks pass
     * null preferences and persist nothing.
     */
    fun showHelpDialog(isFromHelpClick: Boolean, preferences: SharedPreferences?){
        if (helpContent.isNotEmpty()) {
            if (!isFromHelpClick) isFirstRunHelpShowing = true
            SelectDialog.Builder().setTitleRes(R.string.context_help_title).setContent(helpContent)
                .setWithSingleBtn(true).setCancelable(false).setOnPositive {
                    // 仅在非帮助图标点击时执行后续操作
                    if (!isFromHelpClick) {
                        isFirstRunHelpShowing = false
                        preferences?.edit()?.putBoolean(KEY_KNOW_CLICKED, true)?.apply()
                        startIconSwitchAnimation() // 启动动画
                    }
                }.create().show(supportFragmentManager)
        }
    }

    /**
     * Four 500 ms steps run in sequence, about 2 seconds in total: the help icon fades out, the
     * highlight fades in and out, then the help icon fades back in. The highlight alpha is reset
     * to 0 first so the sequence starts hidden.
     */
    fun startIconSwitchAnimation() {
        val iconExclamation = binding.ivHelp
        val iconExclamationClicked = binding.ivHelpHighlight
        iconExclamationClicked.setAlpha(0f)

        val fadeIn1 = ObjectAnimator.ofFloat(iconExclamation, "alpha", 1f).setDuration(500)
        val fadeOut1 = ObjectAnimator.ofFloat(iconExclamation, "alpha", 0f).setDuration(500)
        val fadeIn2 =
            ObjectAnimator.ofFloat(iconExclamationClicked, "alpha", 1f).setDuration(500)
        val fadeOut2 =
            ObjectAnimator.ofFloat(iconExclamationClicked, "alpha", 0f).setDuration(500)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(fadeOut1, fadeIn2, fadeOut2, fadeIn1)
        animatorSet.addListener(HelpIconAnimatorListener(iconExclamationClicked, iconExclamation))
        animatorSet.start()
    }

    /**
     * While the animation runs, the highlight is visible and both icons ignore clicks. At the end
     * it hides the highlight, resets its alpha and restores clicks. Cancel needs no handling
     * because an Animator still calls onAnimationEnd after a cancel.
     */
    private class HelpIconAnimatorListener(
        private val highlightView: ImageView,
        private val helpView: ImageView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            highlightView.visibility = View.VISIBLE
            helpView.isClickable = false
            highlightView.isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            highlightView.visibility = View.GONE
            highlightView.alpha = 0f
            helpView.isClickable = true
            highlightView.isClickable = true
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Retries by task id. It is called only from the retryable failure branch, where the response
     * is non-null.
     */
    private fun retryGenerate(activity: CustomBaseActivity, response: CAgenerateResponse?) {
        activity.viewModel.retryGenerate(activity, response!!.id)
    }

    /**
     * The popup opens with the current show type, which must already be set in the view model.
     * Each choice writes the new type back through setWordShowType.
     */
    private fun showEnCnSwitchDialog() {
        ShowTypePopup(this, binding.ivShowSwitch, viewModel.wordShowType.value!!).apply {
            onCnSelected = { viewModel.setWordShowType(WordShowType.ONLY_CN) }
            onEngSelected = { viewModel.setWordShowType(WordShowType.ONLY_EN) }
            onBothSelected = { viewModel.setWordShowType(WordShowType.BOTH_EN_AND_CN) }
            createPopupView()
            showAsDropDown()
        }
    }

    /**
     * Filled from config.description; it gates showHelpDialog.
     */
    private var helpContent: String = ""
    /**
     * True while a first-run help dialog is open, and cleared by its positive button.
     */
    private var isFirstRunHelpShowing = false

    /**
     * Dismissing the failure dialog requests the config again, refreshing the limits and visible
     * state.
     */
    private val listener: BaseDialog.DialogListener = object : BaseDialog.DialogListener {
        override fun onDismiss() {
            LogUtil.debug("")
            viewModel.getConfig(this@CustomBaseActivity, detailBean)
        }

        override fun onShow(dialog: BaseDialog?) {
        }

        override fun onHide(dialog: BaseDialog?) {
        }
    }


    /**
     * 注册生成结果观察者
     */
    private fun registerGenResultObserver() {
        // Picks one of three branches by response state: success, failed, or anything else treated
        // as still generating. Null responses are ignored.
        viewModel.generateResult.observe(this) { response ->

            LogUtil.debug("generateResult: $response")
            if (response != null) {
                // On success the article opens and any open failure dialog is dismissed. The
                // intelligent word list subclass also finishes so it does not stay under the
                // article.
                if (response.state == CAStatus.SUCCESS.value) {
                    ActivityLauncher.openContextArticle(this, response.articleUrl)

                    caGenFailDialog?.dismiss()

                    if (this is IntelligentWordListCustomActivity) {
                        finish()
                    }
                } else if (response.state == CAStatus.FAILED.value) {
                    // The dialog is shown before the task id and belong type are set on it.
                    // Retryable failures get the technical view with a retry callback. Others get
                    // the user-facing message without a retry.
                    if (caGenFailDialog == null) {
                        caGenFailDialog = CAGenFailDialog()
                        caGenFailDialog?.setListener(listener)
                    }

                    if (!caGenFailDialog!!.isShowing) {
                        caGenFailDialog?.show(supportFragmentManager)
                    }

                    caGenFailDialog?.setTaskId(response.id)
                    caGenFailDialog?.setBelongType(belong_type)

                    if (response.retryable) {
                        //就应该显示技术错误弹窗
                        caGenFailDialog?.showTechFailure(response.message)
                        caGenFailDialog?.setRetryClickListener { retryGenerate(this, response) }
                    } else {
                        caGenFailDialog?.showUserFailure(response.message)
                    }
                } else {
                    // Any state other than success or failure reuses the same dialog in generating
                    // mode, then queries the task state for the same id.
                    if (caGenFailDialog == null) {
                        caGenFailDialog = CAGenFailDialog()
                        caGenFailDialog?.setListener(listener)
                    }
                    caGenFailDialog?.setTaskId(response.id)
                    caGenFailDialog?.setBelongType(belong_type)

                    if (!caGenFailDialog!!.isShowing) {
                        caGenFailDialog?.show(supportFragmentManager)
                    }

                    caGenFailDialog?.showGenerating()
                    viewModel.getTaskState(this, response.id)
                }
            }
        }
    }

    /**
     * 注册配置结果观察者   帮助按钮
     */
    private fun registerConfigResultObserver() {
        // A false result hides the help icon. A true result leaves its visibility unchanged.
        viewModel.configResult.observe(this) { result: Boolean ->
            if (!result) {
                binding.ivHelp.visibility = View.GONE
            }
        }
    }

    /**
     * 注册配置观察者
     */
    private fun registerConfigObserver() {
        // A non-null config first sets the base layout for the subclass type. The allowed flag
        // then either overrides it with the disallowed state or fills in tips and help. A null
        // config changes the screen only when there is no network.
        viewModel.configLiveData.observe(this) { config ->
            LogUtil.debug("getConfig: $config")
            if (config != null) {
                // CAEmptyActivity never gets the bottom bar, show switch or help icon. The
                // intelligent word list subclass keeps history and the show switch as they were.
                if (this !is CAEmptyActivity) {
                    if (this !is IntelligentWordListCustomActivity) {
                        binding.ivHistory.visibility = View.VISIBLE
                        binding.ivShowSwitch.visibility = View.VISIBLE
                    }
                    binding.container.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.centerStateLayout.visibility = View.GONE
                } else {
                    binding.bottomBar.visibility = View.GONE
                    binding.ivShowSwitch.visibility = View.GONE
                    binding.ivHelp.visibility = View.GONE
                }
                // Disallowed overrides the block above: only history and the center state stay
                // visible, with the server-given reason shown. The VIP button appears only when
                // vipSaleShow is set. The tracked status is nonvip_empty when the sale is shown
                // and vip_empty otherwise.
                if (!config.allowed) {
                    binding.ivHistory.visibility = View.VISIBLE
                    binding.ivShowSwitch.visibility = View.GONE
                    binding.container.visibility = View.GONE
                    binding.bottomBar.visibility = View.GONE
                    binding.ivHelp.visibility = View.GONE
                    binding.centerStateLayout.visibility = View.VISIBLE
                    binding.tvStateDesc.text = config.disallowedReason
                    if (config.vipSaleShow) {
                        binding.btnVipBuy.visibility = View.VISIBLE
                        binding.btnVipBuy.text = config.tipText
                        binding.btnVipBuy.setOnClickListener(DebounceClickListener({
                            if (StringUtils.isEmpty(config.vipSaleUrl)) {
                                LogUtil.debug("vipSaleUrI null")
                            } else {
                                // Appends the business_source query parameter to the configured
                                // sale URL.
                                ActivityLauncher.openWebViewTitle(this , config.vipSaleUrl  + "?business_source=ai_context_main", false)
                            }

                            TrackingHelper.trackEvent("aigentext_vip_click", "type", belong_type)
                        }))
                    }

                    val status = if (config.vipSaleShow) "nonvip_empty" else "vip_empty"
                    TrackingHelper.trackEvent(
                        "aigentext_choose_show", "type", belong_type,
                        "status", status
                    )

                } else {
                    // 有数据直接进行设置
                    binding.tvMaxMinWordTip.text = String.format(
                        "为保证文章质量，建议选择%s-%s个词",
                        config.wordMin,
                        config.wordMax
                    )
                    // The tip text is set only when non-empty. It becomes a sale link only when
                    // vipSaleShow is set, and otherwise keeps any earlier listener.
                    if (!StringUtils.isEmpty(config.tipText)) {
                        binding.tvVipTip.text = config.tipText
                        if (config.vipSaleShow) {
                            binding.tvVipTip.setOnClickListener(DebounceClickListener({
                                if (StringUtils.isEmpty(config.vipSaleUrl)) {
                                    LogUtil.debug("vipSaleUrI null")
                                } else {
                                    ActivityLauncher.openWebViewTitle(this ,config.vipSaleUrl + "?business_source=ai_context_main", false)
                                }
                                TrackingHelper.trackEvent("aigentext_vip_click", "type", belong_type)
                            }))

                        }
                    }

                    // Help content comes only from an allowed config, so the help icon shows
                    // nothing before one arrives.
                    helpContent = config.description
                    val sharedPreferences =
                        getSharedPreferences(CONTEXT_TIP_PREFS_NAME, MODE_PRIVATE)
                    // The first-run help shows while the stored flag is false. Because onResume
                    // refetches the config, the isFirstRunHelpShowing check keeps a second dialog
                    // from stacking on the first.
                    if (!sharedPreferences.getBoolean(KEY_KNOW_CLICKED, false)) {
                        // 确定用户从未“点击”过“知道了”，弹出提示“文章生成功能”
                        if (this !is CAEmptyActivity && !isFirstRunHelpShowing) {
                            showHelpDialog(false, sharedPreferences)
                        }
                    }
                    TrackingHelper.trackEvent(
                        "aigentext_choose_show", "type", belong_type,
                        "status", "valid"
                    )
                }
            } else {
                // With a null config and a live connection, nothing on screen changes. The error
                // state appears only when the device is offline.
                LogUtil.debug("getConfig: null")
                // 无网络时显示网络错误
                if (!NetworkUtils2.isConnected(this)) {
                    binding.ivHistory.visibility = View.GONE
                    binding.ivShowSwitch.visibility = View.GONE
                    binding.container.visibility = View.GONE
                    binding.bottomBar.visibility = View.INVISIBLE
                    binding.ivHelp.visibility = View.GONE
                    binding.centerStateLayout.visibility = View.VISIBLE
                    binding.tvStateDesc.setText(R.string.network_error)
                }
            }
        }
    }

    /**
     * Key names for the intent extra and for the private preferences file that remembers the help
     * acknowledgement.
     */
    companion object {
        private const val KEY_BOOK_BEAN = "key_book_bean"
        private val CONTEXT_TIP_PREFS_NAME = "context_tip_preferences"
        private val KEY_KNOW_CLICKED = "key_know_clicked"
    }

}
