package com.zenritec.recite.ui.ai.base

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import advice.AdviceInline
import advice.AdviceItem
import advice.AdviceListed
import advice.AiSpeakMessage
import app.chat.message.ChatMessage
import com.zenritec.recite.base.kt.BaseViewModel
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseAiConversationViewModel(application: Application) : BaseViewModel(application) {

    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())
    protected val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())

    /** 等待回复的用户发话消息 id，超时回调据此判断是否仍需同步 */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private var nextActionTimeoutRunnable: Runnable? = null

    /**
     * These lateinit fields must be set before any mapping, scheduling or typing call, or access
     * throws.
     */
    private lateinit var mainHandler: Handler
    private lateinit var shownMessageIds: MutableSet<Long>
    private lateinit var aiDisplayName: String
    private lateinit var userDisplayName: String

    /**
     * 按 messageId 缓存 AI 流式文本，避免不同消息互相覆盖。
     */
    protected lateinit var streamingTextBuffer: MutableMap<Long, StringBuilder>

    /**
     * 按 messageId 保存正在执行的逐字打字任务。
     */
    private lateinit var streamingTypingRunnables: MutableMap<Long, Runnable>

    /**
     * 服务端已完成推送的 messageId 集合，用于判断逐字是否可安全结束。
     */
    private lateinit var streamingServerCompletedIds: MutableSet<Long>

    /** AI 消息 id -> 流式文本订阅 */
    private lateinit var streamingTextDisposables: MutableMap<Long, Disposable>

    // ================================================================
    // 需要有返回的helper
    // ================================================================

    private fun isNetworkRetryable(e: Throwable): Boolean =
        e is SocketTimeoutException ||
            e is UnknownHostException ||
            e is ConnectException

    private fun mapAdviceInline(advice: AdviceInline?): AdviceItem? {
        // Only the first item with both texts non-blank is used; the rest are discarded.
        val item = advice?.items?.firstOrNull {
            !it.showText.isNullOrBlank() && !it.sendText.isNullOrBlank()
        } ?: return null

        val showText = item.showText?.trim().orEmpty()
        val sendText = item.sendText?.trim().orEmpty()
        if (showText.isBlank() || sendText.isBlank()) {
            return null
        }
        return item.copy(showText = showText, sendText = sendText)
    }

    private fun mapAdviceListed(listed: AdviceListed?): AdviceListed? {
        // Invalid items are dropped before the cap of three, so five items with two blank yield
        // three valid ones. Unlike the inline advice, these texts are not trimmed.
        val items = listed?.items.orEmpty().mapNotNull { item ->
            val showText = item.showText?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val sendText = item.sendText?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            item.copy(showText = showText, sendText = sendText)
        }.take(3)
        // Null when no item is usable, so no empty advice block is shown.
        if (items.isEmpty()) {
            return null
        }
        return AdviceListed(
            title = listed?.title,
            items = items
        )
    }

    private fun mapMessage(msg: AiSpeakMessage): ChatMessage? {
        // Only positive ids are deduplicated; messages with id zero or below are never recorded,
        // so they always pass.
        if (msg.messageId > 0L && shownMessageIds.contains(msg.messageId)) {
            return null
        }
        val audioUrl = msg.audio?.url?.takeIf { it.isNotBlank() }
        val duration = msg.audio?.duration ?: 0
        val text = msg.text?.takeIf { it.isNotBlank() }.orEmpty()
        // Drops a message with neither text nor usable audio. Its id is not recorded, so a later
        // push of the same id with content can still show.
        if (text.isEmpty() && audioUrl == null) {
            return null
        }
        if (msg.messageId > 0L) {
            shownMessageIds.add(msg.messageId)
        }
        // Null hidePlay and hideCopy count as false.
        return if (msg.ai) {
            ChatMessage.AiChat(
                messageId = msg.messageId,
                name = aiDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = duration,
                hidePlay = msg.hidePlay == true,
                hideCopy = msg.hideCopy == true,
                adviceListed = mapAdviceListed(msg.adviceListed),
                adviceInline = mapAdviceInline(msg.adviceInline),
                silent = msg.silent
            )
        } else {
            ChatMessage.UserChat(
                messageId = msg.messageId,
                name = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = duration,
                hidePlay = msg.hidePlay == true,
                hideCopy = msg.hideCopy == true
            )
        }
    }

    // ================================================================
    // 小型工具不具备返回值 或者只是布尔值的 方法
    // ================================================================
    private fun isMessageStillGenerating(messageId: Long): Boolean {
        // 流式订阅尚未结束
        if (streamingTextDisposables.containsKey(messageId)) return true
        // 逐字任务仍在调度
        if (streamingTypingRunnables.containsKey(messageId)) return true
        // buffer 存在且服务端尚未完成
        if (streamingTextBuffer.containsKey(messageId) &&
            messageId !in streamingServerCompletedIds
        ) return true
        // 识别历史/当前列表中对应 UI 占位
        if (_currentList.value?.any {
                // Either the placeholder text or the streaming flag, in either list, counts as
                // still generating.
                it is ChatMessage.AiChat &&
                    it.messageId == messageId &&
                    it.text == "生成中，请稍后..."
            } == true
        ) return true
        if (_historyList.value?.any {
                it is ChatMessage.AiChat &&
                    it.messageId == messageId &&
                    it.text == "生成中，请稍后..."
            } == true
        ) return true
        if (_currentList.value?.any {
                it is ChatMessage.AiChat &&
                    it.messageId == messageId &&
                    it.isStreaming
            } == true
        ) return true
        return _historyList.value?.any {
            it is ChatMessage.AiChat &&
                it.messageId == messageId &&
                it.isStreaming
        } == true
    }

    private fun mapMessages(list: List<AiSpeakMessage>?): List<ChatMessage> {
        // Null or empty input gives an empty list.
        if (list.isNullOrEmpty()) return emptyList()
        return list.mapNotNull { mapMessage(it) }
    }

    private fun markAiSpeakNeedRetry(messageId: Long) {
        if (messageId <= 0L) return
        val list = _currentList.value?.toMutableList()
        if (list != null) {
            val idx = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val item = list[idx] as ChatMessage.AiChat
                // If already flagged, no new list is emitted.
                if (!item.needRetry) {
                    list[idx] = item.copy(needRetry = true)
                    _currentList.value = list.toList()
                }
                return
            }
        }
        // With no AI bubble for this id, or no list, an empty placeholder marked for retry is
        // appended.
        appendChatItem(
            ChatMessage.AiChat(
                messageId = messageId,
                name = aiDisplayName,
                text = "",
                needRetry = true
            )
        )
    }

    /** 从当前列表移除指定 messageId 的用户气泡。 */
    private fun removeUserChatFromCurrentList(messageId: Long) {
        if (messageId <= 0L) return
        val current = _currentList.value ?: return
        val newList = current.toMutableList()
        val index = newList.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
        // Only the first matching user bubble is removed; nothing is emitted when none matches.
        if (index >= 0) {
            newList.removeAt(index)
            _currentList.value = newList.toList()
        }
    }

    /**
     * 超时后若仍在等待 [expectedMessageId] 的回复，则执行 [syncLatestMessages]。
     */
    private fun scheduleNextActionTimeout(
        expectedMessageId: Long,
        nextTimeout: Int
    ) {
        // Cancelling first keeps at most one pending timeout.
        cancelNextActionTimeout()
        // A zero or negative timeout only cancels the previous one.
        if (nextTimeout <= 0) return
        val runnable = Runnable {
            // Checked when it fires, since a reply may have cleared or replaced the pending id in
            // the meantime.
            if (pendingUserSpeakMessageIdInternal == expectedMessageId) {
                syncLatestMessages()
            }
        }
        nextActionTimeoutRunnable = runnable
        // The delay is in milliseconds.
        mainHandler.postDelayed(runnable, nextTimeout.toLong())
    }

    internal fun startOrResumeTyping(messageId: Long) {
        if (messageId <= 0L) return
        // At most one typing task exists per message.
        if (streamingTypingRunnables.containsKey(messageId)) return
        val activeMessageIds = streamingTypingRunnables.keys
        // Typing waits while any other buffered message still lacks server completion, so only one
        // message types at a time.
        val hasOtherSpeakingInterface = streamingTextBuffer.keys.any { it != messageId && it !in streamingServerCompletedIds }
        if (messageId in activeMessageIds || hasOtherSpeakingInterface) {
            // 其他消息仍在逐字输出时稍后再试
            mainHandler.postDelayed({
                // A typing task for this id may have started during the delay; it is not started
                // twice.
                if (!streamingTypingRunnables.containsKey(messageId)) {
                    val stillActiveMessageIds = streamingTypingRunnables.keys
                    val stillHasOtherSpeakingInterface = streamingTextBuffer.keys.any {
                        it != messageId && it !in streamingServerCompletedIds
                    }
                    if (messageId in stillActiveMessageIds || stillHasOtherSpeakingInterface) {
                        startOrResumeTyping(messageId)
                    } else {
                        startTypingInternal(messageId)
                    }
                }
            }, 40L)
            return
        }
        startTypingInternal(messageId)
    }

}
