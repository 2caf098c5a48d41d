/*
 * A list row of view type 6 with subtitle text and a flag that controls whether a divider line is
 * drawn.
 */
package app.word.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SubTitleItem : MultiItemEntity {
    var subTitle: String? = null

    var showDividerLine: Boolean = false
    override fun getItemType(): Int {
        return 6
    }
}
