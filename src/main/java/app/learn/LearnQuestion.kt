/*
 * Carries one question's content: a word, a unit exam question, a line-to-line list or a single
 * line-to-line entry with its last flag, or preview words. Each constructor fills one of these and
 * leaves the rest null or false. Equality and hashing cover all six fields, and every field is
 * mutable.
 */
package app.learn

import com.zenritec.recite.net.bean.primary.UnitExamQuestion
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineContentEntity

class LearnQuestion {
    var word: WordInfo? = null
    var unitExamQuestion: UnitExamQuestion? = null
    // 连线
    var list: MutableList<PrimaryLineToLineContentEntity>? = null
    var lineToLineContentEntity: PrimaryLineToLineContentEntity? = null
    var isLastLineToLine = false
    // 单词预览的显示数据
    var previewList: List<WordInfo>? = null

    /**
     * Leaves every field null and the last flag false.
     */
    constructor() {
    }

    constructor(wordInfo: WordInfo) {
        this.word = wordInfo
    }

    constructor(list: MutableList<PrimaryLineToLineContentEntity>?) {
        this.list = list
    }

    constructor(lineToLineContentEntity: PrimaryLineToLineContentEntity, isLastLineToLine: Boolean) {
        this.lineToLineContentEntity = lineToLineContentEntity
        this.isLastLineToLine = isLastLineToLine
    }

    /**
     * Two questions are equal only if they have the same runtime class and all six fields match,
     * with null matching only null. So a subclass instance never equals a LearnQuestion.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as LearnQuestion
        if (if (word != null) word != that.word else that.word != null) return false
        if (if (list != null) list != that.list else that.list != null) return false
        if (if (lineToLineContentEntity != null) lineToLineContentEntity != that.lineToLineContentEntity else that.lineToLineContentEntity != null) return false
        if (isLastLineToLine != that.isLastLineToLine) return false
        if (if (previewList != null) previewList != that.previewList else that.previewList != null) return false
        if (if (unitExamQuestion != null) unitExamQuestion != that.unitExamQuestion else that.unitExamQuestion != null) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier chain over the same six fields that equals compares. Example:
     * with every field null and the flag false, the Boolean contributes 1237, giving 1237, then
     * 38347, then 1188757. Changing any field changes the hash, so a question must not be mutated
     * while it is stored as a hash key.
     */
    override fun hashCode(): Int {
        var result = if (word != null) word.hashCode() else 0
        result = 31 * result + if (list != null) list.hashCode() else 0
        result = 31 * result + if (lineToLineContentEntity != null) lineToLineContentEntity.hashCode() else 0
        result = 31 * result + isLastLineToLine.hashCode()
        result = 31 * result + if (previewList != null) previewList.hashCode() else 0
        result = 31 * result + if (unitExamQuestion != null) unitExamQuestion.hashCode() else 0
        return result
    }
}
