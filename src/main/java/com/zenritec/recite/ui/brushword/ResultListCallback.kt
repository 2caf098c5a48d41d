/*
 * Success callback that resumes the held continuation, making the received CollectDetail list the
 * return value of the suspended call.
 */
package com.zenritec.recite.ui.brushword

import app.collect.CollectDetail
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 以结果恢复协程的回调 */
internal class ResultListCallback(
    private val continuation: Continuation<List<CollectDetail>>
) : (List<CollectDetail>) -> Unit {
    override fun invoke(p1: List<CollectDetail>) {
        continuation.resume(p1)
    }
}
