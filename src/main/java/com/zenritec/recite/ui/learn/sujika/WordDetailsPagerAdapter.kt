/*
 * Supplies the four pages of the word-detail pager, creating a new WordGroupFragment for each
 * position from 0 to 3.
 */
package com.zenritec.recite.ui.learn.sujika

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WordDetailsPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Fixed count; createFragment must handle every position below it, and anything else throws.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WordGroupFragment()
            1 -> WordGroupFragment()
            2 -> WordGroupFragment()
            3 -> WordGroupFragment()
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }
}
