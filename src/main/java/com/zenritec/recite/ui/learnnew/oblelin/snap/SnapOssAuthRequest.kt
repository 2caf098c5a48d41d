package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

// 获取 OSS 凭证参数
@Keep
class SnapOssAuthRequest(
    val apply: SnapOssAuthRequestApply
) : Serializable
