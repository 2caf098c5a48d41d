/*
 * Shared counter whose first incrementAndGet returns 2, since it starts at 1.
 */
package app.learn

import java.util.concurrent.atomic.AtomicLong

val LearnInfo_ID = AtomicLong(1)
