/*
 * Saves a brush stat, first refreshing its remaining-word count from BrushPlanUtils.countUndone
 * when the flag is set, so the save includes that count.
 */
package com.zenritec.recite.ui.brushword

import app.brush.plan.BrushPlanUtils
import app.brush.plan.BrushSingleStat

internal class StatUpdateCoroutine(
    private val needGetWordRemainCountFromDb: Boolean,
    private val stat: BrushSingleStat,
) {

    fun update() {
        if (needGetWordRemainCountFromDb) {
            stat.wordRemainCount = BrushPlanUtils.countUndone()
        }
        BrushPlanUtils.saveStat(stat)
    }
}
