@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.optional

import java.util.Optional

/**
 * 将可选数据中的数据（如果有）转换到集合中。
 *
 * @receiver 可选数据
 * @param destination 目标集合
 * @return 存放结果的目标集合
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T, C : MutableCollection<in T>> Optional<T>.appendTo(destination: C): C {
    // An empty Optional leaves destination unchanged. It is still returned, so calls can chain.
    if (isPresent) destination.add(get())
    return destination
}

/**
 * 转换为序列。
 *
 * @receiver 可选数据
 * @return 转换后的序列
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * 获取可选数据中的数据，如果没有则返回默认值。
 *
 * @receiver 可选数据
 * @param defaultValue 默认值
 * @return 获取的数据
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<out T>.getOrElse(defaultValue: T): T {
    // The caller evaluates defaultValue even when a value is present. Use getOrElseLazy for costly
    // defaults.
    return if (isPresent) get() else defaultValue
}

/**
 * 获取可选数据中的数据，如果没有则通过 lambda 函数产生默认值。
 *
 * @receiver 可选数据
 * @param defaultValue 默认值
 * @return 获取的数据
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<out T>.getOrElseLazy(defaultValue: () -> T): T {
    // The lambda runs only when the Optional is empty.
    return if (isPresent) get() else defaultValue()
}

/**
 * 获取可选数据中的数据，如果没有则返回 null。
 *
 * @receiver 可选数据
 * @return 空值或获取的数据
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<T>.orNull(): T? = orElse(null)

/**
 * 转换为只读列表。
 *
 * @receiver 可选数据
 * @return 转换后的只读列表
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<out T>.toList(): List<T> = if (isPresent) listOf(get()) else emptyList()

/**
 * 转换为集合。
 *
 * @receiver 可选数据
 * @return 转换后的集合
 * @since 1.8
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
inline fun <T> Optional<out T>.toSet(): Set<T> = if (isPresent) setOf(get()) else emptySet()
