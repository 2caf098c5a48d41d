/*
 * Serializable request listing words; updateBrushWords fills belongId and belongType before
 * sending.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WordsVideoRequest(val words:List<WordTagList>): Serializable {
    var belongId: Long ?= null
    var belongType: Int ?= null
}
