/*
 * Score with right and answer counts for the study phase, shaped like ReportStudyStrengthen.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudyStudy {
    var score = 0
    var rightTimes = 0
    var answerTimes = 0
}
