/*
 * Splits a word list into alphabetical sections by the first character of each word. Titles use
 * that character uppercased and group keys use it lowercased, both with the root locale.
 */
package app.header.group

import app.word.WordItem
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider
import java.util.Locale

class AlphabetHeaderProvider : HeaderInfoProvider<WordItem> {
    override fun isHeaderAt(data: List<WordItem>, position: Int): Boolean {
        return if (position > 0 && position < data.size) {
            getHeaderTitle(data, position) != getHeaderTitle(data, position - 1)
        } else if (position == 0) {
            true
        } else {
            false
        }
    }

    override fun getHeaderTitle(data: List<WordItem>, position: Int): String {
        // Requires a non-empty word, since substring(0, 1) throws on an empty string.
        return data[position].word.word.substring(0, 1).uppercase(Locale.ROOT)
    }

    override fun getGroupKey(data: WordItem): String {
        return data.word.word.substring(0, 1).lowercase(Locale.ROOT)
    }
}
