/*
 * A connective card of titled sections, each with key-value text pairs, shown as view type 7.
 */
package app.learn

import com.chad.library.adapter.base.entity.MultiItemEntity

// 连接卡片
data class ConnectiveCard(val list: List<CardSection>) : MultiItemEntity {
    override fun getItemType(): Int = 7

    override fun toString(): String = "SimpleCardConnectiveEntity(list=$list)"

    class CardSection {
        var title = ""
        /**
         * Defaults to an empty list rather than null.
         */
        var itemList: List<KeyValuePair> = ArrayList()
    }

    class KeyValuePair {
        var key = ""
        var value = ""
    }
}
