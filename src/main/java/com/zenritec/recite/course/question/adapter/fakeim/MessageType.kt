/*
 * Numbers the four payload kinds 0 to 3, separately from the view-type numbers.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import androidx.annotation.Keep

@Keep
enum class MessageType(val msgType : Int) {
    COMMON_TEXT(0),
    TEXT(1),
    AUDIO(2),
    SCORE_CARD(3);
}
