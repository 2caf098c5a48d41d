/*
 * Splits a list of WordItem into groups by wrongCount. A header starts at position 0 and wherever
 * the count differs from the previous item, so an unsorted list repeats a count across several
 * groups.
 */
package app.header.group

import app.word.WordItem
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class WrongCountHeaderProvider : HeaderInfoProvider<WordItem> {

    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        return if (position > 0 && position < data.size) {
            data[position].wrongCount() != data[position - 1].wrongCount()
        } else {
            position == 0
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        // A count of 0 gets its own praise title, while a count of 3, for example, yields 错3次.
        return if (data[position].wrongCount() == 0) {
            "一次都没错，真棒！"
        } else {
            "错${data[position].wrongCount()}次"
        }
    }

    override fun showGroupCount2(): Boolean {
        return super.showGroupCount2()
    }

    override fun getGroups(list: List<WordItem>): List<Pair<Int, Int>> {
        return super.getGroups(list)
    }

    override fun getGroupKey(data: WordItem): String {
        return data.wrongCount().toString()
    }
}
