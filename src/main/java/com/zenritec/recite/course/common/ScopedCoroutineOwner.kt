package com.zenritec.recite.course.common

import androidx.annotation.VisibleForTesting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface ScopedCoroutineOwner: CoroutineScope {
    /**
     * Under SupervisorJob a failing child does not cancel its siblings. Every read of this getter
     * yields a new job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    // 可测试的 Dispatcher 提供者
    companion object DispatcherHolder {
        /**
         * Lives in the companion, so a swap made in tests applies to every implementer.
         */
        @VisibleForTesting
        var dispatcher: CoroutineDispatcher = Dispatchers.Default
    }
}
