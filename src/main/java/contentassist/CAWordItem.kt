/*
 * Pairs a word with its integer item id; CAgenerateRequst carries lists of these.
 */
package contentassist

import app.base2.BaseModel

data class CAWordItem(
    val word: String,
    val itemId: Int,
) : BaseModel()
