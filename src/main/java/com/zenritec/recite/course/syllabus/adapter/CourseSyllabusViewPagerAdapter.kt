/*
 * Shows each part of a course syllabus as a page in a tabbed pager, with one CoursePartFragment
 * per part and the part's lessonLabel as the tab title. The page count comes from the parts list
 * given at construction.
 */
package com.zenritec.recite.course.syllabus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zenritec.recite.course.syllabus.bean.CourseSyllabus
import com.zenritec.recite.course.syllabus.fragment.CoursePartFragment
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter

class CourseSyllabusViewPagerAdapter constructor(
    fm: FragmentManager,
    mData: CourseSyllabus
) : BaseTabAdapter(fm, mData.parts.size, null) {
    /**
     * Reassigning syllabus does not change the page count already passed to the base adapter.
     */
    var syllabus: CourseSyllabus = mData

    override fun createFragment(position: Int): Fragment {
        val part = syllabus.parts[position]
        return CoursePartFragment.createFragment(
            part,
            syllabus.currentLearnLabelIndex == position
        )
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return syllabus.parts[position].lessonLabel
    }
}
