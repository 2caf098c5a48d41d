/*
 * Runs the success or error callback depending on whether the answer was saved; a null callback is
 * skipped.
 */
package com.zenritec.recite.course.question

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveAnswerContinuation(
    isSaved: Boolean,
    saveSuccessAction: (() -> Unit)?,
    saveErrorAction: (() -> Unit)?
) {
    if (isSaved) {
        saveSuccessAction?.invoke()
    } else {
        saveErrorAction?.invoke()
    }
}
