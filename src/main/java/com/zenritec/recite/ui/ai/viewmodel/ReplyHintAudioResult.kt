/*
 * Outcome of a reply-hint audio request for one message id, with nullable audio URL and message.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class ReplyHintAudioResult(
    val messageId: Long,
    val success: Boolean,
    val audioUrl: String?,
    val message: String?
)
