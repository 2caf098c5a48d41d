/*
 * Suspend wrapper that calls NlsSdkManager.stop when the object is invoked.
 */
package com.zenritec.recite.ui.ai.activity

import com.zenritec.recite.speech.aliyun.NlsSdkManager

class StopNlsSdkCoroutine {
    /**
     * 停止 NLS SDK
     */
    suspend operator fun invoke() {
        NlsSdkManager.stop()
    }
}
