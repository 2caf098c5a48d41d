/*
 * Suspend extension on the conversation activity that cancels the current NlsSdkManager session.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.speech.aliyun.NlsSdkManager

internal suspend fun BaseAiConversationActivity<*, *>.cancelNlsCoroutine() {
    NlsSdkManager.cancel()
}
