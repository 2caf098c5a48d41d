/*
 * Serializable pair of a word and its wrongNum count, kept by @Keep.
 */
package com.zenritec.recite.ui.teaching.middle.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WordsRequest(
    val word:String,
    val wrongNum:Int
):Serializable {
}
