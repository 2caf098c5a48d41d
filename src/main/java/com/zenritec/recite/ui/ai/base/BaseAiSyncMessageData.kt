package com.zenritec.recite.ui.ai.base

import advice.AiSpeakMessage
import advice.AiSpeakNextAction
import app.base2.BaseModel

/**
 * AI 同步消息数据
 */
data class BaseAiSyncMessageData(
    val messages: List<AiSpeakMessage>? = null,
    val nextAction: AiSpeakNextAction? = null
): BaseModel()
