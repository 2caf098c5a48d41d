package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 图片元数据
 */
@Keep
class PicMetadata(
    val width: Int = 0,
    val height: Int = 0
) : Serializable
