/*
 * Top-level report reply carrying one plan and its strengthen question set, both nullable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class ReportStudyResponse : BaseModel() {
    var planInfo: ReportStudyPlanInfo? = null
    var strengthen: Strengthen? = null
}
