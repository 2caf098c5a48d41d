/*
 * BaseModel subclass whose only own field is a nullable hash string.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class LearnReportData : BaseModel() {
    var hash: String? = null
}
