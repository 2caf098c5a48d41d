/*
 * Serializable result entry; result defaults to 0, additional to false and detail to null, and
 * segmentType and stepType also appear on LearnReportRequest.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.recite.model.PrimaryLearnReadReportReq
import java.io.Serializable

@Keep
class LearnResultRequest : Serializable {
    var itemId:Long? = null
    var selectedList:List<String>? = null
    var result = 0
    var detail: PrimaryLearnReadReportReq? = null
    var segmentType:Int = 0
    var stepType: Int = 0
    var additional = false
}
