package com.zenritec.recite.ui.ai.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import advice.SubmitUserSpeakData
import advice.SubmitUserSpeakRequest
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import app.lesson.ConsumableValue
import net.Result
import com.zenritec.recite.base.kt.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * AI Conversation viewmodel.
 */
class AiConversationViewModel : BaseViewModel() {
    
    companion object {
        /**
         * Failure codes that keep the user message for retry instead of removing it.
         */
        private val USER_SPEAK_RETRYABLE_CODES = setOf(3500, 20001, 20005)
    }
    
    enum class Mode {
        AUTO,
        MANUAL
    }
    
    private val _historyList = MutableLiveData<List<ChatItem>>(emptyList())

    private val _currentList = MutableLiveData<List<ChatItem>>(emptyList())

    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)
    /**
     * Plain field kept in step with _pendingUserSpeakMessageId; the timeout runnable compares
     * against it.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    private val compositeDisposable = CompositeDisposable()
    private val shownMessageIds = mutableSetOf<Long>()
    
    // Main thread handler
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // Memory cache for userSpeak retry data (messageId -> UserSpeakRetryData)
    private val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    private var nextActionTimeoutRunnable: Runnable? = null

    private fun removeUserChatFromCurrentList(messageId: Long) {
        // Ids of 0 or below never identify a user item, so nothing is removed.
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: return
        val index = current.indexOfFirst { it is ChatItem.UserChat && it.messageId == messageId }
        if (index >= 0) {
            current.removeAt(index)
            _currentList.value = current.toList()
        }
    }

    private fun scheduleNextActionTimeout(messageId: Long, delayMs: Int) {
        // Only one timeout is live at a time. A zero or negative delay still cancels the previous
        // one but schedules nothing.
        cancelNextActionTimeout()
        if (delayMs <= 0) return
        val runnable = Runnable {
            // The check makes a stale timeout do nothing: a successful submit resets the pending
            // id to 0, and a newer submission replaces it, so only the still-pending message
            // triggers a resync.
            if (pendingUserSpeakMessageIdInternal == messageId) {
                syncLatestMessages()
            }
        }
        nextActionTimeoutRunnable = runnable
        mainHandler.postDelayed(runnable, delayMs.toLong())
    }

    /**
     * Both lists are updated, so the flag is correct whichever list currently holds the message.
     */
    private fun setImproveHintLoading(messageId: Long, loading: Boolean) {
        updateImproveHintLoadingState(_currentList, messageId, loading)
        updateImproveHintLoadingState(_historyList, messageId, loading)
    }

    private fun setReplyHintLoading(messageId: Long, loading: Boolean) {
        updateReplyHintLoadingState(_currentList, messageId, loading)
        updateReplyHintLoadingState(_historyList, messageId, loading)
    }

    private fun setTranslateLoading(messageId: Long, loading: Boolean) {
        updateTranslateLoadingState(_currentList, messageId, loading)
        updateTranslateLoadingState(_historyList, messageId, loading)
    }

    // Typewriter state: messageId -> full buffer / displayed count / running
    private val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    private val streamingAutoPlayInfo = mutableMapOf<Long, Triple<String, Boolean, Boolean>>()

    // Typewriter effect: reveals two more characters every 40 ms until the server has completed the message
    private fun startOrResumeTyping(messageId: Long) {
        if (messageId <= 0) return
        // One typing loop per message. Text appended to the buffer while the loop runs is picked
        // up by that loop, so a repeated call does nothing.
        if (streamingTypingRunnables.containsKey(messageId)) return
        updateAiChatStreamingState(messageId, true)
        val runnable = object : Runnable {
            override fun run() {
                val buffer = streamingTextBuffer[messageId]
                // If the buffer was removed elsewhere, the loop stops and drops its index without
                // touching the streaming flag.
                if (buffer == null) {
                    streamingTypingRunnables.remove(messageId)
                    streamingDisplayIndex.remove(messageId)
                    return
                }
                val displayedCount = streamingDisplayIndex[messageId] ?: 0
                if (displayedCount >= buffer.length) {
                    // Once the display has caught up, the loop keeps polling every 40 ms until the
                    // server marks the message complete. Only then are all five typewriter entries
                    // cleared and streaming turned off.
                    if (streamingServerCompletedIds.contains(messageId)) {
                        streamingTypingRunnables.remove(messageId)
                        streamingDisplayIndex.remove(messageId)
                        streamingTextBuffer.remove(messageId)
                        streamingServerCompletedIds.remove(messageId)
                        streamingAutoPlayInfo.remove(messageId)
                        updateAiChatStreamingState(messageId, false)
                        return
                    }
                    mainHandler.postDelayed(this, 40L)
                    return
                }
                // Each tick sends the whole prefix, not just the new characters. With 4 of 5
                // characters shown, end is 5 and the full 5-character text is sent.
                val end = (displayedCount + 2).coerceAtMost(buffer.length)
                val subText = buffer.substring(0, end)
                // True only on the first tick for a message, when nothing has been shown yet.
                val isFirstChunk = displayedCount == 0
                streamingDisplayIndex[messageId] = end
                updateAiChatStreamingText(messageId, subText, isFirstChunk)
                mainHandler.postDelayed(this, 40L)
            }
        }
        streamingTypingRunnables[messageId] = runnable
        mainHandler.post(runnable)
    }

    private fun submitUserSpeakDirectly(
        currentMessageId: Long,
        text: String,
        audioUrl: String
    ) {
        // The pending user item is inserted before the request, so the response handlers can find
        // it by currentMessageId.
        ensurePendingUserChat(currentMessageId, text, 0)
        _isUploadingUserSpeak.value = true

        val disposable = getAiConversationApi().submitUserSpeak(
            SubmitUserSpeakRequest(
                messageId = currentMessageId,
                text = text,
                audioUrl = audioUrl
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Clears the upload flag on success, on error and on disposal alike.
                _isUploadingUserSpeak.value = false
            }
            .subscribe(
                { response: Result<SubmitUserSpeakData?> ->
                    val data = response.data
                    if (response.isStatusOK && data != null) {
                        // 0 means the response carried no message id. Later branches treat it as
                        // "keep the local id".
                        val submittedMessageId = data.message?.messageId ?: 0L
                        val serverAudioInfo = data.message?.audio
                        val serverAudioUrl = serverAudioInfo?.url?.takeIf { it.isNotBlank() }
                        val serverAudioDuration = serverAudioInfo?.duration ?: 0
                        // Blank or missing server text falls back to the text that was submitted.
                        val serverText = data.message?.text?.takeIf { it.isNotBlank() } ?: text

                        val currentList = _currentList.value
                        val placeholderIndex = currentList?.indexOfFirst {
                            it is ChatItem.UserChat && it.messageId == currentMessageId
                        } ?: -1

                        val isPlaceholder = placeholderIndex >= 0

                        // The server assigned a different id, so the placeholder is re-keyed to it
                        // in place instead of appending a new item.
                        if (isPlaceholder && submittedMessageId > 0 && submittedMessageId != currentMessageId) {
                            shownMessageIds.add(submittedMessageId)
                            updateUserChatMessageId(
                                oldId = currentMessageId,
                                newId = submittedMessageId,
                                newText = serverText,
                                audioUrl = serverAudioUrl,
                                audioDuration = serverAudioDuration
                            )
                        } else {
                            val messageItem = data.message?.let { mapMessage(it) }
                            if (messageItem != null) {
                                appendChatItem(messageItem)

                                if (isPlaceholder) {
                                    // Re-reads the list after appendChatItem instead of reusing
                                    // the earlier snapshot. The index is re-checked because the
                                    // list may have changed size.
                                    val mutableCurrentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                    if (placeholderIndex < mutableCurrentList.size) {
                                        val placeholderItem = mutableCurrentList[placeholderIndex]
                                        if (placeholderItem is ChatItem.UserChat) {
                                            if (submittedMessageId == currentMessageId) {
                                                shownMessageIds.add(submittedMessageId)
                                                // If a later entry shares the placeholder's id, the
                                                // placeholder keeps its position with the server
                                                // text and the later entry is dropped.
                                                val duplicateIndex = mutableCurrentList.indexOfLast {
                                                    it is ChatItem.UserChat && it.messageId == currentMessageId
                                                }
                                                mutableCurrentList[placeholderIndex] = placeholderItem.copy(text = serverText)
                                                if (duplicateIndex >= 0 && duplicateIndex != placeholderIndex) {
                                                    mutableCurrentList.removeAt(duplicateIndex)
                                                }
                                                _currentList.value = mutableCurrentList.toList()
                                            } else if (submittedMessageId > 0) {
                                                if (!shownMessageIds.contains(submittedMessageId)) {
                                                    shownMessageIds.add(submittedMessageId)
                                                }
                                                updateUserChatMessageId(currentMessageId, submittedMessageId, serverText)
                                            } else {
                                                shownMessageIds.add(currentMessageId)
                                                mutableCurrentList[placeholderIndex] = placeholderItem.copy(text = serverText)
                                                _currentList.value = mutableCurrentList.toList()
                                            }
                                        }
                                    }
                                } else if (submittedMessageId > 0) {
                                    shownMessageIds.add(submittedMessageId)
                                }
                            } else {
                                if (placeholderIndex >= 0) {
                                    val mutableCurrentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                    if (placeholderIndex < mutableCurrentList.size) {
                                        val item = mutableCurrentList[placeholderIndex]
                                        if (item is ChatItem.UserChat) {
                                            if (submittedMessageId > 0) {
                                                if (submittedMessageId == currentMessageId) {
                                                    shownMessageIds.add(submittedMessageId)
                                                    mutableCurrentList[placeholderIndex] = item.copy(text = serverText)
                                                    _currentList.value = mutableCurrentList.toList()
                                                } else {
                                                    if (!shownMessageIds.contains(submittedMessageId)) {
                                                        shownMessageIds.add(submittedMessageId)
                                                    }
                                                    updateUserChatMessageId(currentMessageId, submittedMessageId, serverText)
                                                }
                                            } else {
                                                shownMessageIds.add(currentMessageId)
                                                mutableCurrentList[placeholderIndex] = item.copy(text = serverText)
                                                _currentList.value = mutableCurrentList.toList()
                                            }
                                        }
                                    }
                                } else {
                                    if (submittedMessageId > 0) {
                                        if (!shownMessageIds.contains(submittedMessageId)) {
                                            shownMessageIds.add(submittedMessageId)
                                        }
                                    } else {
                                        shownMessageIds.add(currentMessageId)
                                    }
                                    // No placeholder exists, so a user item is added under the
                                    // server id, or the local id when the server returned 0.
                                    addUserChat(
                                        if (submittedMessageId > 0) submittedMessageId else currentMessageId,
                                        serverText
                                    )
                                }
                            }
                        }

                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                            isSuccess = true,
                            errorMessage = null
                        ))
                        // Success drops the retry data and clears the pending id. Clearing the id
                        // also makes any scheduled timeout for this message inert.
                        userSpeakRetryDataCache.remove(currentMessageId)
                        
                        pendingUserSpeakMessageIdInternal = 0L
                        _pendingUserSpeakMessageId.value = 0L
                        
                        // Handle nextAction after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            handleNextAction(data.nextAction)
                        }, 100)
                    } else {
                        // non-OK -> business error code 2500 resyncs the latest messages
                        if (response.code == 2500) {
                            if (!shownMessageIds.contains(currentMessageId)) shownMessageIds.add(currentMessageId)
                            syncLatestMessages()
                            _userSpeakResult.value = ConsumableValue(UserSpeakResult(isSuccess = false, errorMessage = null))
                            return@subscribe
                        }

                    // The retryable codes keep the user item with its retry state set. Any other
                    // non-OK code removes it from the current list.
                    val isRetryable = response.code in USER_SPEAK_RETRYABLE_CODES
                    if (isRetryable) {
                        updateUserChatRetryState(currentMessageId, true)
                    } else {
                        removeUserChatFromCurrentList(currentMessageId)
                    }
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                        isSuccess = false,
                        errorMessage = response.msg ?: "提交失败，请稍后重试"
                    ))
                    }
                },
                { throwable: Throwable ->
                    val shouldRetry = throwable is AiRetryableException && throwable.isRetryable ||
                        isNetworkRetryable(throwable)
                    if (!shouldRetry) {
                        val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                        val index = currentList.indexOfFirst { it is ChatItem.UserChat && it.messageId == currentMessageId }
                        if (index >= 0) {
                            // The cast cannot fail because indexOfFirst matched only UserChat
                            // items.
                            val item = currentList[index] as ChatItem.UserChat
                            // Restores the typed text only if the item still holds exactly this
                            // fixed text. Otherwise the item is left as it is and is not removed.
                            if (item.text == "发送中，请稍后...") {
                                currentList[index] = item.copy(text = text)
                                _currentList.value = currentList.toList()
                            }
                        }
                    } else {
                        updateUserChatRetryState(currentMessageId, true)
                    }
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                        isSuccess = false,
                        errorMessage = throwable.message ?: "提交失败，请稍后重试"
                    ))
                }
            )

        // Tracked in compositeDisposable so the request can be disposed together with the others.
        compositeDisposable.add(disposable)
    }
}
