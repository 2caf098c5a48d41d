/*
 * Supplies one WordBookDetailFragment per BookDetailTab, titled with that tab's name, and fixes
 * the page count at construction from tabs.size.
 */
package com.zenritec.recite.bookdetail

import androidx.fragment.app.FragmentManager

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter

class WordsPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val tabs: List<BookDetailTab>
) : BaseTabAdapter(fragmentManager, tabs.size, null) {

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].getTabName()
    }

    override fun createFragment(position: Int): WordBookDetailFragment {
        // A fresh fragment is built from the tab at that position on each call.
        val wordBookList = tabs[position]
        return WordBookDetailFragment.newInstance(wordBookList)
    }
}
