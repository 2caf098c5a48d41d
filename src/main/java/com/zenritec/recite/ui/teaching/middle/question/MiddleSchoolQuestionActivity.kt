/*
 * Runs the junior-high question flow as one screen with three tabs held in a TabSwitcher: a
 * join-prime tab, a matching tab and a unit-test tab. The MiddleSchoolQuestionRequest from the
 * launching intent goes to MiddleSchoolViewModel, to the unit-test plan and to the first tab.
 * Signals from FreeTrialViewModel switch tabs. Each answer list from UnitTestingViewModel is
 * reported together with the matching word list, and a returned paper id opens the H5 report and
 * closes the screen. handleFragments must run before observe, because the observers switch tabs
 * through fm.
 */
package com.zenritec.recite.ui.teaching.middle.question

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.ActivityLauncher
import app.navigation.TabSwitcher
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.getViewModel
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivityMiddleSchoolQuestionBinding
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.ui.teaching.fragment.MatchingFragment
import com.zenritec.recite.ui.teaching.fragment.UnitTestingContainerFragment
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.middle.pre.MiddleSchoolJoinPrimeFragment
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.UnitTestingViewModel
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import kotlin.properties.Delegates

class MiddleSchoolQuestionActivity : BaseVMActivity<ActivityMiddleSchoolQuestionBinding, MiddleSchoolViewModel>() {

    companion object {
        /**
         * Used both as the intent extra key and as the argument key in the first tab's bundle.
         */
        const val KEY_MIDDLE_SCHOOL_REQUEST = "KEY_MIDDLE_SCHOOL_REQUEST"

        /**
         * Does nothing when context is null; onBindingCreated reads the request back with
         * getSerializableExtra.
         */
        fun start(context: Context?, request: MiddleSchoolQuestionRequest) {
            context?.let {
                context.startActivity(Intent(context, MiddleSchoolQuestionActivity::class.java).apply {
                    putExtra(KEY_MIDDLE_SCHOOL_REQUEST, request)
                })
            }
        }
    }

    private val freeTrialViewModel by getViewModel(FreeTrialViewModel())
    private val unitTestingViewModel by getViewModel(UnitTestingViewModel())

    /**
     * Captured once in onBindingCreated. Reading it earlier throws, because Delegates.notNull has
     * no value yet.
     */
    private var displayMode: Int by Delegates.notNull()
    /**
     * Set only in handleFragments, so it stays uninitialized when the intent carries no request.
     */
    private lateinit var fm: TabSwitcher

    override fun createViewModel() = MiddleSchoolViewModel()

    override fun createBinding(inflater: LayoutInflater?, viewGroup: ViewGroup?) =
            ActivityMiddleSchoolQuestionBinding.inflate(this.layoutInflater)

