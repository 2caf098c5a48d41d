/*
 * Holds one integer code per AI feature as compile-time constants, numbered 1 to 12 with no
 * repeats.
 */
package com.zenritec.recite.ui.ai.viewmodel.model

import androidx.annotation.Keep

@Keep
object AiFuncCode {
    // 伪真人对话
    const val DUO_TALK = 1
    const val LISTENING = 2
    const val COMPREHENSION = 3
    const val CLOZE_TEST = 4 // 完形填空
    const val CONTEXT_ARTICLE = 5 //上下文串联
    const val WRITING = 6 // 英语写作
    const val GRAMMAR = 7  // 语法生成
    const val VERB_TENSE_PRACTICE = 8 // 动词时态句子生成
    // 翻译机 | 9
    const val TRANSLATION = 9
    // 英语阅读助手 | 10
    const val READ_HELPER = 10
    // 主题练词 | 11
    const val THEME_WORD_CHALLENGE = 11

    const val ENGLISH_SELF_INTRODUCTION = 12 //英语自我介绍功能
}
