/*
 * Outcome of an improve-hint request for one message id: a success flag plus an optional message.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class ImproveHintRequestResult(
    val messageId: Long,
    val success: Boolean,
    val message: String?
)
