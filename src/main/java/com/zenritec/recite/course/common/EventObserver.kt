/*
 * Unwraps ConsumableValue updates for a LiveData observer. The callback runs only when consume()
 * returns a non-null value.
 */
package com.zenritec.recite.course.common

import androidx.lifecycle.Observer
import app.lesson.ConsumableValue

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<ConsumableValue<T>> {

    override fun onChanged(event: ConsumableValue<T>) {
        event?.consume()?.let { unhandledContent ->
            onEventUnhandledContent(unhandledContent)
        }
    }
}
