/*
 * Lists wrong questions one per row: the unit name, then a summary line with the unit type, how
 * many times the question was answered and its correct rate. A tap anywhere on the row is
 * debounced and passes the question and its position to itemClickEvent.
 */
package com.zenritec.recite.course.lessonreport.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question
import com.zenritec.recite.databinding.ItemMistakeListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

@SuppressLint("SetTextI18n")
class WrongReportQuestionAdapter : BaseBindingAdapter<ItemMistakeListBinding, Question>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMistakeListBinding {
        // Inflates through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        return ItemMistakeListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemMistakeListBinding
    }

    override fun viewBindingData(
        binding: ItemMistakeListBinding,
        item: Question,
        position: Int
    ) {
        binding.tvQuestion.text = item.unitName
        // Example: a unitTypeName of "T", a totalAnswerNum of 3 and a correctRate of 50 give "T
        // 做过3次 正确率：50%". The rate is printed as given, with a percent sign added.
        binding.tvQuestionType.text = "${item.unitTypeName} 做过${item.totalAnswerNum}次 正确率：${item.correctRate}%"
        // The whole row is clickable, not just the text.
        binding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
            itemClickEvent?.onItemClick(item,position)
        }))
    }

}
