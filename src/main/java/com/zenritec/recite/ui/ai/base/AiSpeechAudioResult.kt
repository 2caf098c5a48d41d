package com.zenritec.recite.ui.ai.base

/**
 * AI 语音音频结果
 */
data class AiSpeechAudioResult(
    val messageId: Long,
    val success: Boolean,
    val audioUrl: String?,
    val message: String?
)
