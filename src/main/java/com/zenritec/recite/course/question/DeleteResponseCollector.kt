/*
 * Republishes each successful response's payload to a LiveData scope and falls back on a given
 * value when the request fails.
 */
package com.zenritec.recite.course.question

import androidx.lifecycle.LiveDataScope
import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteResponseCollector<T : java.io.Serializable>(
    private val scope: LiveDataScope<T?>,
    private val fallback: T?
) : FlowCollector<NetWorkResult<out ApiResponse<T>>> {
    override suspend fun emit(value: NetWorkResult<out ApiResponse<T>>) {
        if (value is NetWorkResult.Success) {
            val payload: ApiResponse<T> = value.data
            // Success emits the payload as is; results that are neither Success nor Error emit
            // nothing.
            scope.emit(payload.data)
        } else if (value is NetWorkResult.Error) {
            // On failure only a non-null fallback is published
            fallback?.let { scope.emit(it) }
        }
    }
}
