/*
 * A list row of view type 4 that carries one optional sentence.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SentenceItem : MultiItemEntity {

    var sentence: String? = null

    override fun getItemType(): Int {
        return 4
    }
}
