/*
 * Holds one optional text string on BaseModel; a no-argument instance has null text.
 */
package advice

import app.base2.BaseModel

data class AiTranslateData(
    val text: String? = null
) : BaseModel()
