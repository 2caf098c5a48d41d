/*
 * Holds English and Chinese text pairs for an associate card.
 */
package app.learn

import com.chad.library.adapter.base.entity.MultiItemEntity

// 联想卡片
data class AssociateCard(val list: List<BilingualText>) : MultiItemEntity {
    /**
     * View type 5 in the multi-item adapter.
     */
    override fun getItemType(): Int = 5

    override fun toString(): String = "SimpleCardAssociateEntity(list=$list)"

    class BilingualText {
        var englishContent = ""
        var chineseContent = ""
    }
}
