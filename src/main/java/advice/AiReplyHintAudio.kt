/*
 * Same fields as AiImproveHintAudio and AiSpeakAudio, kept as a separate type.
 */
package advice

import app.base2.BaseModel

data class AiReplyHintAudio(
    val url: String? = null,
    val duration: Int = 0,
) : BaseModel()
