/*
 * Review reply holding a nullable list of word entries.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class ReviewInfoResponse: BaseModel() {
    var items: List<WordInfo>? = null
}
