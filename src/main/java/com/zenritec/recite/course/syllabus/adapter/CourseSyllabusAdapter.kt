/*
 * Binds course chapters, each row showing the chapter title above a nested list of its lessons
 * with its own CourseSyllabusLessonAdapter. Only the chapter matching learningChapterId, and only
 * while curLearning is true, passes learningLessonId on to its lesson adapter. Lesson clicks come
 * back out through this adapter's itemClickEvent.
 */
package com.zenritec.recite.course.syllabus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.course.syllabus.bean.CourseChapter
import com.zenritec.recite.databinding.ItemCourseSyllabusBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class CourseSyllabusAdapter(
    private var curLearning: Boolean,
    private val learningChapterId: Long,
    private val learningLessonId: Long
) : BaseBindingAdapter<ItemCourseSyllabusBinding, CourseChapter>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseSyllabusBinding {
        return ItemCourseSyllabusBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(binding: ItemCourseSyllabusBinding, data: CourseChapter, position: Int) {
        // The listener is read into a local once per bind, so lesson clicks use the listener that
        // was set at bind time.
        val clickEvent = itemClickEvent
        binding.tvChapterTitle.text = data.chapterName
        // A new layout manager and lesson adapter are created on every bind. Nested scrolling is
        // turned off so that the outer list does the scrolling.
        binding.rvLessons.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvLessons.setHasFixedSize(true)
        binding.rvLessons.setNestedScrollingEnabled(false)
        // Chapters that do not match get -1L as their learning lesson id.
        val lessonAdapter = CourseSyllabusLessonAdapter(if (curLearning && learningChapterId == data.chapterId) learningLessonId else -1L)
        binding.rvLessons.adapter = lessonAdapter
        // a lesson click is reported as a click on its chapter, with the lesson's position
        lessonAdapter.setOnClickEvent { lesson, position1 ->
            clickEvent?.onItemClick(data, position1)
        }
        lessonAdapter.updateAll(data.lessons)
    }
}
