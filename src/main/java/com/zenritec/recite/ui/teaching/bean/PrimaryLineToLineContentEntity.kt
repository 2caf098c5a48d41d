/*
 * Serializable holder of the two item columns; either side stays null until assigned.
 */
package com.zenritec.recite.ui.teaching.bean

import androidx.annotation.Keep
import java.io.Serializable

/** 小学连线题目：左右两侧 */
@Keep
class PrimaryLineToLineContentEntity : Serializable {
    var left: List<PrimaryLineToLineEntity>? = null
    var right: List<PrimaryLineToLineEntity>? = null
}
