package app.book

import java.io.Serializable

/**
 * Unlike the report request, orderType defaults to null instead of 0.
 */
data class BrushResetRequest(
    // 记录类型
    // 0书本记录, 1收藏记录
    var listType: Int = 0,
    // 书本或收藏列表ID
    var listId: Long = 0L,
    // 排序模式
    var orderType: Int? = null
) : Serializable
