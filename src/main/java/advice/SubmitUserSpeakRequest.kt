/*
 * Request needing a message id and text; the file id is optional and defaults to null.
 */
package advice

data class SubmitUserSpeakRequest(
    val messageId: Long,
    val text: String,
    val fileId: String? = null
)
