/*
 * Shows an AI learning-assistant screen where a greeting figure zooms in, plays a greeting clip,
 * then shrinks into the list header while a grid of feature entries slides in. Feature data comes
 * from the view model's config LiveData, which is reloaded on every onResume. A tap is tracked,
 * then routed by its code directly or first checked through loadFuncEntrance, whose answer on
 * funcEntrance opens the feature, a VIP dialog or a toast. initView switches the app-wide display
 * mode to light, and finish restores it before closing 300 ms later.
 */
package com.zenritec.recite.ui.ai.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.ai.AiFuncBean
import app.learn3.VipSale
import app.navigation.ActivityLauncher
import app.player3.PlaybackCallback
import com.torlalin.enviornment.utils.LogUtil
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.cache.HelperFileChecker
import com.zenritec.recite.contextarticle.CAEmptyActivity
import com.zenritec.recite.contextarticle.NormalContextArticleActivity
import com.zenritec.recite.contextarticle.PrimaryWordCustomActivity
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.ConfigurationKt.getConfiguration2
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.databinding.ActivityAiAsstBinding
import com.zenritec.recite.ui.ai.adapter.AiAsstAdapter
import com.zenritec.recite.ui.ai.base.BaseAiConversationFeatureActivity
import com.zenritec.recite.ui.ai.viewmodel.AiAsstVM
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.widget.dialog.RHVipDialog

/**
 * AI 智能词音助手
 */
class AiAsstActivity : BaseVMActivity<ActivityAiAsstBinding, AiAsstVM>() {

    /**
     * Adapter that carries the header view; the RecyclerView is given its headerAndFooterAdapter,
     * not the adapter itself, both here and after configuration changes.
     */
    private var adapter: AiAsstAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null

    // 记录当前 app 的夜间模式
    private var originalMode = -1
    private var headerView: View? = null
    /**
     * Image inside the header that the greeting figure shrinks onto at the end of the entrance
     * sequence; it becomes visible when that shrink ends.
     */
    private var ivHead: ImageView? = null

    /**
     * Set only inside the delayed step of startAnim, so it stays false for the whole entrance
     * sequence; while false, config updates start the sequence and do not reveal the content list.
     */
    private var isAnimPlayed = false // 用于助手入场动画是否播过。

    /**
     * 判断首个音频播放完了没有，如果用户在播放过程中退出，就需要停止播放。
     */
    private var isHiAudioComplete = false

    /**
     * Kept so onDestroy can remove the same callback from the shared focus player.
     */
    private var hiAudioCallback: PlaybackCallback? = null

    /**
     * Holds the tapped feature while its entrance check is in flight; the funcEntrance observer
     * reads it and always resets it to null.
     */
    private var funcBeanClicked: AiFuncBean? = null

    override fun createViewModel(): AiAsstVM {
        return AiAsstVM()
    }

    override fun createBinding(
        inflater: LayoutInflater?, parent: ViewGroup?
    ): ActivityAiAsstBinding {
        // Calls the binding's static inflate through reflection with the activity's own
        // layoutInflater; the inflater and parent arguments are not used.
        return ActivityAiAsstBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAiAsstBinding
    }

    override fun initData() {
        super.initData()
        // Column count: tablet in landscape gives 4, tablet in portrait 3, anything else 2;
        // onConfigurationChanged repeats the same rule.
        val spanCount = if (isTablet()) {
            if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                4
            } else {
                3
            }
        } else {
            2
        }
        // 1、初始化布局
        gridLayoutManager = GridLayoutManager(this, spanCount)
        binding.rvAsst.layoutManager = gridLayoutManager
        adapter = AiAsstAdapter(binding.rvAsst)
        headerView = LayoutInflater.from(this).inflate(R.layout.view_ai_asst_hi, binding.rvAsst, false)
        ivHead = headerView?.findViewById(R.id.iv_head)
        // The header is the first row, so ivHead, the shrink target of the greeting figure,
        // scrolls with the feature grid.
        adapter?.addHeaderView(headerView)
        binding.rvAsst.adapter = adapter?.headerAndFooterAdapter

