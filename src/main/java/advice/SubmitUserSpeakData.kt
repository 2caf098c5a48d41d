/*
 * Pairs an optional AiSpeakMessage with an optional AiSpeakNextAction; either may be null.
 */
package advice

import app.base2.BaseModel

data class SubmitUserSpeakData(
    val message: AiSpeakMessage? = null,
    val nextAction: AiSpeakNextAction? = null
) : BaseModel()
