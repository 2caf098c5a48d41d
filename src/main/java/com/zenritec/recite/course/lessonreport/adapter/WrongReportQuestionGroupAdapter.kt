/*
 * Renders one row per lesson group with the lesson name as its title. Each row holds a nested
 * vertical list driven by a fresh WrongReportQuestionAdapter filled with the group's units. Taps
 * in that nested list are passed up through questionClickListener with the question only, dropping
 * its position.
 */
package com.zenritec.recite.course.lessonreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.fn.ItemClickListener
import com.zenritec.recite.course.lessonreport.bean.WrongQuestionResultGroup
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question
import com.zenritec.recite.databinding.ItemWrongReportQuestionListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class WrongReportQuestionGroupAdapter : BaseBindingAdapter<ItemWrongReportQuestionListBinding, WrongQuestionResultGroup>() {

    /**
     * Read inside the nested click lambda at tap time, so it can be assigned or changed after rows
     * are bound.
     */
    var questionClickListener: ((Question) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWrongReportQuestionListBinding {
        // Inflates through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        return ItemWrongReportQuestionListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemWrongReportQuestionListBinding
    }

    override fun viewBindingData(
        binding: ItemWrongReportQuestionListBinding,
        item: WrongQuestionResultGroup,
        position: Int
    ) {
        binding.tvLessonTitle.text = item.lessonName
        // Every bind creates a new inner adapter and layout manager, so a recycled row never keeps
        // the previous group's questions.
        val questionAdapter = WrongReportQuestionAdapter()
        binding.rvQuestion.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvQuestion.setHasFixedSize(true)
        // Turning off nested scrolling keeps the inner list from scrolling on its own inside the
        // outer list.
        binding.rvQuestion.isNestedScrollingEnabled = false
        binding.rvQuestion.adapter = questionAdapter
        questionAdapter.updateAll(item.units)
        // Any tap on a question reaches the owner as the question alone.
        questionAdapter.itemClickEvent = ItemClickListener { question, _ ->
            questionClickListener?.invoke(question)
        }
    }
}
