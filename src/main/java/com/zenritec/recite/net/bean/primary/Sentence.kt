/*
 * Serializable pair of a word and a name.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Sentence : Serializable {
    var word: String? = null
    var name: String? = null
}
