/*
 * Requests an improvement hint for the user's own message from the activity's view model when that
 * action is tapped, after logging an analytics event.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * 改进建议点击函数式
 */
internal class ImproveHintClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.UserChat, Unit> {

    override fun invoke(userChat: ChatMessage.UserChat) {
        onImproveHintClick(userChat)
    }

    private fun onImproveHintClick(userChat: ChatMessage.UserChat) {
        TrackingHelper.trackEvent("Spoken_UserErrorcorrection_Click")
        // Non-positive IDs cannot be sent, so the failure text supplied by the activity is shown
        // instead.
        if (userChat.messageId <= 0L) {
            ToastHelper.showSafely(activity.aiHintFailedToastMessage)
            return
        }
        activity.viewModel.getImproveHint(userChat.messageId)
    }
}
