/*
 * Serializable wrapper around a single nullable url string.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PicData : Serializable {
    var url:String? = null
}
