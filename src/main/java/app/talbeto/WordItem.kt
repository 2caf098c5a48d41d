package app.talbeto

import app.question.Word
import app.ui.TextSource

interface WordItem:TextSource {
    /**
     * 保存这个单词
     */
    fun saveLocalWord(word:Word?)
}
