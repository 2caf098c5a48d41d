package com.zenritec.recite.ui.ai.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import advice.AiStartTrainData
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import app.ai.ImproveHint
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiConversationViewModel : BaseViewModel() {
    companion object {
    }

    enum class Mode {
        AUTO,
        MANUAL
    }

    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private var textModeEnabled: Boolean = false

    private val _chatList = MutableLiveData<List<ChatItem>>()

    private val _historyList = MutableLiveData<List<ChatItem>>(emptyList())

    private val _currentList = MutableLiveData<List<ChatItem>>(emptyList())

    private val _startTrainData = MutableLiveData<AiStartTrainData?>()

    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)

    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    private val _translateResult = MutableLiveData<ConsumableValue<TranslateRequestResult>>()

    private val compositeDisposable = CompositeDisposable()

    private var aiDisplayName: String = "AI"
    private var userDisplayName: String = "我"
    private val shownMessageIds = LinkedHashSet<Long>()
    private val improveHintCache = LinkedHashMap<Long, ImproveHint>()
    private val replyHintCache = LinkedHashMap<Long, String>()
    private val replyHintAudioCache = LinkedHashMap<Long, Pair<String, Int>>()
    private val translateCache = LinkedHashMap<Long, String>()
    private val userSpeakRetryDataCache = LinkedHashMap<Long, UserSpeakRetryData>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val streamingTextBuffer = LinkedHashMap<Long, StringBuilder>()
    private val streamingDisplayIndex = LinkedHashMap<Long, Int>()
    private val streamingTypingRunnables = LinkedHashMap<Long, Runnable>()
    private val streamingServerCompletedIds = LinkedHashSet<Long>()
    private val streamingAutoPlayInfo = LinkedHashMap<Long, Triple<String, Boolean, Boolean>>()
    private val playedStreamingAudioMessageIds = LinkedHashSet<Long>()
    private val streamingTextDisposables = LinkedHashMap<Long, Disposable>()

    fun getTranslate(messageId: Long) {
        // Ids of zero or below are ignored.
        if (messageId <= 0) {
            return
        }

        // A cached translation is replayed without a network call. It still emits a success result
        // so observers handle cache hits and fresh loads the same way.
        translateCache[messageId]?.let { cached ->
            setTranslateLoading(messageId, false)
            applyTranslateToChat(messageId, cached)
            _translateResult.value = ConsumableValue(
                TranslateRequestResult(messageId = messageId, success = true, message = null)
            )
            return
        }

        setTranslateLoading(messageId, true)

        val disposable = getAiConversationApi().getTranslate(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val data = response.data
                    if (response.isStatusOK && data != null) {
                        // A null text is stored as an empty string, so later calls hit the cache
                        // instead of asking the server again.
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
        compositeDisposable.b(disposable)
    }

    /**
     * Pending typing runnables are removed from the handler before the maps are cleared. Otherwise
     * they would keep firing on the main looper after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelNextActionTimeout()
        compositeDisposable.f()
        streamingTypingRunnables.values.forEach { mainHandler.removeCallbacks(it) }
        streamingTypingRunnables.clear()
        streamingTextBuffer.clear()
        streamingDisplayIndex.clear()
        streamingServerCompletedIds.clear()
        streamingAutoPlayInfo.clear()
        playedStreamingAudioMessageIds.clear()
        // Streaming text subscriptions live in their own map, so they are disposed here as well as
        // through compositeDisposable.
        streamingTextDisposables.values.forEach { it.dispose() }
        streamingTextDisposables.clear()
    }

    fun retryAiSpeak(messageId: Long) {
        if (messageId <= 0) return
        _currentList.value?.let { list ->
            val mutableList = list.toMutableList()
            // If no AI item has this id, the list is left as is, but the message is still fetched
            // below.
            val index = mutableList.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
            if (index >= 0) {
                val target = mutableList[index] as ChatItem.AiChat
                if (target.needRetry) {
                    // The retry flag is cleared first, so the retry affordance disappears while
                    // the new request is in flight.
                    mutableList[index] = target.copy(needRetry = false, silent = target.silent)
                    _currentList.value = mutableList.toList()
                }
            }
        }
        fetchAiSpeakMessage(messageId, 0, Mode.MANUAL)
    }

    fun retryUserSpeak(messageId: Long) {
        val retryData = userSpeakRetryDataCache[messageId]
        // Without cached retry data there is nothing to resubmit, so a failure is reported
        // instead.
        if (retryData == null) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    message = "重试数据不存在"
                )
            )
            return
        }

        // The internal field and the LiveData are both updated, so code that reads the field sees
        // the id without waiting for an observer.
        pendingUserSpeakMessageIdInternal = messageId
        _pendingUserSpeakMessageId.value = messageId
        updateUserChatRetryState(messageId, false)

        // An already uploaded file is resubmitted directly; otherwise the recording is uploaded again
        val fileId = retryData.fileId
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

    fun startTrain(trainType: Int) {
        val disposable = getAiConversationApi().startTrain(trainType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                if (response.isStatusOK && data != null) {
                    aiDisplayName = data.aiInfo?.name?.takeIf { it.isNotBlank() } ?: "AI"
                    userDisplayName = data.userInfo?.name?.takeIf { it.isNotBlank() } ?: "我"
                    textModeEnabled = data.textModeEnabled
                    // Per-session state is reset before the new data is published, so hints,
                    // translations and retry data keyed by older message ids can't attach to this
                    // session.
                    shownMessageIds.clear()
                    improveHintCache.clear()
                    replyHintCache.clear()
                    replyHintAudioCache.clear()
                    translateCache.clear()
                    userSpeakRetryDataCache.clear()
                    _startTrainData.value = data

                    // History is ordered by ascending messageId no matter what order the server
                    // returns it in. A null list becomes empty.
                    val historyMessages = data.historyMessages
                        ?.sortedBy { it.messageId }
                        .orEmpty()
                    val history = mapMessages(historyMessages)
                    val current = mapMessages(data.currentMessages)

                    _historyList.value = history
                    _currentList.value = current
                    // The combined list starts empty on each new session. Only the history and
                    // current lists are seeded here.
                    _chatList.value = emptyList()
                    handleNextAction(data.nextAction)
                }
            }, {
                // On error, observers get null to mark that the training failed to start. On a
                // non-OK response nothing is emitted.
                _startTrainData.value = null
            })
        compositeDisposable.b(disposable)

    }

}
