/*
 * Requests a translation of an AI message from the activity's view model when its translate action
 * is tapped, after logging an analytics event.
 */
package com.zenritec.recite.ui.ai.activity

import app.ai.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ToastHelper

/**
 * 翻译点击函数式
 */
internal class TranslateClickHandler(
    private val activity: AiConversationActivity
) : Function1<ChatMessage.AiChat, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat) {
        onTranslateClick(aiChat)
    }

    private fun onTranslateClick(aiChat: ChatMessage.AiChat) {
        TrackingHelper.trackEvent("Spoken_AITranslation_Click")
        // A missing ID, zero or below, ends the click with a toast and no request.
        if (aiChat.messageId <= 0L) {
            ToastHelper.showSafely("暂无法获取翻译")
            return
        }
        activity.viewModel.getTranslate(aiChat.messageId)
    }
}
