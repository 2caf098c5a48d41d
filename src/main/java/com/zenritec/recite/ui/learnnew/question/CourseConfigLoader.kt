/*
 * Reads the stored course tab request, runs its fetch through the loading and error emitters, and
 * hands each result to CourseConfigCollector, which overwrites that same request when the answer
 * is valid.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * 拉取课程 Tab 配置：先发 Loading，再请求接口，异常转为 Error，成功且有效时写回仓库。
 */
internal suspend fun QuestionAPiOptionsRepository.getCourseConfig()  {
    // The request is read once before the flow starts, so a write by the collector only affects
    // the next call.
    val request = QuestionAPiOptionsRepository.courseTabRequest
    flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        fetchCommonConfig(this@getCourseConfig, request)
    }
        .onStart { emitLoading() }
        .catch { emitError(it) }
        .collect(CourseConfigCollector<CommonConfigResponse>(null))
}

/**
 * Delegates to getCourseConfig.
 */
internal suspend fun QuestionAPiOptionsRepository.loadCourseConfig() {
    QuestionAPiOptionsRepository.getCourseConfig()
}
