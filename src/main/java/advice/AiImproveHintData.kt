/*
 * Combines optional text with optional AiImproveHintAudio; an instance may hold neither.
 */
package advice

import app.base2.BaseModel

data class AiImproveHintData(
    val text: String? = null,
    val audio: AiImproveHintAudio? = null,
) : BaseModel()
