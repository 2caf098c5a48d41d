package app.word.model

import adapter.base.AdapterItem
import java.util.ArrayList

class ExpandableItem : AdapterItem {
    /**
     * Starts as an empty list, not null, so callers can iterate without a check.
     */
    var moreItems: List<AdapterItem> = ArrayList()
    var open: Boolean = false
    override fun getItemType(): Int {
        return 5
    }
}
