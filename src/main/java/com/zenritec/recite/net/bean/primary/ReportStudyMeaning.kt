/*
 * Pairs nullable study and strengthen sections, kept from code shrinking.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudyMeaning {
    var study: ReportStudyStudy? = null
    var strengthen: ReportStudyStrengthen? = null
}
