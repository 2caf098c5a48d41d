package com.zenritec.recite.ui.ai.base

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import advice.PrepareUserSpeakRequest
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

abstract class BaseAiConversationViewModel : BaseViewModel() {

    enum class PlayMode {
        AUTO,   // 自动播放
        MANUAL  // 手动播放
    }

    companion object {
        /** 提交用户发言时，允许重试的业务错误码 */
        private val USER_SPEAK_RETRYABLE_CODES = setOf(2501, 2504, 2505, 2508)
    }

    internal val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())

    /** 当前节点需要用户发言的 messageId，为 0 表示当前不需要用户发言 */
    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)

    /** 用户发言录音上传中 */
    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)

    /** 用户发言流程结果（成功/失败） */
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    /** RxJava 订阅管理 */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Ids recorded as already shown; entries are added but never removed here.
     */
    private val shownMessageIds: MutableSet<Long> = mutableSetOf()

    /** 用户聊天消息重试数据缓存（messageId -> 重试参数） */
    internal val userSpeakRetryDataCache: MutableMap<Long, UserSpeakRetryData> = mutableMapOf()

    private var textModeEnabled: Boolean = false

    /**
     * Plain mirror of _pendingUserSpeakMessageId. It is read synchronously at submit time, and
     * both are reset to 0 together.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    /**
     * Checks run in a fixed order: streaming, uploading, pending id, blank text, then text mode,
     * duration and path. Each failure posts one result and returns without changing the list.
     */
    fun submitUserSpeak(text: String, durationMs: Int, fileUri: Uri) {
        // AI消息流式传输中，禁止提交用户发言
        if (isAnyAiMessageStreaming()) {
            // Both this guard and the upload guard below give the same message, so the UI cannot
            // tell them apart.
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(success = false, errorMsg = "内容生成中，请稍后再试"))
            return
        }

        // 正在上传中禁止重复提交
        if (_isUploadingUserSpeak.value == true) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, errorMsg = "内容生成中，请稍后再试"))
            return
        }

        // The pending id is captured once here, and every callback below works on this copy. A
        // reset of pendingUserSpeakMessageIdInternal while the upload runs does not change which
        // chat item or cache entry this request updates.
        val currentMessageId = pendingUserSpeakMessageIdInternal
        // 校验：当前节点是否需要用户发言
        if (currentMessageId <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, errorMsg = "当前不需要发言"))
            return
        }

        if (text.isBlank()) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, errorMsg = "未识别到有效语音，请重试"))
            return
        }

        // Text mode skips the duration and file checks, and the next-action timeout is not
        // cancelled on this path.
        if (textModeEnabled) {
            submitUserSpeakInTextMode(currentMessageId, text)
            return
        }

        // 时长非法
        if (durationMs <= 0) {
            _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, errorMsg = "录音时长异常，请重试"))
            return
        }

        // The timeout is cancelled only after the pending-id, blank-text and duration checks pass.
        // A submit rejected by those checks leaves it running.
        cancelNextActionTimeout()

        // Uri.path is null for opaque URIs. Only the file name comes from it; the upload itself
        // uses fileUri.
        val path = fileUri.path
        if (path.isNullOrEmpty()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    errorMsg = "音频文件不存在，请重试"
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
            audioDuration = durationMs,
            audioFile = fileUri
        )

        // Set only after every synchronous check passes. doFinally clears it after success or
        // error, which unblocks the duplicate-submit guard above.
        _isUploadingUserSpeak.value = true

        compositeDisposable.add(
            api.prepareUserSpeak(PrepareUserSpeakRequest(currentMessageId, text, durationMs))
                .subscribeOn(Schedulers.io())
                .flatMap { resp ->
                    // 上传文件到存储
                    uploadUserSpeak(
                        data = fileUri,
                        uploadInfo = resp,
                        fileName = fileName,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Placed after observeOn, so on success or error this setValue runs on the
                    // main thread.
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
                                // Code 2500 ends this node without retry: the chat item, retry
                                // data and pending id are all dropped. The id is recorded as shown
                                // before syncLatestMessages runs.
                                userSpeakRetryDataCache.remove(currentMessageId)
                                pendingUserSpeakMessageIdInternal = 0L
                                _pendingUserSpeakMessageId.value = 0L
                                shownMessageIds.add(currentMessageId)
                                // 拉取最新消息列表，确保后续节点的消息能被及时展示
                                syncLatestMessages()
                                // A null errorMsg tells the UI there is nothing to display for
                                // this failure.
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, errorMsg = null))
                                return@subscribe
                            }

                            // Only these four codes keep the chat item with a retry state. Any
                            // other non-OK code or null data removes the item and its retry data.
                            val retryableServerError =
                                response.code in USER_SPEAK_RETRYABLE_CODES
                            val businessError = response.msg ?: "提交失败，请稍后重试"

                            if (retryableServerError) {
                                // 服务端错误：缓存重试数据，聊天记录保留，按钮切换为重试
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        audioDuration = durationMs,
                                        audioFile = fileUri
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, errorMsg = businessError))
                            } else {
                                // 不可重试的错误：主动移除分配了 messageId 的聊天项（不替换文本）
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value =
                                    ConsumableValue(UserSpeakResult(success = false, errorMsg = businessError))
                            }
                            return@subscribe
                        }

                        // ---------- 成功：把后端返回的消息写入 currentList ----------
                        val returnedMsg = data.message
                        // 0 stands for no id returned and sends the code to the branches that
                        // reuse currentMessageId.
                        val returnedMessageId = returnedMsg?.messageId ?: 0L
                        // A blank url becomes null, so the copies below keep the item's existing
                        // audioUrl.
                        val returnedAudioUrl = returnedMsg?.audio?.url?.takeIf { !it.isNullOrBlank() }
                        val returnedAudioDuration = returnedMsg?.audio?.duration ?: 0
                        // A blank or missing server text falls back to what the user said.
                        val returnedText = returnedMsg?.text?.takeIf { it.isNotBlank() } ?: text
                        val returnedHidePlay = returnedMsg?.hidePlay ?: false
                        val returnedHideCopy = returnedMsg?.hideCopy ?: false

                        // 查找占位符：用本地的 messageId 定位
                        val placeholderIndex = _currentList.value?.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == currentMessageId } ?: -1

                        // A new id is adopted only when the local item is present and the server
                        // id is positive and different. Otherwise the branches below decide.
                        if (placeholderIndex >= 0 && returnedMessageId > 0 && returnedMessageId != currentMessageId) {
                            // 服务端分配了新 id：更新占位项的 messageId
                            shownMessageIds.add(returnedMessageId)
                            updateUserChatMessageId(
                                currentMessageId = currentMessageId,
                                messageId = returnedMessageId,
                                text = returnedText,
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

                            // A mapped server message is appended as a new item. Any local item
                            // under currentMessageId is left in the list.
                            if (newMsg != null) {
                                // 直接追加服务端用户消息（不依赖替换占位符）
                                appendChatItem(newMsg)
                            } else if (placeholderIndex >= 0) {
                                // no returned message but placeholder exists: update placeholder in place
                                val list = _currentList.value?.toMutableList() ?: mutableListOf()
                                // The list is re-read here, so the index found earlier is checked
                                // against its current size.
                                if (placeholderIndex < list.size) {
                                    val existing = list[placeholderIndex] as? BaseChatItem.UserChat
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
                                                // Publishing a new list instance lets observers see
                                                // the change. The edited mutable copy is never
                                                // exposed.
                                                _currentList.value = list.toList()
                                            } else {
                                                // returnedMessageId > 0 but 不等于 messageId -> treat as assigned id
                                                if (!shownMessageIds.contains(returnedMessageId)) {
                                                    shownMessageIds.add(returnedMessageId)
                                                }
                                                updateUserChatMessageId(
                                                    currentMessageId = currentMessageId,
                                                    messageId = returnedMessageId,
                                                    text = returnedText,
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
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(success = true, errorMsg = null))
                        // 删除重试缓存
                        userSpeakRetryDataCache.remove(currentMessageId)

                        // 清除 pending 状态
                        pendingUserSpeakMessageIdInternal = 0L
                        // With pending at 0, further submitUserSpeak calls are rejected until a
                        // new pending id is set.
                        _pendingUserSpeakMessageId.value = 0L

                        // 延迟 100ms 后在主线程处理 nextAction
                        Handler(Looper.getMainLooper()).postDelayed({
                            // nextAction runs 100 ms later on the main looper. This post is not
                            // part of compositeDisposable.
                            handleNextAction(data.nextAction)
                        }, 100)
                    },
                    { error ->
                        // 错误信息最后统一使用
                        var finalErrorMsg: String? = null

                        if (error is AiRequestException) {
                            // Code 2500 suppresses the message and clears the chat, cache and
                            // pending id. It still goes on to the isRetryable branch below, so the
                            // result posted there depends on that flag.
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
                            if (error.isRetryable) {
                                // 可重试
                                if (userSpeakRetryDataCache[currentMessageId] == null) {
                                    userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                        text = text,
                                        audioDuration = durationMs,
                                        audioFile = fileUri
                                    )
                                }
                                updateUserChatRetryState(currentMessageId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMsg = finalErrorMsg
                                    )
                                )
                            } else {
                                // 不可重试
                                userSpeakRetryDataCache.remove(currentMessageId)
                                removeUserChatFromCurrentList(currentMessageId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMsg = finalErrorMsg
                                    )
                                )
                            }
                            return@subscribe
                        }

                        // 非 AiRequestException，通过下面逻辑处理

                        val retryableFlag = (error as? RetryableException)?.isRetryable
                        // A failure counts as retryable when RetryableException says so or when
                        // isNetworkRetryable accepts the error.
                        val isNetworkIssue = retryableFlag == true || isNetworkRetryable(error)
                        // Storage upload failure is detected by an exact message match, and its
                        // message is not shown to the user.
                        val isOssFailed = (error as? RetryableException)?.message == "音频上传失败"

                        if (isNetworkIssue) {
                            // 确保缓存了重试所需数据
                            if (userSpeakRetryDataCache[currentMessageId] == null) {
                                userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(
                                    text = text,
                                    audioDuration = durationMs,
                                    audioFile = fileUri
                                )
                            }
                            updateUserChatRetryState(currentMessageId, true)
                        } else {
                            // 不可重试：清理重试缓存
                            userSpeakRetryDataCache.remove(currentMessageId)
                            // 占位文本仍为“发送中”时，替换为本次发言文本
                            val list = _currentList.value?.toMutableList() ?: mutableListOf()
                            // Unlike the AiRequestException path, a non-retryable failure here
                            // keeps the chat item in the list.
                            val existingIndex = list.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == currentMessageId }
                            if (existingIndex >= 0) {
                                val existing = list[existingIndex] as BaseChatItem.UserChat
                                // Only an item still showing the exact placeholder text is
                                // replaced. Items whose text already changed stay as they are.
                                if (existing.text == "发送中，请稍后...") {
                                    list[existingIndex] = existing.copy(text = text)
                                    _currentList.value = list.toList()
                                }
                            }
                        }

                        // Computed after the branch, so a retryable network error still shows its
                        // message unless it is the upload failure.
                        finalErrorMsg = if (isOssFailed)
                            null else (error.message ?: "提交失败，请稍后重试")

                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(success = false, errorMsg = finalErrorMsg)
                        )
                    }
                )
        )
    }

}
