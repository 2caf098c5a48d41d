/*
 * Outcome of a reply-hint request for one message id: a success flag plus an optional message.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class ReplyHintRequestResult(
    val messageId: Long,
    val success: Boolean,
    val message: String?
)
