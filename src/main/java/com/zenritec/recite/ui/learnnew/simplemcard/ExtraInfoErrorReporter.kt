/*
 * Sends a caught error to Bugly, wrapped in a new Throwable whose message is a fixed prefix
 * followed by the original message, with the original as its cause.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import com.tencent.bugly.crashreport.CrashReport

object ExtraInfoErrorReporter : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        CrashReport.postCatchedException(Throwable("SimpleCardTabView getCurrentExtraInfoObs${t.message}", t))
    }
}
