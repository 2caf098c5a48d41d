/*
 * Serializable word entry with its meanings and mutable display flags. It is compared by value
 * across all five fields, including the flags.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SnapResultWord(
    /*单词*/
    val word: String?,
    /*单词释义*/
    val meanings: List<String>?,
    var isFirstPart: Boolean? = false,
    var isCorrect: Boolean? = false,
    var isPlaying: Boolean? = false
) : Serializable {

    // 重写 equals 方法
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnapResultWord) return false

        // The flags take part in equality, so changing one on an instance changes its equals and
        // hashCode results. Don't mutate a word while it is a key in a hash-based map or set.
        if (word != other.word) return false
        if (meanings != other.meanings) return false
        if (isFirstPart != other.isFirstPart) return false
        if (isCorrect != other.isCorrect) return false
        if (isPlaying != other.isPlaying) return false

        return true
    }

    // 重写 hashCode 方法
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination; a null field adds 0, matching equals, which
        // treats two nulls as equal.
        var result = word?.hashCode() ?: 0
        result = 31 * result + (meanings?.hashCode() ?: 0)
        result = 31 * result + (isFirstPart?.hashCode() ?: 0)
        result = 31 * result + (isCorrect?.hashCode() ?: 0)
        result = 31 * result + (isPlaying?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads a null isPlaying as not playing.
     */
    val isRealPlaying get() = isPlaying ?: false
}
