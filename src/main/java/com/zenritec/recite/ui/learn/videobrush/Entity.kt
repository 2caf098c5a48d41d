/*
 * Builds a WordsVideoRequest from words, giving each its tagId and the meaning ids of the first
 * WordItem whose word text matches.
 */
package com.zenritec.recite.ui.learn.videobrush

import question.Word
import app.word.WordItem

fun List<Word>.convert2WordsVideoRequest(wrappers: List<WordItem>): WordsVideoRequest {
    val wordTags = map {
        val primaryWord = wrappers.firstOrNull { wrapper ->
            wrapper.word.word == it.word
        }
        WordTagList(it.word, it.tagId).apply {
            meaningIds = primaryWord?.primaryWord?.meaningIds
        }
    }
    return WordsVideoRequest(wordTags)
}
