/*
 * Maps score names to message levels by reading each level from MessageAnswerLevel.
 */
package com.zenritec.recite.course.question.entity

import androidx.annotation.Keep

@Keep
enum class ScoreType(val type: String, val fakeImMessageLevel: Int) {
    COME_ON("comeon", MessageAnswerLevel.COME_ON.level),
    GOOD("good", MessageAnswerLevel.GOOD.level),
    GREAT("great", MessageAnswerLevel.GREAT.level),
    /**
     * Declared before PERFECT even though its level, 3, is above PERFECT's 2, so ordinal order and
     * level order differ.
     */
    EXCELLENT("excellent", MessageAnswerLevel.EXCELLENT.level),
    PERFECT("perfect", MessageAnswerLevel.PERFECT.level);    //完美
}
