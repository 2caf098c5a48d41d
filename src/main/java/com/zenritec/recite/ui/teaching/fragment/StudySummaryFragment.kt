/*
 * Shows the summary screen after a study session and lets the learner continue or start a
 * strengthening practice. onViewCreated builds a SummaryAdapter with a SummaryHeaderView, then
 * observes the report in the activity-scoped PrimaryViewModel. Each report plays a sound, fills
 * the header and refreshes the word list through updateUnitScore. Whether the report has
 * strengthen questions decides between a single full-width continue button and the plus and
 * continue pair with an optional tip. binding is set in generateRootView and must exist before
 * onViewCreated or onConfigurationChanged run.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.learn.state.LearnInfoHolder
import app.navigation.ActivityLauncher
import app.review.model.UnitContent
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentStudySummaryBinding
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.bean.primary.getAdapterData
import com.zenritec.recite.ui.teaching.adapter.SummaryAdapter
import com.zenritec.recite.ui.teaching.ViewTouchHelper
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryViewModel
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import summary.view.SummaryHeaderView

class StudySummaryFragment : StudySummarySuperFragment() {

    /**
     * Assigned in generateRootView; because it is lateinit, reading it before inflation throws.
     */
    lateinit var binding: FragmentStudySummaryBinding
    /**
     * Cached so the tip ViewStub is inflated at most once, even when the report is observed again.
     */
    private var tipView: View? = null

    companion object {
        const val TAG = "StudySummaryFragment"
    }

    override fun getStudyMode(): Int =
        0

    override fun getRootViewResource(): Int =
        R.layout.fragment_study_summary

    override fun updateUnitScore(
        adapter: SummaryAdapter,
        info: ReportStudyPlanInfo?,
        recyclerView: RecyclerView
    ) {
        // The base update runs first, then the plan's adapter rows are loaded; the rows are null
        // when info is null.
        super.updateUnitScore(adapter, info, recyclerView)
        val adapteritems = info?.getAdapterData()
        loadWords(adapteritems, recyclerView, adapter)
    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentStudySummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 填充摘要头部数据
     */
    private fun fillSummaryHeader(headerView: SummaryHeaderView, response: ReportStudyResponse) {
        // Every lookup is null-safe, so a report without plan, unit or module still yields empty
        // names and zero counts.
        val planInfo = response.planInfo
        val unit = planInfo?.unit
        val module = unit?.module
        val unit1 = unit?.unit
        var title = unit?.title
        // The module name is preferred as the unit name, and the unit label is used only when the
        // module is empty.
        val s = if (TextUtils.isEmpty(module)) unit1 else module
        val summaryContent = UnitContent().apply {
            unitName = s ?: ""
            // With module "M2", unit "U1" and title "Greetings", the header shows "M2" over
            // "U1-Greetings"; with an empty module it shows "U1" over "Greetings".
            if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(unit1)) {
                title = "$unit1-$title"
            }
            unitContent = title ?: ""
            allWord = unit?.wordCount ?: 0
            completeWord = unit?.learntCount ?: 0
        }
        // This counts the entries of the words list, which can differ from unit.wordCount used for
        // allWord.
        val wordCount = response.planInfo?.unit?.words?.size ?: 0
        headerView.bindSummary(summaryContent, wordCount)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On tablets the container width is reapplied after each configuration change, because the
        // screen size may have changed.
        if (ScreenUtils.isPad(context)) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingHelper.uploadEvent3("primary_learn_brief_summary_show")
        val summaryViewModel =
            ViewModelProviders.of(baseActivity).get(PrimaryViewModel::class.java)
        binding.titleBar.setLeftImageVisibility(View.GONE)
        binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
        binding.titleBar.setPadding(0, 0, 0, 0)

        val layoutParams = binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title bar below the status bar, because its own padding was just cleared.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(context)

        // RecyclerView 设置
        binding.recylerview.layoutManager = LinearLayoutManager(view.context)
        val scrollViewLayoutParams = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        // Keeps the scroll content under the title bar: 50dp plus the status bar height.
        scrollViewLayoutParams.topMargin = ScreenUtils2.dp2px(50f) + ScreenUtils2.getStatusBarHeight(context)
        val adapter = SummaryAdapter()
        val headerView = SummaryHeaderView(view.context)
        adapter.addHeaderView(headerView)

        // 观察学习报告响应
        summaryViewModel.reportStudyResponse.observe(viewLifecycleOwner) { nullableResponse: ReportStudyResponse? -> val response = nullableResponse!!
            playSummarySound()
            
            // 填充头部数据
            fillSummaryHeader(headerView, response)
            
            // 更新单元分数
            val planInfo = response.planInfo
            updateUnitScore(adapter, planInfo, binding.recylerview)
            
            // 设置各种点击事件
            binding.ibSummaryToResult.setOnClickListener { loadTodayLearnInfo() }
            // A missing strengthen block, a missing questions list and an empty list are all
            // treated as having no practice to offer.
            if (response.strengthen == null || response.strengthen?.questions == null || (response.strengthen?.questions?.size == 0)) {
                // 折叠按钮
                binding.ibSummaryToPlus.visibility = View.GONE
                binding.ibSummaryToResult.visibility = View.GONE
                binding.ibSummaryToResultFull.visibility = View.VISIBLE

                ViewTouchHelper.setTranslateTouchListener(
                    binding.ibSummaryToResultFull, binding.tvCardRest, ScreenUtils2.dp2px(4f),
                    R.drawable.icon_start_study_card_pressed, R.drawable.icon_start_study_card
                )
                binding.ibSummaryToResultFull.setOnClickListener {
                    loadTodayLearnInfo()
                }
            } else {
                // The tip is inflated only when shouldShowSummaryTip() returns false and no tip
                // exists yet; it is marked shown on inflation and again on close.
                if (!AppSettings.getInstance().shouldShowSummaryTip()) {
                    if (tipView == null) {
                        tipView = binding.viewStubTip.inflate()
                        val iconSummaryTipClose = tipView?.findViewById<View>(R.id.iv_summary_tip_close)
                        if (iconSummaryTipClose != null) {
                            AppSettings.getInstance().markSummaryTipShown()
                            iconSummaryTipClose.setOnClickListener { view1: View? ->
                                tipView?.visibility = View.GONE
                                AppSettings.getInstance().markSummaryTipShown()
                            }
                        }
                    }
                }
            }

            // 设置加号按钮点击事件
            binding.ibSummaryToPlus.setOnClickListener { _: View? ->
                val plan_id = response.planInfo?.plan_id
                val unitId = response.planInfo?.unit?.unitId
                // Stored in the holder before launching so the same object's items can be passed
                // as the last argument.
                LearnInfoHolder.learnInfo = summaryViewModel.responseLocal
                TrackingHelper.uploadEventWithParams(
                    "primary_learn_brief_summary_click", mapOf(
                        "position" to "strengthen"
                    )
                )
                ActivityLauncher.openStrengthenPractice(
                    context,
                    response.strengthen,
                    plan_id ?: "",
                    (unitId ?: 0).toLong(),
                    LearnInfoHolder.learnInfo?.items
                )
            }

            // 设置加号按钮触摸动画效果
            ViewTouchHelper.setMarginShiftTouchListener(
                binding.ibSummaryToPlus,
                binding.tvCardText,
                binding.tvCardIcon,
                ScreenUtils2.dp2px(20f),
                ScreenUtils2.dp2px(16f),
                R.drawable.icon_start_study_card_pressed,
                R.drawable.icon_start_study_card
            )
        }

        // 设置适配器点击事件
        setupAdapterClicks(adapter)
        
        // Uses the same tablet width rule as onConfigurationChanged so the first layout matches a
        // later rotation.
        if (ScreenUtils.isPad(context)) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }
    }

}
