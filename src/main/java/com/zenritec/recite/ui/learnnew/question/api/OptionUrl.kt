/*
 * The url and md5 pair returned by CommonConfigResponse.optionsUrl; both start null.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep

@Keep
class OptionUrl {
    var url: String? = null
    var md5: String? = null
}
