/*
 * Defines the fixed set of word-list PDF templates, each pairing a Chinese title and description
 * with a preview drawable and an isSupportSnap flag; declaration order sets each constant's
 * ordinal and the order of values().
 */
package com.zenritec.recite.bookdetail.vm

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zenritec.recite.R

@Keep
enum class PdfModule(
    val typeName: String,
    val desc: String,
    @DrawableRes val imageSrc: Int,
    val isSupportSnap: Boolean
) {
    /**
     * Only this constant, WORD_KING and WORD_KING_PRO pass true for isSupportSnap.
     */
    SUPER_SCHOLAR(
        "超能学霸自测词表",
        "沿虚线对折，支持自测「中英互译」",
        R.drawable.pdf_module_1,
        true
    ),
    CLASSIC_MINIMALIST("经典极简速记词表", "一页显示更多单词", R.drawable.pdf_module_2, false),
    EBBINGHAUS("艾宾浩斯高效记忆词表", "专注记忆曲线，按时自测", R.drawable.pdf_module_3, false),
    LITTLE_CALLIGRAPHER("小书法家手抄词表", "反复抄写，加深印象", R.drawable.pdf_module_4, false),
    WORD_KING("万词王默写词表", "依据词义、单词首字母写出单词", R.drawable.pdf_module_5, true),
    WORD_KING_PRO("万词王默写词表（Pro）", "依据词义写出单词", R.drawable.pdf_module_6, true)
}
