/*
 * Predicate that tests a value together with its position index.
 */
package app.util.fn

interface IndexedPredicate<T> {
    fun test(value: T, index: Int): Boolean
}
