/*
 * Holds a cache directory and raw audio bytes, and on the suspend invoke has the activity write
 * them into a WAV file.
 */
package com.zenritec.recite.ui.ai.activity

import java.io.File

/**
 * 协程：写入音频 WAV 文件
 */
internal class WriteAudioWavCoroutine(
    private val activity: AiConversationActivity,
    private val cacheDirectory: File,
    private val audioBytes: ByteArray
) {
    /**
     * Returns the activity's result unchanged, including null.
     */
    suspend operator fun invoke(): File? {
        return activity.writeAudioToWavFile(cacheDirectory, audioBytes)
    }
}
