/*
 * Splits a list into sections by the anchored day of each LifeWord's addTime. Items that are not
 * LifeWord never get a header. Titles and group keys cast to LifeWord, so they throw on other
 * types.
 */
package app.header.group

import app.review.LifeWord
import app.word.WordItem
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class LifeWordHeaderProvider : HeaderInfoProvider<WordItem> {
    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        if (data[position].word !is LifeWord) {
            return false
        }
        if (position > 0 && position < data.size) {
            val word = data[position].word as LifeWord
            // The previous item must also be a LifeWord, or this cast throws.
            val word2 = data[position - 1].word as LifeWord
            val day = TimeUtils.getBusinessDayAnchorFourAm(word.addTime)
            val day2 = TimeUtils.getBusinessDayAnchorFourAm(word2.addTime)
            return day != day2
        } else if (position == 0) {
            return true
        } else {
            return false
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        return TimeUtils.formatDotDate((data[position].word as LifeWord).addTime)
    }

    override fun getGroupKey(data: WordItem): String {
        return TimeUtils.getBusinessDayAnchorFourAm((data.word as LifeWord).addTime).toString()
    }
}
