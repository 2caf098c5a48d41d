/*
 * Minimal stack-like collection contract over elements of type T, with indexed access and removal.
 */
package app.talbeto

interface ObjectStack<T> {
    fun size(): Int

    fun clear()

    fun isEmpty(): Boolean

    fun contains(obj: T):Boolean

    fun get(index:Int):T

    fun remove(obj:T):Boolean

    fun pop()
}
