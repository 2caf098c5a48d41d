/*
 * Serializable pair of a nullable word and its meaningCn text, kept by @Keep.
 */
package com.zenritec.recite.ui.teaching.middle.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MiddleSchoolMatchingWordResponse(
    val word:String?,
    val meaningCn:String?
): Serializable {
}
