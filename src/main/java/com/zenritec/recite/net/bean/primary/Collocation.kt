/*
 * Holds a collocation's name and its word, both nullable and serializable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Collocation : Serializable {
    var name: String? = null
    var word: String? = null
}
