/*
 * Optional url and an Int duration defaulting to 0, used as AiSpeakMessage's audio.
 */
package advice

import app.base2.BaseModel

data class AiSpeakAudio(
    val url: String? = null,
    val duration: Int = 0,
) : BaseModel()
