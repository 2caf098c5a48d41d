/*
 * A deformation card holding a list of key-value text pairs, shown with view type 3.
 */
package app.learn

import com.chad.library.adapter.base.entity.MultiItemEntity

// 变形卡片
data class DeformationCard(val list: List<KeyValueEntry>) : MultiItemEntity {
    override fun getItemType(): Int = 3

    override fun toString(): String = "SimpleCardDeformationEntity(list=$list)"

    class KeyValueEntry {
        var key = ""
        var value = ""
    }
}
