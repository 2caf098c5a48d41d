package com.zenritec.recite.ui.ai.base

import advice.AiSpeakNextAction
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lesson.ConsumableValue
import app.chat.message.ChatMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Per-message streaming state lives in the maps below, keyed by message id. Stream callbacks are
 * observed on the main thread, so these maps are only changed there by the code shown.
 */
abstract class BaseAiConversationViewModel : BaseViewModel() {

    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList())

    private val _currentList = MutableLiveData<List<ChatMessage>>(emptyList())

    /**
     * Next action held back until the stream for currentStreamingMessageId ends; 0L means no
     * message is being waited on.
     */
    private var pendingNextActionForStreaming: AiSpeakNextAction? = null
    private var currentStreamingMessageId: Long = 0L
    
    private var pendingNextActionForAudioPlayback: AiSpeakNextAction? = null
    private val _checkAudioPlaybackState: MutableLiveData<ConsumableValue<CheckAudioPlaybackState>> = MutableLiveData()

    /**
     * Plain copy of the LiveData value so it can be read synchronously; both are always written
     * together.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L
    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)

    /**
     * These must be assigned before any method below runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamingTextBuffer: MutableMap<Long, StringBuilder>
    private lateinit var streamingDisplayIndex: MutableMap<Long, Int>
    private lateinit var streamingTypingRunnables: MutableMap<Long, Runnable>
    private lateinit var streamingServerCompletedIds: MutableSet<Long>
    private lateinit var streamingTextDisposables: MutableMap<Long, Disposable>
    private lateinit var compositeDisposable: CompositeDisposable

    // Starts streaming only when no other message is still typing or streaming; otherwise goes back to fetchStreamingText.
    private fun startStreamingTextIfIdle(messageId: Long) {
        // Only one subscription per message; a repeat call while one is open does nothing.
        if (streamingTextDisposables.containsKey(messageId)) {
            return
        }
        
        val hasOtherMessageTyping = streamingTypingRunnables.keys.any { it != messageId }
        // A message whose server stream has completed does not block here, even if its buffer is
        // not yet empty.
        val hasOtherMessageStreaming = streamingTextBuffer.keys.any { it != messageId && !streamingServerCompletedIds.contains(it) }
        
        if (!hasOtherMessageTyping && !hasOtherMessageStreaming) {
            fetchStreamingTextInternal(messageId)
        } else {
            fetchStreamingText(messageId)
        }
    }
    
    /**
     * Restarts from a clean slate: any earlier subscription is disposed and every buffer for the
     * id is cleared, so text is never appended twice.
     */
    private fun fetchStreamingTextInternal(messageId: Long) {
        val existingDisposable = streamingTextDisposables[messageId]
        if (existingDisposable != null) {
            if (!existingDisposable.isDisposed) {
                existingDisposable.dispose()
            }
            streamingTextDisposables.remove(messageId)
        }
        
        streamingTextBuffer.remove(messageId)
        streamingDisplayIndex.remove(messageId)
        streamingTypingRunnables.remove(messageId)
        streamingServerCompletedIds.remove(messageId)
        
        updateAiChatStreamingState(messageId, true)
        
        val disposable = getApi().streamMessage(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                StreamingTextHandler(messageId, this).handleResponse(response.getData())
            }, { throwable ->
                streamingServerCompletedIds.add(messageId)
                
                // Fires only the action deferred for this message. Passing 0L makes
                // handleNextAction fetch at once instead of deferring again.
                pendingNextActionForStreaming?.let { pendingAction ->
                    if (currentStreamingMessageId == messageId) {
                        pendingNextActionForStreaming = null
                        currentStreamingMessageId = 0L
                        handleNextAction(pendingAction, 0L)
                    }
                }
                
                val bufferText = streamingTextBuffer[messageId]
                // If text is still buffered or typing, the message keeps its streaming flag and
                // completed mark here.
                if (bufferText.isNullOrEmpty() && streamingTypingRunnables[messageId] == null) {
                    updateAiChatStreamingState(messageId, false)
                    streamingServerCompletedIds.remove(messageId)
                }
                
                streamingTextDisposables.remove(messageId)
            }, {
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
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateAiChatStreamingState(messageId, false)
                        streamingServerCompletedIds.remove(messageId)
                    }, 300)
                }
                
                streamingTextDisposables.remove(messageId)
            })
        // observeOn delivers callbacks later on the main looper, so their remove always runs after
        // this put.
        streamingTextDisposables[messageId] = disposable
        compositeDisposable.b(disposable)
    }
    
    /**
     * Lookup order: open subscription, typing message, unfinished buffer, placeholder text in the
     * current list and then history, then isStreaming in the same order. Returns 0L when nothing
     * matches.
     */
    private fun getGeneratingMessageId(): Long {
        streamingTextDisposables.keys.firstOrNull()?.let { return it }
        
        streamingTypingRunnables.keys.firstOrNull()?.let { return it }
        
        streamingTextBuffer.keys.firstOrNull { messageId ->
            !streamingServerCompletedIds.contains(messageId)
        }?.let { return it }
        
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

    enum class PlayMode {
        AUTO,
        MANUAL
    }

    companion object {
        /**
         * Read only when an error code is non-null, but must be set before that happens.
         */
        private lateinit var AI_SPEAK_NEED_RETRY_CODES: Set<Int>
    }

    private fun handleAiSpeakFailure(messageId: Long, attempt: Int, mode: PlayMode, errorCode: Int?) {
        // Non-positive ids are ignored.
        if (messageId <= 0L) {
            return
        }
        val isRetryCode = errorCode != null && AI_SPEAK_NEED_RETRY_CODES.contains(errorCode)
        if (mode == PlayMode.MANUAL || isRetryCode || mode == PlayMode.AUTO) {
            markAiSpeakNeedRetry(messageId)
        }
    }

    private fun handleNextAction(nextAction: AiSpeakNextAction?, messageId: Long) {
        // A null action drops every pending state, including the timeout.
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

                // 0L means there is no stream to wait for, so the next message is fetched now.
                if (messageId == 0L) {
                    pendingNextActionForStreaming = null
                    fetchAiSpeakMessage(nextAction.messageId, mode = PlayMode.AUTO)
                } else if (streamingTypingRunnables.containsKey(messageId) || 
                           (streamingTextBuffer.containsKey(messageId) && !streamingServerCompletedIds.contains(messageId))) {
                    // Deferred; the stream's completion or error callback replays it.
                    pendingNextActionForStreaming = nextAction
                    currentStreamingMessageId = messageId
                } else {
                    pendingNextActionForStreaming = null
                    // The stream already ran for this message, so the audio check goes to the
                    // observer instead of a new fetch.
                    if (streamingTextBuffer.containsKey(messageId) || streamingServerCompletedIds.contains(messageId)) {
                        val checkState: ConsumableValue<CheckAudioPlaybackState> = ConsumableValue(CheckAudioPlaybackState(nextAction))
                        _checkAudioPlaybackState.value = checkState
                    } else {
                        fetchAiSpeakMessage(nextAction.messageId, mode = PlayMode.AUTO)
                    }
                }
            }
            2 -> {
                pendingUserSpeakMessageIdInternal = nextAction.messageId
                _pendingUserSpeakMessageId.value = nextAction.messageId
                scheduleNextActionTimeout(nextAction.messageId, nextAction.timeout)
            }
            else -> {
                pendingUserSpeakMessageIdInternal = 0L
                _pendingUserSpeakMessageId.value = 0L
                cancelNextActionTimeout()
            }
        }
    }
}
