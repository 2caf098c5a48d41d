/*
 * Holds VIP promotion text and link fields; only button is mutable, defaulting to null.
 */
package app.learn3

import app.base2.BaseModel

data class VipSale(
    val title:String?,
    val content: String?,
    val url: String?,
    val footnote:String?,
    var button:String?=null,
):BaseModel()
