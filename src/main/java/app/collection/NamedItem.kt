/*
 * Pairs a name with a Describable and renders them as "name (description)", or as the bare name
 * when the description is empty. Both lateinit fields must be set before toString is called.
 */
package app.collection

abstract class NamedItem {
    // 名称。
    lateinit var name: String

    // 描述符。
    open lateinit var descriptor: Describable

    /**
     * 列出字符串形式。
     *
     * @return 字符串形式
     */
    override fun toString(): String {
        val description = getDescriptionText()
        return if (description.isNotEmpty()) "$name ($description)" else name
    }

    /**
     * 获取描述文本。
     *
     * @return 描述
     */
    open fun getDescriptionText(): String {
        return descriptor.description
    }

}
