package app.collection

open class ReadOnlyItemSet : Collection<NamedItem> {
    /**
     * This must be assigned before any member is called, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var items: Set<NamedItem>

    /**
     * 比较两个对象是否相等。
     *
     * @param other 另一个对象
     * @return 是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ReadOnlyItemSet with equal items is equal. This matches hashCode, which
        // uses items.
        if (other !is ReadOnlyItemSet) return false
        if (items != other.items) return false
        return true
    }

    /**
     * 判断条目是否在集合中。
     *
     * @param element 条目
     * @return 结果
     */
    open fun containsItem(element: NamedItem): Boolean {
        return items.contains(element)
    }

    /**
     * 数目。
     */
    open fun count(): Int {
        // size reads count(), and contains reads containsItem(). Overriding either in a subclass
        // changes those too.
        return items.size
    }

    /**
     * 是否包含所有来自集合的元素。
     *
     * @param elements 元素集合
     */
    override fun containsAll(elements: Collection<NamedItem>): Boolean {
        return items.containsAll(elements)
    }

    /**
     * 获取哈希码。
     *
     * @return 哈希码
     */
    override fun hashCode(): Int {
        return items.hashCode()
    }

    /**
     * 集合是否为空。
     *
     * @return 布尔值
     */
    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * 迭代器。
     *
     * @return 迭代器 [NamedItem]
     */
    override fun iterator(): Iterator<NamedItem> {
        return items.iterator()
    }

    /**
     * 返回集合的大小。
     */
    override val size: Int
        get() = count()

    /**
     * 是否包含条目。
     */
    override fun contains(element: NamedItem): Boolean {
        return containsItem(element)
    }

    /**
     * 列出字符串对象。
     */
    override fun toString(): String {
        return getPresentableDescription()
    }

    /**
     * The items in set order, each as NamedItem.toString, e.g. "[apple (fruit), pear]".
     */
    private fun getPresentableDescription(): String = items.toString()
}
