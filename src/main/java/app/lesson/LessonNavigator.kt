/*
 * A process-wide singleton walks through the parts of one CourseLesson and opens an activity for
 * each part in turn. start records the lesson, the index of the part already reached and the
 * display fields. Each openNextPart call moves partIndex forward by one and launches the screen
 * chosen by that part's partType. When no lesson is set, or the last part has been passed,
 * openNextPart runs onFinished and resets.
 */
package app.lesson

import android.content.Context
import com.zenritec.recite.course.facetoface.FakeFaceToFaceActivity
import com.zenritec.recite.course.lessonreport.LessonReportActivity
import com.zenritec.recite.course.question.SpokenQuestionActivity
import com.zenritec.recite.course.syllabus.bean.CourseLesson
import com.zenritec.recite.course.videoclass.VideoClassActivity

class LessonNavigator {

    private var currentLesson: CourseLesson? = null
    /**
     * This is the index of the part opened last; -1 means none yet, so the next openNextPart opens
     * part 0.
     */
    var partIndex = 0
        private set

    var lessonLabel = ""
        private set
    var isReview = false
        private set

    /**
     * This is 0 when no lesson is set.
     */
    val currentPartType get() = currentLesson?.parts?.get(partIndex)?.partType ?: 0

    fun reset() {
        currentLesson = null
        partIndex = -1
    }

    fun openNextPart(context: Context, onFinished: (() -> Unit)? = null) {
        val lesson = currentLesson
        // Example: with 3 parts, a partIndex of 2 meets 2 >= 3 - 1, so the lesson finishes; a
        // partIndex of 1 is raised to 2 and opens the last part. Any index below -1 also finishes.
        if (lesson == null || partIndex < -1 || partIndex >= lesson.parts.size - 1) {
            onFinished?.invoke()
            reset()
            return
        }

        lesson.parts[++partIndex].apply {
            // Types 1 and 4 share the question screen and types 2 and 3 share the video screen.
            // Any other type opens nothing, although partIndex has already moved on.
            when (partType) {
                0 -> LessonReportActivity.start(
                    ctx = context,
                    courseId = courseId,
                    lessonId = lessonId
                )

                1, 4 -> {
                    SpokenQuestionActivity.actionStart(
                        context = context,
                        courseId = courseId,
                        lessonId = lessonId,
                        partId = partId
                    )
                }

                2, 3 -> VideoClassActivity.start(
                    context = context,
                    courseId = courseId,
                    lessonId = lessonId,
                    partId = partId,
                    moduleName = partName
                )

                5 -> {
                    FakeFaceToFaceActivity.actionStart(
                        context = context,
                        courseId = courseId,
                        lessonId = lessonId,
                        partId = partId
                    )
                }
            }
        }
    }

    /**
     * Since openNextPart increments before indexing, passing -1 here makes the next openNextPart
     * open part 0.
     */
    fun start(lesson: CourseLesson, partIndex: Int, lessonLabel: String, isReview: Boolean = false) {
        this.currentLesson = lesson
        this.partIndex = partIndex
        this.lessonLabel = lessonLabel
        this.isReview = isReview
    }

    companion object {

        /**
         * The instance is created on the first getInstance; lazy's default mode synchronizes
         * creation, so only one instance is built.
         */
        private val instanceLazy = lazy { LessonNavigator() }

        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

}
