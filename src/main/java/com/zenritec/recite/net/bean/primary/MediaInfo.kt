/*
 * Media descriptor whose type, tagged @MediaType, defaults to 1, with a nullable url and cover
 * URL.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class MediaInfo {
    @MediaType
    var type = 1
    var url:String? = null
    var videoCoverUrl:String? = null
}
