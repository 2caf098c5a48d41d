/*
 * Emits 1 to the collector about once a second until the collecting coroutine is cancelled.
 */
package com.zenritec.recite.course.question

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class TimeRulerTicker {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // Each emit comes before the wait, so the first tick is immediate; the cancellable delay
        // ends the loop on cancellation.
        while (currentCoroutineContext().isActive) {
            collector.emit(1)
            delay(1000)
        }
    }
}
