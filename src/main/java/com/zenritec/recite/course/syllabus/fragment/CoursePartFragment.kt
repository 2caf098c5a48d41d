/*
 * Shows one syllabus part as a single vertical list made from a ConcatAdapter: an optional
 * trial-lesson block, then a lesson-count header, then the chapter list. The part travels as a
 * Serializable argument from createFragment and is read back in initView. initRV then builds the
 * adapters, and initData fills the chapter adapter, so initView must run before initData. Tapping
 * a normal lesson opens CourseLessonActivity, while a trial lesson opens it in trial mode. A
 * delayed scroll then brings the current chapter and lesson into view.
 */
package com.zenritec.recite.course.syllabus.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.extensions.fragmentExtraWithDefault
import com.zenritec.recite.course.extensions.scrollToLinearPos
import com.zenritec.recite.course.syllabus.CourseLessonActivity
import com.zenritec.recite.course.syllabus.adapter.CourseSyllabusAdapter
import com.zenritec.recite.course.syllabus.adapter.CourseSyllabusLessonAdapter
import com.zenritec.recite.course.syllabus.bean.CourseChapter
import com.zenritec.recite.course.syllabus.bean.CourseSyllabusLesson
import com.zenritec.recite.course.syllabus.bean.CourseSyllabusPart
import com.zenritec.recite.course.syllabus.vm.CourseSyllabusViewModel
import com.zenritec.recite.databinding.FragmentCoursePartBinding
import com.zenritec.recite.databinding.ItemCourseSyllabusBinding
import com.zenritec.recite.databinding.ItemSyllabusCountHeaderBinding
import app.util.fn.ItemClickListener
import com.torlalin.enviornment.utils.ScreenUtils2

