/*
 * Hosts a unit self-test screen for the plan, book and unit given in the intent. It first shows
 * FreeTrialFragment and watches FreeTrialViewModel for the unit's learning data, then switches to
 * UnitTestingContainerFragment once that list has entries. A missing plan reported by either view
 * model goes to PrimaryUtils.onPlanMissing. Time between onResume and onPause is posted as
 * learning duration, back presses need confirmation, and toUnitResult opens the web report and
 * closes the activity.
 */
package com.zenritec.recite.ui.teaching

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.zenritec.recite.net.RequestUtil
import app.navigation.ActivityLauncher
import app.navigation.TabSwitcher
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.LayoutAcitivtyUnitTestingBinding
import com.zenritec.recite.ui.teaching.fragment.FreeTrialFragment
import com.zenritec.recite.ui.teaching.fragment.UnitTestingContainerFragment
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.UnitTestingViewModel
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.CollectionUtils
import com.tencent.bugly.crashreport.CrashReport

class UnitTestingActivity: BaseVMActivity<LayoutAcitivtyUnitTestingBinding, UnitTestingViewModel>() {


    companion object {
        const val UNIT_URL = "h5/app/primary/unit-test-report/index.html"
    }


    private var freeTrialViewModel: FreeTrialViewModel? = null
    /**
     * Read from key_unit_id in initView; it stays 0 when the extra is absent.
     */
    var unitId: Long = 0


    private var mFragmentChangeManager: TabSwitcher? = null

    var planId: String = ""
    var bookId: String = ""
    //开始学习的时间 用于上传有效时长
    var startLearnTime:Long = SystemClock.elapsedRealtime()

    override fun createViewModel(): UnitTestingViewModel {

        return UnitTestingViewModel()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        planId = intent.getStringExtra("key_plan_id") ?: ""
        bookId = intent.getStringExtra("key_book_id") ?: ""
        unitId = intent.getLongExtra("key_unit_id", 0)


        // Obtained with this activity as owner, so the same instance is returned for the
        // activity's lifetime.
        freeTrialViewModel = ViewModelProviders.of(this).get(FreeTrialViewModel::class.java)
        viewModel.positionManager?.visible = true
        viewModel.setPlan(planId, unitId)
        mFragmentChangeManager =
            TabSwitcher(this, supportFragmentManager, R.id.content).apply {
                //先显示FreeTrialFragment，拿到单元数据后切换到单元自测
                val freeTrialArguments = Bundle().apply {
                    putString("key_plan_id", planId)
                    putString("key_book_id", bookId)
                    putLong("key_unit_id", unitId)
                    putInt("key_flow", 1)
                }
                addTab("FreeTrialFragment", FreeTrialFragment::class.java, freeTrialArguments)
                addTab("UnitTestingContainerFragment", UnitTestingContainerFragment::class.java, null)
                // Only the trial tab is selected here; the container tab is reached only from the
                // learnInfoListLiveData observer below.
                selectTab("FreeTrialFragment")
            }
        freeTrialViewModel!!.learnInfoListLiveData.observe(this) {
            // An empty result keeps the trial fragment on screen, reports a caught exception to
            // Bugly and shows a toast.
            if (!CollectionUtils.isEmpty(it)) {
                mFragmentChangeManager!!.selectTab("UnitTestingContainerFragment")
            } else{
                CrashReport.postCatchedException(Throwable("no unit testing data"))
                ToastHelper.showSafely("数据异常，请退出重试")
            }

        }
        freeTrialViewModel!!.planMissingSignal.observe(this) {
            PrimaryUtils.onPlanMissing(this, isMissing = it)
        }
        viewModel.planMissingSignal.observe(this) {
            PrimaryUtils.onPlanMissing(this, isMissing = it)
        }

    }


    /**
     * inflate is a static method of the generated binding, so invoke gets a null receiver. The
     * binding is built from the activity's own layoutInflater, and the inflater and group
     * arguments are not used.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        group: ViewGroup?,
    ): LayoutAcitivtyUnitTestingBinding {
        //通过反射调用ViewBinding的inflate方法，使用Activity自身的layoutInflater
        return LayoutAcitivtyUnitTestingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutAcitivtyUnitTestingBinding
    }

    override fun onBackPressed() {
        // Back does not close the screen directly: finish() runs only from the dialog's positive
        // button.
        SelectDialog.Builder().setTitle(resources.getString(R.string.unit_test_dialog_title))
            .setContent(resources.getString(R.string.unit_test_dialog_content))
            .setNegativeText("取消")
            .setPositiveText("确认")
            .setForceLight(true)
            .setContentTextLayoutCenter(true)
            .setOnPositive {
                finish()

            }.create().show(supportFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // For example, resumed at 1,000,000 ms and paused at 1,600,000 ms of elapsed time gives
        // 600,000 ms. That lies within 0 to 86,400,000 and is posted with type 4; a value outside
        // that range is reported to Bugly and not posted.
        val timeLength: Long = SystemClock.elapsedRealtime() - startLearnTime
        //有效时长需在0到一天之间
        if (timeLength < 0 || timeLength > 86400000) {
            CrashReport.postCatchedException(Throwable("formLearnDuration error- UnitTestingActivity,startTime:$startLearnTime,mTimeLength:$timeLength"))
        } else {
            RequestUtil.postLearnDurations(4, timeLength)
        }
    }

    override fun onResume() {
        super.onResume()
        startLearnTime = SystemClock.elapsedRealtime()
    }

    fun toUnitResult(){
        // For unitId 12 and planId "p1", the text appended to H5URL is
        // h5/app/primary/unit-test-report/index.html?unitId=12&planId=p1.
        val fullUrl = LearnApp.AppUrls.H5URL + "$UNIT_URL?unitId=$unitId&planId=${planId}"

        ActivityLauncher.openWebViewTitle(
            this,
            fullUrl,
            false
        )
        // finish() runs right after the web view is launched, so going back from the report does
        // not return to the test.
        finish()
    }
}
