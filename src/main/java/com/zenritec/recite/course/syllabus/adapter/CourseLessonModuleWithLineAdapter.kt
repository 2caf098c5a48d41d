/*
 * Binds each LessonModule as one row of a vertical timeline, with a connector line above and below
 * a point, the module title, and one status marker. The row takes one of four looks, checked in
 * order: learnState 0 is locked and grey; partType 0 shows the "check" label; learnState 2 shows
 * the finished label and icon; any other state shows "to learn". In that last case the row reads
 * the next item in mData, so the colour of its bottom line depends on its neighbour. Clicks reach
 * itemClickEvent through a debounced listener, and only for modules that are not locked.
 */
package com.zenritec.recite.course.syllabus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.syllabus.bean.LessonModule
import com.zenritec.recite.databinding.ItemCourseLessonContentBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class CourseLessonModuleWithLineAdapter : BaseBindingAdapter<ItemCourseLessonContentBinding, LessonModule>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseLessonContentBinding {
        return ItemCourseLessonContentBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(binding: ItemCourseLessonContentBinding, data: LessonModule, position: Int) {
        // The first row hides its top line and the last row hides its bottom line; a list of one
        // row shows neither line.
        binding.topLine.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.bottomLine.visibility = if (position < mData.size - 1) View.VISIBLE else View.GONE
        // learn state 0: module not yet unlocked
        if (data.learnState == 0) {
            binding.lessonFrame.tvLessonTitle.setTextColor(binding.root.findColor(R.color.color_text_grey_lv1))
            binding.topLine.setBackgroundColor(binding.topLine.findColor(R.color.color_lesson_line))
            // Both lines take the grey colour, which is resolved from the top line's context.
            binding.bottomLine.setBackgroundColor(binding.topLine.findColor(R.color.color_lesson_line))
            binding.point.setBackgroundResource(R.drawable.course_lesson_line_point_gray)
            binding.lessonFrame.iconLock.visibility = View.VISIBLE
            binding.lessonFrame.tvToLearn.visibility = View.GONE
            binding.lessonFrame.tvLearnFinished.visibility = View.GONE
            binding.lessonFrame.ivFinished.visibility = View.GONE
        } else {
            binding.lessonFrame.tvLessonTitle.setTextColor(binding.root.findColor(R.color.color_text_title_main))
            binding.topLine.setBackgroundColor(binding.topLine.findColor(R.color.color_6060e8))
            binding.lessonFrame.iconLock.visibility = View.GONE
            // partType is checked before learnState 2, so a partType 0 module shows the check
            // label even when it is finished.
            if (data.partType == 0) {
                binding.bottomLine.setBackgroundColor(binding.topLine.findColor(R.color.color_6060e8))
                binding.point.setBackgroundResource(R.drawable.course_lesson_line_point1)
                binding.lessonFrame.tvToLearn.visibility = View.GONE
                binding.lessonFrame.tvLearnFinished.visibility = View.VISIBLE
                binding.lessonFrame.ivFinished.visibility = View.GONE
                binding.lessonFrame.tvLearnFinished.text = binding.root.context.getString(R.string.to_check)
            } else if (data.learnState == 2) {
                binding.bottomLine.setBackgroundColor(binding.topLine.findColor(R.color.color_6060e8))
                binding.point.setBackgroundResource(R.drawable.course_lesson_line_point1)
                binding.lessonFrame.tvToLearn.visibility = View.GONE
                binding.lessonFrame.tvLearnFinished.visibility = View.VISIBLE
                binding.lessonFrame.tvLearnFinished.text = binding.root.context.getString(R.string.learn_finish)
                binding.lessonFrame.ivFinished.visibility = View.VISIBLE
            } else {
                val isRecommend = position < itemCount - 1 &&
                        (mData[position + 1] as LessonModule).learnState == 0
                binding.bottomLine.setBackgroundColor(binding.topLine.findColor(if (!isRecommend) R.color.color_6060e8 else R.color.color_lesson_line))
                binding.point.setBackgroundResource(R.drawable.course_lesson_line_point)
                binding.lessonFrame.tvToLearn.visibility = View.VISIBLE
                binding.lessonFrame.tvLearnFinished.visibility = View.GONE
                binding.lessonFrame.ivFinished.visibility = View.GONE
                binding.lessonFrame.tvToLearn.text = binding.root.context.getString(R.string.to_learn)
            }
        }
        binding.lessonFrame.tvLessonTitle.text = data.partName
        // The listener is replaced on every bind, so the captured data and position always match
        // the row as it is now bound.
        binding.lessonFrame.root.setOnClickListener(DebounceClickListener({
            // Taps on locked modules are swallowed, though the debounce still applies to them.
            if (data.learnState != 0)
                itemClickEvent?.onItemClick(data, position)
        }))
    }
}
