/*
 * Carries a single nullable word string, with no other state or behavior.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ConsolidatingWord {
    var word: String? = null
}
