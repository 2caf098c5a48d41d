/*
 * Lists the click states of a line-matching item, each with a status code from -1 to 3 and the
 * background drawable shown for it.
 */
package com.zenritec.recite.course.question.entity.linetoline

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.zenritec.recite.R

/** 连线题点击状态*/
@Keep
enum class LineClickStatus(val status:Int, @DrawableRes val bg:Int) {
    /**
     * LineToLineEntity starts in NORMAL and treats any other state as not needing a refresh on
     * click.
     */
    NORMAL(-1, R.drawable.item_line_to_line_choose_normal),// 默认
    PENDING_CHOOSE(0, R.drawable.item_line_to_line_pending_choose),// 待选择
    CHOSEN_RIGHT(1, R.drawable.item_line_to_line_chosen_right), // 选的正确
    CHOSEN_WRONG(2, R.drawable.item_line_to_line_chosen_wrong), // 选的错误
    CHOSEN_END(3, R.drawable.item_line_to_line_chosen_end) // 选择完毕，也是正确的
}
