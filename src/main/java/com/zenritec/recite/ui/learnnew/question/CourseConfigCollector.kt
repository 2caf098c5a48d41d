/*
 * Collects network results for the course tab config and writes the request metadata and tab data
 * into static repository fields. Results with data use the response body, errors fall back to the
 * constructor's default, and results that neither have data nor are errors leave the repository
 * untouched.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功时使用接口数据，失败时使用 [defaultValue]；仅有效配置才写回仓库。
 */
internal class CourseConfigCollector<T : java.io.Serializable>(
    private val defaultValue: CommonConfigResponse?,
) : FlowCollector<NetWorkResult<ApiResponse<T>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        // Name used when the config itself carries no name.
        val courseTabKey = "klass_tab_info"
        if (value.hasData()) {
            // The body is cast to CommonConfigResponse regardless of T; null or invalid data keeps
            // the previous request and response, so the next fetch sends the old checksum and
            // version.
            val data = value.getOrNull()?.data
            (data as CommonConfigResponse?)?.takeIf { it.valid }?.let { courseTabConfig ->
                QuestionAPiOptionsRepository.courseTabRequest = CommonConfigRequest(
                    name = courseTabConfig.name ?: courseTabKey,
                    checksum = courseTabConfig.checksum,
                    version = courseTabConfig.version,
                )
                QuestionAPiOptionsRepository.courseTabResponse = courseTabConfig.courseTabConfig
            }
        } else if (value.isError()) {
            // getCourseConfig passes a null default, so on that path an error changes nothing.
            defaultValue?.takeIf { it.valid }?.let { courseTabConfig ->
                QuestionAPiOptionsRepository.courseTabRequest = CommonConfigRequest(
                    name = courseTabConfig.name ?: courseTabKey,
                    checksum = courseTabConfig.checksum,
                    version = courseTabConfig.version,
                )
                QuestionAPiOptionsRepository.courseTabResponse = courseTabConfig.courseTabConfig
            }
        }
    }
}
