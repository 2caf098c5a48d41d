/*
 * Speech audio outcome for one message; the URL and message may be null.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class AiSpeechAudioResult(
    val messageId: Long,
    val success: Boolean,
    val audioUrl: String?,
    val message: String?
)
