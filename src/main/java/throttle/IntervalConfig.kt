/*
 * Delay lengths in milliseconds; both constants equal 5 × 1000 = 5000.
 */
package throttle

object IntervalConfig {
    const val DELAY_SHORT_MS = 5 * 1000L
    const val DELAY_LONG_MS = 5 * 1000L
}
