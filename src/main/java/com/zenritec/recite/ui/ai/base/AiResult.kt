/*
 * Represents an AI explanation request's state: idle, success carrying a declaration, or failure
 * carrying a message.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration

/**
 * AI 解释结果
 */
sealed class AiResult {
    object Idle : AiResult()
    data class Success(val declaration: AiExplanationDeclaration) : AiResult()
    data class Failure(val message: String) : AiResult()
}
