/*
 * Codes sent as bizType: SNAP sends 5, GYM_IMPROVE sends 6.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import androidx.annotation.Keep

@Keep
enum class TrialType(val type: Int) {
    SNAP(5),
    GYM_IMPROVE(6)
}
