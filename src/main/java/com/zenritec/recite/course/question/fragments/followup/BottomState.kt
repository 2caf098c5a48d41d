/*
 * Bottom audio-bar states, each paired with an integer code and kept by @Keep.
 */
package com.zenritec.recite.course.question.fragments.followup

import androidx.annotation.Keep

@Keep
enum class BottomState(val state: Int) {
    STATE_RECORDING(2),// 正在录音
    // 再说一次
    STATE_AGAIN(4)
}
