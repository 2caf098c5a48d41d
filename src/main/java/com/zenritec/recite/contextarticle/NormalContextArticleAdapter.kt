/*
 * Pages one NormalContextArticleFragment per BookDetailTab. The page count is fixed from tabs.size
 * at construction, and each position indexes tabs for both the fragment and its title, so the list
 * must keep that size.
 */
package com.zenritec.recite.contextarticle

import androidx.fragment.app.FragmentManager
import com.zenritec.recite.bookdetail.BookDetailTab
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter

class NormalContextArticleAdapter(
        val fragmentManager: FragmentManager,
        val tabs: List<BookDetailTab>
) : BaseTabAdapter(
        fragmentManager,
        tabs.size,
        null
){
    override fun createFragment(position: Int): NormalContextArticleFragment{
        val tab = tabs[position]
        // The position is passed along with the tab so the fragment knows its index.
        return NormalContextArticleFragment.newInstance(tab, position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].getTabName()
    }
}
