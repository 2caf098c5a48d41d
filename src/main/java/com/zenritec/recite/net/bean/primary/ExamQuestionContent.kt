/*
 * Question content whose optionType defaults to 0; its title is a MediaContent and its options are
 * plain strings.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.word.model.MediaContent

@Keep
class ExamQuestionContent {
    var optionType = 0
    var requirement: String? = null
    var title: MediaContent? = null
    var optionList: List<String>? = null
}
