/*
 * Holds four nullable color strings, a start and an end for a top mask and a bottom mask. They are
 * compared and hashed by value, which lets Picture compare its slots field by field.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep

@Keep
class PictureColors(var topARGBStart:String?=null,var topARGBEnd:String?=null,
                    var bottomARGBStart:String?=null,var bottomARGBEnd:String?=null) : java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureColors) return false

        if (topARGBStart != other.topARGBStart) return false
        if (topARGBEnd != other.topARGBEnd) return false
        if (bottomARGBStart != other.bottomARGBStart) return false
        if (bottomARGBEnd != other.bottomARGBEnd) return false

        return true
    }

    /**
     * Combines the four strings in declaration order with multiplier 31, null as 0, matching
     * equals.
     */
    override fun hashCode(): Int {
        var result = topARGBStart?.hashCode() ?: 0
        result = 31 * result + (topARGBEnd?.hashCode() ?: 0)
        result = 31 * result + (bottomARGBStart?.hashCode() ?: 0)
        result = 31 * result + (bottomARGBEnd?.hashCode() ?: 0)
        return result
    }


}
