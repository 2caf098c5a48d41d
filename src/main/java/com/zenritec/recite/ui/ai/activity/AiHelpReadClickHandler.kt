/*
 * Requests the audio of an AI message's reply hint through the activity's view model when its read
 * action is tapped, logging an analytics event first.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * AI 助答朗读点击函数式
 */
internal class AiHelpReadClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.AiChat, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat) {
        onAiHelpReadClick(aiChat)
    }

    private fun onAiHelpReadClick(aiChat: ChatMessage.AiChat) {
        TrackingHelper.trackEvent("Spoken_AIHelp_Read_Click")
        val messageId = aiChat.messageId
        // A non-positive ID means the message cannot be looked up, so the audio request is skipped
        // and a toast is shown instead.
        if (messageId <= 0L) {
            ToastHelper.showSafely("暂无助答内容")
            return
        }
        activity.viewModel.getReplyHintAudio(messageId)
    }
}
