/*
 * Mutable Gson target for one event's payload: image size, wrong and correct word lists, bounding
 * points and a nullable result value.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照纠错数据
 */
@Keep
class SnapStreamEventData : Serializable {
    var width = 0
    var height = 0
    var wrong: List<SnapResultWord>? = null
    var correct: List<SnapResultWord>? = null
    var bounding: List<BoundingPoint>? = null
    var result: Int? = null
}
