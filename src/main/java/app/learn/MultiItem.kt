package app.learn

import r0.c_2

abstract class MultiItem : c_2 {
    open var itemViewType = 0
    /**
     * Headers keep the inherited item type; other items report itemViewType.
     */
    override val itemType: Int
        get() = if (isHeader()) {
            super.itemType
        } else itemViewType
}
