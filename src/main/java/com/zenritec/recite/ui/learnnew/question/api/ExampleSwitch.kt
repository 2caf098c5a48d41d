/*
 * One example-switch entry; it starts with tagId -1 and defaultEnabled true.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep

@Keep
class ExampleSwitch {
    var tagId: Int? = -1
    var title: String? = null
    var defaultEnabled: Boolean? = true
}
