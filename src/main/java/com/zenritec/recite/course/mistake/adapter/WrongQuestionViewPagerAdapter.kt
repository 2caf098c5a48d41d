package com.zenritec.recite.course.mistake.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zenritec.recite.course.mistake.WrongQuestionFragment
import com.zenritec.recite.course.mistake.bean.WrongQuestionPart
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter

/**
 * One page per part of the wrong book, titled with the part's label; each page lists the part's
 * lessons.
 */
class WrongQuestionViewPagerAdapter constructor(
    fm: FragmentManager,
    val parts: List<WrongQuestionPart>
) : BaseTabAdapter(fm, parts.size, null) {

    override fun createFragment(position: Int): Fragment {
        return WrongQuestionFragment.newInstance(ArrayList(parts[position].lessonList.orEmpty()))
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return parts[position].labelName
    }
}
