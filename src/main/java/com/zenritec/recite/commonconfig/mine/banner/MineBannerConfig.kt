/*
 * Serializable pair of banner picture strings for dark and normal display modes.
 */
package com.zenritec.recite.commonconfig.mine.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MineBannerConfig(val darkModePic: String?, val normalModePic: String?) :Serializable {
}
