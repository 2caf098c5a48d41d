/*
 * Maps each numeric content type, from 300 to 303, to the class that holds the data for that kind
 * of question: multiple choice, line matching, follow-up reading and explained video lessons.
 */
package com.zenritec.recite.course.question.entity

import androidx.annotation.Keep

import com.zenritec.recite.course.question.entity.followup.QuestionItemFollowUp
import com.zenritec.recite.course.question.entity.linetoline.LineToLineEntity
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.course.question.entity.videoclass.VideoExplicatedClass

@Keep
enum class QuestionType(val contentType: Int, val clzz: Class<*>) {
    MultipleChoice(300,  QuestionItemMultipleChoice::class.java),// 考试题 -  选择题
    LINE_TO_LINE(301, LineToLineEntity::class.java), // 考试题 - 连线题
    FOLLOWUP(302, QuestionItemFollowUp::class.java), // 考试题 - 跟读题
    VIDEO_EXPLICATED_CLASS(303, VideoExplicatedClass::class.java), // 讲解课
}
