/*
 * Appends each streamed text chunk for one AI message to the view model's per-message buffer, then
 * starts or resumes the typing display. On a message's first non-empty chunk, if its audio has not
 * played yet, it checks the pending auto-play info. It then either publishes a one-shot auto-play
 * result or, for a silent message, just drops the pending entry.
 */
package com.zenritec.recite.ui.ai.base

import advice.StreamingTextResponse
import app.chat.message.ChatMessage
import app.lesson.ConsumableValue

class StreamingTextHandler(
    private val messageId: Long,
    private val model: BaseAiConversationViewModel
) : Function1<StreamingTextResponse, Unit> {

    override fun invoke(response: StreamingTextResponse) {
        // Ids of zero or below count as absent, so such chunks are ignored entirely.
        val mid = if (messageId > 0) messageId else null
        val text = response.text
        if (mid != null) {
            if (!text.isNullOrEmpty()) {
                val buffer = model.streamingTextBuffer.getOrPut(mid) { StringBuilder() }
                // An empty buffer marks the first chunk; the played-id set stops one message from
                // auto-playing twice.
                if (buffer.isEmpty() && mid !in model.playedStreamingAudioMessageIds) {
                val pending = model.streamingAutoPlayInfo[mid]
                if (pending != null) {
                    val (audioText, silent) = pending
                    val aiChat = model._currentList.value?.firstOrNull {
                        it is ChatMessage.AiChat && it.messageId == mid
                    } as? ChatMessage.AiChat
                    // The message's own flag, when set, overrides the pending one
                    val effectiveSilent = aiChat?.silent ?: silent
                    // A null effective flag counts as not silent, so audio plays unless silence is
                    // true.
                    if (effectiveSilent != true) {
                        model.playedStreamingAudioMessageIds.add(mid)
                        model.streamingAutoPlayInfo.remove(mid)
                        model._autoPlayResult.value = ConsumableValue(AutoPlayResult(mid, audioText, true))
                    } else {
                        model.streamingAutoPlayInfo.remove(mid)
                    }
                }
                }
                buffer.append(text)
                model.startOrResumeTyping(mid)
            }
        }
    }
}
