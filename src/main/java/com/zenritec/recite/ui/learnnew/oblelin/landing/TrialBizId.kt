/*
 * Values sent as bizId; SNAP has none, so the query leaves it out.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import androidx.annotation.Keep

@Keep
enum class TrialBizId(val id: Int?) {
    SNAP(null),
    GYM_IMPROVE_SENTENCE(2),
    GYM_IMPROVE_PHASE(1)
}
