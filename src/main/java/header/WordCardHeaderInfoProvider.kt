package header

import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider

/**
 * Groups the word-card grid by the card's index letter (calroVikFirstLetter), the same key the
 * index bar shows.
 */
class WordCardHeaderInfoProvider : HeaderInfoProvider<WordCard> {
    override fun isHeaderAt(data: List<WordCard>, position: Int): Boolean {
        return if (position > 0 && position < data.size) {
            getGroupKey(data[position]) != getGroupKey(data[position - 1])
        } else {
            position == 0
        }
    }

    override fun getHeaderTitle(data: List<WordCard>, position: Int): String {
        return data[position].calroVikFirstLetter ?: ""
    }

    override fun getGroupKey(item: WordCard): String {
        return item.calroVikFirstLetter ?: ""
    }
}
