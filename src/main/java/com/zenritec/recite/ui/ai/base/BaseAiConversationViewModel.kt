/*
 * Runs the state of an AI conversation screen: two LiveData chat lists, one-shot events for audio
 * playback and submit results, AI messages fetched by id, streamed AI text revealed two characters
 * every 40 ms, and user replies sent as plain text, as button text or as a recorded file.
 * handleNextAction steers turn-taking: type 1 fetches the next AI message, and type 2 opens a user
 * turn kept in pendingUserSpeakMessageIdInternal, guarded by a timeout that resyncs. Streaming
 * state lives in several maps keyed by message id, and one message is typed at a time while others
 * retry on mainHandler. shownMessageIds deduplicates messages, and its largest id is the sync
 * cursor.
 */
package com.zenritec.recite.ui.ai.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.message.ChatMessage
import app.lesson.ConsumableValue
import advice.AiSpeakMessage
import advice.AiSpeakNextAction
import advice.AiStartTrainData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.repository.AiExplanationRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
import advice.AdviceInline
import advice.AdviceItem
import advice.AdviceListed
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import android.net.Uri
import advice.SubmitUserSpeakRequest
import advice.PrepareUserSpeakRequest
import advice.SubmitUserSpeakData
import io.reactivex.Observable
import app.base2.ApiResponse
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.ai.bean.AiQuestionHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Subclasses supply api, through which every conversation request in this class is made. Every Rx
 * chain here observes on the Android main scheduler, because the results write LiveData values
 * directly and post work to mainHandler.
 */
abstract class BaseAiConversationViewModel : BaseViewModel() {

    /**
     * 播放模式：AUTO-自动播放，MANUAL-手动播放
     */
    enum class PlayMode { AUTO, MANUAL }




