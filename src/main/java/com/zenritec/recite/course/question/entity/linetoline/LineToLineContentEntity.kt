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
