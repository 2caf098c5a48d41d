/*
 * Maps each of the four pager positions to a new WordCardListFragment for one WordCardType, in the
 * same order as the tab titles in WordCardFragment.
 */
package com.zenritec.recite.ui.wordcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WordCardFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WordCardListFragment.newInstance(WordCardType.LIKE)
            1 -> WordCardListFragment.newInstance(WordCardType.HOT)
            2 -> WordCardListFragment.newInstance(WordCardType.ROOT)
            3 -> WordCardListFragment.newInstance(WordCardType.LEVELED_READING)
            else -> throw IllegalArgumentException(" WordCardFragmentAdapter unsupport position $position")
        }
    }

    override fun getItemCount(): Int {
        // Must stay in step with the four positions handled in createFragment.
        return 4
    }
}
