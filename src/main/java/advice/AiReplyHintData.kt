/*
 * Optional text plus optional AiReplyHintAudio; both are null when built without arguments.
 */
package advice

import app.base2.BaseModel

data class AiReplyHintData(
    val text: String? = null,
    val audio: AiReplyHintAudio? = null,
) : BaseModel()
