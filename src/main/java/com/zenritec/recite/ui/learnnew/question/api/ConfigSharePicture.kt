/*
 * The shape behind CommonConfigResponse.sharePics; picture stays null unless it is set.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ConfigSharePicture: Serializable {
    var picture: List<String>?=null
}
