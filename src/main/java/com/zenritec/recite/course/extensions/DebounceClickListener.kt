/*
 * Debounces clicks with a shared atomic flag that forwarding clears and a delayed post on the
 * clicked view sets again.
 */
package com.zenritec.recite.course.extensions

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards a click to [delegate] only if no other click was forwarded within the last [delayMillis].
 */
class DebounceClickListener constructor(
    private val delegate: View.OnClickListener,
    private val delayMillis : Long= DEFAULT_DELAYED_MILLIS
) : View.OnClickListener {

    constructor(delayMillis: Long = DEFAULT_DELAYED_MILLIS, delegate: View.OnClickListener) : this(delegate, delayMillis)

    var clickEnabled : AtomicBoolean = AtomicBoolean(true)

    override fun onClick(view: View?) {

        // getAndSet checks and clears the flag in one atomic step, so only the first click in each
        // window gets through.
        if (clickEnabled.getAndSet(false) && view != null) {
            // Re-enabling runs on the view's queue after delayMillis, which is 1000 ms by default.
            view.postDelayed(this::enableClick, delayMillis)
            delegate.onClick(view)
        }
    }

    private fun enableClick(){
        clickEnabled.set(true)
    }

    companion object {
        const val DEFAULT_DELAYED_MILLIS = 1000L
    }
}
