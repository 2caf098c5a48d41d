/*
 * Gives the base AI conversation view model its chat API: the network service is built once per
 * instance, but each read of api wraps it in a new AiConversationServiceImpl.
 */
package com.zenritec.recite.ui.ai.translation

import com.zenritec.recite.net.api.AiConversationAPi
import com.zenritec.recite.ui.ai.base.AiChatApi
import com.zenritec.recite.ui.ai.base.AiConversationServiceImpl
import com.zenritec.recite.ui.ai.base.BaseAiConversationViewModel

import app.api.NetworkClientFactory

class TranslationViewModel : BaseAiConversationViewModel() {
    private val apiService: AiConversationAPi =
        NetworkClientFactory.getInstance().createDefaultService().create(AiConversationAPi::class.java)

    override val api: AiChatApi get() {
        return AiConversationServiceImpl(apiService)
    }
}
