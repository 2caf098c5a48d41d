/*
 * Maps the integer media type codes to video or audio questions.
 */
package com.zenritec.recite.course.question.fragments.followup

import androidx.annotation.Keep

/**
 * 题目类型
 */
@Keep
enum class FollowUpQuestionType(val type: Int) {
    VIDEO(1),//视频类型
    AUDIO(2)//音频类型
}
