/*
 * Describes a highlighted text span from fromIndex to toIndex, with its view type (select by
 * default), clickability and animation flag.
 */
package app.learn

class SpanHighlightItem {
    var viewType = TYPE_SELECT_VIEW
    var content: String? = null
    var fromIndex = 0
    var toIndex = 0
    var clickable = false
    var isAnim = false

    companion object {
        const val TYPE_SELECT_VIEW = 0
        const val TYPE_SHOW_VIEW = 1
        const val TYPE_ANIM_VIEW = 2
    }
}
