/*
 * Loads a course's wrong-question data through the view model's courseApi and delivers each result
 * to a WrongBookResultCollector.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class WrongBookQuestionsLoader(
    private val courseId: Long,
    private val model: SpokenQuestionViewModel
) {
    suspend operator fun invoke() {
        flow<NetWorkResult<ApiResponse<WrongQuestionData?>>> {
            // onStart runs wrongBookLoading before the source block, catch hands any upstream
            // exception to wrongBookError, and flowOn moves those three upstream steps to
            // Dispatchers.IO while collection stays in the caller's context.
            collectWrongBookResults(flow<NetWorkResult<ApiResponse<WrongQuestionData?>>> { wrongBookSource(courseId, model.courseApi) }.onStart {
                wrongBookLoading()
            }.catch {
                wrongBookError(it)
            }.flowOn(Dispatchers.IO))
        }.collect(WrongBookResultCollector(model))
    }
}
