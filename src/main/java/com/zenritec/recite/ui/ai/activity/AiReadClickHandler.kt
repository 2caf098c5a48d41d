/*
 * Plays the stored speech audio of an AI message when its read action is tapped, after logging an
 * analytics event.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * AI 朗读点击函数式
 */
internal class AiReadClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.AiChat, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat) {
        onAiReadClick(aiChat)
    }

    private fun onAiReadClick(aiChat: ChatMessage.AiChat) {
        TrackingHelper.trackEvent("Spoken_AIRead_Click")
        val audioUrl = aiChat.audioUrl
        // Null, empty or whitespace-only URLs fall through to the toast; otherwise the activity's
        // current playback is stopped before this clip is started.
        if (!audioUrl.isNullOrBlank()) {
            activity.stopAllAudioPlayback()
            activity.playAiSpeechAudioForChat(aiChat, audioUrl)
            return
        }
        ToastHelper.showSafely("没有可播放的内容")
    }
}
