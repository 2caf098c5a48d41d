/*
 * Binds course syllabus lessons into list rows and gives each row one of three looks: locked (lock
 * icon, grey title, taps ignored), finished (finished label and image) or open (to-learn label).
 * Rows are built by reflectively calling the generated binding's inflate method. The row whose
 * lessonId equals learningId also shows the learning marker. Taps on open rows pass through a
 * debounce wrapper to the base adapter's itemClickEvent.
 */
package com.zenritec.recite.course.syllabus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.syllabus.bean.CourseSyllabusLesson
import com.zenritec.recite.databinding.ItemCourseSyllabusLessonBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

/**
 * learningId defaults to -1, so by default the learning marker appears only on a lesson whose id
 * is -1.
 */
class CourseSyllabusLessonAdapter constructor(private val learningId: Long = -1) : BaseBindingAdapter<ItemCourseSyllabusLessonBinding, CourseSyllabusLesson>() {
    // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseSyllabusLessonBinding {
        // Passing false returns the row unattached, leaving the parent list to attach it.
        return ItemCourseSyllabusLessonBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemCourseSyllabusLessonBinding
    }

    override fun viewBindingData(
        binding: ItemCourseSyllabusLessonBinding,
        item: CourseSyllabusLesson,
        position: Int
    ) {
        binding.tvLessonTitle.text = item.lessonName
        // lockOpenState 0: lesson still locked; learnState 2: lesson finished
        if (item.lockOpenState == 0) {
            binding.iconLock.visibility = View.VISIBLE
            binding.tvLearnFinished.visibility = View.GONE
            binding.tvToLearn.visibility = View.GONE
            binding.ivFinished.visibility = View.GONE
        } else {
            // Any learnState other than 2 counts as still to learn, so those rows show the
            // to-learn label.
            if (item.learnState == 2) {
                binding.iconLock.visibility = View.GONE
                binding.tvLearnFinished.visibility = View.VISIBLE
                binding.tvToLearn.visibility = View.GONE
                binding.ivFinished.visibility = View.VISIBLE
            } else {
                binding.iconLock.visibility = View.GONE
                binding.tvLearnFinished.visibility = View.GONE
                binding.tvToLearn.visibility = View.VISIBLE
                binding.ivFinished.visibility = View.GONE
            }
        }

        binding.tvLessonTitle.setColor(if (item.lockOpenState == 0) R.color.color_text_grey_lv1 else R.color.color_text_title_main)
        binding.tvLearning.visibility = if (item.lessonId == learningId) View.VISIBLE else View.GONE
        // Binding a row again replaces its listener, so the click always reports the item and
        // position from the latest bind.
        binding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // Locked rows still take the debounced tap but send no event.
            if (item.lockOpenState != 0)
                itemClickEvent?.onItemClick(item, position)
        }))
    }
}
