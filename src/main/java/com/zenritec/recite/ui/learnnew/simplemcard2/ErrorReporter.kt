/*
 * Wraps the throwable as the cause of a new one with a prefixed message and posts it to Bugly as a
 * caught exception.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import com.tencent.bugly.crashreport.CrashReport

internal object ErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashReport.postCatchedException(
            Throwable(
                "SimpleCardTabView getCurrentExtraInfoObs" + throwable.message,
                throwable
            )
        )
    }
}
