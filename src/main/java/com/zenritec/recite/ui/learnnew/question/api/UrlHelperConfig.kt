/*
 * The shape behind CommonConfigResponse.urlHelperWhiteList; whitelist stays null unless it is set.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UrlHelperConfig : Serializable {
    var whitelist: ArrayList<String>? = null
}
