package com.zenritec.recite.ui.ai.base

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.lesson.ConsumableValue
import advice.SubmitUserSpeakRequest
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class BaseAiConversationViewModel : BaseViewModel() {

    enum class PlayMode {
        AUTO,
        MANUAL
    }
internal val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())
    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)
    // 用户发言结果
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult?>>()
    // 加载状态（上传/提交中）
    private val _isUploadingUserSpeak = MutableLiveData(false)
    private val compositeDisposable = CompositeDisposable()
    private val shownMessageIds = mutableSetOf<Long>()
    private var pendingUserSpeakMessageIdInternal: Long = 0L
    internal val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Streaming state is kept per message id; startTypingInternal reads and clears it from
     * main-looper callbacks.
     */
    private val streamingTextBuffer = mutableMapOf<Long, StringBuilder>()
    private val streamingDisplayIndex = mutableMapOf<Long, Int>()
    private val streamingTypingRunnables = mutableMapOf<Long, Runnable>()
    private val streamingServerCompletedIds = mutableSetOf<Long>()
    internal val streamingAutoPlayInfo = mutableMapOf<Long, Pair<String, Boolean>>()


    /**
     * Typewriter reveal for one AI message, run on the main looper. Every 40 ms it shows two more
     * characters of the buffered text. While the buffer is used up it keeps polling until the
     * server marks the message complete. A 5-character buffer is shown at lengths 2, 4 and 5 over
     * three ticks.
     */
    private fun startTypingInternal(messageId: Long) {
        updateAiChatStreamingState(messageId, true)
        val runnable = object : Runnable {
            override fun run() {
                // A missing buffer ends the loop and drops the runnable and index, without
                // changing the streaming flag.
                val buffer = streamingTextBuffer[messageId] ?: run {
                    streamingTypingRunnables.remove(messageId)
                    streamingDisplayIndex.remove(messageId)
                    return
                }

                val currentIndex = streamingDisplayIndex[messageId] ?: 0

                // Caught up with the text received so far. Finishing needs the server-complete
                // mark as well, so text that arrives after a pause is not cut off.
                if (currentIndex >= buffer.length) {
                    if (streamingServerCompletedIds.contains(messageId)) {
                        // Teardown clears every per-message streaming map, so a later stream for
                        // the same id starts again from index 0.
                        streamingTypingRunnables.remove(messageId)
                        streamingDisplayIndex.remove(messageId)
                        streamingTextBuffer.remove(messageId)
                        streamingServerCompletedIds.remove(messageId)

                        streamingAutoPlayInfo.remove(messageId)
                        updateAiChatStreamingState(messageId, false)

                        // 流式展示完成，检查是否有待显示的消息
                        checkAndDisplayPendingMessage()

                        // The AUTO audio fetch waits 300 ms, after the streaming flag is off and
                        // pending messages are checked.
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                            fetchAiSpeakMessage(messageId, mode = PlayMode.AUTO)
                        }, 300)
                    } else {
                        // The server has not finished, so wait another tick for more text instead
                        // of ending.
                        mainHandler.postDelayed(this, 40L)
                    }
                    return
                }

                val step = 2
                // coerceAtMost keeps the last step inside the buffer, so an odd length such as 5
                // ends on exactly 5.
                val nextIndex = (currentIndex + step).coerceAtMost(buffer.length)

                val textToShow = buffer.substring(0, nextIndex)

                // isFirst is true only on the first reveal, because the index is advanced before
                // the next tick.
                val isFirst = currentIndex == 0
                streamingDisplayIndex[messageId] = nextIndex
                updateAiChatStreamingText(messageId, textToShow, isFirst)

                mainHandler.postDelayed(this, 40L)
            }
        }

        // The runnable is registered before it is posted, so the map holds it while it is
        // scheduled.
        streamingTypingRunnables[messageId] = runnable
        mainHandler.post(runnable)
    }

    /**
     * Shows a placeholder user bubble, then submits the speech. The reply either matches the
     * bubble to the server's id and text, marks it for retry, removes it, or restores its text.
     */
    private fun submitUserSpeakDirectly(
        currentMessageId: Long,
        text: String,
        audioPath: String
    ) {
        // The placeholder must exist before the request, because every reply branch looks it up by
        // currentMessageId.
        ensurePendingUserChat(currentMessageId, text, 0)
        _isUploadingUserSpeak.value = true

        compositeDisposable.add(
            api.submitUserSpeak(
                SubmitUserSpeakRequest(
                    messageId = currentMessageId,
                    text = text,
                    audioPath = audioPath
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after both success and error, so the uploading flag is always
                    // reset.
                    _isUploadingUserSpeak.value = false
                }
                .subscribe(
                    { response ->
                        val data = response.data
                        if (response.isStatusOK && data != null) {
                            val userMessage = data.message

                            // 0 means the server gave no usable id. Below, ids of 0 or less count
                            // as invalid and currentMessageId is used instead.
                            val userId = userMessage?.messageId ?: 0L

                            val userAudioUrl = userMessage?.audio?.url?.takeIf { it.isNotBlank() }
                            val userDuration = userMessage?.audio?.duration ?: 0
                            // Blank server text falls back to the text that was submitted.
                            val serverText = userMessage?.text?.takeIf { it.isNotBlank() } ?: text

                            val hidePlay = userMessage?.hidePlay == true
                            val hideCopy = userMessage?.hideCopy == true


                            // -1 when the list is null or holds no matching bubble.
                            val existingUserChatIndex = _currentList.value?.indexOfFirst {
                                it is BaseChatItem.UserChat && it.messageId == currentMessageId
                            } ?: -1

                            // 如果占位气泡已存在且 userId 有效且与 currentMessageId 不同，更新它的 messageId
                            if (existingUserChatIndex >= 0 && userId > 0L && userId != currentMessageId) {
                                // The server id is recorded before the bubble is renamed to it.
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
                                    // Reached only when the mapping chain yields null, for example
                                    // when userMessage is null.
                                    if (existingUserChatIndex >= 0) {
                                        val currentList =
                                            _currentList.value?.toMutableList() ?: mutableListOf()
                                        // The index is checked again against a fresh copy of the
                                        // list.
                                        if (existingUserChatIndex < currentList.size) {
                                            val existingMsg =
                                                currentList[existingUserChatIndex] as? BaseChatItem.UserChat
                                            if (existingMsg != null) {
                                                // 如果 userId 有效
                                                if (userId > 0L) {
                                                    if (userId == currentMessageId) {
                                                        // messageId 没变，直接更新内容
                                                        shownMessageIds.add(userId)
                                                        // The id is unchanged, so the bubble is edited in
                                                        // place and its audio fields are kept.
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
                                        // An invalid server id keeps the local id for the new
                                        // bubble.
                                        val newItemId =
                                            if (userId > 0L) userId else currentMessageId
                                        addUserChat(
                                            newItemId, serverText,
                                            hidePlay = hidePlay, hideCopy = hideCopy
                                        )
                                    }
                                }
                            }

                            _userSpeakResult.value =
                                ConsumableValue(UserSpeakResult(success = true, errorMessage = null))
                            // 成功后清理数据
                            userSpeakRetryDataCache.remove(currentMessageId)
                            // Pending state and retry data are cleared only after a successful
                            // reply.
                            pendingUserSpeakMessageIdInternal = 0L
                            _pendingUserSpeakMessageId.value = 0

                            // nextAction is handled 100 ms later, after the list update has been
                            // posted.
                            android.os.Handler(android.os.Looper.getMainLooper())
                                .postDelayed({
                                    handleNextAction(data.nextAction)
                                }, 100)
                        } else {
                            // 针对 2500 错误，静默删除用户气泡并记录到 shownMessageIds，不保留重试状态
                            if (response.code == 2500) {
                                // Code 2500 removes the bubble silently, with a null errorMessage.
                                // It also drops the retry state, records the id as shown and syncs
                                // the latest messages.
                                removeUserChatFromCurrentList(currentMessageId)
                                userSpeakRetryDataCache.remove(currentMessageId)
                                pendingUserSpeakMessageIdInternal = 0L
                                _pendingUserSpeakMessageId.value = 0
                                if (!shownMessageIds.contains(currentMessageId)) {
                                    shownMessageIds.add(currentMessageId)
                                }
                                syncLatestMessages()
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, errorMessage = null))
                                return@subscribe
                            }

                            // Retryable codes keep the text cached so the bubble can be
                            // resubmitted. An existing cache entry is never overwritten.
                            if (USER_SPEAK_RETRYABLE_CODES.contains(response.code)) {
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    // An entry created here has no audio: duration 0 and
                                    // Uri.EMPTY.
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        duration = 0,
                                        audioUri = Uri.EMPTY
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = response.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            } else {
                                // Any other code discards the bubble and its retry data.
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = response.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            }
                        }
                    },
                    { error ->
                        val isNetworkError =
                            (error is RetryableException && error.shouldRetry()) || isNetworkRetryable(
                                error
                            )
                        // Non-network errors offer no retry. Only a bubble still showing the
                        // sending text gets the submitted text back.
                        if (!isNetworkError) {
                            val currentList =
                                _currentList.value?.toMutableList() ?: mutableListOf()
                            val existingUserChatIndex = currentList.indexOfFirst {
                                it is BaseChatItem.UserChat && it.messageId == currentMessageId
                            }
                            if (existingUserChatIndex >= 0) {
                                // The hard cast holds because the index came from an is-UserChat
                                // match.
                                val existingMsg =
                                    currentList[existingUserChatIndex] as BaseChatItem.UserChat
                                if (existingMsg.text == "发送中，请稍后...") {
                                    currentList[existingUserChatIndex] =
                                        existingMsg.copy(text = text)
                                    _currentList.value = currentList.toList()
                                }
                            }
                        } else {
                            // Network failures keep the bubble and mark it for retry.
                            updateUserChatRetryState(currentMessageId, true)
                        }
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                errorMessage = error.message ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                )
        )
    }

    internal companion object {

        // 用户发言提交可重试的错误码集合
        internal val USER_SPEAK_RETRYABLE_CODES: Set<Int> = emptySet()
    }

}
