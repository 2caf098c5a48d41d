/*
 * Resumes a CancellableContinuation with a value or an exception only while it is active, so a
 * cancelled or already completed continuation is left untouched instead of being resumed a second
 * time.
 */
package com.zenritec.recite.course.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 如果continuation处于激活活跃状态,则进行resume
 */
inline fun <E> CancellableContinuation<E>.resumeSafely(value: E) {
    if (this.isActive) {
        this.resume(value)
    }
}

/**
 * 如果continuation处于激活活跃状态,则进行resumeWithException
 */
inline fun <E> CancellableContinuation<E>.resumeSafelyWithException(exception:Throwable) {
    if (this.isActive) {
        this.resumeWithException(exception)
    }
}
