/*
 * Enumerates three ways to show a word, each pairing an integer code with drawable and color
 * resource IDs; @Keep stops shrinkers removing or renaming it.
 */
package com.zenritec.recite.bookdetail.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.zenritec.recite.R

/**
 * 单词显示方式：仅英文、仅中文、中英文都显示
 */
@Keep
enum class WordShowType(
    val type: Int,
    @DrawableRes val activeIcon: Int,
    @ColorRes val activeTextColor: Int,
    @DrawableRes val enterIcon: Int
) {
    /**
     * All three entries share one active text colour, and their codes run 0 to 2 in declaration
     * order.
     */
    ONLY_EN(
        0,
        R.drawable.img_show_en_active,
        R.color.review_pop_active_text_color,
        R.drawable.icon_review_top_en
    ),
    ONLY_CN(
        1,
        R.drawable.img_show_cn_active,
        R.color.review_pop_active_text_color,
        R.drawable.icon_review_top_cn
    ),
    BOTH_EN_AND_CN(
        2,
        R.drawable.img_show_both_active,
        R.color.review_pop_active_text_color,
        R.drawable.icon_review_top_both_en_cn
    ),
}
