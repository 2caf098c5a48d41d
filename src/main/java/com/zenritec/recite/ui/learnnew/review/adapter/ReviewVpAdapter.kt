/*
 * Supplies a tabbed pager with one review-plan page per inner list of plans, so the page count is
 * plans.size; each page is built from its position alone and titled from a fixed list.
 */
package com.zenritec.recite.ui.learnnew.review.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.review.ReviewingWord
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter
import com.zenritec.recite.ui.learnnew.review.ReviewPlansFragment

class ReviewVpAdapter(fm: FragmentManager, val plans: List<List<ReviewingWord>>) :
    BaseTabAdapter(fm, plans.size, null) {

    /**
     * Five fixed titles, looked up by page position 0 to 4.
     */
    val titles by lazy {
        mutableListOf("Today", "2Day", "3Day", "4Day", "5Day")
    }

    override fun createFragment(position: Int): Fragment {
        return ReviewPlansFragment.newInstance2(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}
