/*
 * Runs a strengthening practice screen: a question pager with a stepped progress bar, built from
 * the learn info list held by the activity-scoped free trial view model. Each finished question is
 * passed to the strengthen view model, and the pager and progress bar move on unless the question
 * was the last one, in which case all answers are reported. The success and loading streams of the
 * strengthen view model drive the status layout and the loading dialog, and retry reports the data
 * again. Page selection recolours the title bar by step type, and on pads the progress bar gets
 * side margins.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackingHelper
import app.learn.LearnInfo
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentStrengthenContainerBinding
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.StrengthenViewModel
import com.zenritec.recite.utils.ScreenUtil
import kotlinx.coroutines.launch

class StrengthenContainerFragment : QuestionSuperFragment() {

    companion object {
        const val TAG = "StrengthenContainerFragment"
    }

    private lateinit var binding: FragmentStrengthenContainerBinding
    /**
     * Scoped to the activity, so the position manager, answers and last result are shared with
     * anything else using the same activity.
     */
    private val strengthenViewModel: StrengthenViewModel by lazy {
        ViewModelProviders.of(baseActivity)[StrengthenViewModel::class.java]
    }
    private var freeTrialViewModel: FreeTrialViewModel? = null


    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentStrengthenContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        freeTrialViewModel = ViewModelProviders.of(baseActivity)[FreeTrialViewModel::class.java]
        // Clears a result that may remain from an earlier run on this activity-scoped view model.
        strengthenViewModel.lastLearnResult = null
        freeTrialViewModel!!.learnInfoListLiveData.observe(this) {
            if (it != null) {
                binding.progress.setStepCount(it.size)
                // Each question is worth 100 progress units, so 5 questions give a maximum of 500.
                binding.progress.maxProgress = it.size * 100
                initAdapter(it, strengthenViewModel)
                binding.progress.animateProgress(binding.progress.convertedProgress(0))
            }

        }
        binding.titleBar.setLeftImageClickListener {
            activity?.finish()
        }
        binding.titleBar.setTitle("智能加强练")
        binding.statusLayout.setBackViewVisibility(View.GONE)
        binding.statusLayout.setOnRetryListener {
            strengthenViewModel.reportData()
            EventLogger.trackWithParam(
                "position",
                "refresh",
                "no_net_click"
            )
        }
        // A missing payload or a missing unit counts as failure: the status layout shows an error
        // and a no_net_show event is logged. Otherwise the status layout is hidden.
        strengthenViewModel.success.observe(this, {
            if (it?.unit == null) {
                binding.statusLayout.showError()
                val params: MutableMap<String, Any> = HashMap<String, Any>().apply {
                    this["source"] = "primary_flow"
                }
                TrackingHelper.uploadEventWithParams("no_net_show", params)
            } else {
                binding.statusLayout.hide()
            }
        })
        strengthenViewModel.showLoading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hiddenLoadingDialog()
            }
        }
        setDart()
        adjustPad()
    }

    fun adjustPad() {
        if (supportPad()) {
            // The cast requires the progress bar to sit directly in a ConstraintLayout.
            val layoutParams = binding.progress.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = ScreenUtil.getVerticalOffset()
            layoutParams.rightMargin = ScreenUtil.getVerticalOffset()
            binding.progress.requestLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applied here because the margin comes from the screen offset, which can change with
        // the configuration.
        adjustPad()
    }


    /**
     * The answer is reported first. The pager advances only when the position is not the last
     * index. With 5 questions, position 4 stays put, and a null list compares against -1.
     */
    override fun doOnFinishQuestionClick(result: LearnResult, currentItem: LearnInfo?, firstFlag: Boolean, secondFlag: Boolean) {
        reportCurrentAnswer(result, currentItem)
        val positionManager = strengthenViewModel.positionManager!!
        if (positionManager.position != (learnInfos?.size ?: 0) - 1) {
            learnNext()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun reportCurrentAnswer(result: LearnResult, currentItem: LearnInfo?) {
        strengthenViewModel.addAnswer(result.strengthenResult)
        // Throws if the result has no strengthen result.
        strengthenViewModel.doReportMp3(result.strengthenResult!!)
        if (strengthenViewModel.isLastItem()) {
            // viewLifecycleOwner throws when there is no view, so the view check and runCatching
            // turn that case into null. With a view, the report runs in the view's lifecycle
            // scope. Without one, it is called directly.
            val owner = kotlin.runCatching {
                if (view != null) {
                    viewLifecycleOwner
                } else {
                    null
                }

            }.getOrNull()
            if (owner != null) {
                val viewOwner = kotlin.runCatching {
                    if (view != null) viewLifecycleOwner else null
                }.getOrNull()
                viewOwner?.lifecycleScope?.launch {
                    // 上报答案。
                    strengthenViewModel.reportData()
                }
            } else {
                strengthenViewModel.reportData()
            }
        }

    }

    override fun setLastLearnResult(learnResult: LearnResult) {
        strengthenViewModel.lastLearnResult = learnResult
    }


    override fun learnNext() {
        // This guard uses the view model's isLastItem, not this fragment's override, which
        // compares the position against learnInfos.
        if(strengthenViewModel.isLastItem()){
            return;
        }
        // Both the progress bar and the pager target position + 1, read before the pager moves.
        binding.progress.animateProgress(binding.progress.convertedProgress(strengthenViewModel.positionManager!!.position + 1))
        binding.questionContent.setCurrentItem((strengthenViewModel.positionManager!!.position + 1), true)
    }

    override fun doWhenPageSelect(position: Int, learnInfo: LearnInfo) {
        super.doWhenPageSelect(position, learnInfo)
        // Step types 111 and 104 get a white title and back icon and a light progress background.
        // All other steps get the dark variants.
        if(learnInfo.step.stepType == 111 || learnInfo.step.stepType == 104){
            binding.titleBar.setTitleColorRes(R.color.white)
            binding.titleBar.setLeftImageResource(R.drawable.icon_back_white)
            binding.progress.setBackGroundLightMode(true)
        }else{
            binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_black)
            binding.titleBar.setTitleColorRes(R.color.color_3b3c4f)
            binding.progress.setBackGroundLightMode(false)
        }
    }

    /**
     * With 5 questions the last index is 4. A null list gives -1, which a non-negative position
     * never equals.
     */
    override fun isLastItem(): Boolean =
        strengthenViewModel.positionManager!!.position == (learnInfos?.size ?: 0) - 1
}
