package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function

internal class AddResultMapper(
    private val viewModel: LessonReportViewModel,
    private val param: Pair<Any?, Any?>
) : Function<Boolean?, Pair<Boolean?, Any?>> {
    /**
     * 当 input 为 null 时，将 pronunciations 列表中索引为 param.second 的元素的 addedToWrongBook 属性设置为 true。
     * 将结果以 Pair 的形式返回，第一个元素为参数 input，第二个元素为 param 的第二个元素。
     */
    override fun apply(
        input: Boolean?
    ): Pair<Boolean?, Any?> {
        if (input == null) {
            val data = viewModel.lessonReportLiveData.value
                ?.pronunciations
                ?.get((param.second as Number).toInt())
            data?.isAddedToWrongBook = true
        }
        return Pair(input, param.second)
    }
}
