package app.word.model

import adapter.base.AdapterItem

class SubTitleItem : AdapterItem {
    var subTitle: String? = null

    /**
     * Defaults to false, so no divider line shows unless a caller sets it.
     */
    var showDividerLine: Boolean = false
    override fun getItemType(): Int {
        return 6
    }
}
