/*
 * Per-word outcome: an overall and a strengthen average score plus meaning, spell and
 * pronunciation breakdowns. strengthenAvgScore is Long while avgScore is Int.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudyResult {
    /** 累计评分 */
    var avgScore = 0

    /** 强化练习 累计评分 */
    var strengthenAvgScore: Long = 0
    var meaning: ReportStudyMeaning? = null
    var spell: ReportStudySpell? = null
    var pronunciation: ReportStudyPronunciation? = null
}
