package app.learn

import app.adapter.AdapterItem

// 扩展卡片
class ExpandCard(val expand: String) : AdapterItem {
    /**
     * Item type 6. As a plain class, its equality is by identity, not by expand.
     */
    override fun getItemType(): Int = 6
}
