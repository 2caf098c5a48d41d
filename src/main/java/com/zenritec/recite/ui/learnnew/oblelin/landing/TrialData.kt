/*
 * Result of searchTrial: status, remaining and total trial counts, business type and a sale page
 * string.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class TrialData(
    val status: Int = 0,
    val trialRemainNum: Int = 0, // 剩余次数
    val trialLimitNum: Int = 0, // 总次数
    val bizType: Int = 0,
    val salePage: String = ""
) : Serializable
