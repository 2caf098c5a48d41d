/*
 * Serializable matching-question item that carries its content plus mutable display state. It
 * starts NORMAL with no partner, with both indices at -1 and on the left side.
 */
package com.zenritec.recite.ui.teaching.bean

import androidx.annotation.Keep
import com.zenritec.recite.net.bean.primary.Meanings
import java.io.Serializable

/** 小学连线题的一个 item */
@Keep
class PrimaryLineToLineEntity : Serializable {
    var itemId: Long? = null
    var word: String? = null
    var type: Int? = null // LineItemViewType.viewType
    var meaning: String? = null
    var meanings: ArrayList<Meanings>? = null
    var url: String? = null // 图片
    var additional = false
    var chooseStatus: PrimaryLineClickStatus = PrimaryLineClickStatus.NORMAL // 点击状态
    var lastStatus: PrimaryLineClickStatus? = null
    var isLeftSide = true //是否是左边的item
    var otherSideEntity: PrimaryLineToLineEntity? = null // 另一边对应的 item
    var leftIndex = -1
    var rightIndex = -1

    /** 两侧同一个单词即为连对 */
    fun answerRight(other: PrimaryLineToLineEntity): Boolean {
        // Only the words are compared, so two items whose words are both null also count as a
        // correct match.
        return word == other.word
    }
}
