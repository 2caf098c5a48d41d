/*
 * Splits a list of plan words into sections by the day anchor of each item's create time, so items
 * created on the same anchored day share one header. Every item must be a PlanWord, because the
 * casts throw otherwise.
 */
package app.header.group

import app.question.PlanWord
import app.word.WordItem
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class CreateTimeHeaderProvider : HeaderInfoProvider<WordItem> {
    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        if (position > 0 && position < data.size) {
            val word = data[position].word as PlanWord
            val word2 = data[position - 1].word as PlanWord
            // Comparing anchors rather than raw millis keeps two items from different hours of one
            // anchored day in one section.
            val day = TimeUtils.getBusinessDayAnchorFourAm(word.create_time)
            val day2 = TimeUtils.getBusinessDayAnchorFourAm(word2.create_time)
            return day != day2
        } else if (position == 0) {
            return true
        } else {
            return false
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        return TimeUtils.formatDotDate((data[position].word as PlanWord).create_time)
    }

    override fun getGroupKey(data: WordItem): String {
        return TimeUtils.getBusinessDayAnchorFourAm((data.word as PlanWord).create_time).toString()
    }
}
