/*
 * Exposes two static methods that take no arguments and have empty bodies; Java can call them
 * without the object instance.
 */
package math.support

object PlaceholderApi {
    @JvmStatic
    fun placeholderOne() {}

    @JvmStatic
    fun placeholderTwo() {}
}
