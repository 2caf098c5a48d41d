/*
 * Value holder pairing a message id and audio URL with separate flags for auto-playing audio and
 * animation.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class AutoPlayResult(
    val messageId: Long,
    val audioUrl: String,
    val autoPlayAudio: Boolean,
    val autoPlayAnimation: Boolean
)
