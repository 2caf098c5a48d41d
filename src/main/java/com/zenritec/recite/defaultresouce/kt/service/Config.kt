/*
 * Serializable holder pairing a list of Pictures with a list of loading-picture URLs.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Config:Serializable {
    var picture: List<Picture>? = null
    var loadingPicture: List<LoadingPictureUrl>? = null
}
