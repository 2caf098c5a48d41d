/*
 * Serializable holder of one nullable paperId, kept intact by @Keep.
 */
package com.zenritec.recite.ui.teaching.middle.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MiddleSchoolReportResponse(
    val paperId: Int?
): Serializable {

}