    /** 历史消息列表（用于聊天列表展示） */
    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())
    /**
     * The public LiveData fields expose read-only views, and writes go through the backing fields.
     * Each update builds a new list and sets it, so observers get a fresh list instead of a
     * mutated one.
     */
    val historyList: LiveData<List<ChatMessage>> = _historyList

    /** 当前会话消息列表（用于聊天列表展示） */
    internal val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())
    val currentList: LiveData<List<ChatMessage>> = _currentList

    /**
     * Set to the startTrain response when that request succeeds. A request error sets it to null,
     * and a non-OK response leaves it unchanged.
     */
    private val _startTrainData = MutableLiveData<AiStartTrainData?>()
    val startTrainData: LiveData<AiStartTrainData?> = _startTrainData

    /** 待用户说话提交的消息ID */
    private val _pendingUserSpeakMessageId = MutableLiveData(0L)
    val pendingUserSpeakMessageId: LiveData<Long> = _pendingUserSpeakMessageId

    /** 上传音频状态 */
    private val _isUploadingUserSpeak = MutableLiveData(false)
    val isUploadingUserSpeak: LiveData<Boolean> = _isUploadingUserSpeak

    /** 用户语音处理结果 */
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()
    val userSpeakResult: LiveData<ConsumableValue<UserSpeakResult>> = _userSpeakResult

    /** AI语音音频结果 */
    private val _aiSpeechAudioResult = MutableLiveData<ConsumableValue<AiSpeechAudioResult>>()
    val aiSpeechAudioResult: LiveData<ConsumableValue<AiSpeechAudioResult>> = _aiSpeechAudioResult

    /** 自动播放结果 */
    internal val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
    val autoPlayResult: LiveData<ConsumableValue<AutoPlayResult>> = _autoPlayResult

    /** 检查音频播放状态结果 */
    private val _checkAudioPlaybackState = MutableLiveData<ConsumableValue<CheckAudioPlaybackState>>()
    val checkAudioPlaybackState: LiveData<ConsumableValue<CheckAudioPlaybackState>> = _checkAudioPlaybackState

    /** AI讲解状态 */
    private val _aiExplanationState = MutableLiveData<ConsumableValue<AiResult>>()
    val aiExplanationState: LiveData<ConsumableValue<AiResult>> = _aiExplanationState

    /** AI是否正在生成中 */
    private val _isAiGenerating = MutableLiveData<Boolean>(false)
    val isAiGenerating: LiveData<Boolean> = _isAiGenerating

    /** 停止生成结果 */
    private val _stopGenerationResult = MutableLiveData<ConsumableValue<Boolean>>()
    val stopGenerationResult: LiveData<ConsumableValue<Boolean>> = _stopGenerationResult

    /**
     * Kept so fetchAiExplanation can ignore calls while a load is active and so onCleared can
     * cancel it.
     */
    private var aiExplanationJob: Job? = null

    /**
     * Sent with every getAiSpeakMessage request, both in the list flow and in fetchAiSpeakAudio.
     */
    var autoPlayEnabled = true
    /**
     * Taken from the startTrain response. When true, submissions go as plain text without a
     * recording.
     */
    private var textModeEnabled = false

    /** 当前正在流式显示的消息ID（0表示无） */
    private var currentStreamingMessageId = 0L

    /** 待显示的下一条消息数据 */
    private var pendingMessageDataToDisplay: BaseAiSpeakMessageData? = null

    /** 待执行的下一条消息动作（等待音频播放完成后再执行） */
    private var pendingNextActionForAudioPlayback: AiSpeakNextAction? = null

    /** 流式消息的待执行 nextAction */
    private var pendingNextActionForStreaming: AiSpeakNextAction? = null

    /** 下一步动作超时任务 */
    private var nextActionTimeoutRunnable: Runnable? = null

    /**
     * The id of the AI message the user is expected to answer; 0 means it is not the user's turn.
     * The public submit methods refuse input while it is not positive.
     */
    private var pendingUserSpeakMessageIdInternal = 0L

    /**
     * Collects every Rx subscription so that onCleared can dispose all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created on first use from service, so screens that never request the explanation never build
     * the repository.
     */
    internal val aiExplanationRepository by lazy { AiExplanationRepository(service) }

    /** AI显示名称 */
    private var aiDisplayName = "AI"

    /** 用户显示名称 */
    private var userDisplayName = "我"

    /** 已展示的消息ID缓存 */
    private val shownMessageIds = mutableSetOf<Long>()

    /** 用户语音重试数据缓存（messageId -> 重试数据） */
    internal val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    /** 主线程Handler（用于延迟执行） */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    companion object {
        private const val AUDIO_PLACEHOLDER = "音频消息"
        // Typing cadence is two characters per 40 ms tick. For example, a 10-character buffer is
        // fully shown after 5 ticks, about 200 ms.
        private const val STREAMING_TYPING_INTERVAL = 40L
        private const val STREAMING_TYPING_STEP = 2
        // Attempts are counted from 0, so a failing fetch is sent at most four times: the first
        // try plus three retries, each retry 1000 ms after the previous failure.
        private const val AI_SPEAK_MAX_RETRY = 3
        private const val AI_SPEAK_RETRY_DELAY_MILLIS = 1000L
        private const val NEXT_ACTION_WAIT_AI_SPEAK = 1
        private const val NEXT_ACTION_WAIT_USER_SPEAK = 2
        // Server code that makes the client drop its local user bubble and resync instead of
        // offering a retry.
        private const val USER_SPEAK_PREPARE_NEED_SYNC_CODE = 2500
        private const val USER_SPEAK_UPLOAD_FAIL_MESSAGE = "音频上传失败"
        // Server codes for which a failed user submission keeps its bubble, caches retry data and
        // is marked for retry; other failure codes remove the bubble.
        internal val USER_SPEAK_RETRYABLE_CODES = setOf(3000, 4000, 5000, 6000)
        private val AI_SPEAK_NEED_RETRY_CODES = setOf(3000, 4000, 5000, 6000)
        private const val DEFAULT_USER_NAME = "我"
        private const val DEFAULT_AI_NAME = "AI"
    }

    /** 正在流式输出中的消息ID -> 已缓冲文本 */
    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()

    /** 正在流式输出中的消息ID -> 当前已展示的字符数索引 */
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()

    /** 流式增量打字机Runnable映射（messageId -> Runnable） */
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()

    /** 服务端已完成下发的流式消息ID */
    private val streamingServerCompletedIds = mutableSetOf<Long>()

    /** 流式消息自动播放信息（messageId -> audioUrl to showAdvice） */
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean?>>()

    /** 已播放过的流式音频消息ID（避免重复播放） */
    internal val playedStreamingAudioMessageIds = mutableSetOf<Long>()

    /** 流式文本订阅（messageId -> disposable） */
    private val streamingTextDisposables = mutableMapOf<Long, Disposable>()

    abstract val api: AiChatApi

    // The user may speak while an AI message is waiting for a reply.
    val isUserTurnToSpeak: Boolean
        get() = pendingUserSpeakMessageIdInternal > 0L

    /**
     * 将聊天消息添加到 _currentList，用户消息走 upsert
     */
    private fun appendChatItem(chatItem: ChatMessage) {
        // User chats go through upsert, so a sending placeholder with the same id is replaced
        // instead of duplicated.
        if (chatItem is ChatMessage.UserChat) {
            upsertCurrentUserChat(chatItem)
            return
        }
        // AI chats are appended without an id check, so callers keep ids unique: mapMessage does
        // it through shownMessageIds, and markAiSpeakNeedRetry through its own lookup. Other
        // ChatMessage types are ignored.
        if (chatItem is ChatMessage.AiChat) {
            val list = (_currentList.value ?: emptyList()).toMutableList()
            list.add(chatItem)
            _currentList.value = list.toList()
        }
    }

    /**
     * 音频下发后，更新当前或历史列表中对应 AI 气泡的文本、audioUrl/duration 与建议。
     */
    private fun applyAiAudioToChat(message: AiSpeakMessage) {
        val messageId = message.messageId
        // Ids of 0 or less never match a bubble.
        if (messageId <= 0) return
        val audioUrl = message.audio?.url
        // A duration of 0 stands for no duration, so an existing duration is kept.
        val audioDuration = message.audio?.duration ?: 0
        // Blank server text counts as absent, so the bubble keeps its own text.
        val textFromServer = message.text?.takeIf { it.isNotBlank() }
        val adviceInlineFromServer = mapAdviceInline(message.adviceInline)

        // 优先在 _currentList 查找并更新（当前会话中的消息）
        val currentListItems = (_currentList.value ?: emptyList()).toMutableList()

        val targetIndex = currentListItems.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (targetIndex >= 0) {
            val target = currentListItems[targetIndex] as ChatMessage.AiChat
            // Server values win only when present. For example, a blank url with duration 12 keeps
            // the old url and sets the duration to 12.
            val finalText = textFromServer ?: target.text
            val finalAdviceInline = adviceInlineFromServer ?: target.adviceInline
            val finalUrl = if (!audioUrl.isNullOrBlank()) audioUrl else target.audioUrl
            val finalDuration = if (audioDuration > 0) audioDuration else target.audioDuration
            // 当前列表中内容无变化时，继续检查历史列表
            if (!(target.audioUrl == finalUrl && target.audioDuration == finalDuration && target.text == finalText && target.adviceInline == finalAdviceInline)) {
                currentListItems[targetIndex] = target.copy(
                    text = finalText,
                    audioUrl = finalUrl,
                    audioDuration = finalDuration,
                    adviceInline = finalAdviceInline
                )
                _currentList.value = currentListItems.toList()
                return
            }
        }

        // 如果在 _currentList 中未更新，再在 _historyList 中查找（历史会话中的消息）
        val historyItems = (_historyList.value ?: emptyList()).toMutableList()
        val historyTargetIndex = historyItems.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (historyTargetIndex >= 0) {
            val target = historyItems[historyTargetIndex] as ChatMessage.AiChat
            val finalText = textFromServer ?: target.text
            val finalAdviceInline = adviceInlineFromServer ?: target.adviceInline
            val finalUrl = if (!audioUrl.isNullOrBlank()) audioUrl else target.audioUrl
            val finalDuration = if (audioDuration > 0) audioDuration else target.audioDuration
            // An identical history entry is left alone so observers get no redundant list
            // emission.
            if (target.audioUrl == finalUrl && target.audioDuration == finalDuration && target.text == finalText && target.adviceInline == finalAdviceInline) return

            historyItems[historyTargetIndex] = target.copy(
                text = finalText,
                audioUrl = finalUrl,
                audioDuration = finalDuration,
                adviceInline = finalAdviceInline
            )
            _historyList.value = historyItems.toList()
            return
        }
    }

    private fun cancelNextActionTimeout() {
        // Removing the callback stops a pending timeout from triggering a sync after the turn it
        // was waiting on is over.
        nextActionTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        nextActionTimeoutRunnable = null
    }

    
    /**
     * Shows the message that fetchAiSpeakMessage parked while another message was streaming; it
     * runs when typing of a message completes and after each non-streamed fetch. A placeholder
     * bubble with the same id is replaced (by an empty streaming bubble if no text has arrived
     * yet); otherwise mapMessage builds the bubble, or a streamed message without mappable content
     * gets an empty streaming bubble. Every path that finds the slot set clears it, so parked data
     * is shown at most once.
     */
    private fun checkAndDisplayPendingMessage() {
        val pending = pendingMessageDataToDisplay ?: return
        // Parked data without a message is discarded.
        val current = pending.message ?: run {
            pendingMessageDataToDisplay = null
            return
        }
        
        // 检查是否有占位消息需要替换
        val placeholderMessage = _currentList.value?.firstOrNull { 
            // A placeholder is matched by exact text, so a bubble with any other text takes the
            // no-placeholder branch.
            val isPlaceholder = it is ChatMessage.AiChat && it.messageId == current.messageId && it.text == "生成中，请稍后..."
            isPlaceholder
        }
        
        if (placeholderMessage != null && placeholderMessage is ChatMessage.AiChat) {
            // 获取当前消息的音频和文本
            val currentAudioUrl = current.audio?.url?.takeIf { it.isNotBlank() }
            val currentAudioDuration = current.audio?.duration ?: 0
            val currentText = current.text?.takeIf { it.isNotBlank() } ?: ""
            
            // No text yet. Non-streamed data without text is dropped and leaves the placeholder as
            // it is, while streamed data becomes an empty bubble that typing will fill.
            if (currentText.isNullOrEmpty()) {
                if (!pending.streaming) {
                    pendingMessageDataToDisplay = null
                    return
                }
                // Removed here and added back after the upsert, so the id ends up in
                // shownMessageIds either way.
                shownMessageIds.remove(current.messageId)
                val aiChatWithPlaceholder = ChatMessage.AiChat(
                    messageId = current.messageId,
                    name = aiDisplayName,
                    text = "",
                    audioUrl = currentAudioUrl,
                    audioDuration = currentAudioDuration,
                    hidePlay = current.hidePlay == true,
                    hideCopy = current.hideCopy == true,
                    adviceListed = mapAdviceListed(current.adviceListed),
                    adviceInline = mapAdviceInline(current.adviceInline),
                    isStreaming = true,
                    silent = current.silent
                )
                pendingMessageDataToDisplay = null
                // upsertCurrentAiChat keeps the old audio when the new url is blank, and keeps
                // silent once it is true.
                upsertCurrentAiChat(aiChatWithPlaceholder)
                if (current.messageId > 0) {
                    shownMessageIds.add(current.messageId)
                }
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.messageId == current.messageId 
                } as? ChatMessage.AiChat
                // Silence is read from the list after the upsert because an earlier silent flag on
                // the bubble wins over the new data.
                val silentStatus = updatedMessage?.silent ?: current.silent
                // A streamed message auto-plays only once. Its url and silence are recorded, and
                // fetchStreamingText checks that record before streaming a played id again.
                if (silentStatus != true && !currentAudioUrl.isNullOrBlank() &&
                    !playedStreamingAudioMessageIds.contains(current.messageId)
                ) {
                    _autoPlayResult.value = ConsumableValue(
                        AutoPlayResult(current.messageId, currentAudioUrl, true)
                    )
                    playedStreamingAudioMessageIds.add(current.messageId)
                    streamingAutoPlayInfo[current.messageId] = Pair(currentAudioUrl, silentStatus)
                }
                // May defer: fetchStreamingText retries every 40 ms while another message is
                // typing or streaming.
                fetchStreamingText(current.messageId)
                val nextAction = pending.nextAction
                // A type 1 action waits until this stream ends, and the completion handler then
                // runs it. Other action types are handled at once.
                if (nextAction != null && nextAction.type == 1) {
                    pendingNextActionForStreaming = pending.nextAction
                    currentStreamingMessageId = current.messageId
                } else {
                    handleNextAction(pending.nextAction, current.messageId)
                }
                // After 50 ms, typing starts only if the stream has already created a buffer for
                // this id.
                mainHandler.postDelayed({
                    if (streamingTextBuffer.containsKey(current.messageId)) {
                        startOrResumeTyping(current.messageId)
                    }
                }, 50)
            } else {
                // Text has arrived, so the placeholder becomes a complete bubble.
                shownMessageIds.remove(current.messageId)
                
                // 创建新的AI消息
                val displayMessage = ChatMessage.AiChat(
                    messageId = current.messageId,
                    name = aiDisplayName,
                    text = currentText,
                    audioUrl = currentAudioUrl,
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
                    it is ChatMessage.AiChat && it.messageId == current.messageId 
                } as? ChatMessage.AiChat
                val silentStatus = updatedMessage?.silent ?: current.silent
                
                // 触发自动播放（如果消息有音频且不是静音状态）
                if (silentStatus != true) {
                    // Streamed data plays once per id; non-streamed data plays every time it is
                    // displayed.
                    if (!currentAudioUrl.isNullOrBlank()) {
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
                    // Streamed messages still fetch their text stream even though text has arrived
                    // with the message.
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
                    // A non-streamed message does not run its own next action while a streaming
                    // action is parked, so the parked action decides what comes next.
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
            
            // mapMessage returns null for a message with neither text nor audio, and a UserChat
            // when the message is not from the AI; neither takes the next branch.
            val displayMessage = mapMessage(current)
            if (displayMessage is ChatMessage.AiChat) {
                // 清除pendingMessageDataToDisplay
                pendingMessageDataToDisplay = null
                
                upsertCurrentAiChat(displayMessage)
                
                // 获取音频URL
                val audioUrl = current.audio?.url
                
                // 获取更新后的消息以检查silent状态
                val updatedMessage = _currentList.value?.firstOrNull { 
                    it is ChatMessage.AiChat && it.messageId == current.messageId 
                } as? ChatMessage.AiChat
                val silentStatus = updatedMessage?.silent ?: current.silent
                
                // 触发自动播放（如果消息有音频且不是静音状态）
                if (silentStatus != true) {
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
                    messageId = current.messageId,
                    name = aiDisplayName,
                    text = "",
                    audioUrl = audioUrl,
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
                    it is ChatMessage.AiChat && it.messageId == current.messageId 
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

    // AI 对话 ViewModel 基类
    // 提供对话相关的通用逻辑，包括消息队列管理、列表更新等
    // 功能包括：
    // - requestAiSpeakMessage API调用
    // - message 和 nextAction 的处理
    // - 根据 type 自动执行 nextAction

    /**
     * 确保存在该消息的 UserChat 占位。
     */
    private fun ensurePendingUserChat(messageId: Long, text: String, duration: Int) {
        // Ids of 0 or less have no bubble to attach to.
        if (messageId <= 0L) return
        val list = _currentList.value?.toMutableList() ?: mutableListOf()
        val idx = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
        // A bubble that shows other text, such as the user's text restored after a failure or
        // server text after a success, is left alone. Only a missing bubble, or one still showing
        // the sending placeholder, is written again.
        if (idx >= 0 && (list[idx] as ChatMessage.UserChat).text != "发送中，请稍后...") return
        // The bubble shows the sending placeholder rather than the user's text until the server
        // answers. The given duration is shown, and there is no audio url yet.
        val userChat = ChatMessage.UserChat(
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
        // For example ".../streaming/audio/abc123.mp3" yields "abc123". A url without the marker,
        // or without ".mp3" after it, yields an empty string.
        if (audioUrl.isBlank()) return ""
        val start = audioUrl.indexOf("/streaming/audio/")
        if (start < 0) return ""
        val tokenStart = start + "/streaming/audio/".length
        val dotIndex = audioUrl.indexOf(".mp3", tokenStart)
        // tokenStart is always past the marker, so any found ".mp3" index is greater than 0.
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
        // Ids of 0 or less are ignored, which is also how handleAiSpeakFailure and
        // markAiSpeakNeedRetry skip them.
        if (messageId <= 0) return

        // 检查消息是否已在列表中且有完整内容
        val list = _currentList.value?.toMutableList() ?: mutableListOf()
        val existingIndex = list.indexOfFirst { item ->
            item is ChatMessage.AiChat && item.messageId == messageId
        }
        // A request is sent only when the bubble is missing or still shows the generating
        // placeholder. A bubble with any other text, including an empty retry bubble, makes this
        // call return without a request.
        if (existingIndex >= 0) {
            // 消息存在但只有占位文本，需要更新；否则无需发起接口请求
            if ((list[existingIndex] as ChatMessage.AiChat).text != "生成中，请稍后...") return
        } else {
            // The placeholder is shown only when no message is typing or streaming. Otherwise the
            // reply is parked and shown later by checkAndDisplayPendingMessage.
            val hasStreamingTyping = streamingTypingRunnables.isNotEmpty()
            val hasStreamingUnfinished = streamingTextBuffer.keys.any { it !in streamingServerCompletedIds }
            if (!hasStreamingTyping && !hasStreamingUnfinished) {
                upsertCurrentAiChat(ChatMessage.AiChat(messageId, aiDisplayName, "生成中，请稍后..."))
                refreshGeneratingState()
            }
        }

        // autoPlayEnabled is sent on every request, so a change applies to the next fetch.
        val disposable = api.getAiSpeakMessage(messageId, autoPlayEnabled)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val messageData = response.data
                val item = messageData?.message
                // A non-OK status, missing data or a missing message are all handled as failures,
                // together with the server code for the retry decision.
                if (!response.isStatusOK() || messageData == null || item == null) {
                    handleAiSpeakFailure(messageId, attempt, source, response.code)
                } else {
                    // 如果是流式AI消息，先保存数据，等接收到流式文本后再显示
                    val mapedMessage = mapMessage(item)
                    if (mapedMessage is ChatMessage.AiChat) {
                        val hasStreamingTyping = streamingTypingRunnables.isNotEmpty()
                        val hasStreamingUnfinished = streamingTextBuffer.keys.any { it !in streamingServerCompletedIds }
                        val isTypingItem = streamingTypingRunnables.containsKey(item.messageId)
                        val hasStreamingInfo = isTypingItem || (streamingTextBuffer.containsKey(item.messageId) && !streamingServerCompletedIds.contains(item.messageId))

                        // While any message is typing or has an unfinished buffer, and this
                        // message is not the one typing, the data is parked and the method stops
                        // here. No audio, stream fetch or next action runs until
                        // checkAndDisplayPendingMessage takes it up.
                        if ((hasStreamingTyping || hasStreamingUnfinished) && !isTypingItem) {
                            // 有其他流式消息正在进行，且当前消息没有typing，需要等待
                            pendingMessageDataToDisplay = messageData
                            return@subscribe
                        } else if (hasStreamingInfo) {
                            val existingChat = _currentList.value?.find { it is ChatMessage.AiChat && it.messageId == item.messageId } as? ChatMessage.AiChat
                            if (existingChat != null) {
                                // text and isStreaming come from the existing bubble; a url or
                                // duration from the server wins only when present, and silent
                                // stays true once set.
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
                    } else if (mapedMessage is ChatMessage.UserChat ) {
                        // A UserChat from this endpoint replaces a bubble with the same id, or is
                        // appended.
                        appendChatItem(mapedMessage)
                    } else {
                        // mapMessage returned null, usually because the id is already shown.
                        // Streamed data still waits behind other streaming messages.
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
                    val existChatMsg = _currentList.value?.find { it is ChatMessage.AiChat && it.messageId == item.messageId } as? ChatMessage.AiChat
                    // Silence set on the bubble wins over the reply, so a message silenced earlier
                    // does not start playing again.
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
                    // Streamed reply: the text stream starts (or is deferred), and a type 1 action
                    // waits for the stream to end.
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
                        checkAndDisplayPendingMessage()
                        refreshGeneratingState()
                    }
                }
            }, { e ->
                if (isNetworkRetryable(e) && attempt < AI_SPEAK_MAX_RETRY) {
                    mainHandler.postDelayed({
                        fetchAiSpeakMessage(messageId, attempt + 1, source)
                    }, AI_SPEAK_RETRY_DELAY_MILLIS)
                } else {
                    handleAiSpeakFailure(messageId, attempt, source)
                }
            })
        // Added to compositeDisposable so onCleared can dispose it.
        compositeDisposable.add(disposable)
    }


    // Starts streaming only when no other message is still typing or streaming; otherwise goes back to fetchStreamingText.
    private fun startStreamingTextIfIdle(messageId: Long) {
        // A live text subscription for the id means the stream is already running.
        if (streamingTextDisposables.containsKey(messageId)) {
            return
        }
        
        val hasOtherMessageTyping = streamingTypingRunnables.keys.any { it != messageId }
        val hasOtherMessageStreaming = streamingTextBuffer.keys.any { it != messageId && !streamingServerCompletedIds.contains(it) }
        
        // Idle means no other message is typing and no other buffer is unfinished. Otherwise
        // fetchStreamingText takes over, re-checking and retrying every 40 ms.
        if (!hasOtherMessageTyping && !hasOtherMessageStreaming) {
            fetchStreamingTextInternal(messageId)
        } else {
            fetchStreamingText(messageId)
        }
    }

    
    private fun fetchStreamingTextInternal(messageId: Long) {
        // A previous subscription for the id is disposed so that two streams never write into the
        // same buffer.
        val existingDisposable = streamingTextDisposables[messageId]
        if (existingDisposable != null) {
            if (!existingDisposable.isDisposed) {
                existingDisposable.dispose()
            }
            streamingTextDisposables.remove(messageId)
        }
        
        // All per-id streaming state is reset, so a restarted stream starts with an empty buffer
        // at index 0. A typing runnable still posted for the id finds no buffer on its next tick
        // and stops itself.
        streamingTextBuffer.remove(messageId)
        streamingDisplayIndex.remove(messageId)
        streamingTypingRunnables.remove(messageId)
        streamingServerCompletedIds.remove(messageId)
        
        // Marks the bubble as streaming and refreshes the generating flag before any text arrives.
        updateAiChatStreamingState(messageId, true)
        
        // Each emitted response is passed to a new StreamingTextHandler bound to this id and this
        // view model.
        val disposable = api.streamText(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                StreamingTextHandler(messageId, this).invoke(response)
            }, { throwable ->
                streamingServerCompletedIds.add(messageId)
                
                pendingNextActionForStreaming?.let { pendingAction ->
                    if (currentStreamingMessageId == messageId) {
                        pendingNextActionForStreaming = null
                        currentStreamingMessageId = 0L
                        // Id 0 makes handleNextAction fetch the next message directly; with the
                        // real id, its streaming checks could park the action again while this
                        // message is still typing.
                        handleNextAction(pendingAction, 0L)
                    }
                }
                
                val bufferText = streamingTextBuffer[messageId]
                // With nothing buffered and no typing loop, nothing would ever clear the streaming
                // state. It is cleared here, along with the completed marker that no loop will
                // consume.
                if (bufferText.isNullOrEmpty() && streamingTypingRunnables[messageId] == null) {
                    updateAiChatStreamingState(messageId, false)
                    streamingServerCompletedIds.remove(messageId)
                }
                
                streamingTextDisposables.remove(messageId)
            }, {
                // Marked complete so that the typing loop, once it has shown the whole buffer,
                // cleans up and stops instead of polling.
                streamingServerCompletedIds.add(messageId)
                
                pendingNextActionForStreaming?.let { pendingAction ->
                    if (currentStreamingMessageId == messageId) {
                        pendingNextActionForStreaming = null
                        currentStreamingMessageId = 0L
                        handleNextAction(pendingAction, 0L)
                    }
                }
                
                val bufferText = streamingTextBuffer[messageId]
                if (bufferText.isNullOrEmpty() && streamingTypingRunnables[messageId] == null) {
                    updateAiChatStreamingState(messageId, false)
                    streamingServerCompletedIds.remove(messageId)
                    // The same reset runs again 300 ms later on the main handler.
                    mainHandler.postDelayed({
                        updateAiChatStreamingState(messageId, false)
                        streamingServerCompletedIds.remove(messageId)
                    }, 300)
                }
                
                streamingTextDisposables.remove(messageId)
            })
        // Kept per id so stopGeneration and a restarted stream can dispose exactly this
        // subscription.
        streamingTextDisposables[messageId] = disposable
        compositeDisposable.add(disposable)
    }

    
    /**
     * Returns the first message that still looks generating, checked in this order: an open text
     * subscription, a typing loop, an unfinished buffer, a placeholder bubble in the current list
     * then in history, and a streaming bubble in the current list then in history. mutableMapOf
     * keeps insertion order, so among maps the earliest entry wins. 0 means none, and
     * stopGeneration then does nothing.
     */
    private fun getGeneratingMessageId(): Long {
        streamingTextDisposables.keys.firstOrNull()?.let { return it }
        
        streamingTypingRunnables.keys.firstOrNull()?.let { return it }
        
        streamingTextBuffer.keys.firstOrNull { messageId ->
            !streamingServerCompletedIds.contains(messageId)
        }?.let { return it }
        
        // Placeholder bubbles come before streaming bubbles, so a message still waiting for its
        // first reply is chosen over one that is being typed.
        _currentList.value?.firstOrNull { 
            it is ChatMessage.AiChat && it.text == "生成中，请稍后..."
        }?.let { return (it as ChatMessage.AiChat).messageId }
        
        _historyList.value?.firstOrNull { 
            it is ChatMessage.AiChat && it.text == "生成中，请稍后..."
        }?.let { return (it as ChatMessage.AiChat).messageId }
        
        _currentList.value?.firstOrNull { 
            it is ChatMessage.AiChat && it.isStreaming 
        }?.let { return (it as ChatMessage.AiChat).messageId }
        
        _historyList.value?.firstOrNull { 
            it is ChatMessage.AiChat && it.isStreaming 
        }?.let { return (it as ChatMessage.AiChat).messageId }
        
        return 0L
    }

    private fun handleAiSpeakFailure(messageId: Long, attempt: Int, mode: PlayMode, errorCode: Int? = null) {
        // Ids of 0 or less have no bubble to mark.
        if (messageId <= 0L) {
            return
        }
        // Only server codes in the retry set are retried here, and network exceptions are retried
        // before this method is called. For example, code 4000 on attempt 1 schedules attempt 2
        // after 1000 ms.
        val isRetryCode = errorCode != null && AI_SPEAK_NEED_RETRY_CODES.contains(errorCode)
        if (isRetryCode && attempt < AI_SPEAK_MAX_RETRY) {
            mainHandler.postDelayed({
                fetchAiSpeakMessage(messageId, attempt + 1, mode)
            }, AI_SPEAK_RETRY_DELAY_MILLIS)
            return
        }
        // Both PlayMode values are listed, so every failure that reaches this check marks the
        // bubble for a manual retry.
        if (mode == PlayMode.MANUAL || isRetryCode || mode == PlayMode.AUTO) {
            markAiSpeakNeedRetry(messageId)
        }
    }

    /**
     * Central dispatcher for what follows a message. Null clears the user turn, the timeout and
     * both parked actions; type 1 continues with an AI message; type 2 opens a user turn; any
     * other type only closes the user turn. messageId is the message the action came with, and 0
     * means none.
     */
    private fun handleNextAction(nextAction: AiSpeakNextAction?, messageId: Long = 0L) {
        if (nextAction == null) {
            pendingUserSpeakMessageIdInternal = 0L
            _pendingUserSpeakMessageId.value = 0L
            cancelNextActionTimeout()
            pendingNextActionForStreaming = null
            pendingNextActionForAudioPlayback = null
            return
        }
        when (nextAction.type) {
            1 -> {
                pendingUserSpeakMessageIdInternal = 0L
                _pendingUserSpeakMessageId.value = 0L
                cancelNextActionTimeout()

                // Callers with no source message pass 0: submit success, sync, startTrain and
                // stream completion. The next AI message is then fetched directly.
                if (messageId == 0L) {
                    pendingNextActionForStreaming = null
                    fetchAiSpeakMessage(nextAction.messageId, source = PlayMode.AUTO)
                } else if (streamingTypingRunnables.containsKey(messageId) || 
                           (streamingTextBuffer.containsKey(messageId) && !streamingServerCompletedIds.contains(messageId))) {
                    pendingNextActionForStreaming = nextAction
                    currentStreamingMessageId = messageId
                } else {
                    pendingNextActionForStreaming = null
                    // The source message was streamed and is done, so the action goes to the UI
                    // through checkAudioPlaybackState. A source without any streaming state gets
                    // its next message fetched at once.
                    if (streamingTextBuffer.containsKey(messageId) || streamingServerCompletedIds.contains(messageId)) {
                        val checkState: ConsumableValue<CheckAudioPlaybackState> = ConsumableValue(CheckAudioPlaybackState(nextAction))
                        _checkAudioPlaybackState.value = checkState
                    } else {
                        fetchAiSpeakMessage(nextAction.messageId, source = PlayMode.AUTO)
                    }
                }
            }
            2 -> {
                // Opens the user turn for this AI message. With a timeout of 5000, for example, a
                // sync runs after 5 s if the turn is still open for the same id.
                pendingUserSpeakMessageIdInternal = nextAction.messageId
                _pendingUserSpeakMessageId.value = nextAction.messageId
                scheduleNextActionTimeout(nextAction.messageId, nextAction.timeout)
            }
            else -> {
                // Any other type closes the user turn without fetching anything.
                pendingUserSpeakMessageIdInternal = 0L
                _pendingUserSpeakMessageId.value = 0L
                cancelNextActionTimeout()
            }
        }
    }

    // ================================================================
    // 需要有返回的helper
    // ================================================================

    private fun isNetworkRetryable(e: Throwable): Boolean =
        e is SocketTimeoutException ||
            e is UnknownHostException ||
            e is ConnectException

    /**
     * Takes the first item with both texts non-blank and trims them. For example, items ("  ",
     * "x") and (" Hi ", " hello ") give ("Hi", "hello"); no such item gives null.
     */
    private fun mapAdviceInline(advice: AdviceInline?): AdviceItem? {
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

    /**
     * Keeps at most the first three items whose texts are both non-blank, without trimming. For
     * example, five items with the second one blank keep items 1, 3 and 4. The result is null when
     * none qualify, so the bubble then shows no list.
     */
    private fun mapAdviceListed(listed: AdviceListed?): AdviceListed? {
        val items = listed?.items.orEmpty().mapNotNull { item ->
            val showText = item.showText?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val sendText = item.sendText?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            item.copy(showText = showText, sendText = sendText)
        }.take(3)
        if (items.isEmpty()) {
            return null
        }
        return AdviceListed(
            title = listed?.title,
            items = items
        )
    }

    /**
     * Also records the id in shownMessageIds, so each positive id maps at most once until it is
     * removed again. Ids of 0 or less are never deduplicated.
     */
    private fun mapMessage(msg: AiSpeakMessage): ChatMessage? {
        if (msg.messageId > 0L && shownMessageIds.contains(msg.messageId)) {
            return null
        }
        val audioUrl = msg.audio?.url?.takeIf { it.isNotBlank() }
        val duration = msg.audio?.duration ?: 0
        val text = msg.text?.takeIf { it.isNotBlank() }.orEmpty()
        // A message with neither text nor audio yields null and is not recorded, so a later
        // version with content can still be shown.
        if (text.isEmpty() && audioUrl == null) {
            return null
        }
        if (msg.messageId > 0L) {
            shownMessageIds.add(msg.messageId)
        }
        // The ai flag alone decides between an AI bubble with advice and silence and a user bubble
        // without them.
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
                // Checks the same signals as getGeneratingMessageId, but for one id.
                // stopGeneration uses it to ignore a stop reply for a message that has already
                // finished.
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

    /**
     * Mapping in list order means that, with duplicate ids in one list, only the first entry is
     * kept.
     */
    private fun mapMessages(list: List<AiSpeakMessage>?): List<ChatMessage> {
        if (list.isNullOrEmpty()) return emptyList()
        return list.mapNotNull { mapMessage(it) }
    }

    /**
     * Marks an existing AI bubble in the current list for retry, or appends an empty retry bubble
     * when none exists. History is not searched.
     */
    private fun markAiSpeakNeedRetry(messageId: Long) {
        if (messageId <= 0L) return
        val list = _currentList.value?.toMutableList()
        if (list != null) {
            val idx = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val item = list[idx] as ChatMessage.AiChat
                // The list is emitted only on a real change.
                if (!item.needRetry) {
                    list[idx] = item.copy(needRetry = true)
                    _currentList.value = list.toList()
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

    /** 从当前列表移除指定 messageId 的用户气泡。 */
    private fun removeUserChatFromCurrentList(messageId: Long) {
        if (messageId <= 0L) return
        val current = _currentList.value ?: return
        val newList = current.toMutableList()
        // Only the first user bubble with the id is removed.
        val index = newList.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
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
        // Cancelled first, so at most one timeout is pending. A timeout of 0 or less leaves no
        // timeout at all.
        cancelNextActionTimeout()
        if (nextTimeout <= 0) return
        val runnable = Runnable {
            // Re-checked when it fires, so a turn that was answered or replaced in the meantime
            // triggers no sync.
            if (pendingUserSpeakMessageIdInternal == expectedMessageId) {
                syncLatestMessages()
            }
        }
        nextActionTimeoutRunnable = runnable
        mainHandler.postDelayed(runnable, nextTimeout.toLong())
    }

    /**
     * Starts typing for one message. While another message still has an unfinished buffer, it
     * polls every 40 ms until that message is done.
     */
    internal fun startOrResumeTyping(messageId: Long) {
        if (messageId <= 0L) return
        // A message already being typed is left alone, so at most one loop runs per id.
        if (streamingTypingRunnables.containsKey(messageId)) return
        val activeMessageIds = streamingTypingRunnables.keys
        val hasOtherSpeakingInterface = streamingTextBuffer.keys.any { it != messageId && it !in streamingServerCompletedIds }
        if (messageId in activeMessageIds || hasOtherSpeakingInterface) {
            // 其他消息仍在逐字输出时稍后再试
            mainHandler.postDelayed({
                // Skipped when typing started for this id while waiting.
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


    /**
     * Each tick shows two more characters of the buffer and re-posts itself after 40 ms. For
     * example, a buffer of "Hello" shows "He", then "Hell", then "Hello"; then it waits until the
     * server marks the stream complete.
     */
    private fun startTypingInternal(messageId: Long) {
        updateAiChatStreamingState(messageId, true)
        val runnable = object : Runnable {
            override fun run() {
                // No buffer means the stream was reset or stopped, so the loop removes itself and
                // ends.
                val buffer = streamingTextBuffer[messageId] ?: run {
                    streamingTypingRunnables.remove(messageId)
                    streamingDisplayIndex.remove(messageId)
                    return
                }

                val currentIndex = streamingDisplayIndex[messageId] ?: 0

                if (currentIndex >= buffer.length) {
                    // Everything has been shown and the server is done, so the per-id streaming
                    // state is cleared before the parked message is shown. This lets
                    // fetchStreamingText start that message's stream without waiting.
                    if (streamingServerCompletedIds.contains(messageId)) {
                        streamingTypingRunnables.remove(messageId)
                        streamingDisplayIndex.remove(messageId)
                        streamingTextBuffer.remove(messageId)
                        streamingServerCompletedIds.remove(messageId)

                        streamingAutoPlayInfo.remove(messageId)
                        updateAiChatStreamingState(messageId, false)

                        // 流式展示完成，检查是否有待显示的消息
                        checkAndDisplayPendingMessage()

                        // This fetch sends a request only if the bubble still shows the generating
                        // placeholder; a typed bubble makes it return at once.
                        mainHandler.postDelayed({
                            fetchAiSpeakMessage(messageId, source = PlayMode.AUTO)
                        }, 300)
                    } else {
                        // The buffer has caught up but more text may arrive, so the loop polls
                        // every 40 ms.
                        mainHandler.postDelayed(this, 40L)
                    }
                    return
                }

                val step = 2
                val nextIndex = (currentIndex + step).coerceAtMost(buffer.length)

                val textToShow = buffer.substring(0, nextIndex)

                // isFirst is true only on the first tick for the message.
                val isFirst = currentIndex == 0
                streamingDisplayIndex[messageId] = nextIndex
                updateAiChatStreamingText(messageId, textToShow, isFirst)

                mainHandler.postDelayed(this, 40L)
            }
        }

        streamingTypingRunnables[messageId] = runnable
        // The first chunk is shown on the next loop pass, not synchronously.
        mainHandler.post(runnable)
    }

    /**
     * Submits with an already known file id and no upload. retryUserSpeak uses it when the retry
     * data carries a file id.
     */
    private fun submitUserSpeakDirectly(
        currentMessageId: Long,
        text: String,
        audioPath: String
    ) {
        // The placeholder is written only if no bubble, or only a sending one, exists for the id.
        ensurePendingUserChat(currentMessageId, text, 0)
        _isUploadingUserSpeak.value = true

        compositeDisposable.add(
            api.submitUserSpeak(
                SubmitUserSpeakRequest(
                    messageId = currentMessageId,
                    text = text,
                    fileId = audioPath
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the upload flag
                    // cannot stay true.
                    _isUploadingUserSpeak.value = false
                }
                .subscribe(
                    { response ->
                        val data = response.data
                        if (response.isStatusOK && data != null) {
                            val userMessage = data.message

                            val userId = userMessage?.messageId ?: 0L

                            val userAudioUrl = userMessage?.audio?.url?.takeIf { it.isNotBlank() }
                            val userDuration = userMessage?.audio?.duration ?: 0
                            val serverText = userMessage?.text?.takeIf { it.isNotBlank() } ?: text

                            val hidePlay = userMessage?.hidePlay == true
                            val hideCopy = userMessage?.hideCopy == true


                            val existingUserChatIndex = _currentList.value?.indexOfFirst {
                                it is ChatMessage.UserChat && it.messageId == currentMessageId
                            } ?: -1

                            // 如果占位气泡已存在且 userId 有效且与 currentMessageId 不同，更新它的 messageId
                            if (existingUserChatIndex >= 0 && userId > 0L && userId != currentMessageId) {
                                shownMessageIds.add(userId)
                                updateUserChatMessageId(
                                    currentMessageId, userId,
                                    serverText, userAudioUrl, userDuration, hidePlay, hideCopy
                                )
                            } else {
                                // 创建逻辑（没有占位消息或 userId 无效时）
                                userMessage?.let { mapMessage(it) }?.let { chatToAppend ->
                                    appendChatItem(chatToAppend)
                                }
                                // 查找"发送中..."气泡并更新
                                ?: run {
                                    if (existingUserChatIndex >= 0) {
                                        val currentList =
                                            _currentList.value?.toMutableList() ?: mutableListOf()
                                        if (existingUserChatIndex < currentList.size) {
                                            val existingMsg =
                                                currentList[existingUserChatIndex] as? ChatMessage.UserChat
                                            if (existingMsg != null) {
                                                // 如果 userId 有效
                                                if (userId > 0L) {
                                                    if (userId == currentMessageId) {
                                                        // messageId 没变，直接更新内容
                                                        shownMessageIds.add(userId)
                                                        currentList[existingUserChatIndex] =
                                                            existingMsg.copy(
                                                                text = serverText,
                                                                hidePlay = hidePlay,
                                                                hideCopy = hideCopy
                                                            )
                                                        _currentList.value = currentList.toList()
                                                    } else {
                                                        // messageId 变了，去重后用新ID重建气泡
                                                        if (!shownMessageIds.contains(userId)) {
                                                            shownMessageIds.add(userId)
                                                        }
                                                        updateUserChatMessageId(
                                                            currentMessageId,
                                                            userId,
                                                            serverText,
                                                            hidePlay = hidePlay,
                                                            hideCopy = hideCopy
                                                        )
                                                    }
                                                } else {
                                                    // userId 无效，直接更新内容
                                                    shownMessageIds.add(currentMessageId)
                                                    currentList[existingUserChatIndex] =
                                                        existingMsg.copy(
                                                            text = serverText,
                                                            hidePlay = hidePlay,
                                                            hideCopy = hideCopy
                                                        )
                                                    _currentList.value = currentList.toList()
                                                }
                                            }
                                        }
                                    } else {
                                        // 气泡不存在，创建新的
                                        if (userId > 0L) {
                                            if (!shownMessageIds.contains(userId)) {
                                                shownMessageIds.add(userId)
                                            }
                                        } else {
                                            shownMessageIds.add(currentMessageId)
                                        }
                                        val newItemId =
                                            if (userId > 0L) userId else currentMessageId
                                        addUserChat(
                                            newItemId, serverText,
                                            hidePlay = hidePlay, hideCopy = hideCopy
                                        )
                                    }
                                }
                            }

                            // The retry cache and the user turn are cleared only on success.
                            _userSpeakResult.value =
                                ConsumableValue(UserSpeakResult(success = true, message = null))
                            // 成功后清理数据
                            userSpeakRetryDataCache.remove(currentMessageId)
                            pendingUserSpeakMessageIdInternal = 0L
                            _pendingUserSpeakMessageId.value = 0

                            // The next action runs 100 ms later on the main handler, after the
                            // success result has been posted.
                            mainHandler
                                .postDelayed({
                                    handleNextAction(data.nextAction)
                                }, 100)
                        } else {
                            // 针对 2500 错误，静默删除用户气泡并记录到 shownMessageIds，不保留重试状态
                            if (response.code == 2500) {
                                removeUserChatFromCurrentList(currentMessageId)
                                userSpeakRetryDataCache.remove(currentMessageId)
                                pendingUserSpeakMessageIdInternal = 0L
                                _pendingUserSpeakMessageId.value = 0
                                if (!shownMessageIds.contains(currentMessageId)) {
                                    shownMessageIds.add(currentMessageId)
                                }
                                syncLatestMessages()
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, message = null))
                                return@subscribe
                            }

                            if (USER_SPEAK_RETRYABLE_CODES.contains(response.code)) {
                                // An existing cache entry is kept. A new one has no file and no
                                // duration.
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        durationMs = 0,
                                        fileUri = Uri.EMPTY
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = response.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            } else {
                                // Non-retryable codes remove the bubble and forget the retry data.
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = response.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            }
                        }
                    },
                    { error ->
                        val isNetworkError =
                            (error is RetryableException && error.retryable) || isNetworkRetryable(
                                error
                            )
                        if (!isNetworkError) {
                            val currentList =
                                _currentList.value?.toMutableList() ?: mutableListOf()
                            val existingUserChatIndex = currentList.indexOfFirst {
                                it is ChatMessage.UserChat && it.messageId == currentMessageId
                            }
                            if (existingUserChatIndex >= 0) {
                                val existingMsg =
                                    currentList[existingUserChatIndex] as ChatMessage.UserChat
                                if (existingMsg.text == "发送中，请稍后...") {
                                    currentList[existingUserChatIndex] =
                                        existingMsg.copy(text = text)
                                    _currentList.value = currentList.toList()
                                }
                            }
                        } else {
                            updateUserChatRetryState(currentMessageId, true)
                        }
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = error.message ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                )
        )
    }

    /** Code 2500: drops the local user chat and resyncs with the server's messages. */
    private fun dropUserChatAndResync(currentMessageId: Long) {
        removeUserChatFromCurrentList(currentMessageId)
        userSpeakRetryDataCache.remove(currentMessageId)
        pendingUserSpeakMessageIdInternal = 0L
        _pendingUserSpeakMessageId.value = 0L
        // Adding the removed id moves the sync cursor past it. For example, with shown ids {10,
        // 11}, dropping 12 makes syncLatestMessages request from 12.
        if (!shownMessageIds.contains(currentMessageId)) {
            shownMessageIds.add(currentMessageId)
        }
        syncLatestMessages()
        _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, null))
    }

    /**
     * Two chained requests on the io scheduler: prepare returns a file id, and submit sends the
     * text with it. A failed prepare becomes an error, so both requests share one error handler.
     */
    private fun submitUserSpeakFromButton(currentMessageId: Long, text: String) {
        ensurePendingUserChat(currentMessageId, text, 0)
        _isUploadingUserSpeak.value = true
        // Estimated duration: 100 ms per character
        val duration = text.length * 100
        val disposable = api.prepareUserSpeak(PrepareUserSpeakRequest(currentMessageId, text, duration))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { response ->
                if (response.isStatusOK && response.data != null) {
                    val fileId = response.data.fileId
                    api.submitUserSpeak(SubmitUserSpeakRequest(currentMessageId, text, fileId))
                } else {
                    // A failed prepare is turned into an AiRequestException carrying the code and
                    // whether that code is retryable. A code 2500 from prepare therefore arrives
                    // in the error handler rather than in the success handler.
                    val code = response.code
                    val retryable = USER_SPEAK_RETRYABLE_CODES.contains(code)
                    Observable.error<ApiResponse<SubmitUserSpeakData>>(
                        AiRequestException(response.msg ?: "\u51c6\u5907\u4e0a\u4f20\u5931\u8d25", code, retryable)
                    )
                }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ result ->
                val data = result.data
                // Here the submit step itself answered with a failure; the prepare step succeeded.
                if (!result.isStatusOK || data == null) {
                    val code = result.code
                    // Code 2500: drop the local user chat and resync with the server's messages
                    if (code == 2500) {
                        dropUserChatAndResync(currentMessageId)
                        return@subscribe
                    }
                    // Replace the "sending" placeholder with the user's text
                    val list = _currentList.value?.toMutableList() ?: mutableListOf()
                    // The user's text replaces the sending placeholder only if it is still shown;
                    // other text is left as it is.
                    val index = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == currentMessageId }
                    if (index >= 0) {
                        val userChat = list[index] as ChatMessage.UserChat
                        if (userChat.text == "\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u540e...") {
                            list[index] = userChat.copy(text = text)
                            _currentList.value = list.toList()
                        }
                    }
                    val retryable = USER_SPEAK_RETRYABLE_CODES.contains(code)
                    val defaultMsg = "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    if (retryable) {
                        if (userSpeakRetryDataCache[currentMessageId] == null) {
                            userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(text, 0, Uri.EMPTY)
                        }
                        updateUserChatRetryState(currentMessageId, true)
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, result.msg ?: defaultMsg))
                        return@subscribe
                    }
                    userSpeakRetryDataCache.remove(currentMessageId)
                    removeUserChatFromCurrentList(currentMessageId)
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, result.msg ?: defaultMsg))
                    return@subscribe
                }
                val message = data.message
                val messageId = message?.messageId ?: 0L
                val audioUrl = message?.audio?.url?.takeIf { it.isNotBlank() }
                val audioDuration = message?.audio?.duration ?: 0
                val currentIndex = _currentList.value?.indexOfFirst {
                    it is ChatMessage.UserChat && it.messageId == currentMessageId
                } ?: -1
                // The server assigned a new id, so the bubble is renamed in place.
                if (currentIndex >= 0 && messageId > 0L && messageId != currentMessageId) {
                    shownMessageIds.add(messageId)
                    updateUserChatMessageId(
                        currentMessageId,
                        messageId,
                        message?.text?.takeIf { it.isNotBlank() } ?: text,
                        audioUrl,
                        audioDuration,
                        message?.hidePlay == true,
                        message?.hideCopy == true
                    )
                } else {
                    val chatItem = message?.let { mapMessage(it) }
                    if (chatItem != null) {
                        appendChatItem(chatItem)
                    } else {
                        // When nothing could be mapped, the placeholder gets the server text, or
                        // the user's text, and keeps the current id when the server sent none. If
                        // the bubble no longer exists, updateUserChatMessageId adds one.
                        updateUserChatMessageId(
                            currentMessageId,
                            if (messageId > 0L) messageId else currentMessageId,
                            message?.text?.takeIf { it.isNotBlank() } ?: text,
                            audioUrl,
                            audioDuration,
                            message?.hidePlay == true,
                            message?.hideCopy == true
                        )
                    }
                }
                // The next action runs at once here, without the 100 ms delay used elsewhere. The
                // user turn is not reset first because handleNextAction overwrites it in every
                // branch.
                handleNextAction(data.nextAction)
                _userSpeakResult.value = ConsumableValue(UserSpeakResult(true, null))
            }, { e ->
                if (e is AiRequestException && e.code == USER_SPEAK_PREPARE_NEED_SYNC_CODE) {
                    dropUserChatAndResync(currentMessageId)
                    return@subscribe
                }
                // Replace the "sending" placeholder with the user's text
                val list = _currentList.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == currentMessageId }
                if (index >= 0) {
                    val userChat = list[index] as ChatMessage.UserChat
                    if (userChat.text == "\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u540e...") {
                        list[index] = userChat.copy(text = text)
                        _currentList.value = list.toList()
                    }
                }
                // Retryable failures keep the bubble and mark it for retry; non-retryable request
                // failures remove it.
                val retryable = (e is AiRequestException && e.retryable) ||
                    (e is RetryableException && e.retryable) || isNetworkRetryable(e)
                if (retryable) {
                    if (userSpeakRetryDataCache[currentMessageId] == null) {
                        userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(text, 0, Uri.EMPTY)
                    }
                    updateUserChatRetryState(currentMessageId, true)
                } else if (e is AiRequestException) {
                    userSpeakRetryDataCache.remove(currentMessageId)
                    removeUserChatFromCurrentList(currentMessageId)
                }
                _userSpeakResult.value = ConsumableValue(
                    UserSpeakResult(false, e.message ?: "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                )
            })
        compositeDisposable.add(disposable)
    }

    // AI 对话基础 ViewModel

    /**
     * 文本消息提交流程
     * 负责：UI更新、重试缓存管理、API调用
     *
     * @param messageId 消息ID（客户端自定义，用于重试时找到原消息）
     * @param text 文本内容（用于文本消息）
     */
    private fun submitUserSpeakInTextMode(messageId: Long, text: String) {

        // ========== 步骤1: UI 立即更新（文本消息立即显示） ==========
        ensurePendingUserChat(messageId, text, 0)
        // Set only after the placeholder is written.
        _isUploadingUserSpeak.value = true

        // ========== 步骤2: 提交到接口 ==========
        // 立即提交到接口（不需要音频文件）
        val disposable = api.submitUserSpeak(SubmitUserSpeakRequest(
            messageId = messageId,
            text = text,
            null
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // 上传结束
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ resp ->
                val data = resp.data
                // Success means an OK status and data. A missing message inside the data is still
                // treated as success.
                if (resp.isStatusOK() && data != null) {
                    // 提交成功

                    // 获取服务器返回的消息ID（真实消息ID）
                    val serverMessageId = data.message?.messageId ?: 0L

                    // 使用服务器返回的音频信息
                    val audioUrl = data.message?.audio?.url?.takeIf { it.isNotBlank() }
                    val audioDuration = data.message?.audio?.duration ?: 0

                    // 查找待提交消息的位置
                    val currentItems = _currentList.value
                    val pendingIndex = currentItems?.indexOfFirst {
                        it is ChatMessage.UserChat && it.messageId == messageId
                    } ?: -1

                    // Renaming is possible only when the placeholder still exists and the server
                    // sent a different positive id.
                    if (pendingIndex >= 0 && serverMessageId > 0 && serverMessageId != messageId) {
                        // 服务器返回了新的消息ID：更新本地消息

                        // 标记服务器返回的消息ID为已显示
                        shownMessageIds.add(serverMessageId)

                        // 服务器文本为空时使用本地文本
                        val textToUpdate = data.message?.text?.takeIf { it.isNotBlank() } ?: text

                        // 更新用户消息（显示服务器返回的真实数据）
                        updateUserChatMessageId(
                            messageId,
                            serverMessageId,
                            textToUpdate,
                            audioUrl,
                            audioDuration,
                            data.message?.hidePlay == true, data.message?.hideCopy == true
                        )
                    } else {
                        // 其他情况：优先使用 mapMessage 转换，否则手动处理
                        val mapped = data.message?.let { mapMessage(it) }
                        // A mapped user message replaces the bubble with the same id. A mapped AI
                        // message is appended.
                        if (mapped != null) {
                            // 使用 mapMessage 转换
                            appendChatItem(mapped)
                        } else {
                            // 兜底：手动处理
                            val textToUpdate =
                                data.message?.text?.takeIf { it.isNotBlank() } ?: text

                            // 更新消息文本
                            if (pendingIndex >= 0) {
                                val list = (_currentList.value?.toMutableList()) ?: mutableListOf()
                                if (pendingIndex in list.indices) {
                                    val item = list[pendingIndex] as? ChatMessage.UserChat
                                    if (item != null) {
                                        // 根据服务器返回的messageId情况决定如何更新

                                        if (serverMessageId > 0) {
                                            // 服务器返回了messageId
                                            if (serverMessageId == messageId) {
                                                // 情况2：不需要移动，就地更新消息（使用服务器返回的数据）

                                                // 将用户消息加入已显示列表
                                                shownMessageIds.add(serverMessageId)

                                                list[pendingIndex] = item.copy(
                                                    text = textToUpdate,
                                                    // 优先使用服务器返回的audioUrl
                                                    audioUrl = audioUrl ?: item.audioUrl,
                                                    // 使用服务器返回的duration（如果有）
                                                    audioDuration = if (audioDuration > 0) audioDuration else item.audioDuration,
                                                    // 使用接口返回的值
                                                    hidePlay = data.message?.hidePlay == true,
                                                    hideCopy = data.message?.hideCopy == true
                                                )
                                                _currentList.value = list.toList()
                                            } else {
                                                // 情况1：服务器返回了不同的messageId，需要更新为服务器的ID

                                                // 标记用户消息 ID 为已显示
                                                if (!shownMessageIds.contains(serverMessageId)) {
                                                    shownMessageIds.add(serverMessageId)
                                                }

                                                // 将本地消息ID更新为服务器返回的ID
                                                updateUserChatMessageId(
                                                    messageId,
                                                    serverMessageId,
                                                    textToUpdate,
                                                    audioUrl,
                                                    audioDuration,
                                                    data.message?.hidePlay == true,
                                                    data.message?.hideCopy == true
                                                )
                                            }
                                        } else {
                                            // 情况3：服务器未返回有效messageId，直接就地更新

                                            // 标记用户消息 ID 为已显示
                                            shownMessageIds.add(messageId)

                                            list[pendingIndex] = item.copy(
                                                text = textToUpdate,
                                                audioUrl = audioUrl ?: item.audioUrl,
                                                audioDuration = if (audioDuration > 0) audioDuration else item.audioDuration,
                                                hidePlay = data.message?.hidePlay == true,
                                                hideCopy = data.message?.hideCopy == true
                                            )
                                            _currentList.value = list.toList()
                                        }
                                    }
                                }
                            } else {
                                // 没有找到待提交的消息，重新添加用户消息
                                if (serverMessageId > 0) {
                                    // 标记服务器返回的消息ID为已显示
                                    if (!shownMessageIds.contains(serverMessageId)) {
                                        shownMessageIds.add(serverMessageId)
                                    }
                                } else {
                                    // 标记客户端messageId为已显示
                                    shownMessageIds.add(messageId)
                                }
                                addUserChat(
                                    if (serverMessageId > 0) serverMessageId else messageId,
                                    textToUpdate,
                                    audioUrl,
                                    audioDuration
                                )
                            }
                        }
                    }

                    // 提交成功，通知 Fragment 更新 UI
                    _userSpeakResult.value = ConsumableValue(
                        UserSpeakResult(success = true, message = null)
                    )

                    // 清除待提交消息状态
                    pendingUserSpeakMessageIdInternal = 0L
                    // Both the field and the LiveData are cleared before the next action may open
                    // a new user turn 100 ms later.
                    _pendingUserSpeakMessageId.value = 0L

                    // 延迟100ms再处理nextAction
                    mainHandler.postDelayed({
                        // 处理 nextAction
                        handleNextAction(data.nextAction)
                    }, 100)

                } else {
                    // 接口错误码2500的特殊处理
                    if (resp.code == 2500) {
                        // 删除消息，即使消息被删除，其ID仍标记为已显示，
                        // 这样 syncLatestMessages 才能从正确的位置继续同步；通知 UI 提交失败
                        dropUserChatAndResync(messageId)
                        return@subscribe
                    }

                    // 接口错误（直接处理，不抛异常）
                    val errorCode = resp.code
                    if (USER_SPEAK_RETRYABLE_CODES.contains(errorCode)) {
                        // 可重试错误 - 修改消息状态为失败

                        // 确保重试数据存在（如果不存在则创建）
                        if (userSpeakRetryDataCache[messageId] == null) {
                            userSpeakRetryDataCache[messageId] = UserSpeakRetryData(
                                text = text,
                                durationMs = 0,
                                fileUri = Uri.EMPTY
                            )
                        }

                        // 更新消息状态为发送失败（显示失败图标和红色提示）
                        updateUserChatRetryState(messageId, true)

                        // 通知 Fragment 更新 UI（传递错误信息）
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = resp.msg ?: "提交失败，请稍后重试"
                            )
                        )

                    } else {
                        // 不可重试错误，删除消息
                        // 清除缓存数据
                        userSpeakRetryDataCache.remove(messageId)

                        removeUserChatFromCurrentList(messageId)

                        // 通知 Fragment 更新 UI（传递错误信息）
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = resp.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                }
            }, { throwable ->
                // 异常错误（网络错误等，抛出异常）

                val isRetryable = (throwable as? RetryableException)?.retryable == true ||
                isNetworkRetryable(throwable)

                // A retryable error keeps the placeholder text and sets the retry flag;
                // retryUserSpeak can resend only if a cache entry exists.
                if (isRetryable) {
                    // 可重试错误 - 修改消息状态为失败
                    updateUserChatRetryState(messageId, true)
                } else {
                    // 不可重试错误，恢复消息原文本
                    val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                    val messageIndex = currentList.indexOfFirst {
                        it is ChatMessage.UserChat && it.messageId == messageId
                    }
                    if (messageIndex >= 0) {
                        val currentItem = currentList[messageIndex] as ChatMessage.UserChat
                        if (currentItem.text == "发送中，请稍后...") {
                            currentList[messageIndex] = currentItem.copy(text = text)
                            _currentList.value = currentList.toList()
                        }
                    }
                }

                // 通知 Fragment 更新 UI（传递错误信息）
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
     * 同步消息（从最新消息继续）
     * 当用户提交失败后，从当前已显示的最大 messageId 继续同步
     */
    private fun syncLatestMessages() {
        // 获取当前已显示的最大 messageId
        val maxMessageId = shownMessageIds.maxOrNull() ?: 0L

        // The cursor is the largest shown id, or 0 when nothing is shown, so the server returns
        // what follows it.
        val disposable = api.syncMessage(maxMessageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val data = resp.data
                if (resp.isStatusOK() && data != null) {
                    // Sorted by id so the new bubbles are appended in server order.
                    val list = (data.messages ?: emptyList())
                        .sortedBy { it.messageId }
                    val nextAction = data.nextAction

                    // 有消息时优先追加消息
                    if (list.isNotEmpty()) {
                        // mapMessages drops ids that are already shown, so a sync that overlaps
                        // the screen adds nothing twice.
                        mapMessages(list).forEach {
                            appendChatItem(it)
                        }

                        // 处理nextAction
                        handleNextAction(nextAction)
                    } else if (nextAction != null && nextAction.messageId > maxMessageId && nextAction.type == 1) {
                        // 没有真实消息，处理自动播放的nextAction（AI消息，type=1）
                        fetchAiSpeakMessage(nextAction.messageId, source = PlayMode.AUTO)
                    } else {
                        // 否则直接处理 nextAction
                        handleNextAction(nextAction)
                    }
                }
            }, {
                // 同步失败时忽略
            })
        compositeDisposable.add(disposable)
    }

    private fun updateAdviceInlineForExistingMessage(
        messageId: Long,
        inlineAdvice: AdviceInline?,
        listedAdvice: AdviceListed?,
        audioUrl: String?,
        audioDuration: Int
    ) {
        // Ids of 0 or less never match a bubble.
        if (messageId <= 0) return


        val adviceInline = mapAdviceInline(inlineAdvice)
        val adviceListed = mapAdviceListed(listedAdvice)
        val current = _currentList.value?.toMutableList()

        if (current != null) {
            val index = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val old = current[index] as ChatMessage.AiChat
                // A blank url or a duration of 0 keeps the bubble's value, and null advice keeps
                // its old advice.
                val finalAudioUrl = if (audioUrl.isNullOrBlank()) old.audioUrl else audioUrl
                val finalAudioDuration = if (audioDuration > 0) audioDuration else old.audioDuration
                val finalInline = adviceInline ?: old.adviceInline
                val finalListed = adviceListed ?: old.adviceListed
                // Compared against the freshly mapped advice, so a reply without advice counts as
                // a change when the bubble has advice.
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

        // Reached when the current list has no such AI bubble or nothing changed there; the
        // history copy is then updated instead.
        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (index >= 0) {
            val old = history[index] as ChatMessage.AiChat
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

    /**
     * The current list is searched first and history only when the id is not there. The generating
     * flag is refreshed on both paths, even without a change.
     */
    private fun updateAiChatStreamingState(messageId: Long, isStreaming: Boolean) {
        if (messageId <= 0) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = current[idx] as ChatMessage.AiChat
                if (old.isStreaming != isStreaming) {
                    current[idx] = old.copy(isStreaming = isStreaming, silent = old.silent)
                    _currentList.value = current.toList()
                }
                refreshGeneratingState()
                return
            }
        }
        val history = _historyList.value?.toMutableList()
        if (history != null) {
            val idx = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = history[idx] as ChatMessage.AiChat
                if (old.isStreaming != isStreaming) {
                    history[idx] = old.copy(isStreaming = isStreaming, silent = old.silent)
                    _historyList.value = history.toList()
                }
            }
        }
        refreshGeneratingState()
    }

    private fun updateAiChatStreamingText(messageId: Long, narration: String, isStreaming: Boolean) {
        if (messageId <= 0) return
        // Empty text is ignored, so an empty streaming bubble is not emitted again without a
        // change.
        if (narration.isEmpty()) return
        val current = _currentList.value?.toMutableList()
        if (current != null) {
            val idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val old = current[idx] as ChatMessage.AiChat
                if (old.text != narration) {
                    current[idx] = old.copy(text = narration, silent = old.silent)
                    _currentList.value = current.toList()
                }
                return
            }
        }
        val history = _historyList.value?.toMutableList() ?: return
        val idx = history.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
        if (idx >= 0) {
            val old = history[idx] as ChatMessage.AiChat
            if (old.text != narration) {
                history[idx] = old.copy(text = narration, silent = old.silent)
                _historyList.value = history.toList()
            }
        }
    }

    /**
     * Renames a user bubble in place, keeping its position in the list. When no bubble has the old
     * id, a new one is added with the new id.
     */
    private fun updateUserChatMessageId(
        oldMessageId: Long,
        newMessageId: Long,
        content: String,
        audioUrl: String? = null,
        audioDuration: Int = 0,
        hidePlay: Boolean = false,
        hideCopy: Boolean = false
    ) {
        // Both ids must be positive; otherwise nothing changes.
        if (oldMessageId <= 0 || newMessageId <= 0) return
        val current = _currentList.value?.toMutableList() ?: mutableListOf()

        val oldIdx = current.indexOfFirst { it is ChatMessage.UserChat && it.messageId == oldMessageId }
        if (oldIdx >= 0) {
            val old = current[oldIdx] as ChatMessage.UserChat
            // A null url keeps the old url, and a duration of 0 keeps the old duration. hidePlay
            // and hideCopy are always replaced.
            val nextUrl = audioUrl ?: old.audioUrl
            val nextDuration = if (audioDuration > 0) audioDuration else old.audioDuration
            current[oldIdx] = old.copy(
                messageId = newMessageId,
                text = content,
                audioUrl = nextUrl,
                audioDuration = nextDuration,
                hidePlay = hidePlay,
                hideCopy = hideCopy
            )
            _currentList.value = current.toList()
            return
        }
        addUserChat(newMessageId, content, audioUrl, audioDuration, hidePlay, hideCopy)
    }

    private fun updateUserChatRetryState(messageId: Long, needRetry: Boolean) {
        if (messageId <= 0) return
        // History is searched only when no bubble with the id exists in the current list.
        val updatedInCurrent = updateUserChatRetryStateInList(_currentList, messageId, needRetry)
        if (!updatedInCurrent) {
            updateUserChatRetryStateInList(_historyList, messageId, needRetry)
        }
    }

    private fun updateUserChatRetryStateInList(
        data: MutableLiveData<List<ChatMessage>>,
        messageId: Long,
        needRetry: Boolean
    ): Boolean {
        val current = data.value?.toMutableList() ?: return false
        val idx = current.indexOfFirst { it is ChatMessage.UserChat && it.messageId == messageId }
        if (idx >= 0) {
            val old = current[idx] as ChatMessage.UserChat
            // A match returns true even without a change, so history is not searched for the same
            // id.
            if (old.needRetry == needRetry) return true
            current[idx] = old.copy(needRetry = needRetry)
            data.value = current.toList()
            return true
        }
        return false
    }

    // ==================== 消息添加方法 ====================

    private fun upsertCurrentAiChat(chat: ChatMessage.AiChat) {
        // Inserts an AI bubble, or replaces the one with the same id. The new chat wins except for
        // audio and silence: a blank url or a duration of 0 keeps the old value, and silent stays
        // true once set. For example, an old silent of true with a new false stays true, and a new
        // null keeps the old value.
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        val idx = current.indexOfFirst { it is ChatMessage.AiChat && it.messageId == chat.messageId }
        if (idx >= 0) {
            val old = current[idx] as ChatMessage.AiChat
            val audioUrl = when {
                chat.audioUrl?.isNotBlank() == true -> chat.audioUrl
                else -> old.audioUrl
            }
            val audioDuration = if (chat.audioDuration > 0) chat.audioDuration else old.audioDuration
            // 一旦已静默，保持静默
            val silent = if (old.silent == true) true else chat.silent ?: old.silent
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

    /**
     * Ids of 0 or less never match, so such bubbles are always appended. Positive ids replace the
     * first user bubble with the same id.
     */
    private fun upsertCurrentUserChat(chat: ChatMessage.UserChat) {
        val current = _currentList.value?.toMutableList() ?: mutableListOf()
        val idx = if (chat.messageId > 0) {
            current.indexOfFirst { it is ChatMessage.UserChat && it.messageId == chat.messageId }
        } else -1
        if (idx >= 0) {
            current[idx] = chat
        } else {
            current.add(chat)
        }
        _currentList.value = current.toList()
    }

    /**
     * Always upserts, so calling it with an id that is already shown replaces that user bubble.
     */
    fun addUserChat(
        messageId: Long,
        text: String,
        audioUrl: String? = null,
        audioDuration: Int = 0,
        hidePlay: Boolean = false,
        hideCopy: Boolean = false
    ) {
        upsertCurrentUserChat(
            ChatMessage.UserChat(
                messageId = messageId,
                name = userDisplayName,
                text = text,
                audioUrl = audioUrl,
                audioDuration = audioDuration,
                hidePlay = hidePlay,
                hideCopy = hideCopy
            )
        )
    }

    /** Called before a recognized text is sent. This view model keeps no role preset, so there is nothing to apply. */
    fun applyRolePresetIfNeeded() {
    }

    /**
     * Removes inline advice from the AI bubble in both lists, since the same id may appear in
     * either.
     */
    fun clearAdviceInlineForMessage(messageId: Long) {
        if (messageId <= 0L) {
            return
        }
        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val message = list[index] as ChatMessage.AiChat
                if (message.adviceInline != null) {
                    list[index] = message.copy(adviceInline = null, silent = message.silent)
                    _currentList.value = list.toList()
                }
            }
        }
        _historyList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val message = list[index] as ChatMessage.AiChat
                if (message.adviceInline != null) {
                    list[index] = message.copy(adviceInline = null, silent = message.silent)
                    _historyList.value = list.toList()
                }
            }
        }
    }

    fun exitTrain() {
        // The largest shown id, or null when none is shown. The result and any error are ignored.
        val lastMessageId = shownMessageIds.maxOrNull()?.takeIf { it > 0 }
        val exitDisposable = api
            .exitTrain(lastMessageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        compositeDisposable.add(exitDisposable)
    }

    fun fetchAiExplanation(forceRefresh: Boolean = false) {
        // While a load is running, further calls are ignored, even with forceRefresh.
        if (aiExplanationJob?.isActive == true) {
            return
        }
        aiExplanationJob = viewModelScope.launch {
            // Idle is emitted before the load, so observers can reset their view.
            _aiExplanationState.value = ConsumableValue(AiResult.Idle)
            try {
                val result: AiExplanationDeclaration = withContext(Dispatchers.IO) {
                    aiExplanationRepository.fetchAiExplanation(forceRefresh)
                }
                _aiExplanationState.value = ConsumableValue(AiResult.Success(result))
            } catch (e: Exception) {
                _aiExplanationState.value = ConsumableValue(
                    AiResult.Failure(e.message ?: "获取说明失败")
                )
            }
        }
    }

    /**
     * Fetches only the audio of one message, apart from the list flow. On success it updates that
     * bubble through applyAiAudioToChat and reports the url; blank audio and failures are reported
     * with a message.
     */
    fun fetchAiSpeakAudio(messageId: Long) {
        if (messageId <= 0L) {
            _aiSpeechAudioResult.value = ConsumableValue(
                AiSpeechAudioResult(messageId = messageId, success = false, audioUrl = null, message = "音频信息异常")
            )
            return
        }
        val getSpeakDisposable = api.getAiSpeakMessage(messageId, autoPlayEnabled)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                val message = data?.message
                if (response.isStatusOK && message != null) {
                    val audioUrl = message.audio?.url
                    if (!audioUrl.isNullOrBlank()) {
                        this@BaseAiConversationViewModel.applyAiAudioToChat(message)
                        _aiSpeechAudioResult.value = ConsumableValue(
                            AiSpeechAudioResult(messageId = messageId, success = true, audioUrl = audioUrl, message = null)
                        )
                    } else {
                        _aiSpeechAudioResult.value = ConsumableValue(
                            AiSpeechAudioResult(messageId = messageId, success = false, audioUrl = null, message = "暂无音频")
                        )
                    }
                } else {
                    _aiSpeechAudioResult.value = ConsumableValue(
                        AiSpeechAudioResult(messageId = messageId, success = false, audioUrl = null, message = response.msg ?: "获取音频失败")
                    )
                }
            }, { throwable ->
                _aiSpeechAudioResult.value = ConsumableValue(
                    AiSpeechAudioResult(messageId = messageId, success = false, audioUrl = null, message = throwable.message ?: "获取音频失败")
                )
            })
        compositeDisposable.add(getSpeakDisposable)
    }

    fun fetchStreamingAudio(token: String) {
        if (token.isBlank()) return
        // The response body is closed without being read, and errors are ignored.
        val audioDisposable = api.downloadAudio(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ body -> body.close() }, { })
        compositeDisposable.add(audioDisposable)
    }

    /**
     * Starts a message's text stream once no other message is typing or streaming, retrying every
     * 40 ms until then.
     */
    fun fetchStreamingText(messageId: Long) {
        if (messageId <= 0L) return
        // An id that has auto-played and has no playback record has finished typing or was
        // stopped, so it is not streamed again.
        if (messageId in this.playedStreamingAudioMessageIds && this.streamingAutoPlayInfo[messageId] == null) return
        // A parked message gets its stream when checkAndDisplayPendingMessage shows it.
        if (this.pendingMessageDataToDisplay?.message?.messageId == messageId) return
        // Another message is still being typed out or streamed: retry this one shortly.
        val hasTyping = this.streamingTypingRunnables.keys.any { it != messageId }
        val hasOtherStreaming = this.streamingTextBuffer.keys.any { it != messageId && it !in this.streamingServerCompletedIds }
        if (!hasTyping && !hasOtherStreaming) {
            fetchStreamingTextInternal(messageId)
        } else {
            mainHandler.postDelayed({
                this@BaseAiConversationViewModel.fetchStreamingText(messageId)
            }, 40L)
        }
    }

    /**
     * True while any message is typing, has an unfinished buffer, or has a bubble flagged as
     * streaming in either list. The submit entry points refuse input while it is true.
     */
    fun isAnyAiMessageStreaming(): Boolean {
        if (this.streamingTypingRunnables.isNotEmpty()) return true
        if (this.streamingTextBuffer.keys.any { it !in this.streamingServerCompletedIds }) return true
        if (this._currentList.value?.any { it is ChatMessage.AiChat && it.isStreaming } == true) return true
        if (this._historyList.value?.any { it is ChatMessage.AiChat && it.isStreaming } == true) return true
        return false
    }

    /**
     * Hands the voice files of a history question to [callback]. No API in this view model serves
     * them, so both are empty and the caller falls back to the item's own voiceUrl.
     */
    fun onGetVoiceFile(item: AiQuestionHistoryBean, callback: (BaseAiConversationActivity.VoiceFileUrl) -> Unit) {
        callback(BaseAiConversationActivity.VoiceFileUrl())
    }

    fun onAudioPlaybackComplete() {
        // Fetches the stored action's message, whatever the action type.
        pendingNextActionForAudioPlayback?.let { nextAction ->
            pendingNextActionForAudioPlayback = null
            fetchAiSpeakMessage(nextAction.messageId, source = PlayMode.AUTO)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelNextActionTimeout()
        // Removes every posted runnable: typing ticks, retries, deferred stream starts and
        // timeouts.
        mainHandler.removeCallbacksAndMessages(null)
        // Disposes every subscription, including the text streams, which are also kept in
        // streamingTextDisposables.
        compositeDisposable.clear()
        aiExplanationJob?.cancel()
        for (runnable in this.streamingTypingRunnables.values) {
            mainHandler.removeCallbacks(runnable)
        }
        this.streamingTypingRunnables.clear()
        this.streamingTextBuffer.clear()
        this.streamingDisplayIndex.clear()
        this.streamingServerCompletedIds.clear()
        this.streamingAutoPlayInfo.clear()
        this.playedStreamingAudioMessageIds.clear()
        this.streamingTextDisposables.values.forEach { it.dispose() }
        this.streamingTextDisposables.clear()
    }

    // 重试
    // ==========================================================================

    /**
     * 重试 AI 消息获取
     */
    fun retryAiSpeak(messageId: Long) {
        // Ids of 0 or less are ignored.
        if (messageId <= 0) {
            return
        }

        // 清除错误提示消息的 needRetry 标记，然后重新请求
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val index = currentList.indexOfFirst { it is ChatMessage.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val aiChat = currentList[index] as ChatMessage.AiChat
                // The retry flag is cleared before the request. fetchAiSpeakMessage sends a
                // request only when the bubble is missing or still shows the generating
                // placeholder.
                if (aiChat.needRetry) {
                    currentList[index] = aiChat.copy(needRetry = false, silent = aiChat.silent)
                    _currentList.value = currentList.toList()
                }
            }
        }

        // 请求消息
        fetchAiSpeakMessage(messageId, 0, PlayMode.MANUAL)
    }

    /** 重试用户发言 */
    fun retryUserSpeak(messageId: Long) {
        // Resends a failed user reply from its cached data. A cached file id goes through
        // submitUserSpeakDirectly; data without a recording, when text mode is off, goes through
        // the button path; anything else goes through submitUserSpeak. The user turn is reopened
        // for the id before resending.
        val retryData = userSpeakRetryDataCache[messageId]

        if (retryData == null) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "重试数据不存在"))
            return
        }

        pendingUserSpeakMessageIdInternal = messageId
        _pendingUserSpeakMessageId.value = messageId

        // The retry flag is cleared first so the bubble no longer shows the failure while sending.
        updateUserChatRetryState(messageId, false)

        val transcript = retryData.fileId
        if (!transcript.isNullOrBlank()) {
            submitUserSpeakDirectly(messageId, retryData.text, transcript)
        } else if (retryData.durationMs <= 0 && !textModeEnabled) {
            // Retry data without a recording is resubmitted through the button path.
            submitUserSpeakFromButton(messageId, retryData.text)
        } else {
            // submitUserSpeak re-checks the streaming, upload and turn guards. In text mode it
            // sends only the text.
            submitUserSpeak(retryData.text, retryData.durationMs, retryData.fileUri)
        }
    }

    /** 传入 null 时立即执行已暂存的动作；否则暂存该动作，待音频播放结束后执行。 */
    fun setPendingNextActionForAudioPlayback(nextAction: AiSpeakNextAction?) {
        if (nextAction == null) {
            val pending = pendingNextActionForAudioPlayback
            if (pending != null) {
                pendingNextActionForAudioPlayback = null
                // The stored action's message is fetched whatever the action type.
                fetchAiSpeakMessage(pending.messageId, source = PlayMode.AUTO)
            }
            return
        }

        pendingNextActionForAudioPlayback = nextAction
    }

    // 生命周期
    // ==========================================================================

    /**
     * 开始训练。
     *
     * 请求成功后初始化 AI 角色和用户的展示名称，再映射历史消息与当前消息。
     */
    fun startTrain(clientId: Int) {
        // Starts a session. On success it sets the display names and text mode, resets
        // deduplication and retry data, maps history and current messages, and runs the first next
        // action.
        val disposable = api.startTrain(clientId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val data = response.data
                    if (response.isStatusOK && data != null) {
                        // A blank or missing name falls back to the default label.
                        aiDisplayName = data.aiInfo?.name?.takeIf { it.isNotBlank() } ?: "AI"
                        userDisplayName = data.userInfo?.name?.takeIf { it.isNotBlank() } ?: "我"
                        textModeEnabled = data.textModeEnabled
                        // Cleared before mapping, so the mapping below decides which ids count as
                        // shown.
                        shownMessageIds.clear()
                        userSpeakRetryDataCache.clear()
                        _startTrainData.value = data
                        // History is sorted by id; current messages keep server order.
                        val historyMessages = data.historyMessages?.sortedBy { it.messageId } ?: emptyList()
                        // History is mapped first, so a current message with an id already in
                        // history is dropped from the current list.
                        val historyItems = mapMessages(historyMessages)
                        val currentItems = mapMessages(data.currentMessages)
                        _historyList.value = historyItems
                        _currentList.value = currentItems
                        handleNextAction(data.nextAction)
                    }
                },
                {
                    // Only a request error clears the data; a non-OK response leaves the previous
                    // value.
                    _startTrainData.value = null
                },
            )
        compositeDisposable.add(disposable)
    }

    /**
     * 停止生成。
     *
     * 请求停止当前流式生成；服务端返回最终内容后，客户端停止打字机字符追加并以最终内容刷新消息：
     * - 延迟展示动作不再需要执行，直接丢弃
     * - 清理当前流式消息的全部资源
     */
    fun stopGeneration() {
        // 0 means nothing is generating, and no request is sent.
        val messageId = getGeneratingMessageId()
        if (messageId <= 0) return

        val disposable = api.stopAiSpeak(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        val disposable2 = disposable
            .subscribe(
                {
                    val responseData = it.data
                    val messageData = responseData?.message
                    if (it.isStatusOK && responseData != null && messageData != null) {
                        // A message that finished before the reply arrived is left as typed, and
                        // no result is emitted.
                        if (!isMessageStillGenerating(messageId)) {
                            return@subscribe
                        }

                        // 丢弃延迟展示动作：流式生成已被中断，后续动作不再需要执行
                        pendingNextActionForStreaming = null

                        // 清理流式状态
                        currentStreamingMessageId = 0
                        // Parked actions and the parked message are dropped, so nothing queued
                        // during the stream runs after the stop.
                        pendingNextActionForAudioPlayback = null

                        // 取消流式订阅和打字机定时器
                        pendingMessageDataToDisplay = null
                        // Disposing the stream and unposting the typing runnable stop further text
                        // from arriving after the final content is shown.
                        streamingTextDisposables.remove(messageId)?.let { d -> if (!d.isDisposed) d.dispose() }
                        streamingTypingRunnables.remove(messageId)?.let { mainHandler.removeCallbacks(it) }
                        streamingTextBuffer.remove(messageId)
                        streamingDisplayIndex.remove(messageId)
                        streamingServerCompletedIds.remove(messageId)
                        streamingAutoPlayInfo.remove(messageId)

                        val audio = messageData.audio
                        val finalAudioUrl = audio?.url?.takeIf { url -> url.isNotBlank() }
                        val finalAudioDuration = audio?.duration ?: 0

                        // The server's final text replaces whatever was typed. upsertCurrentAiChat
                        // then keeps an earlier url or duration when the final ones are missing,
                        // and keeps silent once true.
                        val finalChat = ChatMessage.AiChat(
                            messageId = messageId,
                            name = aiDisplayName,
                            text = messageData.text ?: "",
                            audioUrl = finalAudioUrl,
                            audioDuration = finalAudioDuration,
                            hidePlay = messageData.hidePlay == true,
                            hideCopy = messageData.hideCopy == true,
                            adviceListed = mapAdviceListed(messageData.adviceListed),
                            adviceInline = mapAdviceInline(messageData.adviceInline),
                            isStreaming = false,
                            silent = messageData.silent,
                        )
                        upsertCurrentAiChat(finalChat)
                        // The bubble is already non-streaming after the upsert, so this only
                        // refreshes the generating flag.
                        updateAiChatStreamingState(messageId, false)

                        _stopGenerationResult.value = ConsumableValue(true)

                        // 处理 next_action
                        handleNextAction(responseData.nextAction)
                    } else {
                        _stopGenerationResult.value = ConsumableValue(false)
                    }
                },
                {
                    _stopGenerationResult.value = ConsumableValue(false)
                },
            )
        compositeDisposable.add(disposable2)
    }

    fun submitAdviceText(sendText: String) {
        // The checks run in this order: blank text, streaming, upload in progress, and finally
        // whether it is the user's turn. The first that fails decides the message.
        if (sendText.isBlank()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "发送内容为空"))
            return
        }
        if (isAnyAiMessageStreaming()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        if (_isUploadingUserSpeak.value == true) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        val messageId = pendingUserSpeakMessageIdInternal
        if (messageId <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "当前不需要发言"))
            return
        }
        // Advice text is always sent as plain text, whatever textModeEnabled is.
        submitUserSpeakInTextMode(messageId, sendText)
    }

    // 发言路由
    // ==========================================================================

    fun submitTextFromButton(text: String) {
        if (text.isBlank()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "发送内容为空"))
            return
        }
        if (isAnyAiMessageStreaming()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        if (_isUploadingUserSpeak.value == true) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        val messageId = pendingUserSpeakMessageIdInternal
        if (messageId <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "当前不需要发言"))
            return
        }
        // Outside text mode, the text goes through prepare and submit without a recorded file.
        if (textModeEnabled) {
            // 文本模式：纯文本提交
            submitUserSpeakInTextMode(messageId, text)
        } else {
            // 按钮模式：音频模拟提交
            submitUserSpeakFromButton(messageId, text)
        }
    }

    /**
     * Submits a recorded reply: after the guards, a sending bubble is shown, retry data is cached,
     * prepare runs, UploadSpeakMapper turns its response into the submit call, and the result
     * updates the bubble and opens the next action. In text mode only the text is sent, and the
     * duration and file are not checked.
     */
    fun submitUserSpeak(text: String, durationMs: Int, fileUri: Uri) {
        // AI消息流式传输中，禁止提交用户发言
        if (isAnyAiMessageStreaming()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(success = false, message = "内容生成中，请稍后再试"))
            return
        }

        // 正在上传中禁止重复提交
        if (_isUploadingUserSpeak.value == true) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, message = "内容生成中，请稍后再试"))
            return
        }

        val currentMessageId = pendingUserSpeakMessageIdInternal
        // 校验：当前节点是否需要用户发言
        if (currentMessageId <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, message = "当前不需要发言"))
            return
        }

        if (text.isBlank()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, message = "未识别到有效语音，请重试"))
            return
        }

        if (textModeEnabled) {
            submitUserSpeakInTextMode(currentMessageId, text)
            return
        }

        // 时长非法
        if (durationMs <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, message = "录音时长异常，请重试"))
            return
        }

        // Cancelled before the file check, so a missing path also ends the pending timeout.
        cancelNextActionTimeout()

        val path = fileUri.path
        // A Uri without a path, such as an opaque one, is rejected before anything is shown.
        if (path.isNullOrEmpty()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "音频文件不存在，请重试"
                )
            )
            return
        }

        val file = File(path)
        val fileName = file.name

        // 用户输入立即显示
        ensurePendingUserChat(currentMessageId, text, durationMs)

        // 缓存重试数据
        userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
            text = text,
            durationMs = durationMs,
            fileUri = fileUri
        )

        _isUploadingUserSpeak.value = true

        compositeDisposable.add(
            api.prepareUserSpeak(PrepareUserSpeakRequest(currentMessageId, text, durationMs))
                .subscribeOn(Schedulers.io())
                .flatMap { resp ->
                    // 上传文件到存储
                    UploadSpeakMapper(fileName, fileUri, this@BaseAiConversationViewModel, currentMessageId, text)
                        .invoke(resp)

                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    _isUploadingUserSpeak.value = false
                }
                .subscribe(
                    { response ->
                        val data = response.data
                        // ---------- 1. 业务层校验 ----------
                        if (!response.isStatusOK || data == null) {
                            // 错误码 2500：移除本次聊天记录，并拉取最新消息列表
                            if (response.code == 2500) {
                                // 先移除本次的聊天记录
                                removeUserChatFromCurrentList(currentMessageId)
                                userSpeakRetryDataCache.remove(currentMessageId)
                                pendingUserSpeakMessageIdInternal = 0L
                                _pendingUserSpeakMessageId.value = 0L
                                // Recorded even though the bubble is removed, so the sync starts
                                // after this turn.
                                shownMessageIds.add(currentMessageId)
                                // 拉取最新消息列表，确保后续节点的消息能被及时展示
                                syncLatestMessages()
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, message = null))
                                return@subscribe
                            }

                            val retryableServerError =
                                response.code in USER_SPEAK_RETRYABLE_CODES
                            val businessError = response.msg ?: "提交失败，请稍后重试"

                            // A retryable code keeps the bubble with the retry flag, while other
                            // codes remove it and its retry data.
                            if (retryableServerError) {
                                // 服务端错误：缓存重试数据，聊天记录保留，按钮切换为重试
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        durationMs = durationMs,
                                        fileUri = fileUri
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, message = businessError))
                            } else {
                                // 不可重试的错误：主动移除分配了 messageId 的聊天项（不替换文本）
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, message = businessError))
                            }
                            return@subscribe
                        }

                        // ---------- 成功：把后端返回的消息写入 currentList ----------
                        val returnedMsg = data.message
                        val returnedMessageId = returnedMsg?.messageId ?: 0L
                        val returnedAudioUrl = returnedMsg?.audio?.url?.takeIf { !it.isNullOrBlank() }
                        val returnedAudioDuration = returnedMsg?.audio?.duration ?: 0
                        val returnedText = returnedMsg?.text?.takeIf { it.isNotBlank() } ?: text
                        val returnedHidePlay = returnedMsg?.hidePlay ?: false
                        val returnedHideCopy = returnedMsg?.hideCopy ?: false

                        // 查找占位符：用本地的 messageId 定位
                        val placeholderIndex = _currentList.value?.indexOfFirst { it is ChatMessage.UserChat && it.messageId == currentMessageId } ?: -1

                        // The server assigned a new id, so the placeholder is renamed in place.
                        if (placeholderIndex >= 0 && returnedMessageId > 0 && returnedMessageId != currentMessageId) {
                            // 服务端分配了新 id：更新占位项的 messageId
                            shownMessageIds.add(returnedMessageId)
                            updateUserChatMessageId(
                                oldMessageId = currentMessageId,
                                newMessageId = returnedMessageId,
                                content = returnedText,
                                audioUrl = returnedAudioUrl,
                                audioDuration = returnedAudioDuration,
                                hidePlay = returnedHidePlay,
                                hideCopy = returnedHideCopy
                            )
                        } else {
                            // 可能为占位符尚未插入，或 updateUserChatMessageId 无效；尝试直接替换或追加
                            val newMsg = returnedMsg?.let { message ->
                                mapMessage(message)
                            }

                            // A mapped message replaces the bubble with the same id, or is
                            // appended.
                            if (newMsg != null) {
                                // 直接追加服务端用户消息（不依赖替换占位符）
                                appendChatItem(newMsg)
                            } else if (placeholderIndex >= 0) {
                                // no returned message but placeholder exists: update placeholder in place
                                val list = _currentList.value?.toMutableList() ?: mutableListOf()
                                if (placeholderIndex < list.size) {
                                    val existing = list[placeholderIndex] as? ChatMessage.UserChat
                                    if (existing != null) {
                                        if (returnedMessageId > 0) {
                                            // returnedMessageId 等于原 id 时仅更新内容
                                            if (returnedMessageId == currentMessageId) {
                                                shownMessageIds.add(returnedMessageId)
                                                list[placeholderIndex] = existing.copy(
                                                    text = returnedText,
                                                    audioUrl = returnedAudioUrl ?: existing.audioUrl,
                                                    audioDuration = if (returnedAudioDuration > 0) returnedAudioDuration else existing.audioDuration,
                                                    hidePlay = returnedHidePlay,
                                                    hideCopy = returnedHideCopy
                                                )
                                                _currentList.value = list.toList()
                                            } else {
                                                // returnedMessageId > 0 but 不等于 messageId -> treat as assigned id
                                                if (!shownMessageIds.contains(returnedMessageId)) {
                                                    shownMessageIds.add(returnedMessageId)
                                                }
                                                updateUserChatMessageId(
                                                    oldMessageId = currentMessageId,
                                                    newMessageId = returnedMessageId,
                                                    content = returnedText,
                                                    audioUrl = returnedAudioUrl,
                                                    audioDuration = returnedAudioDuration,
                                                    hidePlay = returnedHidePlay,
                                                    hideCopy = returnedHideCopy
                                                )
                                            }
                                        } else {
                                            // no assigned id: update placeholder with new content but keep UI key as messageId
                                            shownMessageIds.add(currentMessageId)
                                            list[placeholderIndex] = existing.copy(
                                                text = returnedText,
                                                audioUrl = returnedAudioUrl ?: existing.audioUrl,
                                                audioDuration = if (returnedAudioDuration > 0) returnedAudioDuration else existing.audioDuration,
                                                hidePlay = returnedHidePlay,
                                                hideCopy = returnedHideCopy
                                            )
                                            _currentList.value = list.toList()
                                        }
                                    }
                                }
                            } else {
                                if (returnedMessageId > 0) {
                                    if (!shownMessageIds.contains(returnedMessageId)) {
                                        shownMessageIds.add(returnedMessageId)
                                    }
                                } else {
                                    shownMessageIds.add(currentMessageId)
                                }
                                // 没有占位项也没返回消息：追加一个新的 UserChat
                                val keyToUse = if (returnedMessageId > 0) returnedMessageId else currentMessageId
                                addUserChat(
                                    messageId = keyToUse,
                                    text = returnedText,
                                    audioUrl = returnedAudioUrl,
                                    audioDuration = returnedAudioDuration
                                )
                            }
                        }

                        // 标记 UI 层发送结果为成功
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(success = true, message = null))
                        // 删除重试缓存
                        userSpeakRetryDataCache.remove(currentMessageId)

                        // 清除 pending 状态
                        pendingUserSpeakMessageIdInternal = 0L
                        _pendingUserSpeakMessageId.value = 0L

                        // 延迟 100ms 后在主线程处理 nextAction
                        mainHandler.postDelayed({
                            // The next action runs 100 ms later, after the success result has been
                            // posted.
                            handleNextAction(data.nextAction)
                        }, 100)
                    },
                    { error ->
                        // 错误信息最后统一使用
                        var finalErrorMsg: String? = null

                        // For code 2500 the bubble is dropped, a sync starts and no message is
                        // shown. The retryable flag then decides the cache and bubble handling, as
                        // for any other code.
                        if (error is AiRequestException) {
                            finalErrorMsg = if (error.code == 2500)
                                null else error.message        // 错误码 2500 时不需要提示消息
                            if (error.code == 2500) {
                                // 先移除本次的聊天记录
                                removeUserChatFromCurrentList(currentMessageId)
                                userSpeakRetryDataCache.remove(currentMessageId)
                                pendingUserSpeakMessageIdInternal = 0L
                                _pendingUserSpeakMessageId.value = 0L
                                // 拉取最新消息列表，确保后续节点的消息能被及时展示
                                syncLatestMessages()
                            }
                            if (error.retryable) {
                                // 可重试
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        durationMs = durationMs,
                                        fileUri = fileUri
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = finalErrorMsg
                                    )
                                )
                            } else {
                                // 不可重试
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        message = finalErrorMsg
                                    )
                                )
                            }
                            return@subscribe
                        }

                        // 非 AiRequestException，通过下面逻辑处理

                        val retryableFlag = (error as? RetryableException)?.retryable
                        val isNetworkIssue = retryableFlag == true || isNetworkRetryable(error)
                        // Upload failures are detected by the exception message and reported
                        // without text.
                        val isOssFailed = (error as? RetryableException)?.message == "音频上传失败"

                        // Network errors keep the bubble with the retry flag. Other errors restore
                        // the user's text over the sending placeholder.
                        if (isNetworkIssue) {
                            // 确保缓存了重试所需数据
                            if (userSpeakRetryDataCache[currentMessageId] == null) {
                                userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                    text = text,
                                    durationMs = durationMs,
                                    fileUri = fileUri
                                )
                            }
                            updateUserChatRetryState(currentMessageId, true)
                        } else {
                            // 不可重试：清理重试缓存
                            userSpeakRetryDataCache.remove(currentMessageId)
                            // 占位文本仍为“发送中”时，替换为本次发言文本
                            val list = _currentList.value?.toMutableList() ?: mutableListOf()
                            val existingIndex = list.indexOfFirst { it is ChatMessage.UserChat && it.messageId == currentMessageId }
                            if (existingIndex >= 0) {
                                val existing = list[existingIndex] as ChatMessage.UserChat
                                if (existing.text == "发送中，请稍后...") {
                                    list[existingIndex] = existing.copy(text = text)
                                    _currentList.value = list.toList()
                                }
                            }
                        }

                        finalErrorMsg = if (isOssFailed)
                            null else (error.message ?: "提交失败，请稍后重试")

                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(success = false, message = finalErrorMsg)
                        )
                    }
                )
        )
    }

    // Base view model for AI conversation screens: chat lists, user speech upload,
    // AI speech playback and generation state.

    private fun refreshGeneratingState() {
        // Recomputed from the streaming maps and both lists, so it matches what
        // isAnyAiMessageStreaming reports to the submit checks.
        _isAiGenerating.value = isAnyAiMessageStreaming()
    }

}
