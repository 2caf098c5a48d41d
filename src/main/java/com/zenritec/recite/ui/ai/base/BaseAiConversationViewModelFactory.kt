/*
 * Maps a business type code to a new conversation ViewModel. The code 9 gives a
 * TranslationViewModel, while 1 and every other value give a DuoTalkViewModel.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.ui.ai.duotalk.DuoTalkViewModel
import com.zenritec.recite.ui.ai.translation.TranslationViewModel

/**
 * 工厂类，用于创建ViewModel实例
 */
object BaseAiConversationViewModelFactory {
    fun create(businessType: Int): BaseAiConversationViewModel {
        return when (businessType) {
            1 -> {
                DuoTalkViewModel()
            }

            9 -> {
                TranslationViewModel()
            }

            else -> {
                DuoTalkViewModel()
            }
        }
    }
}
