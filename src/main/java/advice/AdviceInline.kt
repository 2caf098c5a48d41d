/*
 * Pairs an optional title with an optional list of AdviceItem entries, both defaulting to null.
 */
package advice

import app.base2.BaseModel

data class AdviceInline(
    val title: String? = null,
    val items: List<AdviceItem>? = null,
) : BaseModel()
