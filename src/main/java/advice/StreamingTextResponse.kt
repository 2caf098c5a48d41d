/*
 * Response with a nullable id and text; both default to null when absent.
 */
package advice

import app.base2.BaseModel

data class StreamingTextResponse(
    val id: Long? = null,
    val text: String? = null,
) : BaseModel()
