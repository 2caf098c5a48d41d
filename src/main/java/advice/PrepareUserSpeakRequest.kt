/*
 * Request whose message id, text and duration must all be supplied, since none has a default.
 */
package advice

data class PrepareUserSpeakRequest(
    val messageId: Long,
    val text: String,
    val duration: Int
)
