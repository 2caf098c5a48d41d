/*
 * Carries a share title, body and tags. getXhsContent puts the body and the tags, such as "#a
 * #b", on separate lines.
 */
package com.zenritec.recite.ui.wordcard.share

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ShareResponse(
    var title: String? = null,
    val content: String? = null,
    val tags: List<String>? = null
) : Serializable {
    
    fun getXhsContent() = (content ?: "") + " \n " + (tags?.joinToString("    ") { "#$it" }
        ?: "")
    
}
