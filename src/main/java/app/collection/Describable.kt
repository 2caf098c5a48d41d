/*
 * Declares a single read-only description string that implementers must supply.
 */
package app.collection

/**
 * 具有描述性文本的接口。
 */
interface Describable {
    val description: String
}
