/*
 * Extends the shared question view model with a set that gathers the original index of each entity
 * in a compared pair that is flagged as left-side.
 */
package com.zenritec.recite.course.question.fragments.line

import com.zenritec.recite.course.question.entity.linetoline.LineToLineEntity
import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel

class FragmentLineToLineViewModel: BaseQuestionViewModel() {

    /**
     * Being a set, an index added again from a later pair is stored only once.
     */
    val leftIndices = mutableSetOf<Int>()

    fun collectLeftIndices(itemFirst: LineToLineEntity, itemSecond: LineToLineEntity) {
        if (itemFirst.isLeftSide) {
            leftIndices.add(itemFirst.originalIndex)
        }
        if (itemSecond.isLeftSide) {
            leftIndices.add(itemSecond.originalIndex)
        }
    }
}
