/*
 * Serializable record of a status, a checksum and a HomepageThemeInfo config, all nullable and
 * unset by default.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import com.zenritec.recite.homepage_resource.bean.HomepageThemeInfo
import java.io.Serializable

@Keep
class PictureConfigV2 : Serializable {
    var status:Int? = null
    var checksum : String? = null
    var config : HomepageThemeInfo? = null
}
