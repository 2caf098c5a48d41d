package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 手写文字区域的一个顶点（图片坐标）
 */
@Keep
class BoundingPoint(
    val x: Float = 0f,
    val y: Float = 0f
) : Serializable
