package app.word.model

import adapter.base.AdapterItem

class SentenceItem : AdapterItem {

    var sentence: String? = null

    /**
     * Returns 4, a value no other item class in this package returns.
     */
    override fun getItemType(): Int {
        return 4
    }
}
