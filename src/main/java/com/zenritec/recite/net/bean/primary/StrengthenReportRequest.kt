/*
 * Strengthen report body: plan, unit, item ids and per-item results. itemIds starts empty while
 * result stays null until set.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class StrengthenReportRequest {
    var planId: String? = null
    var unitId: Long = 0
    var itemIds: ArrayList<Long> = ArrayList()
    var result: ArrayList<StrengthenResultRequest>? = null
}
