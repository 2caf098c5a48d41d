/*
 * Shows the summary screen after a strengthen session, with a list of reviewed words under a
 * scrolling header. The view model is shared with the activity, and its success data drives the
 * screen: each non-null report adds a header, updates unit scores and words through the base
 * class, and adds a footer once. The header type depends on whether the improvement score is zero,
 * and that choice also sets which views follow the scroll. The continue button logs an event and
 * calls loadTodayLearnInfo, and tablet margins are set again after each configuration change.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.review.model.UnitContent
import app.analytics.TrackingHelper
import com.zenritec.recite.R
import com.zenritec.recite.course.widget.SimpleSpaceItemDecoration
import com.zenritec.recite.databinding.FragmentStudyStrenthenSummaryBinding
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.getAdapterData
import com.zenritec.recite.ui.teaching.ViewTouchHelper
import com.zenritec.recite.ui.teaching.adapter.SummaryAdapter
import com.zenritec.recite.ui.teaching.viewmodel.StrengthenViewModel
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import summary.view.StrengthenSummaryHeader
import summary.view.ZeroSummaryHeader

class StudyStrengthenSummaryFragment : StudySummarySuperFragment() {

    companion object {
        const val TAG = "StudySummaryFragment"
    }

    /**
     * Assigned in generateRootView; onViewCreated reads it, so the view must have been generated
     * first or access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStudyStrenthenSummaryBinding
    var rootView: View? = null

    override fun getStudyMode(): Int {
        return 1
    }

    override fun isSummaryEnabled(): Boolean {
        return false
    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentStudyStrenthenSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to baseActivity rather than this fragment, so it is the same instance any other
        // fragment of that activity gets.
        val viewModel = ViewModelProviders.of(baseActivity).get(
            StrengthenViewModel::class.java
        )

        binding.titleBar.setLeftImageVisibility(View.GONE)
        binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
        binding.titleBar.setPadding(0, 0, 0, 0)
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the title bar down by the status bar height.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(context)

        binding.recylerview.layoutManager = LinearLayoutManager(view.context)
        binding.recylerview.addItemDecoration(
            SimpleSpaceItemDecoration(0, ScreenUtils2.dp2px(10f), 0)
        )
        // The list's top padding is the status bar height plus 50dp, e.g. a 24px status bar at
        // density 2 gives 24 + 100 = 124px, so the first row starts below the title bar.
        val padding = ScreenUtils2.dp2px(50f)
        binding.recylerview.setPadding(
            0,
            ScreenUtils2.getStatusBarHeight(context) + padding,
            0,
            0
        )
        // One adapter per created view; the observer below can fire many times on it, so the
        // header and footer additions are guarded.
        val adapter = SummaryAdapter()
        adapter.strengthenMode = true
        viewModel.success.observe(
            viewLifecycleOwner
        ) { info ->
            if (info != null) {
                // The header is added before the scores and words are loaded into the same
                // adapter.
                addSummaryHeader(info, adapter)
                val recyclerView: RecyclerView = binding.recylerview
                updateUnitScore(
                    adapter,
                    info,
                    recyclerView
                )
                // The guard keeps a single footer when the report is emitted again; if context is
                // null, no footer is added this time.
                if (!adapter.hasFooterLayout()) {
                    context?.let {
                        val footerView: View =
                            ImageView(it)
                        footerView.setBackgroundResource(R.drawable.icon_summary_bottom)
                        footerView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        adapter.setFooterView(footerView)
                    }

                }
            }
        }
        binding.ibSummaryStrengthCotinue.setOnClickListener {
            onContinueClick(it)
        }


        // Pairs the button with its text view, using a 4dp shift and separate pressed and normal
        // drawables for touch feedback.
        ViewTouchHelper.setTranslateTouchListener(
            binding.ibSummaryStrengthCotinue,
            binding.ibSummaryStrengthCotinueText,
            ScreenUtils2.dp2px(4f),
            R.drawable.icon_arrow_btn_notext_pressed,
            R.drawable.icon_arrow_btn_notext_normal
        )
        setupAdapterClicks(adapter)
        adjustPad()
    }

    private fun onContinueClick(view: View) {
        // Logs the click with position "continue" before the base class loads today's learning
        // info.
        TrackingHelper.trackEvent("primary_strengthen_brief_summary_click", "position", "continue")
        loadTodayLearnInfo()
    }

    /**
     * Only tablets are changed: start and end margins both take ScreenUtil.getVerticalOffset(); on
     * phones the layout's margins stay as they are.
     */
    fun adjustPad() {
        if (ScreenUtils.isPad(context)) {
            val marginLayoutParams =
                binding.clContentContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.marginStart = ScreenUtil.getVerticalOffset()
            marginLayoutParams.marginEnd = ScreenUtil.getVerticalOffset()
            binding.clContentContainer.layoutParams = marginLayoutParams
        }
    }

    /**
     * Reapplies the tablet margins using the value ScreenUtil gives for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    override fun updateUnitScore(
        adapter: SummaryAdapter,
        info: ReportStudyPlanInfo?,
        recyclerView: RecyclerView
    ) {
        super.updateUnitScore(adapter, info, recyclerView)
        // If info is null, getAdapterData is never called and loadWords gets null.
        loadWords(info?.getAdapterData(), recyclerView, adapter)
    }

    override fun getRootViewResource(): Int {
        return R.layout.fragment_study_strenthen_summary
    }

    // 处理0分时的smile位移
    private fun onSmileScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The smile and title move up by the scroll distance, e.g. scrollY 120 gives translationY
        // -120 for both, so they follow the content.
        binding.ivSmileWhenZero.translationY = -scrollY.toFloat()
        binding.titleBar.translationY = -scrollY.toFloat()
    }

    private fun addSummaryHeader(info: ReportStudyPlanInfo?, adapter: SummaryAdapter) {
        val content = UnitContent()
        // A missing unit gives 0 here, which sends the header to the zero-score branch below.
        content.improveScore = info?.unit?.improveScore ?: 0
        content.score = info?.unit?.score ?: 0
        content.consolidatingWords = info?.unit?.consolidatingWords

        //분석 추가
        TrackingHelper.uploadEventWithParams(
            "primary_strengthen_brief_summary_show",
            mapOf("strengthen_score" to content.improveScore.toString())
        )
        // Zero improvement shows the smile and ZeroSummaryHeader and plays no sound; any other
        // value plays the sound and shows StrengthenSummaryHeader.
        if (content.improveScore == 0) {
            // 0分显示
            context?.let {
                val summaryHeader = ZeroSummaryHeader(it)

                summaryHeader.applyReportInfo(content, info!!)
                // If a header already exists, the newly built one is not added, but the scroll
                // listener below is still replaced.
                if (!adapter.hasHeaderLayout()) {
                    adapter.addHeaderView(summaryHeader)
                }
                // 显示笑脸
                binding.ivSmileWhenZero.visibility = View.VISIBLE

                // 当上下滑动的时候 平滑移动笑脸
                binding.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onSmileScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
                    })
            }
        } else {
            // The summary sound is played only when the improvement score is non-zero.
            playSummarySound()
            // 正常显示
            context?.let {
                val summaryHeader = StrengthenSummaryHeader(it)
                summaryHeader.setHeaderInfo(content)
                if (!adapter.hasHeaderLayout()) {
                    adapter.addHeaderView(summaryHeader)
                }

                // 当上下滑动的时候 平滑移动标题
                binding.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onTitleScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
                    })
            }

        }
    }


    // 移动标题
    private fun onTitleScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only the title follows the scroll here; the smile stays hidden in this mode.
        binding.titleBar.translationY = -scrollY.toFloat()
    }
}
