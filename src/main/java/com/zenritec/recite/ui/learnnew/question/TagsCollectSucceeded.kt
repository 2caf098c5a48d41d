/*
 * Applies a common-config result to the shared state held in QuestionAPiOptionsRepository. A
 * result with data uses its own response, and an error result uses the constructor's fallback. In
 * either case the config is applied only when it is valid: tagsRequest is replaced with its name,
 * checksum and version, with the name defaulting to "RECITE", and then each tag set and the
 * example-switch list is overwritten. A null field leaves the repository's earlier value in place.
 * Any other result, such as Loading, changes nothing.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fallback is declared Serializable but is cast to CommonConfigResponse, so a non-null
 * fallback of any other type throws ClassCastException; a null fallback makes errors a no-op.
 */
class TagsCollectSucceeded<T : java.io.Serializable>(private val fallback: java.io.Serializable?) :
    FlowCollector<NetWorkResult<ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        // The payload is cast to CommonConfigResponse whatever T is.
        if (value.hasData()) {
            (value.getOrNull()?.data as CommonConfigResponse?)?.takeIf { response ->
                response.valid
            }?.let { response ->
                QuestionAPiOptionsRepository.tagsRequest = CommonConfigRequest(
                    name = response.name ?: "RECITE",
                    checksum = response.checksum,
                    version = response.version
                )
                // toMutableSet copies into a new set, so duplicate tags collapse and later changes
                // to the response's list don't reach the repository.
                response.tagsForPriAndSecSchool?.let {
                    QuestionAPiOptionsRepository.mTagsOfPrimaryAndSecondarySchool =
                        it.toMutableSet()
                }
                response.tagsForNotShowingTip?.let {
                    QuestionAPiOptionsRepository.mTagsForNotShowingTip = it.toMutableSet()
                }
                response.tagsForShowingTip?.let {
                    QuestionAPiOptionsRepository.mTagsForShowingTip = it.toMutableSet()
                }
                response.exampleSwitch?.let {
                    // Unlike the sets above, this is a cast rather than a copy, so the repository
                    // holds the response's own list instance.
                    QuestionAPiOptionsRepository.mExampleSwitch = it as MutableList<ExampleSwitch>
                }
            }
        } else if (value.isError()) {
            // Apply the fallback config instead
            (fallback as CommonConfigResponse?)?.takeIf { response ->
                response.valid
            }?.let { response ->
                QuestionAPiOptionsRepository.tagsRequest = CommonConfigRequest(
                    name = response.name ?: "RECITE",
                    checksum = response.checksum,
                    version = response.version
                )
                response.tagsForPriAndSecSchool?.let {
                    QuestionAPiOptionsRepository.mTagsOfPrimaryAndSecondarySchool =
                        it.toMutableSet()
                }
                response.tagsForNotShowingTip?.let {
                    QuestionAPiOptionsRepository.mTagsForNotShowingTip = it.toMutableSet()
                }
                response.tagsForShowingTip?.let {
                    QuestionAPiOptionsRepository.mTagsForShowingTip = it.toMutableSet()
                }
                response.exampleSwitch?.let {
                    QuestionAPiOptionsRepository.mExampleSwitch = it as MutableList<ExampleSwitch>
                }
            }
        }
    }

}
