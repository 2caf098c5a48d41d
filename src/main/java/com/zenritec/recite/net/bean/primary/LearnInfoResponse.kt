/*
 * BaseModel response carrying a RemotePatten, a list of WordInfo and a state string, all nullable.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class LearnInfoResponse : BaseModel() {
    var pattern:RemotePatten? = null
    var items: List<WordInfo>? = null
    var studyState: String? = null
}
