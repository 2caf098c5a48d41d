/*
 * Holds configured share entries, and xhsRandomOrNull picks one at random, or null when the list
 * is missing or empty.
 */
package com.zenritec.recite.ui.wordcard.share

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CheckInXhsShareResponse(
    val xiaohongshu: List<ShareResponse>? = null
) : Serializable {
    
    fun xhsRandomOrNull(): ShareResponse? {
        return xiaohongshu?.randomOrNull()
    }
    
}
