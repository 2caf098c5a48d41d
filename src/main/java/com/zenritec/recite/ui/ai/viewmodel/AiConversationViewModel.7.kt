package com.zenritec.recite.ui.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import app.ai.ImproveHint
import app.lesson.ConsumableValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AiConversationViewModel : BaseViewModel() {
    companion object {}

    enum class Mode { AUTO, MANUAL }

    private val _improveHintResult = MutableLiveData<ConsumableValue<ImproveHintRequestResult>>()
    private val _replyHintResult = MutableLiveData<ConsumableValue<ReplyHintRequestResult>>()
    private val _aiSpeechAudioResult = MutableLiveData<ConsumableValue<AiSpeechAudioResult>>()
    private val _replyHintAudioResult = MutableLiveData<ConsumableValue<ReplyHintAudioResult>>()
    private val compositeDisposable = CompositeDisposable()
    private val improveHintCache = mutableMapOf<Long, ImproveHint>()
    private val replyHintCache = mutableMapOf<Long, String>()
    /**
     * Holds url and duration. An entry exists only when the url is non-blank.
     */
    private val replyHintAudioCache = mutableMapOf<Long, Pair<String, Int>>()
    private val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    private val streamingAutoPlayInfo = mutableMapOf<Long, Triple<String, Boolean, Boolean>>()
    private val playedStreamingAudioMessageIds = mutableSetOf<Long>()
    private val streamingTextDisposables = mutableMapOf<Long, Disposable>()
    private val _currentList = MutableLiveData<List<ChatItem>>(emptyList())

    fun fetchAiSpeakAudio(messageId: Long) {
        // Unlike the other fetches, an invalid id still emits a failure result, so the caller
        // always gets an answer.
        if (messageId <= 0) {
            _aiSpeechAudioResult.value =
                ConsumableValue(AiSpeechAudioResult(messageId, false, null, "音频信息异常"))
            return
        }

        val disposable = getAiConversationApi()
            .getAiSpeakMessage(messageId, true)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    if (it.isStatusOK && data?.message != null) {
                        // Non-null was checked in the condition above.
                        val message = data.message!!
                        val audioUrl = message.audio?.url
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
                            // The chat list is updated before the result is emitted, so observers
                            // reacting to the result already see the audio on the item.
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
        compositeDisposable.b(disposable)
    }

    fun fetchStreamingAudio(token: String) {
        if (token.isBlank()) return
        val disposable = getStreamingApiAdapter()
            .c(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseBody -> responseBody.close() },
                { throwable -> throwable }
            )
        compositeDisposable.b(disposable)
    }

    /**
     * The audio check here depends on fetchStreamingText restarting the whole stream for this id.
     * Old text is cleared, deltas accumulate from empty, and the item is marked as streaming
     * again.
     */
    fun fetchStreamingText(messageId: Long) {
        if (messageId <= 0) return
        // 音频已播放过且没有待自动播放信息时，不重新拉取
        if (playedStreamingAudioMessageIds.contains(messageId) && streamingAutoPlayInfo[messageId] == null) return

        // 取消旧连接并清空流式状态
        streamingTextDisposables.remove(messageId)?.let { if (!it.isDisposed) it.dispose() }
        // Buffer, display index and typing runnable are reset together, so the new stream starts
        // from an empty buffer and no leftover typing state.
        streamingTextBuffer.remove(messageId)
        streamingDisplayIndex.remove(messageId)
        streamingTypingRunnables.remove(messageId)

        // The completed flag is cleared so a finish flag from the previous stream cannot end this
        // one early.
        streamingServerCompletedIds.remove(messageId)
        _currentList.value?.toMutableList()?.let { list ->
            val idx = list.indexOfFirst { it is ChatItem.AiChat && it.messageId == messageId }
            if (idx >= 0) {
                val item = list[idx] as ChatItem.AiChat
                // Shown text is wiped because the buffer now restarts empty, and leaving it would
                // show old text ahead of the new deltas. Blank text and the "生成中，请稍后..."
                // placeholder are left as they are, and the list is only republished when it
                // really changes.
                if (item.text.isNotBlank() && item.text != "生成中，请稍后...") {
                    list[idx] = item.copy(text = "")
                    _currentList.value = list.toList()
                }
            }
        }
        // The item is marked as streaming before subscribing, so the first delta arrives on an
        // item already in that state.
        updateAiChatStreamingState(messageId, true)

        val disposable = getStreamingApiAdapter()
            .a(messageId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    val existing = streamingTextBuffer.getOrPut(messageId) { StringBuilder() }
                    // Each event carries only a delta, but the whole accumulated text is passed
                    // on. For example, deltas "He" then "llo" give "He" then "Hello".
                    existing.append(event.delta)
                    updateStreamingText(messageId, existing.toString())
                },
                { throwable ->
                    // 请求失败：标记完成，让打字机自然播完
                    streamingServerCompletedIds.add(messageId)
                    // After a failure, the typing output can only finish on its own if there is
                    // buffered text or a pending typing runnable. With neither, the streaming
                    // state and the completed flag are cleared here, otherwise the item would stay
                    // in the streaming state.
                    val hasBuf = streamingTextBuffer[messageId]?.isNotEmpty() == true
                    val hasTyping = streamingTypingRunnables[messageId] != null
                    if (!hasBuf && !hasTyping) {
                        updateAiChatStreamingState(messageId, false)
                        streamingServerCompletedIds.remove(messageId)
                    }
                    // The entry is dropped so a later call does not try to cancel a finished
                    // subscription.
                    streamingTextDisposables.remove(messageId)
                },
                {
                    // 请求完成：标记完成，让打字机自然播完
                    streamingServerCompletedIds.add(messageId)
                    onStreamingTextCompleted(messageId)
                    streamingTextDisposables.remove(messageId)
                }
            )
        // The subscription is kept per id so a later fetchStreamingText for the same message can
        // cancel it first.
        streamingTextDisposables[messageId] = disposable
        compositeDisposable.b(disposable)
    }
    fun getImproveHint(messageId: Long) {
        if (messageId <= 0) return
        // Only successful hints are cached. After a failure, the next call goes to the network
        // again.
        val cached = improveHintCache[messageId]
        if (cached != null) {
            // A cache hit still clears the loading flag, which an earlier call may have set.
            setImproveHintLoading(messageId, false)
            applyImproveHintToChat(messageId, cached)
            _improveHintResult.value = ConsumableValue(
                ImproveHintRequestResult(messageId, true, null)
            )
            return
        }

        setImproveHintLoading(messageId, true)
        val disposable = getAiConversationApi()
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
                            duration = data.audio?.duration ?: 0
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
                    // On success the loading flag is cleared after the result is emitted. On error
                    // it is cleared first.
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
        compositeDisposable.b(disposable)
    }

    fun getReplyHint(messageId: Long) {
        if (messageId <= 0) return
        val cachedText = replyHintCache[messageId]
        if (cachedText != null) {
            setReplyHintLoading(messageId, false)
            applyReplyHintToChat(messageId, cachedText)
            // Cached text may have no cached audio, because the audio entry is kept only for a
            // non-blank url.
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
        val disposable = getAiConversationApi()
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
                        // A blank url removes any older entry, so a stale url is never replayed.
                        if (!audioUrl.isNullOrBlank()) {
                            replyHintAudioCache[messageId] = audioUrl to duration
                        } else {
                            replyHintAudioCache.remove(messageId)
                        }
                        // This is called even with a null url, so the item's audio is set to match
                        // this response.
                        applyReplyHintAudioToChat(messageId, audioUrl, duration)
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
        compositeDisposable.b(disposable)
    }

    fun getReplyHintAudio(messageId: Long) {
        // Unlike getReplyHint, an invalid id emits a failure result instead of returning silently.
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

        // On a cache miss the full reply hint is fetched. Its text also fills replyHintCache and
        // updates the chat item, so a later getReplyHint is served from cache.
        val disposable = getAiConversationApi()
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
                        // This runs in both branches, so the item's audio matches the response
                        // even when it has no audio.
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
        compositeDisposable.b(disposable)
    }

}
