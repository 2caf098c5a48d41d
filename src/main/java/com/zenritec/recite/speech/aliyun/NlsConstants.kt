package com.zenritec.recite.speech.aliyun

/**
 * NLS related constants.
 */
object NlsConstants {
    /**
     * Shared string, so every user refers to the same value.
     */
    const val NLS_SDK_MANAGER = "NlsSdkManager"
}
