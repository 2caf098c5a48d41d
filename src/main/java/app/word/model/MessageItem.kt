package app.word.model

import adapter.base.AdapterItem

class MessageItem : AdapterItem {
    var message: String? = null
    /**
     * Type 9 differs from every other item type returned in this package.
     */
    override fun getItemType(): Int {
        return 9
    }

}
