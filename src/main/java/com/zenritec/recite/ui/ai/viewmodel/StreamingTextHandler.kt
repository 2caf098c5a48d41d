/*
 * Feeds each streamed text chunk of one AI message into the view model's per-message buffer, then
 * starts or resumes typing. On the first chunk it may also publish a one-shot auto-play result
 * from pending auto-play info. This state lives in streamingTextBuffer,
 * playedStreamingAudioMessageIds and streamingAutoPlayInfo, which it shares with the view model.
 */
package com.zenritec.recite.ui.ai.viewmodel

import advice.StreamingTextResponse
import app.ai.ChatMessage
import app.lesson.ConsumableValue

internal class StreamingTextHandler(
    private val messageId: Long,
    private val viewModel: AiConversationViewModel
) : (StreamingTextResponse) -> Unit {
    override fun invoke(response: StreamingTextResponse) {
        // Ids of zero or below are dropped, as are null or empty chunks.
        val safeMessageId = messageId.takeIf { it > 0 } ?: return
        val text = response.text ?: return
        if (text.isEmpty()) return
        val buffer = viewModel.streamingTextBuffer.getOrPut(safeMessageId) { StringBuilder() }
        // Runs only while the buffer is still empty, so just the first chunk can trigger
        // auto-play; appending before this check would skip it.
        if (buffer.isEmpty() && !viewModel.playedStreamingAudioMessageIds.contains(safeMessageId)) {
            viewModel.streamingAutoPlayInfo[safeMessageId]?.let { (url, autoPlay, backupSilent) ->
                val currentMessage = viewModel._currentList.value
                    ?.find { it is ChatMessage.AiChat && it.messageId == safeMessageId }
                    ?.let { it as ChatMessage.AiChat }

                // The live list's silent flag wins over the stored backup; a null result counts as
                // not silent.
                val actualSilent = currentMessage?.silent ?: backupSilent

                if (actualSilent == true) {
                    viewModel.streamingAutoPlayInfo.remove(safeMessageId)
                } else {
                    viewModel.playedStreamingAudioMessageIds.add(safeMessageId)
                    viewModel.streamingAutoPlayInfo.remove(safeMessageId)

                    viewModel._autoPlayResult.value = ConsumableValue(
                        AutoPlayResult(
                            messageId = safeMessageId,
                            audioUrl = url,
                            autoPlayAudio = true,
                            autoPlayAnimation = autoPlay
                        )
                    )
                }
            }
        }
        buffer.append(text)
        viewModel.startOrResumeTyping(safeMessageId)
    }
}
