/*
 * Sends into a producer's channel only while its coroutine is active, ignoring any failed send.
 */
package com.zenritec.recite.course.extensions

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

fun <E : Any> ProducerScope<E>.offerIfOpen(element: E) {
    if (isActive) {
        trySend(element)
    }
}
