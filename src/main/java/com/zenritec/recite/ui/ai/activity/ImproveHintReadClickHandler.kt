/*
 * Plays the audio of an improvement hint already fetched for a user message, passing the message's
 * improve voice key on to the activity.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * 改进建议朗读点击函数式
 */
internal class ImproveHintReadClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.UserChat, Unit> {

    override fun invoke(userChat: ChatMessage.UserChat) {
        onImproveHintReadClick(userChat)
    }

    private fun onImproveHintReadClick(userChat: ChatMessage.UserChat) {
        TrackingHelper.trackEvent("Spoken_UserErrorcorrection_Read_Click")
        val audioUrl = userChat.improveHint?.audioUrl
        val voiceKey = userChat.improveVoiceKey
        // The URL is null when no hint has been fetched yet or the hint has no audio; either way
        // the user is asked to get the hint first and nothing plays.
        if (audioUrl.isNullOrBlank()) {
            ToastHelper.showSafely("请先获取改进建议")
            return
        }
        activity.playImproveHintAudio(audioUrl, voiceKey)
    }
}
