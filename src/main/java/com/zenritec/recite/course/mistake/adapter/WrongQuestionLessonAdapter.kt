/*
 * Binds one row per lesson: the lesson name, plus a nested question list built fresh on each bind.
 * Clicks from every nested list go to one listener that is set from outside.
 */
package com.zenritec.recite.course.mistake.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.fn.ItemClickListener
import com.zenritec.recite.course.lessonreport.adapter.WrongReportQuestionAdapter
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question
import com.zenritec.recite.databinding.ItemWrongReportQuestionListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

/**
 * The wrong book of one part: one lesson per row, with a nested list of its questions (the rows of
 * the wrong report). Question clicks are passed up without their position.
 */
class WrongQuestionLessonAdapter : BaseBindingAdapter<ItemWrongReportQuestionListBinding, BaseQuestionResponse>() {

    /**
     * Read when a click happens, not when the row is bound, so a listener set after the rows are
     * bound still gets clicks. While it is null, clicks are dropped.
     */
    private var questionClickListener: ((Question) -> Unit)? = null

    fun setQuestionClickListener(listener: (Question) -> Unit) {
        questionClickListener = listener
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWrongReportQuestionListBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through
        // reflection. attachToParent is false because RecyclerView adds the row view itself.
        return ItemWrongReportQuestionListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemWrongReportQuestionListBinding
    }

    override fun viewBindingData(
        binding: ItemWrongReportQuestionListBinding,
        item: BaseQuestionResponse,
        position: Int
    ) {
        binding.tvLessonTitle.text = item.lessonName
        // A new nested adapter and layout manager are made on every bind, including when a
        // recycled row is rebound. Nothing from the row's previous lesson carries over.
        val questionAdapter = WrongReportQuestionAdapter()
        binding.rvQuestion.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvQuestion.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // list.
        binding.rvQuestion.isNestedScrollingEnabled = false
        binding.rvQuestion.adapter = questionAdapter
        questionAdapter.updateAll(item.questions)
        questionAdapter.itemClickEvent = ItemClickListener { question, _ ->
            questionClickListener?.invoke(question)
        }
    }
}
