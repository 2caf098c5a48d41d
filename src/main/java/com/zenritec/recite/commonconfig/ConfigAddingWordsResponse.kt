/*
 * Holds the server's word-list capacity limits, with getters that fall back to the built-in
 * constants whenever a field arrives null.
 */
package com.zenritec.recite.commonconfig

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ConfigAddingWordsResponse(
    val maxWordCount: Int? = DEFAULT_MAX_PER_CAPACITY,
    val maxUploadWordCount: Int? = DEFAULT_MAX_WORD_CAPACITY
): Serializable {

    companion object {
        const val DEFAULT_MAX_PER_CAPACITY = 4000       // 单词或句子最大个数
        const val DEFAULT_MAX_WORD_CAPACITY = 2000  // 上传词书单次最大个数
    }

    /**
     * Reads maxUploadWordCount, so a null upload limit yields 2000.
     */
    fun getMaxPerCapacity() = maxUploadWordCount ?: DEFAULT_MAX_WORD_CAPACITY

    /**
     * Reads maxWordCount, so a null here yields 4000.
     */
    fun getMaxWordCapacity() = maxWordCount ?: DEFAULT_MAX_PER_CAPACITY
}
