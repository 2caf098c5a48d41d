/*
 * Provides an inline function with an empty body, so calling it does nothing.
 */
package app.compat

@SinceKotlin("1.6")
inline fun doNothing() { }
