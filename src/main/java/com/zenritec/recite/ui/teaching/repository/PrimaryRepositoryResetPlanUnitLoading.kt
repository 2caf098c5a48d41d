/*
 * Returns the shared Loading value that resetPlanUnit emits before its request.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult

    fun resetPlanUnitLoading(): NetWorkResult.Loading{
        return NetWorkResult.Loading
    }
