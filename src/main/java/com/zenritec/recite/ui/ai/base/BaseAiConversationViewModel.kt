package com.zenritec.recite.ui.ai.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.ui.ai.base.model.BaseChatItem
import app.lesson.ConsumableValue
import advice.AiSpeakMessage
import advice.AiSpeakNextAction
import advice.AiStartTrainData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.repository.AiExplanationRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

abstract class BaseAiConversationViewModel : BaseViewModel() {

    /**
     * 播放模式：AUTO-自动播放，MANUAL-手动播放
     */
    enum class PlayMode { AUTO, MANUAL }

    /** 历史消息列表（用于聊天列表展示） */
    private val _historyList = MutableLiveData<List<BaseChatItem>>(emptyList())
    val historyList: LiveData<List<BaseChatItem>> = _historyList

    /** 当前会话消息列表（用于聊天列表展示） */
    private val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())
    val currentList: LiveData<List<BaseChatItem>> = _currentList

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
    private val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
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

    private var aiExplanationJob: Job? = null

    private var autoPlayEnabled = true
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

    private var pendingUserSpeakMessageIdInternal = 0L

    private val compositeDisposable = CompositeDisposable()
    private val aiExplanationRepository by lazy { AiExplanationRepository(service) }

    /** AI显示名称 */
    private var aiDisplayName = "AI"

    /** 用户显示名称 */
    private var userDisplayName = "我"

    /** 已展示的消息ID缓存 */
    private val shownMessageIds = mutableSetOf<Long>()

    /** 用户语音重试数据缓存（messageId -> 重试数据） */
    private val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    /** 主线程Handler（用于延迟执行） */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    companion object {
        private const val AUDIO_PLACEHOLDER = "音频消息"
        // With a 40 ms interval and a step of 2, streamed text appears at about 50 characters per
        // second.
        private const val STREAMING_TYPING_INTERVAL = 40L
        private const val STREAMING_TYPING_STEP = 2
        private const val AI_SPEAK_MAX_RETRY = 3
        private const val AI_SPEAK_RETRY_DELAY_MILLIS = 1000L
        private const val NEXT_ACTION_WAIT_AI_SPEAK = 1
        private const val NEXT_ACTION_WAIT_USER_SPEAK = 2
        private const val USER_SPEAK_PREPARE_NEED_SYNC_CODE = 2500
        private const val USER_SPEAK_UPLOAD_FAIL_MESSAGE = "音频上传失败"
        // These codes are compared against server results to decide whether a user speech attempt
        // may be retried.
        private val USER_SPEAK_RETRYABLE_CODES = setOf(3000, 4000, 5000, 6000)
        // AI speech results with these codes are retried, up to AI_SPEAK_MAX_RETRY times with
        // AI_SPEAK_RETRY_DELAY_MILLIS between attempts.
        private val AI_SPEAK_NEED_RETRY_CODES = setOf(3000, 4000, 5000, 6000)
        private const val DEFAULT_USER_NAME = "我"
        private const val DEFAULT_AI_NAME = "AI"
    }

    /** 正在流式输出中的消息ID -> 已缓冲文本 */
    private val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()

    /** 正在流式输出中的消息ID -> 当前已展示的字符数索引 */
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()

    /** 流式增量打字机Runnable映射（messageId -> Runnable） */
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()

    /** 服务端已完成下发的流式消息ID */
    private val streamingServerCompletedIds = mutableSetOf<Long>()

    /** 流式消息自动播放信息（messageId -> audioUrl to showAdvice） */
    private val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean>>()

    /** 已播放过的流式音频消息ID（避免重复播放） */
    private val playedStreamingAudioMessageIds = mutableSetOf<Long>()

    /** 流式文本订阅（messageId -> disposable） */
    private val streamingTextDisposables = mutableMapOf<Long, Disposable>()

    /**
     * 将聊天消息添加到 _currentList，用户消息走 upsert
     */
    private fun appendChatItem(chatItem: BaseChatItem) {
        // User messages are never appended directly; they go through the upsert so a message ID
        // already in the list is not shown twice.
        if (chatItem is BaseChatItem.UserChat) {
            upsertCurrentUserChat(chatItem)
            return
        }
        // Only AI messages are appended here; any other chat item subtype is silently dropped.
        if (chatItem is BaseChatItem.AiChat) {
            // The list is copied and a new instance is assigned so observers see a changed value;
            // mutating the held list in place would not notify them. Setting value requires the
            // main thread.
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
        // IDs of zero or below are never matched, so such messages leave both lists untouched.
        if (messageId <= 0) return
        val audioUrl = message.audio?.url
        // A missing duration becomes 0, and 0 later means "keep the bubble's existing duration".
        val audioDuration = message.audio?.duration ?: 0
        // Blank server text counts as absent, so the bubble keeps its current text instead of
        // being cleared.
        val textFromServer = message.text?.takeIf { it.isNotBlank() }
        val adviceInlineFromServer = mapAdviceInline(message.adviceInline)

        // 优先在 _currentList 查找并更新（当前会话中的消息）
        val currentListItems = (_currentList.value ?: emptyList()).toMutableList()

        val targetIndex = currentListItems.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
        if (targetIndex >= 0) {
            val target = currentListItems[targetIndex] as BaseChatItem.AiChat
            // Each field keeps the bubble's old value when the server value is absent. For
            // example, with text "Hi", a null url and duration 0, only the text changes and the
            // previous audioUrl and audioDuration stay.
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
                // Once the current list is changed, the history list is left alone even if it
                // holds the same ID.
                return
            }
        }

        // 如果在 _currentList 中未更新，再在 _historyList 中查找（历史会话中的消息）
        val historyItems = (_historyList.value ?: emptyList()).toMutableList()
        val historyTargetIndex = historyItems.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
        if (historyTargetIndex >= 0) {
            val target = historyItems[historyTargetIndex] as BaseChatItem.AiChat
            val finalText = textFromServer ?: target.text
            val finalAdviceInline = adviceInlineFromServer ?: target.adviceInline
            val finalUrl = if (!audioUrl.isNullOrBlank()) audioUrl else target.audioUrl
            val finalDuration = if (audioDuration > 0) audioDuration else target.audioDuration
            // An identical history entry is not reassigned, which avoids an extra emission to
            // history observers.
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
        // The posted runnable is removed before the reference is cleared, so a cancelled timeout
        // cannot fire later. Calling this with nothing pending does nothing.
        nextActionTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        nextActionTimeoutRunnable = null
    }

}
