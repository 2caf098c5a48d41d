package com.zenritec.recite.ui.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ai.ChatMessage
import app.ai.ImproveHint
import app.lesson.ConsumableValue
import advice.AiSpeakMessage
import advice.AiSpeakNextAction
import com.zenritec.recite.base.kt.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * AI 对话界面 ViewModel
 */
class AiConversationViewModel : BaseViewModel() {

    private var pendingUserSpeakMessageIdInternal: Long = 0L
    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())
    private val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())
    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)
    private val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
    private val compositeDisposable = CompositeDisposable()
    private var aiDisplayName: String = "AI"
    private var userDisplayName: String = "我"
    private val shownMessageIds: MutableSet<Long> = LinkedHashSet()
    private val improveHintCache: MutableMap<Long, ImproveHint> = LinkedHashMap()
    private val replyHintCache: MutableMap<Long, String> = LinkedHashMap()
    private val replyHintAudioCache: MutableMap<Long, Pair<String, Int>> = LinkedHashMap()
    private val translateCache: MutableMap<Long, String> = LinkedHashMap()
    private val streamingTextBuffer: MutableMap<Long, StringBuilder> = LinkedHashMap()
    private val streamingTypingRunnables: MutableMap<Long, Runnable> = LinkedHashMap()
    private val streamingServerCompletedIds: MutableSet<Long> = LinkedHashSet()
    /**
     * The values are the audio URL, the shouldAutoPlay flag and the silent flag, in that order, as
     * set when a streaming message is registered.
     */
    private val streamingAutoPlayInfo: MutableMap<Long, Triple<String, Boolean, Boolean?>> = LinkedHashMap()
    private val playedStreamingAudioMessageIds: MutableSet<Long> = LinkedHashSet()
    private val streamingTextDisposables: MutableMap<Long, Disposable> = LinkedHashMap()

    enum class AiSpeakFetchMode { AUTO, MANUAL }

    private fun fetchAiSpeakMessage(
        messageId: Long,
        attempt: Int = 0,
        source: AiSpeakFetchMode = AiSpeakFetchMode.AUTO
    ) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        val existingIndex = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (existingIndex >= 0) {
            val item = current[existingIndex] as ChatMessage.AiChat
            // A fetch goes ahead only when no AI item has this id or its text is still the
            // placeholder. Any other text means the message already arrived, so nothing is
            // refetched.
            if (item.text != "生成中，请稍后...") {
                return
            }
        } else {
            // The placeholder is not added to shownMessageIds, so the response for this id still
            // maps to a new item and replaces it through upsertCurrentAiChat.
            upsertCurrentAiChat(
                ChatMessage.AiChat(
                    messageId = messageId,
                    name = aiDisplayName,
                    text = "生成中，请稍后..."
                )
            )
        }

        val disposable = getAiConversationApi()
            .getAiSpeakMessage(messageId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val data = resp.data
                val message = data?.message
                if (resp.isStatusOK && data != null && message != null) {
                    val mapped = mapMessage(message)
                    if (mapped is ChatMessage.AiChat) {
                        upsertCurrentAiChat(mapped)
                    } else if (mapped is ChatMessage.UserChat) {
                        appendChatItem(mapped)
                    } else if (message.ai && message.messageId > 0) {
                        // Only patch the audio of the existing AI chat item.
                        val audioUrl = message.audio?.url?.takeIf { it.isNotBlank() }
                        val audioDuration = message.audio?.duration ?: 0
                        // 依次更新 _currentList 与 _historyList 中对应条目的音频
                        val list = _currentList.value?.toMutableList()
                        if (list != null) {
                            val index = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == message.messageId }
                            if (index >= 0) {
                                val item = list[index] as ChatMessage.AiChat
                                // A blank URL or a non-positive duration keeps the stored value.
                                // For example, duration 0 over a stored 12 stays 12.
                                val finalAudioUrl = audioUrl ?: item.audioUrl
                                val finalDuration = if (audioDuration > 0) audioDuration else item.audioDuration
                                // The list is posted only when a field changes, so observers never
                                // get an identical list.
                                if (item.audioUrl != finalAudioUrl || item.audioDuration != finalDuration) {
                                    list[index] = item.copy(audioUrl = finalAudioUrl, audioDuration = finalDuration)
                                    _currentList.value = list.toList()
                                }
                            }
                        }
                        val historyList = _historyList.value?.toMutableList()
                        if (historyList != null) {
                            val index = historyList.indexOfFirst { it is ChatMessage.AiChat && it.messageId == message.messageId }
                            if (index >= 0) {
                                val item = historyList[index] as ChatMessage.AiChat
                                val finalAudioUrl = audioUrl ?: item.audioUrl
                                val finalDuration = if (audioDuration > 0) audioDuration else item.audioDuration
                                if (item.audioUrl != finalAudioUrl || item.audioDuration != finalDuration) {
                                    historyList[index] = item.copy(audioUrl = finalAudioUrl, audioDuration = finalDuration)
                                    _historyList.value = historyList.toList()
                                }
                            }
                        }
                    }

                    val audioUrl = message.audio?.url
                    // Silent messages never auto-play. Prefer the silent flag of the item in the
                    // current list; fall back to the message's own flag.
                    val currentSilent = (_currentList.value
                        ?.firstOrNull { it is ChatMessage.AiChat && it.messageId == message.messageId }
                        as? ChatMessage.AiChat)
                        ?.silent ?: message.silent
                    // A null silent flag counts as not silent and allows auto-play.
                    val shouldAutoPlay = currentSilent != true
                    if (shouldAutoPlay && !audioUrl.isNullOrBlank()) {
                        // Streaming audio is not played here. It is registered by id for later,
                        // unless that id has already played.
                        if (data.streaming) {
                            if (!playedStreamingAudioMessageIds.contains(messageId)) {
                                // 注册待播放信息
                                streamingAutoPlayInfo[messageId] =
                                    Triple(audioUrl, shouldAutoPlay, currentSilent)
                            }
                        } else {
                            // Wrapped in ConsumableValue so the play request is handled once
                            // rather than replayed to each new observer.
                            _autoPlayResult.value = ConsumableValue(
                                AutoPlayResult(
                                    messageId = message.messageId,
                                    audioUrl = audioUrl,
                                    autoResume = true,
                                    shouldAutoPlay = shouldAutoPlay
                                )
                            )
                        }
                    }

                    if (data.streaming) {
                        fetchStreamingText(messageId)
                    }
                    // This runs last, so a type-1 action fetches the next message only after this
                    // one has updated the lists.
                    handleNextAction(data.nextAction)
                } else {
                    handleAiSpeakFailure(messageId, attempt, source, resp.code)
                }
            }, {
                handleAiSpeakFailure(messageId, attempt, source)
            })
        compositeDisposable.b(disposable)
    }

    private fun handleAiSpeakFailure(
        messageId: Long,
        attempt: Int,
        source: AiSpeakFetchMode,
        code: Int? = null
    ) {
        if (messageId <= 0) return
        val needRetryByCode = code != null && code in AI_SPEAK_NEED_RETRY_CODES
        val isManual = source == AiSpeakFetchMode.MANUAL
        // source is always AUTO or MANUAL, so every failure with a positive id ends in
        // markAiSpeakNeedRetry.
        if (isManual || needRetryByCode || source == AiSpeakFetchMode.AUTO) {
            markAiSpeakNeedRetry(messageId)
        }
    }

    /**
     * pendingUserSpeakMessageIdInternal and _pendingUserSpeakMessageId are always set together. 0
     * means no user turn is pending, and the timeout is cancelled in that case.
     */
    private fun handleNextAction(action: AiSpeakNextAction?) {
        if (action == null) {
            pendingUserSpeakMessageIdInternal = 0
            _pendingUserSpeakMessageId.value = 0
            cancelNextActionTimeout()
            return
        }
        // type 2: wait for the user to speak; type 1: fetch the next AI message
        when (action.type) {
            2 -> {
                // The timeout is scheduled for this id using the timeout value sent by the server.
                pendingUserSpeakMessageIdInternal = action.messageId
                _pendingUserSpeakMessageId.value = action.messageId
                scheduleNextActionTimeout(action.messageId, action.timeout)
            }
            1 -> {
                pendingUserSpeakMessageIdInternal = 0
                _pendingUserSpeakMessageId.value = 0
                cancelNextActionTimeout()
                // This is a recursive fetch. It goes through the same placeholder, dedupe and
                // next-action steps as the current message.
                fetchAiSpeakMessage(action.messageId, source = AiSpeakFetchMode.AUTO)
            }
            else -> {
                pendingUserSpeakMessageIdInternal = 0
                _pendingUserSpeakMessageId.value = 0
                cancelNextActionTimeout()
            }
        }
    }

    /**
     * True only for a timeout, an unknown host or a refused connection. Any other throwable
     * returns false.
     */
    private fun isNetworkRetryable(throwable: Throwable): Boolean {
        return throwable is SocketTimeoutException ||
            throwable is UnknownHostException ||
            throwable is ConnectException
    }

    private fun mapMessage(message: AiSpeakMessage): ChatMessage? {
        val messageId = message.messageId
        // `add` returns false for an id that is already present, so repeated positive ids map to
        // null. Ids of zero or below are never recorded and never deduplicated.
        if (messageId > 0 && !shownMessageIds.add(messageId)) return null
        val audioUrl = message.audio?.url?.takeIf { it.isNotBlank() }
        val audioDuration = message.audio?.duration ?: 0
        // Blank text becomes "". Together with a missing URL, it makes the check below drop the
        // message.
        val text = message.text?.takeIf { it.isNotBlank() } ?: ""
        val hintValue = replyHintAudioCache[messageId]
        // The id was recorded above, so an empty message still uses up its id. A later message
        // with the same id is then dropped.
        if (text.isEmpty() && audioUrl == null) return null
        return if (message.ai) {
            // Reply hints and translations come from caches keyed by messageId. Items rebuilt
            // later pick up whatever is cached at that moment.
            ChatMessage.AiChat(
                messageId = messageId,
                name = aiDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                replyHintAudioUrl = hintValue?.first,
                replyHintAudioDuration = hintValue?.second ?: 0,
                replyHintZh = replyHintCache[messageId],
                translateZh = translateCache[messageId],
                hideAutoplay = message.hidePlay == true,
                hideCopy = message.hideCopy == true,
                silent = message.silent
            )
        } else {
            ChatMessage.UserChat(
                messageId = messageId,
                name = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                improveHint = improveHintCache[messageId],
                hideAutoplay = message.hidePlay == true,
                hideCopy = message.hideCopy == true
            )
        }
    }

    /**
     * A null or empty list gives an empty list. Duplicates and empty messages are skipped, and
     * order is kept.
     */
    private fun mapMessages(list: List<AiSpeakMessage>?): List<ChatMessage> {
        if (list.isNullOrEmpty()) return emptyList()
        val result = ArrayList<ChatMessage>()
        list.forEach { item ->
            val mapped = mapMessage(item)
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    private fun markAiSpeakNeedRetry(messageId: Long) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val index = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val chat = current[index] as ChatMessage.AiChat
                // The list is posted only when the flag actually flips, which avoids a redundant
                // emission.
                if (!chat.needRetry) {
                    current[index] = chat.copy(needRetry = true)
                    _currentList.value = current.toList()
                }
                // This return stops the append below when the item already exists.
                return
            }
        }
        // With no AI item for this id, an empty AI item with needRetry is appended so a retry
        // still has an entry to show.
        appendChatItem(
            ChatMessage.AiChat(
                messageId = messageId,
                name = aiDisplayName,
                text = "",
                needRetry = true
            )
        )
    }

    companion object {
        private val AI_SPEAK_NEED_RETRY_CODES: Set<Int> = emptySet()
    }
}
