/*
 * Splits review words into three kinds of section: mastered items (d_know above 100), overdue
 * items (nextReviewTime_know before today's anchor), and the rest grouped by the anchored day of
 * their next review. Mastered and overdue items each form one section with a fixed text title, and
 * other sections are titled with the review date. The current time is read on every call, so
 * grouping shifts once the clock passes the next anchor.
 */
package app.header.group

import app.word.WordItem
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class ReviewStatusHeaderProvider : HeaderInfoProvider<WordItem> {
    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        if (position > 0 && position < data.size) {
            val word = data[position].word
            val word2 = data[position - 1].word
            // Both neighbours are judged against the same anchor, so within one call they cannot
            // fall on opposite sides of it.
            val endTime = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
            val beOverTime = word.ankiData.nextReviewTime_know < endTime
            val beOverTime2 = word2.ankiData.nextReviewTime_know < endTime
            // Example: items with d_know 80 and 100, both with review times before endTime, stay
            // in one overdue section, since the mastered test is strictly above 100.
            if (beOverTime && beOverTime2 && word.ankiData.d_know <= 100 && word2.ankiData.d_know <= 100) {
                return false
            } else {
                val hasMastered = word.ankiData.d_know > 100
                val hasMastered2 = word2.ankiData.d_know > 100
                if (hasMastered && hasMastered2) {
                    return false
                } else {
                    // A mastered item next to a non-mastered one opens a new group.
                    if (hasMastered != hasMastered2) {
                        return true
                    } else {
                        // Reached only when neither item is mastered and they are not both
                        // overdue.
                        val day = TimeUtils.getBusinessDayAnchorFourAm(word.ankiData.nextReviewTime_know)
                        val day2 = TimeUtils.getBusinessDayAnchorFourAm(word2.ankiData.nextReviewTime_know)
                        return day != day2
                    }
                }
            }
        } else if (position == 0) {
            return true
        } else {
            return false
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        val endTime = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
        val isOver = data[position].word.ankiData.nextReviewTime_know < endTime
        val masterStatus = data[position].word.ankiData.d_know > 100
        return if (masterStatus) {
            //获取中文title
            "已完成复习"
        } else if (isOver) {
            "复习逾期，将智能安排下次复习时间"
        } else {
            TimeUtils.formatDotDate(data[position].word.ankiData.nextReviewTime_know)
        }
    }

    override fun getGroupKey(data: WordItem): String {
        val endTime = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
        return if (data.word.ankiData.d_know > 100) {
            "mastered"
        } else if (data.word.ankiData.nextReviewTime_know < endTime) {
            "overdue"
        } else {
            TimeUtils.getBusinessDayAnchorFourAm(data.word.ankiData.nextReviewTime_know).toString()
        }
    }
}
