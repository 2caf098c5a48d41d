/*
 * Adapts a word entry to WordItem: str reads straight from word, so changing word changes str, and
 * saveLocalWord only stores the given Word, null included, in localWord.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.talbeto.WordItem
import question.Word
import java.io.Serializable

@Keep
class Distractors : WordItem, Serializable {
    var word: String? = null
    var wordZH: String? = null
    var meaningIds: ArrayList<Int>? = null
    override val str: String?
        get() = word

    var meanings: List<Meanings>? = null
    var localWord: Word? = null

    override fun saveLocalWord(localWord: Word?) {
        this.localWord = localWord
    }
}
