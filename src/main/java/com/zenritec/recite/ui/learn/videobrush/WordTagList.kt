/*
 * Serializable word-and-tag entry, optionally carrying meaning ids, listed in WordsVideoRequest.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WordTagList(val word: String, val tagId: Int):Serializable {
    var meaningIds: List<Long> ?= null
}
