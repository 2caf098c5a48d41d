/*
 * Supplies a ViewPager2 with one prebuilt fragment per question and keys each page by the hash of
 * its question id, so removed pages can be dropped. The fragments list and the id list stay
 * index-aligned, and removeFragment takes the same index out of both before telling the pager.
 */
package com.zenritec.recite.course.question.adapter.viewpager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zenritec.recite.course.question.entity.createQuestionFragments
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse

/**
 * 小节共用题目的vp的adapter
 */
class QuestionVPAdapter(var context: FragmentActivity, var questions: List<BaseQuestionResponse.Question>)
    : FragmentStateAdapter(context) {
    private var fragmentHashCodes: MutableList<Long> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()

    init {
        fragmentHashCodes = mutableListOf()
        fragments = mutableListOf()
        fragments = questions.createQuestionFragments().toMutableList()
        // Item ids are questionId.hashCode() widened to Long, kept in the same order as the
        // fragments.
        fragmentHashCodes = questions.map {
            it.questionId.hashCode().toLong()
        }.toMutableList()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance instead of a new one, and replaces its arguments with the
        // page position under KEY_INDEX.
        val fragment = fragments[position]
        fragment.arguments = Bundle().apply {
            putInt("KEY_INDEX", position)
        }
        return fragment
    }

    fun removeFragment(position: Int) {
        fragments.removeAt(position)
        fragmentHashCodes.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * FragmentStateAdapter keeps saved state only for ids reported here, so the fragment of a
     * removed question is discarded.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragmentHashCodes.contains(itemId)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragmentHashCodes[position]
    }


}
