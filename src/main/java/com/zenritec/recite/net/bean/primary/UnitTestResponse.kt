/*
 * Result of one unit's test; existExam starts true, score 0.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class UnitTestResponse : BaseModel() {
    var existExam = true
    var unitId: String? = null
    var score = 0
    var bookId: String? = null
}
