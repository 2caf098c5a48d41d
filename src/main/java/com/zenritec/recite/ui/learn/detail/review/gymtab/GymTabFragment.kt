/*
 * Shows one of two child tabs in container_gym_tab and switches between them by the daily plan
 * mode of TodayLearningDataManager. initView registers GymFragment and PrimaryGymFragment with a
 * TabSwitcher and picks the first tab from the current mode. Each onResume calls refresh on the
 * view model, which sets primaryState, and the observer in initData reselects the tab to match.
 */
package com.zenritec.recite.ui.learn.detail.review.gymtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.TabSwitcher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.databinding.GymTabFragmentBinding
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager

class GymTabFragment : BaseVMFragment<GymTabFragmentBinding, GymTabViewModel>() {

    companion object {
        private const val TAG_PRIMARY = "tag_primary"
        private const val TAG_NORMAL = "tag_normal"
    }

    private lateinit var fm: TabSwitcher

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.updatePlanInfo()
        fm = TabSwitcher(context, childFragmentManager, R.id.container_gym_tab)
        fm.addTab(TAG_NORMAL, GymFragment::class.java, null)
        fm.addTab(TAG_PRIMARY, PrimaryGymFragment::class.java, null)
        if (TodayLearningDataManager.getInstance().isDailyPlanMode) {
            fm.selectTab(TAG_PRIMARY)
        } else {
            fm.selectTab(TAG_NORMAL)
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun initData() {
        super.initData()
        // The observer reads fm, so it depends on initView having assigned that lateinit field
        // before primaryState first emits; true selects the primary tab and false the normal one.
        viewModel.primaryState.observe(this) {
            if (it) {
                fm.selectTab(TAG_PRIMARY)
            } else {
                fm.selectTab(TAG_NORMAL)
            }
        }
    }


    /**
     * Passing false to inflate keeps the new view detached from container; attaching it is left to
     * the caller.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): GymTabFragmentBinding {
        // Inflates the generated binding through its static inflate method
        return GymTabFragmentBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as GymTabFragmentBinding
    }

    override fun createViewModel(): GymTabViewModel {
        return GymTabViewModel()
    }


}
