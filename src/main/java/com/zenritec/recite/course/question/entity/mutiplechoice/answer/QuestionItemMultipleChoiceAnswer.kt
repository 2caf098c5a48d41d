package com.zenritec.recite.course.question.entity.mutiplechoice.answer

import androidx.annotation.Keep

/**
 * 选中的QuestionItem选项答案
 */
@Keep
class QuestionItemMultipleChoiceAnswer(
    val answeredIndex: Int  //回答的选项Index
)
