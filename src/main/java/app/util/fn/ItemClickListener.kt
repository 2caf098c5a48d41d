/*
 * A fun interface, so a lambda taking the item and its position can implement it.
 */
package app.util.fn

/**
 * 列表条目点击：条目数据与其位置
 */
fun interface ItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
