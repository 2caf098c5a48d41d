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
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import app.ai.ImproveHint
import kotlinx.coroutines.Job

class AiConversationViewModel : BaseViewModel() {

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
         * Retry spacing for AI speech. Up to 3 retries at 1000 ms each add at least 3 seconds
         * before giving up.
         */
        private const val AI_SPEAK_RETRY_DELAY_MILLIS = 1000L
        private const val AI_SPEAK_MAX_RETRY = 3
        /**
         * With a step of 2 characters every 40 ms, text shows at about 50 characters per second.
         * For example, 100 characters take 50 steps, about 2 seconds.
         */
        private const val STREAMING_TYPING_INTERVAL = 40L  // 每步显示间隔
        private const val STREAMING_TYPING_STEP = 2  // 每步显示字符数
        private val AI_SPEAK_NEED_RETRY_CODES = setOf(3000, 4000, 5000, 6000)
        private const val USER_SPEAK_UPLOAD_FAIL_MESSAGE = "音频上传失败"
        private const val USER_SPEAK_PREPARE_NEED_SYNC_CODE = 2500
        private val USER_SPEAK_RETRYABLE_CODES: Set<Int> = setOf(3000, 4000, 5000, 6000)
        private const val NEXT_ACTION_WAIT_AI_SPEAK = 1
        private const val NEXT_ACTION_WAIT_USER_SPEAK = 2
    }

    private val _chatList = MutableLiveData<List<ChatItem>>()
    val chatList: LiveData<List<ChatItem>> = _chatList

    // 历史消息列表
    private val _historyList = MutableLiveData<List<ChatItem>>(emptyList())
    val historyList: LiveData<List<ChatItem>> = _historyList

    // 当前会话消息列表
    private val _currentList = MutableLiveData<List<ChatItem>>(emptyList())
    val currentList: LiveData<List<ChatItem>> = _currentList

    // 训练数据
    private val _startTrainData = MutableLiveData<AiStartTrainData?>()
    val startTrainData: LiveData<AiStartTrainData?> = _startTrainData

    private val _pendingUserSpeakMessageId = MutableLiveData<Long?>(0L)
    val pendingUserSpeakMessageId: LiveData<Long?> = _pendingUserSpeakMessageId

    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)
    val isUploadingUserSpeak: LiveData<Boolean> = _isUploadingUserSpeak

    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()
    val userSpeakResult: LiveData<ConsumableValue<UserSpeakResult>> = _userSpeakResult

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

    private val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>>()
    val autoPlayResult: LiveData<ConsumableValue<AutoPlayResult>> = _autoPlayResult

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val aiConversationApi: com.zenritec.recite.api.apiservice.AiConversationAPi by lazy {
        com.zenritec.recite.api.apiservice.AiConversationAPi.ApiProvider()
    }

    private var aiDisplayName: String = DEFAULT_AI_NAME
    private var userDisplayName: String = DEFAULT_USER_NAME
    private var pendingUserSpeakMessageIdInternal: Long = 0L
    private val shownMessageIds = mutableSetOf<Long>()
    /**
     * The caches below are keyed by message ID and live as long as this ViewModel.
     */
    private val improveHintCache = mutableMapOf<Long, ImproveHint?>()
    private val replyHintCache = mutableMapOf<Long, String?>()
    private val replyHintAudioCache = mutableMapOf<Long, Pair<String, Int>>()
    private val translateCache = mutableMapOf<Long, String>()

    /** 用户发音的重试数据缓存 */
    internal val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    private val aiExplanationRepository by lazy { AiExplanationRepository(getService()) }

    private var nextActionTimeoutRunnable: Runnable? = null

    /**
     * Runnables posted to this handler run on the main thread, where LiveData can be set directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // AI讲解状态（结果消费型）
    private val _aiExplanationState = MutableLiveData<ConsumableValue<ExplanationResult>>()
    val aiExplanationState: LiveData<ConsumableValue<ExplanationResult>> = _aiExplanationState

    /**
     * 是否开启文字输入场景。
     */
    private var textModeEnabled = false

    // 流式文本打字机效果：messageId -> 完整文本缓冲区
    private val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    // 流式文本打字机效果：messageId -> 当前显示索引
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    // 流式文本打字机效果：messageId -> Runnable
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    // 流式文本已收到服务端 completed 的消息 ID
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    // 流式文本自动播放信息：messageId -> Triple
    private val streamingAutoPlayInfo = mutableMapOf<Long, Triple<String, Boolean, Boolean>>()
    // 流式音频已播放的消息 ID
    private val playedStreamingAudioMessageIds = mutableSetOf<Long>()
    // 流式文本订阅：messageId -> Disposable
    private val streamingTextDisposables = mutableMapOf<Long, io.reactivex.disposables.Disposable>()
    private val streamingApiAdapter by lazy { AiConversationServiceImpl(aiConversationApi) }

    /**
     * Every helper here assigns LiveData values directly, and LiveData's setValue only works on
     * the main thread, so callers must run on the main thread.
     */
    private fun appendChatItem(chatItem: ChatItem) {
        // User chats go through upsertCurrentUserChat instead of a plain append. ChatItem subtypes
        // other than UserChat and AiChat are dropped.
        if (chatItem is ChatItem.UserChat) {
            upsertCurrentUserChat(chatItem)
        } else if (chatItem is ChatItem.AiChat) {
            val list = _currentList.value?.toMutableList() ?: mutableListOf()
            list.add(chatItem)
            // A new list is assigned, never the same list mutated in place. Here and below,
            // value?.toMutableList() copies before editing and toList() publishes a fresh
            // instance.
            _currentList.value = list.toList()
        }
    }

    // 先在当前会话列表中更新 AI 音频，当前列表未更新时再查找历史列表
    private fun applyAiAudioToChat(message: AiSpeakMessage) {
        val messageId = message.messageId
        // Non-positive message IDs cannot match a chat item and are ignored.
        if (messageId <= 0L) {
            return
        }
        val audioUrl = message.audio?.url
        // A missing audio or duration is stored as 0, and a missing URL as null. Both can
        // overwrite an earlier value.
        val audioDuration = message.audio?.duration ?: 0
        // Blank text counts as missing, so the existing content is kept rather than cleared.
        val text = message.text?.takeIf { it.isNotBlank() }

        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
            // If the message is in the current list but nothing differs, this block does not
            // return, so the history list is still searched and may be updated.
            if (index >= 0) {
                val aiChat = list[index] as ChatItem.AiChat
                val newText = text ?: aiChat.content
                if (aiChat.audioUrl != audioUrl || aiChat.audioDuration != audioDuration || aiChat.content != newText) {
                    list[index] = aiChat.copy(content = newText, audioUrl = audioUrl, audioDuration = audioDuration)
                    _currentList.value = list.toList()
                    return
                }
            }
        }

        // When there is no history list, or the message is not in it, nothing is updated.
        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val aiChat = history[index] as ChatItem.AiChat
        val newText = text ?: aiChat.content
        if (aiChat.audioUrl == audioUrl && aiChat.audioDuration == audioDuration && aiChat.content == newText) {
            return
        }
        history[index] = aiChat.copy(content = newText, audioUrl = audioUrl, audioDuration = audioDuration)
        _historyList.value = history.toList()
    }

    // 当前会话列表中找到该消息时只更新当前列表，否则更新历史列表
    private fun applyImproveHintToChat(messageId: Long, improveHint: ImproveHint) {
        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatItem.UserChat && it.messageId == messageId }
            if (index >= 0) {
                val userChat = list[index] as ChatItem.UserChat
                // Also runs when the hint is unchanged but still marked loading, so the loading
                // flag is always cleared.
                if (userChat.improveHint != improveHint || userChat.improveHintLoading) {
                    list[index] = userChat.copy(improveHint = improveHint, improveHintLoading = false)
                    _currentList.value = list.toList()
                }
                // Once the message is found in the current list, the history list is never
                // touched, even if nothing changed.
                return
            }
        }

        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatItem.UserChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val userChat = history[index] as ChatItem.UserChat
        if (userChat.improveHint == improveHint && !userChat.improveHintLoading) {
            return
        }
        history[index] = userChat.copy(improveHint = improveHint, improveHintLoading = false)
        _historyList.value = history.toList()
    }

    // 当前会话列表与历史列表中的同一消息都会更新
    private fun applyReplyHintAudioToChat(messageId: Long, audioUrl: String, duration: Int) {
        // This searches both lists with no early return, so a message present in both lists is
        // updated in each.
        _currentList.value?.toMutableList()?.let { list ->
            val index = list.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val aiChat = list[index] as ChatItem.AiChat
                if (aiChat.replyHintAudioUrl != audioUrl || aiChat.replyHintAudioDuration != duration) {
                    list[index] = aiChat.copy(replyHintAudioUrl = audioUrl, replyHintAudioDuration = duration)
                    _currentList.value = list.toList()
                }
            }
        }

        val history = _historyList.value?.toMutableList() ?: return
        val index = history.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
        if (index < 0) {
            return
        }
        val aiChat = history[index] as ChatItem.AiChat
        if (aiChat.replyHintAudioUrl == audioUrl && aiChat.replyHintAudioDuration == duration) {
            return
        }
        history[index] = aiChat.copy(replyHintAudioUrl = audioUrl, replyHintAudioDuration = duration)
        _historyList.value = history.toList()
    }

}
