/*
 * Maps six option slots, in declaration order, to drawable resources, and @Keep keeps the enum
 * through code shrinking.
 */
package com.zenritec.recite.course.question.fragments.word

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zenritec.recite.R

@Keep
internal enum class OptionBg(@DrawableRes val res: Int) {
    OPTION_1(R.drawable.question_blur_1),
    OPTION_2(R.drawable.question_blur_2),
    OPTION_3(R.drawable.question_blur_3),
    OPTION_4(R.drawable.question_blur_4),
    OPTION_5(R.drawable.question_blur_5),
    OPTION_6(R.drawable.question_blur_6)
}
