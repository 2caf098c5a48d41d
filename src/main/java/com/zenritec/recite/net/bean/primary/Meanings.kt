/*
 * Serializable meaning record whose id defaults to 0 and whose text fields are nullable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Meanings : Serializable {
    var id = 0
    var character: String? = null
    var meaningCn: String? = null
}
