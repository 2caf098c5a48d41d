/*
 * Splits a mixed word list into sections by the anchored day of a timestamp chosen by type. It
 * uses create_time for CollectDetail, collect_time for PlanWord, collectTimeSpecial for LifeWord
 * and ankiData.create_time for anything else. Headers, titles and group keys all pick the
 * timestamp by the item's runtime type.
 */
package app.header.group

import app.collect.CollectDetail
import app.question.PlanWord
import app.review.LifeWord
import app.word.WordItem
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class DayHeaderProvider : HeaderInfoProvider<WordItem> {
    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        if (position > 0 && position < data.size) {
            val word = data[position].word
            val word2 = data[position - 1].word

            // A new section opens only when both neighbours are the same one of the three known
            // types and their anchored days differ. Mixed types or fallback items never open one
            // here, although getGroupKey still gives them a day key.
            return when {
                word is CollectDetail && word2 is CollectDetail -> {
                    TimeUtils.getBusinessDayAnchorFourAm(word.create_time) != TimeUtils.getBusinessDayAnchorFourAm(word2.create_time)
                }
                word is PlanWord && word2 is PlanWord -> {
                    TimeUtils.getBusinessDayAnchorFourAm(word.collect_time) != TimeUtils.getBusinessDayAnchorFourAm(word2.collect_time)
                }
                word is LifeWord && word2 is LifeWord -> {
                    TimeUtils.getBusinessDayAnchorFourAm(word.collectTimeSpecial) != TimeUtils.getBusinessDayAnchorFourAm(word2.collectTimeSpecial)
                }
                else -> false
            }
        } else if (position == 0) {
            return true
        } else {
            return false
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        val word = data[position].word
        return TimeUtils.formatDotDate(
            when (word) {
                is CollectDetail -> word.create_time
                is PlanWord -> word.collect_time
                is LifeWord -> word.collectTimeSpecial
                else -> word.ankiData.create_time
            }
        )
    }

    override fun getGroupKey(data: WordItem): String {
        // Picks the same timestamp as getHeaderTitle, so a section's key and its title describe
        // the same day.
        return TimeUtils.getBusinessDayAnchorFourAm(
            when (val wordBase = data.word) {
                is CollectDetail -> wordBase.create_time
                is PlanWord -> wordBase.collect_time
                is LifeWord -> wordBase.collectTimeSpecial
                else -> wordBase.ankiData.create_time
            }
        ).toString()
    }
}
