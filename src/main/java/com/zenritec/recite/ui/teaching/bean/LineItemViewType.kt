package com.zenritec.recite.ui.teaching.bean

import androidx.annotation.Keep

/** 连线题 item 的显示类型：文字 / 图片 */
@Keep
enum class LineItemViewType(val viewType: Int) {
    TXT(0),
    IMAGE(1)
}
