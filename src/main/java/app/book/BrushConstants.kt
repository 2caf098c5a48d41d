/*
 * Integer codes for list sort orders and for telling book lists from collection lists, grouped in
 * nested objects.
 */
package app.book

class BrushConstants {

    object OrderTypes {
        // 智能排序(默认)
        const val ORDER_TYPE_BOOK_RECOMMEND = 0x0
        // 收录时间升序
        const val ORDER_TYPE_COLLECT_TIME_ASC = 0x1
        // 收录时间降序
        const val ORDER_TYPE_COLLECT_TIME_DESC = 0x2
        // 字母排序(升序)
        const val ORDER_TYPE_ALPHABET_ASC = 0x3
    }

    object ListTypes {
        // 书本列表类型
        const val LIST_TYPE_BOOK = 0x0
        // 收藏列表类型
        const val LIST_TYPE_COLLECT = 0x1
    }
}
