package list.item

import com.chad.library.adapter.base.entity.SectionEntity

abstract class BaseItem: SectionEntity {

    /** Selected in a list's edit mode. */
    var isChecked: Boolean = false

    /** The list shows the selection box (edit mode). */
    var isEditing: Boolean = false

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
