/*
 * Serializable set of strengthen questions, nullable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Strengthen : Serializable {
    var questions: List<WordInfo>? = null
}
