package com.zenritec.recite.ui.learn.evaluate

import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import permission2.PermissionHelper

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    var path: String? = null
    private var isRecording = false
    private lateinit var binding: ActivityEvaluateBinding
    private lateinit var evaluateResultController: EvaluateResultController


    override fun getContentViewResId() = R.layout.activity_evaluate

    override fun getLayoutType() = 1

    // Permission granted: retry the read action that asked for it
    override fun onGranted(list: MutableList<String>?) {
        binding.readContainer.performClick()
    }

    override fun onCancel() {}

    /**
     * Denial leaves the read action untried; only onGranted clicks the read container again.
     */
    override fun onDenied() {}

    private fun scrollToPosition(i2: Int) {
        binding.recycler.scrollToPosition(i2)
    }

    /**
     * True while a recording runs or the result list is visible, so either state counts as busy.
     */
    fun recordingOrShowingResult(): Boolean = isRecording || evaluateResultController.isRecyclerVisible()

    companion object
}
