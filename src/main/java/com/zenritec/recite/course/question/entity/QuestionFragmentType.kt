/*
 * Numbers the question fragment layouts from 0 to 5, with one integer code for each layout.
 */
package com.zenritec.recite.course.question.entity

import androidx.annotation.Keep

@Keep
enum class QuestionFragmentType(val fragmentType:Int) {
    FRAGMENT_WORD_UP_DOWN(0),
    FRAGMENT_WORD_VIDEO(1),
    FRAGMENT_COMMON_AUDIO(2),
    FRAGMENT_COMMON_VIDEO(3),
    FRAGMENT_LINE_TO_LINE(4), //连线题
    FRAGMENT_FOLLOWUP(5); //跟读题
}
