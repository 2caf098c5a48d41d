package com.zenritec.recite.ui.ai.base

import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.PreferenceHelper
import permission2.PermissionHelper
import kotlin.math.abs

// This file holds part of the BaseAiConversationActivity class: its state fields, the scroll and touch
// handling while the AI answer streams, the speech recognition setup, and the audio playback and
// input-mode code. Members used here but declared in the other parts:
//   private fun estimateOverOneScreenByText(text: String?): Boolean
//   private fun handleRecognitionResult(text: String)
//   private fun scheduleNlsReconnect(forceReinit: Boolean)
//   private fun showAiExplanationDialog(lastAiExplanationDeclaration: AiExplanationDeclaration)
//   private fun startAudioPlayTimeout()
//   private fun stopTimeUpdate()
//   internal fun stopVoiceAnimation()
//   private fun tryRevealHistory()
//   internal fun updateSendContainerVisibility()
//   internal fun updateVoicePlayingState(currentVoiceKey: String?)
//   public fun getRecyclerView(): RecyclerView
//   public fun updateRecordingUIState()
//   private fun cancelPendingAiAudioPlayback()
//   private fun getRecyclerTouchSlop(): Int
//   private fun getStandardContentTextView(): EditText?
//   private fun getStandardInputWayImageView(): ImageView?
//   private fun getStandardLongPressTextView(): TextView?
//   private fun getStandardLottieAnimationView(): LottieAnimationView?
//   private fun getStandardSendTextContainerView(): View?
//   private fun updateTalkButtonState()
//   public fun sttFunctionCode(): Int
//   private fun scrollToLastItemAfterTouch(activity: BaseAiConversationActivity<*, *>)
//   public class PendingAudioPlayback(audioUrl: String, pendingVoiceKey: String?, fromAutoPlay: Boolean)
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> :
    BaseVMActivity<VB, VM>(), PermissionHelper.PermissionCallback {

    // Recording mode
    private var isVoiceInputMode: Boolean = false

    private val mRecordingUiHandler = Handler()
    private var isLongPressing = false
    private var isOutOfCurveArea = false

    // Recording statistics
    private var recordingStartTime: Long = 0
    
    // SDK初始化完成标志与重连退避
    private var isSdkInitialized = false
    private var nlsReconnectAttempt = 0
    private val nlsReconnectHandler = Handler()
    private var nlsReconnectRunnable: Runnable? = null
    
    // Streaming UI update optimization
    private var streamingUiUpdateRunnable: Runnable? = null
    private val streamingUiHandler = Handler()
    
    // State memory and history management
    private var isUserSwipeUpForHistory = false
    private var recyclerLastX = 0f
    private var recyclerLastY = 0f
    private var recyclerDownTimeMs = 0L
    
    // Scroll state management
    private var suppressAutoScrollByUser = false
    private var isChatPinnedToBottom = false
    private var suppressAutoPlayDuringRecording = false

    // 标记：引擎是否就绪
    private var isSpeechEngineReady = false
    private var wasChatAtBottomBeforeRecording = false

    /**
     * Completion plays any queued auto-play entry 120 ms later. An error drops the queue, unless a
     * specific message was playing.
     */
    private val simpleAudioListener = PlaybackListener().apply {
        mOnStartedListener = {
            stopVoiceAnimation()
            startAudioPlayTimeout()
        }
        mOnCompletionListener = {
            stopVoiceAnimation()
            pendingVoiceKey = null
            updateSendContainerVisibility()
            val pending = pendingAudioPlayback
            if (pending != null) {
                // The queue is cleared before the delayed call, so the queued playback's own
                // completion finds nothing and does not replay the same entry.
                pendingAudioPlayback = null
                mRecordingUiHandler.postDelayed({
                    playAiSpeechAudio(pending.audioUrl, pending.fromAutoPlay, pending.pendingVoiceKey)
                }, 120L)
            }
        }
        mOnExceptionListener = {
            stopVoiceAnimation()
            if (pendingVoiceKey != null) {
                ToastHelper.showSafely("播放失败，请稍后重试")
                pendingVoiceKey = null
                updateSendContainerVisibility()
                // With auto-read off, later calls with fromAutoPlay return at the first check in
                // playAiSpeechAudio.
                isAutoReadEnabled = false
            } else {
                pendingAudioPlayback = null
            }
        }
    }

    private var pendingVoiceKey: String? = null
    private var pendingAudioPlayback: PendingAudioPlayback? = null

    // Auto-read mode flag
    private var isAutoReadEnabled = false

    /**
     * -1 means no message is anchored to the top; set and cleared by the scroll and touch
     * handlers.
     */
    private var lastTopAnchoredAiMessageId: Long = -1L
    private var lastTopAnchorTimeMs: Long = 0L

    /**
     * Keyed by message id. Only a stored true counts; a missing or false entry falls back to the
     * text estimate.
     */
    private val aiMessageOverOneScreenCache = mutableMapOf<Long, Boolean>()
    private var streamingScrollMode: ScrollMode = ScrollMode.AUTO_FOLLOW
    private var userRequestedBottomMessageId: Long = -1L

    private var currentStreamingMessageId: Long = -1L

    /**
     * 流式输出期间根据用户滚动方向更新滚动跟随模式
     */
    private fun handleUserScrollDuringStreaming(view: RecyclerView, dy: Int) {
        // Acts only while the newest item is a streaming AI reply with a positive id.
        val lastMsg = getViewModel().currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat ?: return
        if (!lastMsg.isStreaming) return
        val messageId = lastMsg.messageId
        if (messageId <= 0L) return
        val streamingId = currentStreamingMessageId
        // The first streaming id seen is adopted. A different id is a new reply, so following
        // resumes from AUTO_FOLLOW.
        if (streamingId <= 0L) {
            currentStreamingMessageId = messageId
        } else if (streamingId != messageId) {
            // 新的流式消息：恢复自动跟随
            streamingScrollMode = ScrollMode.AUTO_FOLLOW
            currentStreamingMessageId = messageId
        }
        val manager = view.layoutManager as? LinearLayoutManager ?: return
        val itemCount = view.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        // At bottom means the last visible position is the last index, e.g. itemCount 5 and last
        // visible 4.
        val atBottom = manager.findLastVisibleItemPosition() >= itemCount - 1
        val overOneScreen = isAiMessageOverOneScreenConfirmed(lastMsg) || estimateOverOneScreenByText(lastMsg.text)
        val anchoredToTop = lastTopAnchoredAiMessageId == messageId
        // dy > 0 moves toward newer content. Only at the bottom: a reply that fits one screen gets
        // anchored to the top. A longer reply already anchored switches to following the bottom
        // and drops the anchor.
        if (dy > 0) {
            if (atBottom) {
                if (!overOneScreen) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_TOP
                    if (messageId > 0L) {
                        lastTopAnchoredAiMessageId = messageId
                        lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                    }
                } else if (anchoredToTop) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_BOTTOM
                    userRequestedBottomMessageId = messageId
                    if (lastTopAnchoredAiMessageId == messageId) {
                        lastTopAnchoredAiMessageId = -1L
                    }
                }
            }
        } else if (dy < 0) {
            // Scrolling back toward older items stops following and cancels any bottom request.
            // The reply stays recorded as the top anchor.
            streamingScrollMode = ScrollMode.USER_STOPPED
            if (userRequestedBottomMessageId > 0L) {
                userRequestedBottomMessageId = -1L
            }
            if (messageId > 0L) {
                lastTopAnchoredAiMessageId = messageId
            }
        }
    }

    /**
     * 检查输入框是否存在文本选择（此时长按菜单可能处于显示状态）。
     */
    private fun isActionModeLikelyShowing(): Boolean {
        val tv = getStandardContentTextView() ?: return false
        return tv.hasSelection()
    }

    /**
     * 判断某条 AI 消息是否已确认超过一屏（缓存中标记为 true）
     */
    private fun isAiMessageOverOneScreenConfirmed(aiChat: ChatMessage.AiChat): Boolean {
        val id = aiChat.messageId
        // Ids of zero or below never count as confirmed, even if cached.
        return id > 0L && aiMessageOverOneScreenCache[id] == true
    }

    /**
     * 检查当前列表中第一条消息是否为“超过一屏”的 AI 消息
     * 优先使用缓存中已确认的结果；若缺失，则按文本估算。
     */
    private fun isFirstCurrentMessageOverOneScreen(): Boolean {
        val firstMsg = getViewModel().currentList.value.orEmpty().firstOrNull()
        return if (firstMsg is ChatMessage.AiChat) {
            if (isAiMessageOverOneScreenConfirmed(firstMsg)) {
                true
            } else {
                // 兜底：按文本估算
                estimateOverOneScreenByText(firstMsg.text)
            }
        } else {
            false
        }
    }

    /**
     * 判断某条消息是否处于该条目被置顶对齐的状态
     */
    private fun isMessagePinnedToTop(messageId: Long, position: Int): Boolean {
        if (messageId <= 0L) return false
        val rv = getRecyclerView()
        val lm = rv.layoutManager as? LinearLayoutManager ?: return false
        val first = lm.findFirstVisibleItemPosition()
        val lastTop = lastTopAnchoredAiMessageId
        // Both must hold: this message is the recorded anchor and it is the first visible item.
        return lastTop == messageId && first == position
    }

    /**
     * 聊天列表的触摸处理：按下时暂停自动滚动，松开时处理点击与下拉查看历史
     */
    private fun onRecyclerTouch(view: View, event: MotionEvent): Boolean {
        // Always returns false, so the RecyclerView still receives and scrolls with every event.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                suppressAutoScrollByUser = true
                val lastMsg = getViewModel().currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat
                // Touching down during a short streaming reply anchors that reply to the top, the
                // same as an upward scroll at the bottom.
                if (lastMsg != null && lastMsg.isStreaming && lastMsg.messageId > 0L &&
                    !isAiMessageOverOneScreenConfirmed(lastMsg) && !estimateOverOneScreenByText(lastMsg.text)
                ) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_TOP
                    lastTopAnchoredAiMessageId = lastMsg.messageId
                    lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                }
                hideKeyboard()
                recyclerLastY = event.y
                recyclerLastX = event.x
                recyclerDownTimeMs = SystemClock.uptimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // A growing y means the finger moves down, pulling older items. Past the slop it
                // counts as a history swipe, and history is revealed once the list is at its top.
                if (event.y - recyclerLastY > getRecyclerTouchSlop()) {
                    isUserSwipeUpForHistory = true
                    if (!getRecyclerView().canScrollVertically(-1)) {
                        tryRevealHistory()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val now = SystemClock.uptimeMillis()
                val dx = abs(event.x - recyclerLastX)
                val dy = abs(event.y - recyclerLastY)
                // 短按点击：停止自动滚动并取消待执行的流式刷新
                if (dx < getRecyclerTouchSlop() && dy < getRecyclerTouchSlop() && now - recyclerDownTimeMs < 250L) {
                    suppressAutoScrollByUser = true
                    streamingUiUpdateRunnable?.let { streamingUiHandler.removeCallbacks(it) }
                    streamingUiUpdateRunnable = null
                }
                if (isUserSwipeUpForHistory && !getRecyclerView().canScrollVertically(-1)) {
                    tryRevealHistory()
                }
                // Runs after every UP or CANCEL, tap or drag, 100 ms later.
                getRecyclerView().postDelayed({ scrollToLastItemAfterTouch(this) }, 100L)
                // Reset so the next gesture measures from its own DOWN.
                recyclerLastY = 0f
                recyclerLastX = 0f
                recyclerDownTimeMs = 0L
            }
        }
        return false
    }

    private fun scrollToLastItemOnConfigChange() {
        // Skipped once the activity is finishing; any exception from the list is ignored.
        if (!isDestroyed && !isFinishing) {
            try {
                val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    getRecyclerView().scrollToPosition(itemCount - 1)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun showAiExplanationDialogIfAlive(declaration: AiExplanationDeclaration) {
        if (!isDestroyed && !isFinishing) {
            showAiExplanationDialog(declaration)
        }
    }

    /**
     * 统一隐藏键盘入口：结合传入视图或当前焦点视图进行隐藏
     */
    private fun hideKeyboard(view: View? = null) {
        val target = view ?: currentFocus
        if (target != null) {
            KeyboardUtils.hideKeyboard(target)
        } else {
            KeyboardUtils.hideKeyboard(this)
        }
    }
    
    /**
     * Clears the recording suppression before restoring the bottom position. A recognition result
     * arriving next may then play audio again.
     */
    private fun hideRecordingUI() {
        stopTimeUpdate()
        hideSpeechViews()
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        updateRecordingUIState()
        suppressAutoPlayDuringRecording = false
        restoreChatBottomIfNeeded()
    }
    
    private fun hideSpeechViews() {
        getStandardLottieAnimationView()?.let {
            it.k()
            it.setVisibility(View.INVISIBLE)
        }
        isOutOfCurveArea = false
    }

    private fun initSpeechViews() {
        isOutOfCurveArea = false
        recordingStartTime = 0L
    }
    
    private fun initializeNlsSdkIfNeeded(forceReinit: Boolean, fromUserAction: Boolean) {
        // 设置识别完成回调
        NlsSdkManager.setOnRecognitionComplete { text: String ->
            runOnUiThread {
                // Both callbacks hop to the UI thread and do nothing once the activity is
                // finishing.
                if (!isDestroyed && !isFinishing) {
                    hideRecordingUI()
                    // 处理识别结果
                    handleRecognitionResult(text)
                }
            }
        }

        // 设置识别错误回调
        NlsSdkManager.setOnRecognitionError { _, _ ->
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    // 识别失败时，确保UI状态正确重置
                    hideRecordingUI()
                    // 标记引擎未就绪并更新按钮状态，然后尝试重连
                    isSpeechEngineReady = false
                    isSdkInitialized = false
                    updateTalkButtonState()
                    scheduleNlsReconnect(true)
                }
            }
        }

        // 根据需要决定是否重新初始化SDK
        if (forceReinit || !NlsSdkManager.isReady()) {
            // 初始化SDK，结果回到主线程处理
            NlsSdkManager.initialize(this, sttFunctionCode()) { success ->
                runOnUiThread {
                    // Both flags follow the init result. The toast appears only for user-triggered
                    // attempts, so background retries stay silent.
                    isSpeechEngineReady = success
                    isSdkInitialized = success
                    if (!success) {
                        isSdkInitialized = false
                        if (fromUserAction) {
                            ToastHelper.showSafely("语音引擎初始化失败，请重试")
                        }
                        scheduleNlsReconnect(true)
                    } else {
                        // 成功后重置重连计数
                        resetNlsReconnectState()
                    }
                    updateTalkButtonState()
                }
            }
        } else {
            // SDK已就绪，快速恢复
            if (!isSpeechEngineReady) {
                // The SDK is ready but the local flags are stale; the flags are restored without
                // re-initializing.
                isSpeechEngineReady = true
                isSdkInitialized = true
                updateTalkButtonState()
            }
        }
    }
    
    /**
     * Checks run in order: auto-read off, blank URL, recording in progress, then duplicate or busy
     * player for auto-play only. Manual playback interrupts whatever is playing.
     */
    fun playAiSpeechAudio(audioUrl: String, fromAutoPlay: Boolean, pendingVoiceKey: String?) {
        // 检查自动播放开关状态
        if (fromAutoPlay && !isAutoReadEnabled) {
            return
        }

        // 无效URL兜底
        if (audioUrl.isBlank()) {
            if (!fromAutoPlay) {
                ToastHelper.showSafely("音频地址无效")
            }
            // With a message key, only that message's animation stops; without one, all voice
            // states are reset.
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }
        
        // 录音期间不播放
        if (suppressAutoPlayDuringRecording) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        // 自动播放时，如果已经在播放相同URL，则忽略重复播放
        if (fromAutoPlay) {
            val playerActive = TTSAudioPlayer.getFocusPlayer().isFocusPlayerActive()
            val playerUrl = TTSAudioPlayer.FocusPlayerHolder.instance.focusPlayerUrl
            // Auto-play of the URL already playing is ignored.
            if (playerActive && !playerUrl.isNullOrBlank() && playerUrl == audioUrl) {
                return
            }
            // 正在播其它音频：排队等待完成后再播
            if (playerActive) {
                // Only one entry is queued; a newer auto-play replaces an older one.
                pendingAudioPlayback = PendingAudioPlayback(audioUrl, pendingVoiceKey, fromAutoPlay)
                return
            }
        }
        // Any queued playback is cancelled before this one starts.
        cancelPendingAiAudioPlayback()
        this.pendingVoiceKey = pendingVoiceKey
        
        // 针对特定消息的播放不重置所有AI消息的按钮状态
        if (pendingVoiceKey == null) {
            updateVoicePlayingState(null)
        }
        
        playUrlWithTtsPlayer(audioUrl)
    }

    private fun playUrlWithTtsPlayer(audioUrl: String) {
        updateVoicePlayingState(null)

        // 通过TTSAudioPlayer进行播放管理与事件监听
        TTSAudioPlayer.getFocusPlayer().registerListener(simpleAudioListener)
        // The player is stopped before the new URL plays. The timeout starts here and again in the
        // started callback.
        val player = TTSAudioPlayer.FocusPlayerHolder.instance
        player.stopIfPlaying()
        player.addListener(simpleAudioListener)
        startAudioPlayTimeout()
        player.playUrl(audioUrl, true)
    }

    private fun rememberChatBottomState() {
        wasChatAtBottomBeforeRecording = try {
            // canScrollVertically(1) being false means the list is at the bottom. A failure counts
            // as not at the bottom.
            !getRecyclerView().canScrollVertically(1)
        } catch (_: Exception) {
            false
        }
    }

    private fun resetNlsReconnectState() {
        nlsReconnectAttempt = 0
        // Cancels any queued reconnect and restarts backoff from zero.
        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }
        nlsReconnectRunnable = null
    }

    private fun resetScrollStateAndScrollToBottom() {
        suppressAutoScrollByUser = false
        isChatPinnedToBottom = true
        // The flags change at once. The scroll is posted so it runs after pending layout and sees
        // the final item count.
        getRecyclerView().post {
            val itemCount = getRecyclerView().adapter?.itemCount ?: 0
            if (itemCount > 0) {
                getRecyclerView().scrollToPosition(itemCount - 1)
            }
        }
    }

    private fun restoreChatBottomIfNeeded() {
        // One-shot: the flag is cleared so a repeated call does not scroll again.
        if (!wasChatAtBottomBeforeRecording) return
        wasChatAtBottomBeforeRecording = false
        getRecyclerView().post {
            if (!isDestroyed && !isFinishing) {
                try {
                    val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        getRecyclerView().scrollToPosition(itemCount - 1)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
    
    private fun restoreInputMode() {
        // 恢复之前的语音输入模式状态
        val wasVoiceMode = !PreferenceHelper.getInstance(null).getBoolean("key_ai_input_mode_keyboard", true)
        
        val inputWayImageView = getStandardInputWayImageView()
        val contentTextView = getStandardContentTextView()
        val talkButton = getStandardLongPressTextView()
        getStandardSendTextContainerView()
        
        // 同步内存状态
        isVoiceInputMode = wasVoiceMode
        
        if (wasVoiceMode) {
            // 恢复语音模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_keybord) // 切换到键盘图标
            // Voice mode hides the text field and its keyboard and shows the talk button; text
            // mode does the reverse and opens the keyboard.
            contentTextView?.visibility = View.GONE
            // 语音模式下确保键盘处于收起状态
            hideKeyboard(contentTextView)
            talkButton?.visibility = View.VISIBLE
            // 确保发送容器正确显示
            updateSendContainerVisibility()
        } else {
            // 恢复文字模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_speech) // 切换到语音图标
            contentTextView?.visibility = View.VISIBLE
            // 自动显示键盘
            contentTextView?.let {
                KeyboardUtils.showKeyboard(it)
            }
            // INVISIBLE keeps the talk button's layout space, unlike GONE.
            talkButton?.visibility = View.INVISIBLE
            // 确保发送容器正确显示
            updateSendContainerVisibility()
        }
    }
    
}
