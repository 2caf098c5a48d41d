/*
 * A list row of view type 9 that carries one optional message string.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MessageItem : MultiItemEntity {
    var message: String? = null
    override fun getItemType(): Int {
        return 9
    }

}
