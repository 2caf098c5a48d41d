package com.zenritec.recite.ui.ai.viewmodel

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.lesson.ConsumableValue
import advice.PrepareUserSpeakRequest
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.viewmodel.model.ChatItem
import io.reactivex.disposables.CompositeDisposable
import go.IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class AiConversationViewModel : BaseViewModel() {

    companion object {
        /**
         * Non-OK codes in this set keep the row and mark it for retry. Codes outside it, other
         * than 2500, remove the row. As declared the set is empty.
         */
        private val USER_SPEAK_RETRYABLE_CODES = emptySet<Int>()
    }

    enum class Mode {
        AUTO,
        MANUAL
    }

    private val _currentList = MutableLiveData<List<ChatItem>>(emptyList())

    private val _pendingUserSpeakMessageId = MutableLiveData<Long>(0L)

    /**
     * 已展示的消息（AI/用户）ID 集合，
     * 用来做去重与“是否已展示”的判断。
     */
    private val shownMessageIds = mutableSetOf<Long>()

    private val compositeDisposable = CompositeDisposable()

    private var textModeEnabled: Boolean = false

    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private val _isUploadingUserSpeak = MutableLiveData<Boolean>(false)


    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    // 存储用户发言的重试数据
    private val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()


    /**
     * 提交用户发言：
     * 1. 调用 prepare 接口获取预签名 URL
     * 2. 直接上传音频文件到 OSS
     * 3. 调用 submit 接口提交发言
     * fileUri：音频文件的 Uri
     */
    fun submitUserSpeak(text: String, durationMs: Int, fileUri: Uri) {
        // This id is read once. Every callback below uses this value, even if
        // pendingUserSpeakMessageIdInternal changes while the requests are running.
        val pendingId = pendingUserSpeakMessageIdInternal
        // Zero or less means no user turn is awaited.
        if (pendingId <= 0) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    errorMessage = "当前不需要发言"
                )
            )
            return
        }

        // A blank text returns before the timeout is cancelled, so the pending turn keeps its
        // timer.
        if (text.isBlank()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    errorMessage = "未识别到有效语音，请重试"
                )
            )
            return
        }

        // 取消后端指令超时计时器
        cancelNextActionTimeout()

        // Text mode skips the duration and file checks, so an empty audio Uri is accepted here.
        // The timeout is already cancelled on both paths.
        if (textModeEnabled) {
            submitUserSpeakInTextMode(pendingId, text)
            return
        }

        if (durationMs <= 0) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    errorMessage = "录音时长异常，请重试"
                )
            )
            return
        }

        val filePath = fileUri.path
        if (filePath.isNullOrEmpty()) {
            _userSpeakResult.value = ConsumableValue(
                UserSpeakResult(
                    success = false,
                    errorMessage = "音频文件不存在，请重试"
                )
            )
            return
        }

        // Only the last segment of the path is sent as the file name. The upload reads the content
        // from fileUri.
        val file = File(filePath)
        val fileName = file.name

        // 提前将待确认的用户消息加入列表（显示发送中状态）
        ensurePendingUserChat(pendingId, text, durationMs)
        //保存用户发言数据
        userSpeakRetryDataCache[pendingId] = UserSpeakRetryData(
            text = text,
            durationMs = durationMs,
            fileUri = fileUri
        )


        // This flag is set on the main thread before the chain starts. doFinally clears it on
        // success, on error and on disposal.
        _isUploadingUserSpeak.value = true
        compositeDisposable.add(
            aiConversationApi
                .prepareUserSpeak(PrepareUserSpeakRequest(pendingId, text, durationMs))
                .subscribeOn(IoScheduler.instance())
                .flatMap { prepareResp ->
                    val prepareData = prepareResp.prepareData
                    // A failed prepare is thrown as AiRequestException, so it reaches the
                    // AiRequestException branch of the error handler.
                    if (!prepareResp.isStatusOK || prepareData == null) {
                        throw AiRequestException(prepareResp.code, prepareResp.msg)
                    }
                    // The upload is nested so that prepareData is still in scope for the submit.
                    // The submit runs only after the upload emits.
                    aiConversationApi
                        .uploadSpeakAudioToOss(
                            prepareData.uploadUrl,
                            fileName,
                            fileUri
                        )
                        .flatMap {
                            // The submit sends the storage key and content type from prepare, not
                            // the upload URL.
                            aiConversationApi.submitUserSpeak(
                                pendingId,
                                prepareData.audioKey,
                                prepareData.contentType,
                                text
                            )
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // This runs on the main thread because it comes after observeOn.
                    _isUploadingUserSpeak.value = false
                }
                .subscribe(
                    { resp ->
                        val submitData = resp.data
                        if (resp.isStatusOK && submitData != null) {
                            val serverMessage = submitData.message

                            // 0 means the server returned no message id.
                            val actualMessageId = serverMessage?.messageId ?: 0L
                            // A blank or missing server text falls back to the locally recognised
                            // text.
                            val replyText =
                                serverMessage?.text?.takeIf { it.isNotBlank() }
                                    ?: text
                            val serverAudioUrl =
                                serverMessage?.audio?.url?.takeIf { it.isNotBlank() }
                            val serverAudioDuration =
                                serverMessage?.audio?.duration ?: 0

                            // 找到待确认的用户消息
                            val currentListNow = _currentList.value
                            // The result is -1 when the list is null or has no UserChat with the
                            // temporary id.
                            val pendingIndex =
                                currentListNow?.indexOfFirst { item ->
                                    item is ChatItem.UserChat && item.messageId == pendingId
                                } ?: -1

                            // The pending row exists and the server assigned a different id, so
                            // the row is re-keyed. The new id goes into shownMessageIds first so a
                            // later sync does not append the same message again.
                            if (pendingIndex >= 0 && actualMessageId > 0 && actualMessageId != pendingId) {
                                shownMessageIds.add(actualMessageId)
                                updateUserChatMessageId(
                                    oldId = pendingId,
                                    newId = actualMessageId,
                                    text = replyText,
                                    audioUrl = serverAudioUrl,
                                    audioDuration = serverAudioDuration
                                )
                            } else {
                                val serverChat = serverMessage?.let { mapMessage(it) }
                                if (serverChat != null) {
                                    appendChatItem(serverChat)
                                    // pendingIndex was computed before appendChatItem changed the
                                    // list, so it is checked again against the new size and row
                                    // type.
                                    if (pendingIndex >= 0) {
                                        val currentMutable =
                                            _currentList.value?.toMutableList()
                                                ?: mutableListOf()
                                        if (pendingIndex < currentMutable.size) {
                                            val pending =
                                                currentMutable[pendingIndex] as? ChatItem.UserChat
                                            if (pending != null) {
                                                if (actualMessageId == pendingId) {
                                                    shownMessageIds.add(actualMessageId)
                                                    // appendChatItem may have added a second UserChat
                                                    // with the same id. The earlier row keeps its place
                                                    // and gets the server fields, and the later copy is
                                                    // removed. Example: [A, U5] plus appended U5 gives
                                                    // pendingIndex 1 and dupIndex 2, so row 2 is
                                                    // dropped.
                                                    val dupIndex =
                                                        currentMutable.indexOfLast { item ->
                                                            item is ChatItem.UserChat && item.messageId == pendingId
                                                        }
                                                    if (dupIndex >= 0 && dupIndex != pendingIndex) {
                                                        currentMutable[pendingIndex] =
                                                            pending.copy(
                                                                text = replyText,
                                                                audioUrl = serverAudioUrl
                                                                    ?: pending.audioUrl,
                                                                audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                            )
                                                        currentMutable.removeAt(dupIndex)
                                                    } else {
                                                        currentMutable[pendingIndex] =
                                                            pending.copy(
                                                                text = replyText,
                                                                audioUrl = serverAudioUrl
                                                                    ?: pending.audioUrl,
                                                                audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                            )
                                                    }
                                                    _currentList.value =
                                                        currentMutable.toList()
                                                } else if (actualMessageId > 0) {
                                                    if (!shownMessageIds.contains(actualMessageId)) {
                                                        shownMessageIds.add(actualMessageId)
                                                    }
                                                    updateUserChatMessageId(
                                                        oldId = pendingId,
                                                        newId = actualMessageId,
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl,
                                                        audioDuration = serverAudioDuration
                                                    )
                                                } else {
                                                    // The server returned no id, so the temporary id is
                                                    // recorded to stop a replay of it from being shown
                                                    // twice.
                                                    shownMessageIds.add(pendingId)
                                                    currentMutable[pendingIndex] =
                                                        pending.copy(
                                                            text = replyText,
                                                            audioUrl = serverAudioUrl
                                                                ?: pending.audioUrl,
                                                            audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                        )
                                                    _currentList.value =
                                                        currentMutable.toList()
                                                }
                                            }
                                        }
                                    } else if (actualMessageId > 0) {
                                        shownMessageIds.add(actualMessageId)
                                    }
                                } else if (pendingIndex >= 0) {
                                    // No server message could be mapped, so the existing row is
                                    // updated in place instead.
                                    val currentMutable =
                                        _currentList.value?.toMutableList()
                                            ?: mutableListOf()
                                    if (pendingIndex < currentMutable.size) {
                                        val pending =
                                            currentMutable[pendingIndex] as? ChatItem.UserChat
                                        if (pending != null) {
                                            if (actualMessageId > 0 && actualMessageId == pendingId) {
                                                shownMessageIds.add(actualMessageId)
                                                currentMutable[pendingIndex] =
                                                    pending.copy(
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl
                                                            ?: pending.audioUrl,
                                                        audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                    )
                                                _currentList.value =
                                                    currentMutable.toList()
                                            } else if (actualMessageId > 0) {
                                                // 保险兜底：如果列表里仍然是旧ID的 pending，做一次ID替换，避免后续重复
                                                if (!shownMessageIds.contains(
                                                        actualMessageId
                                                    )
                                                ) {
                                                    shownMessageIds.add(
                                                        actualMessageId
                                                    )
                                                }
                                                updateUserChatMessageId(
                                                    oldId = pendingId,
                                                    newId = actualMessageId,
                                                    text = replyText,
                                                    audioUrl = serverAudioUrl,
                                                    audioDuration = serverAudioDuration
                                                )
                                            } else {
                                                shownMessageIds.add(pendingId)
                                                currentMutable[pendingIndex] =
                                                    pending.copy(
                                                        text = replyText,
                                                        audioUrl = serverAudioUrl
                                                            ?: pending.audioUrl,
                                                        audioDuration = if (serverAudioDuration > 0) serverAudioDuration else pending.audioDuration
                                                    )
                                                _currentList.value =
                                                    currentMutable.toList()
                                            }
                                        }
                                    }
                                } else {
                                    // 未找到待确认消息，记录真实用户发言消息以去重
                                    if (actualMessageId > 0) {
                                        if (!shownMessageIds.contains(actualMessageId)) {
                                            shownMessageIds.add(actualMessageId)
                                        }
                                    } else {
                                        // 如果真实消息ID为0，兜底记录临时ID，防止旧ID重放
                                        shownMessageIds.add(pendingId)
                                    }
                                    // 使用真实消息ID，如果不存在则使用临时ID
                                    addUserChat(
                                        actualMessageId.takeIf { it > 0 } ?: pendingId,
                                        replyText,
                                        serverAudioUrl,
                                        serverAudioDuration
                                    )
                                }
                            }

                            // Success is emitted before the pending id is cleared and before the
                            // next action runs.
                            _userSpeakResult.value = ConsumableValue(
                                UserSpeakResult(success = true, errorMessage = null)
                            )

                            // 清理重试缓存
                            userSpeakRetryDataCache.remove(pendingId)

                            // Both copies are reset to 0, so a repeated submit is rejected by the
                            // check at the top.
                            pendingUserSpeakMessageIdInternal = 0L
                            _pendingUserSpeakMessageId.value = 0L

                            // 延迟处理 nextAction
                            Handler(Looper.getMainLooper()).postDelayed({
                                handleNextAction(submitData.nextAction)
                            }, 100)
                        } else {
                            // For code 2500 the id is marked as shown and the list is resynced
                            // from the server. The row stays and no error text is sent. The retry
                            // cache and the pending id are left as they are.
                            if (resp.code == 2500) {
                                if (!shownMessageIds.contains(pendingId)) {
                                    shownMessageIds.add(pendingId)
                                }
                                syncLatestMessages()
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = null
                                    )
                                )
                            } else if (resp.code in USER_SPEAK_RETRYABLE_CODES) {
                                updateUserChatRetryState(pendingId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = resp.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            } else {
                                // The row is removed, but its retry cache entry is kept. That
                                // entry is cleared only on success.
                                removeUserChatFromCurrentList(pendingId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = resp.msg ?: "提交失败，请稍后重试"
                                    )
                                )
                            }
                        }
                    },
                    { error ->
                        val exception = error as? AiRequestException
                        if (exception != null) {
                            // For code 2500 the message is hidden and the list is resynced. The
                            // row is then still kept or removed according to isRetryable.
                            val message = if (exception.code == 2500) null else exception.message
                            if (exception.code == 2500) {
                                syncLatestMessages()
                            }
                            if (exception.isRetryable) {
                                updateUserChatRetryState(pendingId, true)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = message
                                    )
                                )
                            } else {
                                removeUserChatFromCurrentList(pendingId)
                                _userSpeakResult.value = ConsumableValue(
                                    UserSpeakResult(
                                        success = false,
                                        errorMessage = message
                                    )
                                )
                            }
                        } else {
                            // 其他异常，检查是否需要更新本地列表
                            val shouldRetry =
                                (error as? AiRetryableException)?.isRetryable == true || isNetworkRetryable(
                                    error
                                )
                            // An OSS upload failure is recognised only by this exact message text.
                            // Changing the text where the exception is thrown silently turns this
                            // off.
                            val isOssUploadError =
                                (error as? AiRetryableException)?.message == "音频上传失败"

                            // The row stays in the list on non-retryable errors. Only the
                            // placeholder text is swapped for the recognised text.
                            if (!shouldRetry) {
                                // 不可重试的错误，更新本地列表中的消息
                                val currentMutable =
                                    _currentList.value?.toMutableList()
                                        ?: mutableListOf()
                                val pendingIndex =
                                    currentMutable.indexOfFirst { it is ChatItem.UserChat && it.messageId == pendingId }
                                if (pendingIndex >= 0) {
                                    // This cast uses the same type test as the indexOfFirst
                                    // predicate that found the index.
                                    val pending =
                                        currentMutable[pendingIndex] as ChatItem.UserChat
                                    if (pending.text == "发送中，请稍后...") {
                                        currentMutable[pendingIndex] =
                                            pending.copy(text = text)
                                        _currentList.value = currentMutable.toList()
                                    }
                                }
                            } else {
                                updateUserChatRetryState(pendingId, true)
                            }

                            // The elvis binds only to the else branch: an OSS upload failure
                            // always reports null, and any other error with a null message falls
                            // back to the generic text.
                            _userSpeakResult.value = ConsumableValue(
                                UserSpeakResult(
                                    success = false,
                                    errorMessage = if (isOssUploadError) null else error.message
                                        ?: "提交失败，请稍后重试"
                                )
                            )
                        }
                    }
                )
        )
    }
}
