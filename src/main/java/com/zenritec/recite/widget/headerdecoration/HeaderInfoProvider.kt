/*
 * Lets a list decoration group items by string key and get header titles. The default getGroups
 * splits the list into runs of adjacent items that share a key.
 */
package com.zenritec.recite.widget.headerdecoration

interface HeaderInfoProvider<T> {
    /**
     * 用于获取分组标题的key
     */

    fun getGroupKey(item: T): String
    /**
     * 是否是 item为同组的第一个
     */
    fun isHeaderAt(data: List<T>, position: Int): Boolean

    /**
     * 获取标题字符串
     */
    fun getHeaderTitle(data: List<T>, position: Int): String

    /**
     * 展示组数量
     */
    fun showGroupCount2(): Boolean {
        return true
    }

    /**
     * 获取分组列表，值为 Pair，key为组开始位置、value为组结尾位置
     */
    fun getGroups(data: List<T>): List<Pair<Int, Int>> {
        val groups: MutableList<Pair<Int, Int>> = ArrayList()
        var preKey: String? = ""
        var groupStart = 0
        var i = 0
        for (item in data) {
            val key = getGroupKey(item)
            if (i != 0) {
                if (preKey != key) {
                    // 遇到新的 group
                    groups.add(Pair(groupStart, i - 1))
                    groupStart = i
                    preKey = key
                }
            } else {
                preKey = key
            }
            // For keys a, a, b the loop gives (0,1) then (2,2). An empty list gives no groups, and
            // equal keys that are not adjacent form separate groups.
            if (i == data.size - 1) {
                // 结束了
                groups.add(Pair(groupStart, i))
            }
            i++
        }
        return groups
    }
}
