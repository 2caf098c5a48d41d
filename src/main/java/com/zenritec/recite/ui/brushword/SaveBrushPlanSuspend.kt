/*
 * Marks the given brush plan entries done through BrushPlanUtils, then optionally posts true to
 * notifySaveProgressSuccess.
 */
package com.zenritec.recite.ui.brushword

import kotlinx.coroutines.CoroutineScope
import app.brush.plan.BrushPlanDetail
import app.brush.plan.BrushPlanUtils

/** 保存刷词计划，需要时通知保存成功 */
internal class SaveBrushPlanSuspend(
    private val list: List<BrushPlanDetail>,
    private val notifySaveSuccess: Boolean,
    private val viewModel: SpeedBrushWordEntranceViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BrushPlanUtils.markDone(list)
        // Posted only after markDone returns; if markDone throws, no success is signalled.
        if (notifySaveSuccess) {
            viewModel.notifySaveProgressSuccess.postValue(true)
        }
    }
}
