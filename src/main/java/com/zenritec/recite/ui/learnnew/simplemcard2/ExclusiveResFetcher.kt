package com.zenritec.recite.ui.learnnew.simplemcard2

import app.api.ApiHolder
import dn.b0_2
import dn.g0_2
import java.util.Optional
import question.Word
import app.wordbook.WordBookOverview

internal class ExclusiveResFetcher(private val info: Word?) :
    (Optional<WordBookOverview>) -> g0_2<out Boolean> {
    override fun invoke(bookInfo: Optional<WordBookOverview>): g0_2<out Boolean> {
        // Only book types 1 and 2 query the server, and others emit false. bookInfo must be
        // present, since get() throws when empty.
        if (bookInfo.get().type != 1 && bookInfo.get().type != 2) {
            return b0_2.just(
                false
            )
        }
        return ApiHolder.getReadApi()
            .getExclusiveRes(bookInfo.get().id, info?.word)
            .map(ExamPointAvailabilityChecker)
    }
}
