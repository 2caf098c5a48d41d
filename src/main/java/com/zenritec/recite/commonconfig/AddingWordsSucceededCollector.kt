/*
 * Persists the result of the checked config flow through CommonConfigRepository. Data from a
 * success is saved, an Error saves the fallback if one was given, and Loading does nothing.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class AddingWordsSucceededCollector<T : Serializable>(private val fallback: Serializable?) :
    FlowCollector<NetWorkResult<ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        if (value.hasData()) {
            value.getOrNull()?.data?.let {
                // The payload is cast to ConfigAddingWordsResponse before saving, so T is expected
                // to be that type; a null data field saves nothing.
                CommonConfigRepository.set_addingWordsConfig(it as ConfigAddingWordsResponse)
            }
        } else if (value.isError()) {
            // With a null fallback, as the repository passes, an error leaves the stored config
            // unchanged.
            fallback?.let {
                (it as ConfigAddingWordsResponse).also {
                    CommonConfigRepository.set_addingWordsConfig(it)
                }
            }
        }
    }
}