        // 2、处理功能入口点击逻辑
        adapter?.setOnRVItemClickListener { _, _, i ->
            if (i >= viewModel.config.value?.functions?.size ?: 0) {
                return@setOnRVItemClickListener
            }

            val funcBean = viewModel.config.value?.functions?.get(i) ?: return@setOnRVItemClickListener
            clickFuncDadian(funcBean)

            if (funcBean.enabled) {
                // A null entrance flag counts as false, so only features flagged true wait for a
                // server check; the others open at once through entry.
                if (funcBean.entrance ?: false) {
                    funcBeanClicked = funcBean
                    showLoadingDialog()
                    viewModel.loadFuncEntrance(funcBean)
                } else {
                    entry(funcBean)
                }
            } else {
                funcBean.toast?.let { it1 -> ToastHelper.showSafely(it1) }
            }
        }
        // Hides the loading dialog shown at tap time; a null entrance just clears the pending
        // feature. A true allowed flag opens it, otherwise a VIP sale wins over the toast.
        viewModel.funcEntrance.observe(this) { entrance ->
            hiddenLoadingDialog()
            if (entrance != null) {
                val vipSale = entrance.vipSale
                if (entrance.allowed == true) {
                    // 允许跳转
                    funcBeanClicked?.let { entry(it) }
                } else if (vipSale != null) {
                    showVipDialog(vipSale)
                } else {
                    // 显示 toast
                    entrance.toast?.let { ToastHelper.showSafely(it) }
                }
            }
            funcBeanClicked = null
        }
        // 3、获取 config 数据
        viewModel.config.observe(this) {
            LogUtil.debug("aiAsstConfig:$it")
            hiddenLoadingDialog()
            if (it != null) {
                // The first non-null config fills the greeting text and stores the audio URL in
                // the figure's tag, which startAnim and onStop later read back.
                if (!isAnimPlayed) {
                    // 配置欢迎语
                    binding.tvAiHiText.text = it.greetingText
                    // 配置欢迎音频
                    binding.lavAiBaishou.tag = it.greetingAudio
                    startAnim()
                }

                // Every emission refreshes the grid; the content block is shown here only after
                // the entrance sequence has finished, because before that the delayed step in
                // startAnim reveals it.
                adapter?.setData(it.functions)
                if (isAnimPlayed) {
                    binding.llAsstContent.visibility = View.VISIBLE
                }
            } else {
                binding.statusLayout.showError()
                binding.llAsstContent.visibility = View.GONE
            }
        }

        binding.statusLayout.setBgColor(Color.TRANSPARENT)
        // Retry shows the status layout's loading state and reloads config; the observer above
        // then handles success or a new error.
        binding.statusLayout.setOnRetryListener {
            binding.statusLayout.showLoading()
            viewModel.loadAiAsstConfig()
        }
        binding.statusLayout.setBackListener {
            finish()
        }

