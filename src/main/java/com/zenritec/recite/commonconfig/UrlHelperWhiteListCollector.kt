/*
 * Turns common-config network results into a persisted URL white list. It also supplies a helper
 * that downgrades ApiResponse results with a non-OK status to errors before emitting them.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.zenritec.recite.utils.arrayListClass
import com.zenritec.recite.utils.mylivedata.LocalPersistenceLiveData
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class UrlHelperWhiteListCollector<T : Serializable>(
    private val localCacheResult: Serializable?
) : FlowCollector<NetWorkResult<ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        if (value.hasData()) {
            // The payload type T must actually be CommonConfigResponse or null. A null list, on
            // success or on fallback, leaves the saved value untouched.
            val commonConfigResponse = value.getOrNull()?.data as CommonConfigResponse?
            val urlHelperWhiteList = commonConfigResponse?.urlHelperWhiteList
            if (urlHelperWhiteList != null) {
                LocalPersistenceLiveData.create(
                    "urlHelperWhiteList",
                    arrayListClass<String>()
                ).save(urlHelperWhiteList)
            }

        } else if (value.isError()) {
            // On error, the cached result given at construction is used instead, so a failed
            // request still saves the last known list when one was cached.
            val commonConfigResponse = localCacheResult as CommonConfigResponse?
            val urlHelperWhiteList = commonConfigResponse?.urlHelperWhiteList
            if (urlHelperWhiteList != null) {
                LocalPersistenceLiveData.create(
                    "urlHelperWhiteList",
                    arrayListClass<String>()
                ).save(urlHelperWhiteList)
            }
        }
    }
}

/**
 * Only payloads that are ApiResponse are status-checked: one with a non-OK status becomes
 * Error(code, msg). Any other data, and results without data, are emitted unchanged.
 */
internal suspend fun <T> FlowCollector<NetWorkResult<T>>.emitChecked(result: NetWorkResult<T>) {
    val checkedResult = if (result.hasData()) {
        when (val data = result.getOrNull()) {
            is ApiResponse<*> -> {
                if (data.isStatusOK()) {
                    result
                } else {
                    NetWorkResult.Error(
                        code = data.code,
                        message = data.msg
                    )
                }
            }
            else -> result
        }
    } else {
        result
    }

    emit(checkedResult)
}
