/*
 * Serializable request: unitId, segmentType and stepType default to 0, the ids are nullable Longs,
 * and result holds LearnResultRequest entries.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LearnReportRequest : Serializable {
    var planId: String? = null
    var unitId: Int = 0
    var itemId: Long? = null
    var segmentType: Int = 0
    var stepType: Int = 0
    var result: ArrayList<LearnResultRequest>? = null
    var itemIds:List<Long>? = null
}
