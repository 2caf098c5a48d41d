package com.zenritec.recite.ui.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import app.lesson.ConsumableValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ChatItem
import app.ai.ImproveHint

class AiConversationViewModel : BaseViewModel() {
    companion object {}

    enum class Mode {
        AUTO,
        MANUAL
    }

    private val _historyList = MutableLiveData(listOf<ChatItem>())
    internal val _currentList = MutableLiveData(listOf<ChatItem>())
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    var userDisplayName: String = "我"

    /**
     * Insertion-ordered with no duplicates. Only its maximum is read here.
     */
    private val shownMessageIds = linkedSetOf<Long>()
    private val improveHintCache = linkedMapOf<Long, ImproveHint>()

    /**
     * Searches the current list first and falls back to history only when no AiChat there has this
     * id. Non-positive ids and empty text are ignored. Unchanged text publishes nothing.
     */
    private fun updateAiChatStreamingText(messageId: Long, text: String, isTranslation: Boolean) {
        if (messageId <= 0L || text.isEmpty()) {
            return
        }
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val targetIndex = currentList.indexOfFirst { message ->
                message is ChatItem.AiChat && message.messageId == messageId
            }
            if (targetIndex >= 0) {
                val targetMessage = currentList[targetIndex] as ChatItem.AiChat
                if (targetMessage.text != text) {
                    currentList[targetIndex] = targetMessage.copy(text = text)
                    // A fresh list is assigned on every change so observers get a new instance
                    // rather than a list mutated in place.
                    _currentList.value = currentList.toList()
                }
                return
            }
        }
        val historyList = _historyList.value?.toMutableList() ?: return
        val targetIndex = historyList.indexOfFirst { message ->
            message is ChatItem.AiChat && message.messageId == messageId
        }
        if (targetIndex >= 0) {
            val targetMessage = historyList[targetIndex] as ChatItem.AiChat
            if (targetMessage.text != text) {
                historyList[targetIndex] = targetMessage.copy(text = text)
                _historyList.value = historyList.toList()
            }
        }
    }

    private fun updateImproveHintLoadingState(
        data: MutableLiveData<List<ChatItem>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatItem.UserChat && message.messageId == messageId
        }
        if (idx < 0) return
        val userChat = list[idx] as ChatItem.UserChat
        // Nothing is published when the state already matches, which avoids redundant observer
        // updates.
        if (userChat.isImproveHintLoading == isLoading) return
        list[idx] = userChat.copy(isImproveHintLoading = isLoading)
        data.value = list.toList()
    }

    private fun updateReplyHintLoadingState(
        data: MutableLiveData<List<ChatItem>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatItem.AiChat && message.messageId == messageId
        }
        if (idx < 0) return
        val aiChat = list[idx] as ChatItem.AiChat
        if (aiChat.isReplyHintLoading == isLoading) return
        list[idx] = aiChat.copy(isReplyHintLoading = isLoading)
        data.value = list.toList()
    }

    private fun updateTranslateLoadingState(
        data: MutableLiveData<List<ChatItem>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatItem.AiChat && message.messageId == messageId
        }
        if (idx < 0) return

        val aiChat = list[idx] as ChatItem.AiChat
        if (aiChat.isTranslateLoading == isLoading) return

        list[idx] = aiChat.copy(isTranslateLoading = isLoading)
        data.value = list.toList()
    }

    /**
     * Swaps a provisional id for its final one. If the old id is not in the current list, the
     * message is added under the new id instead. A null URL or a duration of zero or less keeps
     * the stored audio.
     */
    private fun updateUserChatMessageId(
        oldMessageId: Long,
        newMessageId: Long,
        text: String,
        audioUrl: String?,
        audioDuration: Int
    ) {
        if (oldMessageId <= 0L || newMessageId <= 0L) {
            return
        }

        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        val targetIndex = nextList.indexOfFirst { message ->
            message is ChatItem.UserChat && message.messageId == oldMessageId
        }
        if (targetIndex >= 0) {
            val targetMessage = nextList[targetIndex] as ChatItem.UserChat
            nextList[targetIndex] = targetMessage.copy(
                messageId = newMessageId,
                text = text,
                audioUrl = audioUrl ?: targetMessage.audioUrl,
                audioDuration = if (audioDuration > 0) audioDuration else targetMessage.audioDuration
            )
            _currentList.value = nextList.toList()
            return
        }
        addUserChat(newMessageId, text, audioUrl, audioDuration)
    }

    private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean) {
        if (messageId <= 0L) {
            return
        }
        // True means the id was found, even when the flag was already equal, so history is only
        // checked when the current list lacks the message.
        if (updateUserChatRetryStateInList(_currentList, messageId, needRetry)) {
            return
        }
        updateUserChatRetryStateInList(_historyList, messageId, needRetry)
    }

    private fun updateUserChatRetryStateInList(
        data: MutableLiveData<List<ChatItem>>,
        messageId: Long,
        needRetry: Boolean
    ): Boolean {
        val list = data.value?.toMutableList() ?: return false
        val idx = list.indexOfFirst { message ->
            message is ChatItem.UserChat && message.messageId == messageId
        }
        if (idx < 0) {
            return false
        }
        val userChat = list[idx] as ChatItem.UserChat
        if (userChat.needRetry != needRetry) {
            list[idx] = userChat.copy(needRetry = needRetry)
            data.value = list.toList()
        }
        return true
    }

    private fun upsertCurrentAiChat(aiChat: ChatItem.AiChat) {
        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        val targetIndex = nextList.indexOfFirst { message ->
            message is ChatItem.AiChat && message.messageId == aiChat.messageId
        }
        if (targetIndex >= 0) {
            val targetMessage = nextList[targetIndex] as ChatItem.AiChat
            nextList[targetIndex] = aiChat.copy(
                audioUrl = aiChat.audioUrl?.ifBlank { null } ?: targetMessage.audioUrl,
                audioDuration = if (aiChat.audioDuration > 0) {
                    aiChat.audioDuration
                } else {
                    targetMessage.audioDuration
                },
                silent = if (targetMessage.silent == true) {
                    true
                } else {
                    aiChat.silent ?: targetMessage.silent
                }
            )
        } else {
            nextList.add(aiChat)
        }
        _currentList.value = nextList.toList()
    }

    private fun upsertCurrentUserChat(userChat: ChatItem.UserChat) {
        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        // Ids of zero or below are never matched, so each such item is appended instead of
        // replacing another unconfirmed item.
        val targetIndex = if (userChat.messageId > 0L) {
            nextList.indexOfFirst { message ->
                message is ChatItem.UserChat && message.messageId == userChat.messageId
            }
        } else {
            -1
        }
        if (targetIndex >= 0) {
            nextList[targetIndex] = userChat
        } else {
            nextList.add(userChat)
        }
        _currentList.value = nextList.toList()
    }

    fun addUserChat(
        messageId: Long,
        text: String,
        audioUrl: String?,
        audioDuration: Int
    ) {
        upsertCurrentUserChat(
            ChatItem.UserChat(
                messageId = messageId,
                uName = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                improveHint = improveHintCache[messageId]
            )
        )
    }

    fun clearImproveHint(messageId: Long) {
        if (messageId <= 0L) {
            return
        }
        // Loading is cleared first, then the cache entry, then the hint in both lists, so a
        // re-added message gets no stale hint.
        setImproveHintLoading(messageId, false)
        improveHintCache.remove(messageId)
        clearImproveHintFromList(_currentList, messageId)
        clearImproveHintFromList(_historyList, messageId)
    }

    fun exitTrain() {
        // An empty set, or a largest id of zero or less, sends 0. For ids {3, 7, 5} it sends 7.
        val maxMessageId = shownMessageIds.maxOrNull()?.takeIf { it > 0L }
        compositeDisposable.b(
            getAiConversationApi().exitTrain(maxMessageId ?: 0L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    private val _aiExplanationState = MutableLiveData<ConsumableValue<ExplanationResult>>()

    private var aiExplanationJob: Job? = null

    fun fetchAiExplanation(forceRefresh: Boolean = false) {
        // A call made while a fetch is active is dropped, including its forceRefresh flag.
        if (aiExplanationJob?.isActive == true) return
        aiExplanationJob = viewModelScope.launch {
            _aiExplanationState.value = ConsumableValue(ExplanationResult.Loading)
            try {
                val declaration: AiExplanationDeclaration = withContext(kotlinx.coroutines.s0_2.c()) {
                    FetchExplanation(forceRefresh)
                }
                _aiExplanationState.value = ConsumableValue(ExplanationResult.Success(declaration))
            } catch (e: Exception) {
                // A null exception message falls back to a fixed text, so Failure always carries a
                // string.
                _aiExplanationState.value = ConsumableValue(ExplanationResult.Failure(e.message ?: "获取说明失败"))
            }
        }
    }

}
