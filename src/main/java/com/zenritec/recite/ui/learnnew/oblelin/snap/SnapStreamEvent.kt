package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照纠错数据模型
 */
@Keep
data class SnapStreamEvent(
    val code: Int,// 状态码
    val data: SnapStreamEventData? = null,// 宽、高及识别结果
    val msg: String? = null
) : Serializable
