package com.zenritec.recite.ui.ai.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import background.BackgroundSchedulers
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import disposal.DisposableBag
import advice.SubmitUserSpeakRequest
import entity.SyncLatestMessagesResponse
import app.lesson.ConsumableValue
import mainthread.MainThreadSchedulers

// This file is one excerpt of the AiConversationViewModel class. The excerpt covers
// submitting user speech in text mode, syncing the latest messages and updating the
// streaming state of AI chat items. The members it uses, declared in other parts:
// private fun appendChatItem(item: ChatItem)
// private fun ensurePendingUserChat(messageId: Long, text: String, duration: Int)
// private fun handleNextAction(state: AiExplanationState)
// private fun isNetworkRetryable(error: Throwable): Boolean
// private fun mapMessage(message: AiSpeakMessage): ChatItem?
// private fun mapMessages(messages: List<AiSpeakMessage>): List<ChatItem>
// private fun removeUserChatFromCurrentList(messageId: Long)
// private fun updateUserChatMessageId(currentId: Long, messageId: Long, text: String, audioUrl: String?, duration: Int)
// private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean)
// fun addUserChat(messageId: Long, text: String, audioUrl: String?, duration: Int)
// fun getAiConversationApi(): AiConversationAPi
// companion object: USER_SPEAK_RETRYABLE_CODES: Set<Int>
class AiConversationViewModel : BaseViewModel() {

    enum class Mode {
        AUTO,
        MANUAL
    }

    private val _historyList = MutableLiveData<List<ChatItem>>(emptyList())
    internal val _currentList = MutableLiveData<List<ChatItem>>(emptyList())

    /**
     * 0L means no user speech is pending. This field and the LiveData below are reset together on
     * success.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)
    
    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)

    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    private val compositeDisposable = DisposableBag()

    /**
     * 已展示 UserChat 的 messageId 集合。
     * syncLatestMessages 以其中最大的 messageId 作为增量同步的游标。
     */
    private val shownMessageIds: MutableSet<Long> = mutableSetOf()

