/*
 * Strengthen request body: plan, unit and an item-id list that starts empty.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class StrengthenRequest {
    var planId: String? = null
    var unitId: Long = 0
    var itemIds: ArrayList<Long> = ArrayList()
}
