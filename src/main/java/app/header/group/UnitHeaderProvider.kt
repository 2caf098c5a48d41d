/*
 * Groups a list of WordItem by unitName. A header starts at position 0 and wherever an item's
 * unitName differs from the item before it. Both the header title and the group key are that
 * unitName, and group counts are turned off.
 */
package app.header.group

import app.word.WordItem
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

class UnitHeaderProvider : HeaderInfoProvider<WordItem> {

    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {

        return if (position > 0 && position < data.size) {
            getHeaderTitle(data, position) != getHeaderTitle(data, position - 1)
        } else {
            position == 0
        }
    }

    override fun showGroupCount2(): Boolean {
        return false
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        return data[position].unitName
    }

    override fun getGroups(list: List<WordItem>): List<Pair<Int, Int>> {
        return super.getGroups(list)
    }

    override fun getGroupKey(data: WordItem): String {
        return data.unitName
    }
}