        // Registered on the shared focus player, so completion or error of any clip sets
        // isHiAudioComplete, after which onStop stops nothing.
        TTSAudioPlayer.getFocusPlayer().addListener(object : PlaybackCallback {
            override fun onPrepared() {
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

            override fun onComplete() {
                isHiAudioComplete = true
            }

            override fun onPause() {
            }

            override fun onStart() {
            }

            override fun onStop() {
            }

            override fun onError(errorCode: Int, extraInfo: Bundle?) {
                LogUtil.debug("addAudioListener onError:$errorCode,$extraInfo")
                isHiAudioComplete = true
            }

        }.also { hiAudioCallback = it })
        // Reached through entry code 5: a null plan opens the empty-state screen; otherwise the
        // plan is converted to book info and opened as an article screen.
        viewModel.currentPlan.observe(this) {
            if (it == null) {
                LogUtil.error("plan is null")
                CAEmptyActivity.start(this)
                return@observe
            }
            val bookBean: WordBookInfo = WordBookInfo.convertByPlan(it!!) ?: run {
                LogUtil.error("bookBean is null")
                return@observe
            }
            // belong_type 4 opens the primary custom screen and tracks type primary; every other
            // type opens the normal screen and tracks type total.
            if (it.belong_type == 4) {
                PrimaryWordCustomActivity.launch(this, bookBean, it)
                TrackingHelper.trackEvent("home_aigentext_click", "type", "primary")
            } else {
                NormalContextArticleActivity.launch(this, bookBean)
                TrackingHelper.trackEvent("home_aigentext_click", "type", "total")
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        changeCurrModeToLight()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val spanCount = if (isTablet()) {
            if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                4
            } else {
                3
            }
        } else {
            2
        }
        // Margins are re-read from resources so the new configuration's dimen value applies to
        // both sides.
        val marginStart = resources.getDimension(R.dimen.ai_asst_rv_margin_start).toInt()
        binding.rvAsst.setMargin(left = marginStart, right = marginStart)
        // A fresh GridLayoutManager with the recomputed span count replaces the old one, and the
        // adapter is set again before views are rebuilt.
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.rvAsst.setLayoutManager(layoutManager)
        binding.rvAsst.setAdapter(adapter?.headerAndFooterAdapter)
        adapter?.forceRecreateView()
    }

    /**
     * 出场动画 + 音频复读
     */
    private fun startAnim() {
        // 白首
        animZoomIn(binding.lavAiBaishou, object : AnimatorListenerAdapter() {
            // Runs when zoom-in ends or is cancelled, starting the figure's own animation and then
            // the greeting audio if the tag holds a URL.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束
                binding.lavAiBaishou.playAnimation()
                // 播放欢迎音频
                val audioUrl: String? = binding.lavAiBaishou.tag as String?
                audioUrl?.let {
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(it)
                }
            }
        })
        // hi
        animZoomIn(binding.tvAiHiText)
        // 白首动画播完，缩小到头像位置，同时加载右边 view 的动画
        binding.lavAiBaishou.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Waits 1000 ms after the figure's own animation ends, then swaps the greeting
                // text for the content, shrinks the figure onto ivHead and slides the grid in.
                binding.lavAiBaishou.postDelayed({
                    binding.tvAiHiText.visibility = View.GONE
                    binding.llAsstContent.visibility = View.VISIBLE
                    animateZoomOut(binding.lavAiBaishou, ivHead!!)
                    showRvAnim()
                    isAnimPlayed = true
                }, 1000)
            }
        })
    }

    /** 展示 rv 的动画（主要用于从缩小的宠物形象切换到展示之前的入场动画） */
    private fun showRvAnim() {
        // 加载动画
        val animation = AnimationUtils.loadAnimation(this, R.anim.ai_asst_slide_in_right)

        // 设置每个子 View 的动画延迟
        val controller = LayoutAnimationController(animation, 0.1f) // 0.1f 表示每个子 View 的延迟占总时长的 10%

        // 应用到 RecyclerView
        binding.rvAsst.layoutAnimation = controller

        // 启动动画
        binding.rvAsst.scheduleLayoutAnimation()

        // Posted so it runs after the layout animation is scheduled, removing the animation from
        // the header row so only feature items slide in.
        binding.rvAsst.post {
            headerView?.clearAnimation()
        }
    }

    private fun animZoomIn(
        targetView: View?,
        listener: AnimatorListenerAdapter? = null
    ) {
        targetView?.run {
            // Posted so width, height and screen location are measured before they are read.
            post {
                val metrics = resources.displayMetrics
                val screenWidth = metrics.widthPixels
                val screenHeight = metrics.heightPixels

                val finalWidth = (targetView.width).toFloat()
                val finalHeight = (targetView.height).toFloat()

                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                val startX = location[0].toFloat()
                val startY = location[1].toFloat()

                // Start point centres the view as it looks at 0.1 scale, one third down the
                // screen; with a 1080 px screen and a 400 px wide view, x = (1080 − 40) / 2 = 520.
                val targetX = (screenWidth - finalWidth * 0.1f) / 2
                val targetY = (screenHeight - finalHeight * 0.1f) / 3

                targetView.visibility = View.VISIBLE // 设置为可见

                targetView.x = targetX
                targetView.y = targetY
                // Pivot at the top-left corner keeps scaling anchored to x and y; animateZoomOut
                // relies on this pivot too when it lines the figure up with ivHead.
                targetView.pivotX = 0f
                targetView.pivotY = 0f

                val xAnimator = ObjectAnimator.ofFloat(targetView, "x", targetX, startX)
                val yAnimator = ObjectAnimator.ofFloat(targetView, "y", targetY, startY)
                val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0.1f, 1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0.1f, 1f)
                val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    xAnimator,
                    yAnimator,
                    scaleXAnimator,
                    scaleYAnimator,
                    alphaAnimator
                )
                animatorSet.duration = 1000
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.start()

                // 添加监听器以处理动画结束后的事件
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    // Cancel and end both forward to the caller's onAnimationEnd, so the follow-up
                    // step in startAnim runs either way.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        listener?.onAnimationEnd(animation)
                    }
                })

            }
        }
    }

    private fun animateZoomOut(endView: View, startView: View) {
        // 获取endView和startView相对于屏幕的位置和大小
        val endViewLocation = IntArray(2)
        // Despite the names, startView is the target ivHead and endView is the figure being moved;
        // target bounds are read first.
        startView.getLocationOnScreen(endViewLocation)
        val endX = endViewLocation[0].toFloat()
        val endY = endViewLocation[1].toFloat()
        val endViewWidth = startView.width.toFloat()
        val endViewHeight = startView.height.toFloat()

        val startViewLocation = IntArray(2)
        endView.getLocationOnScreen(startViewLocation)
        val startX = startViewLocation[0].toFloat()
        val startY = startViewLocation[1].toFloat()
        val startViewWidth = endView.width.toFloat()
        val startViewHeight = endView.height.toFloat()

        // 计算缩放比例
        val scaleX = endViewWidth / startViewWidth
        // Scale is target size over current size; a 120 px header image and a 600 px figure give
        // 0.2, and the top-left pivot makes the shrunken figure cover the target.
        val scaleY = endViewHeight / startViewHeight

        // 创建动画
        val scaleXAnimator = ObjectAnimator.ofFloat(endView, "scaleX", 1f, scaleX)
        val scaleYAnimator = ObjectAnimator.ofFloat(endView, "scaleY", 1f, scaleY)
        val xAnimator = ObjectAnimator.ofFloat(endView, "x", startX, endX)
        val yAnimator = ObjectAnimator.ofFloat(endView, "y", startY, endY)
        val alphaAnimator = ObjectAnimator.ofFloat(endView, "alpha", 1f, 0.5f)

        // 创建动画集合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            xAnimator,
            yAnimator,
            scaleXAnimator,
            scaleYAnimator,
            alphaAnimator
        )
        animatorSet.duration = 500
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        // 启动动画
        animatorSet.start()

        // 动画结束后显示startView
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // After 500 ms the moving figure is removed and the real header image shown in its
            // place.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endView.visibility = View.GONE
                startView.visibility = View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Config is requested on every resume; the config observer hides this dialog whether or
        // not data arrives.
        showLoadingDialog()
        viewModel.loadAiAsstConfig()
        TrackingHelper.trackEvent("LearningAssistant_Show")
    }

    override fun onStop() {
        super.onStop()
        val focusPlayer = TTSAudioPlayer.getFocusPlayer()
        val playing = focusPlayer.isActive
        val currPlayUrl: String? = focusPlayer.url
        val playUrl: String? = binding.lavAiBaishou.tag as? String

        // 还没播完，但正在播放，且播放的链接和当前的链接一样
        if (!isHiAudioComplete && playing &&
            !playUrl.isNullOrEmpty() && currPlayUrl == playUrl
        ) {
            // Stops only when the greeting clip has not completed, the player is active and its
            // URL equals the stored greeting URL, so other audio keeps playing.
            focusPlayer.stopIfPlaying()
        }
    }

    override fun finish() {
        resumeOriMode()
        // Mode is restored first and the real finish waits 300 ms; the status layout's back button
        // also goes through this path.
        binding.root.postDelayed({
            super.finish()
            LogUtil.debug("finish")
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback added in initData from the shared player so it no longer updates
        // this activity after destroy.
        TTSAudioPlayer.getFocusPlayer().removeListener(hiAudioCallback)
    }

    /** 更改当前模式为白天 */
    private fun changeCurrModeToLight() {
        // Saved so resumeOriMode can restore it; mode 0 needs no change.
        originalMode = NightModeUtils.getInstance().displayModeType
        if (originalMode == 0) return

        // Mode 2 while night mode is not enabled is left alone; any other nonzero mode is forced
        // to the values forceChangeLightMode writes.
        if (originalMode == 2 &&
            !NightModeUtils.getInstance().isNightModeEnabled
        ) {
            return
        }

        forceChangeLightMode()
    }

    /** 强制更改为白天模式，app 应用级别 */
    private fun forceChangeLightMode() {
        // 更改主题模式为白天模式
        AppSettings.getInstance().disMode = 0
        AppSettings.getInstance().setFollowSysDisMode(false)
        NightModeUtils.applyConfigNightMode(LearnApp.getInstance())
    }

    /** 恢复原本的主题模式 */
    private fun resumeOriMode() {
        if (originalMode == 0) return

        // Mode 2 only turns system-following back on, mode 1 sets disMode 1, and anything else
        // sets disMode 0; modes 1 and others also turn system-following off.
        if (originalMode == 2) {
            // 之前原本就是跟随系统走的
            AppSettings.getInstance().setFollowSysDisMode(true)
        } else if (originalMode == 1) {
            AppSettings.getInstance().disMode = 1
            AppSettings.getInstance().setFollowSysDisMode(false)
        } else {
            AppSettings.getInstance().disMode = 0
            AppSettings.getInstance().setFollowSysDisMode(false)
        }

        NightModeUtils.applyConfigNightMode(LearnApp.getInstance())
    }

    /**
     * Sends one tracking event per known code; code 5 and unknown codes are not tracked here.
     */
    private fun clickFuncDadian(funcBean: AiFuncBean?) {
        if (funcBean == null) return
        when (funcBean.code) {

            3 -> {
                TrackingHelper.trackEvent("LearningAssistant_Reading_Click")
            }

            2 -> {
                TrackingHelper.trackEvent("LearningAssistant_Listening_Click")
            }

            1 -> {
                TrackingHelper.trackEvent("LearningAssistant_Spoken_Click")
            }

            6 -> {
                TrackingHelper.trackEvent("LearningAssistant_Writing_Click")
            }

            9 -> {
                TrackingHelper.trackEvent("LearningAssistant_Translation_Click")
            }

            4 -> {
                TrackingHelper.trackEvent("LearningAssistant_Space_Click")
            }

            11 -> {
                TrackingHelper.trackEvent("LearningAssistant_Challenge_Click")
            }

            7 -> {
                TrackingHelper.trackEvent("LearningAssistant_Grammar_Click")
            }

            8 -> {
                TrackingHelper.trackEvent("LearningAssistant_Tense_Click")
            }

            12 -> {
                TrackingHelper.trackEvent("LearningAssistant_Introduction_Click")
            }

            10 -> {
                TrackingHelper.trackEvent("home_readingaid_click")
            }

            else -> {

            }
        }
    }

    private fun entry(funcBean: AiFuncBean?) {
        if (funcBean == null) return
        // Codes 3, 2 and 4 open their uri in a web view only if it is non-null; 6, 7, 8, 9, 11 and
        // 12 start the conversation feature screen with that code; unknown codes do nothing.
        when (funcBean.code) {
            3,
            2,
            4 -> {
                // H5
                funcBean.uri?.let {
                    ActivityLauncher.openWebViewTitle(this, it, false)
                }
            }

            6 -> {
                BaseAiConversationFeatureActivity.start(this, 6)
            }

            9 -> {
                BaseAiConversationFeatureActivity.start(
                    this, 9
                )
            }

            7 -> {
                BaseAiConversationFeatureActivity.start(
                    this, 7
                )
            }

            8 -> {
                BaseAiConversationFeatureActivity.start(
                    this, 8
                )
            }

            1 -> {
                ActivityLauncher.openAiConversation(this)
            }

            // Nothing opens here; the result arrives through the currentPlan observer in initData.
            5 -> {
                viewModel.loadCurrentPlan()
            }

            11 -> {
                BaseAiConversationFeatureActivity.start(
                    this, 11
                )
            }

            10 -> {
                // The file list opens from inside the checker's callback, after the check has run.
                HelperFileChecker.getInstance().checkHasHelperFile(this) { hasFile ->
                    ActivityLauncher.openFileHelperList(this)
                }
            }
            12 -> {
                BaseAiConversationFeatureActivity.start(
                    this, 12
                )
            }
        }
    }

    private fun showVipDialog(vipSale: VipSale) {
        // 显示 vip 提示弹窗
        val vipDialog = RHVipDialog(vipSale)
        // Shown through the support fragment manager; the VipSale comes from the entrance
        // response.
        vipDialog.show(supportFragmentManager)
    }
}
