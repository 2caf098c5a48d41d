/*
 * Integer view types that FakeIMEntity.getFakeItemViewType returns, one per row kind, with -1 for
 * an entity holding no payload.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import androidx.annotation.Keep

@Keep
enum class FakeIMItemViewType(val viewType: Int) {
    SEND_TXT(0),      // 发送的文本消息
    RECEIVE_TXT(1),   // 接收的文本消息
    INSERT_TXT(2),    // 插入的文本消息
    SEND_AUDIO(3),    // 发送的音频消息
    RECEIVE_AUDIO(3), // 接收到的音频消息
    RECEIVE_SCORE_CARD(4),
    UNSUPPORTED_TYPE(-1)
}
