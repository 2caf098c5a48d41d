/*
 * Error callback that resumes a suspended List<CollectBook> caller by throwing the given Throwable
 * there; a continuation may be resumed only once.
 */
package com.zenritec.recite.ui.brushword

import app.collect.CollectBook
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ResumeAnswerErrorContinuation(
    private val continuation: Continuation<List<CollectBook>>,
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        continuation.resumeWithException(value)
    }
}
