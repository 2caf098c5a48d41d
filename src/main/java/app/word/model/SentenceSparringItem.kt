/*
 * A list row of view type 2 with no data of its own.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 小学句子对战
 */
class SentenceSparringItem : MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
}
