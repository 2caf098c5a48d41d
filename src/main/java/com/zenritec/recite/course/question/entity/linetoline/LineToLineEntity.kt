/*
 * Holds one item of a line-matching question: its text, the index of its correct partner, its side
 * and position, its click state and whether it was ever answered wrongly. equalsItem compares only
 * the correct partner and the content, and noNeedUpdateWhenClick turns true once the state leaves
 * NORMAL.
 */
package com.zenritec.recite.course.question.entity.linetoline

import androidx.annotation.Keep
import androidx.room.Ignore

import java.io.Serializable

/** 连线题目内容 **/
@Keep
class LineToLineEntity : Serializable {
    var correctAnswer = 0 // 记录与其连线的正确答案的索引
    var content: String = "" // 显示的内容
    var originalIndex = 0 // 左边 或右边的索引
    @Ignore
    var chooseStatus: LineClickStatus = LineClickStatus.NORMAL// 点击状态
    var isWrongAnswered = false //是否答错过
    fun equalsItem(other: LineToLineEntity): Boolean {
        return this.correctAnswer == other.correctAnswer && this.content == other.content
    }

    val noNeedUpdateWhenClick: Boolean
        get() {
            //非普通状态时点击不需要刷新
            return this.chooseStatus != LineClickStatus.NORMAL
        }

    var isLeftSide = true //是否是左边的item
    var otherSideContent: String? = null// 另一边连线的内容
}
