/*
 * Mutable request body that reports a unit's exam answers with word lists and matched words,
 * tagged by book, unit, paper and plan; every field except unitId may be null.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolMatchingWordResponse
import com.zenritec.recite.ui.teaching.middle.entity.WordsRequest

@Keep
class UnitExamReportRequest {
    var bookId: String? = null
    var unitId: Long = 0
    var paperId:Int? = null
    var list: List<UnitExamAnswer>? = null
    var words: List<WordsRequest>? = null

    var matchWords: List<MiddleSchoolMatchingWordResponse>? = null
    var planId:String? = null

}
