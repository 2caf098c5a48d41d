/*
 * A card item wrapping one expand text string, view type 6.
 */
package app.learn

import com.chad.library.adapter.base.entity.MultiItemEntity

// 扩展卡片
class ExpandCard(val expand: String) : MultiItemEntity {
    override fun getItemType(): Int = 6
}
