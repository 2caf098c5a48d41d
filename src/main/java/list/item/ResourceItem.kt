/*
 * A non-header list row holding one drawable id, reporting view type 1.
 */
package list.item

import androidx.annotation.DrawableRes

class ResourceItem : BaseItem() {

        @DrawableRes
        var resourceId:Int = 0

        init {
            itemViewType = 1
        }

        override fun isHeader(): Boolean = false
}
