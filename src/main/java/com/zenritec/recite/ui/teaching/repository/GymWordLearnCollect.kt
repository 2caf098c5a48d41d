/*
 * Passes each item of the gym word learning flow through a ReportGymCheckedCollector wrapping the
 * receiver, so no item reaches the receiver directly.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集
 * @param gymWordLearnList Flow<NetWorkResult<Unit>>
 */
suspend fun FlowCollector<NetWorkResult<out Unit>>.collectGymWordLearn(
    gymWordLearnList: Flow<NetWorkResult<Unit>>
) {
    // collect suspends until the source flow completes or throws.
    gymWordLearnList.collect(ReportGymCheckedCollector(this))
}
