package list.item

import r0.c

abstract class BaseItem: c {

    open var itemViewType: Int = 0
        set(value) {
            // Kept as a plain field so subclasses can assign a view type in their init blocks.
            field = value
        }


    /**
     * Headers keep the parent's item type; every other item reports itemViewType.
     */
    override fun getItemType(): Int {
        return if(isHeader()) super.getItemType() else this.itemViewType
    }
}
