/*
 * Delegates to the view model's explanation repository, passing forceRefresh through; any
 * exception thrown there reaches the caller.
 */
package com.zenritec.recite.ui.ai.viewmodel

import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration

internal suspend fun fetchExplanation(viewModel: AiConversationViewModel, forceRefresh: Boolean): AiExplanationDeclaration {
    return viewModel.aiExplanationRepository.fetchAiExplanation(forceRefresh)
}
