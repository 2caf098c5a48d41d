/*
 * Nests itself: sentence and collocation are further Deformation objects, so the structure can
 * recurse, and every field starts as null.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class Deformation {
    var text:String? = null
    var texts:List<String>? = null
    var sentence: Deformation? = null
    var collocation: Deformation? = null
    var word: String? = null
    var name: String? = null
    var picture: String? = null
}
