package com.zenritec.recite.ui.ai.base

import advice.AiSpeakNextAction
import advice.AiStartTrainData
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import app.lesson.ConsumableValue
import model.BaseChatItem

abstract class BaseAiConversationViewModel : BaseViewModel() {

    companion object {}

    enum class PlayMode {
        AUTO,
        MANUAL,
    }

    // 数据状态
    // ==========================================================================

    private val _historyList = MutableLiveData<List<BaseChatItem>>(emptyList())

    internal val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())

    private val _startTrainData = MutableLiveData<AiStartTrainData?>()

    // UI 状态
    // ==========================================================================

    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0)

    private val _isUploadingUserSpeak = MutableLiveData<Boolean>()

    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult?>>()

    private val _stopGenerationResult = MutableLiveData<ConsumableValue<Boolean>>()

    /**
     * Holds 0 until a speak turn is pending. The send methods read it directly.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0

    internal val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    // 播放控制
    // ==========================================================================

    private var pendingNextActionForAudioPlayback: AiSpeakNextAction? = null
    private var pendingNextActionForStreaming: AiSpeakNextAction? = null
    private var currentStreamingMessageId: Long = 0
    private var pendingMessageDataToDisplay: BaseAiSpeakMessageData? = null

    // 流式文本
    // ==========================================================================

    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()

    // 内部字段
    // ==========================================================================

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Fallback names, used when startTrain returns a blank or missing name.
     */
    private var aiDisplayName: String = "AI"
    private var userDisplayName: String = "我"

    /** 是否已启用文本输入模式。 */
    var textModeEnabled = false
        private set

    private val shownMessageIds = mutableSetOf<Long>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    /**
     * Keyed by message id, like the other streaming maps. Entries are removed when generation is
     * stopped.
     */
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean>>()
    private val streamingTextDisposables = mutableMapOf<Long, io.reactivex.disposables.Disposable>()

    // 重试
    // ==========================================================================

    /**
     * 重试 AI 消息获取
     */
    fun retryAiSpeak(messageId: Long) {
        // Ids of 0 or below mean there is no message, so nothing is fetched.
        if (messageId <= 0) {
            return
        }

        // 清除错误提示消息的 needRetry 标记，然后重新请求
        val currentList = _currentList.value?.toMutableList()
        if (currentList != null) {
            val index = currentList.indexOfFirst { it is BaseChatItem.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val aiChat = currentList[index] as BaseChatItem.AiChat
                if (aiChat.needRetry) {
                    // Only needRetry changes. The silent value is carried over unchanged.
                    currentList[index] = aiChat.copy(needRetry = false, silent = aiChat.silent)
                    // A new list is assigned so LiveData observers receive the change.
                    _currentList.value = currentList.toList()
                }
            }
        }

        // 请求消息
        fetchAiSpeakMessage(messageId, 0, PlayMode.MANUAL)
    }

    /** 重试用户发言 */
    fun retryUserSpeak(messageId: Long) {
        val retryData = userSpeakRetryDataCache[messageId]

        if (retryData == null) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "重试数据不存在"))
            return
        }

        // The field and the LiveData are both set. The send guards read the field, not the
        // LiveData.
        pendingUserSpeakMessageIdInternal = messageId
        _pendingUserSpeakMessageId.value = messageId

        // The retry flag is cleared before resubmitting, so the chat no longer shows as failed
        // while the request is in flight.
        updateUserChatRetryState(messageId, false)

        val transcript = retryData.transcript
        // A non-blank cached transcript is reused. Otherwise the original text, kind and file are
        // submitted again.
        if (!transcript.isNullOrBlank()) {
            submitUserSpeakDirectly(messageId, retryData.text, transcript)
        } else {
            submitUserSpeak(retryData.text, retryData.kind, retryData.fileUri)
        }
    }

    /** 传入 null 时立即执行已暂存的动作；否则暂存该动作，待音频播放结束后执行。 */
    fun setPendingNextActionForAudioPlayback(nextAction: AiSpeakNextAction?) {
        if (nextAction == null) {
            val pending = pendingNextActionForAudioPlayback
            if (pending != null) {
                // The stored action is cleared before fetching, so a second null call cannot run
                // the same action twice.
                pendingNextActionForAudioPlayback = null
                // A stored action always fetches in AUTO mode. A manual retry uses MANUAL instead.
                fetchAiSpeakMessage(pending.messageId, playMode = PlayMode.AUTO)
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
        val disposable = api.startTrain(clientId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val data = response.data
                    // A non-OK response or missing data leaves all existing state unchanged. Only
                    // a request error clears the start data.
                    if (response.isStatusOK && data != null) {
                        aiDisplayName = data.aiInfo?.name?.takeIf { it.isNotBlank() } ?: "AI"
                        userDisplayName = data.userInfo?.name?.takeIf { it.isNotBlank() } ?: "我"
                        textModeEnabled = data.textModeEnabled
                        // Shown ids and retry data are reset, so ids from an earlier session don't
                        // affect this one.
                        shownMessageIds.clear()
                        userSpeakRetryDataCache.clear()
                        _startTrainData.value = data
                        // History is ordered by ascending messageId. A null history becomes an
                        // empty list.
                        val historyMessages = data.historyMessages?.sortedBy { it.messageId } ?: emptyList()
                        val historyItems = mapMessages(historyMessages)
                        val currentItems = mapMessages(data.currentMessages)
                        _historyList.value = historyItems
                        _currentList.value = currentItems
                        handleNextAction(data.nextAction)
                    }
                },
                {
                    _startTrainData.value = null
                },
            )
        compositeDisposable.b(disposable)
    }

    /**
     * 停止生成。
     *
     * 请求停止当前流式生成；服务端返回最终内容后，客户端停止打字机字符追加并以最终内容刷新消息：
     * - 延迟展示动作不再需要执行，直接丢弃
     * - 清理当前流式消息的全部资源
     */
    fun stopGeneration() {
        val messageId = getGeneratingMessageId()
        // With no message currently generating (id 0 or below), no stop request is sent.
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
                        // The stop response can arrive after the stream has already finished on
                        // its own. In that case the message is left as it is and no stop result is
                        // posted.
                        if (!isMessageStillGenerating(messageId)) {
                            return@subscribe
                        }

                        // 丢弃延迟展示动作：流式生成已被中断，后续动作不再需要执行
                        pendingNextActionForStreaming = null

                        // 清理流式状态
                        currentStreamingMessageId = 0
                        pendingNextActionForAudioPlayback = null

                        // 取消流式订阅和打字机定时器
                        pendingMessageDataToDisplay = null
                        // The stream subscription and the pending typewriter runnable are
                        // cancelled before the final chat is written. Otherwise a late chunk or
                        // tick could append text after the final content.
                        streamingTextDisposables.remove(messageId)?.let { d -> if (!d.isDisposed) d.dispose() }
                        streamingTypingRunnables.remove(messageId)?.let { mainHandler.removeCallbacks(it) }
                        streamingTextBuffer.remove(messageId)
                        streamingDisplayIndex.remove(messageId)
                        streamingServerCompletedIds.remove(messageId)
                        streamingAutoPlayInfo.remove(messageId)

                        val audio = messageData.audio
                        // A blank URL becomes null, so an empty string is never stored as playable
                        // audio. A missing duration becomes 0.
                        val finalAudioUrl = audio?.url?.takeIf { url -> url.isNotBlank() }
                        val finalAudioDuration = audio?.duration ?: 0

                        val finalChat = BaseChatItem.AiChat(
                            messageId = messageId,
                            aiName = aiDisplayName,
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
                        updateAiChatStreamingState(messageId, false)

                        // The success result is posted before next_action runs, so observers see
                        // the stop outcome first.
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
        compositeDisposable.b(disposable2)
    }

    fun submitAdviceText(sendText: String) {
        if (sendText.isBlank()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "发送内容为空"))
            return
        }
        // The checks run in a fixed order: empty text, a message still streaming, an upload in
        // progress, then no pending speak turn. Only the first failure is reported.
        if (isAnyAiMessageStreaming()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        if (_isUploadingUserSpeak.value == true) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "内容生成中，请稍后再试"))
            return
        }
        val messageId = pendingUserSpeakMessageIdInternal
        // An id of 0 or below means the server has not asked the user to speak.
        if (messageId <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, "当前不需要发言"))
            return
        }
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
        // In button mode the text goes through the audio-style submission path instead of plain
        // text.
        if (textModeEnabled) {
            // 文本模式：纯文本提交
            submitUserSpeakInTextMode(messageId, text)
        } else {
            // 按钮模式：音频模拟提交
            submitUserSpeakFromButton(messageId, text)
        }
    }
}
