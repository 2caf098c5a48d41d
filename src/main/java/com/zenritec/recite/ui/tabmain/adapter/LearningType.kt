/*
 * Menu entry kinds for LearningItem.type; @Keep holds the constant names through code shrinking.
 */
package com.zenritec.recite.ui.tabmain.adapter

import androidx.annotation.Keep

/**
 * 学习界面菜单项类型
 */
@Keep
enum class LearningType {
    RECORD,
    NOTEBOOK,
    VOICE_WORK,
    ART_PINYIN,
    LEARNING_HISTORY,    // 学习履历
    VOCABULARY,          // 词库
    REMIND_LEARNING,     // 提醒学习
    SETTINGS             // 设置
}
