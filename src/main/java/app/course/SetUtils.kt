package app.course

object SetUtils {

    /**
     * 将 Set 转成 List 返回
     */
    @JvmStatic
    fun toList(set: Set<String>): List<String> {
        // Keeps the set's iteration order; empty input gives an empty list.
        return set.toList()
    }
}
