/*
 * Feeds a result flow into a LiveData builder scope through SucceededLiveDataCollector, which
 * emits successful payloads and, on errors, the fallback when one is given.
 */
package com.zenritec.recite.course.lessonreport

import androidx.lifecycle.LiveDataScope
import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

internal suspend fun LiveDataScope<Boolean>.collectSucceeded(
    source: Flow<NetWorkResult<ApiResponse<Boolean>>>,
    fallback: Serializable?
) {
    source.collect(
        SucceededLiveDataCollector(
            liveDataScope = this,
            fallback = fallback
        )
    )
}
