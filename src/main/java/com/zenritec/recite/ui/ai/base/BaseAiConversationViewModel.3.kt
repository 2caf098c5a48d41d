package com.zenritec.recite.ui.ai.base

import androidx.lifecycle.MutableLiveData
import app.lesson.ConsumableValue
import advice.AiSpeakNextAction
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem

/**
 * AI 对话 ViewModel 基类
 * 提供对话相关的通用逻辑，包括消息队列管理、列表更新等
 *
 * 功能包括：
 * - requestAiSpeakMessage API调用
 * - message 和 nextAction 的处理
 * - 根据 type 自动执行 nextAction
 */
abstract class BaseAiConversationViewModel : BaseViewModel() {

    /**
     * AI消息播放模式
     */
    enum class PlayMode {
        /** 自动播放 */
        AUTO,
        /** 手动播放 */
        MANUAL
    }

    companion object

    // ========== ViewModel 状态管理 ==========
    @JvmField
    protected val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())

    // 音频播放请求事件：当需要播放音频时触发
    @JvmField
    internal val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()

    // 待显示消息数据（用于流式AI消息）
    private var pendingMessageDataToDisplay: BaseAiSpeakMessageData? = null

    // 待处理的 nextAction（用于流式AI消息）
    private var pendingNextActionForStreaming: AiSpeakNextAction? = null

    // AI消息播放启用状态（默认启用）
    protected var autoPlayEnabled: Boolean = true

    // 流式消息相关：当前正在流式输出的AI消息ID
    private var currentStreamingMessageId: Long = 0L

    // ========== ViewModel 内部状态 ==========
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    // displayName 缓存
    private var aiDisplayName: String = ""
    private var userDisplayName: String = ""

    /**
     * 流式文本缓冲区：AI消息ID -> 已接收的文本累积
     */
    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()

    /**
     * 流式文本打字机任务：AI消息ID -> Runnable（用于取消逐字动画）
     */
    internal val streamingTypingRunnables = mutableMapOf<Long, Runnable>()

    /**
     * 已查询完成的流式消息ID
     */
    internal val streamingServerCompletedIds = mutableSetOf<Long>()

    /**
     * 流式消息播放信息：AI消息ID -> Pair<audioUrl, silent>
     */
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean?>>()

    /**
     * 已播放音频的流式消息ID（防止重复播放）
     */
    internal val playedStreamingAudioMessageIds = mutableSetOf<Long>()

    /**
     * 确保存在该消息的 UserChat 占位。
     */
    private fun ensurePendingUserChat(messageId: Long, text: String, duration: Int) {
        // IDs of zero or below never get a placeholder.
        if (messageId <= 0L) return
        val list = _currentList.value?.toMutableList() ?: mutableListOf()
        val idx = list.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == messageId }
        // The placeholder text marks a chat still waiting for real content. Real text is never
        // replaced by the placeholder; an existing placeholder is rebuilt so the new duration is
        // applied.
        if (idx >= 0 && (list[idx] as BaseChatItem.UserChat).text != "发送中，请稍后...") return
        val userChat = BaseChatItem.UserChat(
            messageId,
            userDisplayName,
            "发送中，请稍后...",
            null,
            duration,
            false
        )
        upsertCurrentUserChat(userChat)
    }

    /**
     * 从 streaming audio URL 中提取 token
     * URL 格式: .../streaming/audio/{token}.mp3
     */
    private fun extractTokenFromStreamingAudioUrl(audioUrl: String): String {
        if (audioUrl.isBlank()) return ""
        val start = audioUrl.indexOf("/streaming/audio/")
        if (start < 0) return ""
        val tokenStart = start + "/streaming/audio/".length
        val dotIndex = audioUrl.indexOf(".mp3", tokenStart)
        // Returns the text between the path marker and the first following ".mp3", e.g.
        // "x/streaming/audio/ab12.mp3" gives "ab12". Any missing part gives "".
        return if (dotIndex > 0) audioUrl.substring(tokenStart, dotIndex) else ""
    }

    /**
     * 根据消息ID获取AI消息内容
     * 会先检查消息是否已在列表中且有完整内容，如果有则直接返回不再发起接口请求
     *
     * @param messageId 消息ID
     * @param attempt 已重试次数（从0开始）
     * @param source 消息来源（用于重试）
     */
    private fun fetchAiSpeakMessage(
        messageId: Long,
        attempt: Int = 0,
        source: PlayMode = PlayMode.AUTO
    ) {
        // IDs of zero or below never start a request.
        if (messageId <= 0) return

        // 检查消息是否已在列表中且有完整内容
        val list = _currentList.value?.toMutableList() ?: mutableListOf()
        val existingIndex = list.indexOfFirst { item ->
            item is BaseChatItem.AiChat && item.messageId == messageId
        }
        if (existingIndex >= 0) {
            // 消息存在但只有占位文本，需要更新；否则无需发起接口请求
            if ((list[existingIndex] as BaseChatItem.AiChat).text != "生成中，请稍后...") return
        } else {
            // These are the same "stream in progress" checks used in the response handler below.
            val hasStreamingTyping = streamingTypingRunnables.isNotEmpty()
            val hasStreamingUnfinished = streamingTextBuffer.keys.any { it !in streamingServerCompletedIds }
            // The placeholder is added only when no stream is typing or unfinished, so it cannot
            // appear next to a stream that is still in progress.
            if (!hasStreamingTyping && !hasStreamingUnfinished) {
                upsertCurrentAiChat(BaseChatItem.AiChat(messageId, aiDisplayName, "生成中，请稍后..."))
                refreshGeneratingState()
            }
        }

        val disposable = api.requestAiSpeakMessage(messageId, autoPlayEnabled)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val messageData = response.data
                val item = messageData?.message
                // A non-OK status, missing data and a missing message all count as failure.
                // Attempt and source are passed on so the failure handler can retry.
                if (!response.isStatusOK() || messageData == null || item == null) {
                    handleAiSpeakFailure(messageId, attempt, source, response.code)
                } else {
                    // 如果是流式AI消息，先保存数据，等接收到流式文本后再显示
                    val mapedMessage = mapMessage(item)
                    if (mapedMessage is BaseChatItem.AiChat) {
                        val hasStreamingTyping = streamingTypingRunnables.isNotEmpty()
                        val hasStreamingUnfinished = streamingTextBuffer.keys.any { it !in streamingServerCompletedIds }
                        val isTypingItem = streamingTypingRunnables.containsKey(item.messageId)
                        val hasStreamingInfo = isTypingItem || (streamingTextBuffer.containsKey(item.messageId) && !streamingServerCompletedIds.contains(item.messageId))

                        // Another stream is still showing, so this message is parked in a single
                        // slot, and a later park overwrites it. Returning here also skips the
                        // audio and nextAction steps below.
                        if ((hasStreamingTyping || hasStreamingUnfinished) && !isTypingItem) {
                            // 有其他流式消息正在进行，且当前消息没有typing，需要等待
                            pendingMessageDataToDisplay = messageData
                            return@subscribe
                        } else if (hasStreamingInfo) {
                            val existingChat = _currentList.value?.find { it is BaseChatItem.AiChat && it.messageId == item.messageId } as? BaseChatItem.AiChat
                            if (existingChat != null) {
                                // The merge keeps the streamed text and isStreaming and takes the
                                // advice from the server. Audio URL and duration change only when
                                // the new values are non-blank or positive, and a silent flag that
                                // is already true stays true.
                                val merged = existingChat.copy(
                                    adviceInline = mapedMessage.adviceInline,
                                    adviceListed = mapedMessage.adviceListed,
                                    audioUrl = mapedMessage.audioUrl.takeUnless { it.isNullOrBlank() } ?: existingChat.audioUrl,
                                    audioDuration = if (mapedMessage.audioDuration > 0) mapedMessage.audioDuration else existingChat.audioDuration,
                                    isStreaming = existingChat.isStreaming,
                                    silent = if (existingChat.silent == true) true else (mapedMessage.silent ?: existingChat.silent)
                                )
                                upsertCurrentAiChat(merged)
                            } else {
                                upsertCurrentAiChat(mapedMessage)
                            }
                        } else {
                            // 始终添加/更新消息
                            upsertCurrentAiChat(mapedMessage)
                        }
                    } else if (mapedMessage is BaseChatItem.UserChat ) {
                        // User chats from the server are appended rather than upserted.
                        appendChatItem(mapedMessage)
                    } else {
                        if (messageData.streaming) {
                            val hasStreamingTyping = streamingTypingRunnables.isNotEmpty()
                            val hasStreamingUnfinished = streamingTextBuffer.keys.any { it !in streamingServerCompletedIds }
                            val isTypingItem = streamingTypingRunnables.containsKey(item.messageId)
                            // 存在其他流式消息正在展示：如果当前消息没有 typing，需要等待
                            if ((hasStreamingTyping || hasStreamingUnfinished) && !isTypingItem) {
                                pendingMessageDataToDisplay = messageData
                                return@subscribe
                            }
                        }
                        // 更新已存在消息的建议内容与音频信息
                        if (item.ai && item.messageId > 0) {
                            val newAudioUrl = item.audio?.url?.takeIf { it.isNotBlank() }
                            val newDuration = item.audio?.duration ?: 0
                            updateAdviceInlineForExistingMessage(
                                item.messageId,
                                item.adviceInline,
                                item.adviceListed,
                                newAudioUrl,
                                newDuration,
                            )
                        }
                    }

                    val audioUrlOrAdvice = item.audio?.url
                    val existChatMsg = _currentList.value?.find { it is BaseChatItem.AiChat && it.messageId == item.messageId } as? BaseChatItem.AiChat
                    // The silent flag on the chat already in the list wins over the server's flag.
                    val isSlien = existChatMsg?.silent ?: item.silent
                    if (isSlien != true &&  !audioUrlOrAdvice.isNullOrBlank()) {
                        if(messageData.streaming) {
                            // 流式消息：每条消息只自动播放一次，并记录播放信息
                            if (!playedStreamingAudioMessageIds.contains(messageId)) {
                                _autoPlayResult.value =
                                    ConsumableValue(
                                        AutoPlayResult(
                                            item.messageId,
                                            audioUrlOrAdvice,
                                            true
                                        )
                                    )
                                playedStreamingAudioMessageIds.add(messageId)
                                streamingAutoPlayInfo[messageId] = Pair(audioUrlOrAdvice, isSlien)
                            }
                        } else {
                            // 非流式消息：直接触发播放事件
                            _autoPlayResult.value =  ConsumableValue(AutoPlayResult(item.messageId, audioUrlOrAdvice, true))
                        }

                    }
                    if (messageData.streaming) {
                        fetchStreamingText(messageId)
                        // 流式消息：如果type=1，暂不处理（等待流式文本接收完成后再处理）
                        // 如果type为其他值，进行普通处理
                        if (messageData.nextAction?.type == 1) {
                            pendingNextActionForStreaming = messageData.nextAction
                            currentStreamingMessageId = messageId
                        } else {
                            handleNextAction(messageData.nextAction, messageId)
                        }
                    } else {
                        // 非流式消息：没有待处理的流式 nextAction 时直接处理
                        if (pendingNextActionForStreaming == null) {
                            handleNextAction(messageData.nextAction, messageId)
                        }
                        // A finished non-streaming message is the point where a parked message
                        // gets another chance to show.
                        checkAndDisplayPendingMessage()
                        refreshGeneratingState()
                    }
                }
            }, { _ ->
                handleAiSpeakFailure(messageId, attempt, source)
            })
        compositeDisposable.b(disposable)
    }
}
