package com.zenritec.recite.ui.ai.viewmodel

import android.net.Uri

/**
 * 用户语音重试相关。
 */
data class UserSpeakRetryData(
    val text: String,
    val durationMs: Int,
    val fileUri: Uri,
    val fileId: String? = null,
)
