/*
 * Exam payload on BaseModel: the questions and matched words, plus purchase and availability
 * flags, a minutes value and counters.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolMatchingWordResponse

@Keep
class UnitExamResponse :  BaseModel(){
    var list: ArrayList<UnitExamQuestion>? = null
    var matchWords: List<MiddleSchoolMatchingWordResponse>? = null
    var purchased = false
    var available = false
    var minutes = 0
    var paperId:Int? = null

    var count = 0
    /**
     * Nullable but defaulting to 0 or false, so readers must still handle null.
     */
    var vipNum: Int? = 0

    var tested: Boolean? = false
    var testingNum: Int? = 0
}
