/*
 * Replays a user's message when its read action is tapped, choosing between recorded audio, the
 * message text and a toast.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * 用户朗读点击函数式
 */
internal class UserReadClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.UserChat, Unit> {

    override fun invoke(userChat: ChatMessage.UserChat) {
        onUserReadClick(userChat)
    }

    private fun onUserReadClick(userChat: ChatMessage.UserChat) {
        TrackingHelper.trackEvent("Spoken_UserRead_Click")
        val audioUrl = userChat.audioUrl
        val voiceKey = userChat.voiceKey
        // Null text becomes an empty string, so the blank check below covers both cases.
        val fallbackText = userChat.text.orEmpty()
        // Order of preference: a non-blank audio URL plays with the text handed over as fallback.
        // Otherwise non-blank text goes to playTextWithAutoLang. Otherwise a toast is shown. The
        // false argument is passed through to the activity as is.
        if (!audioUrl.isNullOrBlank()) {
            activity.playAiSpeechAudioWithFallback(audioUrl, fallbackText, false, voiceKey)
        } else if (fallbackText.isNotBlank()) {
            activity.playTextWithAutoLang(fallbackText, voiceKey)
        } else {
            ToastHelper.showSafely("没有可播放的内容")
        }
    }
}
