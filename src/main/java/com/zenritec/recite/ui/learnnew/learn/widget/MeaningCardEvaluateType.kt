/*
 * Three meaning-card evaluation kinds, each carrying a fixed integer code.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import androidx.annotation.Keep

@Keep
enum class MeaningCardEvaluateType(val type: Int) {

    REAL_PERSON_PRO(0),
    PRO_GUIDANCE(1),
    PRO_DEEP_DIVE(2)
}
