/*
 * A CourseTitle for one unit, with a word count, a selection flag and word lists.
 */
package app.word.model

import question.Word
import app.review.model.CourseTitle

class UnitItem : CourseTitle() {
    var unitId: Int = 0
    var wordCount: Int = 0

    @Transient
    var isSelected: Boolean = false

    @Transient
    var wordList: List<Word>? = null

    /**
     * For example, a title3 of "Unit 1" with a wordCount of 12 gives "Unit 1·12".
     */
    val title3WithCount: String
        get() = "$title3·${wordCount}"

    var words: List<WordItem2>? = null
}
