/*
 * Serializable word record with ids, US and GB phonetics, and meanings, plus text helpers.
 */
package app.word.model

import app.review.model.WordMeaning
import java.io.Serializable

class WordItem2 : Serializable {
    var itemId = 0L
    var wordId = 0L
    var wordBookItemId = 0L
    var word: String? = null

    //多音字时有多个音标
    var phoneticUs //美音
            : List<String>? = null
    var phoneticGb //英音
            : List<String>? = null
    var meanings: List<WordMeaning>? = null
    var meaningIds
            : List<Long>? = null

    /**
     * Prefers the first US phonetic and falls back to the first GB one; null when both are null or
     * empty.
     */
    fun getDefaultPhonetic(): String? = phoneticUs?.firstOrNull() ?: phoneticGb?.firstOrNull()
    /**
     * Each meaning becomes character followed by meaningCn, joined with ";"; null when meanings is
     * null.
     */
    fun getMeaningStr(): String? = meanings?.joinToString(";") { it.character + it.meaningCn }
}
