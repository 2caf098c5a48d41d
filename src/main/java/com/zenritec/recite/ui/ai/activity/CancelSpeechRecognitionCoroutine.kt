/*
 * Cancels speech recognition through NlsSdkManager, exposed as a suspend operator so a coroutine
 * can call an instance like a function.
 */
package com.zenritec.recite.ui.ai.activity

import com.zenritec.recite.speech.aliyun.NlsSdkManager

/**
 * 取消识别协程
 */
internal class CancelSpeechRecognitionCoroutine {
    suspend operator fun invoke() {
        NlsSdkManager.cancel()
    }
}
