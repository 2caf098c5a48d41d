/*
 * Grades the feedback of animated messages, giving each level, from -1 up to 3, its drawable;
 * ScoreType reads these levels.
 */
package com.zenritec.recite.course.question.entity

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.zenritec.recite.R

/**
 * 动画消息的分级
 */
@Keep
enum class MessageAnswerLevel(val level: Int, @DrawableRes val drawable:Int) {
    COME_ON(-1, R.drawable.icon_fake_im_come_on),
    GOOD(0, R.drawable.icon_fake_im_good),
    GREAT(1, R.drawable.icon_fake_im_great),
    PERFECT(2, R.drawable.icon_fake_im_perfect),
    EXCELLENT(3, R.drawable.icon_fake_im_excellent);
}
