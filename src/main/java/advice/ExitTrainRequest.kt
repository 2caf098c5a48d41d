/*
 * Request body carrying a message id, which defaults to 0L when omitted.
 */
package advice

data class ExitTrainRequest(
    val messageId: Long = 0L
)
