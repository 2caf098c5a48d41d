/*
 * Serializable holder for one recognition result, whose whole payload is a single content string.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecognizeImageResponse(
    val content: String
) : Serializable
