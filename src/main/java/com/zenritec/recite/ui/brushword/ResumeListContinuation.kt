/*
 * Success callback that resumes a suspended caller with the delivered WordBookDetail list; pair it
 * with ResumeErrorContinuation and invoke only one of them.
 */
package com.zenritec.recite.ui.brushword

import app.wordbook.WordBookDetail
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeListContinuation(
    private val continuation: Continuation<List<WordBookDetail>>,
) : (List<WordBookDetail>) -> Unit {

    override fun invoke(value: List<WordBookDetail>) {
        continuation.resume(value)
    }
}
