/*
 * Extension helpers that turn a lesson's or module's learnState and lockOpenState codes from
 * LearnStateConstants into labels and flags.
 */
package lesson.state

import com.zenritec.recite.course.syllabus.bean.CourseSyllabusLesson
import com.zenritec.recite.course.syllabus.bean.LessonModule
import lesson.state.LearnStateConstants.LEARN_STATE_LEARNED
import lesson.state.LearnStateConstants.LEARN_STATE_LEARNING
import lesson.state.LearnStateConstants.LEARN_STATE_UNLEARN
import lesson.state.LearnStateConstants.LOCK_STATE_LOCKED

/**
 * Learning maps to the '去学习' label and learned to '已学完'; unlearned and any unknown code give an
 * empty string.
 */
fun CourseSyllabusLesson.stateName() = when (learnState) {
    LEARN_STATE_LEARNING -> "去学习"
    LEARN_STATE_LEARNED -> "已学完"
    else -> ""
}

fun CourseSyllabusLesson.locked() = lockOpenState == LOCK_STATE_LOCKED

fun CourseSyllabusLesson.learned() = learnState == LEARN_STATE_LEARNED

fun LessonModule.learned() = learnState == LEARN_STATE_LEARNED

fun LessonModule.locked() = learnState == LEARN_STATE_UNLEARN
