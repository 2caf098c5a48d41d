/*
 * Declares a callable that takes any number of untyped arguments and reports its arity.
 */
package app.func

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int
    fun invoke(vararg args: Any?): R
}
