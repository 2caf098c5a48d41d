package com.zenritec.recite.ui.ai.base

import advice.SubmitUserSpeakRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import app.lesson.ConsumableValue

/**
 * AI 对话基础 ViewModel
 */
abstract class BaseAiConversationViewModel : BaseViewModel() {

    private val compositeDisposable = CompositeDisposable()

    // 当前消息列表
    protected val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())

    // 记录已显示的消息ID
    private val shownMessageIds = mutableSetOf<Long>()

    // 待提交到接口的 userSpeak 消息ID（0L表示无待提交消息）
    private val _pendingUserSpeakMessageId = MutableLiveData(0L)

    // userSpeak 是否正在上传
    private val _isUploadingUserSpeak = MutableLiveData<Boolean>()

    /**
     * 提交用户说话接口的结果（一次性消费）
     */
    private val _userSpeakResult =
        MutableLiveData<ConsumableValue<UserSpeakResult>>()

    /**
     * 提交用户说话接口重试数据缓存
     * Key: messageId
     * Value: 重试数据（文本、音频文件等）
     */
    protected val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    /**
     * 待提交的 userSpeak messageId（0L表示无）
     */
    private var pendingUserSpeakMessageIdInternal = 0L

    /**
     * 播放模式
     * AUTO: 自动播放
     * MANUAL: 手动播放
     */
    enum class PlayMode {
        AUTO,    // 自动播放消息
        MANUAL   // 手动播放消息
    }

    /**
     * 文本消息提交流程
     * 负责：UI更新、重试缓存管理、API调用
     *
     * @param messageId 消息ID（客户端自定义，用于重试时找到原消息）
     * @param text 文本内容（用于文本消息）
     */
    private fun submitUserSpeakInTextMode(messageId: Long, text: String) {

        // ========== 步骤1: UI 立即更新（文本消息立即显示） ==========
        ensurePendingUserChat(messageId, text, 0)
        _isUploadingUserSpeak.value = true

        // ========== 步骤2: 提交到接口 ==========
        // 立即提交到接口（不需要音频文件）
        val disposable = api.submitUserSpeak(SubmitUserSpeakRequest(
            messageId = messageId,
            text = text,
            null
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // 上传结束
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ resp ->
                val data = resp.data
                // A response with an OK status but null data counts as a failure. It goes through
                // the 2500, retryable and non-retryable handling below.
                if (resp.isStatusOK() && data != null) {
                    // 提交成功

                    // 获取服务器返回的消息ID（真实消息ID）
                    val serverMessageId = data.message?.messageId ?: 0L

                    // 使用服务器返回的音频信息
                    val audioUrl = data.message?.audio?.url?.takeIf { it.isNotBlank() }
                    // A missing duration becomes 0. Later updates read 0 as "keep the local
                    // duration", so a 0 from the server never overwrites it.
                    val audioDuration = data.message?.audio?.duration ?: 0

                    // 查找待提交消息的位置
                    val currentItems = _currentList.value
                    // A null list gives -1 here, the same as "not found".
                    val pendingIndex = currentItems?.indexOfFirst {
                        it is BaseChatItem.UserChat && it.messageId == messageId
                    } ?: -1

                    // Replace the local id only when the pending item is still in the list and the
                    // server sent a positive id that differs from it. Every other combination
                    // falls through to the mapMessage path below.
                    if (pendingIndex >= 0 && serverMessageId > 0 && serverMessageId != messageId) {
                        // 服务器返回了新的消息ID：更新本地消息

                        // 标记服务器返回的消息ID为已显示
                        shownMessageIds.add(serverMessageId)

                        // 服务器文本为空时使用本地文本
                        val textToUpdate = data.message?.text?.takeIf { it.isNotBlank() } ?: text

                        // 更新用户消息（显示服务器返回的真实数据）
                        updateUserChatMessageId(
                            messageId,
                            serverMessageId,
                            textToUpdate,
                            audioUrl,
                            audioDuration,
                            data.message?.hidePlay == true, data.message?.hideCopy == true
                        )
                    } else {
                        // 其他情况：优先使用 mapMessage 转换，否则手动处理
                        val mapped = data.message?.let { mapMessage(it) }
                        // A mapped item is appended as a new entry, while the pending local entry
                        // stays where it is. The manual fallback runs only when mapMessage yields
                        // null.
                        if (mapped != null) {
                            // 使用 mapMessage 转换
                            appendChatItem(mapped)
                        } else {
                            // 兜底：手动处理
                            val textToUpdate =
                                data.message?.text?.takeIf { it.isNotBlank() } ?: text

                            // 更新消息文本
                            if (pendingIndex >= 0) {
                                // Work on a copy, check the index against it, and publish through
                                // a new list instance. The safe cast skips the update if the item
                                // at that position is not a UserChat.
                                val list = (_currentList.value?.toMutableList()) ?: mutableListOf()
                                if (pendingIndex in list.indices) {
                                    val item = list[pendingIndex] as? BaseChatItem.UserChat
                                    if (item != null) {
                                        // 根据服务器返回的messageId情况决定如何更新

                                        if (serverMessageId > 0) {
                                            // 服务器返回了messageId
                                            if (serverMessageId == messageId) {
                                                // 情况2：不需要移动，就地更新消息（使用服务器返回的数据）

                                                // 将用户消息加入已显示列表
                                                shownMessageIds.add(serverMessageId)

                                                // Server values win only when present. A null
                                                // audioUrl or a duration of 0 keeps the item's
                                                // existing value, while hidePlay and hideCopy are
                                                // always taken from the response and default to
                                                // false.
                                                list[pendingIndex] = item.copy(
                                                    text = textToUpdate,
                                                    // 优先使用服务器返回的audioUrl
                                                    audioUrl = audioUrl ?: item.audioUrl,
                                                    // 使用服务器返回的duration（如果有）
                                                    audioDuration = if (audioDuration > 0) audioDuration else item.audioDuration,
                                                    // 使用接口返回的值
                                                    hidePlay = data.message?.hidePlay == true,
                                                    hideCopy = data.message?.hideCopy == true
                                                )
                                                _currentList.value = list.toList()
                                            } else {
                                                // 情况1：服务器返回了不同的messageId，需要更新为服务器的ID

                                                // 标记用户消息 ID 为已显示
                                                if (!shownMessageIds.contains(serverMessageId)) {
                                                    shownMessageIds.add(serverMessageId)
                                                }

                                                // 将本地消息ID更新为服务器返回的ID
                                                updateUserChatMessageId(
                                                    messageId,
                                                    serverMessageId,
                                                    textToUpdate,
                                                    audioUrl,
                                                    audioDuration,
                                                    data.message?.hidePlay == true,
                                                    data.message?.hideCopy == true
                                                )
                                            }
                                        } else {
                                            // 情况3：服务器未返回有效messageId，直接就地更新

                                            // 标记用户消息 ID 为已显示
                                            shownMessageIds.add(messageId)

                                            list[pendingIndex] = item.copy(
                                                text = textToUpdate,
                                                audioUrl = audioUrl ?: item.audioUrl,
                                                audioDuration = if (audioDuration > 0) audioDuration else item.audioDuration,
                                                hidePlay = data.message?.hidePlay == true,
                                                hideCopy = data.message?.hideCopy == true
                                            )
                                            _currentList.value = list.toList()
                                        }
                                    }
                                }
                            } else {
                                // 没有找到待提交的消息，重新添加用户消息
                                if (serverMessageId > 0) {
                                    // 标记服务器返回的消息ID为已显示
                                    if (!shownMessageIds.contains(serverMessageId)) {
                                        shownMessageIds.add(serverMessageId)
                                    }
                                } else {
                                    // 标记客户端messageId为已显示
                                    shownMessageIds.add(messageId)
                                }
                                // Prefer the server id when it is positive, otherwise use the
                                // client id. For example, serverMessageId 0 with messageId 17
                                // re-adds the message as 17, the same id just marked as shown.
                                addUserChat(
                                    if (serverMessageId > 0) serverMessageId else messageId,
                                    textToUpdate,
                                    audioUrl,
                                    audioDuration
                                )
                            }
                        }
                    }

                    // 提交成功，通知 Fragment 更新 UI
                    _userSpeakResult.value = ConsumableValue(
                        UserSpeakResult(success = true, message = null)
                    )

                    // 清除待提交消息状态
                    pendingUserSpeakMessageIdInternal = 0L
                    // Reset both the internal field and the LiveData so that they stay in step.
                    _pendingUserSpeakMessageId.value = 0L

                    // 延迟100ms再处理nextAction
                    Handler(Looper.getMainLooper()).postDelayed({
                        // 处理 nextAction
                        handleNextAction(data.nextAction)
                    }, 100)

                } else {
                    // 接口错误码2500的特殊处理
                    if (resp.code == 2500) {
                        // 删除消息
                        removeUserChatFromCurrentList(messageId)

                        // 清除缓存数据
                        userSpeakRetryDataCache.remove(messageId)

                        // 清除待提交消息状态
                        pendingUserSpeakMessageIdInternal = 0L
                        _pendingUserSpeakMessageId.value = 0L

                        // 即使消息被删除，其ID仍标记为已显示，
                        // 这样 syncLatestMessages 才能从正确的位置继续同步
                        if (!shownMessageIds.contains(messageId)) {
                            shownMessageIds.add(messageId)
                        }

                        // 调用同步消息接口，从最新消息继续
                        syncLatestMessages()
                        // 通知 UI 提交失败
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(success = false, message = null)
                        )
                        // Stop here so that the retryable and non-retryable handling below does
                        // not also run for this code.
                        return@subscribe
                    }

                    // 接口错误（直接处理，不抛异常）
                    val errorCode = resp.code
                    // Retryable codes keep the message in the list and mark it as failed. All
                    // other codes remove it.
                    if (USER_SPEAK_RETRYABLE_CODES.contains(errorCode)) {
                        // 可重试错误 - 修改消息状态为失败

                        // 确保重试数据存在（如果不存在则创建）
                        if (userSpeakRetryDataCache[messageId] == null) {
                            // An existing cache entry is left as it is. A new entry holds only the
                            // text, with timestamp 0 and Uri.EMPTY as its audio.
                            userSpeakRetryDataCache[messageId] = UserSpeakRetryData(
                                text = text,
                                timestamp = 0,
                                audioFile = Uri.EMPTY
                            )
                        }

                        // 更新消息状态为发送失败（显示失败图标和红色提示）
                        updateUserChatRetryState(messageId, true)

                        // 通知 Fragment 更新 UI（传递错误信息）
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = resp.msg ?: "提交失败，请稍后重试"
                            )
                        )

                    } else {
                        // 不可重试错误，删除消息
                        // 清除缓存数据
                        userSpeakRetryDataCache.remove(messageId)

                        // The pending-message state is not reset on this path, unlike the success
                        // path and the 2500 path.
                        removeUserChatFromCurrentList(messageId)

                        // 通知 Fragment 更新 UI（传递错误信息）
                        _userSpeakResult.value = ConsumableValue(
                            UserSpeakResult(
                                success = false,
                                message = resp.msg ?: "提交失败，请稍后重试"
                            )
                        )
                    }
                }
            }, { throwable ->
                // 异常错误（网络错误等，抛出异常）

                val isRetryable = (throwable as? RetryableException)?.isRetryable == true ||
                isNetworkRetryable(throwable)

                // A throwable is retryable when it is a RetryableException with the flag set, or
                // when isNetworkRetryable accepts it. Either one is enough.
                if (isRetryable) {
                    // 可重试错误 - 修改消息状态为失败
                    updateUserChatRetryState(messageId, true)
                } else {
                    // 不可重试错误，恢复消息原文本
                    val currentList = _currentList.value?.toMutableList() ?: mutableListOf()
                    val messageIndex = currentList.indexOfFirst {
                        it is BaseChatItem.UserChat && it.messageId == messageId
                    }
                    if (messageIndex >= 0) {
                        // This cast holds because the index was matched only against UserChat
                        // items.
                        val currentItem = currentList[messageIndex] as BaseChatItem.UserChat
                        // The original text is restored only while the item still shows the
                        // placeholder. Text that has already changed is left alone.
                        if (currentItem.text == "发送中，请稍后...") {
                            currentList[messageIndex] = currentItem.copy(text = text)
                            _currentList.value = currentList.toList()
                        }
                    }
                }

                // 通知 Fragment 更新 UI（传递错误信息）
                _userSpeakResult.value = ConsumableValue(
                    UserSpeakResult(
                        success = false,
                        message = throwable.message ?: "提交失败，请稍后重试"
                    )
                )
            })
        compositeDisposable.b(disposable)


    }

    /**
     * 同步消息（从最新消息继续）
     * 当用户提交失败后，从当前已显示的最大 messageId 继续同步
     */
    private fun syncLatestMessages() {
        // 获取当前已显示的最大 messageId
        val maxMessageId = shownMessageIds.maxOrNull() ?: 0L

        val disposable = api.syncMessage(maxMessageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val data = resp.data
                if (resp.isStatusOK() && data != null) {
                    // Messages are sorted ascending by messageId so that they are appended in id
                    // order.
                    val list = (data.messages ?: emptyList())
                        .sortedBy { it.messageId }
                    val nextAction = data.nextAction

                    // 有消息时优先追加消息
                    if (list.isNotEmpty()) {
                        mapMessages(list).forEach {
                            appendChatItem(it)
                        }

                        // 处理nextAction
                        handleNextAction(nextAction)
                    } else if (nextAction != null && nextAction.messageId > maxMessageId && nextAction.type == 1) {
                        // 没有真实消息，处理自动播放的nextAction（AI消息，type=1）
                        fetchAiSpeakMessage(nextAction.messageId, playMode = PlayMode.AUTO)
                    } else {
                        // 否则直接处理 nextAction
                        handleNextAction(nextAction)
                    }
                }
            }, {
                // 同步失败时忽略
            })
        compositeDisposable.b(disposable)
    }

}
