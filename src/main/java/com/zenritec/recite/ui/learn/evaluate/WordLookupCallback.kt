/*
 * Receives a dictionary lookup result for a word and logs a follow-up event through
 * WelnoRexUploader when the word was found. If it was not found and lowercasing changes the word,
 * it looks up the lowercased form through WordSearcher on the io-to-main schedulers. It logs that
 * form only if found, and sends nothing otherwise.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import app.wordbook.WordSearcher
import io.reactivex.Single
import question.Word
import app.recite.event.ActionType
import app.recite.event.WordEvent
import java.util.Locale
import com.zenritec.recite.base.rx.RxSchedulers
import app.welnorex.WelnoRexUploader

class WordLookupCallback(private val word: String) : Function1<Word?, Unit> {
    override fun invoke(result: Word?) {
        // A result counts as found only when it is non-null and its word field is non-empty.
        if (result != null && !TextUtils.isEmpty(result.word)) {
            WelnoRexUploader.uploadLog2(
                WordEvent.generateNormalWord(
                    word,
                    ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code
                )
            )
        } else {
            val lowerWord = word.lowercase(Locale.getDefault())
            // For example, "Hello" is retried as "hello". A word already in lowercase is not
            // retried, since the second lookup would repeat the first.
            if (word != lowerWord) {
                // A lookup error falls into the empty error handler, and nothing is logged.
                Single.fromCallable { WordSearcher.findWord(lowerWord) }
                    .compose(RxSchedulers.ioToMain<Word>())
                    .subscribe(
                        { data: Word? ->
                            if (data != null && !TextUtils.isEmpty(data.word)) {
                                WelnoRexUploader.uploadLog2(
                                    WordEvent.generateNormalWord(
                                        lowerWord,
                                        ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE.code
                                    )
                                )
                            }
                        },
                        { })
            }
        }
    }
}
