/*
 * Maps the result of an unlock check onto model flags. A loading result sets loading, and error
 * code 210 raises planMissingSignal. Any other result decides unitUnlocked by whether the returned
 * id list contains unitId.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelCollectorC(
    private val model: FreeTrialViewModel,
    private val unitId: Long
) : FlowCollector<NetWorkResult<ApiResponse<ArrayList<Long>>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<ArrayList<Long>>>) {
        when {
            value.isLoading() -> {
                model.loading.value = true
            }
            // Other error codes fall through to the else branch. For example, data [3, 5] with
            // unitId 5 unlocks, while unitId 4 or a missing list locks.
            value.isError() && value.getErrorCode() == 210 -> {
                model.planMissingSignal.value = true
            }
            else -> {
                // Unlocked only if the returned id list contains this unit
                model.unitUnlocked.value = value.hasData() && value.getOrNull()?.data?.contains(unitId) == true
            }
        }
    }
}
