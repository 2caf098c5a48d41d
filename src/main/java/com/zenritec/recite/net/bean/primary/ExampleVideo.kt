/*
 * Serializable video example with a URL, a cover URL and two text fields, all nullable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ExampleVideo : Serializable {
    var videoUrl:String? = null
    var videoCoverUrl:String? = null
    var exampleCn:String? = null
    var exampleEnLabel:String? = null
}
