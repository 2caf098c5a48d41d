/*
 * A non-header list row of view type 1 carrying a title.
 */
package app.learn

class TitleItem : MultiItem() {
    var title: String? = null
    override var itemViewType: Int = 1
    override fun isHeader(): Boolean = false

}
