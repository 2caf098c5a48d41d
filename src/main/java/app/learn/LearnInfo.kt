/*
 * Bundles the current segment, step and question of one learning item, and reads the word, item
 * id, syllable and type codes from them. The lazy id takes the next counter value on first read,
 * so ids follow access order. Because it sits outside the constructor, data-class equality and
 * copy ignore it.
 */
package app.learn

import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.net.bean.primary.StepType

data class LearnInfo(
    var segment: LearningSegment, // 当前所处的分区
    var step: Step, // 当前所处的步骤
    var question: LearnQuestion  // 习题内容
) {
    /**
     * 唯一id标识
     */
    val id: Long by lazy { LearnInfo_ID.incrementAndGet() }

    val itemId: Long?
        get() = question.word?.itemId
    val word: String get() = question.word?.word ?: ""
    val syllable: String?
        get() = question.word?.wordVideo?.syllable
    @StepType
    fun questionType(): Int {
        return step.stepType
    }

    fun segmentType(): Int {
        return segment.segmentType
    }

    fun strengthenQuestionType(): Int {
        // Falls back to 0 when the question has no word.
        return question.word?.questionType ?: 0
    }
}
