/*
 * Sends course analytics events off the main thread.
 */
package com.zenritec.recite.ui.course

import app.analytics.TrackingHelper
import app.plan.StudyPlanRepository
import app.wordbook.WordBookRepository2
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 课程埋点
 */
object ANLS: ScopedCoroutineOwner {

    //点击我的-已购按钮
    fun clickMineBought(){
        launch(Dispatchers.IO) {
            // Looks up the word book of the current study plan; any exception, or a null name,
            // leaves the event value as an empty string.
            val wordBookName = runCatching {
                val studyPlan = StudyPlanRepository.findCurrentPlan(1, 4)
                val wordbook = WordBookRepository2.getWordBookById(studyPlan.getBelong_id())
                wordbook.getMenu2()
            }.getOrNull() ?: ""
            // The event is sent even when the lookup fails.
            TrackingHelper.trackEvent("coursetab_wode_click", "identity", wordBookName)
        }
    }
}
