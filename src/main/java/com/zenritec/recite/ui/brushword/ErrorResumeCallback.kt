/*
 * Failure callback that resumes the held continuation by throwing the received error where the
 * coroutine suspended.
 */
package com.zenritec.recite.ui.brushword

import app.collect.CollectDetail
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/** 以异常恢复协程的回调 */
internal class ErrorResumeCallback(
    private val continuation: Continuation<List<CollectDetail>>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        continuation.resumeWithException(p1)
    }
}
