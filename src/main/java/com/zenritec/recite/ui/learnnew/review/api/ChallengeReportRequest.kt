/*
 * Serializable challenge report with a source id defaulting to 20 and a finish time stamped at
 * construction.
 */
package com.zenritec.recite.ui.learnnew.review.api

import androidx.annotation.Keep
import com.zenritec.recite.utils.TimeUtils
import java.io.Serializable

@Keep
class ChallengeReportRequest (
    val sourceId: Int = 20,
    val finishTime: Long = TimeUtils.getNowMillis()
)  : Serializable{}
