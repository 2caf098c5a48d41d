package com.zenritec.recite.ui.ai.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** AI 说明配置（外层） */
@Keep
data class AiExplanationConfig(
    @SerializedName("declaration")
    val declaration: AiExplanationDeclaration?
)
