/*
 * Hosts a single QuestionContainerFragment inside R.id.flow_content through a TabSwitcher, with
 * the root view inflated from FragmentFlowBinding.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.TabSwitcher
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentFlowBinding

class SegmentFragment : BaseLearningFragment() {

    var tabManager: TabSwitcher? = null
    lateinit var binding: FragmentFlowBinding

    override fun getRootViewResource(): Int {
        return -1
    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The switcher and its tab are created only once per instance, so a later initView call
        // reselects the existing tab instead of adding it again.
        if (tabManager == null) {
            tabManager = TabSwitcher(context, childFragmentManager, R.id.flow_content)
            tabManager!!.addTab(
                "QuestionContainerFrag",
                QuestionContainerFragment::class.java,
                null
            )
        }
        tabManager!!
            .selectTab("QuestionContainerFrag")
    }

    companion object {
        const val TAG = "SegmentFragment"
    }
}
