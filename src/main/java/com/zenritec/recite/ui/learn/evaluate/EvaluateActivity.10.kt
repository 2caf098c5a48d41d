package com.zenritec.recite.ui.learn.evaluate

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper
import com.zenritec.recite.utils.ReciteSettings
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import drawee.DraweeControllerFactory
import eval.model.EvalResult
import permission2.PermissionHelper

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    private lateinit  var viewModel: EvaluateViewModel
    private lateinit var binding: ActivityEvaluateBinding
    private lateinit var evaluateResultController: EvaluateResultController
    private lateinit var evaluateAdapter: EvaluateAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var recycler: RecyclerView
    private var page: Int = 0
    private var path: String? = null

    private var bizType: Int = 0
    private var anchorStr: String? = null
    private var pageFrom: String? = null
    /**
     * The value stays -1 when the caller passes no pronunciationType.
     */
    private var pronunciationType: Int = -1

    private lateinit var playerManager: PlayerManager

    private var stResult: EvalResult? = null

    /**
     * 管理权限的辅助类
     */
    private lateinit var mPermission: PermissionHelper


    private var adapter: TtsItemAdapter? = null
    private var mCurrentPosition: Int = 0
    private var isClick: Boolean = false;
    private lateinit var mSnapHelper: PagerSnapHelper

    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper

    private val playRunnable: Runnable = Runnable { }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(true)
        recycler = findViewById(R.id.recycler)
        page = intent.getIntExtra("page", 0)
        //根据page确定bizType
        if (page in 0..7) {
            bizType = 5
        } else if (page == 8){
            bizType = 27
        } else if (page == 9) {
            bizType = 30
        } else {
            bizType = 0
        }
        anchorStr = intent.getStringExtra("anchor")
        pageFrom = intent.getStringExtra("key_page_from")
        pronunciationType = intent.getIntExtra("pronunciationType", -1)
        LogUtil.log("page: $page, pageFrom: $pageFrom")

        // The binding must exist before adjustLayout and every later binding access.
        binding = ActivityEvaluateBinding.bind(mRootView)

        adjustLayout()

        val statusHeight = ScreenUtils2.getStatusBarHeight(this)
        // The bar grows by the status bar height, and the matching top padding keeps its content
        // below the status bar. For example, at density 3 the bar is 150 px plus a 72 px status
        // bar, giving 222 px.
        binding.clTitleBar.layoutParams.height = ScreenUtils2.dp2px( TITLE_BAR_HEIGHT.toFloat()) + statusHeight
        binding.clTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(this), 0, 0)
        binding.statusLayout.setOnRetryListener {
            onRetry()
        }
        binding.statusLayout.setBackListener {
            onBackClicked()
        }

        // Outside the practice gym, progress and close are shown while the navigation and word
        // actions are hidden.
        if (!isPracticeGym()) {
            binding.tvProgress2.isVisible = true
            binding.ivClose.isVisible = true
            // 非练习场模式下隐藏这些按钮
            val views = arrayOf<View>(
                binding.collect, binding.settings, binding.wordDetail, binding.tvWordList,
                binding.ivWordList, binding.ivBack)
            ViewUtils.hide(views)
        }
        binding.ivClose.setOnClickListener {
            onCloseClicked()
        }
        val views = arrayOf<View>(
            binding.wordEvaluateGuide)
        // The guide stays disabled until it is enabled again elsewhere.
        setButtonsEnabled(false, *views)
        evaluateResultController = EvaluateResultController(recycler)
        evaluateResultController.setEmptyStateConsumer { visible ->
            onResultVisibilityChanged(visible)
        }
        binding.wordEvaluateGuide.setOnClickListener {
            onGuideClicked()
        }
        evaluateResultController.setItemClickListener { adapter, view, position ->
            onResultItemClick(adapter, view, position)
        }

        evaluateResultController.setScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackGround()
            }
        })


        layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProviders.of(this).get(EvaluateViewModel::class.java)

        playerManager = PlayerManager()
        mPermission = PermissionHelper(this)
        mPermission.setPermissionListener(this)

        binding.recycler.setLayoutManager(layoutManager)
        mSnapHelper = PagerSnapHelper()
        // Snapping keeps one item per page, and pageSnapListener depends on this helper to report
        // page changes.
        mSnapHelper.attachToRecyclerView(binding.recycler)


        val list: MutableList<LearnItem> = java.util.ArrayList()
        evaluateAdapter = EvaluateAdapter(list, playerManager)
        binding.ivBack.setOnClickListener {
            onBackIconClicked()
        }

        binding.readContainer.setOnClickListener {
            onReadContainerClicked()
        }
        binding.wordNext.setOnClickListener {
            onWordNextClicked()
        }
        binding.settings.setOnClickListener {
            onSettingsClicked()
        }

        evaluateAdapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(adapter, view, position)
        }
        binding.recycler.adapter = evaluateAdapter

        pageSnapListener = RecyclerViewPageChangeListenerHelper(mSnapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                // The event is tracked only when the page really changes. isClick tells a
                // next-button press from a swipe and is reset afterwards, so the following swipe
                // counts as "slide". onPageSelect still runs for an unchanged position.
                if (mCurrentPosition != position) {
                    val map = hashMapOf<String, Any>("position" to if (isClick) "next" else "slide")
                    TrackingHelper.uploadEventWithParams("gym_word_correctoracy_click", map)
                    isClick = false
                }
                onPageSelect(position)
            }

            override fun onPageScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onPageScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                updateBackGround()
            }

            override fun onSnapPositionChanged(position: Int) {
            }
        })
        binding.recycler.addOnScrollListener(pageSnapListener)

        binding.collect.setIconRes(R.drawable.nav_icon_collect_d, R.drawable.word_store_detail_collected)
        binding.collect.setOnClickListener {
            onCollectClicked()
        }
        binding.wordList.setOnClickListener {
            onWordListClicked()
        }

        binding.wordDetail.setOnClickListener {
            onWordDetailClicked()
        }

        val uri = Uri.parse("res:///2131231089")

        val controller = DraweeControllerFactory.newControllerBuilder()
            .setUri(uri)
            .setAutoPlay(true)
            .setListener(ImageLoadListener())
            .build()
        binding.ivEvaluateSpeaking.controller = controller

        // Pages 8 and 9 report their own show event, and they also get their own backgrounds
        // further down.
        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_show", "type", pageFrom)
        } else {
            // Only evaluateMode360 == 2 counts as "all"; every other value is reported as "word".
            val pattern = if (ReciteSettings.instance.evaluateMode360 == 2) "all" else "word"
            val map = hashMapOf<String, Any?>("pattern" to pattern, "location" to pageFrom)
            TrackingHelper.uploadEventWithParams("correctoracy_show", map)
        }


        binding.recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                LogUtil.log("EvaluateAdapter: onChildViewDetachedFromWindow")
                if (View.GONE == view.visibility
                    && view.layoutParams is ViewGroup.MarginLayoutParams) {
                    LogUtil.log("EvaluateAdapter: item view")
                }
            }

        })

        viewModel.getUploadResponseLiveData().observe(this) { }

        if (page == 8) {
            binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_ra)
            binding.statusLayout.setBackgroundResource(R.drawable.bg_evaluate_ra)
        } else if (page == 9) {
            binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_nz)
            binding.statusLayout.setBackgroundResource(R.drawable.bg_evaluate_nz)
        }
    }

    override fun onBackPressed() {
        // Back closes an open result list first, and only leaves the screen when no result is
        // showing.
        if (evaluateResultController.isRecyclerVisible) {
            hideEvaluateResult()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is recomputed for the new configuration, just as it is on first creation.
        adjustLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops any pending playRunnable so it cannot post to the player after teardown.
        binding.recycler.removeCallbacks(playRunnable)
        evaluateAdapter.setNeedResumePosition(-1)
        // A guide position of 0 or more means the daily guide was placed in the list, so the guide
        // is switched off for later sessions.
        if (evaluateAdapter.guidePosition >= 0) {
            ReciteSettings.instance.setEvaluateDailyGuide(false)
        }
        // Players are released before the final report, so reporting must not depend on playback.
        playerManager.releaseAll()
        // Positions are zero-based but the report is one-based, so a user who left on the first
        // item reports 1. The path and stResult values may still be null if nothing was evaluated.
        reportCurrent(mCurrentPosition + 1, path, stResult, false)
    }

    companion object

}

/**
 * Title bar height in dp, before the status bar height is added.
 */
private const val TITLE_BAR_HEIGHT = 50
