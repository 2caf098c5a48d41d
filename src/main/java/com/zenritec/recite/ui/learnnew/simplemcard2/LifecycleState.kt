/*
 * Extension that tells whether a lifecycle state is STARTED but not RESUMED.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import androidx.lifecycle.Lifecycle

internal fun Lifecycle.State.isStartedNotResumed(): Boolean {
    return isAtLeast(Lifecycle.State.STARTED) && !isAtLeast(Lifecycle.State.RESUMED)
}
