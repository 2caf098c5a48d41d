/*
 * Turns the current word book into a one-value stream of whether the exclusive-resource endpoint
 * has exam content for the word.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import app.api.ApiHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Optional
import question.Word
import app.wordbook.WordBookOverview

internal class ExclusiveResFetcher(private val info: Word?) :
    (Optional<WordBookOverview>) -> ObservableSource<out Boolean> {
    override fun invoke(bookInfo: Optional<WordBookOverview>): ObservableSource<out Boolean> {
        // Only book types 1 and 2 call the API and all others emit false; get() throws on an empty
        // Optional.
        if (bookInfo.get().type != 1 && bookInfo.get().type != 2) {
            return Observable.just(
                false
            )
        }
        return ApiHolder.getReciteApi()
            .getExclusiveRes(bookInfo.get().id, info?.word)
            .map(ExamPointAvailabilityChecker)
    }
}
