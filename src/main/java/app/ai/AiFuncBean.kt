/*
 * Mutable settings for one function entry; bgFunc defaults to zero when it is omitted.
 */
package app.ai

import app.base2.BaseModel

data class AiFuncBean(
    var code: Int,
    var enabled: Boolean,
    var toast: String?,
    var tips: String?,
    var entrance: Boolean,
    var uri: String?,
    var bgFunc: Int = 0
) : BaseModel()