class CoursePartFragment :
    BaseVMFragment<FragmentCoursePartBinding, CourseSyllabusViewModel>() {

    companion object Factory {
        const val INTENT_PARAM_COURSE_PART = "coursePart"
        const val INTENT_PARAM_LEARNING = "cur_learning"
        /**
         * Stores both values under the constant keys. curLearning is read back through
         * fragmentExtraWithDefault, so a missing flag counts as false.
         */
        fun createFragment(
            courseSyllabusPart: CourseSyllabusPart,
            curLearning: Boolean,
        ): CoursePartFragment {
            var args = Bundle()
            args.putSerializable(INTENT_PARAM_COURSE_PART, courseSyllabusPart)
            args.putSerializable(INTENT_PARAM_LEARNING, curLearning)
            return CoursePartFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var coursePart: CourseSyllabusPart
    private val curLearning: Boolean by fragmentExtraWithDefault(INTENT_PARAM_LEARNING, false)

    private lateinit var syllabusAdapter: CourseSyllabusAdapter
    private var trialLessonAdapter: SingleViewAdapter<ItemCourseSyllabusBinding>? = null

    /**
     * Finds the tapped lesson by indexing the chapter's lessons with the position inside that
     * chapter, so the position must be a valid index into item.lessons.
     */
    private val lessonClickEvent: ItemClickListener<CourseChapter> =
        ItemClickListener<CourseChapter> { item, itemInPosition ->
            var lessonItem = item.lessons[itemInPosition]
            CourseLessonActivity.start(
                requireContext(),
                coursePart.courseId,
                lessonItem.lessonId,
                coursePart.lessonLabel,
            )
        }

    override fun initView(savedInstanceState: Bundle?) {

        // The cast fails with an exception if the argument is missing or is not a
        // CourseSyllabusPart.
        coursePart = arguments?.get(INTENT_PARAM_COURSE_PART) as CourseSyllabusPart

        initRV()
    }

    private fun initRV() {
        binding.rvSyllabus.layoutManager = LinearLayoutManager(requireContext())
        var concatAdapter = ConcatAdapter()

        // The trial block is added only when freeLesson is non-null, which shifts every later
        // adapter position by one.
        coursePart.freeLesson?.let { freeLessonPart ->
            trialLessonAdapter =
                SingleViewAdapter(ItemCourseSyllabusBinding::class.java) { item ->
                    item.tvChapterTitle.text = freeLessonPart.chapterName
                    item.rvLessons.layoutManager = LinearLayoutManager(binding.root.context)
                    item.rvLessons.setHasFixedSize(true)
                    // Turning off nested scrolling on the inner list lets the outer rvSyllabus
                    // handle scrolling.
                    item.rvLessons.isNestedScrollingEnabled = false
                    val adapter = CourseSyllabusLessonAdapter(-1)
                    item.rvLessons.adapter = adapter
                    adapter.setItemClickEvent { trialLesson, inPosition ->
                        openLesson(trialLesson, inPosition)
                    }
                    adapter.updateAll(freeLessonPart.lessons)

                }
            trialLessonAdapter?.let { concatAdapter.addAdapter(it) }
        }

        // Uses lessonNumDesc when it is present. Otherwise it sums the lessons over all chapters:
        // chapters with 3 and 4 lessons give 7, and no chapters give 0.
        val syllabusCountAdapter = SingleViewAdapter(ItemSyllabusCountHeaderBinding::class.java) { item ->
            item.tvLessonCount.text = coursePart.lessonNumDesc ?: ("共" + (coursePart.chapters?.sumOf { it.lessons.size } ?: 0) + "节课")
        }
        concatAdapter.addAdapter(syllabusCountAdapter)

        syllabusAdapter = CourseSyllabusAdapter(
            curLearning,
            coursePart.currentLearnChapterId,
            coursePart.currentLearnLessonId
        ).apply {
            setOnClickEvent(lessonClickEvent)
        }
        concatAdapter.addAdapter(syllabusAdapter)

        binding.rvSyllabus.adapter = concatAdapter
        // The scroll is posted on the list and runs 200 ms after the adapter is attached, not at
        // once.
        binding.rvSyllabus.postDelayed({ scrollToCurLearning() }, 200)
    }

    /**
     * Always opens the lesson with trialMode set to true.
     */
    private fun openLesson(
        trialLesson: CourseSyllabusLesson,
        inPosition: Int
    ) {
        CourseLessonActivity.start(
            requireContext(),
            coursePart.courseId,
            trialLesson.lessonId,
            coursePart.lessonLabel,
            trialMode = true
        )
    }

    /**
     * Finds the current chapter, then the current lesson inside it. If the chapter is not found,
     * lessonIndex stays -1.
     */
    private fun scrollToCurLearning() {
        var chapterIndex = coursePart.chapters.indexOfFirst { chapter -> chapter.chapterId == coursePart.currentLearnChapterId }
        var lessonIndex = -1
        if (chapterIndex >= 0) {
            lessonIndex = coursePart.chapters[chapterIndex].lessons.indexOfFirst { lesson -> lesson.lessonId == coursePart.currentLearnLessonId }
        }

        // No scroll happens when the current lesson is among the first five lessons of the first
        // chapter. This also covers chapter 0 with a lesson that is not found.
        if (chapterIndex == 0) {
            if (lessonIndex < 5) {
                return
            }
        }

        if (chapterIndex < 0 || lessonIndex < 0) {
            return
        }

        // Skip the count header and, when present, the trial lesson item
        binding.rvSyllabus.scrollToLinearPos(
            chapterIndex + (if (coursePart.freeLesson == null) 1 else 2),
            -ScreenUtils2.dp2px(85f) * lessonIndex
        )
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentCoursePartBinding {
        // Calls the binding's static inflate(inflater, container, false) through reflection, so
        // the view is not attached to the container here.
        return FragmentCoursePartBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentCoursePartBinding
    }

    override fun createViewModel(): CourseSyllabusViewModel {
        return CourseSyllabusViewModel()
    }

    /**
     * Depends on initRV having already created syllabusAdapter.
     */
    override fun initData() {
        syllabusAdapter.updateAll(coursePart.chapters)
    }
}
