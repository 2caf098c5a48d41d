/*
 * A list row of view type 5 that holds child rows in moreItems and an open flag, for expandable
 * adapter lists.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

class ExpandableItem : MultiItemEntity {
    var moreItems: MutableList<MultiItemEntity> = ArrayList()
    var open: Boolean = false
    override fun getItemType(): Int {
        return 5
    }
}
