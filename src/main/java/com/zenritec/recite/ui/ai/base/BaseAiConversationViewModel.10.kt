package com.zenritec.recite.ui.ai.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import advice.AiSpeakNextAction
import app.chat.message.ChatMessage
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAiConversationViewModel : BaseViewModel() {

    companion object {}

    enum class PlayMode {
        AUTO,
        MANUAL
    }

    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())
    internal val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())
    private val _aiSpeechAudioResult = MutableLiveData<ConsumableValue<AiSpeechAudioResult>>()
    private val _aiExplanationState = MutableLiveData<ConsumableValue<AiExplanationState>>()

    private val compositeDisposable = CompositeDisposable()
    private var aiExplanationJob: Job? = null

    /**
     * The largest id here is sent as the exit position.
     */
    private val shownMessageIds = hashSetOf<Long>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private var autoPlayEnabled = true

    // ====== Streaming text support ======

    internal val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()

    private val streamingDisplayIndex = mutableMapOf<Long, Int>()

    /**
     * A pending entry means the message is still typing, which blocks fetches for other messages.
     */
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()

    /**
     * Buffers for these ids no longer block fetches for other messages.
     */
    private val streamingServerCompletedIds = mutableSetOf<Long>()

    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean>>()

    internal val playedStreamingAudioMessageIds = mutableSetOf<Long>()

    private val streamingTextDisposables = mutableMapOf<Long, Disposable>()

    private var pendingMessageDataToDisplay: BaseAiSpeakMessageData? = null

    private var pendingNextActionForAudioPlayback: AiSpeakNextAction? = null

    fun clearAdviceInlineForMessage(messageId: Long) {
        // Non-positive ids never match a real message, so the call is a no-op.
        if (messageId <= 0L) {
            return
        }
        // Each list is re-set only when a message actually changed, which avoids redundant
        // LiveData emissions.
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
        // Uses the largest shown id. It is null when nothing was shown or the maximum is not
        // positive.
        val lastMessageId = shownMessageIds.maxOrNull()?.takeIf { it > 0 }
        val exitDisposable = getApi()
            .exitTrain(lastMessageId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        // Errors are ignored. Adding the call to the container lets onCleared dispose it if it is
        // still pending.
        compositeDisposable.add(exitDisposable)
    }

    fun fetchAiExplanation(forceRefresh: Boolean) {
        // A call made while a fetch is running is dropped, even one with a different forceRefresh.
        if (aiExplanationJob?.isActive == true) {
            return
        }
        aiExplanationJob = viewModelScope.launch {
            // Observers see Idle at the start of each fetch, before Success or Failure.
            _aiExplanationState.value = ConsumableValue(AiExplanationState.Idle)
            try {
                val result: AiExplanationDeclaration = withContext(Dispatchers.IO) {
                    getApi().getAiExplanation(forceRefresh)
                }
                _aiExplanationState.value = ConsumableValue(AiExplanationState.Success(result))
            } catch (e: Exception) {
                _aiExplanationState.value = ConsumableValue(
                    AiExplanationState.Failure(e.message ?: "获取说明失败")
                )
            }
        }
    }

    fun fetchAiSpeakAudio(messageId: Long) {
        // Non-positive ids still produce a failure result, so observers get an outcome for every
        // request.
        if (messageId <= 0L) {
            _aiSpeechAudioResult.value = ConsumableValue(
                AiSpeechAudioResult(messageId = messageId, success = false, url = null, error = "音频信息异常")
            )
            return
        }
        val getSpeakDisposable = getApi().getSpeakMessage(messageId, autoPlayEnabled)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                val message = data?.message
                if (response.isStatusOK && message != null) {
                    val audioUrl = message.audio?.url
                    // A missing or blank URL counts as "no audio", even on an OK response.
                    if (!audioUrl.isNullOrBlank()) {
                        // The chat list gets the audio before the result is posted, so observers
                        // reacting to the result see the updated message.
                        this@BaseAiConversationViewModel.applyAiAudioToChat(message)
                        _aiSpeechAudioResult.value = ConsumableValue(
                            AiSpeechAudioResult(messageId = messageId, success = true, url = audioUrl, error = null)
                        )
                    } else {
                        _aiSpeechAudioResult.value = ConsumableValue(
                            AiSpeechAudioResult(messageId = messageId, success = false, url = null, error = "暂无音频")
                        )
                    }
                } else {
                    _aiSpeechAudioResult.value = ConsumableValue(
                        AiSpeechAudioResult(messageId = messageId, success = false, url = null, error = response.msg ?: "获取音频失败")
                    )
                }
            }, { throwable ->
                _aiSpeechAudioResult.value = ConsumableValue(
                    AiSpeechAudioResult(messageId = messageId, success = false, url = null, error = throwable.message ?: "获取音频失败")
                )
            })
        compositeDisposable.add(getSpeakDisposable)
    }

    fun fetchStreamingAudio(token: String) {
        if (token.isBlank()) return
        val audioDisposable = getApi().getStreamingAudio(token)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ body -> body.close() }, { })
        compositeDisposable.add(audioDisposable)
    }

    fun fetchStreamingText(messageId: Long) {
        if (messageId <= 0L) return
        // Skips a message whose streamed audio already played, unless auto-play info is still
        // recorded for it.
        if (messageId in this.playedStreamingAudioMessageIds && this.streamingAutoPlayInfo[messageId] == null) return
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
     * Streaming is true if a typing runnable is pending, a buffer's server stream has not
     * completed, or either list flags an AI message as streaming.
     */
    fun isAnyAiMessageStreaming(): Boolean {
        if (this.streamingTypingRunnables.isNotEmpty()) return true
        if (this.streamingTextBuffer.keys.any { it !in this.streamingServerCompletedIds }) return true
        if (this._currentList.value?.any { it is ChatMessage.AiChat && it.isStreaming } == true) return true
        if (this._historyList.value?.any { it is ChatMessage.AiChat && it.isStreaming } == true) return true
        return false
    }

    fun onAudioPlaybackComplete() {
        pendingNextActionForAudioPlayback?.let { nextAction ->
            pendingNextActionForAudioPlayback = null
            fetchAiSpeakMessage(nextAction.messageId, mode = PlayMode.AUTO)
        }
    }

    /**
     * Handler callbacks are removed before the runnable map is cleared, because removal needs the
     * stored references. Streaming disposables are disposed before their map is emptied for the
     * same reason.
     */
    override fun onCleared() {
        super.onCleared()
        cancelNextActionTimeout()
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

}
