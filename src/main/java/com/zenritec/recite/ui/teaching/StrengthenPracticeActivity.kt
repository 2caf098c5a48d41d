/*
 * Runs the strengthen-practice flow. It reads the plan, unit and strengthen data from the intent,
 * seeds the view models, and switches among four fragments through a TabSwitcher placed in
 * R.id.content. It starts on FreeTrialFragment, moves to the question container once
 * FreeTrialViewModel publishes a non-empty learn info list, and moves to the summary when
 * StrengthenViewModel reports success with a unit. FreeTrialViewModel and PrimaryWordCardViewModel
 * are obtained through ViewModelProviders scoped to this activity. The time between each onResume
 * and onPause is reported as learning duration.
 */
package com.zenritec.recite.ui.teaching

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.zenritec.recite.net.RequestUtil
import app.env.AppEnvironment
import app.learn.state.LearnInfoHolder
import app.learn.state.StrengthenCache
import app.navigation.TabSwitcher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.LayoutActivityStrengthenPracticeBinding
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.Strengthen
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.fragment.FreeTrialFragment
import com.zenritec.recite.ui.teaching.fragment.StrengthenContainerFragment
import com.zenritec.recite.ui.teaching.fragment.StudySimpleCardFragment
import com.zenritec.recite.ui.teaching.fragment.StudyStrengthenSummaryFragment
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel
import com.zenritec.recite.ui.teaching.viewmodel.StrengthenViewModel
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.CollectionUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StrengthenPracticeActivity : BaseVMActivity<LayoutActivityStrengthenPracticeBinding, StrengthenViewModel>() {

    private var mFragmentChangeManager: TabSwitcher? = null
    /**
     * Uses elapsedRealtime, which is monotonic and keeps counting during sleep, so wall-clock
     * changes do not affect the measured duration; it is reset on every onResume.
     */
    var startLearnTime = SystemClock.elapsedRealtime()
    private var freeTrialViewModel: FreeTrialViewModel? = null
    private var simpleCardLiveDataViewModel: PrimaryWordCardViewModel? = null
    private var strengthen: Strengthen? = null
    override fun initView(savedInstanceState: Bundle?) {
        freeTrialViewModel = ViewModelProviders.of(this).get(FreeTrialViewModel::class.java)
        // If positionManager is null, strengthen mode is silently not set.
        viewModel.positionManager?.strengthenMode = true
        simpleCardLiveDataViewModel = ViewModelProviders.of(this).get(PrimaryWordCardViewModel::class.java)
        // The cast is to a nullable type, so a missing extra gives null, and learnInfoList below
        // then becomes null.
        strengthen = intent.getSerializableExtra("key_strengthen_list") as Strengthen?
        freeTrialViewModel?.responseLocal = LearnInfoHolder.learnInfo
        // A missing plan id becomes an empty string, and a missing unit id becomes 0.
        val planId = intent.getStringExtra("key_plan_id") ?: ""
        val unitId = intent.getLongExtra("key_unit_id", 0L)
        // Debug builds only. If no learn info is held in memory, one is rebuilt from the cached
        // word infos. Otherwise the in-memory items overwrite the cached ones before saving.
        if (AppEnvironment.isDebug()) {
            val userInfo = StrengthenCache.loadUser(this) ?: StrengthenCache.UserInfo()
            userInfo.strengthen = strengthen
            userInfo.unitId = unitId
            userInfo.planId = planId
            if (freeTrialViewModel?.responseLocal == null) {
                val learnInfo = LearnInfoResponse()
                learnInfo.items = userInfo.wordInfos
                freeTrialViewModel?.responseLocal = learnInfo
            } else {
                userInfo.wordInfos = freeTrialViewModel!!.responseLocal?.items
            }
            StrengthenCache.saveUser(this, userInfo)
            if (freeTrialViewModel?.responseLocal != null) {
                // Load the local word data in the background when the first item has none yet
                if (!freeTrialViewModel?.responseLocal?.items.isNullOrEmpty() && freeTrialViewModel?.responseLocal?.items!![0].localWord == null) {
                    // The load runs on the IO dispatcher within lifecycleScope, so it is cancelled
                    // when the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        PrimaryUtils.fillWithWords(freeTrialViewModel?.responseLocal?.items)
                    }
                }
            }
        }

        freeTrialViewModel!!.learnInfoList = strengthen?.let { with(PrimaryUtils) { it.convert2LearnInfo() } }
        // Ids follow the order of the response items, and the list stays empty when responseLocal
        // or its items are null.
        val itemIds = ArrayList<Long>()
        freeTrialViewModel!!.responseLocal?.items?.forEach {
            itemIds.add(it.itemId)
        }
        viewModel.setIntentData(planId, unitId, itemIds)

        // The tab names given here are the keys used later by selectTab and selectTabCommit, so
        // they must match exactly.
        val manager = TabSwitcher(this, supportFragmentManager, R.id.content)
        val bundle = Bundle()
        bundle.putInt("key_flow", 0)
        bundle.putString("key_plan_id", planId)
        bundle.putLong("key_unit_id", unitId)
        // The same bundle goes to both FreeTrialFragment and StudySimpleCardFragment.
        bundle.putSerializable("key_item_ids", itemIds)
        manager.addTab("FreeTrialFragment", FreeTrialFragment::class.java, bundle)
        manager.addTab("StudySummaryFragment", StudyStrengthenSummaryFragment::class.java, null)
        manager.addTab("StudySimpleCardFragment", StudySimpleCardFragment::class.java, bundle)
        manager.addTab("StrengthenContainerFragment", StrengthenContainerFragment::class.java, null)

        manager.selectTab("FreeTrialFragment")
        mFragmentChangeManager = manager

        // A null or empty list is reported to crash reporting and shown as a toast, and the
        // current tab stays selected.
        freeTrialViewModel!!.learnInfoListLiveData.observe(this) {
            if (!CollectionUtils.isEmpty(it)) {
                toQuestionContainer()
            } else {
                CrashReport.postCatchedException(Throwable("no strengthen practice data"))
                ToastHelper.showSafely("数据异常，请退出重试")
            }
        }

        // A success value without a unit is ignored.
        viewModel.success.observe(this) { studyPlanInfo ->
            if (studyPlanInfo?.unit != null) {
                toStudySummaryFragment()
            }
        }
        // Missing-plan signals from both view models are handled by the same PrimaryUtils call.
        freeTrialViewModel!!.planMissingSignal.observe(this) { planMissing ->
            PrimaryUtils.onPlanMissing(this, planMissing)
        }
        viewModel.planMissingSignal.observe(this) { planMissing ->
            PrimaryUtils.onPlanMissing(this, planMissing)
        }
    }

    /**
     * Every item whose word equals wordString publishes itself to the card live data, stops any
     * playing TTS audio, and commits the card tab. If several items match, the last one wins.
     */
    fun toStudySimpleCardFragment(wordString: String?) {
        if (wordString == null) return
        freeTrialViewModel?.responseLocal?.items?.forEach {
            if (it.word == wordString) {
                simpleCardLiveDataViewModel?.wordInfoLiveData?.value = it
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                mFragmentChangeManager?.selectTabCommit("StudySimpleCardFragment", true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // For example, resuming at 1,000 ms and pausing at 61,000 ms posts 60,000. Values below 0
        // or above 86,400,000 ms (one day) are sent to crash reporting instead.
        val timeLength: Long = SystemClock.elapsedRealtime() - startLearnTime
        if (timeLength in 0L..86400000L) {
            // 记录学习时长
            RequestUtil.postLearnDurations(3, timeLength)
        } else {
            val ex = Throwable("formLearnDuration error- UnitTestingActivity," + "startTime:" + startLearnTime + ",mTimeLength:" + timeLength)
            CrashReport.postCatchedException(ex)
        }
    }

    override fun onResume() {
        super.onResume()
        startLearnTime = SystemClock.elapsedRealtime()
    }

    /**
     * Calls the binding's static inflate(LayoutInflater) by reflection with the activity's own
     * layoutInflater. The inflater and group parameters are not used.
     */
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): LayoutActivityStrengthenPracticeBinding {
        return LayoutActivityStrengthenPracticeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutActivityStrengthenPracticeBinding
    }

    override fun createViewModel(): StrengthenViewModel {
        return StrengthenViewModel()
    }

    /**
     * Does nothing if called before initView has set the manager.
     */
    fun toQuestionContainer() {
        mFragmentChangeManager?.selectTabCommit("StrengthenContainerFragment", true)
    }

    /**
     * Does nothing if called before initView has set the manager.
     */
    fun toStudySummaryFragment() {
        mFragmentChangeManager?.selectTabCommit("StudySummaryFragment", true)
    }
}
