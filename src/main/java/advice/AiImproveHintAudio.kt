/*
 * Pairs an optional url with an Int duration that defaults to 0.
 */
package advice

import app.base2.BaseModel

data class AiImproveHintAudio(
    val url: String? = null,
    val duration: Int = 0,
) : BaseModel()