    /**
     * Submits typed text for the placeholder bubble with this ID. On success the bubble keeps the
     * server ID and text and nextAction runs. A failure with a retryable code marks the bubble for
     * retry, and any other failed response removes it. Every outcome emits one UserSpeakResult.
     */
    private fun submitUserSpeakInTextMode(currentMessageId: Long, userText: String) {
        ensurePendingUserChat(currentMessageId, userText, duration = 0)
        
        // doFinally clears this flag after both success and error.
        _isUploadingUserSpeak.value = true

        // 使用初始占位气泡的 currentMessageId 作为 currentMessageId
        val disposable = getAiConversationApi()
            .submitUserSpeak(SubmitUserSpeakRequest(currentMessageId, userText, null))
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ baseResponse ->
                val data = baseResponse.getData()
                if (baseResponse.isStatusOK() && data != null) {
                    val userMessage = data.message
                    // 0L means the response carried no usable message ID.
                    val newTrueMessageId = userMessage?.messageId ?: 0L
                    // A blank URL becomes null, so the copy below keeps the bubble's existing
                    // audio URL.
                    val audioUrl = userMessage?.audio?.url?.takeIf { it.isNotBlank() }
                    // 0 means no duration; later copies keep the existing audioDuration unless
                    // this is positive.
                    val duration = userMessage?.audio?.duration ?: 0
                    // 响应里 message.text 为空时，用用户输入的 userText 兜底，
                    // 避免用空值覆盖已显示气泡的非空文本。
                    val resolvedText = userMessage?.text?.takeIf { it.isNotBlank() } ?: userText
                    
                    // 检查 currentMessageId 对应的气泡是否还存在
                    val currentIndex = _currentList.value?.indexOfFirst { 
                        it is ChatItem.UserChat && it.messageId == currentMessageId 
                    } ?: -1
                    val isUserChatStillExists = currentIndex >= 0
                    
                    // The placeholder is still shown and the server gave a different positive ID.
                    // The bubble is migrated to the server ID, which also moves the sync cursor
                    // forward.
                    if (isUserChatStillExists && newTrueMessageId > 0 && newTrueMessageId != currentMessageId) {
                        // 找到占位气泡，且拿到了真值，执行 ID 迁移和状态更新
                        shownMessageIds.add(newTrueMessageId)
                        updateUserChatMessageId(currentMessageId, newTrueMessageId, resolvedText, audioUrl, duration)
                    } else {
                        val userAppMsg = userMessage?.let { mapMessage(it) }
                        if (userAppMsg == null) {
                            // 响应消息未能映射为聊天项，回填或新增用户气泡
                            if (isUserChatStillExists) {
                                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                // currentIndex was taken before appendChatItem may have changed
                                // the list, so it is bounds-checked against the fresh copy.
                                if (currentIndex < currentList.size) {
                                    val chat = currentList[currentIndex] as? ChatItem.UserChat
                                    if (chat != null) {
                                        // 用响应回填气泡的文本与音频信息
                                        if (newTrueMessageId > 0) {
                                            if (newTrueMessageId == currentMessageId) {
                                                shownMessageIds.add(newTrueMessageId)
                                                val updatedChat = chat.copy(
                                                    text = resolvedText,
                                                    audioUrl = audioUrl ?: chat.audioUrl,
                                                    audioDuration = if (duration > 0) duration else chat.audioDuration
                                                )
                                                currentList[currentIndex] = updatedChat
                                                _currentList.value = currentList.toList()
                                            } else {
                                                if (!shownMessageIds.contains(newTrueMessageId)) {
                                                    shownMessageIds.add(newTrueMessageId)
                                                }
                                                updateUserChatMessageId(currentMessageId, newTrueMessageId, resolvedText, audioUrl, duration)
                                            }
                                        } else {
                                            // No server ID came back, so the placeholder ID is
                                            // recorded as shown to keep the sync cursor past this
                                            // message.
                                            shownMessageIds.add(currentMessageId)
                                            val updatedChat = chat.copy(
                                                text = resolvedText,
                                                audioUrl = audioUrl ?: chat.audioUrl,
                                                audioDuration = if (duration > 0) duration else chat.audioDuration
                                            )
                                            currentList[currentIndex] = updatedChat
                                            _currentList.value = currentList.toList()
                                        }
                                    }
                                }
                            } else {
                                // 气泡已不在列表中，重新新增气泡
                                if (newTrueMessageId > 0) {
                                    if (!shownMessageIds.contains(newTrueMessageId)) {
                                        shownMessageIds.add(newTrueMessageId)
                                    }
                                } else {
                                    shownMessageIds.add(currentMessageId)
                                }
                                // Re-adds the bubble under the server ID when one is positive,
                                // otherwise under the placeholder ID.
                                addUserChat(
                                    if (newTrueMessageId > 0) newTrueMessageId else currentMessageId,
                                    resolvedText,
                                    audioUrl,
                                    duration
                                )
                            }
                        } else {
                            appendChatItem(userAppMsg)
                            if (isUserChatStillExists) {
                                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                if (currentIndex < currentList.size) {
                                    val chat = currentList[currentIndex] as? ChatItem.UserChat
                                    if (chat != null) {
                                        if (newTrueMessageId == currentMessageId) {
                                            shownMessageIds.add(newTrueMessageId)
                                            // 追加的消息与占位气泡同 ID 时，回填占位气泡并移除重复的一条
                                            val duplicateIndex = currentList.indexOfLast {
                                                it is ChatItem.UserChat && it.messageId == currentMessageId
                                            }
                                            if (duplicateIndex >= 0 && duplicateIndex != currentIndex) {
                                                currentList[currentIndex] = chat.copy(
                                                    text = resolvedText,
                                                    audioUrl = audioUrl ?: chat.audioUrl,
                                                    audioDuration = if (duration > 0) duration else chat.audioDuration
                                                )
                                                currentList.removeAt(duplicateIndex)
                                            } else {
                                                currentList[currentIndex] = chat.copy(
                                                    text = resolvedText,
                                                    audioUrl = audioUrl ?: chat.audioUrl,
                                                    audioDuration = if (duration > 0) duration else chat.audioDuration
                                                )
                                            }
                                            _currentList.value = currentList.toList()
                                        } else if (newTrueMessageId > 0) {
                                            if (!shownMessageIds.contains(newTrueMessageId)) {
                                                shownMessageIds.add(newTrueMessageId)
                                            }
                                            updateUserChatMessageId(currentMessageId, newTrueMessageId, resolvedText, audioUrl, duration)
                                        } else {
                                            shownMessageIds.add(currentMessageId)
                                            currentList[currentIndex] = chat.copy(
                                                text = resolvedText,
                                                audioUrl = audioUrl ?: chat.audioUrl,
                                                audioDuration = if (duration > 0) duration else chat.audioDuration
                                            )
                                            _currentList.value = currentList.toList()
                                        }
                                    }
                                }
                            } else if (newTrueMessageId > 0) {
                                // The placeholder is gone but the appended item carries the server
                                // ID, so only the cursor set is updated.
                                shownMessageIds.add(newTrueMessageId)
                            }
                        }
                    }

                    _userSpeakResult.value = ConsumableValue(
                        UserSpeakResult(success = true, msg = null)
                    )
                    
                    // 清除 pending 状态
                    pendingUserSpeakMessageIdInternal = 0L
                    _pendingUserSpeakMessageId.value = 0L
                    
                    // 延迟应用 nextAction，给 ui 渲染时间
                    Handler(Looper.getMainLooper()).postDelayed({
                        handleNextAction(data.nextAction)
                    }, 100)
                } else {
                    // submit 失败
                    if (baseResponse.code in USER_SPEAK_RETRYABLE_CODES) {
                        updateUserChatRetryState(currentMessageId, true)
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                msg = baseResponse.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    } else {
                        removeUserChatFromCurrentList(currentMessageId)
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                msg = baseResponse.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                }
            }, { throwable ->
                val isRetryable = (throwable as? AiRetryableException)?.isRetryable() == true || 
                    isNetworkRetryable(throwable)
                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                val currentIndex = currentList.indexOfFirst {
                    it is ChatItem.UserChat && it.messageId == currentMessageId
                }
                if (isRetryable) {
                    updateUserChatRetryState(currentMessageId, true)
                } else {
                    // 非重试失败：仅当气泡仍停留在占位文本时恢复原文
                    if (currentIndex >= 0) {
                        // The cast holds because indexOfFirst only matched a UserChat.
                        val card = currentList[currentIndex] as ChatItem.UserChat
                        // Only a bubble still showing the sending placeholder gets the typed text
                        // back. Text already replaced by a response is left as is.
                        if (card.text == "发送中，请稍后...") {
                            currentList[currentIndex] = card.copy(text = userText)
                            _currentList.value = currentList.toList()
                        }
                    }
                }
                _userSpeakResult.value = ConsumableValue(
                    UserSpeakResult(
                        success = false,
                        msg = throwable.message ?: "提交失败，请稍后重试"
                    )
                )
            })
        // Held in the bag so the request can be disposed with the view model.
        compositeDisposable.add(disposable)
    }

    private fun syncLatestMessages() {
        // 以已展示的最大 messageId 作为增量同步的游标
        val latestMessageId = shownMessageIds.maxOrNull() ?: 0L
        val observable =
            getAiConversationApi()
                .syncMessage(latestMessageId)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
        val disposable = observable.subscribe({ response ->
            val data: SyncLatestMessagesResponse? = response.getData()
            if (response.isStatusOK() && data != null) {
                // 按升序排列后逐条追加，保证气泡顺序正确
                val incoming = data.messages
                    ?.sortedBy { it.messageId }
                    ?: emptyList()
                if (incoming.isNotEmpty()) {
                    mapMessages(incoming).forEach { appendChatItem(it) }
                }
                handleNextAction(data.nextAction)
            }
        }, {
            // 同步失败时不做处理
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Looks in the current list first and falls back to history only when no match is there. A
     * match in the current list returns even when the flag is unchanged, so history is never
     * touched. LiveData is set only when isStreaming actually changes. IDs of zero or less are
     * ignored.
     */
    private fun updateAiChatStreamingState(messageId: Long, streaming: Boolean) {
        if (messageId <= 0L) return
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val idx = currentList.indexOfFirst { item ->
                item is ChatItem.AiChat && item.messageId == messageId
            }
            if (idx >= 0) {
                val card = currentList[idx] as ChatItem.AiChat
                if (card.isStreaming != streaming) {
                    currentList[idx] = card.copy(isStreaming = streaming)
                    _currentList.value = currentList.toList()
                }
                return
            }
        }
        val historyList = _historyList.value?.toMutableList()
        if (historyList != null) {
            val idx = historyList.indexOfFirst { item ->
                item is ChatItem.AiChat && item.messageId == messageId
            }
            if (idx >= 0) {
                val card = historyList[idx] as ChatItem.AiChat
                if (card.isStreaming != streaming) {
                    historyList[idx] = card.copy(isStreaming = streaming)
                _historyList.value = historyList.toList()
                }
            }
        }
    }
}
