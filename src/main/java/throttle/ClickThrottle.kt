/*
 * Process-wide one-second click gate; a true result means the click came too soon.
 */
package throttle

import android.os.SystemClock

object ClickThrottle {
    const val CLICK_INTERVAL_MS = 1000L

    @JvmField
    var lastClickTime = 0L

    @JvmStatic
    fun isWithinInterval(): Boolean {
        val now = SystemClock.uptimeMillis()
        val within = now - lastClickTime < CLICK_INTERVAL_MS
        if (!within) {
            // Only accepted clicks move the timestamp, so rapid taps cannot extend the block.
            lastClickTime = now
        }
        return within
    }

    @JvmStatic
    fun isDebounced(): Boolean {
        return isWithinInterval()
    }
}
