/*
 * Marks where groups start in a list of WordItem and titles each by isTodayReview. Position 0
 * starts a group, and a later position starts one only where an isTodayReview item follows an
 * isTodayLearn item. The group key is isTodayLearn as text.
 */
package app.header.group

import app.word.WordItem
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class ReviewStatusHeaderProvider2 : HeaderInfoProvider<WordItem> {

    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        // Positions outside 1 until size fall back to position == 0, so only index 0 qualifies
        // there.
        return if (position > 0 && position < data.size) {
            data[position].isTodayReview() && data[position - 1].isTodayLearn()
        } else {
            position == 0
        }
    }

    override fun showGroupCount2(): Boolean {
        return super.showGroupCount2()
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        return if (data[position].isTodayReview()) {
            "今日复习"
        } else {
            "今日学习"
        }
    }

    override fun getGroups(list: List<WordItem>): List<Pair<Int, Int>> {
        return super.getGroups(list)
    }

    override fun getGroupKey(data: WordItem): String {
        return data.isTodayLearn.toString()
    }
}
