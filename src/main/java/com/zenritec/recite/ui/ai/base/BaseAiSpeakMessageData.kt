package com.zenritec.recite.ui.ai.base

import advice.AiSpeakMessage
import advice.AiSpeakNextAction
import app.base2.BaseModel

/**
 * AI 对话消息数据
 */
data class BaseAiSpeakMessageData(
    val message: AiSpeakMessage? = null,
    val nextAction: AiSpeakNextAction? = null,
    val autoPlayAudio: Boolean = false,
    val streaming: Boolean = false
): BaseModel()
