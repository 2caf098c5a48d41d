package app.book

import java.io.Serializable

/**
 * The defaults of 0 select the book list and the smart order.
 */
data class BrushReportRequest(
    // 记录类型
    // 0书本记录, 1收藏记录
    var listType: Int = 0,
    // 书本或收藏列表ID
    var listId: Long = 0L,
    // 排序模式
    var orderType: Int = 0,
    // 上一个学习的单词
    var lastLearnedWord: String = "",
    // 累计的学习时间
    var learnedTime: Int = 0
) : Serializable
