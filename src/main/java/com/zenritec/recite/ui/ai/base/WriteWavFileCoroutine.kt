/*
 * Writes audio bytes to a WAV file in the given cache directory through writeAudioToWavFile and
 * returns its nullable result unchanged.
 */
package com.zenritec.recite.ui.ai.base

import java.io.File

private suspend fun BaseAiConversationActivity<*, *>.writeWavFileCoroutine(
    cacheDirectory: File,
    audioBytes: ByteArray
): File? {
    return writeAudioToWavFile(cacheDirectory, audioBytes)
}
