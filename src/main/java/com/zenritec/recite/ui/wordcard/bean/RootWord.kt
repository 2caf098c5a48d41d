package com.zenritec.recite.ui.wordcard.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A word on the back of a word card; isLearned is set locally as the user learns it.
 */
@Keep
class RootWord : Serializable {
    var word: String? = null
    var wordLabel: String? = null
    var derivationStory: String? = null
    var isLearned: Boolean = false
}
