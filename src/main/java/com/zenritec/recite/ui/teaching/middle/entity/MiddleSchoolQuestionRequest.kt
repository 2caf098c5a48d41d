/*
 * Serializable request holding bookId, planId and a WordsRequest list; paperId starts null and
 * learnComplete false, and both can change after construction.
 */
package com.zenritec.recite.ui.teaching.middle.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MiddleSchoolQuestionRequest (
    val bookId:String,
    val planId:String,
    val words: List<WordsRequest>,
    var paperId:Int? = null,
    var learnComplete: Boolean = false
): Serializable {
}
