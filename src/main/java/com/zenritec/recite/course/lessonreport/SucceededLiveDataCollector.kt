/*
 * Maps network results onto a LiveData scope: a success emits the ApiResponse's inner data, an
 * error emits the fallback only when it is non-null, and any other result emits nothing.
 */
package com.zenritec.recite.course.lessonreport

import androidx.lifecycle.LiveDataScope
import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

internal class SucceededLiveDataCollector<T : Serializable>(
    val liveDataScope: LiveDataScope<T>,
    val fallback: Serializable?
): FlowCollector<NetWorkResult<ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        when(value) {
            is NetWorkResult.Success -> liveDataScope.emit(value.data.data)
            is NetWorkResult.Error -> {
                // With a null fallback, an error leaves the LiveData value unchanged.
                if (fallback != null) {
                    liveDataScope.emit(fallback as T)
                }
            }
            else -> {}
        }
    }

}
