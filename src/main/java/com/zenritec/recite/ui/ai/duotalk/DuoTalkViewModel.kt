/*
 * Gives the shared conversation view model its chat API by wrapping one network service that is
 * created from the default client when this view model is constructed.
 */
package com.zenritec.recite.ui.ai.duotalk

import com.zenritec.recite.net.api.AiConversationAPi
import com.zenritec.recite.ui.ai.base.AiChatApi
import com.zenritec.recite.ui.ai.base.AiConversationServiceImpl
import com.zenritec.recite.ui.ai.base.BaseAiConversationViewModel
import app.api.NetworkClientFactory

class DuoTalkViewModel : BaseAiConversationViewModel() {

    @JvmField
    val apiService: AiConversationAPi =
        NetworkClientFactory.getInstance()
            .createDefaultService()
            .create(AiConversationAPi::class.java)

    /**
     * The getter builds a new wrapper on every read, and all of them share the same apiService.
     */
    override val api: AiChatApi get() = AiConversationServiceImpl(apiService)
}
