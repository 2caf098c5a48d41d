/*
 * Asks the activity's view model to retry the AI speaking step for an AI message when its retry
 * action is tapped; unlike the help and read handlers, it logs no analytics event.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import com.zenritec.recite.utils.ToastHelper

/**
 * AI 重试点击函数式
 */
internal class AiRetryClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.AiChat, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat) {
        onRetryAiSpeakClick(aiChat)
    }

    private fun onRetryAiSpeakClick(aiChat: ChatMessage.AiChat) {
        // Only positive IDs are retried; zero or negative IDs just show a toast.
        if (aiChat.messageId > 0) {
            activity.viewModel.retryAiSpeak(aiChat.messageId)
        } else {
            ToastHelper.showSafely("无法重试，消息ID无效")
        }
    }
}
