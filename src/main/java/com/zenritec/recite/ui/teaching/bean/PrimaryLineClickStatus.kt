/*
 * Each state carries a numeric status, drawables for text and image items, and whether a Lottie
 * animation plays. Both drawables are the same resource in every state, and only CHOSEN_RIGHT
 * turns the animation on.
 */
package com.zenritec.recite.ui.teaching.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zenritec.recite.R

/** 小学连线题点击状态 */
@Keep
enum class PrimaryLineClickStatus(
    val status: Int,
    @DrawableRes val bg: Int,
    @DrawableRes val imgBg: Int,
    val showLottie: Boolean
) {
    NORMAL(-1, R.drawable.item_line_to_line_choose_normal, R.drawable.item_line_to_line_choose_normal, false),// 默认
    PENDING_CHOOSE(0, R.drawable.item_line_to_line_pending_choose, R.drawable.item_line_to_line_pending_choose, false),// 待选择
    CHOSEN_RIGHT(1, R.drawable.item_line_to_line_chosen_right, R.drawable.item_line_to_line_chosen_right, true), // 选的正确
    CHOSEN_WRONG(2, R.drawable.item_line_to_line_chosen_wrong, R.drawable.item_line_to_line_chosen_wrong, false), // 选的错误
    CHOSEN_END(3, R.drawable.item_line_to_line_chosen_end, R.drawable.item_line_to_line_chosen_end, false) // 选择完毕，也是正确的
}
