/*
 * Runs a three-step learning flow (preload, segment study, summary) as tabs that a TabSwitcher
 * swaps inside R.id.content. initView reads the plan, unit and reset extras from the intent, hands
 * them to the view model and to the preload tab, then opens the preload tab. toLearnTab moves to
 * the segment tab, and each study report response from the view model moves to the summary tab. If
 * state is saved while the summary is showing, the recreated activity finishes at once. onPause
 * and onResume keep learn-time markers in the view model.
 */
package com.zenritec.recite.ui.teaching

import app.analytics.TrackingHelper
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.getViewModel
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.databinding.LayoutActivityPrimaryLearnBinding
import com.zenritec.recite.ui.teaching.fragment.PrimaryPreLoadFragment
import com.zenritec.recite.ui.teaching.fragment.SegmentFragment
import com.zenritec.recite.ui.teaching.fragment.StudySummaryFragment
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryViewModel
import com.zenritec.recite.ui.wordcard.primary.PriCardFallViewModel
import com.zenritec.recite.utils.ReciteSettings
import app.navigation.TabSwitcher

class PrimaryActivity : BaseVMActivity<LayoutActivityPrimaryLearnBinding, PrimaryViewModel>() {

    companion object {
        const val PLAN_ID = "extra_plan_id"
        const val UNIT_ID = "extra_unit_id"
        const val RESET_UNIT = "extra_reset_unit"
        const val PAGE_FINISH = "page_finish"
        const val FAST_KEY_DELAY_TIME = 150L
    }

    private var mFragmentChangeManager: TabSwitcher? = null

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): LayoutActivityPrimaryLearnBinding {
        // Calls the generated static inflate(LayoutInflater) by reflection. Both parameters are
        // ignored, and the activity's own layoutInflater is used instead.
        return LayoutActivityPrimaryLearnBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutActivityPrimaryLearnBinding
    }

    override fun createViewModel(): PrimaryViewModel {
        return PrimaryViewModel()
    }

    /**
     * Receives the words that need a pre-check from observe().
     */
    private val cardFallViewModel by getViewModel(PriCardFallViewModel())

    override fun hasDarkMode(): Boolean {
        return false
    }

    /**
     * Reports study with an empty word list and the third flag set, then hides the debug summary
     * view.
     */
    private fun onDebugSummaryClick(v: View) {
        viewModel.reportStudy(arrayListOf(), null, true)
        binding.tvDebugSummary.visibility = View.GONE
    }

    override fun initView(bundle: Bundle?) {
        // Here bundle is the saved instance state. PAGE_FINISH is only written while the summary
        // tab is current, so a restored summary page finishes instead of restarting the flow, and
        // the return skips all setup.
        val pageFinish = bundle?.getBoolean(PAGE_FINISH, false) ?: false
        if (pageFinish) {
            finish()
            return
        }
        //记录学习进度激活时间
        viewModel.startLearnTimeByProgress = SystemClock.elapsedRealtime()

        val planId = intent.getStringExtra(PLAN_ID)
        val unitId = intent.getIntExtra(UNIT_ID, 0)
        val resetUnit = intent.getBooleanExtra(RESET_UNIT, false)
        // This local bundle shadows the saved-state parameter. A missing plan id becomes an empty
        // string and a missing unit id becomes 0.
        val bundle = Bundle().apply {
            putString(PLAN_ID, planId ?: "")
            putInt(UNIT_ID, unitId)
            putBoolean(RESET_UNIT, resetUnit)
        }

        viewModel.setPlanUnitId(planId ?: "", unitId)
        viewModel.positionManager?.visible = true
        mFragmentChangeManager =
            TabSwitcher(this, supportFragmentManager, R.id.content).apply {
                // Only the preload tab gets the plan and unit arguments; the other two tabs get
                // null.
                addTab("TeachingPreLoadFragment", PrimaryPreLoadFragment::class.java, bundle)
                addTab("SegmentFragment", SegmentFragment::class.java, null)
                addTab(
                    "StudySummaryFragment",
                    StudySummaryFragment::class.java,
                    null
                )
                selectTab("TeachingPreLoadFragment")
            }
        // Each response logs an analytics event, traces the learning statistics, and then commits
        // the switch to the summary tab.
        viewModel.reportStudyResponse.observe(this) {
            TrackingHelper.uploadEventWithParams(
                "primary_learn_link",
                hashMapOf<String, Any>("state" to 6)
            )
            viewModel.traceStatisticsOnLearn()
            mFragmentChangeManager?.selectTabCommit("StudySummaryFragment", true)
        }
        viewModel.planMissingSignal.observe(this) {
            PrimaryUtils.onPlanMissing(this, it)
        }
        ReciteSettings.getInstance().isNewUserLearn = true
        observe()
    }

    override fun onPause() {
        super.onPause()
        // The progress timer is cleared to -1 before the learn time is reported. Only initView
        // sets it again.
        viewModel.startLearnTimeByProgress = -1
        viewModel.reportLearnTime()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, so each foreground period is timed from its own resume.
        viewModel.startLearnTime = SystemClock.elapsedRealtime()
    }

    /**
     *  总结页面finish,保存页面状态，不允许恢复
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Checked after super, so the PAGE_FINISH flag is added to the same outState.
        val currentFragment = mFragmentChangeManager?.getCurrentFragment()
        if (currentFragment is StudySummaryFragment) {
            outState.putBoolean(PAGE_FINISH, true)
        }
    }

    private fun observe() {
        viewModel.wordsNeedPreCheckForCard.observe(this, EventObserver {
            cardFallViewModel.batchCheckWords(it)
        })
    }

    fun toLearnTab() {
        // Posted to mHandler, so the switch runs on a later pass of the message loop rather than
        // inside the caller, using slide-left animations.
        mHandler.post {
            mFragmentChangeManager?.switchTabOnce(
                "SegmentFragment",
                R.anim.push_left_in,
                R.anim.push_left_out,
                false
            )
        }
    }
}
