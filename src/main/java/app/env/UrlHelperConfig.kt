/*
 * Holds one compile-time string constant, the key for the URL helper white list.
 */
package app.env

object UrlHelperConfig {
    const val WHITE_LIST_KEY = "urlHelperWhiteList"
}
