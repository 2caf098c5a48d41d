/*
 * The shape that CommonConfigResponse converts its payload into for the three tag-id lists and the
 * example switches; any absent field stays null.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ConfigForPreAndSecSchoolTag : Serializable {
    var tagIdForShowTips: List<Int>? = null
    var tagIdForDoNotShowTips: List<Int>? = null
    var tagIdForPrimaryAndJuniorHighTagIds: List<Int>? = null
    var filterExampleSwitch: List<ExampleSwitch>? = null
}
