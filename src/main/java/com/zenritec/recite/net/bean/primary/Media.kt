/*
 * Serializable media entry with an integer type defaulting to 0, plus a nullable url, a cover URL
 * and two text fields.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Media : Serializable {
    var type:Int = 0
    var url:String? = null
    var videoCoverUrl:String? = null
    var exampleEnLabel:String? = null
    var exampleCn:String? = null
}
