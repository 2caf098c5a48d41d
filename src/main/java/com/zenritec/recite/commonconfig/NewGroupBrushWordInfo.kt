/*
 * The getUfoInfo payload: an icon and a page URL, both nullable.
 */
package com.zenritec.recite.commonconfig

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NewGroupBrushWordInfo: Serializable {

    var page_url : String? = null

    var ufo_icon : String? = null
}
