/*
 * Asks the activity's view model to retry processing a user message when its retry action is
 * tapped; no analytics event is logged.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import com.zenritec.recite.utils.ToastHelper

/**
 * 用户重试点击函数式
 */
internal class UserRetryClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.UserChat, Unit> {

    override fun invoke(userChat: ChatMessage.UserChat) {
        onUserRetryClick(userChat)
    }

    private fun onUserRetryClick(userChat: ChatMessage.UserChat) {
        // Only positive IDs are retried; others get a toast saying the ID is invalid.
        if (userChat.messageId > 0) {
            activity.viewModel.retryUserSpeak(userChat.messageId)
        } else {
            ToastHelper.showSafely("无法重试，消息ID无效")
        }
    }
}
