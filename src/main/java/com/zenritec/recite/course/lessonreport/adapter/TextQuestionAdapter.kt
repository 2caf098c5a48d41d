/*
 * Shows each string item in a single text view. When the adapter is built with isWord true, which
 * is the default, every row is drawn in bold.
 */
package com.zenritec.recite.course.lessonreport.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.databinding.ItemLessonReportTextBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class TextQuestionAdapter (val isWord : Boolean = true) : BaseBindingAdapter<ItemLessonReportTextBinding, String>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLessonReportTextBinding {
        // Inflates through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        return ItemLessonReportTextBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemLessonReportTextBinding
    }

    override fun viewBindingData(
        binding: ItemLessonReportTextBinding,
        item: String,
        position: Int
    ) {
       binding.tvQuestion.text = item

        // isWord is fixed per adapter instance, so all rows of one adapter get the same typeface.
        // There is no branch that resets the typeface to normal.
        if (isWord) {
            binding.tvQuestion.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }
}
