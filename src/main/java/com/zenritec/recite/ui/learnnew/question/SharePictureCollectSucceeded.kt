/*
 * Writes share settings from a common-config result into QuestionAPiOptionsRepository's shared
 * fields. It reads the response from a result with data, or from the constructor's fallback when
 * the result is an error. Results of any other kind change nothing.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the share request and share pictures from the config response,
 * or from [fallback] when the request failed.
 */
class SharePictureCollectSucceeded<T : Serializable>(
    private val fallback:Serializable?,
):FlowCollector<NetWorkResult<ApiResponse<T>>>{
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        // This is the request name used when the response has none. For example, a valid response
        // whose name is null yields CommonConfigRequest("RESULT_SHARE_PICTURE", checksum,
        // version).
        val defaultShareItem="RESULT_SHARE_PICTURE"
        // The payload is cast to CommonConfigResponse whatever T is, and null data leaves both
        // fields untouched.
        if(value.hasData()){
            (value.getOrNull()?.data as CommonConfigResponse?)?.let {
                // The share request is replaced only when the response is valid, but the pictures
                // below are stored either way.
                if (it.valid) {
                    QuestionAPiOptionsRepository.shareRequest =
                        CommonConfigRequest(
                            it.name ?: defaultShareItem,
                            it.checksum,
                            it.version
                        )
                }
                it.sharePics?.let {
                    shared->
                    QuestionAPiOptionsRepository.mSharePics= shared as MutableList<String>
                }
            }
        }else if(value.isError()){
            (fallback as CommonConfigResponse?)?.let {
                // The fallback goes through the same steps, so a null fallback changes nothing.
                if (it.valid) {
                    QuestionAPiOptionsRepository.shareRequest =
                        CommonConfigRequest(
                            it.name ?: defaultShareItem,
                            it.checksum,
                            it.version
                        )
                }
                it.sharePics?.let {
                        shared->
                        QuestionAPiOptionsRepository.mSharePics= shared as MutableList<String>
                }
            }
        }
    }
}
