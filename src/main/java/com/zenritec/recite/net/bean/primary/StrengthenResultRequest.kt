/*
 * Mutable holder for one question's result report, with an optional nested detail object; every
 * field defaults to null or zero.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.recite.model.PrimaryLearnReadReportReq

@Keep
class StrengthenResultRequest {
    var itemId: Long? = null
    var questionType = 0
    var questionId = 0
    var result = 0
    var detail: PrimaryLearnReadReportReq? = null
}
