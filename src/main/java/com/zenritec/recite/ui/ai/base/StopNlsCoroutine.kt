/*
 * Suspend extension on the conversation activity that stops the current NlsSdkManager session.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.speech.aliyun.NlsSdkManager

private suspend fun BaseAiConversationActivity<*, *>.stopNlsCoroutine() {
    NlsSdkManager.stop()
}
