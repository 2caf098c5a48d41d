/*
 * Holds optional text, audio URL and picture URL for one media entry; all start null.
 */
package app.word.model

class MediaContent {
    var text: String? = null
    var audioUrl: String? = null
    var picUrl: String? = null
}
