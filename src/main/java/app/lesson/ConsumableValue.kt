/*
 * consume returns the value on the first call and null after, as it never clears consumed.
 */
package app.lesson

/**
 * 可消耗的值，只能读取一次
 */
open class ConsumableValue<T>(val value: T) {

    var consumed = false

    val isConsumed get() = consumed

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }

}
