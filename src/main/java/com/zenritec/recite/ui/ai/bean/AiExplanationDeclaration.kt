package com.zenritec.recite.ui.ai.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** AI 说明内容实体 */
@Keep
data class AiExplanationDeclaration(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
) {
    /** 是否有有效内容（标题或内容非空） */
    fun isValid(): Boolean = !title.isNullOrBlank() || !content.isNullOrBlank()
}
