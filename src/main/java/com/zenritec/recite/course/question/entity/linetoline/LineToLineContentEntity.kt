package com.zenritec.recite.course.question.entity.linetoline

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Serializable, so every entity held in left and right must stay Serializable too.
 */
@Keep
class LineToLineContentEntity : Serializable {
    /*连线题目的左边*/
    var left: List<LineToLineEntity>? = null

    /*连线题目的右边*/
    var right: List<LineToLineEntity>? = null

    var correctReviewTip: String? = null // 答对提示语
    var correctTip:String? = null// 答题正确的时候弹窗提示
    var reviewTip:String? = null// 答题错误的时候弹窗提示
}

/**
 * Rows for the two-column grid: left[0], right[0], left[1], right[1], ... A shorter side leaves
 * the rest of the longer side at the end.
 */
fun interleave(entity: LineToLineContentEntity): List<LineToLineEntity> {
    val left = entity.left.orEmpty()
    val right = entity.right.orEmpty()
    val result = ArrayList<LineToLineEntity>(left.size + right.size)
    for (i in 0 until maxOf(left.size, right.size)) {
        left.getOrNull(i)?.let { result.add(it) }
        right.getOrNull(i)?.let { result.add(it) }
    }
    return result
}
