/*
 * Describes one message by id, an ai flag, text, audio, three optional Boolean flags and two
 * advice blocks.
 */
package advice

import app.base2.BaseModel

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AiSpeakMessage(
    val messageId: Long = 0,
    val ai: Boolean = false,
    val text: String? = null,
    val audio: AiSpeakAudio? = null,
    val silent: Boolean? = null,
    val hidePlay: Boolean? = null,
    val hideCopy: Boolean? = null,
    val adviceListed: AdviceListed? = null,
    val adviceInline: AdviceInline? = null,
) : BaseModel()
