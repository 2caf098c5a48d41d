/*
 * Holds one word entry for a video-brush list, where an optional, replaceable resource supplies
 * the video URL and liked state.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.annotation.Keep
import question.Word
import app.recite.model.WordResource
import app.word.model.WordItem2

@Keep
class VideoBrushItem(
    var resource: WordResource?,
    val word: Word,
    val primaryWord: WordItem2?,
    val content: CharSequence,
    val meaningCn: String,
    var hasCollected: Boolean = false,
    var hasCollectStatusSet: Boolean = false
) {
    /**
     * Returns null unless a resource is set and its entryTestUrl is non-empty.
     */
    fun getUrlOrNull(): String? {
        return if (resource != null && !resource?.entryTestUrl.isNullOrEmpty()) {
            resource!!.entryTestUrl
        } else {
            null
        }
    }

    val hasLiked: Boolean
        get() = resource != null && resource!!.isMediaFavouriteStatus

    /**
     * True exactly when getUrlOrNull returns non-null.
     */
    val hasVideo: Boolean
        get() = resource != null && !resource?.entryTestUrl.isNullOrEmpty()
}
