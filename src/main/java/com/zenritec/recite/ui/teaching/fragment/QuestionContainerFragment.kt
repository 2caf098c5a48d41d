/*
 * Runs a paged sequence of learning questions. When the shared view model publishes the learn info
 * list, the fragment sets up the header and builds the pager adapter. It moves forward one page
 * when a report response arrives, or when the matching question's network and UI completion flags
 * both allow it. Each page selection records the previous and current learn info in the view
 * model, restyles and refreshes the header, and may send a tracking event. Answers go from
 * doOnFinishQuestionClick to reportCurrentAnswer, which picks a study, review or state report.
 * isInTransforming blocks further advances until the next page selection clears it.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import app.learn.LearnInfo
import app.analytics.TrackingHelper
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentQuestionContainerBinding
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.teaching.MasterClickWrapper
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryViewModel
import com.torlalin.enviornment.utils.ScreenUtils
import java.util.LinkedHashMap
import java.util.LinkedList
import com.torlalin.enviornment.utils.ScreenUtils2
import com.zenritec.recite.utils.ScreenUtil

class QuestionContainerFragment : QuestionSuperFragment() {
    private lateinit var binding: FragmentQuestionContainerBinding
    var stateMap: MutableMap<Int, Int> = LinkedHashMap()

    /**
     * Scoped to baseActivity, so every fragment of that activity gets the same PrimaryViewModel
     * instance and shares its flags and current learn info.
     */
    private val viewModel: PrimaryViewModel by lazy {
        ViewModelProviders.of(baseActivity).get(PrimaryViewModel::class.java)
    }
    /**
     * No layout resource id is given here; the root view comes from the binding inflated in
     * generateRootView.
     */
    override fun getRootViewResource(): Int {
        return -1
    }

    /**
     * The header is styled from the first learn info only: segment type 1 gives the progress view
     * 4 states and any other gives 3. Question types 1, 7 and 8 get the blue background and back
     * icon state 0; all others get the alpha background and state 1.
     */
    private fun setupProgressView() {
        binding.ivBackHome.setOnClickListener {
            onBackHomeClick(
                it
            )
        }
        val learnInfos = learnInfos
        if (!learnInfos.isNullOrEmpty()) {
            val learnInfo = learnInfos[0]
            if (learnInfo.segmentType() == 1) {
                binding.ppvProgress.setStateCount(4)
            } else {
                binding.ppvProgress.setStateCount(3)
            }
            when (learnInfo.questionType()) {
                 1, 7, 8 -> {
                    binding.ppvProgress.showBlueBackground()
                    binding.ivBackHome.setResourceByState(0)
                }
                else -> {
                    binding.ppvProgress.showAlphaBackground()
                    binding.ivBackHome.setResourceByState(1)
                }
            }
        }

        // Both header views are pushed below the status bar plus 1dp, so they sit under it instead
        // of behind it.
        val top = ScreenUtils2.getStatusBarHeight(null)
        (binding.llBackHome.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            top + ScreenUtils2.dp2px(1f)
        (binding.ppvProgress.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            top + ScreenUtils2.dp2px(1f)

        // Progress is a fraction scaled to percent: getLearnProgress(0) of 0.25 gives 25. A null
        // learnContext gives 0.
        binding.ppvProgress.setOnlyProgress(
            (100f * (primaryViewModel?.learnContext?.getLearnProgress(0) ?: 0f)).toInt()
        )
    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentQuestionContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onBackHomeClick(view: View) {
        if (activity != null) {
            activity?.finish()
            EventLogger.trackWithParam("position","home", "no_net_click")
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // learnInfos must be assigned before onLearnInfosReady runs, because that method and
        // setupProgressView read the field.
        primaryViewModel.learnInfo.observe(this) { learnInfos: LinkedList<LearnInfo> ->
            this.learnInfos = learnInfos
            onLearnInfosReady()
        }
        binding.statusLayout.setBackViewVisibility(View.GONE)
        // Each report response hides the status layout and advances; learnNext ignores repeated
        // calls until the page changes.
        primaryViewModel?.learnReportResponse?.observe(this) {
            binding.statusLayout.hide()
            learnNext()
        }
         // For step types 1 and 8, when the question is the last line-to-line one, the network
         // result waits until the matching UI has finished. The UI observer below then does the
         // advance. In every other case the flag is reset to false after advancing, so a later
         // emission of false is ignored.
         primaryViewModel?.matchingNetFinish?.observe(this) {
            if (it == true) {
                if (
                    primaryViewModel?.currentLearnInfo?.step?.stepType == 1
                    || primaryViewModel?.currentLearnInfo?.step?.stepType == 8
                ) {
                    if (primaryViewModel?.currentLearnInfo?.question?.isLastLineToLine == true) {
                        if (primaryViewModel?.matchingQuestionUIFinish?.value == false) {
                            Log.e("______","matchingNetFinish return ")
                            return@observe
                        }
                    }
                }
                binding.statusLayout.hide()
                Log.e("_______","learnNext matchingNetFinish")
                learnNext()
                primaryViewModel?.matchingNetFinish?.value = false
            }
        }
        // This mirrors the network observer for the case where the UI finishes second. If the UI
        // finishes first, the network flag is still false and this only logs. The network observer
        // then sees the UI flag as true and advances itself.
        primaryViewModel?.matchingQuestionUIFinish?.observe(this) {
            if (it == true) {
                if (primaryViewModel?.matchingNetFinish?.value == true) {
                    if (
                            primaryViewModel?.currentLearnInfo?.step?.stepType == 1
                            || primaryViewModel?.currentLearnInfo?.step?.stepType == 8
                    ) {
                        if (primaryViewModel?.currentLearnInfo?.question?.isLastLineToLine == true) {
                            binding.statusLayout.hide()
                            Log.e("_______","learnNext matchingQuestionUIFinish")
                            learnNext()
                            // Both flags are cleared here so the next question waits for both
                            // again.
                            primaryViewModel?.matchingQuestionUIFinish?.value = false
                            primaryViewModel?.matchingNetFinish?.value = false
                            return@observe
                        }
                    }
                }
            }
            Log.e("______","matchingNetFinish ${primaryViewModel?.matchingNetFinish?.value} isLastLineToLine ${primaryViewModel?.currentLearnInfo?.question?.isLastLineToLine}")
        }
        // The emitted value is kept by the retry listener and passed to retryRequest, which hands
        // it to the view model.
        primaryViewModel?.requestErrorState?.observe(this) {
                binding.statusLayout.showError()
                binding.statusLayout.setOnRetryListener {
                    retryRequest(it)
                }
                TrackingHelper.uploadEventWithParams("no_net_show", mapOf("source" to "primary_flow"))
        }
        setDart()
        if (ScreenUtils.isPad(context)) {
            // Only on tablets: the content container is limited to a 9:16 ratio inside its
            // ConstraintLayout parent, and the progress margins use the expanded dimensions.
            val set = ConstraintSet()
            if (binding.clContentContainer.parent is ConstraintLayout) {
                set.clone(binding.clContentContainer.parent as ConstraintLayout)
                set.setDimensionRatio(R.id.cl_content_container, "9:16")
                set.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
            if (binding.ppvProgress.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = binding.ppvProgress.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart =  ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_left_margin)
                layoutParams.marginEnd =  ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_right_margin)
            }

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationLandscape()
            } else {
                orientationPortrait()
            }
        }
    }

    private fun retryRequest(it: Int) {
        // A retry only counts while the status layout is showing. Once a response has hidden it, a
        // late click does nothing.
        if (binding.statusLayout.visibility != View.VISIBLE) {
            return
        }
        primaryViewModel?.onRetry(it)
        EventLogger.trackWithParam("position","refresh", "no_net_click")

    }

    private var isInTransforming = false

    /**
     * The first call sets isInTransforming and scrolls the pager one page. Any calls before
     * doWhenPageSelect clears the flag are dropped, so two observers firing for one answer still
     * move only one page. On the last item nothing happens.
     */
    override fun learnNext() {
        if (primaryViewModel.isLastItem()) {
            return
        }
        if (!isInTransforming) {
            isInTransforming = true
            Log.e("______","isInTransforming doing ")
            binding.questionContent.setCurrentItem(binding.questionContent.currentItem + 1, true)
        } else {
            Log.e("______","isInTransforming return ")
        }
    }

    override fun doWhenPageSelect(position: Int, learnInfo: LearnInfo) {
        super.doWhenPageSelect(position, learnInfo)
        // lastLearnInfo has to be taken before currentLearnInfo is overwritten, or both would
        // point at the new page.
        primaryViewModel?.lastLearnInfo = primaryViewModel?.currentLearnInfo
        primaryViewModel?.currentLearnInfo = learnInfo
        // The page change is done, so learnNext may advance again.
        isInTransforming = false
        primaryViewModel?.checkReportWhenReviewToLearn()
        when (learnInfo.questionType()) {
             1, 7, 8 -> {
                binding.ppvProgress.showBlueBackground()
                 binding.ivBackHome.setResourceByState(0)
            }
            else -> {
                binding.ppvProgress.showAlphaBackground()
                binding.ivBackHome.setResourceByState(1)
            }
        }
        updateProgressVisibility(learnInfo)
        updateProgress(position)

        // The segment type is mapped to a link state. It is only reported when it differs from the
        // previous one.
        val state = MasterClickWrapper.convert(learnInfo.segmentType())
        reportLinkState(state)
    }

    private var lastState = -1
    /**
     * Consecutive equal states are sent only once: the sequence 2, 2, 3 uploads 2 and 3. A state
     * of -1 is stored but not uploaded and resets the comparison, so 2, -1, 2 uploads 2 twice.
     */
    private fun reportLinkState(state: Int) {
        if (lastState != -1) {
            if (lastState == state) {
               return
            }
        }
        lastState = state
        if (state != -1) {
            TrackingHelper.uploadEventWithParams("primary_learn_link", mapOf("state" to lastState))
        }

    }

    override fun orientationLandscape() {
        super.orientationLandscape()
        binding.ppvProgress.applyScreenSizes()

        binding.llBackHome.layoutParams.height = ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height_s)
        // Assigning the layout params back requests a new layout, so the changed height takes
        // effect.
        binding.llBackHome.layoutParams = binding.llBackHome.layoutParams
        binding.ivBackHome.layoutParams.width = ScreenUtil.getExpandedDimenPx(R.dimen.primary_home_back_view_height)
        binding.ivBackHome.layoutParams.height = ScreenUtil.getExpandedDimenPx(R.dimen.primary_home_back_view_height)
        binding.llBackHome.invalidate()
    }

    override fun orientationPortrait() {
        super.orientationPortrait()
        binding.ppvProgress.applyScreenSizes()

        binding.llBackHome.layoutParams.height = ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height_s)
        binding.llBackHome.layoutParams = binding.llBackHome.layoutParams

        binding.ivBackHome.layoutParams.width = ScreenUtil.getExpandedDimenPx(R.dimen.primary_home_back_view_height)
        binding.ivBackHome.layoutParams.height = ScreenUtil.getExpandedDimenPx(R.dimen.primary_home_back_view_height)
    }
    /**
     * The header is built first, and then the adapter is set up with the whole list. Header
     * visibility is then set from the first item, because no page has been selected yet.
     */
    private fun onLearnInfosReady() {
        setupProgressView()
        val localLearnInfos = learnInfos
        if (localLearnInfos != null) {
            initAdapter(localLearnInfos, primaryViewModel, 2)
            if (localLearnInfos.isNotEmpty()) {
                val learnInfo = localLearnInfos[0]
                updateProgressVisibility(learnInfo)
            }
        }

    }
    private fun updateProgressVisibility(learnInfo: LearnInfo) {
        val stepType = learnInfo.segmentType()
        // Segment type 5 hides both the progress view and the back button; every other type shows
        // them.
        if (stepType == 5) {
            binding.ppvProgress.visibility = View.GONE
            binding.ivBackHome.visibility = View.GONE
        } else {
            binding.ppvProgress.visibility = View.VISIBLE
            binding.ivBackHome.visibility = View.VISIBLE
        }
    }
    /**
     * Only the first entry's segment type decides the route, and an empty or null result reports
     * nothing. On the last position the whole list goes to reportStudy with progress forced to
     * 100: with 10 questions, that is position 9. positionManager must be set, or the non-null
     * assertion throws.
     */
    override fun reportCurrentAnswer(localLearnResult: LearnResult, learnInfo: LearnInfo?) {
        val size = learnInfos?.size?:0

        if (!localLearnResult.learnResult.isNullOrEmpty()) {
            val learnResultList = localLearnResult.learnResult!!
            val learnResult =  learnResultList[0]
            val positionManager =  primaryViewModel.positionManager!!
            // The last question reports the whole study result
            if (positionManager.position == size - 1) {
                binding.ppvProgress.setOnlyProgress(100)
                primaryViewModel?.reportStudy(learnResultList, learnInfo)
                return
            }
            when (learnResult.segmentType) {
                1 -> {
                    primaryViewModel?.reportReview(learnResultList, learnInfo)
                }
                else -> {
                    primaryViewModel?.reportState(learnResultList, learnInfo)
                }
            }
        }
    }

    override fun doOnFinishQuestionClick(
        localLearnResult: LearnResult,
        learnInfo: LearnInfo?,
        isRight: Boolean,
        hasData: Boolean
    ) {
        reportCurrentAnswer(localLearnResult, learnInfo)
    }

    /**
     * The progress comes from the view model for the selected position: a value of 0.6 shows 60
     * percent.
     */
    private fun updateProgress(position: Int) {
        binding.ppvProgress.setOnlyProgress(
            (100f * (primaryViewModel?.learnContext?.getLearnProgress(position) ?: 0f)).toInt()
        )
    }

    /**
     * Public access to the activity-scoped view model for this fragment's own code and for any
     * callers.
     */
    val primaryViewModel:PrimaryViewModel
        get() = viewModel

    companion object {
        const val TAG = "QuestionContainerFrag"
    }
}
