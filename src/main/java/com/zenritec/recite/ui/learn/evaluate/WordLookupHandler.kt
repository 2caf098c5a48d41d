/*
 * Error handler that ignores the throwable and looks up the lowercase form of the word in the
 * local word lookup. If it finds a non-empty entry, it uploads a follow-up-on-sentence practice
 * event for that word.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import io.reactivex.Single
import app.recite.event.ActionType
import app.recite.event.WordEvent
import question.Word
import com.zenritec.recite.base.rx.RxSchedulers
import app.wordbook.WordSearcher
import app.welnorex.WelnoRexUploader

/**
 * 单词的小写形式能在本地查到时，记录一条跟读例句事件
 */
class WordLookupHandler(private val word: String) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // For example, "Apple" becomes "apple" and is looked up, while "apple" does no lookup.
        val lowerWord = word.lowercase()
        // 若源字符串已为小写，转成小写后和原字符串相等，不再查询
        if (word != lowerWord) {
            Single.fromCallable {
                fetchWord(lowerWord)
            }.compose(RxSchedulers.ioToMain())
                .subscribe({ localWord ->
                    if (localWord != null && !TextUtils.isEmpty(localWord.word)) {
                        val wordEvent = WordEvent.generateNormalWord(lowerWord, ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code)
                        WelnoRexUploader.uploadLog2(wordEvent)
                    }
                }, {
                    // 查询失败，忽略
                })
        }
    }

    companion object {

        /**
         * This calls the word searcher directly on the calling thread; the handler above runs it
         * through fromCallable.
         */
        fun fetchWord(word: String): Word? {
            return WordSearcher.findWord(word)
        }
    }
}
