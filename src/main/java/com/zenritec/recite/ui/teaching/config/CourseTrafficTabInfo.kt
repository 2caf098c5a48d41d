/*
 * Serializable course tab info with every field nullable. The two getters give callers non-null
 * values: false, or a fixed button label, when the server omits the field.
 */
package com.zenritec.recite.ui.teaching.config

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CourseTrafficTabInfo(
    val tabType:Int?,
    val tabName:String?,
    val showFlag:Boolean?,
    val btnText:String?,
    val skuId:Int?
): Serializable {

    val showCourseTraffic
        get() =  showFlag ?:false
    val textCourseTraffic
        get() =  btnText ?:"刷真题"
}
