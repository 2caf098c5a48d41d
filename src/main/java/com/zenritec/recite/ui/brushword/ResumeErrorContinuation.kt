/*
 * Error callback that resumes a suspended List<WordBookDetail> caller by throwing the given
 * Throwable; resuming the same continuation twice fails.
 */
package com.zenritec.recite.ui.brushword

import app.wordbook.WordBookDetail
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ResumeErrorContinuation(
    private val continuation: Continuation<List<WordBookDetail>>,
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        continuation.resumeWithException(value)
    }
}
