/*
 * Serializable request naming a book or collection list by type and ID.
 */
package app.book

import java.io.Serializable

data class BrushSwitchRequest(
    // 记录类型
    // 0书本记录, 1收藏记录
    var listType: Int = BrushConstants.ListTypes.LIST_TYPE_BOOK,
    // 书本或收藏列表ID
    var listId: Long = 0L
) : Serializable
