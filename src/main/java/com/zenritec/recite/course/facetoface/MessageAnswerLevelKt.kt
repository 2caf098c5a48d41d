/*
 * Maps an integer to the MessageAnswerLevel with that level, else the first declared constant.
 */
package com.zenritec.recite.course.facetoface

import com.zenritec.recite.course.question.entity.MessageAnswerLevel

fun fromLevel(level: Int): MessageAnswerLevel {
    return MessageAnswerLevel.values().firstOrNull { it.level == level }
        ?: MessageAnswerLevel.values()[0]
}
