/*
 * Turns word items into display items for the video brushing screen, compares timestamps by
 * calendar day, and stores when the brushing guide was shown.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.core.content.edit
import app.recite.model.WordResource
import app.word.WordItem
import com.zenritec.recite.ui.learnnew.question.getUserSpOrNull
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.utils.extensions.isTextbookOnlyDefinitions
import com.zenritec.recite.utils.extensions.readMixCnExplainMaxLength14
import java.util.Calendar

fun List<WordItem>.convert(resources: List<WordResource>): List<VideoBrushItem> {
    // Resources are keyed by word text. With duplicate words, the last resource wins. Items with
    // no match get a null resource.
    val map = resources.associateBy { it.word }
    // Textbook-only definitions are used only on one-day or two-day tagged days, and only with
    // that setting on.
    val readDefinitionsOnly = (TodayLearningDataManager.getInstance().isTagTwoDay()
            || TodayLearningDataManager.getInstance().isTagOneDay()) && isTextbookOnlyDefinitions()
    // The meaning comes from primaryWord when it is present, and otherwise from the word's own
    // explanation text. A null meaning becomes an empty string.
    return this.map { wrapper ->
        val meaningStr = if (wrapper.primaryWord != null) {
            wrapper.primaryWord?.getMeaningStr()
        } else {
            wrapper.word.readMixCnExplainMaxLength14(false, readDefinitionsOnly, true, 14)
        }
        VideoBrushItem(map[wrapper.word.word], wrapper.word, wrapper.primaryWord, wrapper.word.word, meaningStr
                ?: "", false)
    }
}

/**
 * 是否是同一个月的同一天
 */
fun isSameDay(millis: Long, millis2: Long): Boolean {
    val c1 = Calendar.getInstance()
    val c2 = Calendar.getInstance()
    c1.timeInMillis = millis
    c2.timeInMillis = millis2
    return c1[Calendar.YEAR] == c2[Calendar.YEAR] && c1[Calendar.MONTH] == c2[Calendar.MONTH] && c1[Calendar.DAY_OF_MONTH] == c2[Calendar.DAY_OF_MONTH]
}

fun isToday(millis: Long): Boolean {
    val c1 = Calendar.getInstance()
    val c2 = Calendar.getInstance()
    c2.timeInMillis = millis
    // Both calendars use the default time zone. The check compares year and day of year against
    // the current time.
    return c1[Calendar.YEAR] == c2[Calendar.YEAR] && c1[Calendar.DAY_OF_YEAR] == c2[Calendar.DAY_OF_YEAR]
}

private var videoBrushGuideTime: Long = -1L

fun setVideoBrushGuideTime(time: Long) {
    videoBrushGuideTime = time
    // Without user preferences, only the in-memory value changes.
    getUserSpOrNull()?.edit {
        putLong("guide_video_brush", time)
    }
}

fun getVideoBrushGuideTime(): Long {
    // Reads the preference only, and gives -1 when the key or the preferences are missing.
    return getUserSpOrNull()?.getLong("guide_video_brush", -1L) ?: -1L
}
