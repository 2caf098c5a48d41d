/*
 * Mutable greeting text and audio plus function entries, which default to an empty list.
 */
package app.ai

import app.base2.BaseModel

data class AiConfigBean(
    var greetingText: String?,
    var greetingAudio: String?,
    var functions: List<AiFuncBean> = emptyList()
) : BaseModel()
