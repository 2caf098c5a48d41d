package com.zenritec.recite.course.question.entity

import androidx.annotation.Keep

/**
 * choiceType is an explicit number starting at 1, not the ordinal.
 */
@Keep
enum class QuestionChoiceType(val choiceType:Int) {
    WORD_TITLE_IMAGE(1),  //单词 标题UP+下选项图片

    WORD_TITLE_CN(2),  //单词 中文标题

    WORD_VIDEO_TITLE_EN_OPTION_CN(3),    //单词视频 单词标题，中文选择输扫描

    WORD_VIDEO_TITLE_NONE_OPTION_EN(4), //单词视频 无标题，英文选择视频

    WORD_VIDEO_TITLE_NONE_OPTION_CN(5),   //单词视频 无标题，中文选择视频

    COMMON_TITLE_AUDIO(6), //音频播放多选题

    COMMON_TITLE_VIDEO(7);  //视频播放多选题


}
