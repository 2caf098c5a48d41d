/*
 * Same shape as AdviceInline but a distinct type; AiSpeakMessage keeps a field for each.
 */
package advice

import app.base2.BaseModel

data class AdviceListed(
    val title: String? = null,
    val items: List<AdviceItem>? = null,
) : BaseModel()
