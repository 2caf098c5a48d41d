package com.zenritec.recite.ui.ai.base

import androidx.lifecycle.MutableLiveData
import advice.AdviceInline
import advice.AdviceListed
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem

abstract class BaseAiConversationViewModel : BaseViewModel() {

    // ==================== 数据列表 ====================
    /** 历史消息列表 */
    private val _historyList = MutableLiveData<List<BaseChatItem>>(emptyList())

    /** 实时消息列表 */
    protected val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())

    // ==================== 用户信息 ====================

    /** 用户显示名称（用于展示） */
    private lateinit var userDisplayName: String

    /**
     * Searches the current list first, then history. A null or blank URL, a non-positive duration
     * or null advice keeps the stored value; for example, duration 0 over a stored 12 stays 12.
     */
    private fun updateAdviceInlineForExistingMessage(
        messageId: Long,
        inlineAdvice: AdviceInline,
        listedAdvice: AdviceListed?,
        audioUrl: String?,
        audioDuration: Int
    ) {
        // Non-positive ids are ignored, so placeholder messages never receive advice or audio.
        if (messageId <= 0) return


        val adviceInline = mapAdviceInline(inlineAdvice)
        val adviceListed = mapAdviceListed(listedAdvice)
        // Work on a copy and assign a new list, so observers get a fresh instance and the old
        // value is never mutated in place.
        val current = _currentList.value?.toMutableList()

        if (current != null) {
            val index = current.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val old = current[index] as BaseChatItem.AiChat
                val finalAudioUrl = if (audioUrl.isNullOrBlank()) old.audioUrl else audioUrl
                val finalAudioDuration = if (audioDuration > 0) audioDuration else old.audioDuration
                val finalInline = adviceInline ?: old.adviceInline
                val finalListed = adviceListed ?: old.adviceListed
                // This compares against the freshly mapped advice, not the merged value, so a null
                // mapped advice over an existing one counts as a change.
                val unchanged = old.adviceInline == adviceInline &&
                    old.adviceListed == adviceListed &&
                    old.audioUrl == finalAudioUrl &&
                    old.audioDuration == finalAudioDuration
                // 未变化时继续在历史列表中查找
                if (!unchanged) {
                    current[index] = old.copy(
                        audioUrl = finalAudioUrl,
                        audioDuration = finalAudioDuration,
                        adviceListed = finalListed,
                        adviceInline = finalInline,
                        silent = old.silent
                    )
                    _currentList.value = current.toList()
                    return
                }
            }
        }

        // A null history list ends the update silently.
        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
        if (index >= 0) {
            val old = history[index] as BaseChatItem.AiChat
            val finalAudioUrl = if (audioUrl.isNullOrBlank()) old.audioUrl else audioUrl
            val finalAudioDuration = if (audioDuration > 0) audioDuration else old.audioDuration
            val finalInline = adviceInline ?: old.adviceInline
            val finalListed = adviceListed ?: old.adviceListed
            val unchanged = old.adviceInline == adviceInline &&
                old.adviceListed == adviceListed &&
                old.audioUrl == finalAudioUrl &&
                old.audioDuration == finalAudioDuration
            if (unchanged) return
            history[index] = old.copy(
                audioUrl = finalAudioUrl,
                audioDuration = finalAudioDuration,
                adviceListed = finalListed,
                adviceInline = finalInline,
                silent = old.silent
            )
            _historyList.value = history.toList()
        }
    }

    private fun updateAiChatStreamingState(messageId: Long, isStreaming: Boolean) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val idx = current.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = current[idx] as BaseChatItem.AiChat
                if (old.isStreaming != isStreaming) {
                    current[idx] = old.copy(isStreaming = isStreaming, silent = old.silent)
                    _currentList.value = current.toList()
                }
                // The generating state is refreshed even when the flag was already equal, and
                // history is not searched once the message is found here.
                refreshGeneratingState()
                return
            }
        }
        val history = _historyList.value?.toMutableList()
        if (history != null) {
            val idx = history.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = history[idx] as BaseChatItem.AiChat
                if (old.isStreaming != isStreaming) {
                    history[idx] = old.copy(isStreaming = isStreaming, silent = old.silent)
                    _historyList.value = history.toList()
                }
            }
        }
        // Also reached when the id is in neither list, so the generating state is still refreshed.
        refreshGeneratingState()
    }

    private fun updateAiChatStreamingText(messageId: Long, narration: String, isStreaming: Boolean) {
        if (messageId <= 0) return
        // An empty narration is ignored, so streamed text can never be cleared back to empty.
        if (narration.isEmpty()) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val idx = current.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = current[idx] as BaseChatItem.AiChat
                // Assign only when the text differs, to avoid redundant LiveData emissions on
                // every identical streamed chunk.
                if (old.text != narration) {
                    current[idx] = old.copy(text = narration, silent = old.silent)
                    _currentList.value = current.toList()
                }
                return
            }
        }
        val history = _historyList.value?.toMutableList() ?: return
        val idx = history.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val old = history[idx] as BaseChatItem.AiChat
            if (old.text != narration) {
                history[idx] = old.copy(text = narration, silent = old.silent)
                _historyList.value = history.toList()
            }
        }
    }

    private fun updateUserChatMessageId(
        oldMessageId: Long,
        newMessageId: Long,
        content: String,
        audioUrl: String?,
        audioDuration: Int,
        hidePlay: Boolean,
        silent: Boolean
    ) {
        // Both ids must be positive; otherwise nothing is renamed or added.
        if (oldMessageId <= 0 || newMessageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: mutableListOf()

        val oldIdx = current.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == oldMessageId }
        if (oldIdx >= 0) {
            val old = current[oldIdx] as BaseChatItem.UserChat
            // Only null keeps the old URL; a blank string replaces it, unlike the AI message
            // paths, which also treat blank as absent.
            val nextUrl = audioUrl ?: old.audioUrl
            val nextDuration = if (audioDuration > 0) audioDuration else old.audioDuration
            current[oldIdx] = old.copy(
                messageId = newMessageId,
                text = content,
                audioUrl = nextUrl,
                audioDuration = nextDuration,
                hidePlay = hidePlay,
                silent = silent
            )
            _currentList.value = current.toList()
            return
        }
        // Only the current list is searched; if the old id is missing there, a new user chat is
        // appended under the new id, even if the old id exists in history.
        addUserChat(newMessageId, content, audioUrl, audioDuration, hidePlay, silent)
    }

    private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean) {
        if (messageId <= 0) return
        // The current list wins; history is touched only when the message is absent from the
        // current list.
        val updatedInCurrent = updateUserChatRetryStateInList(_currentList, messageId, needRetry)
        if (!updatedInCurrent) {
            updateUserChatRetryStateInList(_historyList, messageId, needRetry)
        }
    }

    private fun updateUserChatRetryStateInList(
        data: MutableLiveData<List<BaseChatItem>>,
        messageId: Long,
        needRetry: Boolean
    ): Boolean {
        val current = data.value?.toMutableList() ?: return false
        val idx = current.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == messageId }
        if (idx >= 0) {
            val old = current[idx] as BaseChatItem.UserChat
            // Returns true when the flag already matches, so the caller does not go on to search
            // history.
            if (old.needRetry == needRetry) return true
            current[idx] = old.copy(needRetry = needRetry)
            data.value = current.toList()
            return true
        }
        return false
    }

    // ==================== 消息添加方法 ====================

    private fun upsertCurrentAiChat(chat: BaseChatItem.AiChat) {
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        val idx = current.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == chat.messageId }
        if (idx >= 0) {
            val old = current[idx] as BaseChatItem.AiChat
            val audioUrl = when {
                chat.audioUrl?.isNotBlank() == true -> chat.audioUrl
                else -> old.audioUrl
            }
            val audioDuration = if (chat.audioDuration > 0) chat.audioDuration else old.audioDuration
            // 一旦已静默，保持静默
            val silent = if (old.silent == true) true else chat.silent ?: old.silent
            // Only audio and silent are merged from the old entry; text, advice and streaming
            // state come from the incoming chat.
            current[idx] = chat.copy(
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                silent = silent
            )
        } else {
            current.add(chat)
        }
        _currentList.value = current.toList()
    }

    private fun upsertCurrentUserChat(chat: BaseChatItem.UserChat) {
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        // A user chat without a positive id is always appended, so two such chats with equal
        // content both stay in the list.
        val idx = if (chat.messageId > 0) {
            current.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == chat.messageId }
        } else -1
        if (idx >= 0) {
            current[idx] = chat
        } else {
            current.add(chat)
        }
        _currentList.value = current.toList()
    }

    fun addUserChat(
        messageId: Long,
        text: String,
        audioUrl: String?,
        audioDuration: Int,
        hidePlay: Boolean,
        silent: Boolean
    ) {
        upsertCurrentUserChat(
            BaseChatItem.UserChat(
                messageId = messageId,
                name = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                hidePlay = hidePlay,
                silent = silent
            )
        )
    }

}
