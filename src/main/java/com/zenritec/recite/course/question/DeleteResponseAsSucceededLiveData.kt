/*
 * Turns a flow of delete results into LiveData values through DeleteResponseCollector.
 */
package com.zenritec.recite.course.question

import androidx.lifecycle.LiveDataScope
import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

suspend fun LiveDataScope<Boolean?>.deleteResponseAsSucceeded(
    source: Flow<NetWorkResult<out ApiResponse<Boolean>>>,
    fallback: Boolean?
) {
    // Loading results publish nothing, and errors publish only a non-null fallback.
    source.collect(DeleteResponseCollector(this, fallback))
}
