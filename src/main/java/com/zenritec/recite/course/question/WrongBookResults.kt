/*
 * Relays every result from source into the collector it extends. Responses whose status is not OK
 * become errors, using the same check as loadQuestionsOrReDo but for the wrong-book type.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态非 OK 的响应转换为错误
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<WrongQuestionData?>>>.collectWrongBookResults(
    source: Flow<NetWorkResult<ApiResponse<WrongQuestionData?>>>
) {
    source.collect { result ->
        val apiResponse = result.getOrNull()

        // Only a result that carries data is checked. Loading and Error states go to the else
        // branch untouched.
        if (result.hasData() && apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
            emit(
                NetWorkResult.Error(
                    message = apiResponse.msg,
                    code = apiResponse.code
                )
            )
        } else {
            emit(result)
        }
    }
}
