/*
 * Turns a tap on an AI message's help action into a reply-hint request on the activity's view
 * model, after logging an analytics event.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * AI 帮助点击函数式
 */
internal class AiHelpClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.AiChat, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat) {
        onAiHelpClick(aiChat)
    }

    private fun onAiHelpClick(aiChat: ChatMessage.AiChat) {
        TrackingHelper.trackEvent("Spoken_AIHelp_Click")
        // An ID of zero or below means the message cannot be looked up, so no request is sent and
        // only the toast appears.
        if (aiChat.messageId <= 0L) {
            ToastHelper.showSafely("暂无法获取助答")
            return
        }
        activity.viewModel.getReplyHint(aiChat.messageId)
    }
}
