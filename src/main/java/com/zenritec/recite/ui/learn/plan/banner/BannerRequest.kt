/*
 * Serializable holder for the same three values that getBannerList takes as query parameters.
 */
package com.zenritec.recite.ui.learn.plan.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BannerRequest(val  position: Int = 21, val market:String? = null, val bookId:Int? = null):Serializable {
}
