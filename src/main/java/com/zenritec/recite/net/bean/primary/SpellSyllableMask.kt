/*
 * Serializable spelling task: masked text with its option list and answer list.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SpellSyllableMask : Serializable {
    var maskedText: String? = null
    var options: List<String>? = null
    var answers: List<String>? = null
}