    private fun observe() {
        freeTrialViewModel.learnInfoSignal.observe(this, EventObserver { show ->
            if (show) {
                // The tag strings must match those given to addTab in handleFragments.
                fm.selectTab("UnitTestingContainerFragment")
            }
        })
        freeTrialViewModel.lineContentSignal.observe(this, EventObserver { show ->
            if (show) {
                fm.selectTab("MatchingFragment")
            }
        })

        // Every new answers value sends a report, so a report follows each answer list the
        // unit-test tab publishes.
        unitTestingViewModel.answers.observe(this) { unitAnswers ->
            viewModel.reportData(freeTrialViewModel.matchingWordList, unitAnswers)
        }

        with(viewModel) {
            // Null errors are ignored. Code 3000 shows the server message as a toast, and any
            // other code shows the status layout's error view, whose retry calls reloadData.
            reportError.observe(this@MiddleSchoolQuestionActivity) { error ->
                if (error == null) {
                    return@observe
                }
                val errorCode = error.getErrorCode()
                if (errorCode == 3000) {
                    val errorMessage = error.getErrorMessage()
                    ToastHelper.showSafely(errorMessage)
                } else {
                    binding.statusLayout.showError()
                }
            }
            reporting.observe(this@MiddleSchoolQuestionActivity) { showLoading(it) }
            // For example, paper id 12 with a completed request gives
            // index.html?paperId=12&learnMore=0#/juniorHigh. A null request counts as not complete
            // and gives learnMore=1.
            reportResponsePaperId.observe(this@MiddleSchoolQuestionActivity) {
                if (it == null) {
                    return@observe
                }

                // learnMore 传递是否学习完成的标识：完成为 0，否则为 1
                val uri = LearnApp.AppUrls.H5URL + "h5/app/primary/unit-test-report/index.html?paperId=" +
                        it.toInt() +
                        "&learnMore=" +
                        (if (viewModel.request?.learnComplete == true) 0 else 1) +
                        "#/juniorHigh"
                toWebView(uri)

                // Closing after opening the report means back from the report does not return to
                // this quiz.
                finish()
            }
            with(binding.statusLayout) {
                setBackViewVisibility(View.GONE)
                setOnRetryListener { reloadData() }
            }
        }
    }

    /**
     * super is not called, so back only leaves the screen once the dialog's positive button is
     * pressed.
     */
    override fun onBackPressed() {
        SelectDialog.Builder()
                .setTitle(resources.getString(R.string.unit_test_dialog_title))
                .setContent(resources.getString(R.string.unit_test_dialog_content))
                .setNegativeText("取消")
                .setPositiveText("确认")
                .setForceLight(true)
                .setContentTextLayoutCenter(true)
                .setOnPositive {
                    finish()
                }
                .create()
                .show(supportFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // If the display mode differs from the one captured at creation, the main screen's learn
        // tab is opened. The post defers this until the current configuration change has been
        // handled.
        if (displayMode != AppSettings.getInstance().disMode) {
            binding.root.post {
                ActivityLauncher.openTabMain(this, "tag_learn")
            }
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        this.displayMode = AppSettings.getInstance().disMode

        with(intent) {
            // When the extra is missing or of another type, setup is skipped but observe still
            // runs.
            val mStartRequest = getSerializableExtra(KEY_MIDDLE_SCHOOL_REQUEST) as? MiddleSchoolQuestionRequest
                    ?: return@with
            viewModel.setData(mStartRequest)
            unitTestingViewModel.setPlan(mStartRequest.planId, -1L)
            unitTestingViewModel.reportLocally = true

            handleFragments(mStartRequest)
        }

        observe()
    }

    private fun handleFragments(request: MiddleSchoolQuestionRequest) {
        // Tabs are placed into the R.id.content container.
        fm = TabSwitcher(this, supportFragmentManager, R.id.content)

        var bundle = Bundle()
        with(bundle) {
            putSerializable(KEY_MIDDLE_SCHOOL_REQUEST, request)
        }
        fm.addTab("FreeTrialFragment", MiddleSchoolJoinPrimeFragment::class.java, bundle)

        // A fresh Bundle keeps the request out of the matching tab's arguments; that tab gets only
        // the KEY_MIDDLE_SCHOOL flag.
        bundle = Bundle()
        with(bundle) {
            putBoolean("KEY_MIDDLE_SCHOOL", true)
        }
        fm.addTab("MatchingFragment", MatchingFragment::class.java, bundle)
        fm.addTab("UnitTestingContainerFragment",
                UnitTestingContainerFragment::class.java, null)


        // The flow always opens on the join-prime tab; the other tabs are reached only through the
        // signals in observe.
        fm.selectTab("FreeTrialFragment")
    }

    override fun reloadData() {
        // Retries the last report with the latest answers; if no answers have arrived yet, nothing
        // is sent.
        this.unitTestingViewModel.answers.value?.let {
            viewModel.reportData(freeTrialViewModel.matchingWordList, it)
        }
    }
}
