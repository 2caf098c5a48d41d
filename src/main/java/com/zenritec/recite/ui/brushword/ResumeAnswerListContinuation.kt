/*
 * Success callback that resumes a suspended caller with the delivered CollectBook list; invoke it
 * at most once per continuation.
 */
package com.zenritec.recite.ui.brushword

import app.collect.CollectBook
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeAnswerListContinuation(
    private val continuation: Continuation<List<CollectBook>>,
) : (List<CollectBook>) -> Unit {

    override fun invoke(value: List<CollectBook>) {
        continuation.resume(value)
    }
}
