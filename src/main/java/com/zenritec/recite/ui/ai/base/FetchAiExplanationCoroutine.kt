/*
 * Suspending view-model extension that delegates explanation fetching, with optional forced
 * refresh, to its repository.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration

suspend fun BaseAiConversationViewModel.fetchAiExplanation(forceRefresh: Boolean): AiExplanationDeclaration {
    return aiExplanationRepository.fetchAiExplanation(forceRefresh)
}
