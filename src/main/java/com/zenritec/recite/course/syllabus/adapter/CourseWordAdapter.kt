/*
 * Shows a list of plain word strings, one per row, in a single text view. A tap on that text sends
 * the word and its position to the base adapter's itemClickEvent. Rows are inflated by
 * reflectively calling the generated binding's inflate method.
 */
package com.zenritec.recite.course.syllabus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenritec.recite.databinding.ItemCourseWordBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class CourseWordAdapter : BaseBindingAdapter<ItemCourseWordBinding, String>() {
    // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseWordBinding {
        return ItemCourseWordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemCourseWordBinding
    }

    override fun viewBindingData(binding: ItemCourseWordBinding, item: String, position: Int) {
        binding.tvWord.text = item
        // The listener sits on the text view, not the row root, and unlike the lesson rows it has
        // no debounce, so quick repeated taps each fire an event.
        binding.tvWord.setOnClickListener {
                itemClickEvent?.onItemClick(item, position)
        }
    }
}
