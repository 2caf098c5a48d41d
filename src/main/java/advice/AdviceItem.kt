/*
 * Holds two optional strings, showText and sendText, each defaulting to null.
 */
package advice

import app.base2.BaseModel

data class AdviceItem(
    val showText: String? = null,
    val sendText: String? = null,
) : BaseModel()
