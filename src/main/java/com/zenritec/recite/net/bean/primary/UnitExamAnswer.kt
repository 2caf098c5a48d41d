/*
 * Pairs a question id with its selected answer and content type.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class UnitExamAnswer {
    //题目id
    var id: Long = 0
    var answer: SelectResult? = null
    var contentType = 0
}
