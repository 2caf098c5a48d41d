/*
 * Serializable holder for a file type id, module id and file name.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

// 获取 OSS 凭证相关数据模型
@Keep
class ApplyResult : Serializable {
    var file_type_id: Int = 0
    var module_id: Int = 0
    var file_name: String = ""
}
