/*
 * Four Gym drill modes, each with a string key and a picture index; sentence modes share 0 and
 * phrase modes share 1.
 */
package com.zenritec.recite.ui.learn.detail.review.gym

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class GymImproveType(
    val type: String,
    //定义图片的类型，sentence使用0，phrase使用1
    val pictureIndex: Int,
) : Serializable {
    EXAM_SENTENCE("exam_sentence", 0),//单词默写，句子模式
    EXAM_PHRASE("exam_phrase", 1),//单词默写，短语模式
    CONTEXT_SENTENCE("context_sentence", 0),//单词造句
    CONTEXT_PHRASE("context_phrase", 1),//短语造句
}
