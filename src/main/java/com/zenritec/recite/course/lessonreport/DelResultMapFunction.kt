/*
 * Maps a delete result to a pair of that input and the list index in param.second. In one case it
 * also clears isAddedToWrongBook on the pronunciation at that index in the view model's current
 * lesson report state.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function
import com.zenritec.recite.course.question.entity.QuestionRequestParam

/**
 * 构造从错词本删除现象的Function
 */
class DelResultMapFunction<I, O>(
    private val viewModel: LessonReportViewModel,
    private val param: Pair<QuestionRequestParam, Int>,
) : Function<Boolean?, Pair<Boolean?, Int>> {

    override fun apply(input: Boolean?): Pair<Boolean?, Int> {
        if ((input ?: 0) == 0) {
            val viewState = viewModel.lessonReportLiveData.value
            val item = viewState?.pronunciations?.get(param.second)

            // The safe calls skip the update when there is no view state, no pronunciations or no
            // item.
            item?.isAddedToWrongBook = false
        }
        return Pair(input, param.second)
    }
}
