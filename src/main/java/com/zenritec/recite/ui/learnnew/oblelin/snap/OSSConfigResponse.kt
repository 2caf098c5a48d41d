package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

// 后端返回的 OSS 配置模型
@Keep
class OSSConfigResponse(
    var endpoint: String,
    var bucket_name: String,
    var key_id: String,
    var key_secret: String,
    var security_token: String,
    var apply_result: ApplyResult
) : Serializable
