/*
 * Serializable wrapper around one nullable loading-picture URL string.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LoadingPictureUrl:Serializable {
    var url:String? = null
}
