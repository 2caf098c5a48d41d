package com.zenritec.recite.course.question

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class WrongBookQuestionsLoader(
    private val courseId: Long,
    private val model: SpokenQuestionViewModel
) {
    suspend operator fun invoke() {
        // flowOn moves the source, onStart and catch to IO; the result collector still runs in the
        // caller's context.
        wrongBookResults(wrongBookSource(courseId, model.service).onStart {
            wrongBookLoading()
        }.catch {
            wrongBookError(it)
        }.flowOn(Dispatchers.IO)).collect(WrongBookResultCollector(model))
    }
}
