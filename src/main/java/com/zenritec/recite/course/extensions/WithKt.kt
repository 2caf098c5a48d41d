package com.zenritec.recite.course.extensions

/**
 * 支持多个参数的with函数
 * e.g.:
 * withMultiple(arrayOf(view1, view2)) {
 *     text = ""
 *     setTextColor(...)
 * }
 */
inline fun <T> withMultiple(receiver: Array<T>, block: T.() -> Unit) {
    for (element in receiver) {
        block.invoke(element)
    }
}
