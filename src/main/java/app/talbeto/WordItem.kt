/*
 * A TextSource that can also save a possibly null Word locally.
 */
package app.talbeto

import question.Word
import app.ui.TextSource

interface WordItem:TextSource {
    /**
     * 保存这个单词
     */
    fun saveLocalWord(word:Word?)
}
