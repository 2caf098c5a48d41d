/*
 * Header rows keep the base view type; all other rows report itemViewType.
 */
package app.learn

import com.chad.library.adapter.base.entity.JSectionEntity

abstract class MultiItem : JSectionEntity() {
    open var itemViewType = 0
    override fun getItemType(): Int = if (isHeader()) {
            super.getItemType()
        } else itemViewType
}
