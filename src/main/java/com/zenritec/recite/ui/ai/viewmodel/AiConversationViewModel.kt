/*
 * Drives an AI conversation session: startTrain loads names and messages, then each server
 * nextAction either fetches the next AI message or waits for the user to speak, with a timeout
 * that falls back to syncLatestMessages. User speech goes out as text in text mode, or through
 * prepare, upload and submit calls, and its pending bubble is then rewritten or moved to the
 * server's id. Chat items live in two LiveData lists, history and current; each update publishes a
 * copied list, and shownMessageIds stops repeats. Rx results and posted steps are handled on the
 * main thread.
 */
package com.zenritec.recite.ui.ai.viewmodel

import android.os.Handler
import android.os.Looper
import advice.AiSpeakMessage
import advice.AiStartTrainData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.AiConversationServiceImpl
import com.zenritec.recite.ui.ai.repository.AiExplanationRepository
import app.ai.ChatMessage
import app.ai.ImproveHint
import kotlinx.coroutines.Job
import advice.AiSpeakNextAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import advice.SubmitUserSpeakData
import advice.SubmitUserSpeakRequest
import advice.AiSyncMessageData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.net.Uri
import advice.PrepareUserSpeakRequest
import java.io.File
import com.zenritec.recite.net.api.AiConversationAPi

/**
 * All list changes and cache writes happen in Rx subscribers observed on
 * AndroidSchedulers.mainThread or in runnables posted to mainHandler, so the plain mutable
 * collections below are read and written on that one thread; a new callback that ran elsewhere
 * would share them without any locking.
 */
class AiConversationViewModel : BaseViewModel() {

    /**
     * Holds the coroutine started by fetchAiExplanation; while it is active further calls return
     * at once, so at most one explanation request runs at a time.
     */
    private var aiExplanationJob: Job? = null

    enum class Mode {
        AUTO,
        MANUAL
    }

    companion object {
        private const val DEFAULT_AI_NAME = "AI"
        private const val DEFAULT_USER_NAME = "我"
        private const val AUDIO_PLACEHOLDER = "音频消息"
        /**
         * Delay before each retried fetchAiSpeakMessage. With AI_SPEAK_MAX_RETRY = 3 and attempts
         * counted from 0, one message is requested at most four times (attempts 0, 1, 2 and 3),
         * and a failure at attempt 3 marks the AI item needRetry.
         */
        private const val AI_SPEAK_RETRY_DELAY_MILLIS = 1000L
        private const val AI_SPEAK_MAX_RETRY = 3
        private const val STREAMING_TYPING_INTERVAL = 40L  // 每步显示间隔
        private const val STREAMING_TYPING_STEP = 2  // 每步显示字符数
        /**
         * Non-OK response codes from getAiSpeakMessage that handleAiSpeakFailure retries after the
         * delay; any other non-OK code marks the AI item needRetry at once.
         */
        private val AI_SPEAK_NEED_RETRY_CODES = setOf(3000, 4000, 5000, 6000)
        private const val USER_SPEAK_UPLOAD_FAIL_MESSAGE = "音频上传失败"
        /**
         * Value of the code on which a non-OK audio or direct submit response records the pending
         * id as shown, calls syncLatestMessages and reports failure with a null message instead of
         * flagging or removing the bubble; the handlers compare against the literal 2500.
         */
        private const val USER_SPEAK_PREPARE_NEED_SYNC_CODE = 2500
        /**
         * Non-OK submit codes for which the user bubble stays and gets needRetry, so
         * retryUserSpeak can resend from userSpeakRetryDataCache; other codes remove the bubble
         * from the current list.
         */
        internal val USER_SPEAK_RETRYABLE_CODES: Set<Int> = setOf(3000, 4000, 5000, 6000)
        private const val NEXT_ACTION_WAIT_AI_SPEAK = 1
        private const val NEXT_ACTION_WAIT_USER_SPEAK = 2
        /**
         * Text of the pending user bubble shown while a submit runs. ensurePendingUserChat
         * rebuilds a bubble only while it still carries this text, and the non-retryable error
         * paths restore the typed text only over it, so a bubble the server already confirmed
         * keeps its text.
         */
        private const val USER_CHAT_STATUS_PENDING_SEND = "发送中，请稍后..."
    }

    /**
     * Only startTrain writes this, resetting it to an empty list.
     */
    private val _chatList = MutableLiveData<List<ChatMessage>>()
    val chatList: LiveData<List<ChatMessage>> = _chatList

