/*
 * Gives the explanation pager exactly two pages. Position 0 builds the ordinary page and position
 * 1 the high-score page, matching the tab titles and start index used by the activity.
 */
package com.zenritec.recite.ui.learn.plan.mode

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LearnModeVPAdapter(activity:FragmentActivity) : FragmentStateAdapter(activity)  {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return LearnModeExplanationFragment.newInstance(position==1)
    }

}
