/*
 * Holds the display and state data for one spoken-answer option: texts, media urls, its place in
 * the question set and a click counter. Setting isChosen to true adds one to clickTimes, and the
 * derived flags read that counter.
 */
package com.zenritec.recite.course.question.entity

import androidx.annotation.Keep

/** 口语 展示项数据*/
@Keep
open class OralOption {
    var isRightAnswer: Boolean = false
    var isChosen = false
        set(value) {
            field = value
            if (value) {
                this.countClick()
            }
        }
    var enText: String? = null

    var textUp: String? = null

    var textDown: String? = null

    var showUpTextFirst: Boolean = false // 显示Title

    var textWordType: String? = null// 词的词性
    var audioUrl: String? = null//录音播放url
    var videoUrl: String? = null// 视频播放url

    fun countClick() {
        this.clickTimes++
    }

    /**
     * With clickTimes at 1, shouldShowDialog and hasOptionClicked are both true and
     * clickedMoreThanOnce is still false.
     */
    val shouldShowDialog: Boolean
        get() {
            return this.clickTimes >= 1
        }
    val hasOptionClicked: Boolean
        get() {
            return this.clickTimes != 0
        }

    var clickTimes = 0  //选项被选中的次数
    var isPlayingAudio = false    // 选项是否正在播放音频
    var isLastQuestion = false //是否是最后一道题目
    var questionIndex: Int? = null // 第几道题目的选项
    var optionIndex: Int? = null // 第几道题目的第几个

    val clickedMoreThanOnce: Boolean
        get() {
            return this.clickTimes > 1
        }
}
