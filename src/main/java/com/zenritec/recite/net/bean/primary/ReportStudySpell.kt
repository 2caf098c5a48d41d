/*
 * Pairs the study-phase and strengthen-phase tallies for spelling; either may be null.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudySpell {
    var study: ReportStudyStudy? = null
    var strengthen: ReportStudyStrengthen? = null
}
