/*
 * Serializable word entry whose three texts default to empty strings rather than null, while
 * meanings may be null.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DisInfo : Serializable {
    var word: String = ""
    var keyText: String = ""
    var showText: String = ""
    var meanings: List<Meanings>? = null
}
