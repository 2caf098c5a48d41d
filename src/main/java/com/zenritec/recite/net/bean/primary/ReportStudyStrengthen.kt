/*
 * Score with right and answer counts for the strengthen phase, shaped like ReportStudyStudy.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudyStrengthen {
    var score = 0
    var rightTimes = 0
    var answerTimes = 0
}
