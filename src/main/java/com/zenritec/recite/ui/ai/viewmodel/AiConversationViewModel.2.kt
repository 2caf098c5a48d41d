package com.zenritec.recite.ui.ai.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ai.ChatMessage
import app.ai.ImproveHint
import com.zenritec.recite.base.kt.BaseViewModel

class AiConversationViewModel : BaseViewModel() {

    companion object {
        private const val USER_CHAT_STATUS_PENDING_SEND = "发送中，请稍后..."
    }

    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())

    private val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())

    private val improveHintCache = mutableMapOf<Long, ImproveHint>()

    private var nextActionTimeoutRunnable: Runnable? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var userDisplayName: String = "我"

    /**
     * Searches the current list first and falls back to history; only the first matching AI chat
     * is updated. Assigning with .value means this must run on the main thread.
     */
    private fun applyReplyHintToChat(messageId: Long, replyHint: String) {
        val current = _currentList.value.orEmpty().toMutableList()
        var idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val existing = current[idx] as ChatMessage.AiChat
            // Returns early when nothing would change, so observers get no redundant update.
            if (existing.replyHint == replyHint && !existing.isReplyHintLoading) {
                return
            }
            current[idx] = existing.copy(
                replyHint = replyHint,
                isReplyHintLoading = false,
            )
            // A new list instance is posted, so observers holding the old list are unaffected.
            _currentList.value = current.toList()
            return
        }

        val history = _historyList.value.orEmpty().toMutableList()
        idx = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val existing = history[idx] as ChatMessage.AiChat
            if (existing.replyHint == replyHint && !existing.isReplyHintLoading) {
                return
            }
            history[idx] = existing.copy(
                replyHint = replyHint,
                isReplyHintLoading = false,
            )
            _historyList.value = history.toList()
        }
    }

    private fun applyTranslateToChat(messageId: Long, translate: String) {
        val current = _currentList.value.orEmpty().toMutableList()
        val idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val existing = current[idx] as ChatMessage.AiChat
            // Identical text returns early even if the loading flag is still set.
            if (existing.translateText == translate) {
                return
            }
            current[idx] = existing.copy(translateText = translate, isTranslateLoading = false)
            _currentList.value = current.toList()
            return
        }
        val history = _historyList.value.orEmpty().toMutableList()
        val hIdx = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (hIdx >= 0) {
            val existing = history[hIdx] as ChatMessage.AiChat
            if (existing.translateText == translate) {
                return
            }
            history[hIdx] = existing.copy(translateText = translate, isTranslateLoading = false)
            _historyList.value = history.toList()
        }
    }

    private fun cancelNextActionTimeout() {
        val runnable = nextActionTimeoutRunnable
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable)
        }
        // Cleared even when nothing was posted, so a later cancel is a no-op.
        nextActionTimeoutRunnable = null
    }

    /**
     * A null target, or a list without the id, leaves everything untouched.
     */
    private fun clearImproveHintFromList(targetList: MutableLiveData<List<ChatMessage>>?, userMessageId: Long) {
        val list = targetList?.value.orEmpty().toMutableList()
        val idx = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == userMessageId }
        if (idx < 0) {
            return
        }
        val old = list[idx] as ChatMessage.UserChat
        // Already cleared, so skip the emit.
        if (old.improveHint == null && !old.isImproveHintLoading) {
            return
        }
        list[idx] = old.copy(
            improveHint = null,
            isImproveHintLoading = false,
        )
        targetList?.value = list.toList()
    }

    /**
     * Ignores non-positive ids. An existing entry is replaced only while it still shows the
     * pending placeholder, so a chat that already has its real text is never turned back into
     * "sending". Any cached improve hint for the id is carried onto the placeholder.
     */
    private fun ensurePendingUserChat(userMessageId: Long, sessionId: String, inputMode: Int) {
        if (userMessageId <= 0L) {
            return
        }
        val current = _currentList.value.orEmpty().toMutableList()
        val idx = current.indexOfFirst { it is ChatMessage.UserChat && it.messageId == userMessageId }
        if (idx >= 0) {
            val existing = current[idx] as ChatMessage.UserChat
            if (existing.text != USER_CHAT_STATUS_PENDING_SEND) {
                return
            }
        }
        upsertCurrentUserChat(
            ChatMessage.UserChat(
                messageId = userMessageId,
                name = userDisplayName,
                text = USER_CHAT_STATUS_PENDING_SEND,
                duration = inputMode,
                improveHint = improveHintCache[userMessageId],
                isImproved = false,
            )
        )
    }

    // Returns the part between "/streaming/audio/" and the following ".mp3", or "" if either is missing.
    private fun extractTokenFromStreamingAudioUrl(audioUrl: String): String {
        if (audioUrl.isBlank()) {
            return ""
        }
        val marker = "/streaming/audio/"
        val start = audioUrl.indexOf(marker)
        if (start < 0) {
            return ""
        }
        val tokenStart = start + marker.length
        // Searches only after the marker, so an earlier ".mp3" is ignored. For example,
        // ".../streaming/audio/ab12.mp3?x=1" gives "ab12".
        val mp3Pos = audioUrl.indexOf(".mp3", startIndex = tokenStart)
        if (mp3Pos < 0) {
            return ""
        }
        return audioUrl.substring(tokenStart, mp3Pos)
    }
}
