package com.zenritec.recite.course.common

import androidx.annotation.VisibleForTesting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.WeakHashMap

interface ScopedCoroutineOwner: CoroutineScope {
    /**
     * Under SupervisorJob a failing child does not cancel its siblings. Every read of this getter
     * yields the same job for this owner until that job has been cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = ownerJob() + Dispatchers.Main

    private fun ownerJob(): Job = synchronized(ownerJobs) {
        ownerJobs[this]?.takeIf { it.isActive } ?: SupervisorJob().also { ownerJobs[this] = it }
    }

    // 可测试的 Dispatcher 提供者
    companion object DispatcherHolder {
        /**
         * Lives in the companion, so a swap made in tests applies to every implementer.
         */
        @VisibleForTesting
        var dispatcher: CoroutineDispatcher = Dispatchers.Default

        private val ownerJobs = WeakHashMap<ScopedCoroutineOwner, Job>()
    }
}
