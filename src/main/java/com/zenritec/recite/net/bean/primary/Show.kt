/*
 * Serializable holder for a single word to display.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Show : Serializable {
    /**
     * word : ball
     */
    var word: String? = null
}
