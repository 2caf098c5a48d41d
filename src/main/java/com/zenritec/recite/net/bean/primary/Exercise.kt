/*
 * Exercise record extending BaseModel; its ids, score fields, status and counts are integers that
 * all default to zero.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class Exercise : BaseModel(){
    var type = 0
    var bookId = 0
    var unitId = 0
    var scoreLevel= 0
    var score = 0
    var status = 0
    var totalCount = 0
    var finishCount = 0
}
