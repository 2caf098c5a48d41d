package com.zenritec.recite.ui.ai.base

/**
 * 自动播放结果
 */
data class AutoPlayResult(
    val messageId: Long,
    val audioUrl: String,
    val autoPlayAudio: Boolean = true
)
