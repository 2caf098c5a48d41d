/*
 * States of an explanation request: loading, a failure with its message, or success carrying the
 * declaration.
 */
package com.zenritec.recite.ui.ai.viewmodel

import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration

sealed class ExplanationResult {
    data class Success(val declaration: AiExplanationDeclaration) : ExplanationResult()
    data class Failure(val message: String) : ExplanationResult()
    object Loading : ExplanationResult()
}
