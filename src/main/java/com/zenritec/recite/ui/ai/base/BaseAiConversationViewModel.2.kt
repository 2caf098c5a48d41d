package com.zenritec.recite.ui.ai.base

import advice.AiSpeakNextAction
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.chat.message.ChatMessage
import com.zenritec.recite.base.kt.BaseViewModel
import app.lesson.ConsumableValue

abstract class BaseAiConversationViewModel : BaseViewModel() {

    private var currentStreamingMessageId: Long = 0L
    private var pendingMessageDataToDisplay: EnhancedMessageData? = null
    /**
     * Set together with currentStreamingMessageId when a type 1 action is held back for a
     * streaming message.
     */
    private var pendingNextActionForStreaming: AiSpeakNextAction? = null
    internal val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())
    internal val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
    private var aiDisplayName: String = ""
    private val shownMessageIds = mutableSetOf<Long>()
    /**
     * Delayed typing callbacks run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The streaming maps and set below are keyed by message id.
     */
    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean?>>()
    internal val playedStreamingAudioMessageIds = mutableSetOf<Long>()
    
    enum class PlayMode { AUTO, MANUAL }

    companion object
    
    /**
     * Consumes pendingMessageDataToDisplay at most once per call and returns at once if nothing is
     * pending. A pending entry with a null message is dropped. Otherwise it fills an existing
     * placeholder, upserts a mapped AiChat, or creates an empty streaming AiChat.
     */
    private fun checkAndDisplayPendingMessage() {
        val pending = pendingMessageDataToDisplay ?: return
        val current = pending.message ?: run {
            pendingMessageDataToDisplay = null
            return
        }
        
        // 检查是否有占位消息需要替换
        val placeholderMessage = _currentList.value?.firstOrNull { 
            // A placeholder is recognised only by this exact text on an AiChat with the same id.
            // If the placeholder text is changed anywhere else, this match fails and the code
            // takes the no-placeholder path.
            val isPlaceholder = it is ChatMessage.AiChat && it.id == current.messageId && it.text == "生成中，请稍后..."
            isPlaceholder
        }
        
        if (placeholderMessage != null && placeholderMessage is ChatMessage.AiChat) {
            // 获取当前消息的音频和文本
            val currentAudioUrl = current.audio?.url?.takeIf { it.isNotBlank() }
            // A missing duration is shown as 0.
            val currentAudioDuration = current.audio?.duration ?: 0
            val currentText = current.text?.takeIf { it.isNotBlank() } ?: ""
            
            // currentText is never null here, so this tests for empty text. A non-streaming
            // message with no text is discarded and leaves the placeholder as it is.
            if (currentText.isNullOrEmpty()) {
                if (!pending.streaming) {
                    pendingMessageDataToDisplay = null
                    return
                }
                // The id is removed and added back after the upsert. Ids of zero or below are
                // never recorded as shown.
                shownMessageIds.remove(current.messageId)
                val aiChatWithPlaceholder = ChatMessage.AiChat(
                    id = current.messageId,
                    sender = aiDisplayName,
                    text = "",
                    audioLocalPath = currentAudioUrl,
                    audioDuration = currentAudioDuration,
                    hidePlay = current.hidePlay == true,
                    hideCopy = current.hideCopy == true,
                    adviceListed = mapAdviceListed(current.adviceListed),
                    adviceInline = mapAdviceInline(current.adviceInline),
                    isStreaming = true,
                    silent = current.silent
                )
                // Pending is cleared before the upsert and the calls after it, so if this method
                // is entered again it returns at its first line.
                pendingMessageDataToDisplay = null
                upsertCurrentAiChat(aiChatWithPlaceholder)
                if (current.messageId > 0) {
                    shownMessageIds.add(current.messageId)
                }
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.id == current.messageId 
                } as? ChatMessage.AiChat
                // Silent is read back from the list after the upsert rather than from the incoming
                // data. It falls back to current.silent only when no AiChat with this id is
                // present.
                val silentStatus = updatedMessage?.silent ?: current.silent
                // Streaming audio auto-plays at most once per message id. The played id and the
                // URL with its silent flag are recorded, so later updates for the same id do not
                // trigger a second play.
                if (silentStatus != true && !currentAudioUrl.isNullOrBlank() &&
                    !playedStreamingAudioMessageIds.contains(current.messageId)
                ) {
                    _autoPlayResult.value = ConsumableValue(
                        AutoPlayResult(current.messageId, currentAudioUrl, true)
                    )
                    playedStreamingAudioMessageIds.add(current.messageId)
                    streamingAutoPlayInfo[current.messageId] = Pair(currentAudioUrl, silentStatus)
                }
                fetchStreamingText(current.messageId)
                val nextAction = pending.nextAction
                // A type 1 nextAction is held together with its message id instead of running now.
                // Every other value, including null, goes straight to handleNextAction.
                if (nextAction != null && nextAction.type == 1) {
                    pendingNextActionForStreaming = pending.nextAction
                    currentStreamingMessageId = current.messageId
                } else {
                    handleNextAction(pending.nextAction, current.messageId)
                }
                // The typing is started after 50 ms, and only if a text buffer for this id exists
                // by then. If there is none yet, nothing starts typing from here.
                mainHandler.postDelayed({
                    if (streamingTextBuffer.containsKey(current.messageId)) {
                        startOrResumeTyping(current.messageId)
                    }
                }, 50)
            } else {
                shownMessageIds.remove(current.messageId)
                
                // 创建新的AI消息
                val displayMessage = ChatMessage.AiChat(
                    id = current.messageId,
                    sender = aiDisplayName,
                    text = currentText,
                    audioLocalPath = currentAudioUrl,
                    audioDuration = currentAudioDuration,
                    hidePlay = current.hidePlay == true,
                    hideCopy = current.hideCopy == true,
                    adviceListed = mapAdviceListed(current.adviceListed),
                    adviceInline = mapAdviceInline(current.adviceInline),
                    silent = current.silent
                )
                
                // 先清除pendingMessageDataToDisplay
                pendingMessageDataToDisplay = null
                
                // 更新或插入AI消息
                upsertCurrentAiChat(displayMessage)
                
                // 将消息ID添加到已显示集合中
                if (current.messageId > 0) {
                    shownMessageIds.add(current.messageId)
                }
                
                // 获取更新后的消息以检查silent状态
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.id == current.messageId 
                } as? ChatMessage.AiChat
                val silentStatus = updatedMessage?.silent ?: current.silent
                
                // 触发自动播放（如果消息有音频且不是静音状态）
                if (silentStatus != true) {
                    if (!currentAudioUrl.isNullOrBlank()) {
                        // Non-streaming audio is played on every display, with no once-only check.
                        if (pending.streaming) {
                            // 流式消息：只播放一次，并保存播放信息
                            if (!playedStreamingAudioMessageIds.contains(current.messageId)) {
                                _autoPlayResult.value = ConsumableValue(
                                    AutoPlayResult(current.messageId, currentAudioUrl, true)
                                )
                                playedStreamingAudioMessageIds.add(current.messageId)
                                streamingAutoPlayInfo[current.messageId] = Pair(currentAudioUrl, silentStatus)
                            }
                        } else {
                            // 非流式消息：立即播放
                            _autoPlayResult.value = ConsumableValue(
                                AutoPlayResult(current.messageId, currentAudioUrl, true)
                            )
                        }
                    }
                }
                
                // 流式消息：拉取流式文字
                if (pending.streaming) {
                    fetchStreamingText(current.messageId)
                }
                
                // 处理下一步行动
                if (pending.streaming) {
                    // 类型为1的nextAction暂存，其余立即处理
                    val nextAction = pending.nextAction
                    if (nextAction != null && nextAction.type == 1) {
                        pendingNextActionForStreaming = pending.nextAction
                        currentStreamingMessageId = current.messageId
                    } else {
                        handleNextAction(pending.nextAction, current.messageId)
                    }
                    
                    // 50ms后若已有流式文字缓冲则开始逐字显示
                    mainHandler.postDelayed({
                        if (streamingTextBuffer.containsKey(current.messageId)) {
                            startOrResumeTyping(current.messageId)
                        }
                    }, 50)
                } else {
                    // A non-streaming nextAction is skipped while a type 1 action from a streaming
                    // message is still held. It is not stored for later.
                    if (pendingNextActionForStreaming == null) {
                        // 只有在没有等待中的nextAction时才处理
                        handleNextAction(pending.nextAction, current.messageId)
                    }
                }
            }
        } else {
            // 没有占位消息
            // 从已显示集合中移除消息ID，并记录它之前是否存在
            val exists = current.messageId > 0 && shownMessageIds.remove(current.messageId)
            
            // mapMessage may yield something other than an AiChat, which the streaming branch and
            // the final branch handle.
            val displayMessage = mapMessage(current)
            if (displayMessage is ChatMessage.AiChat) {
                // 清除pendingMessageDataToDisplay
                pendingMessageDataToDisplay = null
                
                upsertCurrentAiChat(displayMessage)
                
                // 获取音频URL
                val audioUrl = current.audio?.url
                
                // 获取更新后的消息以检查silent状态
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.id == current.messageId 
                } as? ChatMessage.AiChat
                val silentStatus = updatedMessage?.silent ?: current.silent
                
                // 触发自动播放（如果消息有音频且不是静音状态）
                if (silentStatus != true) {
                    // Unlike the placeholder path, the raw URL is kept here. The blank check still
                    // stops a blank URL from playing.
                    if (!audioUrl.isNullOrBlank()) {
                        if (pending.streaming) {
                            // 流式消息：只播放一次，并保存播放信息
                            if (!playedStreamingAudioMessageIds.contains(current.messageId)) {
                                _autoPlayResult.value = ConsumableValue(
                                    AutoPlayResult(current.messageId, audioUrl, true)
                                )
                                playedStreamingAudioMessageIds.add(current.messageId)
                                streamingAutoPlayInfo[current.messageId] = Pair(audioUrl, silentStatus)
                            }
                        } else {
                            // 非流式消息：立即播放
                            _autoPlayResult.value = ConsumableValue(
                                AutoPlayResult(current.messageId, audioUrl, true)
                            )
                        }
                    }
                }
                
                // 处理下一步行动
                if (pending.streaming) {
                    // 流式：拉取流式文字
                    fetchStreamingText(current.messageId)
                    
                    // 类型为1的nextAction暂存，其余立即处理
                    val nextAction = pending.nextAction
                    if (nextAction != null && nextAction.type == 1) {
                        pendingNextActionForStreaming = pending.nextAction
                        currentStreamingMessageId = current.messageId
                    } else {
                        handleNextAction(pending.nextAction, current.messageId)
                    }
                    
                    // 50ms后若已有流式文字缓冲则开始逐字显示
                    mainHandler.postDelayed({
                        if (streamingTextBuffer.containsKey(current.messageId)) {
                            startOrResumeTyping(current.messageId)
                        }
                    }, 50)
                } else {
                    if (pendingNextActionForStreaming == null) {
                        // 只有在没有等待中的nextAction时才处理
                        handleNextAction(pending.nextAction, current.messageId)
                    }
                }
            } else if (pending.streaming) {
                // 流式消息：先以空文本创建 AiChat，再逐字显示
                shownMessageIds.remove(current.messageId)
                
                val audioUrl = current.audio?.url?.takeIf { it.isNotBlank() }
                val audioDuration = current.audio?.duration ?: 0
                val aiChatWithPlaceholder = ChatMessage.AiChat(
                    id = current.messageId,
                    sender = aiDisplayName,
                    text = "",
                    audioLocalPath = audioUrl,
                    audioDuration = audioDuration,
                    hidePlay = current.hidePlay == true,
                    hideCopy = current.hideCopy == true,
                    adviceListed = mapAdviceListed(current.adviceListed),
                    adviceInline = mapAdviceInline(current.adviceInline),
                    isStreaming = true,
                    silent = current.silent
                )
                
                // 清除pendingMessageDataToDisplay
                pendingMessageDataToDisplay = null
                
                upsertCurrentAiChat(aiChatWithPlaceholder)
                
                // 将消息ID添加到已显示集合中
                if (current.messageId > 0) {
                    shownMessageIds.add(current.messageId)
                }
                
                // 获取更新后的消息以检查silent状态
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.id == current.messageId 
                } as? ChatMessage.AiChat
                val silentStatus = updatedMessage?.silent ?: current.silent
                
                // 触发自动播放（如果消息有音频、不是静音状态且还没有播放过）
                if (silentStatus != true && !audioUrl.isNullOrBlank() &&
                    !playedStreamingAudioMessageIds.contains(current.messageId)
                ) {
                    _autoPlayResult.value = ConsumableValue(
                        AutoPlayResult(current.messageId, audioUrl, true)
                    )
                    playedStreamingAudioMessageIds.add(current.messageId)
                    streamingAutoPlayInfo[current.messageId] = Pair(audioUrl, silentStatus)
                }

                // 拉取流式文字（即使文字为空）
                fetchStreamingText(current.messageId)

                // 类型为1的nextAction暂存，其余立即处理
                val nextAction = pending.nextAction
                if (nextAction != null && nextAction.type == 1) {
                    pendingNextActionForStreaming = pending.nextAction
                    currentStreamingMessageId = current.messageId
                } else {
                    handleNextAction(pending.nextAction, current.messageId)
                }

                // 50ms后若已有流式文字缓冲则开始逐字显示
                mainHandler.postDelayed({
                    if (streamingTextBuffer.containsKey(current.messageId)) {
                        startOrResumeTyping(current.messageId)
                    }
                }, 50)
            } else {
                // 非流式且映射结果不是AiChat：恢复原先的已显示记录
                if (exists && current.messageId > 0) {
                    shownMessageIds.add(current.messageId)
                }
                pendingMessageDataToDisplay = null
            }
        }
    }
}
