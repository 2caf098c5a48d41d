package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

// 获取 OSS 凭证相关数据模型
@Keep
class SnapOssAuthRequestApply(
    val module_id: Int = 25, // 默认 25
    val file_type_id: Int = 4 // 默认 4
) : Serializable
