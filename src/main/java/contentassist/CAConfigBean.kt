/*
 * Immutable data model of configuration values: an allowed flag with its reason, tip text, sale
 * display fields, word count bounds and URLs.
 */
package contentassist

import app.base2.BaseModel

data class CAConfigBean(
    val allowed: Boolean,
    val disallowedReason: String,
    val tipText: String,
    val vipSaleShow: Boolean,
    val vipSaleUrl: String,
    val wordMin: Int,
    val wordMax: Int,
    val historyUrl: String,
    val description: String,
) : BaseModel()