    // 历史消息列表
    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())
    /**
     * Items loaded as history by startTrain. Most apply, loading and streaming helpers search the
     * current list first and fall back here; applyReplyHintAudioToChat, clearImproveHint and the
     * set*Loading helpers change both lists.
     */
    val historyList: LiveData<List<ChatMessage>> = _historyList

    // 当前会话消息列表
    internal val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())
    /**
     * Items of the running session, built by startTrain and then grown by fetched AI messages,
     * user submissions and syncs. Every lookup matches both the item kind (AiChat or UserChat) and
     * messageId.
     */
    val currentList: LiveData<List<ChatMessage>> = _currentList

    // 训练数据
    private val _startTrainData = MutableLiveData<AiStartTrainData?>()
    /**
     * Set to the response data on a successful startTrain and to null when its request errors; a
     * non-OK response leaves it unchanged.
     */
    val startTrainData: LiveData<AiStartTrainData?> = _startTrainData

    /**
     * Published copy of pendingUserSpeakMessageIdInternal; 0 means the user has no turn. Every
     * write in this class sets both together.
     */
    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)
    val pendingUserSpeakMessageId: LiveData<Long> = _pendingUserSpeakMessageId

    /**
     * True from the start of a submit until the doFinally of its Rx chain, which runs on success,
     * on error and on disposal.
     */
    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)
    val isUploadingUserSpeak: LiveData<Boolean> = _isUploadingUserSpeak

    /**
     * Outcome of each submit attempt. Validation failures in submitUserSpeak and retryUserSpeak
     * also post here without sending anything; success false with a null message comes from the
     * 2500 resync paths or an upload failure.
     */
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()
    val userSpeakResult: LiveData<ConsumableValue<UserSpeakResult>> = _userSpeakResult

    /**
     * These result streams carry the message id, so one observer can tell which bubble a result
     * belongs to; the cached paths post success without any request.
     */
    private val _improveHintResult = MutableLiveData<ConsumableValue<ImproveHintRequestResult>>()
    val improveHintResult: LiveData<ConsumableValue<ImproveHintRequestResult>> = _improveHintResult

    private val _replyHintResult = MutableLiveData<ConsumableValue<ReplyHintRequestResult>>()
    val replyHintResult: LiveData<ConsumableValue<ReplyHintRequestResult>> = _replyHintResult

    private val _translateResult = MutableLiveData<ConsumableValue<TranslateRequestResult>>()
    val translateResult: LiveData<ConsumableValue<TranslateRequestResult>> = _translateResult

    private val _aiSpeechAudioResult = MutableLiveData<ConsumableValue<AiSpeechAudioResult>>()
    val aiSpeechAudioResult: LiveData<ConsumableValue<AiSpeechAudioResult>> = _aiSpeechAudioResult

    private val _replyHintAudioResult = MutableLiveData<ConsumableValue<ReplyHintAudioResult>>()
    val replyHintAudioResult: LiveData<ConsumableValue<ReplyHintAudioResult>> = _replyHintAudioResult

    /**
     * Posted by fetchAiSpeakMessage for non-streaming AI messages that carry audio and are not
     * silent; streaming messages register in streamingAutoPlayInfo instead.
     */
    internal val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
    val autoPlayResult: LiveData<ConsumableValue<AutoPlayResult>> = _autoPlayResult

    /**
     * Every subscription is added here; onCleared clears it, disposing requests still running so
     * their callbacks no longer reach the lists.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Created on first use from apiProvider(); streamingApiAdapter wraps this same instance.
     */
    internal val aiConversationApi: AiConversationAPi by lazy {
        apiProvider()
    }

    /**
     * Replaced by startTrain with the server's names, falling back to the same defaults when
     * blank. Each bubble copies the value current when it is built, so bubbles built earlier keep
     * the old name.
     */
    private var aiDisplayName: String = DEFAULT_AI_NAME
    private var userDisplayName: String = DEFAULT_USER_NAME
    /**
     * Message id the server is waiting to receive user speech for; 0 means none. submitUserSpeak
     * submits under it, the next-action timeout compares against it when it fires, and
     * isUserTurnToSpeak tests it.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L
    /**
     * Ids already mapped into a list. mapMessage adds an id and returns null when it was present,
     * so a message arriving again through sync, fetch or submit is not shown twice. Its maximum is
     * the cursor for syncLatestMessages and the id sent by exitTrain: with {5, 8, 12}, both pass
     * 12. startTrain clears it.
     */
    private val shownMessageIds = mutableSetOf<Long>()
    /**
     * Caches keyed by message id so a hint or translation fetched once is reused by later get
     * calls and copied into items built by mapMessage; startTrain clears all of them. Only
     * non-null hints are stored here, and reply-hint audio keeps a url and duration pair only when
     * the url is not blank.
     */
    private val improveHintCache = mutableMapOf<Long, ImproveHint?>()
    private val replyHintCache = mutableMapOf<Long, String?>()
    private val replyHintAudioCache = mutableMapOf<Long, Pair<String, Int>>()
    private val translateCache = mutableMapOf<Long, String>()

    /** 用户发音的重试数据缓存 */
    internal val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    internal val aiExplanationRepository by lazy { AiExplanationRepository(service) }

    /**
     * At most one timeout is pending: scheduleNextActionTimeout cancels the previous runnable
     * before posting, and cancelNextActionTimeout removes it from the handler and forgets it.
     */
    private var nextActionTimeoutRunnable: Runnable? = null

    /**
     * Carries AI fetch retries, typing steps, delayed nextAction handling and the next-action
     * timeout; onCleared removes every callback and message from it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // AI讲解状态（结果消费型）
    private val _aiExplanationState = MutableLiveData<ConsumableValue<ExplanationResult>>()
    /**
     * Set to Loading when fetchAiExplanation starts, then to Success or Failure when its coroutine
     * ends.
     */
    val aiExplanationState: LiveData<ConsumableValue<ExplanationResult>> = _aiExplanationState

    /**
     * 是否开启文字输入场景。
     */
    private var textModeEnabled = false

    // 流式文本打字机效果：messageId -> 完整文本缓冲区
    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    // 流式文本打字机效果：messageId -> 当前显示索引
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    // 流式文本打字机效果：messageId -> Runnable
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    // 流式文本已收到服务端 completed 的消息 ID
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    // 流式文本自动播放信息：messageId -> Triple
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Triple<String, Boolean, Boolean?>>()
    // 流式音频已播放的消息 ID
    internal val playedStreamingAudioMessageIds = mutableSetOf<Long>()
    // 流式文本订阅：messageId -> Disposable
    private val streamingTextDisposables = mutableMapOf<Long, io.reactivex.disposables.Disposable>()
    /**
     * Used for streamText and downloadAudio. The streaming maps above share a lifecycle per
     * message id: fetchStreamingText disposes the old subscription and clears buffer, index,
     * typing runnable and completion mark, and the typing loop removes buffer, index, completion
     * mark and auto-play info once it has shown all text after completion.
     */
    private val streamingApiAdapter by lazy { AiConversationServiceImpl(aiConversationApi) }

    private val aiConversationApiDelegate = lazy {
        apiProvider()
    }

    private val aiExplanationRepositoryDelegate = lazy { AiExplanationRepository(service) }

    private val streamingApiAdapterDelegate = lazy {
        AiConversationServiceImpl(aiConversationApi)
    }

    private fun appendChatItem(chatItem: ChatMessage) {
        // User chats go through upsertCurrentUserChat instead of a plain append. ChatMessage subtypes
        // other than UserChat and AiChat are dropped.
        if (chatItem is ChatMessage.UserChat) {
            upsertCurrentUserChat(chatItem)
        } else if (chatItem is ChatMessage.AiChat) {
            // AI items are appended without checking for an existing id; callers that may see the
            // same AI id again use upsertCurrentAiChat instead.
            val list = _currentList.value?.toMutableList() ?: mutableListOf()
            list.add(chatItem)
            _currentList.value = list.toList()
        }
    }

    // 先在当前会话列表中更新 AI 音频，当前列表未更新时再查找历史列表
    private fun applyAiAudioToChat(message: AiSpeakMessage) {
        // Applies the audio and text of a fetched message to its AI item. A blank or null text
        // keeps the item's text, while the audio url and duration are taken as given, a missing
        // audio giving null and 0. Ids of 0 or less are ignored.
        val messageId = message.messageId
        if (messageId <= 0L) {
            return
        }
        val audioUrl = message.audio?.url
        val audioDuration = message.audio?.duration ?: 0
        val text = message.text?.takeIf { it.isNotBlank() }

        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            // When the item exists in the current list but already matches, control falls through
            // to the history list instead of returning, so a differing copy there can still be
            // updated.
            if (index >= 0) {
                val aiChat = list[index] as ChatMessage.AiChat
                val newText = text ?: aiChat.text
                if (aiChat.audioUrl != audioUrl || aiChat.audioDuration != audioDuration || aiChat.text != newText) {
                    list[index] = aiChat.copy(text = newText, audioUrl = audioUrl, audioDuration = audioDuration)
                    _currentList.value = list.toList()
                    return
                }
            }
        }

        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val aiChat = history[index] as ChatMessage.AiChat
        val newText = text ?: aiChat.text
        if (aiChat.audioUrl == audioUrl && aiChat.audioDuration == audioDuration && aiChat.text == newText) {
            return
        }
        history[index] = aiChat.copy(text = newText, audioUrl = audioUrl, audioDuration = audioDuration)
        _historyList.value = history.toList()
    }

    // 当前会话列表中找到该消息时只更新当前列表，否则更新历史列表
    private fun applyImproveHintToChat(messageId: Long, improveHint: ImproveHint) {
        // Unlike applyAiAudioToChat, finding the user item in the current list ends the method
        // even when nothing changed, so history is consulted only when the current list lacks the
        // id. Applying a hint also turns isImproveHintLoading off.
        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
            if (index >= 0) {
                val userChat = list[index] as ChatMessage.UserChat
                // Rewrites when the hint differs or loading is still on, so a cached hint equal to
                // the shown one still switches the loading flag off.
                if (userChat.improveHint != improveHint || userChat.isImproveHintLoading) {
                    list[index] = userChat.copy(improveHint = improveHint, isImproveHintLoading = false)
                    _currentList.value = list.toList()
                }
                return
            }
        }

        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val userChat = history[index] as ChatMessage.UserChat
        if (userChat.improveHint == improveHint && !userChat.isImproveHintLoading) {
            return
        }
        history[index] = userChat.copy(improveHint = improveHint, isImproveHintLoading = false)
        _historyList.value = history.toList()
    }

    // 当前会话列表与历史列表中的同一消息都会更新
    private fun applyReplyHintAudioToChat(messageId: Long, audioUrl: String?, duration: Int) {
        // The current-list branch never returns, so both lists are checked and each copy whose url
        // or duration differs is replaced.
        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val aiChat = list[index] as ChatMessage.AiChat
                if (aiChat.replyHintAudioUrl != audioUrl || aiChat.replyHintAudioDuration != duration) {
                    list[index] = aiChat.copy(replyHintAudioUrl = audioUrl, replyHintAudioDuration = duration)
                    _currentList.value = list.toList()
                }
            }
        }

        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val aiChat = history[index] as ChatMessage.AiChat
        if (aiChat.replyHintAudioUrl == audioUrl && aiChat.replyHintAudioDuration == duration) {
            return
        }
        history[index] = aiChat.copy(replyHintAudioUrl = audioUrl, replyHintAudioDuration = duration)
        _historyList.value = history.toList()
    }

    private fun applyReplyHintToChat(messageId: Long, replyHint: String) {
        // Sets the hint text and turns the loading flag off; the current list wins, and history is
        // searched only when the current list lacks the AI item.
        val current = _currentList.value.orEmpty().toMutableList()
        var idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val existing = current[idx] as ChatMessage.AiChat
            if (existing.replyHint == replyHint && !existing.isReplyHintLoading) {
                return
            }
            current[idx] = existing.copy(
                replyHint = replyHint,
                isReplyHintLoading = false,
            )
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
            // Only the text is compared, so an equal translation leaves isTranslateLoading as it
            // was; getTranslate switches the flag off separately through setTranslateLoading.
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

    /**
     * Removes the pending next-action timeout from the handler, if there is one; with none pending
     * it only clears the field.
     */
    private fun cancelNextActionTimeout() {
        val runnable = nextActionTimeoutRunnable
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable)
        }
        nextActionTimeoutRunnable = null
    }

    private fun clearImproveHintFromList(targetList: MutableLiveData<List<ChatMessage>>?, userMessageId: Long) {
        // A null target behaves like an empty list and nothing is written. Clearing sets the hint
        // to null and loading off, and an item already in that state is left untouched so no extra
        // LiveData value is published.
        val list = targetList?.value.orEmpty().toMutableList()
        val idx = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == userMessageId }
        if (idx < 0) {
            return
        }
        val old = list[idx] as ChatMessage.UserChat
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
     * Shows the pending bubble for userMessageId before a request runs. A bubble with any text
     * other than the sending text is left alone, so a retry does not overwrite confirmed text; an
     * absent bubble is added and a pending one rebuilt, keeping any cached improve hint. The third
     * argument is stored as audioDuration: submitUserSpeak passes the recording length, text mode
     * passes 0. Ids of 0 or less are ignored.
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
                audioDuration = inputMode,
                improveHint = improveHintCache[userMessageId],
                isImproveHintLoading = false,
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
        // Example: a url ending in /streaming/audio/ab12.mp3 yields ab12; a url without the
        // marker, or with no .mp3 after it, yields an empty string.
        val tokenStart = start + marker.length
        val mp3Pos = audioUrl.indexOf(".mp3", startIndex = tokenStart)
        if (mp3Pos < 0) {
            return ""
        }
        return audioUrl.substring(tokenStart, mp3Pos)
    }

    // AI 对话界面 ViewModel

    enum class AiSpeakFetchMode { AUTO, MANUAL }

    /**
     * Loads one AI message and drives what follows it. The item is first created with the
     * in-progress text so a bubble appears at once; on success the message is mapped and merged,
     * auto-play is published or registered, streaming text starts when the response says so, and
     * nextAction may chain the next fetch or open the user's turn. attempt counts retries and
     * source is carried through them.
     */
    private fun fetchAiSpeakMessage(
        messageId: Long,
        attempt: Int = 0,
        source: AiSpeakFetchMode = AiSpeakFetchMode.AUTO
    ) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        val existingIndex = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        // Only an absent item, or one still showing the in-progress text, is fetched; an item with
        // any other text makes the call return here.
        if (existingIndex >= 0) {
            val item = current[existingIndex] as ChatMessage.AiChat
            if (item.text != "生成中，请稍后...") {
                return
            }
        } else {
            upsertCurrentAiChat(
                ChatMessage.AiChat(
                    messageId = messageId,
                    name = aiDisplayName,
                    text = "生成中，请稍后..."
                )
            )
        }

        // The callback reads _currentList again instead of using the copy taken above, because
        // other responses may have changed the list while this request ran.
        val disposable = aiConversationApi
            .getAiSpeakMessage(messageId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val data = resp.data
                val message = data?.message
                if (resp.isStatusOK && data != null && message != null) {
                    // mapMessage returns null for an id already in shownMessageIds or for a
                    // message with neither text nor audio, which sends a repeated AI message to
                    // the audio-only branch below instead of creating a second bubble.
                    val mapped = mapMessage(message)
                    if (mapped is ChatMessage.AiChat) {
                        upsertCurrentAiChat(mapped)
                    } else if (mapped is ChatMessage.UserChat) {
                        // A user message here goes through upsertCurrentUserChat, which replaces a
                        // bubble with the same positive id instead of appending.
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
                                // A blank incoming url or a zero duration keeps what the item has,
                                // so a repeat fetch without audio does not erase known audio.
                                // Example: item has url A and duration 12, response has no audio,
                                // so nothing changes.
                                val finalAudioUrl = audioUrl ?: item.audioUrl
                                val finalDuration = if (audioDuration > 0) audioDuration else item.audioDuration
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
                    // A null silent flag counts as not silent, so only an explicit true suppresses
                    // auto-play.
                    val shouldAutoPlay = currentSilent != true
                    if (shouldAutoPlay && !audioUrl.isNullOrBlank()) {
                        // Streaming messages store (url, shouldAutoPlay, silent) in
                        // streamingAutoPlayInfo instead of publishing now, unless that id's
                        // streaming audio was already played; non-streaming ones post
                        // AutoPlayResult with audio and animation both on.
                        if (data.streaming) {
                            if (!playedStreamingAudioMessageIds.contains(messageId)) {
                                // 注册待播放信息
                                streamingAutoPlayInfo[messageId] =
                                    Triple(audioUrl, shouldAutoPlay, currentSilent)
                            }
                        } else {
                            _autoPlayResult.value = ConsumableValue(
                                AutoPlayResult(
                                    messageId = message.messageId,
                                    audioUrl = audioUrl,
                                    autoPlayAudio = true,
                                    autoPlayAnimation = shouldAutoPlay
                                )
                            )
                        }
                    }

                    // Streaming text starts after the auto-play info is registered, then
                    // nextAction runs; a type 1 action here immediately begins the next AI fetch.
                    if (data.streaming) {
                        fetchStreamingText(messageId)
                    }
                    handleNextAction(data.nextAction)
                } else {
                    // A non-OK response, or an OK one without data or message, passes its code so
                    // that listed codes can be retried.
                    handleAiSpeakFailure(messageId, attempt, source, resp.code)
                }
            }, { e ->
                if (isNetworkRetryable(e) && attempt < AI_SPEAK_MAX_RETRY) {
                    // Only the three exceptions of isNetworkRetryable are retried here, with
                    // attempt growing each time; any other error, or a network failure at attempt
                    // 3, goes to handleAiSpeakFailure without a code, which marks the item
                    // needRetry.
                    mainHandler.postDelayed({
                        fetchAiSpeakMessage(messageId, attempt + 1, source)
                    }, AI_SPEAK_RETRY_DELAY_MILLIS)
                } else {
                    handleAiSpeakFailure(messageId, attempt, source)
                }
            })
        // Each retry is a new subscription posted through the handler and added here; onCleared
        // removes retries still waiting and disposes those already running.
        compositeDisposable.add(disposable)
    }

    /**
     * Decides between another delayed fetch and marking the item for manual retry. Example: code
     * 4000 at attempt 1 posts attempt 2 after 1000 ms; code 4000 at attempt 3, an unlisted code,
     * or no code at all calls markAiSpeakNeedRetry.
     */
    private fun handleAiSpeakFailure(
        messageId: Long,
        attempt: Int,
        source: AiSpeakFetchMode,
        code: Int? = null
    ) {
        if (messageId <= 0) return
        val needRetryByCode = code != null && code in AI_SPEAK_NEED_RETRY_CODES
        if (needRetryByCode && attempt < AI_SPEAK_MAX_RETRY) {
            mainHandler.postDelayed({
                fetchAiSpeakMessage(messageId, attempt + 1, source)
            }, AI_SPEAK_RETRY_DELAY_MILLIS)
            return
        }
        val isManual = source == AiSpeakFetchMode.MANUAL
        // source is always AUTO or MANUAL, so every failure with a positive id that is not
        // retried above ends in markAiSpeakNeedRetry.
        if (isManual || needRetryByCode || source == AiSpeakFetchMode.AUTO) {
            markAiSpeakNeedRetry(messageId)
        }
    }

    /**
     * Applies the server's instruction for what follows a message. Every branch except type 2
     * clears the pending user id and the timeout; type 2 stores the awaited message id and arms
     * the timeout with action.timeout milliseconds, where 0 or less arms none.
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
                pendingUserSpeakMessageIdInternal = action.messageId
                _pendingUserSpeakMessageId.value = action.messageId
                scheduleNextActionTimeout(action.messageId, action.timeout)
            }
            1 -> {
                pendingUserSpeakMessageIdInternal = 0
                _pendingUserSpeakMessageId.value = 0
                cancelNextActionTimeout()
                // Chained fetches always start at attempt 0 in AUTO mode, so after exhausted
                // retries the item ends with needRetry for retryAiSpeak.
                fetchAiSpeakMessage(action.messageId, source = AiSpeakFetchMode.AUTO)
            }
            else -> {
                pendingUserSpeakMessageIdInternal = 0
                _pendingUserSpeakMessageId.value = 0
                cancelNextActionTimeout()
            }
        }
    }

    private fun isNetworkRetryable(throwable: Throwable): Boolean {
        // Only these three connection-level exceptions count as transient; any other throwable
        // returns false.
        return throwable is SocketTimeoutException ||
            throwable is UnknownHostException ||
            throwable is ConnectException
    }

    private fun mapMessage(message: AiSpeakMessage): ChatMessage? {
        val messageId = message.messageId
        // The id is added before the emptiness check, so a message that then maps to null is still
        // recorded as shown. Ids of 0 or less are never recorded and never filtered.
        if (messageId > 0 && !shownMessageIds.add(messageId)) return null
        val audioUrl = message.audio?.url?.takeIf { it.isNotBlank() }
        val audioDuration = message.audio?.duration ?: 0
        // Blank text becomes an empty string; a message with neither text nor a non-blank audio
        // url yields null.
        val text = message.text?.takeIf { it.isNotBlank() } ?: ""
        // AI items pick up the cached reply hint, its audio and the translation, and user items
        // the cached improve hint, so an item rebuilt after those were fetched still shows them.
        val hintValue = replyHintAudioCache[messageId]
        if (text.isEmpty() && audioUrl == null) return null
        return if (message.ai) {
            ChatMessage.AiChat(
                messageId = messageId,
                name = aiDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                replyHintAudioUrl = hintValue?.first,
                replyHintAudioDuration = hintValue?.second ?: 0,
                replyHint = replyHintCache[messageId],
                translateText = translateCache[messageId],
                hidePlay = message.hidePlay == true,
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
                hidePlay = message.hidePlay == true,
                hideCopy = message.hideCopy == true
            )
        }
    }

    /**
     * Maps in input order and drops nulls. Because mapMessage records ids, mapping the same
     * positive ids a second time returns nothing for them.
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

    /**
     * Flags the AI item for manual retry, or appends an empty AI item with the flag when the
     * current list has no such id, so a failed fetch with a positive id always leaves an item to
     * retry from.
     */
    private fun markAiSpeakNeedRetry(messageId: Long) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val index = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val chat = current[index] as ChatMessage.AiChat
                if (!chat.needRetry) {
                    current[index] = chat.copy(needRetry = true)
                    _currentList.value = current.toList()
                }
                return
            }
        }
        appendChatItem(
            ChatMessage.AiChat(
                messageId = messageId,
                name = aiDisplayName,
                text = "",
                needRetry = true
            )
        )
    }

    // AI Conversation viewmodel.

    private fun removeUserChatFromCurrentList(messageId: Long) {
        // Called when a submit fails with a non-retryable result: the bubble is dropped from the
        // current list only, and a history copy, if any, stays.
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: return
        val index = current.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
        if (index >= 0) {
            current.removeAt(index)
            _currentList.value = current.toList()
        }
    }

    /**
     * Arms a one-shot timer for a wait-for-user action. When it fires it syncs only if the pending
     * id still names the same message, so a submit, a new action or a cleared turn in the meantime
     * makes it do nothing. Example: id 42 with timeout 30000 syncs after 30 s unless the pending
     * id moved away from 42.
     */
    private fun scheduleNextActionTimeout(messageId: Long, delayMs: Int) {
        cancelNextActionTimeout()
        if (delayMs <= 0) return
        val runnable = Runnable {
            if (pendingUserSpeakMessageIdInternal == messageId) {
                syncLatestMessages()
            }
        }
        nextActionTimeoutRunnable = runnable
        mainHandler.postDelayed(runnable, delayMs.toLong())
    }

    private fun setImproveHintLoading(messageId: Long, loading: Boolean) {
        // Each helper skips a list where the item is missing or already in the requested state, so
        // only real changes publish new lists.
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

    // Typewriter effect: reveals two more characters every 40 ms until the server has completed the message
    internal fun startOrResumeTyping(messageId: Long) {
        // Starts the typing loop for one AI item; a loop already registered for the id is kept, so
        // repeated calls while text arrives do not speed it up. Each run ends when the buffer is
        // gone, idles 40 ms when all buffered text is shown but the server has not completed, or
        // reveals two more characters. Example: buffer "Hello" shows He, Hell, Hello, then idles
        // until completion is recorded, then clears the id's state and turns streaming off.
        if (messageId <= 0) return
        if (streamingTypingRunnables.containsKey(messageId)) return
        updateAiChatStreamingState(messageId, true)
        val runnable = object : Runnable {
            override fun run() {
                val buffer = streamingTextBuffer[messageId]
                // fetchStreamingText and onCleared remove buffers; a missing buffer ends the loop
                // without touching the item's streaming flag.
                if (buffer == null) {
                    streamingTypingRunnables.remove(messageId)
                    streamingDisplayIndex.remove(messageId)
                    return
                }
                val displayedCount = streamingDisplayIndex[messageId] ?: 0
                // The buffer may keep growing while the loop idles, so reaching its end is final
                // only once the server completion mark is present.
                if (displayedCount >= buffer.length) {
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
                val end = (displayedCount + 2).coerceAtMost(buffer.length)
                val subText = buffer.substring(0, end)
                // True only on the step that reveals the first characters.
                val isFirstChunk = displayedCount == 0
                streamingDisplayIndex[messageId] = end
                updateAiChatStreamingText(messageId, subText, isFirstChunk)
                mainHandler.postDelayed(this, 40L)
            }
        }
        streamingTypingRunnables[messageId] = runnable
        mainHandler.post(runnable)
    }

    /**
     * Resends a recording whose file was already uploaded, using the stored fileId as the
     * request's fileId. Response handling follows submitUserSpeak: the pending bubble is moved to
     * the server id, rewritten in place or added, the id is recorded as shown so syncs skip it,
     * and nextAction runs 100 ms later.
     */
    private fun submitUserSpeakDirectly(
        currentMessageId: Long,
        text: String,
        audioUrl: String
    ) {
        ensurePendingUserChat(currentMessageId, text, 0)
        _isUploadingUserSpeak.value = true

        val disposable = aiConversationApi.submitUserSpeak(
            SubmitUserSpeakRequest(
                messageId = currentMessageId,
                text = text,
                fileId = audioUrl
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after observeOn, so the flag is reset on the main thread whatever the
                // outcome.
                _isUploadingUserSpeak.value = false
            }
            .subscribe(
                { response: app.base2.ApiResponse<SubmitUserSpeakData> ->
                    val data = response.data
                    if (response.isStatusOK && data != null) {
                        val submittedMessageId = data.message?.messageId ?: 0L
                        val serverAudioInfo = data.message?.audio
                        val serverAudioUrl = serverAudioInfo?.url?.takeIf { it.isNotBlank() }
                        val serverAudioDuration = serverAudioInfo?.duration ?: 0
                        val serverText = data.message?.text?.takeIf { it.isNotBlank() } ?: text

                        val currentList = _currentList.value
                        val placeholderIndex = currentList?.indexOfFirst {
                            it is ChatMessage.UserChat && it.messageId == currentMessageId
                        } ?: -1

                        val isPlaceholder = placeholderIndex >= 0

                        // The common case: the pending bubble exists and the server assigned a
                        // different id, so the bubble keeps its place and takes the new id, text
                        // and audio.
                        if (isPlaceholder && submittedMessageId > 0 && submittedMessageId != currentMessageId) {
                            shownMessageIds.add(submittedMessageId)
                            updateUserChatMessageId(
                                oldMessageId = currentMessageId,
                                newMessageId = submittedMessageId,
                                text = serverText,
                                audioUrl = serverAudioUrl,
                                audioDuration = serverAudioDuration
                            )
                        } else {
                            // mapMessage returns null for an id already shown, so when the server
                            // echoes a known id only the pending bubble is rewritten below.
                            val messageItem = data.message?.let { mapMessage(it) }
                            if (messageItem != null) {
                                appendChatItem(messageItem)

                                if (isPlaceholder) {
                                    // appendChatItem only replaces in place or appends at the end,
                                    // so placeholderIndex still points at the pending bubble in
                                    // this fresh copy; the size check guards against a shorter
                                    // list.
                                    val mutableCurrentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                    if (placeholderIndex < mutableCurrentList.size) {
                                        val placeholderItem = mutableCurrentList[placeholderIndex]
                                        if (placeholderItem is ChatMessage.UserChat) {
                                            if (submittedMessageId == currentMessageId) {
                                                shownMessageIds.add(submittedMessageId)
                                                // indexOfLast finds a later bubble with the same id,
                                                // if one exists; the bubble at placeholderIndex
                                                // takes the server text and that later one is
                                                // removed.
                                                val duplicateIndex = mutableCurrentList.indexOfLast {
                                                    it is ChatMessage.UserChat && it.messageId == currentMessageId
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
                                        if (item is ChatMessage.UserChat) {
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
                                                // The server returned no id: the local id is
                                                // recorded as shown and the bubble keeps its place
                                                // with the server text.
                                                shownMessageIds.add(currentMessageId)
                                                mutableCurrentList[placeholderIndex] = item.copy(text = serverText)
                                                _currentList.value = mutableCurrentList.toList()
                                            }
                                        }
                                    }
                                } else {
                                    // No pending bubble and nothing mapped: a bubble is added
                                    // under the server id, or under the local id when the server
                                    // sent 0, after that id is recorded as shown.
                                    if (submittedMessageId > 0) {
                                        if (!shownMessageIds.contains(submittedMessageId)) {
                                            shownMessageIds.add(submittedMessageId)
                                        }
                                    } else {
                                        shownMessageIds.add(currentMessageId)
                                    }
                                    addUserChat(
                                        if (submittedMessageId > 0) submittedMessageId else currentMessageId,
                                        serverText
                                    )
                                }
                            }
                        }

                        // Success clears the retry data and the pending turn before nextAction
                        // runs, so a type 2 action can open a new turn without the old id
                        // lingering.
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                            success = true,
                            message = null
                        ))
                        userSpeakRetryDataCache.remove(currentMessageId)
                        
                        pendingUserSpeakMessageIdInternal = 0L
                        _pendingUserSpeakMessageId.value = 0L
                        
                        // Handle nextAction after a short delay
                        mainHandler.postDelayed({
                            // Runs 100 ms later on the main handler; onCleared removes it if the
                            // view model is cleared first.
                            handleNextAction(data.nextAction)
                        }, 100)
                    } else {
                        // non-OK -> business error code 2500 resyncs the latest messages
                        if (response.code == 2500) {
                            // The submission is treated as known to the server: the id is recorded
                            // as shown and a sync fetches what the server holds, while the bubble
                            // is neither flagged nor removed.
                            if (!shownMessageIds.contains(currentMessageId)) shownMessageIds.add(currentMessageId)
                            syncLatestMessages()
                            _userSpeakResult.value = ConsumableValue(UserSpeakResult(success = false, message = null))
                            return@subscribe
                        }

                    // Example: code 4000 keeps the bubble with needRetry for retryUserSpeak; a
                    // code outside the set removes it and reports response.msg or the default
                    // text.
                    val isRetryable = response.code in USER_SPEAK_RETRYABLE_CODES
                    if (isRetryable) {
                        updateUserChatRetryState(currentMessageId, true)
                    } else {
                        removeUserChatFromCurrentList(currentMessageId)
                    }
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                        success = false,
                        message = response.msg ?: "提交失败，请稍后重试"
                    ))
                    }
                },
                { throwable: Throwable ->
                    val shouldRetry = throwable is AiRetryableException && throwable.retryable ||
                        isNetworkRetryable(throwable)
                    // Retryable means an AiRetryableException whose retryable flag is true, or a
                    // network exception. Otherwise the bubble shows the submitted text instead of
                    // the sending text but stays in the list without a retry flag.
                    if (!shouldRetry) {
                        val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                        val index = currentList.indexOfFirst { it is ChatMessage.UserChat && it.messageId == currentMessageId }
                        if (index >= 0) {
                            val item = currentList[index] as ChatMessage.UserChat
                            if (item.text == "发送中，请稍后...") {
                                currentList[index] = item.copy(text = text)
                                _currentList.value = currentList.toList()
                            }
                        }
                    } else {
                        updateUserChatRetryState(currentMessageId, true)
                    }
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(
                        success = false,
                        message = throwable.message ?: "提交失败，请稍后重试"
                    ))
                }
            )

        compositeDisposable.add(disposable)
    }

    // This file is one excerpt of the AiConversationViewModel class. The excerpt covers
    // submitting user speech in text mode, syncing the latest messages and updating the
    // streaming state of AI chat items. The members it uses, declared in other parts:
    // private fun appendChatItem(item: ChatMessage)
    // private fun ensurePendingUserChat(messageId: Long, text: String, duration: Int)
    // private fun handleNextAction(state: AiExplanationState)
    // private fun isNetworkRetryable(error: Throwable): Boolean
    // private fun mapMessage(message: AiSpeakMessage): ChatMessage?
    // private fun mapMessages(messages: List<AiSpeakMessage>): List<ChatMessage>
    // private fun removeUserChatFromCurrentList(messageId: Long)
    // private fun updateUserChatMessageId(currentId: Long, messageId: Long, text: String, audioUrl: String?, duration: Int)
    // private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean)
    // fun addUserChat(messageId: Long, text: String, audioUrl: String?, duration: Int)
    // fun aiConversationApi: AiConversationAPi
    // companion object: USER_SPEAK_RETRYABLE_CODES: Set<Int>

    private fun submitUserSpeakInTextMode(currentMessageId: Long, userText: String) {
        // Text-mode submission: shows the pending bubble, stores retry data with Uri.EMPTY and
        // sends the text with no file id. retryUserSpeak sends entries without a non-blank fileId
        // through submitUserSpeak, which routes back here while textModeEnabled stays true;
        // durationMs 0 would otherwise fail its duration check.
        ensurePendingUserChat(currentMessageId, userText, inputMode = 0)
        // 保存用户发言数据，供文字模式重试使用
        userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
            text = userText,
            durationMs = 0,
            fileUri = Uri.EMPTY
        )
        
        _isUploadingUserSpeak.value = true

        // 使用初始占位气泡的 currentMessageId 作为 currentMessageId
        val disposable = aiConversationApi
            .submitUserSpeak(SubmitUserSpeakRequest(currentMessageId, userText, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ baseResponse ->
                val data = baseResponse.getData()
                // Unlike submitUserSpeakDirectly, in-place rewrites here also take the server's
                // audio, keeping the bubble's own url and duration when the server sends none.
                if (baseResponse.isStatusOK() && data != null) {
                    val userMessage = data.message
                    val newTrueMessageId = userMessage?.messageId ?: 0L
                    val audioUrl = userMessage?.audio?.url?.takeIf { it.isNotBlank() }
                    val duration = userMessage?.audio?.duration ?: 0
                    // 响应里 message.text 为空时，用用户输入的 userText 兜底，
                    // 避免用空值覆盖已显示气泡的非空文本。
                    val resolvedText = userMessage?.text?.takeIf { it.isNotBlank() } ?: userText
                    
                    // 检查 currentMessageId 对应的气泡是否还存在
                    val currentIndex = _currentList.value?.indexOfFirst { 
                        it is ChatMessage.UserChat && it.messageId == currentMessageId 
                    } ?: -1
                    val isUserChatStillExists = currentIndex >= 0
                    
                    // Example: pending bubble 42 and server id 57: bubble 42 becomes 57 with the
                    // resolved text, and 57 is recorded as shown so a later sync does not add it
                    // again.
                    if (isUserChatStillExists && newTrueMessageId > 0 && newTrueMessageId != currentMessageId) {
                        // 找到占位气泡，且拿到了真值，执行 ID 迁移和状态更新
                        shownMessageIds.add(newTrueMessageId)
                        updateUserChatMessageId(currentMessageId, newTrueMessageId, resolvedText, audioUrl, duration)
                    } else {
                        val userAppMsg = userMessage?.let { mapMessage(it) }
                        // Null when the server id was already shown or the message is empty; then
                        // the existing bubble is rewritten or a new one is added.
                        if (userAppMsg == null) {
                            // 响应消息未能映射为聊天项，回填或新增用户气泡
                            if (isUserChatStillExists) {
                                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                if (currentIndex < currentList.size) {
                                    val chat = currentList[currentIndex] as? ChatMessage.UserChat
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
                                            // The server returned no id, so the local id is
                                            // recorded as shown to keep a later sync from adding
                                            // the same message again.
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
                                addUserChat(
                                    if (newTrueMessageId > 0) newTrueMessageId else currentMessageId,
                                    resolvedText,
                                    audioUrl,
                                    duration
                                )
                            }
                        } else {
                            // A newly seen server message is upserted first; for a user message
                            // with the pending id this replaces the bubble in place, and the block
                            // below then refreshes that slot and drops any later duplicate.
                            appendChatItem(userAppMsg)
                            if (isUserChatStillExists) {
                                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                                if (currentIndex < currentList.size) {
                                    val chat = currentList[currentIndex] as? ChatMessage.UserChat
                                    if (chat != null) {
                                        if (newTrueMessageId == currentMessageId) {
                                            shownMessageIds.add(newTrueMessageId)
                                            // 追加的消息与占位气泡同 ID 时，回填占位气泡并移除重复的一条
                                            val duplicateIndex = currentList.indexOfLast {
                                                it is ChatMessage.UserChat && it.messageId == currentMessageId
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
                                // The bubble was gone and the mapped message was just appended, so
                                // only its id needs recording.
                                shownMessageIds.add(newTrueMessageId)
                            }
                        }
                    }

                    _userSpeakResult.value = ConsumableValue(
                        UserSpeakResult(success = true, message = null)
                    )
                    
                    // Clearing the entry means a later retryUserSpeak for this id reports missing
                    // retry data.
                    userSpeakRetryDataCache.remove(currentMessageId)
                    // 清除 pending 状态
                    pendingUserSpeakMessageIdInternal = 0L
                    _pendingUserSpeakMessageId.value = 0L
                    
                    // 延迟应用 nextAction，给 ui 渲染时间
                    mainHandler.postDelayed({
                        handleNextAction(data.nextAction)
                    }, 100)
                } else {
                    // submit 失败
                    if (baseResponse.code in USER_SPEAK_RETRYABLE_CODES) {
                        // Retryable codes keep the bubble with needRetry; every other code, 2500
                        // included on this path, removes it. Both report response.msg or the
                        // default text.
                        updateUserChatRetryState(currentMessageId, true)
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = baseResponse.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    } else {
                        removeUserChatFromCurrentList(currentMessageId)
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = baseResponse.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                }
            }, { throwable ->
                val isRetryable = (throwable as? AiRetryableException)?.retryable == true || 
                    isNetworkRetryable(throwable)
                // Retryable errors flag the bubble; non-retryable ones leave it in place without a
                // flag, replacing the sending text with the typed text.
                val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                val currentIndex = currentList.indexOfFirst {
                    it is ChatMessage.UserChat && it.messageId == currentMessageId
                }
                if (isRetryable) {
                    updateUserChatRetryState(currentMessageId, true)
                } else {
                    // 非重试失败：仅当气泡仍停留在占位文本时恢复原文
                    if (currentIndex >= 0) {
                        val card = currentList[currentIndex] as ChatMessage.UserChat
                        if (card.text == "发送中，请稍后...") {
                            currentList[currentIndex] = card.copy(text = userText)
                            _currentList.value = currentList.toList()
                        }
                    }
                }
                _userSpeakResult.value = ConsumableValue(
                    UserSpeakResult(
                        success = false,
                        message = throwable.message ?: "提交失败，请稍后重试"
                    )
                )
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Asks the server for messages using the largest shown id as cursor, adds them in id order and
     * applies the returned nextAction. Called by the next-action timeout and by submits answered
     * with 2500. AI items are upserted so an in-progress bubble is filled in; user items go
     * through the user upsert. Errors leave lists and pending state unchanged.
     */
    private fun syncLatestMessages() {
        // 以已展示的最大 messageId 作为增量同步的游标
        val latestMessageId = shownMessageIds.maxOrNull() ?: 0L
        // With no positive id shown yet the cursor is 0.
        val observable =
            aiConversationApi
                .syncMessage(latestMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ response ->
            val data: AiSyncMessageData? = response.getData()
            if (response.isStatusOK() && data != null) {
                // 按升序排列后逐条追加，保证气泡顺序正确
                val incoming = data.messages
                    ?.sortedBy { it.messageId }
                    ?: emptyList()
                if (incoming.isNotEmpty()) {
                    // mapMessages drops ids already in shownMessageIds, so messages already on
                    // screen are skipped even when the server returns them again.
                    mapMessages(incoming).forEach {
                        if (it is ChatMessage.AiChat) upsertCurrentAiChat(it) else appendChatItem(it)
                    }
                }
                // nextAction is applied even when nothing new arrived, which can re-arm the
                // timeout for the same pending id.
                handleNextAction(data.nextAction)
            }
        }, {
            // 同步失败时不做处理
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Sets isStreaming on the AI item, current list first; once found there the method ends even
     * if unchanged. Ids of 0 or less are ignored.
     */
    private fun updateAiChatStreamingState(messageId: Long, streaming: Boolean) {
        if (messageId <= 0L) return
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val idx = currentList.indexOfFirst { item ->
                item is ChatMessage.AiChat && item.messageId == messageId
            }
            if (idx >= 0) {
                val card = currentList[idx] as ChatMessage.AiChat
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
                item is ChatMessage.AiChat && item.messageId == messageId
            }
            if (idx >= 0) {
                val card = historyList[idx] as ChatMessage.AiChat
                if (card.isStreaming != streaming) {
                    historyList[idx] = card.copy(isStreaming = streaming)
                _historyList.value = historyList.toList()
                }
            }
        }
    }

    private fun updateAiChatStreamingText(messageId: Long, text: String, isTranslation: Boolean) {
        // Empty text is ignored, so a step never blanks a bubble; the current list wins and
        // history is searched only when it lacks the item.
        if (messageId <= 0L || text.isEmpty()) {
            return
        }
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val targetIndex = currentList.indexOfFirst { message ->
                message is ChatMessage.AiChat && message.messageId == messageId
            }
            if (targetIndex >= 0) {
                val targetMessage = currentList[targetIndex] as ChatMessage.AiChat
                if (targetMessage.text != text) {
                    currentList[targetIndex] = targetMessage.copy(text = text)
                    _currentList.value = currentList.toList()
                }
                return
            }
        }
        val historyList = _historyList.value?.toMutableList() ?: return
        val targetIndex = historyList.indexOfFirst { message ->
            message is ChatMessage.AiChat && message.messageId == messageId
        }
        if (targetIndex >= 0) {
            val targetMessage = historyList[targetIndex] as ChatMessage.AiChat
            if (targetMessage.text != text) {
                historyList[targetIndex] = targetMessage.copy(text = text)
                _historyList.value = historyList.toList()
            }
        }
    }

    /**
     * Sets one user item's improve-hint loading flag in the given list; a missing list, a missing
     * item or an unchanged flag writes nothing, so no extra LiveData value is published.
     */
    private fun updateImproveHintLoadingState(
        data: MutableLiveData<List<ChatMessage>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatMessage.UserChat && message.messageId == messageId
        }
        if (idx < 0) return
        val userChat = list[idx] as ChatMessage.UserChat
        if (userChat.isImproveHintLoading == isLoading) return
        list[idx] = userChat.copy(isImproveHintLoading = isLoading)
        data.value = list.toList()
    }

    /**
     * Same rule as the improve-hint helper, applied to an AI item's reply-hint loading flag.
     */
    private fun updateReplyHintLoadingState(
        data: MutableLiveData<List<ChatMessage>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatMessage.AiChat && message.messageId == messageId
        }
        if (idx < 0) return
        val aiChat = list[idx] as ChatMessage.AiChat
        if (aiChat.isReplyHintLoading == isLoading) return
        list[idx] = aiChat.copy(isReplyHintLoading = isLoading)
        data.value = list.toList()
    }

    /**
     * Same rule again, for an AI item's translation loading flag.
     */
    private fun updateTranslateLoadingState(
        data: MutableLiveData<List<ChatMessage>>,
        messageId: Long,
        isLoading: Boolean
    ) {
        val list = data.value?.toMutableList() ?: return
        val idx = list.indexOfFirst { message ->
            message is ChatMessage.AiChat && message.messageId == messageId
        }
        if (idx < 0) return

        val aiChat = list[idx] as ChatMessage.AiChat
        if (aiChat.isTranslateLoading == isLoading) return

        list[idx] = aiChat.copy(isTranslateLoading = isLoading)
        data.value = list.toList()
    }

    /**
     * Moves a user bubble from its local id to the server id while keeping its place. Text is
     * always replaced; a null url or zero duration keeps the old audio. With no bubble under
     * oldMessageId, a bubble under newMessageId is added. Either id of 0 or less does nothing.
     * Example: bubble 42 with duration 9, call (42, 57, "hi") gives bubble 57 "hi" with duration
     * 9.
     */
    private fun updateUserChatMessageId(
        oldMessageId: Long,
        newMessageId: Long,
        text: String,
        audioUrl: String? = null,
        audioDuration: Int = 0
    ) {
        if (oldMessageId <= 0L || newMessageId <= 0L) {
            return
        }

        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        val targetIndex = nextList.indexOfFirst { message ->
            message is ChatMessage.UserChat && message.messageId == oldMessageId
        }
        if (targetIndex >= 0) {
            val targetMessage = nextList[targetIndex] as ChatMessage.UserChat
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

    /**
     * Flags or unflags a user bubble for retry, searching the current list first and history only
     * when the id is not found there.
     */
    private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean) {
        if (messageId <= 0L) {
            return
        }
        if (updateUserChatRetryStateInList(_currentList, messageId, needRetry)) {
            return
        }
        updateUserChatRetryStateInList(_historyList, messageId, needRetry)
    }

    /**
     * Returns true whenever the item was found, even if the flag already matched, so the caller
     * stops at the first list that holds it.
     */
    private fun updateUserChatRetryStateInList(
        data: MutableLiveData<List<ChatMessage>>,
        messageId: Long,
        needRetry: Boolean
    ): Boolean {
        val list = data.value?.toMutableList() ?: return false
        val idx = list.indexOfFirst { message ->
            message is ChatMessage.UserChat && message.messageId == messageId
        }
        if (idx < 0) {
            return false
        }
        val userChat = list[idx] as ChatMessage.UserChat
        if (userChat.needRetry != needRetry) {
            list[idx] = userChat.copy(needRetry = needRetry)
            data.value = list.toList()
        }
        return true
    }

    /**
     * Inserts or merges an AI item by id. A merge takes every field from the incoming item except
     * three: a null or blank url and a zero duration keep the old audio, and silent stays true
     * once true, otherwise taking the incoming flag, or the old one when incoming is null.
     * Example: old true, new false gives true; old null, new false gives false.
     */
    private fun upsertCurrentAiChat(aiChat: ChatMessage.AiChat) {
        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        val targetIndex = nextList.indexOfFirst { message ->
            message is ChatMessage.AiChat && message.messageId == aiChat.messageId
        }
        if (targetIndex >= 0) {
            val targetMessage = nextList[targetIndex] as ChatMessage.AiChat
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

    /**
     * Replaces the user bubble with the same positive id, or appends; ids of 0 or less are always
     * appended, so such bubbles can repeat.
     */
    private fun upsertCurrentUserChat(userChat: ChatMessage.UserChat) {
        val nextList = _currentList.value?.toMutableList() ?: mutableListOf()
        val targetIndex = if (userChat.messageId > 0L) {
            nextList.indexOfFirst { message ->
                message is ChatMessage.UserChat && message.messageId == userChat.messageId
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

    /**
     * Builds a user bubble with the current user name and any cached improve hint, then upserts it
     * by id.
     */
    fun addUserChat(
        messageId: Long,
        text: String,
        audioUrl: String? = null,
        audioDuration: Int = 0
    ) {
        upsertCurrentUserChat(
            ChatMessage.UserChat(
                messageId = messageId,
                name = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                improveHint = improveHintCache[messageId]
            )
        )
    }

    /**
     * Turns loading off first so no spinner stays on, then drops the cached hint and clears the
     * hint from both lists.
     */
    fun clearImproveHint(messageId: Long) {
        if (messageId <= 0L) {
            return
        }
        setImproveHintLoading(messageId, false)
        improveHintCache.remove(messageId)
        clearImproveHintFromList(_currentList, messageId)
        clearImproveHintFromList(_historyList, messageId)
    }

    fun exitTrain() {
        // Sends the largest shown id, or 0 when none is positive; result and error are both
        // ignored. The request is in compositeDisposable, so clearing the view model right after
        // disposes it.
        val maxMessageId = shownMessageIds.maxOrNull()?.takeIf { it > 0L }
        compositeDisposable.add(
            aiConversationApi.exitTrain(maxMessageId ?: 0L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    fun fetchAiExplanation(forceRefresh: Boolean = false) {
        // A second call while a fetch is active returns without starting another, even with
        // forceRefresh. The fetch runs on Dispatchers.IO and results are posted back on
        // viewModelScope's main dispatcher; any Exception becomes Failure with its message or a
        // default.
        if (aiExplanationJob?.isActive == true) return
        aiExplanationJob = viewModelScope.launch {
            _aiExplanationState.value = ConsumableValue(ExplanationResult.Loading)
            try {
                val declaration: AiExplanationDeclaration = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    fetchExplanation(this@AiConversationViewModel, forceRefresh)
                }
                _aiExplanationState.value = ConsumableValue(ExplanationResult.Success(declaration))
            } catch (e: Exception) {
                _aiExplanationState.value = ConsumableValue(ExplanationResult.Failure(e.message ?: "获取说明失败"))
            }
        }
    }

    /**
     * Fetches a message only for its audio, apart from the conversation flow: a non-positive id
     * fails at once, missing audio reports failure, and found audio is written into the item
     * before success is posted. It bypasses mapMessage, so shownMessageIds is unchanged.
     */
    fun fetchAiSpeakAudio(messageId: Long) {
        if (messageId <= 0) {
            _aiSpeechAudioResult.value =
                ConsumableValue(AiSpeechAudioResult(messageId, false, null, "音频信息异常"))
            return
        }

        val disposable = aiConversationApi
            .getAiSpeakMessage(messageId, true)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    if (it.isStatusOK && data?.message != null) {
                        val message = data.message!!
                        val audioUrl = message.audio?.url
                        // A message without audio is a failure for this call, and the item is left
                        // as it is.
                        if (audioUrl.isNullOrBlank()) {
                            _aiSpeechAudioResult.value =
                                ConsumableValue(
                                    AiSpeechAudioResult(
                                        messageId,
                                        false,
                                        null,
                                        "暂无音频"
                                    )
                                )
                        } else {
                            applyAiAudioToChat(message)
                            _aiSpeechAudioResult.value =
                                ConsumableValue(
                                    AiSpeechAudioResult(
                                        messageId,
                                        true,
                                        audioUrl,
                                        null
                                    )
                                )
                        }
                    } else {
                        _aiSpeechAudioResult.value =
                            ConsumableValue(
                                AiSpeechAudioResult(
                                    messageId,
                                    false,
                                    null,
                                    it.msg ?: "获取音频失败"
                                )
                            )
                    }
                },
                {
                    _aiSpeechAudioResult.value =
                        ConsumableValue(
                            AiSpeechAudioResult(
                                messageId,
                                false,
                                null,
                                it.message ?: "获取音频失败"
                            )
                        )
                }
            )
        compositeDisposable.add(disposable)
    }

    fun fetchStreamingAudio(token: String) {
        // Requests the audio for a token and closes the returned body without reading it; the
        // error handler takes no action.
        if (token.isBlank()) return
        val disposable = streamingApiAdapter
            .downloadAudio(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseBody -> responseBody.close() },
                { throwable -> throwable }
            )
        compositeDisposable.add(disposable)
    }

    fun fetchStreamingText(messageId: Long) {
        // (Re)starts streaming text for an AI item. A previous stream and typing loop for the id
        // are cancelled and its buffers reset, the bubble is blanked unless it still shows the
        // in-progress text, and the item is marked streaming before subscribing.
        // StreamingTextHandler receives each emission together with this view model; both end
        // paths record the id as completed so the typing loop can finish.
        if (messageId <= 0) return
        // 音频已播放过且没有待自动播放信息时，不重新拉取
        if (playedStreamingAudioMessageIds.contains(messageId) && streamingAutoPlayInfo[messageId] == null) return

        // 取消旧连接并清空流式状态
        streamingTextDisposables.remove(messageId)?.let { if (!it.isDisposed) it.dispose() }
        streamingTextBuffer.remove(messageId)
        streamingDisplayIndex.remove(messageId)
        streamingTypingRunnables.remove(messageId)?.let { mainHandler.removeCallbacks(it) }

        streamingServerCompletedIds.remove(messageId)
        _currentList.value?.toMutableList()?.let { list ->
            val idx = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val item = list[idx] as ChatMessage.AiChat
                // The in-progress text stays until streamed text replaces it, so the bubble is not
                // empty while waiting; any other text is cleared for the restart.
                if (item.text.isNotBlank() && item.text != "生成中，请稍后...") {
                    list[idx] = item.copy(text = "")
                    _currentList.value = list.toList()
                }
            }
        }
        updateAiChatStreamingState(messageId, true)

        val disposable = streamingApiAdapter
            .streamText(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                StreamingTextHandler(messageId, this),
                { throwable ->
                    // 请求失败：标记完成，让打字机自然播完
                    streamingServerCompletedIds.add(messageId)
                    // With nothing buffered and no loop running, nothing else would clear the
                    // streaming flag, so it is cleared here and the completion mark dropped;
                    // otherwise the loop shows the rest and cleans up itself.
                    val hasBuf = streamingTextBuffer[messageId]?.isNotEmpty() == true
                    val hasTyping = streamingTypingRunnables[messageId] != null
                    if (!hasBuf && !hasTyping) {
                        updateAiChatStreamingState(messageId, false)
                        streamingServerCompletedIds.remove(messageId)
                    }
                    streamingTextDisposables.remove(messageId)
                },
                {
                    // 请求完成：标记完成，让打字机自然播完
                    streamingServerCompletedIds.add(messageId)
                    onStreamingTextCompleted(messageId)
                    streamingTextDisposables.remove(messageId)
                }
            )
        // Stored so a later fetchStreamingText for the same id can dispose this stream before
        // starting a new one.
        streamingTextDisposables[messageId] = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * The stream has ended. The typing loop finishes the item itself when it still has text to
     * show; with no buffered text and no loop, the streaming state is cleared here (as after a
     * failed stream).
     */
    private fun onStreamingTextCompleted(messageId: Long) {
        val hasBuf = streamingTextBuffer[messageId]?.isNotEmpty() == true
        val hasTyping = streamingTypingRunnables[messageId] != null
        if (!hasBuf && !hasTyping) {
            updateAiChatStreamingState(messageId, false)
            streamingServerCompletedIds.remove(messageId)
        }
    }

    /**
     * Serves the hint from cache when present, posting success without a request; otherwise turns
     * loading on, fetches, caches and applies the hint. Loading is turned off on every outcome,
     * and a failed request caches nothing, so the next call asks again.
     */
    fun getImproveHint(messageId: Long) {
        if (messageId <= 0) return
        val cached = improveHintCache[messageId]
        if (cached != null) {
            setImproveHintLoading(messageId, false)
            applyImproveHintToChat(messageId, cached)
            _improveHintResult.value = ConsumableValue(
                ImproveHintRequestResult(messageId, true, null)
            )
            return
        }

        setImproveHintLoading(messageId, true)
        val disposable = aiConversationApi
            .getImproveHint(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    if (it.isStatusOK && data != null) {
                        val hint = ImproveHint(
                            text = data.text,
                            audioUrl = data.audio?.url,
                            audioDuration = data.audio?.duration ?: 0
                        )
                        improveHintCache[messageId] = hint
                        applyImproveHintToChat(messageId, hint)
                        _improveHintResult.value = ConsumableValue(
                            ImproveHintRequestResult(messageId, true, null)
                        )
                    } else {
                        _improveHintResult.value = ConsumableValue(
                            ImproveHintRequestResult(
                                messageId,
                                false,
                                it.msg ?: "获取改进建议失败"
                            )
                        )
                    }
                    setImproveHintLoading(messageId, false)
                },
                {
                    setImproveHintLoading(messageId, false)
                    _improveHintResult.value = ConsumableValue(
                        ImproveHintRequestResult(
                            messageId,
                            false,
                            it.message ?: "获取改进建议失败"
                        )
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Same pattern as getImproveHint for the reply hint, also applying cached or fetched
     * reply-hint audio. A fetched empty text is cached as "", which counts as a cache hit later; a
     * response without audio removes the audio entry and sets the item's audio to null and 0.
     */
    fun getReplyHint(messageId: Long) {
        if (messageId <= 0) return
        val cachedText = replyHintCache[messageId]
        if (cachedText != null) {
            setReplyHintLoading(messageId, false)
            applyReplyHintToChat(messageId, cachedText)
            val cachedAudio = replyHintAudioCache[messageId]
            if (cachedAudio != null) {
                applyReplyHintAudioToChat(messageId, cachedAudio.first, cachedAudio.second)
            }
            _replyHintResult.value = ConsumableValue(
                ReplyHintRequestResult(messageId, true, null)
            )
            return
        }

        setReplyHintLoading(messageId, true)
        val disposable = aiConversationApi
            .getReplyHint(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    if (it.isStatusOK && data != null) {
                        val text = data.text.orEmpty()
                        replyHintCache[messageId] = text
                        applyReplyHintToChat(messageId, text)
                        val audioUrl = data.audio?.url
                        val duration = data.audio?.duration ?: 0
                        if (!audioUrl.isNullOrBlank()) {
                            replyHintAudioCache[messageId] = audioUrl to duration
                        } else {
                            replyHintAudioCache.remove(messageId)
                        }
                        applyReplyHintAudioToChat(messageId, audioUrl, duration)
                        // Loading is turned off after text and audio are applied and before
                        // success is posted.
                        setReplyHintLoading(messageId, false)
                        _replyHintResult.value = ConsumableValue(
                            ReplyHintRequestResult(messageId, true, null)
                        )
                    } else {
                        setReplyHintLoading(messageId, false)
                        _replyHintResult.value = ConsumableValue(
                            ReplyHintRequestResult(
                                messageId,
                                false,
                                it.msg ?: "获取助答失败"
                            )
                        )
                    }
                },
                {
                    setReplyHintLoading(messageId, false)
                    _replyHintResult.value = ConsumableValue(
                        ReplyHintRequestResult(
                            messageId,
                            false,
                            it.message ?: "获取助答失败"
                        )
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    fun getReplyHintAudio(messageId: Long) {
        // Returns the reply-hint audio url, from the shared cache or by calling getReplyHint,
        // which also caches and shows the text. Unlike getReplyHint it touches no loading flag.
        // Cached pairs always hold a non-blank url, since both writers store only non-blank urls.
        if (messageId <= 0) {
            _replyHintAudioResult.value =
                ConsumableValue(ReplyHintAudioResult(messageId, false, null, "暂无助答内容"))
            return
        }

        val cached = replyHintAudioCache[messageId]
        if (cached != null) {
            val audioUrl = cached.first
            applyReplyHintAudioToChat(messageId, audioUrl, cached.second)
            if (audioUrl.isNullOrBlank()) {
                _replyHintAudioResult.value =
                    ConsumableValue(
                        ReplyHintAudioResult(
                            messageId,
                            false,
                            null,
                            "暂无助答音频"
                        )
                    )
            } else {
                _replyHintAudioResult.value =
                    ConsumableValue(ReplyHintAudioResult(messageId, true, audioUrl, null))
            }
            return
        }

        val disposable = aiConversationApi
            .getReplyHint(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    if (it.isStatusOK && data != null) {
                        val text = data.text.orEmpty()
                        replyHintCache[messageId] = text
                        applyReplyHintToChat(messageId, text)

                        val audioUrl = data.audio?.url
                        val duration = data.audio?.duration ?: 0
                        if (audioUrl.isNullOrBlank()) {
                            replyHintAudioCache.remove(messageId)
                            _replyHintAudioResult.value =
                                ConsumableValue(
                                    ReplyHintAudioResult(
                                        messageId,
                                        false,
                                        null,
                                        "暂无助答音频"
                                    )
                                )
                        } else {
                            replyHintAudioCache[messageId] = audioUrl to duration
                            _replyHintAudioResult.value =
                                ConsumableValue(
                                    ReplyHintAudioResult(
                                        messageId,
                                        true,
                                        audioUrl,
                                        null
                                    )
                                )
                        }
                        // Applied after the cache update in both branches, so a response without
                        // audio also clears the item's reply-hint audio.
                        applyReplyHintAudioToChat(messageId, audioUrl, duration)
                    } else {
                        _replyHintAudioResult.value =
                            ConsumableValue(
                                ReplyHintAudioResult(
                                    messageId,
                                    false,
                                    null,
                                    it.msg ?: "获取助答失败"
                                )
                            )
                    }
                },
                {
                    _replyHintAudioResult.value =
                        ConsumableValue(
                            ReplyHintAudioResult(
                                messageId,
                                false,
                                null,
                                it.message ?: "获取助答失败"
                            )
                        )
                }
            )
        compositeDisposable.add(disposable)
    }

    fun getTranslate(messageId: Long) {
        // A cache hit posts success at once; otherwise the loading flag goes on, the translation
        // is fetched, cached even when empty, and applied, and the flag goes off after either
        // outcome.
        if (messageId <= 0) {
            return
        }

        translateCache[messageId]?.let { cached ->
            setTranslateLoading(messageId, false)
            applyTranslateToChat(messageId, cached)
            _translateResult.value = ConsumableValue(
                TranslateRequestResult(messageId = messageId, success = true, message = null)
            )
            return
        }

        setTranslateLoading(messageId, true)

        val disposable = aiConversationApi.getTranslate(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val data = response.data
                    if (response.isStatusOK && data != null) {
                        val text = data.text.orEmpty()
                        translateCache[messageId] = text
                        applyTranslateToChat(messageId, text)
                        _translateResult.value = ConsumableValue(
                            TranslateRequestResult(messageId = messageId, success = true, message = null)
                        )
                    } else {
                        _translateResult.value = ConsumableValue(
                            TranslateRequestResult(
                                messageId = messageId,
                                success = false,
                                message = response.msg ?: "获取翻译失败"
                            )
                        )
                    }
                    setTranslateLoading(messageId, false)
                },
                { throwable ->
                    setTranslateLoading(messageId, false)
                    _translateResult.value = ConsumableValue(
                        TranslateRequestResult(
                            messageId = messageId,
                            success = false,
                            message = throwable.message ?: "获取翻译失败"
                        )
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Removes the timeout and every posted callback (retries, typing steps, delayed
        // nextAction), disposes all Rx subscriptions, then empties the streaming state. The
        // streaming disposables were already disposed by compositeDisposable.clear(); disposing
        // them again has no effect.
        super.onCleared()
        cancelNextActionTimeout()
        mainHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        streamingTypingRunnables.values.forEach { mainHandler.removeCallbacks(it) }
        streamingTypingRunnables.clear()
        streamingTextBuffer.clear()
        streamingDisplayIndex.clear()
        streamingServerCompletedIds.clear()
        streamingAutoPlayInfo.clear()
        playedStreamingAudioMessageIds.clear()
        streamingTextDisposables.values.forEach { it.dispose() }
        streamingTextDisposables.clear()
    }

    fun retryAiSpeak(messageId: Long) {
        if (messageId <= 0) return
        // Clears needRetry first so the bubble leaves its retry state, then fetches again from
        // attempt 0 in MANUAL mode.
        _currentList.value?.let { list ->
            val mutableList = list.toMutableList()
            val index = mutableList.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val target = mutableList[index] as ChatMessage.AiChat
                if (target.needRetry) {
                    mutableList[index] = target.copy(needRetry = false, silent = target.silent)
                    _currentList.value = mutableList.toList()
                }
            }
        }
        fetchAiSpeakMessage(messageId, 0, AiSpeakFetchMode.MANUAL)
    }

    fun retryUserSpeak(messageId: Long) {
        // Resends a failed user message from its cached data. The pending id is set to this
        // message first, because submitUserSpeak submits under pendingUserSpeakMessageIdInternal
        // and refuses when it is 0.
        val retryData = userSpeakRetryDataCache[messageId]
        if (retryData == null) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "重试数据不存在"
                )
            )
            return
        }

        pendingUserSpeakMessageIdInternal = messageId
        _pendingUserSpeakMessageId.value = messageId
        updateUserChatRetryState(messageId, false)

        // An already uploaded file is resubmitted directly; otherwise the recording is uploaded again
        val fileId = retryData.fileId
        // A non-blank fileId skips prepare and upload; otherwise the full submit path runs again,
        // with its duration and file checks or the text-mode route.
        if (!fileId.isNullOrBlank()) {
            submitUserSpeakDirectly(messageId, retryData.text, fileId)
        } else {
            submitUserSpeak(
                retryData.text,
                retryData.durationMs,
                retryData.fileUri
            )
        }
    }

    fun startTrain(trainType: Int = 1) {
        // Starts a session and resets all per-session state: names, text mode, shown ids and every
        // cache are replaced before the new lists are built, so mapping starts from empty caches.
        // Finally nextAction decides whether an AI fetch or the user's turn comes first. A non-OK
        // response changes nothing.
        val disposable = aiConversationApi.startTrain(trainType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                if (response.isStatusOK && data != null) {
                    aiDisplayName = data.aiInfo?.name?.takeIf { it.isNotBlank() } ?: "AI"
                    userDisplayName = data.userInfo?.name?.takeIf { it.isNotBlank() } ?: "我"
                    textModeEnabled = data.textModeEnabled
                    shownMessageIds.clear()
                    improveHintCache.clear()
                    replyHintCache.clear()
                    replyHintAudioCache.clear()
                    translateCache.clear()
                    userSpeakRetryDataCache.clear()
                    _startTrainData.value = data

                    val historyMessages = data.historyMessages
                        ?.sortedBy { it.messageId }
                        .orEmpty()
                    // History is mapped before the current messages, so an id present in both
                    // appears only in history; current messages keep server order, while history
                    // is sorted by id.
                    val history = mapMessages(historyMessages)
                    val current = mapMessages(data.currentMessages)

                    _historyList.value = history
                    _currentList.value = current
                    _chatList.value = emptyList()
                    handleNextAction(data.nextAction)
                }
            }, {
                _startTrainData.value = null
            })
        compositeDisposable.add(disposable)

    }


    /**
     * 提交用户发言：
     * 1. 调用 prepare 接口获取预签名 URL
     * 2. 直接上传音频文件到 OSS
     * 3. 调用 submit 接口提交发言
     * fileUri：音频文件的 Uri
     */
    fun submitUserSpeak(text: String, durationMs: Int, fileUri: Uri) {
        // Checks run in this order: a pending turn, non-blank text, then, outside text mode, a
        // positive duration and a file path; each failure posts a message and sends nothing. The
        // timeout is cancelled only after the turn and text checks pass, so a blank recognition
        // leaves it running.
        val pendingId = pendingUserSpeakMessageIdInternal
        if (pendingId <= 0) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "当前不需要发言"
                )
            )
            return
        }

        if (text.isBlank()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "未识别到有效语音，请重试"
                )
            )
            return
        }

        // 取消后端指令超时计时器
        cancelNextActionTimeout()

        if (textModeEnabled) {
            submitUserSpeakInTextMode(pendingId, text)
            return
        }

        if (durationMs <= 0) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "录音时长异常，请重试"
                )
            )
            return
        }

        // fileUri.path is used as a plain file path, so a Uri without a path fails here before any
        // bubble is shown.
        val filePath = fileUri.path
        if (filePath.isNullOrEmpty()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "音频文件不存在，请重试"
                )
            )
            return
        }

        // Only the name is taken from the file; the name and fileUri go to UploadSpeakMapper in
        // the flatMap below.
        val file = File(filePath)
        val fileName = file.name

        // 提前将待确认的用户消息加入列表（显示发送中状态）
        ensurePendingUserChat(pendingId, text, durationMs)
        //保存用户发言数据
        userSpeakRetryDataCache[pendingId] = UserSpeakRetryData(
            text = text,
            durationMs = durationMs,
            fileUri = fileUri
        )


        _isUploadingUserSpeak.value = true
        compositeDisposable.add(
            aiConversationApi
                .prepareUserSpeak(PrepareUserSpeakRequest(pendingId, text, durationMs))
                .subscribeOn(Schedulers.io())
                .flatMap { prepareResp ->
                    UploadSpeakMapper(fileName, fileUri, this@AiConversationViewModel, pendingId, text).invoke(prepareResp)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after observeOn, so the flag is reset on the main thread on success,
                    // error or disposal.
                    _isUploadingUserSpeak.value = false
                }
                .subscribe(
                    { resp ->
                        val submitData = resp.data
                        if (resp.isStatusOK && submitData != null) {
                            val serverMessage = submitData.message

                            val actualMessageId = serverMessage?.messageId ?: 0L
                            val replyText =
                                serverMessage?.text?.takeIf { it.isNotBlank() }
                                    ?: text
                            val serverAudioUrl =
                                serverMessage?.audio?.url?.takeIf { it.isNotBlank() }
                            val serverAudioDuration =
                                serverMessage?.audio?.duration ?: 0

                            // 找到待确认的用户消息
                            val currentListNow = _currentList.value
                            val pendingIndex =
                                currentListNow?.indexOfFirst { item ->
                                    item is ChatMessage.UserChat && item.messageId == pendingId
                                } ?: -1

                            // Example: pending bubble 42, server id 57: the bubble moves to 57
                            // with the server's text and audio, and 57 is recorded as shown.
                            if (pendingIndex >= 0 && actualMessageId > 0 && actualMessageId != pendingId) {
                                shownMessageIds.add(actualMessageId)
                                updateUserChatMessageId(
                                    oldMessageId = pendingId,
                                    newMessageId = actualMessageId,
                                    text = replyText,
                                    audioUrl = serverAudioUrl,
                                    audioDuration = serverAudioDuration
                                )
                            } else {
                                // Reached when the pending bubble is gone, the server id equals
                                // the pending id, or the id is 0; a null mapping means the id was
                                // already shown or the message is empty.
                                val serverChat = serverMessage?.let { mapMessage(it) }
                                if (serverChat != null) {
                                    appendChatItem(serverChat)
                                    if (pendingIndex >= 0) {
                                        val currentMutable =
                                            _currentList.value?.toMutableList()
                                                ?: mutableListOf()
                                        if (pendingIndex < currentMutable.size) {
                                            val pending =
                                                currentMutable[pendingIndex] as? ChatMessage.UserChat
                                            if (pending != null) {
                                                if (actualMessageId == pendingId) {
                                                    shownMessageIds.add(actualMessageId)
                                                    val dupIndex =
                                                        currentMutable.indexOfLast { item ->
                                                            item is ChatMessage.UserChat && item.messageId == pendingId
                                                        }
                                                    if (dupIndex >= 0 && dupIndex != pendingIndex) {
                                                        currentMutable[pendingIndex] =
                                                            pending.copy(
                                                                text = replyText,
                                                                audioUrl = serverAudioUrl
                                                                    ?: pending.audioUrl,
                                                                audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                            )
                                                        currentMutable.removeAt(dupIndex)
                                                    } else {
                                                        currentMutable[pendingIndex] =
                                                            pending.copy(
                                                                text = replyText,
                                                                audioUrl = serverAudioUrl
                                                                    ?: pending.audioUrl,
                                                                audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                            )
                                                    }
                                                    _currentList.value =
                                                        currentMutable.toList()
                                                } else if (actualMessageId > 0) {
                                                    if (!shownMessageIds.contains(actualMessageId)) {
                                                        shownMessageIds.add(actualMessageId)
                                                    }
                                                    updateUserChatMessageId(
                                                        oldMessageId = pendingId,
                                                        newMessageId = actualMessageId,
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl,
                                                        audioDuration = serverAudioDuration
                                                    )
                                                } else {
                                                    shownMessageIds.add(pendingId)
                                                    currentMutable[pendingIndex] =
                                                        pending.copy(
                                                            text = replyText,
                                                            audioUrl = serverAudioUrl
                                                                ?: pending.audioUrl,
                                                            audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                        )
                                                    _currentList.value =
                                                        currentMutable.toList()
                                                }
                                            }
                                        }
                                    } else if (actualMessageId > 0) {
                                        shownMessageIds.add(actualMessageId)
                                    }
                                } else if (pendingIndex >= 0) {
                                    val currentMutable =
                                        _currentList.value?.toMutableList()
                                            ?: mutableListOf()
                                    // Without a newly mapped item the same three cases apply to
                                    // the pending bubble: the same id rewrites it in place, a new
                                    // positive id moves it, and id 0 rewrites it and records the
                                    // local id as shown.
                                    if (pendingIndex < currentMutable.size) {
                                        val pending =
                                            currentMutable[pendingIndex] as? ChatMessage.UserChat
                                        if (pending != null) {
                                            if (actualMessageId > 0 && actualMessageId == pendingId) {
                                                shownMessageIds.add(actualMessageId)
                                                currentMutable[pendingIndex] =
                                                    pending.copy(
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl
                                                            ?: pending.audioUrl,
                                                        audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                    )
                                                _currentList.value =
                                                    currentMutable.toList()
                                            } else if (actualMessageId > 0) {
                                                // 保险兜底：如果列表里仍然是旧ID的 pending，做一次ID替换，避免后续重复
                                                if (!shownMessageIds.contains(
                                                        actualMessageId
                                                    )
                                                ) {
                                                    shownMessageIds.add(
                                                        actualMessageId
                                                    )
                                                }
                                                updateUserChatMessageId(
                                                    oldMessageId = pendingId,
                                                    newMessageId = actualMessageId,
                                                    text = replyText,
                                                    audioUrl = serverAudioUrl,
                                                    audioDuration = serverAudioDuration
                                                )
                                            } else {
                                                shownMessageIds.add(pendingId)
                                                currentMutable[pendingIndex] =
                                                    pending.copy(
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl
                                                            ?: pending.audioUrl,
                                                        audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                    )
                                                _currentList.value =
                                                    currentMutable.toList()
                                            }
                                        }
                                    }
                                } else {
                                    // 未找到待确认消息，记录真实用户发言消息以去重
                                    if (actualMessageId > 0) {
                                        // No pending bubble and nothing mapped: a bubble is added
                                        // under the server id, or under the local id when the
                                        // server sent 0, after that id is recorded as shown.
                                        if (!shownMessageIds.contains(actualMessageId)) {
                                            shownMessageIds.add(actualMessageId)
                                        }
                                    } else {
                                        // 如果真实消息ID为0，兜底记录临时ID，防止旧ID重放
                                        shownMessageIds.add(pendingId)
                                    }
                                    // 使用真实消息ID，如果不存在则使用临时ID
                                    addUserChat(
                                        actualMessageId.takeIf { it > 0 } ?: pendingId,
                                        replyText,
                                        serverAudioUrl,
                                        serverAudioDuration
                                    )
                                }
                            }

                            _userSpeakResult.value = ConsumableValue(
                                UserSpeakResult(success = true, message = null)
                            )

                            // 清理重试缓存
                            userSpeakRetryDataCache.remove(pendingId)

                            // Cleared before the delayed nextAction, so a type 2 action can open
                            // the next turn.
                            pendingUserSpeakMessageIdInternal = 0L
                            _pendingUserSpeakMessageId.value = 0L

                            // 延迟处理 nextAction
                            mainHandler.postDelayed({
                                handleNextAction(submitData.nextAction)
                            }, 100)
                        } else {
                            // Unlike text mode, 2500 here keeps the bubble, records the pending id
                            // as shown and syncs; the posted message is null.
                            if (resp.code == 2500) {
                                if (!shownMessageIds.contains(pendingId)) {
                                    shownMessageIds.add(pendingId)
                                }
                                syncLatestMessages()
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = null
                                    )
                                )
                            } else if (resp.code in USER_SPEAK_RETRYABLE_CODES) {
                                updateUserChatRetryState(pendingId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = resp.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            } else {
                                // Other codes remove the bubble from the current list, while its
                                // retry data stays cached.
                                removeUserChatFromCurrentList(pendingId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = resp.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            }
                        }
                    },
                    { error ->
                        val exception = error as? AiRequestException
                        // AiRequestException carries its own code and retryable flag. Code 2500
                        // triggers a sync and a null message, but the bubble is still flagged or
                        // removed according to retryable.
                        if (exception != null) {
                            val message = if (exception.code == 2500) null else exception.message
                            if (exception.code == 2500) {
                                syncLatestMessages()
                            }
                            if (exception.retryable) {
                                updateUserChatRetryState(pendingId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = message
                                    )
                                )
                            } else {
                                removeUserChatFromCurrentList(pendingId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = message
                                    )
                                )
                            }
                        } else {
                            // 其他异常，检查是否需要更新本地列表
                            val shouldRetry =
                                (error as? AiRetryableException)?.retryable == true || isNetworkRetryable(
                                    error
                                )
                            // Example: an AiRetryableException with the upload-failure message and
                            // retryable true flags the bubble and posts a null message; the elvis
                            // default applies only when the error has no message and is not that
                            // upload failure.
                            val isOssUploadError =
                                (error as? AiRetryableException)?.message == "音频上传失败"

                            // Non-retryable: the bubble keeps its place without a retry flag,
                            // showing the recognized text instead of the sending text.
                            if (!shouldRetry) {
                                // 不可重试的错误，更新本地列表中的消息
                                val currentMutable =
                                    _currentList.value?.toMutableList()
                                        ?: mutableListOf()
                                val pendingIndex =
                                    currentMutable.indexOfFirst { it is ChatMessage.UserChat && it.messageId == pendingId }
                                if (pendingIndex >= 0) {
                                    val pending =
                                        currentMutable[pendingIndex] as ChatMessage.UserChat
                                    if (pending.text == "发送中，请稍后...") {
                                        currentMutable[pendingIndex] =
                                            pending.copy(text = text)
                                        _currentList.value = currentMutable.toList()
                                    }
                                }
                            } else {
                                updateUserChatRetryState(pendingId, true)
                            }

                            _userSpeakResult.value = ConsumableValue(
                                UserSpeakResult(
                                    success = false,
                                    message = if (isOssUploadError) null else error.message
                                        ?: "提交失败，请稍后重试"
                                )
                            )
                        }
                    }
                )
        )
    }

    // AI Conversation ViewModel

    // The user may speak only while a pending message id is set
    fun isUserTurnToSpeak(): Boolean = pendingUserSpeakMessageIdInternal > 0L

}
