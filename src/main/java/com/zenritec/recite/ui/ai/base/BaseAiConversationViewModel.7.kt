package com.zenritec.recite.ui.ai.base

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import advice.PrepareUserSpeakRequest
import advice.SubmitUserSpeakRequest
import advice.SubmitUserSpeakResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.base.model.BaseChatItem
import io.reactivex.Observable
import app.lesson.ConsumableValue
import net.NetResponse

abstract class BaseAiConversationViewModel : BaseViewModel() {

    enum class PlayMode {
        AUTO,
        MANUAL
    }

    companion object {
        internal val USER_SPEAK_RETRYABLE_CODES = emptySet<Int>()
    }

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val _currentList = MutableLiveData<List<BaseChatItem>>(emptyList())
    private val _pendingUserSpeakMessageId = MutableLiveData(0L)
    private val _isUploadingUserSpeak = MutableLiveData<Boolean>()
    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>>()

    private val shownMessageIds = mutableSetOf<Long>()
    private val userSpeakRetryDataCache = mutableMapOf<Long, UserSpeakRetryData>()

    private var pendingUserSpeakMessageIdInternal: Long = 0L

    private fun submitUserSpeakFromButton(currentMessageId: Long, text: String) {
        ensurePendingUserChat(currentMessageId, text, 0)
        // This flag is cleared in doFinally on success, error or disposal.
        _isUploadingUserSpeak.value = true
        // Estimated duration: 100 ms per character
        val duration = text.length * 100
        // Submit runs only after prepare succeeds and returns a fileId. A failed prepare becomes a
        // UserSpeakException, so submit is never called. For example, a 12-character text sends a
        // duration of 1200.
        val disposable = api.prepareUserSpeak(PrepareUserSpeakRequest(currentMessageId, text, duration))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { response ->
                if (response.isStatusOK && response.data != null) {
                    val fileId = response.data.fileId
                    api.submitUserSpeak(SubmitUserSpeakRequest(currentMessageId, text, fileId))
                } else {
                    val code = response.code
                    val retryable = USER_SPEAK_RETRYABLE_CODES.contains(code)
                    Observable.error<NetResponse<SubmitUserSpeakResponse>>(
                        UserSpeakException(response.msg ?: "\u51c6\u5907\u4e0a\u4f20\u5931\u8d25", code, retryable)
                    )
                }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally { _isUploadingUserSpeak.value = false }
            .subscribe({ result ->
                val data = result.data
                // A server-side rejection, or a reply without data, still arrives in this success
                // callback. Thrown errors, including a failed prepare step, go to the error
                // callback below.
                if (!result.isStatusOK || data == null) {
                    val code = result.code
                    // Code 2500: drop the local user chat and resync with the server's messages
                    if (code == 2500) {
                        removeUserChatFromCurrentList(currentMessageId)
                        userSpeakRetryDataCache.remove(currentMessageId)
                        // The internal id and the LiveData are reset together so they stay in
                        // step.
                        pendingUserSpeakMessageIdInternal = 0L
                        _pendingUserSpeakMessageId.value = 0L
                        if (!shownMessageIds.contains(currentMessageId)) {
                            shownMessageIds.add(currentMessageId)
                        }
                        syncLatestMessages()
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, null))
                        return@subscribe
                    }
                    // Replace the "sending" placeholder with the user's text
                    val list = _currentList.value?.toMutableList() ?: mutableListOf()
                    val index = list.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == currentMessageId }
                    if (index >= 0) {
                        val userChat = list[index] as BaseChatItem.UserChat
                        // The text is overwritten only while it still equals the placeholder, so a
                        // bubble that was already updated keeps its text.
                        if (userChat.text == "\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u540e...") {
                            list[index] = userChat.copy(text = text)
                            _currentList.value = list.toList()
                        }
                    }
                    val retryable = USER_SPEAK_RETRYABLE_CODES.contains(code)
                    val defaultMsg = "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    if (retryable) {
                        // Existing retry data is kept, so only a first failure seeds it with 0 and
                        // Uri.EMPTY.
                        if (userSpeakRetryDataCache[currentMessageId] == null) {
                            userSpeakRetryDataCache[currentMessageId] = UserSpeakRetryData(text, 0, Uri.EMPTY)
                        }
                        updateUserChatRetryState(currentMessageId, true)
                        _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, result.msg ?: defaultMsg))
                        return@subscribe
                    }
                    // A non-retryable failure removes both the cached retry data and the bubble.
                    userSpeakRetryDataCache.remove(currentMessageId)
                    removeUserChatFromCurrentList(currentMessageId)
                    _userSpeakResult.value = ConsumableValue(UserSpeakResult(false, result.msg ?: defaultMsg))
                    return@subscribe
                }
                val message = data.message
                val messageId = message?.messageId ?: 0L
                val audioUrl = message?.audio?.url?.takeIf { it.isNotBlank() }
                val audioDuration = message?.audio?.duration ?: 0
                val currentIndex = _currentList.value?.indexOfFirst {
                    it is BaseChatItem.UserChat && it.messageId == currentMessageId
                } ?: -1
                // The server gave the local bubble a new id, so the bubble is rewritten in place
                // and the new id is marked as shown. A missing message yields 0, which fails this
                // check.
                if (currentIndex >= 0 && messageId > 0L && messageId != currentMessageId) {
                    shownMessageIds.add(messageId)
                    updateUserChatMessageId(
                        currentMessageId,
                        messageId,
                        message?.text?.takeIf { it.isNotBlank() } ?: text,
                        audioUrl,
                        audioDuration,
                        message?.hidePlay == true,
                        message?.hideCopy == true
                    )
                } else {
                    // No id change: a mapped server message is appended; if it cannot be mapped,
                    // the local bubble is updated instead.
                    val chatItem = message?.let { mapMessage(it) }
                    if (chatItem != null) {
                        appendChatItem(chatItem)
                    } else {
                        updateUserChatMessageId(
                            currentMessageId,
                            messageId,
                            message?.text?.takeIf { it.isNotBlank() } ?: text,
                            audioUrl,
                            audioDuration,
                            message?.hidePlay == true,
                            message?.hideCopy == true
                        )
                    }
                }
                // The next action is handled before the success result is published.
                handleNextAction(data.nextAction)
                _userSpeakResult.value = ConsumableValue(UserSpeakResult(true, null))
            }, { e ->
                // Replace the "sending" placeholder with the user's text
                val list = _currentList.value?.toMutableList() ?: mutableListOf()
                val index = list.indexOfFirst { it is BaseChatItem.UserChat && it.messageId == currentMessageId }
                if (index >= 0) {
                    val userChat = list[index] as BaseChatItem.UserChat
                    if (userChat.text == "\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u540e...") {
                        list[index] = userChat.copy(text = text)
                        _currentList.value = list.toList()
                    }
                }
                // Here the bubble is kept with the user's text, no retry state is set, and the
                // retry cache is left as it is.
                _userSpeakResult.value = ConsumableValue(
                    UserSpeakResult(false, e.message ?: "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                )
            })
        compositeDisposable.b(disposable)
    }
}
